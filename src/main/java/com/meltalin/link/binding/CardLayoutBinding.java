/*
 * An abstract data-binding base for a card layout tied to an AppointmentFilesViewModel. It exposes
 * the icon, divider, content container, left and right containers and a label as final fields. A
 * concrete subclass receives the view model through the abstract setter.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.allphysicians.AppointmentFilesViewModel;

public abstract class CardLayoutBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final View divider;

    public final RelativeLayout leftLayout;

    public final RelativeLayout rightLayout;

    public final ConstraintLayout contentLayout;

    public final TextView labelText;

    /**
     * Bind variable
     */
    protected AppointmentFilesViewModel viewModel;

    /**
     * Constructor
     */
    protected CardLayoutBinding(Object component, View root, int count, ImageView iconImage,
                                View divider, ConstraintLayout contentLayout,
                                ImageView leftImage, ImageView rightImage, RelativeLayout leftLayout,
                                RelativeLayout rightLayout, TextView labelText, ImageView startIcon) {
        // The count argument tells ViewDataBinding how many observable local fields the subclass
        // tracks. Of the image arguments, only iconImage becomes a field.
        super(component, root, count);

        this.iconImage = iconImage;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.labelText = labelText;
    }

    /**
     * View model setter
     */
    public abstract void setViewModel(AppointmentFilesViewModel appointmentFilesViewModel);
}
