/*
 * Binds a TeleMedicineSessionDetailViewModel to a session-detail screen: two recycler views
 * receive the participant and recording adapters, four texts show dates, times and participants,
 * and groups of views are shown or hidden by five boolean properties. Two views forward taps to
 * the model. setViewModel and property changes only OR bits into mDirtyFlags, one for the model
 * and one per property; executeBindings takes and clears the flags and reruns a getter and updates
 * its views only when its own bit, the model bit or the full-invalidate bit 0x400 is set. The
 * constructor ends with invalidateAll, so the first pass fills everything.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltalin.l1nk.R;
import com.meltalin.link.view.telemedicinesessiondetails.ParticipantListAdapter;
import com.meltalin.link.view.telemedicinesessiondetails.RecordingListAdapter;

public class PhysicianTelemedicinSessionLayoutBindingImpl extends PhysicianTelemedicinSessionLayoutBinding  implements com.meltalin.link.click.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed in slots 17 to 21 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_participant, 17);
        sViewsWithIds.put(R.id.tv_recording, 18);
        sViewsWithIds.put(R.id.tv_duration_label, 19);
        sViewsWithIds.put(R.id.tv_time_label, 20);
        sViewsWithIds.put(R.id.tv_participant_label, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout timeLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout durationLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener joinClickCallback;
    @Nullable
    private final android.view.View.OnClickListener leaveClickCallback;

    public PhysicianTelemedicinSessionLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills twenty-two slots, 0 to 21: slot 0 is the root, 1 and 11 are the time
        // and duration layouts, and the other nineteen go to the base class in the order below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PhysicianTelemedicinSessionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched local fields; only the view model, registered as field 0
        // in setViewModel, is observed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each setTag(null) clears the tag the layout used to mark the view for mapping.
        this.rootLayout.setTag(null);
        this.timeLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.timeLayout.setTag(null);
        this.durationLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.durationLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.recyclerView3.setTag(null);
        this.tvName.setTag(null);
        this.textView3.setTag(null);
        this.tvDate.setTag(null);
        this.textView2.setTag(null);
        this.tvBookingTime.setTag(null);
        this.tvTotal.setTag(null);
        this.textView5.setTag(null);
        this.textView4.setTag(null);
        this.phyAddress.setTag(null);
        this.textView7.setTag(null);
        this.dividerView.setTag(null);
        this.dividerView2.setTag(null);
        setRootTag(root);
        // listeners
        joinClickCallback = new com.meltalin.link.click.ClickListener(this, 1);
        leaveClickCallback = new com.meltalin.link.click.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 alone is enough for a full pass because every section mask, and 0x7ff,
                // includes it; it is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits set by a property change that no pass has
            // consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel ViewModel) {
        // Registering as local field 0 is what routes the model's property changes into
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(676);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel ViewModel, int fieldId) {
        // Property ids map to bits as 487 to 0x2, 516 to 0x4, 513 to 0x8, 588 to 0x10, 693 to
        // 0x20, 683 to 0x40, 180 to 0x80, 179 to 0x100 and 312 to 0x200; id 0 sets the model bit
        // 0x1, and an unknown id sets nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 487) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 516) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 513) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 588) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 693) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 683) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that lands during this pass
        // sets a fresh bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local; with a null model every boolean stays false and
        // every text and adapter stays null.
        com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel viewModel = this.mViewModel;
        java.lang.String viewModelEndTimeText = null;
        boolean viewModelSlotsVisible = false;
        int viewModelSlotsVisibleViewVISIBLEViewGONE = View.VISIBLE;
        boolean viewModelMeetingAvailable = false;
        int viewModelMeetingAvailableViewVISIBLEViewGONE = View.VISIBLE;
        boolean viewModelLoading = false;
        int viewModelLoadingViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String viewModelDisplayDateTime = null;
        ParticipantListAdapter viewModelParticipantListAdapter = null;
        RecordingListAdapter viewModelRecordingListAdapter = null;
        java.lang.String viewModelDateRange = null;
        boolean viewModelJoinEnabled = false;
        int viewModelJoinEnabledViewGONEViewVISIBLE = View.VISIBLE;
        int viewModelJoinEnabledViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String viewModelParticipants = null;
        boolean viewModelRecordingEnabled = false;
        int viewModelRecordingEnabledViewVISIBLEViewGONE = View.VISIBLE;

        // 0x7ff covers bits 0 to 10, every bit that onChangeViewModel, setViewModel or
        // invalidateAll can set.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // 0x501 combines the model bit, the bit set by id 179 and 0x400.
                if ((dirtyFlags & 0x501L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.endTimeText
                            viewModelEndTimeText = viewModel.getEndTimeText();
                        }
                }

                // Example: a change with id 516 sets 0x4; 0x4 & 0x405 is non-zero, so slotsVisible
                // is reread and tvName and textView3 become VISIBLE or GONE, while 0x4 & 0x401 is
                // zero and the adapters are left alone.
                if ((dirtyFlags & 0x405L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.slotsVisible
                            viewModelSlotsVisible = viewModel.isSlotsVisible();
                        }
                    if((dirtyFlags & 0x405L) != 0) {
                        if(viewModelSlotsVisible) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read viewModel.slotsVisible ? View.VISIBLE : View.GONE
                        viewModelSlotsVisibleViewVISIBLEViewGONE = viewModelSlotsVisible ? View.VISIBLE : View.GONE;
                }

                // 0x409 pairs with id 513; meetingAvailable shows or hides phyAddress, textView7
                // and dividerView together.
                if ((dirtyFlags & 0x409L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.meetingAvailable
                            viewModelMeetingAvailable = viewModel.isMeetingAvailable();
                        }
                    if((dirtyFlags & 0x409L) != 0) {
                        if(viewModelMeetingAvailable) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                        // read viewModel.meetingAvailable ? View.VISIBLE : View.GONE
                        viewModelMeetingAvailableViewVISIBLEViewGONE = viewModelMeetingAvailable ? View.VISIBLE : View.GONE;
                }

                // 0x481 pairs with id 180; loading true shows textView2 and tvBookingTime, false
                // hides both.
                if ((dirtyFlags & 0x481L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.isLoading();
                        }
                    if((dirtyFlags & 0x481L) != 0) {
                        if(viewModelLoading) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModel.loading ? View.VISIBLE : View.GONE
                        viewModelLoadingViewVISIBLEViewGONE = viewModelLoading ? View.VISIBLE : View.GONE;
                }

                // 0x441 pairs with id 683; displayDateTime goes into textView4.
                if ((dirtyFlags & 0x441L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.displayDateTime
                            viewModelDisplayDateTime = viewModel.getDisplayDateTime();
                        }
                }

                // The adapters come from refreshSessionsView and refreshRecordingsView, which run
                // only when the model is replaced or fully invalidated, since no property id maps
                // to this section.
                if ((dirtyFlags & 0x401L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.refreshSessionsView()
                            viewModelParticipantListAdapter = viewModel.refreshSessionsView();
                            // read viewModel.refreshRecordingsView()
                            viewModelRecordingListAdapter = viewModel.refreshRecordingsView();
                        }
                }

                // 0x421 pairs with id 693; dateRange goes into tvDate.
                if ((dirtyFlags & 0x421L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.dateRange
                            viewModelDateRange = viewModel.getDateRange();
                        }
                }

                // joinEnabled drives two opposite visibilities: true shows timeLayout and hides
                // durationLayout, false does the reverse, and a null model gives the false case.
                if ((dirtyFlags & 0x403L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.joinEnabled
                            viewModelJoinEnabled = viewModel.isJoinEnabled();
                        }
                    if((dirtyFlags & 0x403L) != 0) {
                        if(viewModelJoinEnabled) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read viewModel.joinEnabled ? View.GONE : View.VISIBLE
                        viewModelJoinEnabledViewGONEViewVISIBLE = viewModelJoinEnabled ? View.GONE : View.VISIBLE;
                        // read viewModel.joinEnabled ? View.VISIBLE : View.GONE
                        viewModelJoinEnabledViewVISIBLEViewGONE = viewModelJoinEnabled ? View.VISIBLE : View.GONE;
                }

                // 0x601 pairs with id 312; participants goes into tvTotal.
                if ((dirtyFlags & 0x601L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.participants
                            viewModelParticipants = viewModel.getParticipants();
                        }
                }

                // Example: id 588 sets 0x10, which among the section masks only 0x411 contains, so
                // only the recording list, textView5 and dividerView2 change visibility.
                if ((dirtyFlags & 0x411L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.recordingEnabled
                            viewModelRecordingEnabled = viewModel.isRecordingEnabled();
                        }
                    if((dirtyFlags & 0x411L) != 0) {
                        if(viewModelRecordingEnabled) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read viewModel.recordingEnabled ? View.VISIBLE : View.GONE
                        viewModelRecordingEnabledViewVISIBLEViewGONE = viewModelRecordingEnabled ? View.VISIBLE : View.GONE;
                }
        }
        // Views are written after all reads, each guarded by the same mask as its read, so a value
        // computed above is applied only to views whose bit is set.
        if ((dirtyFlags & 0x403L) != 0) {

            this.timeLayout.setVisibility(viewModelJoinEnabledViewVISIBLEViewGONE);
            this.durationLayout.setVisibility(viewModelJoinEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Both adapters are set together, and a null model sets both to null.
            this.recyclerView.setAdapter(viewModelParticipantListAdapter);
            this.recyclerView3.setAdapter(viewModelRecordingListAdapter);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            this.recyclerView3.setVisibility(viewModelRecordingEnabledViewVISIBLEViewGONE);
            this.textView5.setVisibility(viewModelRecordingEnabledViewVISIBLEViewGONE);
            this.dividerView2.setVisibility(viewModelRecordingEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            this.tvName.setVisibility(viewModelSlotsVisibleViewVISIBLEViewGONE);
            this.textView3.setVisibility(viewModelSlotsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // The listeners are attached only on a full invalidation; they read mViewModel at
            // click time, so replacing the model needs no re-attach.
            this.textView3.setOnClickListener(joinClickCallback);
            this.phyAddress.setOnClickListener(leaveClickCallback);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDateRange);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // textView2 is written by two sections: its visibility follows loading (0x481) and its
            // text follows endTimeText (0x501), so either can change without touching the other.
            this.textView2.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.tvBookingTime.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelEndTimeText);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelParticipants);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelDisplayDateTime);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // meetingAvailable also controls phyAddress, the view carrying source id 2, so when it
            // is false that click target is hidden.
            this.phyAddress.setVisibility(viewModelMeetingAvailableViewVISIBLEViewGONE);
            this.textView7.setVisibility(viewModelMeetingAvailableViewVISIBLEViewGONE);
            this.dividerView.setVisibility(viewModelMeetingAvailableViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void notifyClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read into a local before the null check; id 1 calls notifyFileRequested, id
        // 2 onViewRecordingsClick, and a null model or any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.notifyFileRequested();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onViewRecordingsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
