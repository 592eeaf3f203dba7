/*
 * Declares the abstract binding for a layout whose variable is a DashboardPresenter. A subclass
 * constructor passes the inflated views in a fixed order, and this constructor keeps ten of them
 * as public final fields that callers use to reach the views. The presenter is supplied through
 * setViewModel, which each subclass implements.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.meltalin.link.appointment2.DashboardPresenter;

/**
 * Base binding for a DashboardPresenter. Ten of the fifteen views are kept. emptyIcon,
 * inputLayout, headerLayout, titleSpace and tabLayout are accepted but not stored.
 */
public abstract class ContentMainBinding extends ViewDataBinding {
    // views
    public final AppCompatButton submitButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout emptyLayout;
    public final ProgressBar progressBar;
    public final RecyclerView sessionList;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final TextView statusText;
    /**
     * Typed as plain View, so whatever view sits in this position is accepted without a narrower
     * cast.
     */
    public final View divider;
    public final ViewPager pager;
    // variables
    protected DashboardPresenter viewModel;

    /**
     * Arguments are positional, and several share a type: two ConstraintLayouts and two
     * AppCompatTextViews. A swapped order still compiles but binds the wrong view.
     */
    protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton submitButton
        , ConstraintLayout contentLayout
        , ConstraintLayout emptyLayout
        , ImageView emptyIcon
        , MaterialCardView inputLayout
        , FrameLayout headerLayout
        , ProgressBar progressBar
        , RecyclerView sessionList
        , Space titleSpace
        , TabLayout tabLayout
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , TextView statusText
        , View divider
        , ViewPager pager
        ) {
        // _localFieldCount is handed to ViewDataBinding, which sizes its table of observed objects
        // by it; the local field ids a subclass passes to onFieldChange must stay below this
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set only here, so these view references cannot be replaced after
        // construction.
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.sessionList = sessionList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.divider = divider;
        this.pager = pager;
    }
    public abstract void setViewModel(@Nullable DashboardPresenter viewModel);
}
