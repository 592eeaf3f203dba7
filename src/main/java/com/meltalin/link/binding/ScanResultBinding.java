/*
 * Abstract data-binding holder for a layout with a close icon, a divider, a ConstraintLayout and
 * two RelativeLayouts, tied to a PrescriptionDocumentViewModel through the abstract setModel.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ScanResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.RelativeLayout leftLayout;
    @NonNull
    public final android.widget.RelativeLayout rightLayout;
    @Bindable
    protected com.meltalin.link.appointment.presenter.PrescriptionDocumentViewModel model;

    /**
     * Five of the eight view arguments are stored: imgClose as closeIcon, view2 as divider, cl2 as
     * contentLayout, relocateLayout as leftLayout and barcodeScanLayout as rightLayout;
     * imgDocument, imgClosePlus and imgBarcode are dropped, so the close icon is the only image
     * that can be reached.
     */
    protected ScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgClose, android.view.View view2
        , androidx.constraintlayout.widget.ConstraintLayout cl2, android.widget.ImageView imgDocument
        , android.widget.ImageView imgClosePlus, android.widget.RelativeLayout relocateLayout
        , android.widget.RelativeLayout barcodeScanLayout, android.widget.ImageView imgBarcode
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = imgClose;
        this.divider = view2;
        this.contentLayout = cl2;
        this.leftLayout = relocateLayout;
        this.rightLayout = barcodeScanLayout;
    }
    public abstract void setModel(@Nullable com.meltalin.link.appointment.presenter.PrescriptionDocumentViewModel model);
}
