/*
 * Binds an AppointmentFilesViewModel to a document upload card: the file id goes into labelText,
 * and three tappable areas send taps to the model. Model changes set bits in mDirtyFlags.
 * executeBindings applies the text whenever any bit is set and attaches the listeners only on a
 * full refresh. notifyClick routes each tap by listener index: the left layout calls refresh, the
 * right layout shareDocument, and the icon onFileSelected.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.allphysicians.AppointmentFilesViewModel;

public class DocumentUploadBinding extends CardLayoutBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private long mDirtyFlags = -1;

    public DocumentUploadBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: indexes 0 to 4 are tagged views, and 5 to 8 come from the id map in the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DocumentUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot count 1 means only the view model is observed. The argument order follows the
        // parent's constructor.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (View) bindings[6], (ConstraintLayout) bindings[0], (ImageView) bindings[7], (ImageView) bindings[8], (RelativeLayout) bindings[1], (RelativeLayout) bindings[2], (TextView) bindings[3], (ImageView) bindings[5]);
        this.iconImage.setTag(null);
        this.contentLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // The numbers 1 to 3 are what notifyClick switches on; the order of creation does not
        // matter.
        clickListener2 = new ClickListener(this, 2);
        clickListener3 = new ClickListener(this, 3);
        clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full refresh; bit 1 is a new or whole-model change and bit 2 is field
            // 679.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so a change from any other slot is ignored.
        return localFieldId == 0 && onChangeViewModel((AppointmentFilesViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(AppointmentFilesViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1;
            }
            return true;
        } else if (fieldId != 679) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(AppointmentFilesViewModel ViewModel) {
        // Points observation at the new model. The notifyPropertyChanged call that follows tells
        // outer observers of this binding that its property changed.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so a change that arrives during the pass waits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppointmentFilesViewModel viewModel = this.viewModel;
        String viewModelAppointmentsFileId = null;
        // 7 is 4|2|1, so any pending bit re-reads the file id. A null model leaves it null, which
        // clears the label.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelAppointmentsFileId = viewModel.getAppointmentsFileId();
            }
        }
        // The listeners are fixed objects, so they are attached only on the full-refresh bit.
        if ((dirtyFlags & 4) != 0) {
            iconImage.setOnClickListener(clickListener3);
            this.leftLayout.setOnClickListener(this.clickListener1);
            rightLayout.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelAppointmentsFileId);
        }
    }

    @Override
    public final void notifyClick(int index, View view) {
        AppointmentFilesViewModel viewModel1;
        // Per executeBindings, index 1 comes from the left layout, 2 from the right layout and 3
        // from the icon. An unknown index, or a tap with no model, does nothing.
        switch (index) {
            case 1:
                viewModel1 = viewModel;
                if (viewModel1 != null) {
                    viewModel1.refresh();
                }
                return;
            case 2:
                viewModel1 = viewModel;
                if (viewModel1 != null) {
                    viewModel1.shareDocument();
                }
                return;
            case 3:
                viewModel1 = viewModel;
                if (viewModel1 != null) {
                    viewModel1.onFileSelected();
                }
                return;
            default:
                return;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.uploadImage, 5);
        sViewsWithIds.put(R.id.centerView, 6);
        sViewsWithIds.put(R.id.doc_image, 7);
        sViewsWithIds.put(R.id.doc_image1, 8);
    }
}
