/*
 * Abstract binding base for an appointment-type screen. The constructor takes eleven views and
 * keeps the three ConstraintLayouts and the ToolbarBinding as public final fields. It drops the
 * image and text views, so callers cannot reach those views through this type. The
 * AppointmentTypeViewModel sits in the protected @Bindable field, and the setter that assigns it
 * is left abstract.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.viewmodel.AppointmentTypeViewModel;

public abstract class ControlPanelBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ConstraintLayout leftLayout;
    @NonNull
    public final ConstraintLayout rightLayout;
    @NonNull
    public final ToolbarBinding includeToolbar;
    @Bindable
    protected AppointmentTypeViewModel viewModel;

    /**
     * Arguments are positional, and the three ConstraintLayouts share a type. Swapping them
     * compiles but stores the wrong layout in containerLayout, leftLayout or rightLayout.
     */
    protected ControlPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout containerLayout
        , ConstraintLayout leftLayout
        , ConstraintLayout rightLayout
        , ToolbarBinding includeToolbar
        , ImageView iconOverlay
        , ImageView iconBadge
        , ImageView iconAction
        , AppCompatTextView titleText1
        , AppCompatTextView titleText2
        , AppCompatTextView captionText1
        , AppCompatTextView captionText2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.includeToolbar = includeToolbar;
    }

    public abstract void setViewModel(@Nullable AppointmentTypeViewModel viewModel);

}
