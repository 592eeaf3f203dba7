/*
 * Binds a PrescriptionSubmitViewModel to a signature pad screen with two buttons. The model in
 * slot 0 marks its changes in mDirtyFlags. executeBindings then uses getSubmitting to choose the
 * cancel button's background and whether it is clickable, and attaches the confirm button's
 * listener once, on full refresh. Taps arrive in notifyClick by listener index: 1 from the confirm
 * button calls closeSubmitDialog, and 2 from the cancel button calls onNavigateBack.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.prescription.PrescriptionSubmitViewModel;

public class SignaturePadBinding extends FragmentSignatureBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public SignaturePadBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root at 0, the two buttons at 1 and 2 by tag, and 3 to 6 from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SignaturePadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot; the argument order follows the parent's constructor.
        super(bindingComponent, root, 1, (View) bindings[4], (LinearLayout) bindings[6], (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (ConstraintLayout) bindings[3], (TextView) bindings[5]);
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Index 1 belongs to the confirm button and index 2 to the cancel button, as wired in
        // executeBindings.
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full refresh; bit 1 is a new model and bit 2 is field 177.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((PrescriptionSubmitViewModel) object, fieldId);
    }

    /**
     * Any field other than 0 and 177 returns false and triggers no pass.
     */
    private boolean onChangeViewModel(PrescriptionSubmitViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 177) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(PrescriptionSubmitViewModel ViewModel) {
        // Moves observation to the new model so its changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(723);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Drawable cancelButtonBackground = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrescriptionSubmitViewModel viewModel = this.viewModel;
        boolean viewModelSubmitting = false;
        // 7 covers all three bits, so any change recomputes the cancel button's state. A null
        // model means not submitting.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelSubmitting = viewModel.getSubmitting();
            }
            if ((dirtyFlags & 7) != 0) {
                if (viewModelSubmitting) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
                if (viewModelSubmitting) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // Uses the primary-coloured ripple drawable while submitting, and the disabled blue
            // one otherwise.
            cancelButtonBackground = AppCompatResources.getDrawable(this.cancelButton.getContext(),
                    viewModelSubmitting ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.btn_bg_blue_disabled);
        }
        // The confirm listener never changes, so it is set only on full refresh.
        if ((dirtyFlags & 4) != 0) {
            this.confirmButton.setOnClickListener(this.clickListener1);
        }
        if ((dirtyFlags & 7) != 0) {
            ViewBindingAdapter.setBackground(this.cancelButton, cancelButtonBackground);
            // setOnClick attaches the listener and then sets clickable to the flag, so the cancel
            // button takes taps only while getSubmitting is true.
            ViewBindingAdapter.setOnClick(this.cancelButton, this.clickListener2, viewModelSubmitting);
        }
    }

    @Override
    public final void notifyClick(int index1, View view) {
        PrescriptionSubmitViewModel viewModel1;
        // An unknown index does nothing, and either case does nothing when no model is set.
        switch (index1) {
            case 1:
                viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.closeSubmitDialog();
                }
                return;
            case 2:
                viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onNavigateBack();
                }
                return;
            default:
                return;
        }
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views mapped by id to slots 3 to 6; they are passed to the parent, and nothing here
        // binds them.
        sparseIntArray.put(R.id.signature_pad_container, 3);
        sViewsWithIds.put(R.id.border_view, 4);
        sViewsWithIds.put(R.id.txt_sign_here, 5);
        sViewsWithIds.put(R.id.buttons_container, 6);
    }
}
