/*
 * An abstract binding base for a rating row tied to a PhysicianProfileViewModel. It exposes an
 * image, the name, a RatingBar, a date, a count, a detail text and a price as final fields. A
 * concrete subclass sets the view model through setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.physician.profile.PhysicianProfileViewModel;

public abstract class RatingItemBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView nameText;

    public final RatingBar ratingBar;

    public final TextView dateText;

    public final TextView countText;

    public final TextView detailText;

    public final TextView priceText;
    /**
     * Bind variable
     */
    protected PhysicianProfileViewModel viewModel;

    /**
     * The arguments arrive in layout order, with two ImageViews. Apart from the image, each stored
     * argument goes to the field of the same name.
     */
    protected RatingItemBinding(Object component, View root, int localFieldCount, ImageView imageView,
                                TextView nameText, ImageView iconImage, RatingBar ratingBar,
                                TextView dateText, TextView countText, TextView detailText,
                                TextView priceText) {
        // ViewDataBinding uses the count to size its table of observed local fields.
        super(component, root, localFieldCount);

        // The iconImage field takes the first ImageView argument, imageView, not the one named
        // iconImage. The third argument, localFieldCount, goes to the base class.
        this.iconImage = imageView;
        this.nameText = nameText;
        this.ratingBar = ratingBar;
        this.dateText = dateText;
        this.countText = countText;
        this.detailText = detailText;
        this.priceText = priceText;
    }

    public abstract void setViewModel(PhysicianProfileViewModel physicianProfileViewModel);
}
