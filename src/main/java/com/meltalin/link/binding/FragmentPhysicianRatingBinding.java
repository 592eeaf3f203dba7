/*
 * Holds the rating screen's cancel and confirm buttons, the nested binding used as its toolbar,
 * and the list, all assigned once by the constructor. It also keeps a protected model field for
 * the subclass that implements setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.rating.detail.PhysicianRatingViewModel;

/**
 * Base of the fragment_physician_rating binding (NoReviewsBinding): the views it keeps and the variables it sets.
 */
public abstract class FragmentPhysicianRatingBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton cancelButton;
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    public final ErrorIndicationBinding toolbar;
    public final androidx.recyclerview.widget.RecyclerView listView;

    /**
     * Written by the subclass's setViewModel, since the base never reads it.
     */
    protected PhysicianRatingViewModel mViewModel;

    /**
     * The views must be passed in the declared order, and each is stored as given with no null
     * check.
     */
    protected FragmentPhysicianRatingBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatButton cancelButton,
            androidx.appcompat.widget.AppCompatButton confirmButton,
            ErrorIndicationBinding toolbar,
            androidx.recyclerview.widget.RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.toolbar = toolbar;
        this.listView = listView;
    }

    public abstract void setViewModel(@Nullable PhysicianRatingViewModel viewModel);
}
