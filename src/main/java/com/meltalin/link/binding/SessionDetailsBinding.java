/*
 * Keeps the views of one layout in step with a MeetingPresenter. setViewModel and the presenter's
 * change callbacks set bits in mDirtyFlags, requestRebind schedules a pass, and executeBindings
 * reads only the presenter getters whose bits are set and pushes the results onto the matching
 * views. Two objects are observed: the presenter under local id 1 and its loading-state
 * ObservableBoolean under local id 0. onFieldChange turns their callbacks into dirty bits. Clicks,
 * swipe-to-refresh and edits of the notes input come back through notifyClick, notifyRefresh and
 * ViewModelTextWatcher, each forwarding to the presenter current at that moment.
 */
package com.meltalin.link.binding;

import android.text.Editable;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

/**
 * Passes itself to each ClickListener and RefreshListener it builds, so those listeners report
 * back through the ClickCallback and RefreshCallback methods at the end of this class.
 */
public class SessionDetailsBinding extends MainScreenBinding implements com.meltalin.link.click.ClickListener.ClickCallback, com.meltalin.link.click.RefreshListener.RefreshCallback {

    /**
     * No included layout carries bindings of its own, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed resource id to a slot of the bindings array, here 25 to 35. The constructor
     * casts every slot to a fixed view type, so an id and its slot number must stay paired.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, inc_toolbar fills bindings[25], which the constructor hands to the
        // superclass as its tenth view argument.
        sViewsWithIds.put(com.meltalin.l1nk.R.id.inc_toolbar, 25);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tool_bar_imageid, 26);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.toolbar_normal, 27);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.toolbar_title, 28);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.con_layout_session_details, 29);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.header_img, 30);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_session_end, 31);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_session_call_details, 32);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.space_bottom, 33);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.prescription_title, 34);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_notes, 35);
    }
    /**
     * These three views are kept by this class rather than the superclass; they come from slots 0,
     * 1 and 3 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final android.view.View headerDivider;
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * Each listener is built once in the constructor and attached only on a full invalidate. The
     * number it is built with picks its case in notifyClick, or leads to notifyRefresh for the
     * refresh listener.
     */
    @Nullable
    private final android.view.View.OnClickListener viewClickListener;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener nextClickListener;
    @Nullable
    private final android.view.View.OnClickListener endClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener moreClickListener;
    /**
     * Created on the first pass that has a non-null presenter, then reused; each later such pass
     * repoints it at the current presenter.
     */
    private SessionDetailsBinding.ViewModelTextWatcher mCallback;
    /**
     * Bit 0x1 marks the loading-state observable and 0x2 a new or wholly changed presenter. Bits
     * 0x4 through 0x10000 mark single presenter properties, and 0x20000 a full invalidate. The
     * starting -1 is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    
    public SessionDetailsBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        // Asks for 36 slots, indexes 0 to 35, which covers the highest slot, 35, named in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private SessionDetailsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1, which onFieldChange
        // dispatches on. The view arguments are cast from slots in the order the superclass
        // constructor takes them, so reordering either side breaks the casts.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.ImageView) bindings[30]
            , (android.view.View) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.Space) bindings[33]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on each bound view once mapBindings has located it.
        this.bottomButton.setTag(null);
        this.captionText1.setTag(null);
        this.captionText2.setTag(null);
        this.captionText3.setTag(null);
        this.centerButton.setTag(null);
        this.contentLayout.setTag(null);
        this.detailText.setTag(null);
        this.emptyText.setTag(null);
        this.infoText1.setTag(null);
        this.infoText2.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.leftButton.setTag(null);
        this.logoImage.setTag(null);
        this.statusView.setTag(null);
        this.retryButton.setTag(null);
        this.rightButton.setTag(null);
        this.searchInput.setTag(null);
        this.searchLayout.setTag(null);
        this.summaryText.setTag(null);
        this.swipeRefresh.setTag(null);
        this.topDivider.setTag(null);
        // Slots 0, 1 and 3 hold the root constraint layout, a divider and a scroll view; their
        // tags are cleared the same way as the superclass views above.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.headerDivider = (android.view.View) bindings[1];
        this.headerDivider.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[3];
        this.scrollView.setTag(null);
        // Stores this binding in the root view's tag, so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        this.viewClickListener = new com.meltalin.link.click.ClickListener(this, 5);
        this.refreshListener = new com.meltalin.link.click.RefreshListener(this, 1);
        this.backClickListener = new com.meltalin.link.click.ClickListener(this, 2);
        this.nextClickListener = new com.meltalin.link.click.ClickListener(this, 6);
        this.endClickListener = new com.meltalin.link.click.ClickListener(this, 3);
        this.cancelClickListener = new com.meltalin.link.click.ClickListener(this, 7);
        this.moreClickListener = new com.meltalin.link.click.ClickListener(this, 4);
        // Sets the full-invalidate bit, so the first pass attaches the listeners and fills every
        // view even before a presenter is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20000 instead of ORing it in. Every section mask in
     * executeBindings contains this bit, so the next pass recomputes every value. The listener
     * attachment runs only on this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including bits left by a change that arrived after the
     * last pass cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the new presenter under local id 1, replacing whatever was watched there. It then
     * sets bit 0x2, which every section mask includes, so every presenter-driven view is redone.
     * The listener section is skipped because it needs 0x20000.
     */
    @Override
    public void setViewModel(@Nullable com.meltalin.link.f.meeting.MeetingPresenter ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(485);
        // Schedules executeBindings rather than running it at once, so several changes made before
        // the pass runs share a single pass.
        super.requestRebind();
    }

    /**
     * Returns true only when a dirty bit was set, which is what asks for a rebind. A local id
     * other than 0 or 1 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.meltalin.link.f.meeting.MeetingPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * A callback with field id 0 sets bit 0x1. Only the 0x20003 sections test that bit, so only
     * the refreshing state of swipeRefresh is redone.
     */
    private boolean onChangeObservable(androidx.databinding.ObservableBoolean ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gives each presenter property id its own bit. Id 0 sets 0x2, the same bit as a new
     * presenter, so the whole screen is redone.
     */
    private boolean onChangeViewModel(com.meltalin.link.f.meeting.MeetingPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 647) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 372) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 338) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 337) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 660) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // An id with no branch sets nothing and returns false, so a property that no view uses
        // causes no pass.
        return false;
    }

    /**
     * Each section is guarded by a mask made of its own property bit plus 0x2 and 0x20000. It
     * reruns when that property changed, the presenter was replaced, or everything was
     * invalidated. Values are first gathered into locals, then written to views in a second phase
     * under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // written then sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every section of this pass uses the same presenter.
        com.meltalin.link.f.meeting.MeetingPresenter viewModel = mViewModel;
        java.lang.String viewModelEndTimeText = null;
        android.graphics.drawable.Drawable retryButtonBackground = null;
        SessionDetailsBinding.ViewModelTextWatcher viewModelTextWatcher = null;
        // These defaults apply when the presenter is null: strings stay null and booleans false.
        // For example, statusView, centerButton, contentLayout, bottomButton and logoImage end up
        // GONE, while scrollView, retryButton and label1 stay VISIBLE.
        int logoImageVisibility = View.VISIBLE;
        boolean viewModelLoadingStateGet = false;
        int meetingStartedVisibility = View.VISIBLE;
        int statusViewVisibility = View.VISIBLE;
        int emptyTextVisibility = View.VISIBLE;
        int contentLayoutVisibility = View.VISIBLE;
        java.lang.String viewModelTimeRangeText = null;
        int centerButtonVisibility = View.VISIBLE;
        boolean viewModelIsSaveEnabled = false;
        int label1Visibility = View.VISIBLE;
        java.lang.String viewModelStartTimeText = null;
        java.lang.String viewModelParticipantNames = null;
        int scrollViewVisibility = View.VISIBLE;
        int headerDividerVisibility = View.VISIBLE;
        int bottomButtonVisibility = View.VISIBLE;
        java.lang.String viewModelStatusMessage = null;
        java.lang.String viewModelProviderNotes = null;
        int notesSavedGoneVisibility = View.VISIBLE;

        // 0x3ffff covers bits 0 through 17, every bit that the methods above can set. A pass with
        // none of them reads nothing from the presenter.
        if ((dirtyFlags & 0x3ffffL) != 0) {


                if ((dirtyFlags & 0x20022L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.endTimeText
                            viewModelEndTimeText = viewModel.getEndTimeText();
                        }
                }

                // statusView follows getLoading, a plain boolean tracked by bit 0x10000. It is not
                // driven by the loadingState observable, which drives swipeRefresh.
                if ((dirtyFlags & 0x30002L) != 0) {
                    boolean viewModelIsStatusVisible = false;

                        if (viewModel != null) {
                            viewModelIsStatusVisible = viewModel.getLoading();
                        }
                    if((dirtyFlags & 0x30002L) != 0) {
                        if(viewModelIsStatusVisible) {
                                {
                                    dirtyFlags |= 0x8000000000L;
                            }
                        }
                        else {
                                {
                                    dirtyFlags |= 0x4000000000L;
                            }
                        }
                    }


                    if (viewModelIsStatusVisible) {
                        statusViewVisibility = android.view.View.VISIBLE;
                    } else {
                        statusViewVisibility = android.view.View.GONE;
                    }
                }

                // contentLayout is shown only when getProviderRole returns true; a null presenter
                // hides it.
                if ((dirtyFlags & 0x20402L) != 0) {
                    boolean viewModelIsProviderRole = false;

                        if (viewModel != null) {
                            // read viewModel.providerRole
                            viewModelIsProviderRole = viewModel.getProviderRole();
                        }
                    if((dirtyFlags & 0x20402L) != 0) {
                        if(viewModelIsProviderRole) {
                                {
                                    dirtyFlags |= 0x800000000L;
                            }
                        }
                        else {
                                {
                                    dirtyFlags |= 0x400000000L;
                            }
                        }
                    }


                    if (viewModelIsProviderRole) {
                        contentLayoutVisibility = android.view.View.VISIBLE;
                    } else {
                        contentLayoutVisibility = android.view.View.GONE;
                    }
                }

                if ((dirtyFlags & 0x20042L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.timeRangeText
                            viewModelTimeRangeText = viewModel.getTimeRangeText();
                        }
                }

                // Runs on bit 0x1 as well as 0x2, because a new presenter may hand out a different
                // ObservableBoolean.
                if ((dirtyFlags & 0x20003L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelLoadingState = null;

                        if (viewModel != null) {
                            // read viewModel.loadingState
                            viewModelLoadingState = viewModel.getLoadingState();
                        }
                    // Re-registers local id 0 on the current observable, or clears it when the
                    // presenter or its observable is null. Later toggles of that observable then
                    // set bit 0x1 through onChangeObservable.
                    updateRegistration(0, viewModelLoadingState);


                    // With no observable, the refreshing value stays false.
                    if (viewModelLoadingState != null) {
                        // read viewModel.loadingState.get()
                        viewModelLoadingStateGet = viewModelLoadingState.get();
                    }
                }

                // centerButton, which carries listener 2 for onHelpClicked, is VISIBLE only while
                // getWithinMeetingWindow returns true.
                if ((dirtyFlags & 0x20202L) != 0) {
                    boolean viewModelIsWithinMeetingWindow = false;

                        if (viewModel != null) {
                            // read viewModel.withinMeetingWindow
                            viewModelIsWithinMeetingWindow = viewModel.getWithinMeetingWindow();
                        }
                    if((dirtyFlags & 0x20202L) != 0) {
                        if(viewModelIsWithinMeetingWindow) {
                                {
                                    dirtyFlags |= 0x80000000000L;
                            }
                        }
                        else {
                                {
                                    dirtyFlags |= 0x40000000000L;
                            }
                        }
                    }


                    if (viewModelIsWithinMeetingWindow) {
                        centerButtonVisibility = android.view.View.VISIBLE;
                    } else {
                        centerButtonVisibility = android.view.View.GONE;
                    }
                }

                // One getSaveEnabled read picks both the retry button's background drawable and
                // its enabled state, so the two always change together. The drawable is loaded
                // through the button's own context.
                if ((dirtyFlags & 0x24002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSaveEnabled
                            viewModelIsSaveEnabled = viewModel.getSaveEnabled();
                        }
                    if((dirtyFlags & 0x24002L) != 0) {
                        if(viewModelIsSaveEnabled) {
                                {
                                    dirtyFlags |= 0x2000000L;
                            }
                                {
                                    dirtyFlags |= 0x20000000000L;
                            }
                        }
                        else {
                                {
                                    dirtyFlags |= 0x1000000L;
                            }
                                {
                                    dirtyFlags |= 0x10000000000L;
                            }
                        }
                    }


                    // read viewModel.isSaveEnabled ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled
                    retryButtonBackground = ((viewModelIsSaveEnabled) ? (AppCompatResources.getDrawable(this.retryButton.getContext(), com.meltalin.l1nk.R.drawable.btn_rounded_primary_color_with_ripple)) : (AppCompatResources.getDrawable(this.retryButton.getContext(), com.meltalin.l1nk.R.drawable.btn_bg_blue_disabled)));
                }

                // logoImage, which carries listener 3 for clearNotesSaved, is shown only once
                // getNotesSubmitted returns true.
                if ((dirtyFlags & 0x20802L) != 0) {
                    boolean viewModelIsNotesSubmitted = false;

                        if (viewModel != null) {
                            // read viewModel.notesSubmitted
                            viewModelIsNotesSubmitted = viewModel.getNotesSubmitted();
                        }
                    if((dirtyFlags & 0x20802L) != 0) {
                        if(viewModelIsNotesSubmitted) {
                                {
                                    dirtyFlags |= 0x20000000L;
                            }
                        }
                        else {
                                {
                                    dirtyFlags |= 0x10000000L;
                            }
                        }
                    }


                    if (viewModelIsNotesSubmitted) {
                        logoImageVisibility = android.view.View.VISIBLE;
                    } else {
                        logoImageVisibility = android.view.View.GONE;
                    }
                }

                if ((dirtyFlags & 0x2000aL) != 0) {
                    java.lang.Boolean viewModelMeetingStarted = null;
                    // safeUnbox turns a null Boolean from getMeetingStarted into false. A missing
                    // value therefore hides the nine meeting views and shows label1.
                    boolean safeUnboxViewModelMeetingStarted = false;

                        if (viewModel != null) {
                            // read viewModel.meetingStarted
                            viewModelMeetingStarted = viewModel.getMeetingStarted();
                        }


                        // read safeUnbox(viewModel.meetingStarted)
                    safeUnboxViewModelMeetingStarted = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMeetingStarted);
                    if((dirtyFlags & 0x2000aL) != 0) {
                        if(safeUnboxViewModelMeetingStarted) {
                                {
                                    dirtyFlags |= 0x80000L;
                            }
                                {
                                    dirtyFlags |= 0x80000000L;
                            }
                        }
                        else {
                                {
                                    dirtyFlags |= 0x40000L;
                            }
                                {
                                    dirtyFlags |= 0x40000000L;
                            }
                        }
                    }


                    if (safeUnboxViewModelMeetingStarted) {
                        meetingStartedVisibility = android.view.View.VISIBLE;
                    } else {
                        meetingStartedVisibility = android.view.View.GONE;
                    }
                    // label1 takes the opposite of the other nine views, so either label1 or the
                    // meeting group is visible, never both.
                    if (safeUnboxViewModelMeetingStarted) {
                        label1Visibility = android.view.View.GONE;
                    } else {
                        label1Visibility = android.view.View.VISIBLE;
                    }
                }

                if ((dirtyFlags & 0x20012L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.startTimeText
                            viewModelStartTimeText = viewModel.getStartTimeText();
                        }
                }

                if ((dirtyFlags & 0x20082L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.participantNames
                            viewModelParticipantNames = viewModel.getParticipantNames();
                        }
                }

                if ((dirtyFlags & 0x20006L) != 0) {
                    java.lang.Boolean viewModelButtonsEnabled = null;
                    // A null from getButtonsEnabled counts as false, which shows scrollView and
                    // hides headerDivider; true swaps the two.
                    boolean safeUnboxViewModelButtonsEnabled = false;

                        if (viewModel != null) {
                            // read viewModel.buttonsEnabled
                            viewModelButtonsEnabled = viewModel.getButtonsEnabled();
                        }


                        // read safeUnbox(viewModel.buttonsEnabled)
                    safeUnboxViewModelButtonsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonsEnabled);
                    if((dirtyFlags & 0x20006L) != 0) {
                        if(safeUnboxViewModelButtonsEnabled) {
                                {
                                    dirtyFlags |= 0x800000L;
                            }
                                {
                                    dirtyFlags |= 0x200000000L;
                            }
                        }
                        else {
                                {
                                    dirtyFlags |= 0x400000L;
                            }
                                {
                                    dirtyFlags |= 0x100000000L;
                            }
                        }
                    }

                    if (safeUnboxViewModelButtonsEnabled) {
                        scrollViewVisibility = android.view.View.GONE;
                    } else {
                        scrollViewVisibility = android.view.View.VISIBLE;
                    }
                    if (safeUnboxViewModelButtonsEnabled) {
                        headerDividerVisibility = android.view.View.VISIBLE;
                    } else {
                        headerDividerVisibility = android.view.View.GONE;
                    }
                }

                // bottomButton, which carries listener 5 for onFeedbackClicked, appears only while
                // getSessionActive returns true.
                if ((dirtyFlags & 0x28002L) != 0) {
                    boolean viewModelIsSessionActive = false;

                        if (viewModel != null) {
                            // read viewModel.sessionActive
                            viewModelIsSessionActive = viewModel.getSessionActive();
                        }
                    if((dirtyFlags & 0x28002L) != 0) {
                        if(viewModelIsSessionActive) {
                                {
                                    dirtyFlags |= 0x2000000000L;
                            }
                        }
                        else {
                                {
                                    dirtyFlags |= 0x1000000000L;
                            }
                        }
                    }


                    if (viewModelIsSessionActive) {
                        bottomButtonVisibility = android.view.View.VISIBLE;
                    } else {
                        bottomButtonVisibility = android.view.View.GONE;
                    }
                }

                if ((dirtyFlags & 0x20102L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.statusMessage
                            viewModelStatusMessage = viewModel.getStatusMessage();
                        }
                }

                // getProviderNotes feeds both the editable input and emptyText, so the two show
                // the same text.
                if ((dirtyFlags & 0x22002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.providerNotes
                            viewModelProviderNotes = viewModel.getProviderNotes();
                        }
                }

                // getNotesSaved switches between two layouts. True shows emptyText and hides
                // retryButton and searchLayout; false does the reverse.
                if ((dirtyFlags & 0x21002L) != 0) {
                    boolean viewModelIsNotesSaved = false;

                        if (viewModel != null) {
                            // read viewModel.notesSaved
                            viewModelIsNotesSaved = viewModel.getNotesSaved();
                        }
                    if((dirtyFlags & 0x21002L) != 0) {
                        if(viewModelIsNotesSaved) {
                                {
                                    dirtyFlags |= 0x200000L;
                            }
                                {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
                        else {
                                {
                                    dirtyFlags |= 0x100000L;
                            }
                                {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }
                    }


                    if (viewModelIsNotesSaved) {
                        emptyTextVisibility = android.view.View.VISIBLE;
                    } else {
                        emptyTextVisibility = android.view.View.GONE;
                    }
                    if (viewModelIsNotesSaved) {
                        notesSavedGoneVisibility = android.view.View.GONE;
                    } else {
                        notesSavedGoneVisibility = android.view.View.VISIBLE;
                    }
                }

                // Only bits 0x2 and 0x20000 reach the watcher setup, so a change to a single
                // property leaves the installed watcher as it is.
                if ((dirtyFlags & 0x20002L) != 0) {

                        if (viewModel != null) {
                            // the text watcher forwards changes to the current view model
                            if (mCallback == null) {
                                mCallback = new SessionDetailsBinding.ViewModelTextWatcher();
                            }
                            // Points the shared watcher at this pass's presenter. With a null
                            // presenter the local stays null, and the input ends up with no
                            // after-text callback.
                            viewModelTextWatcher = mCallback.withViewModel(viewModel);
                        }
                }
        }

        // Listeners are attached only on a full invalidate because the listener objects never
        // change; setViewModel alone does not attach them again.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.leftButton.setOnClickListener(this.nextClickListener);
            this.centerButton.setOnClickListener(this.backClickListener);
            this.rightButton.setOnClickListener(this.cancelClickListener);
            this.bottomButton.setOnClickListener(this.viewClickListener);
            this.logoImage.setOnClickListener(this.endClickListener);
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
            this.retryButton.setOnClickListener(this.moreClickListener);
        }
        if ((dirtyFlags & 0x20202L) != 0) {

            this.centerButton.setVisibility(centerButtonVisibility);
        }
        if ((dirtyFlags & 0x28002L) != 0) {

            this.bottomButton.setVisibility(bottomButtonVisibility);
        }
        // One flag gives nine views the same visibility and gives label1 its opposite.
        if ((dirtyFlags & 0x2000aL) != 0) {

            this.topDivider.setVisibility(meetingStartedVisibility);
            this.captionText1.setVisibility(meetingStartedVisibility);
            this.captionText2.setVisibility(meetingStartedVisibility);
            this.captionText3.setVisibility(meetingStartedVisibility);
            this.infoText1.setVisibility(meetingStartedVisibility);
            this.infoText2.setVisibility(meetingStartedVisibility);
            this.label1.setVisibility(label1Visibility);
            this.label2.setVisibility(meetingStartedVisibility);
            this.summaryText.setVisibility(meetingStartedVisibility);
            this.detailText.setVisibility(meetingStartedVisibility);
        }
        if ((dirtyFlags & 0x20802L) != 0) {

            this.logoImage.setVisibility(logoImageVisibility);
        }
        // TextViewBindingAdapter.setText skips the write when the text already matches. An
        // unchanged note therefore does not fire the watcher again and loop back into
        // onNotesChanged.
        if ((dirtyFlags & 0x22002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelProviderNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelProviderNotes);
        }
        if ((dirtyFlags & 0x20002L) != 0) {

            // Passes only the after-text callback; the before-change, on-change and
            // attribute-change slots stay null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, viewModelTextWatcher, null);
        }
        if ((dirtyFlags & 0x20003L) != 0) {

            // Follows the current value of the loadingState observable, not getLoading.
            this.swipeRefresh.setRefreshing(viewModelLoadingStateGet);
        }
        if ((dirtyFlags & 0x20006L) != 0) {

            this.headerDivider.setVisibility(headerDividerVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x20402L) != 0) {

            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x21002L) != 0) {

            this.emptyText.setVisibility(emptyTextVisibility);
            this.retryButton.setVisibility(notesSavedGoneVisibility);
            this.searchLayout.setVisibility(notesSavedGoneVisibility);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            this.statusView.setVisibility(statusViewVisibility);
        }
        // Background and enabled state both come from the same getSaveEnabled read made above.
        if ((dirtyFlags & 0x24002L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.retryButton, retryButtonBackground);
            this.retryButton.setEnabled(viewModelIsSaveEnabled);
        }
        if ((dirtyFlags & 0x20042L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText3, viewModelTimeRangeText);
        }
        if ((dirtyFlags & 0x20022L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText2, viewModelEndTimeText);
        }
        if ((dirtyFlags & 0x20102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, viewModelStatusMessage);
        }
        if ((dirtyFlags & 0x20082L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, viewModelParticipantNames);
        }
        if ((dirtyFlags & 0x20012L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelStartTimeText);
        }
    }

    /**
     * Reads mViewModel at click time, so a click reaches whichever presenter is current and is
     * dropped while none is set.
     */
    @Override
    public final void notifyClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.meltalin.link.f.meeting.MeetingPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull5 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull6 = false;


        // Each case is the number one listener was built with. A number with no case leaves the
        // switch without a call.
        switch(sourceId) {
            // Case 5 comes from bottomButton's listener.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull6 = viewModel != null;
                // viewModel != null
                if (viewModelJavaLangObjectNull6) {


                    viewModel.onFeedbackClicked();
                }
                break;
            }
            // Case 2 comes from centerButton's listener.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull5 = viewModel != null;
                // viewModel != null
                if (viewModelJavaLangObjectNull5) {


                    viewModel.onHelpClicked();
                }
                break;
            }
            // Case 6 comes from leftButton's listener.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull4 = viewModel != null;
                // viewModel != null
                if (viewModelJavaLangObjectNull4) {


                    viewModel.onBackClicked();
                }
                break;
            }
            // Case 3 comes from logoImage's listener.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull3 = viewModel != null;
                // viewModel != null
                if (viewModelJavaLangObjectNull3) {

                    viewModel.clearNotesSaved();
                }
                break;
            }
            // Case 7 comes from rightButton's listener.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = viewModel != null;
                // viewModel != null
                if (viewModelJavaLangObjectNull2) {


                    viewModel.onCloseClicked();
                }
                break;
            }
            // Case 4 comes from retryButton's listener, which is enabled only while getSaveEnabled
            // is true.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = viewModel != null;
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onSaveNotesClicked();
                }
                break;
            }
        }
    }
    /**
     * Only one refresh listener exists, so sourceId is not checked. A swipe while no presenter is
     * set makes no call.
     */
    @Override
    public final void notifyRefresh(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.meltalin.link.f.meeting.MeetingPresenter viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onRefresh();
        }
    }

    /**
     * Adapts the after-text callback of the notes input to the presenter, holding one presenter at
     * a time.
     */
    public static class ViewModelTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.meltalin.link.f.meeting.MeetingPresenter viewModel;

        /**
         * Returns itself for a non-null presenter and null otherwise, so the caller installs no
         * watcher when there is no presenter.
         */
        public SessionDetailsBinding.ViewModelTextWatcher withViewModel(com.meltalin.link.f.meeting.MeetingPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        /**
         * Passes the live Editable on each change to the presenter that withViewModel last stored.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            this.viewModel.onNotesChanged(editable);
        }
    }
}
