/*
 * Declares the views that a data binding for the dashboard drawer screen exposes, plus a presenter
 * slot that a concrete subclass fills. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding. It then stores each of the thirteen views it receives
 * in the field of the same name, so no argument is dropped. Subclasses implement setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.navigation.NavigationView;
import com.meltalin.link.appointment2.DashboardPresenter;

/**
 * Base of the activity_dashboard binding (DrawerMenuBinding): the views it keeps and the variables it sets.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {

    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    /**
     * This is a nested binding for an included layout rather than a plain view, so the views
     * inside it are reached through it.
     */
    public final com.meltalin.link.binding.CoordinatorToolbarBinding appBarMain;
    public final android.widget.ImageView ivLogout;
    public final com.google.android.material.navigation.NavigationView navigationView;
    public final android.widget.TextView tvAboutUs;
    public final android.widget.TextView tvAppointment;
    public final android.widget.TextView tvContact;
    public final android.widget.TextView tvInvitePatient;
    public final android.widget.TextView tvPatient;
    public final android.widget.TextView tvPhysician;
    public final android.widget.TextView tvPrivacy;
    public final android.widget.TextView tvTermAndCondition;
    public final android.widget.TextView txtLogout;

    /**
     * This holds a DashboardPresenter, not a ViewModel subclass, and is null by default until a
     * subclass assigns it.
     */
    protected DashboardPresenter viewModel;

    /**
     * The arguments are positional and nine of them in a row are TextViews, so swapping two still
     * compiles but wires the wrong menu entry.
     */
    protected ActivityDashboardBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.drawerlayout.widget.DrawerLayout drawerLayout,
            com.meltalin.link.binding.CoordinatorToolbarBinding appBarMain,
            android.widget.ImageView ivLogout,
            com.google.android.material.navigation.NavigationView navigationView,
            android.widget.TextView tvAboutUs,
            android.widget.TextView tvAppointment,
            android.widget.TextView tvContact,
            android.widget.TextView tvInvitePatient,
            android.widget.TextView tvPatient,
            android.widget.TextView tvPhysician,
            android.widget.TextView tvPrivacy,
            android.widget.TextView tvTermAndCondition,
            android.widget.TextView txtLogout) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.appBarMain = appBarMain;
        this.ivLogout = ivLogout;
        this.navigationView = navigationView;
        this.tvAboutUs = tvAboutUs;
        this.tvAppointment = tvAppointment;
        this.tvContact = tvContact;
        this.tvInvitePatient = tvInvitePatient;
        this.tvPatient = tvPatient;
        this.tvPhysician = tvPhysician;
        this.tvPrivacy = tvPrivacy;
        this.tvTermAndCondition = tvTermAndCondition;
        this.txtLogout = txtLogout;
    }

    public abstract void setViewModel(@Nullable DashboardPresenter viewModel);
}
