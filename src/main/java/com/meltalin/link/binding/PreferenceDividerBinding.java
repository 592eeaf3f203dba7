/*
 * Concrete binding for a row that shows a QualificationViewModel's description in a text view and
 * forwards taps on the avatar image to the model. setViewModel registers the model as observable
 * local field 0, and its changes reach onChangeViewModel, which sets dirty bits. executeBindings
 * rereads the description when any of bit 0x1 (new model or all properties), 0x2 (field 425) or
 * 0x4 (full rebind) is set. The click listener is attached only on a full rebind.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.physician.subspecialty.QualificationViewModel;

/**
 * The type Preference divider binding.
 */
public class PreferenceDividerBinding extends AvatarRowBinding  implements ClickListener.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the divider is found by resource id; it takes slot 3, the last of the four mapped
        // slots.
        viewsWithIds.put(R.id.preferenceDivider, 3);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // runtime
    private long dirtyFlags = -1L;

    /**
     * Instantiates a new Preference divider binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public PreferenceDividerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private PreferenceDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed model; slots 2, 1 and 3 become
        // the avatar image, the name label and the divider.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (android.view.View) bindings[3]
        );
        this.avatarImage.setTag(null);
        this.nameLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, so the constructor's call makes the first
            // executeBindings attach the listener and read the description.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((QualificationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field ids other than 0 and 425 return false, so changes to other model properties trigger no
     * rebind.
     */
    private boolean onChangeViewModel(QualificationViewModel viewModel, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 425) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets view model.
     *
     * @param ViewModel the specialisation list view model
     */
    @Override
    public void setViewModel(QualificationViewModel ViewModel) {
        // Moves observation from the previous model to this one. Passing null stops observation,
        // and the label text becomes null on the next rebind.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(428);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        QualificationViewModel viewModel = mViewModel;

        // Example: a change to field 425 sets 0x2. 0x2 & 0x7 is nonzero, so the description is
        // reread, while 0x2 & 0x4 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.avatarImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, viewModelDescription);
        }
    }
    // callback impls
    @Override
    public final void notifyClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        QualificationViewModel viewModel = mViewModel;

        // sourceId is not checked, so every source calls onSpecialisationClick; a tap with no
        // model set does nothing.
        if (viewModel != null) {

            viewModel.onSpecialisationClick();
        }
    }
}
