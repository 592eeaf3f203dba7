/*
 * Abstract data-binding base for a telemedicine session screen with an image, an included toolbar
 * and an included session footer layout. A subclass supplies the views through the constructor and
 * stores the TeleMedicineSessionDetailViewModel via setViewModel. getViewModel returns it, or null
 * before that call.
 */
package com.meltalin.link.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel;

public abstract class ImageDetailBinding extends ViewDataBinding {
    public final PhysicianTelemedicinSessionLayoutBinding footerInclude;
    public final ImageView imageView;
    public final ToolbarLayoutBinding incToolbar;
    protected TeleMedicineSessionDetailViewModel viewModel;

    /**
     * The includedToolbar argument is kept in incToolbar.
     */
    protected ImageDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ToolbarLayoutBinding includedToolbar, PhysicianTelemedicinSessionLayoutBinding footerInclude) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.incToolbar = includedToolbar;
        this.footerInclude = footerInclude;
    }

    public abstract void setViewModel(TeleMedicineSessionDetailViewModel teleMedicineSessionDetailViewModel);

    @Nullable
    public TeleMedicineSessionDetailViewModel getViewModel() {
        return viewModel;
    }
}
