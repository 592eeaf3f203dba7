/*
 * Binds a document row to an AppointmentDocumentViewModel: the model's file id is shown as the
 * document name, and taps on three views go to three different model actions. Property changes and
 * setViewModel only set bits in mDirtyFlags and request a rebind. executeBindings then snapshots
 * and clears the bits. It re-reads the file id for any set bit and attaches the listeners only on
 * a full rebind (bit 4).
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
import com.meltalin.link.appointment.presenter.AppointmentDocumentViewModel;

public class DocumentPickerBinding extends ItemDocListBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These four views carry no binding tag, so they are found by id and stored at slots 5 to
        // 8 of the nine-slot array.
        sViewsWithIds.put(R.id.uploadImage, 5);
        sViewsWithIds.put(R.id.centerView, 6);
        sViewsWithIds.put(R.id.doc_image, 7);
        sViewsWithIds.put(R.id.doc_image1, 8);
    }

    // Bit set of bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public DocumentPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DocumentPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 0 to 4 are the tagged views whose tags are cleared below. The casts are passed
        // by position, so each index must line up with the parent constructor's parameter order.
        super(bindingComponent, root, 1,
                (ImageView) bindings[4],
                (View) bindings[6],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[5]);
        contactImage.setTag(null);
        itemLayout.setTag(null);
        mainlayout.setTag(null);
        childLayout.setTag(null);
        contactName.setTag(null);
        setRootTag(root);
        // Ids 1 to 3 must match the cases in notifyClick: 1 is the left layout, 2 the right
        // layout, 3 the contactImage.
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone falls inside both masks that executeBindings tests, so it refreshes
            // every view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AppointmentDocumentViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AppointmentDocumentViewModel viewModel, int fieldId) {
        // Field id 0 (the whole model) sets bit 1 and id 679 sets bit 2. Both fall inside mask 7
        // and only cause the file id to be re-read. Other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 679) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String documentName = null;
        AppointmentDocumentViewModel viewModel = mContactModel;
        if ((dirtyFlags & 7) != 0L) {
            if (viewModel != null) {
                // With a null model the name stays null, which clears the text.
                documentName = viewModel.getFileId();
            }
        }
        if ((dirtyFlags & 4) != 0L) {
            // The callbacks are final and never change, so they are attached only on a full
            // rebind.
            contactImage.setOnClickListener(mCallback3);
            mainlayout.setOnClickListener(mCallback1);
            childLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 7) != 0L) {
            TextViewBindingAdapter.setText(contactName, documentName);
        }
    }

    @Override
    public final void notifyClick(int index, View view) {
        // Indexes other than 1 to 3 do nothing. Each case copies mContactModel to a local before
        // the null check, so a model cleared in the meantime is skipped rather than dereferenced.
        switch (index) {
            case 1: {
                AppointmentDocumentViewModel vm = mContactModel;
                if (vm != null) {
                    vm.onRetry();
                }
                break;
            }
            case 2: {
                AppointmentDocumentViewModel vm = mContactModel;
                if (vm != null) {
                    vm.reportUpdate();
                }
                break;
            }
            case 3: {
                AppointmentDocumentViewModel vm = mContactModel;
                if (vm != null) {
                    vm.onDeleteClick();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(AppointmentDocumentViewModel newModel) {
        // Local id 0 matches case 0 of onFieldChange. Bit 1 then makes the next pass read the file
        // id from the new model.
        updateRegistration(0, newModel);
        mContactModel = newModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

}
