/*
 * Binds a row to an AppointmentDetailPresenter: the label shows the hospital name, the icon is
 * visible only when the presenter reports printed, and a tap on the icon calls addressText.
 * setViewModel and property notifications from the presenter both set bits in mDirtyFlags and
 * request a rebind. executeBindings then consumes the bits and updates only the affected views.
 * The constructor maps the three inflated views and calls invalidateAll, so the first pass also
 * attaches the click listener.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailBinding extends PatientNotesLayoutBinding  implements com.meltalin.link.click.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id here. All three are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ItemDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: 0 is the root ConstraintLayout, 1 the label TextView and 2
        // the icon ImageView.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only slot 0, the presenter, is observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags from the mapped views now that they are held in fields.
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.meltalin.link.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the start value with 0x8 alone. Because 0x8 is inside every mask
                // that executeBindings tests, one pass rebinds the text, the visibility and the
                // listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.meltalin.link.appointment.presenter.AppointmentDetailPresenter ViewModel) {
        // Re-points observer slot 0 at the new presenter so its notifications arrive through
        // onFieldChange. A null argument only unregisters the old one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 means the presenter itself changed, which triggers both the visibility path
            // (0xd) and the text path (0xb).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.meltalin.link.appointment.presenter.AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 (all properties) sets 0x1, 336 sets 0x2 (the hospital-name path) and 162 sets 0x4 (the
     * printed path). An unknown id returns false, so no rebind follows.
     */
    private boolean onChangeViewModel(com.meltalin.link.appointment.presenter.AppointmentDetailPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 336) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock means a notification arriving mid-pass is not
            // lost. It leaves new bits that schedule another pass.
            mDirtyFlags = 0;
        }
        boolean viewModelPrinted = false;
        int viewModelPrintedViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String viewModelHospitalName = null;
        com.meltalin.link.appointment.presenter.AppointmentDetailPresenter viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1|0x4|0x8. For example, a notification with id 336 sets only 0x2, and
                // 0x2 & 0xd is 0, so printed is not read again.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel.printed
                        viewModelPrinted = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isPrinted() : null);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelPrinted) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.printed ? View.VISIBLE : View.GONE
                        viewModelPrintedViewVISIBLEViewGONE = viewModelPrinted ? View.VISIBLE : View.GONE;
                }
                // 0xb is 0x1|0x2|0x8. A null presenter leaves the hospital name null, which clears
                // the label text.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hospitalName
                            viewModelHospitalName = viewModel.getHospitalName();
                        }
                }
        }
        // The icon gets its listener only on a full rebind. The other bits never reattach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.iconImage.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.iconImage.setVisibility(viewModelPrintedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelHospitalName);
        }
    }
    // callback impls
    @Override
    public final void notifyClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.meltalin.link.appointment.presenter.AppointmentDetailPresenter viewModel = this.viewModel;



            // A tap on the icon while no presenter is set is ignored. sourceId is not checked,
            // because the icon is the only click source.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.addressText();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
