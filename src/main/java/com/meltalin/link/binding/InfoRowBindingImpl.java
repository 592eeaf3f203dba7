/*
 * Binds a single clickable row to a SubSpecializationViewModel. executeBindings shows getLabel in
 * labelText, and a tap on the root layout goes through one ClickListener to notifyClick, which
 * calls onClick on the current model.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.triage.SubSpecializationViewModel;

public class InfoRowBindingImpl extends InfoRowBinding implements ClickListener.ClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no expression and is placed at slot 2 of the three-slot
        // bindings array.
        sViewsWithIds.put(R.id.row_divider, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mClickCallback1;
    // bit 0x1: model replaced, bit 0x2: header changed, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public InfoRowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InfoRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (View) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        this.mClickCallback1 = new ClickListener(this, 1);
        // Replaces the -1 initializer with the full-rebind bit 0x4, so the first pass sets the
        // label and attaches the click listener.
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SubSpecializationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SubSpecializationViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1 like setModel, and the one other recognised id sets 0x2; any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 642) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        String stringValueHeader = null;
        SubSpecializationViewModel model = this.model;

        // 0x7 covers all three bits, so the label is reread on any change. A null model leaves it
        // null, which clears labelText.
        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                stringValueHeader = model.getLabel();
            }
        }
        // Attached only on a full rebind, because notifyClick reads this.model at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mClickCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, stringValueHeader);
        }
    }

    @Override
    public final void notifyClick(int sourceId, View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // Only one listener exists, so sourceId is not checked. A tap before a model is set does
        // nothing.
        SubSpecializationViewModel model = this.model;


        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onClick();
        }
    }

    @Override
    public void setModel(@Nullable SubSpecializationViewModel Model) {
        // Registers the model as local field 0 and marks bit 0x1, so the label is refreshed on the
        // scheduled rebind.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(723);
        super.requestRebind();
    }
}
