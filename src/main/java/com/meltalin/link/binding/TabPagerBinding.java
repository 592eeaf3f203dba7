/*
 * Abstract binding base that keeps the ViewPager of its two constructor views and drops the
 * TabLayout. It declares an abstract setViewModel for an AppointmentViewModel but no field to hold
 * the model, so storing it is left to the concrete subclass.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.meltalin.link.booking.presenter.AppointmentViewModel;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager pager;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable AppointmentViewModel viewModel);

}
