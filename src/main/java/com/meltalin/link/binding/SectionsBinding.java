/*
 * Abstract binding for a physician profile layout built from three included layouts, each exposed
 * as its own child binding, plus two plain views. It holds a bindable PhysicianProfileViewModel
 * that the concrete subclass receives through setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.physician.profile.PhysicianProfileViewModel;

/**
 * The type Sections binding.
 */
public abstract class SectionsBinding extends ViewDataBinding {
    @NonNull
    public final PhysicianAboutSessionLayoutBinding includedA;
    @NonNull
    public final ToolbarLayoutBinding includedB;
    @NonNull
    public final RatingItemBinding includedC;

    @NonNull
    public final View viewA;
    @NonNull
    public final View viewB;
    @Bindable
    protected PhysicianProfileViewModel viewModel;

    protected SectionsBinding(Object component, View root, int localFieldCount
            , PhysicianAboutSessionLayoutBinding includedLayoutA
            , ToolbarLayoutBinding includedLayoutB
            , RatingItemBinding includedLayout
            , View viewA
            , View viewB
    ) {
        super(component, root, localFieldCount);
        // includedLayoutA and includedLayoutB become includedA and includedB, and the third
        // included binding, named includedLayout, becomes includedC.
        this.includedA = includedLayoutA;
        this.includedB = includedLayoutB;
        this.includedC = includedLayout;
        this.viewA = viewA;
        this.viewB = viewB;
    }

    /**
     * Sets view model presenter.
     *
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable PhysicianProfileViewModel viewModel);
}
