/*
 * Base data-binding class for a rating list item that exposes four views, three TextViews and a
 * RatingBar, as public final fields and keeps a RatingViewModel for the concrete binding.
 * ItemMyRatingBindingImpl extends it, implementing setViewModel to register the model and refresh
 * those views.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.view.rating.RatingViewModel;

public abstract class ItemMyRatingBinding extends ViewDataBinding {
    public final TextView nameText;

    public final TextView emailText;

    public final TextView phoneText;

    public final RatingBar ratingBar;

    protected RatingViewModel viewModel;

    protected ItemMyRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText,
                             TextView emailText, TextView phoneText, RatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.ratingBar = ratingBar;
    }

    public abstract void setViewModel(RatingViewModel viewModel);
}
