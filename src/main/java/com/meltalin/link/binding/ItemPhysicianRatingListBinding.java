/*
 * Holds the five views of a physician rating row, handed in by a concrete subclass, and declares
 * setItem for binding a PhysicianRatingItemViewModel. Nothing in this class assigns item, so it
 * stays null until a subclass sets it.
 */
package com.meltalin.link.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.rating.detail.PhysicianRatingItemViewModel;

/**
 * Base of the item_physician_rating_list binding (RatingBinding): the views it keeps and the variables it sets.
 */
public abstract class ItemPhysicianRatingListBinding extends ViewDataBinding {

    public final ConstraintLayout itemLayout;
    public final AppCompatRatingBar ratingBar;
    public final AppCompatTextView updatedAtText;
    public final AppCompatTextView commentsText;
    public final AppCompatTextView patientNameText;

    /**
     * Protected so a subclass can keep the bound model here and read it while binding.
     */
    protected PhysicianRatingItemViewModel item;

    protected ItemPhysicianRatingListBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout itemLayout,
            AppCompatRatingBar ratingBar,
            AppCompatTextView updatedAtText,
            AppCompatTextView commentsText,
            AppCompatTextView patientNameText) {
        // The parent takes the binding component, the root and the count of observed local fields
        // before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.ratingBar = ratingBar;
        this.updatedAtText = updatedAtText;
        this.commentsText = commentsText;
        this.patientNameText = patientNameText;
    }

    /**
     * Accepts null, so an implementation must bind with no model.
     */
    public abstract void setItem(@Nullable PhysicianRatingItemViewModel item);
}
