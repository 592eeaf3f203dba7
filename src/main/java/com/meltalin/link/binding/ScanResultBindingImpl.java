/*
 * Wires three tap targets of a document layout to a PrescriptionDocumentViewModel. No model value
 * is displayed, so executeBindings only attaches the listeners, once on a full rebind. Each
 * ClickListener carries a source id, and notifyClick reads the current model at tap time and calls
 * the action that matches that id.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.presenter.PrescriptionDocumentViewModel;
import com.meltalin.link.click.ClickListener;

public class ScanResultBindingImpl extends ScanResultBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These four views have ids but no expressions and fill slots 4 to 7 of the eight-slot
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uploadImage, 4);
        sViewsWithIds.put(R.id.centerView, 5);
        sViewsWithIds.put(R.id.doc_image, 6);
        sViewsWithIds.put(R.id.doc_image1, 7);
    }

    /**
     * The three callbacks differ only in the source id they pass to notifyClick.
     */
    private final View.OnClickListener mClickCallback2;
    private final View.OnClickListener mClickCallback3;
    private final View.OnClickListener mClickCallback1;
    // bit 0x1: model replaced, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ScanResultBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is handed to the superclass as contentLayout, which is why the
        // constructor clears contentLayout's tag instead of keeping its own root field.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (View) bindings[5], (ConstraintLayout) bindings[0], (ImageView) bindings[6], (ImageView) bindings[7], (RelativeLayout) bindings[1], (RelativeLayout) bindings[2], (ImageView) bindings[4]);
        this.closeIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        this.mClickCallback2 = new ClickListener(this, 2);
        this.mClickCallback3 = new ClickListener(this, 3);
        this.mClickCallback1 = new ClickListener(this, 1);
        // Replaces the -1 initializer with the full-rebind bit 0x2, so the first pass attaches all
        // three listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PrescriptionDocumentViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PrescriptionDocumentViewModel ViewModel, int fieldId) {
        // Only fieldId 0 is recognised. It sets 0x1 and requests a pass, but no view reads the
        // model, so that pass changes nothing visible.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-rebind bit does work here; a pass caused by the model bit 0x1 alone just
        // clears the flags.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeIcon.setOnClickListener(mClickCallback3);
            this.leftLayout.setOnClickListener(mClickCallback1);
            this.rightLayout.setOnClickListener(mClickCallback2);
        }
    }

    @Override
    public final void notifyClick(int sourceId, View callbackArg_0) {
        PrescriptionDocumentViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;


        // Id 1 is leftLayout and calls submitFile. Id 2 is rightLayout and calls onCloseClicked.
        // Id 3 is closeIcon and calls onDeleteClicked. A click before any model is set does
        // nothing.
        switch (sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onCloseClicked();
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onDeleteClicked();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.submitFile();
                }
                break;
            }
        }
    }

    @Override
    public void setModel(@Nullable PrescriptionDocumentViewModel Model) {
        // Registers the model as local field 0 and stores it; the next tap reaches it because
        // notifyClick reads this.model at click time.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(364);
        super.requestRebind();
    }
}
