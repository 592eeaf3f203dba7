/*
 * Base of the patient details binding. It keeps four text views, a view pager and the included
 * toolbar's binding for callers. It leaves setViewModel abstract for a subclass to bind a
 * PatientDetailsPresenter.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meltalin.link.allpatients.details.PatientDetailsPresenter;

/**
 * Base binding for a PatientDetailsPresenter. The field named tabLayout holds the
 * ToolbarLayoutBinding. The TabLayout argument appTabs is not stored, so subclasses cannot reach
 * it through a field.
 */
public abstract class ActivityPatientDetailsBinding extends ViewDataBinding {
    // views
    public final TextView firstText;
    public final TextView fourthText;
    public final TextView secondText;
    public final ToolbarLayoutBinding tabLayout;
    public final TextView thirdText;
    public final ViewPager viewPager;
    // variables
    protected PatientDetailsPresenter viewModel;

    /**
     * The four TextView parameters share one type and are matched by position. A reordered call
     * still compiles but swaps which text each field exposes.
     */
    protected ActivityPatientDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarLayoutBinding tabLayout
        , TabLayout appTabs
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.tabLayout = tabLayout;
        this.thirdText = thirdText;
        this.viewPager = viewPager;
    }
    /**
     * Nothing in this class assigns viewModel; only an implementation of this method can.
     */
    public abstract void setViewModel(@Nullable PatientDetailsPresenter viewModel);
}
