/*
 * Binds a PasswordResetSuccessViewModel to a screen with a title, a subtitle and an action button.
 * The header text goes to the title and the message text to the subtitle. A button click is routed
 * through a ClickListener back to notifyClick, which calls onDone on whatever view model is set at
 * click time. Dirty bits are 0x1 for the whole view model, 0x2 for the header property, 0x4 for
 * the message property and 0x8 for a full refresh. Only the full-refresh bit attaches the click
 * listener.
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
import com.meltalin.link.forgotpassword.PasswordResetSuccessViewModel;

public class ImageActionBindingImpl extends ImageActionBinding implements ClickListener.ClickCallback {

    /**
     * No layouts are included, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The status bar and success image are found by id into slots 4 and 5; title, subtitle and
        // button take slots 1 to 3.
        sViewsWithIds.put(R.id.stasus_bar, 4);
        sViewsWithIds.put(R.id.imageSuccess, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // runtime
    private long mDirtyFlags = -1L;

    public ImageActionBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots: the root plus five child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageActionBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the view model, is
        // registered.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[3]
                , (ImageView) bindings[5]
                , (View) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // runtime
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 marks everything. It is also the only bit that sets the click listener,
                // which is why the constructor's call here matters.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x8 full-refresh bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId)
        {
            case 0 :
                // Local field 0 is the view model registered by setViewModel.
                return onChangeViewModel((PasswordResetSuccessViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the bound object
    private boolean onChangeViewModel(final PasswordResetSuccessViewModel ViewModel, final int fieldId) {
        // fieldId 0 sets bit 0x1, which both the title mask 0xb and the subtitle mask 0xd include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property 220 changes only the title, because bit 0x2 lies in mask 0xb but not in 0xd.
        if (fieldId == 220) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Property 285 changes only the subtitle, through bit 0x4 in mask 0xd.
        if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final PasswordResetSuccessViewModel ViewModel) {
        // Moves the observer on local slot 0 to the new view model.
        updateRegistration(0, ViewModel);
        this.mModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Raises this binding's own property-change event with id 313.
        notifyPropertyChanged(313);
        super.requestRebind();
    }

    /**
     * sourceId is not checked, since the only ClickListener here uses id 1. The view model is read
     * when the click happens, so a later setViewModel changes which object is called.
     */
    @Override
    public final void notifyClick(final int sourceId, final View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final PasswordResetSuccessViewModel ViewModel = mModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        // With no view model set, the click does nothing.
        if (ViewModelJavaLangObjectNull) {




            ViewModel.onDone();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears under the lock, so changes that arrive during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.header
        java.lang.String ViewModelHeader = null;
        // viewModel.message
        java.lang.String ViewModelMessage = null;
        // viewModel
        PasswordResetSuccessViewModel ViewModel = mModel;



        // Example: a header change alone leaves 0x2, so only the title is read and rewritten, and
        // the listener is not reattached.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {

                    // With a null view model, both strings stay null and the text views are
                    // cleared.
                    if (ViewModel != null) {
                        // read viewModel.header
                        ViewModelHeader = ViewModel.getHeader();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.message
                        ViewModelMessage = ViewModel.getMessage();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh. The listener reads mModel at click time, so a view
            // model swap needs no reattachment.
            this.actionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, ViewModelHeader);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, ViewModelMessage);
        }
    }
}
