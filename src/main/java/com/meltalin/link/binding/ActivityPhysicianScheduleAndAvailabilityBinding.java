/*
 * Abstract binding base for the schedule and availability screen. It keeps the included toolbar
 * binding, a divider and the ViewPager, and leaves setViewModel, which takes a
 * ScheduleViewModelFactory, to the concrete subclass.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meltalin.link.schedule.editor.ScheduleViewModelFactory;

public abstract class ActivityPhysicianScheduleAndAvailabilityBinding extends ViewDataBinding {
    public final View dividerView;
    public final ToolbarLayoutBinding includedToolbar;
    public final ViewPager viewPager;

    /**
     * The toolbar binding comes first and the ViewPager last. Fields are assigned by parameter
     * name, so the caller must pass the arguments in exactly this order.
     */
    protected ActivityPhysicianScheduleAndAvailabilityBinding(Object bindingComponent, View root, int localFieldCount, ToolbarLayoutBinding includedToolbar, TabLayout tabLayout, View dividerView, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.includedToolbar = includedToolbar;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(ScheduleViewModelFactory scheduleViewModelFactory);
}
