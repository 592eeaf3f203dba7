/*
 * Binds a triage search screen to a TriageFormViewModel. The search EditText feeds typed text to
 * the form through SearchTextWatcher, and the form's adapter fills recycler. Five observed form
 * properties decide the up or down arrow, which of two icons shows, and whether scrollView and
 * recycler are visible. Clicks on editText, mboundView3 and fileSendButton, and focus changes on
 * editText, go through listener objects to notifyClick and notifyFocusChanged. Those methods call
 * the form held at that moment.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.click.FocusChangeListener;
import com.meltalin.link.triage.TriageFormViewModel;
import com.meltalin.link.view.triageForm.TagAdapter;

/**
 * Implements both callback interfaces so the ClickListener and FocusChangeListener objects can
 * route events back here by id.
 */
public class SearchTagsBinding extends NoteEditBinding implements ClickListener.ClickCallback, FocusChangeListener.FocusChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id into slots 7 to 9; slots 0 to 6 are found by binding
        // tags.
        sViewsWithIds.put(R.id.txt_header_label, 7);
        sViewsWithIds.put(R.id.searchview, 8);
        sViewsWithIds.put(R.id.tagListView, 9);
    }
    // reused text watcher that forwards the search text to the triage form
    private SearchTextWatcher mSearchTextWatcher;
    // views
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnFocusChangeListener mCallback2;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Shows the up or down results arrow; it is hidden while searching.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Shown only while searching; a click on it calls startForm.
     */
    @NonNull
    private final ImageView mboundView3;

    public SearchTagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field. txt_header_label, searchview and tagListView are handed to the
        // base class but never written here.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[6]
            , (ScrollView) bindings[4]
            , (EditText) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (RecyclerView) bindings[5]
            , (TagContainerLayout) bindings[9]
            , (AppCompatTextView) bindings[7]
            );
        this.fileSendButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.scrollView.setTag(null);
        this.editText.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 4);
        // The callback ids are: 1 for a editText click, 2 for editText focus, 3 for a
        // mboundView3 click and 4 for a fileSendButton click. notifyClick and notifyFocusChange
        // dispatch on these ids.
        mCallback2 = new FocusChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and the only bit that attaches the four listeners.
                mDirtyFlags = 0x20L;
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
    public void setViewModel(@Nullable TriageFormViewModel TriageForm) {
        // Registers the form as observed local field 0, in place of the previous one, so its
        // property changes reach onFieldChange.
        updateRegistration(0, TriageForm);
        this.mNoteModel = TriageForm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(723);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchChanged((TriageFormViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps form property ids to bits: 0 (the whole object) to 0x1, 267 to 0x2, 95 to 0x4, 671 to
     * 0x8 and 669 to 0x10. True asks for a rebind; an unknown id returns false.
     */
    private boolean onSearchChanged(TriageFormViewModel Search, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 267) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 671) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 669) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits and
        // brings another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TriageFormViewModel triageForm = mNoteModel;
        boolean booleanResultsVisible = false;
        Drawable resultsArrowDrawable = null;
        TagAdapter adapter = null;
        SearchTextWatcher searchTextWatcher = null;
        boolean booleanHasAnswers = false;
        boolean booleanNextVisible = false;
        boolean booleanSearching = false;
        int androidViewViewVISIBLEBooleanHasAnswersIntegerViewGONEBooleanFalse = View.VISIBLE;
        int androidViewViewVISIBLEBooleanNextVisibleIntegerViewGONEBooleanFalse = View.VISIBLE;
        int androidViewViewGONEBooleanSearchingIntegerViewVISIBLEBooleanFalse = View.VISIBLE;
        int androidViewViewVISIBLEBooleanSearchingIntegerViewGONEBooleanFalse = View.VISIBLE;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 adds field 267. resultsVisible true picks icon_up_arrow and false
            // icon_down_arrow for mboundView2, so a null form gets the down arrow.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (triageForm != null) {
                        // read triageForm.resultsVisible
                        booleanResultsVisible = triageForm.getResultsVisible();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(booleanResultsVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read booleanResultsVisible ? icon_up_arrow : icon_down_arrow
                    resultsArrowDrawable = booleanResultsVisible ? AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.icon_up_arrow) : AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.icon_down_arrow);
            }
            // 0x21: the adapter and the watcher are refreshed only for a new form or a full
            // refresh, never for a single property.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (triageForm != null) {
                        // read triageForm.adapter
                        adapter = triageForm.getAdapter();
                        // One watcher is created on first need and then reused. setValue points it
                        // at the current form and returns it, or null for a null form.
                        if (mSearchTextWatcher == null) {
                            mSearchTextWatcher = new SearchTextWatcher();
                        }
                        searchTextWatcher = mSearchTextWatcher.setValue(triageForm);
                    }
            }
            // 0x29 adds field 671: scrollView is VISIBLE when hasAnswers is true and GONE
            // otherwise.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (triageForm != null) {
                        // read triageForm.hasAnswers
                        booleanHasAnswers = triageForm.getHasAnswers();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(booleanHasAnswers) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                androidViewViewVISIBLEBooleanHasAnswersIntegerViewGONEBooleanFalse = booleanHasAnswers ? View.VISIBLE : View.GONE;
            }
            // 0x31 adds field 669: recycler is VISIBLE only when nextVisible is true.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (triageForm != null) {
                        // read triageForm.nextVisible
                        booleanNextVisible = triageForm.getNextVisible();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(booleanNextVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                androidViewViewVISIBLEBooleanNextVisibleIntegerViewGONEBooleanFalse = booleanNextVisible ? View.VISIBLE : View.GONE;
            }
            // 0x25 adds field 95. While searching, mboundView3 is VISIBLE and mboundView2 GONE;
            // otherwise the other way round.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (triageForm != null) {
                        // read triageForm.searching
                        booleanSearching = triageForm.getSearching();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(booleanSearching) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                androidViewViewGONEBooleanSearchingIntegerViewVISIBLEBooleanFalse = booleanSearching ? View.GONE : View.VISIBLE;
                androidViewViewVISIBLEBooleanSearchingIntegerViewGONEBooleanFalse = booleanSearching ? View.VISIBLE : View.GONE;
            }
        }

        // Listeners are attached only on a full refresh. They read mNoteModel when an event
        // fires, so a new form needs no reattaching.
        if ((dirtyFlags & 0x20L) != 0) {
            this.fileSendButton.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback3);
            this.editText.setOnClickListener(mCallback1);
            this.editText.setOnFocusChangeListener(mCallback2);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // With a null form the watcher passed here is null, so editText is left with no text
            // watcher.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, searchTextWatcher, null);
            // recycler gets the form's adapter, or null for a null form.
            this.recycler.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Changes with resultsVisible, a new form or a full refresh.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, resultsArrowDrawable);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.scrollView.setVisibility(androidViewViewVISIBLEBooleanHasAnswersIntegerViewGONEBooleanFalse);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null form leaves nextVisible and hasAnswers false, so recycler and scrollView are
            // both GONE.
            this.recycler.setVisibility(androidViewViewVISIBLEBooleanNextVisibleIntegerViewGONEBooleanFalse);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.mboundView2.setVisibility(androidViewViewGONEBooleanSearchingIntegerViewVISIBLEBooleanFalse);
            this.mboundView3.setVisibility(androidViewViewVISIBLEBooleanSearchingIntegerViewGONEBooleanFalse);
        }
    }
    /**
     * Dispatches on the callback id: 1 calls toggleResults, 3 startForm and 4 submit. Each case
     * reads mNoteModel at click time and skips the call when it is null.
     */
    @Override
    public final void notifyClick(int __internalId, View callbackArg_0) {
        switch(__internalId) {
            case 1: {
                // localize variables for thread safety
                // triageForm
                TriageFormViewModel triageForm = mNoteModel;
                // triageForm != null
                boolean booleanTriageFormJavaLangObjectNull = false;



                booleanTriageFormJavaLangObjectNull = (triageForm) != (null);
                if (booleanTriageFormJavaLangObjectNull) {




                    triageForm.toggleResults();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // triageForm
                TriageFormViewModel triageForm = mNoteModel;
                // triageForm != null
                boolean booleanTriageFormJavaLangObjectNull = false;



                booleanTriageFormJavaLangObjectNull = (triageForm) != (null);
                if (booleanTriageFormJavaLangObjectNull) {




                    triageForm.startForm();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // triageForm
                TriageFormViewModel triageForm = mNoteModel;
                // triageForm != null
                boolean booleanTriageFormJavaLangObjectNull = false;



                booleanTriageFormJavaLangObjectNull = (triageForm) != (null);
                if (booleanTriageFormJavaLangObjectNull) {




                    triageForm.submit();
                }
                break;
            }
        }
    }
    /**
     * Ignores the id and the focus flag. Gaining and losing focus on editText both call
     * toggleResults, as a click on editText does.
     */
    @Override
    public final void notifyFocusChanged(int __internalId, View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // triageForm
        TriageFormViewModel triageForm = mNoteModel;
        // triageForm != null
        boolean booleanTriageFormJavaLangObjectNull = false;



        booleanTriageFormJavaLangObjectNull = (triageForm) != (null);
        if (booleanTriageFormJavaLangObjectNull) {




            triageForm.toggleResults();
        }
    }
    /**
     * Forwards the binding library's after-text-changed callback to the form.
     */
    public static class SearchTextWatcher implements TextViewBindingAdapter.AfterTextChanged{
        private TriageFormViewModel value;
        /**
         * Returning null for a null form lets executeBindings pass no watcher to editText.
         */
        public SearchTextWatcher setValue(TriageFormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(Editable editable){
                // Passes the Editable on unchanged to the form set by the latest setValue.
                this.value.onSearchTextChanged(editable);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
