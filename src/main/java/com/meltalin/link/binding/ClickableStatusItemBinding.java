/*
 * Concrete binding for a status item that shows a title, a message and a button text from a
 * CommonSuccessViewModel and forwards button taps to it. setViewModel and the observed model's
 * property changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits and updates only the views whose bits are set. Taps reach notifyClick through the
 * ClickListener created in the constructor, which the first bind attaches.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.commonsuccess.CommonSuccessViewModel;

public class ClickableStatusItemBinding extends StatusItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed at these slots of the
        // bindings array; mapBindings finds slots 0 to 3 through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stasus_bar, 4);
        sViewsWithIds.put(R.id.imageSuccess, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // status bits
    private long mDirtyFlags = -1L;

    public ClickableStatusItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ClickableStatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the one observed object, the view model in slot 0. Slot
        // 5 becomes icon and slot 4 becomes divider.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[3]
                , (ImageView) bindings[5]
                , (View) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Sets the full-refresh bit, so the first bind fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings and is the only bit that attaches the
            // click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public void setViewModel(@Nullable CommonSuccessViewModel ViewModel) {
        // Registers the model as local field 0, so its later property changes arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(723);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CommonSuccessViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit belonging to the changed property of the view model
    private boolean onChangeViewModel(CommonSuccessViewModel ViewModel, int fieldId) {
        // Bit map: id 0 (the whole model) to 0x1; 220 to 0x2 for the title; 285 to 0x4 for the
        // message; 75 to 0x8 for the button text. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 220) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 285) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonSuccessViewModel viewModel = mViewModel;
        java.lang.String viewModelButtonText = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelMessage = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: field 285 sets 0x4. The mask 0x15 matches it, so only the message is read
            // and written to subtitleText, while 0x13 and 0x19 miss it.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelButtonText = viewModel.getButtonText();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.button, viewModelButtonText);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelMessage);
        }
    }

    // callback impls
    @Override
    public final void notifyClick(int sourceId , android.view.View callbackArg_0) {
        CommonSuccessViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, because the only ClickListener here uses id 1. A tap made while
        // no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onButtonClick();
        }
    }
}
