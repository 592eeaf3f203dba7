/*
 * Holds a data-binding layout's views as public final fields, which the constructor sets once, and
 * a protected presenter variable. Concrete subclasses supply the presenter through setData. The
 * constructor hands the binding component, root and local field count to ViewDataBinding before it
 * stores the views.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

/**
 * Base of the rating_details_layout binding (ItemRatingBindingImpl): the views it keeps and the variables it sets.
 */
public abstract class RatingPanelBinding extends ViewDataBinding {

    /**
     * The declared types do not follow the names: finishedReview, type and ratingBar2 are
     * RatingBars, while ratingBar is a TextView.
     */
    public final RatingBar finishedReview;
    public final TextView ratingBar;
    public final View divider;
    public final RatingBar type;
    public final TextView title;
    public final View topBorder;
    public final TextView typeTextView;
    public final TextView textReview;
    public final TextView textviewReview;
    public final RatingBar ratingBar2;

    /**
     * Starts null, and setData is declared to accept null, so any code that reads it must handle a
     * missing presenter.
     */
    protected AppointmentDetailPresenter model;

    protected RatingPanelBinding(Object bindingComponent, View root, int localFieldCount,
            RatingBar finishedReview,
            TextView ratingBar,
            View divider,
            RatingBar type,
            TextView title,
            View topBorder,
            TextView typeTextView,
            TextView textReview,
            TextView textviewReview,
            RatingBar ratingBar2) {
        // localFieldCount sets how many observed local fields ViewDataBinding tracks for change
        // callbacks.
        super(bindingComponent, root, localFieldCount);
        this.finishedReview = finishedReview;
        this.ratingBar = ratingBar;
        this.divider = divider;
        this.type = type;
        this.title = title;
        this.topBorder = topBorder;
        this.typeTextView = typeTextView;
        this.textReview = textReview;
        this.textviewReview = textviewReview;
        this.ratingBar2 = ratingBar2;
    }

    /**
     * Abstract, so each concrete binding decides how the presenter reaches these views.
     */
    public abstract void setData(@Nullable AppointmentDetailPresenter model);
}
