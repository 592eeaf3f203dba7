/*
 * Binds a layout with a notes field, a comment list and Cancel and Save buttons to a
 * DocumentsAndNotesPresenter. Setting the presenter, or a change to one of its observed
 * properties, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and pushes only the affected values into the views. The presenter supplies the
 * notes text and the list adapter. Edited notes go back to it through NotesWatcher, and button
 * taps reach it through notifyClick.
 */
package com.meltalin.link.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.booking.presenter.DocumentsAndNotesPresenter;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.view.allphysicians.DocumentListAdapter;

/**
 * Binds the booking form to a DocumentsAndNotesPresenter. Dirty bits: 1 means the presenter was
 * replaced or all of its properties changed, 2 means the property with field id 294 changed, and 4
 * means a full invalidation.
 */
public class BookingFormBinding extends CommentListBinding implements
        ClickListener.ClickCallback {

    /**
     * No other layouts are included, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 through 15 of the bindings array. Slots 0 to 4 hold the views the
     * layout marks for binding, which the private constructor casts to their types.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.border_view, 5);
        sViewsWithIds.put(R.id.txt_header_label, 6);
        sViewsWithIds.put(R.id.txt_booking_step, 7);
        sViewsWithIds.put(R.id.txt_preferred_date, 8);
        sViewsWithIds.put(R.id.txt_asterisk, 9);
        sViewsWithIds.put(R.id.txt_upload_note, 10);
        sViewsWithIds.put(R.id.txt_images, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
        sViewsWithIds.put(R.id.txt_notes, 13);
        sViewsWithIds.put(R.id.til_notes_layout, 14);
        sViewsWithIds.put(R.id.view_divider_1, 15);
    }

    // views
    @NonNull
    private final FrameLayout mContainer;
    @NonNull
    private final AppCompatButton mCancelButton;
    @NonNull
    private final AppCompatButton mSaveButton;
    // variables
    private NotesWatcher mNotesWatcher;
    // listeners
    @Nullable
    private final View.OnClickListener mSaveListener;
    @Nullable
    private final View.OnClickListener mCancelListener;
    /**
     * Starting at -1 makes every bit read as dirty until the constructor's invalidateAll replaces
     * the value with 4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the view tree once into a 16-slot array, indices 0 to 15, and passes it to the private
     * constructor.
     */
    public BookingFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 16, sIncludes, sViewsWithIds));
    }

    private BookingFormBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The 1 is the number of observable local fields; only slot 0, the presenter, is ever
        // registered.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[15]
        );
        // The binding tags on these views are only needed while mapBindings locates them, so they
        // are cleared here; setRootTag then links the root view back to this binding.
        this.comment.setTag(null);
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mCancelButton = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mCancelButton.setTag(null);
        this.mSaveButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mSaveButton.setTag(null);
        this.commentList.setTag(null);
        setRootTag(root);
        // listeners
        mSaveListener = new ClickListener(this, 2);
        // The ids 1 and 2 select the case in notifyClick: 1 calls navigateBack, 2 calls
        // onSaveClicked.
        mCancelListener = new ClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    /**
     * Sets bit 4 alone and discards any other pending bits. Masks 5 and 7 both contain 4, so the
     * next pass rewrites every view, and it is the only bit that attaches the button listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains, that is, until executeBindings has taken
     * and cleared them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the new presenter at local field 0 so its property notifications reach
     * onFieldChange, then stores it and marks bit 1. Example: on a fresh binding the flags become
     * 4 | 1 = 5, so the first pass runs every branch.
     */
    @Override
    public void setViewModel(@Nullable DocumentsAndNotesPresenter ViewModel) {
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(295);
        super.requestRebind();
    }


    /**
     * Only local field 0 is registered, so any other id reports no change and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : return onChangeViewModel((DocumentsAndNotesPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for field ids it turned into a dirty bit. Other ids return false and leave
     * this binding untouched. Bit 2 alone later reruns only the notes text, not the adapter or the
     * watcher.
     */
    private boolean onChangeViewModel(DocumentsAndNotesPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized (this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int viewId, android.view.View view) {
        // Each case reads model at tap time, so a tap before a presenter is set, or after it is
        // cleared, does nothing; ids other than 1 and 2 are ignored.
        boolean viewModelNotNull = false;
        switch (viewId) {
            case 1: {
                DocumentsAndNotesPresenter viewModel = model;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.navigateBack();
                }
                break;
            }
            case 2: {
                DocumentsAndNotesPresenter viewModel = model;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock. A change that arrives during the pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPatientNotes = null;
        DocumentListAdapter viewModelRefreshAdapterCommentListAdapter = null;
        com.meltalin.link.binding.BookingFormBinding.NotesWatcher viewModelNotesCommentInputTextChangedAttrChanged = null;
        com.meltalin.link.booking.presenter.DocumentsAndNotesPresenter viewModel = model;

        // Mask 7 covers all three bits, so any dirty state rereads the notes. Mask 5 skips the
        // adapter and the watcher when only bit 2 changed. Example: flags 2 gives 2 & 5 = 0, so
        // only setText runs.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 5) != 0) {
                // With a null presenter the adapter and the watcher stay null, so the steps below
                // detach both from the views.
                if (viewModel != null) {
                    // read viewModel.getAdapter()
                    viewModelRefreshAdapterCommentListAdapter = viewModel.getAdapter();
                    // One watcher is created lazily and reused across passes; bindListener only
                    // swaps the presenter it forwards to.
                    if (mNotesWatcher == null) {
                        mNotesWatcher = new com.meltalin.link.binding.BookingFormBinding.NotesWatcher();
                    }
                    viewModelNotesCommentInputTextChangedAttrChanged = mNotesWatcher.bindListener(viewModel);
                }
            }
            if (viewModel != null) {
                // read viewModel.getPatientNotes()
                viewModelPatientNotes = viewModel.getPatientNotes();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // TextViewBindingAdapter.setText skips the update when the contents already match.
            // This keeps the cursor in place when the presenter echoes typed notes back.
            TextViewBindingAdapter.setText(this.comment, viewModelPatientNotes);
        }
        if ((dirtyFlags & 5) != 0) {
            // Passing null for the before- and on-change callbacks leaves only afterTextChanged.
            // The adapter tracks the watcher it installed last and removes it, so rebinding does
            // not stack watchers, and a null watcher simply removes the old one.
            TextViewBindingAdapter.setTextWatcher(this.comment, null, null, viewModelNotesCommentInputTextChangedAttrChanged, null);
            this.commentList.setAdapter(viewModelRefreshAdapterCommentListAdapter);
        }
        // Listeners are attached only on a full invalidation. They stay valid when the presenter
        // is swapped because notifyClick reads model at tap time.
        if ((dirtyFlags & 4) != 0) {
            this.mCancelButton.setOnClickListener(mCancelListener);
            this.mSaveButton.setOnClickListener(mSaveListener);
        }
    }
    // Listener Stub Implementations
    public static class NotesWatcher implements TextViewBindingAdapter.AfterTextChanged {
        /**
         * The presenter that edits are forwarded to; each bindListener call replaces it.
         */
        private DocumentsAndNotesPresenter mViewModel;

        /**
         * Returns null for a null presenter, so setTextWatcher removes any watcher instead of
         * installing one; otherwise returns this with the new target.
         */
        @Nullable
        public BookingFormBinding.NotesWatcher bindListener(@Nullable DocumentsAndNotesPresenter viewModel) {
            this.mViewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        /**
         * Called after each change to the notes field and passes the whole Editable to the
         * presenter.
         */
        @Override
        public void afterTextChanged(Editable arg0) {
            mViewModel.onPatientNotesChanged(arg0);
        }
    }

}
