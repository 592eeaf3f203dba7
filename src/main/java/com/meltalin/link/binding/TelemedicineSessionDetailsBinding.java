/*
 * Binds a session-detail screen to a TeleMedicineSessionDetailViewModel, covering texts, a
 * participant list adapter, visibility flags and two click targets. Each model property id raises
 * its own bit in mDirtyFlags, and setModel raises bit 0x1. executeBindings then snapshots and
 * clears the bits, reads only the getters whose masks include a raised bit, and writes only the
 * matching views. Every mask also contains the invalidation bit 0x400, so invalidateAll refreshes
 * everything. Clicks are routed through notifyClick by callback id and read the current model when
 * they fire.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

/**
 * Implementing ClickCallback lets both click listeners call back into notifyClick with their own
 * numeric ids.
 */
public class TelemedicineSessionDetailsBinding extends ReportDetailBinding implements com.meltalin.link.click.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four views are located by id and fill slots 18 to 21 of the 22-slot array; slot 0 is the
        // root scroll view, and the views in slots 1 to 17 are handed to the superclass below.
        sViewsWithIds.put(R.id.view_divider_3, 18);
        sViewsWithIds.put(R.id.ll_chat_details, 19);
        sViewsWithIds.put(R.id.tv_chat_details, 20);
        sViewsWithIds.put(R.id.view_divider_5, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public TelemedicineSessionDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into 22 slots, then delegates to the private constructor,
        // which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private TelemedicineSessionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by setModel under index 0; the views follow the superclass's
        // parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Tags are cleared on exactly the views that executeBindings later writes, which is every
        // field from listView through divider6.
        this.listView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        this.noteText.setTag(null);
        this.typeText.setTag(null);
        this.codeText.setTag(null);
        this.priceText.setTag(null);
        this.divider3.setTag(null);
        this.countText.setTag(null);
        this.divider2.setTag(null);
        this.divider4.setTag(null);
        this.divider5.setTag(null);
        this.divider6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.meltalin.link.click.ClickListener(this, 2);
        mCallback2 = new com.meltalin.link.click.ClickListener(this, 1);
        // Raises the invalidation bit, so the first pass attaches both listeners and fills every
        // view before a model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 10 is needed, because every mask tested in executeBindings, from 0x400
                // through 0x7ff, contains 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock the writers use, so a bit raised concurrently is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the change listener to the new model, raises 0x1 and asks for a rebind. Every
     * model-reading mask includes 0x1, so a new model refreshes every text, every visibility and
     * the adapter.
     */
    public void setModel(@Nullable com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the model property changed.
        notifyPropertyChanged(com.meltalin.l1nk.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id raises exactly one bit, from 0x2 to 0x200, as paired in the mapping comment
     * at the end of the class. An unlisted id returns false, so that change schedules no rebind.
     */
    private boolean onChangeViewModel(com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel ViewModel, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 557) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 308) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 281) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 513) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 588) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 516) {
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
        boolean viewModelHasTeleMedicine = false;
        int viewModelHasTeleMedicineViewVISIBLEViewGONE = View.VISIBLE;
        boolean viewModelHasCompanion = false;
        int viewModelHasCompanionViewVISIBLEViewGONE = View.VISIBLE;
        boolean viewModelIsLoading = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = View.VISIBLE;
        com.meltalin.link.view.telemedicinesessiondetails.ParticipantListAdapter viewModelListAdapter = null;
        java.lang.String viewModelParticipants = null;
        boolean viewModelIsSessionAppointmentDate = false;
        int viewModelIsSessionAppointmentDateViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String viewModelSessionAppointmentDateStr = null;
        boolean viewModelEnableRecordButton = false;
        int viewModelEnableRecordButtonViewVISIBLEViewGONE = View.VISIBLE;
        boolean viewModelEnableViewDetails = false;
        int viewModelEnableViewDetailsViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String viewModelProgramType = null;


        // Taking and clearing the flags in one locked step keeps bits raised during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once after the snapshot, so every getter in this pass reads the same
        // model.
        com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel viewModel = mModel;
        // 0x7ff covers bits 0 to 10, which are all model bits plus invalidation. The bits from
        // 0x800 upward are set on the local copy only, after this test.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is model (0x1), isSlotsVisible (0x200) and invalidation (0x400).
            if ((dirtyFlags & 0x601L) != 0) {

                // With a null model each boolean stays false, so every visibility below turns GONE
                // and every text and the adapter become null.
                if (viewModel != null) {
                    // read viewModel.isSlotsVisible()
                    viewModelHasTeleMedicine = viewModel.isSlotsVisible();
                }
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelHasTeleMedicine) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isSlotsVisible() ? View.VISIBLE : View.GONE
                    viewModelHasTeleMedicineViewVISIBLEViewGONE = ((viewModelHasTeleMedicine) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x481 is model, isMeetingAvailable (0x80) and invalidation.
            if ((dirtyFlags & 0x481L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMeetingAvailable()
                    viewModelHasCompanion = viewModel.isMeetingAvailable();
                }
                if((dirtyFlags & 0x481L) != 0) {
                    if(viewModelHasCompanion) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.isMeetingAvailable() ? View.VISIBLE : View.GONE
                    viewModelHasCompanionViewVISIBLEViewGONE = ((viewModelHasCompanion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x409 is model, isLoading (0x8) and invalidation.
            if ((dirtyFlags & 0x409L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                if((dirtyFlags & 0x409L) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isLoading() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x401 is model and invalidation only: no property bit reaches this branch, so
            // refreshSessionsView runs only when a model is set or everything is invalidated.
            if ((dirtyFlags & 0x401L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshSessionsView()
                    viewModelListAdapter = viewModel.refreshSessionsView();
                }
            }
            // 0x405 is model, participants (0x4) and invalidation.
            if ((dirtyFlags & 0x405L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getParticipants()
                    viewModelParticipants = viewModel.getParticipants();
                }
            }
            // 0x403 is model, isInPersonVisit (0x2) and invalidation.
            if ((dirtyFlags & 0x403L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isInPersonVisit()
                    viewModelIsSessionAppointmentDate = viewModel.isInPersonVisit();
                }
                if((dirtyFlags & 0x403L) != 0) {
                    if(viewModelIsSessionAppointmentDate) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.isInPersonVisit() ? View.VISIBLE : View.GONE
                    viewModelIsSessionAppointmentDateViewVISIBLEViewGONE = ((viewModelIsSessionAppointmentDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x441 is model, meetingId (0x40) and invalidation.
            if ((dirtyFlags & 0x441L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMeetingId()
                    viewModelSessionAppointmentDateStr = viewModel.getMeetingId();
                }
            }
            // 0x501 is model, isRecordingEnabled (0x100) and invalidation.
            if ((dirtyFlags & 0x501L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRecordingEnabled()
                    viewModelEnableRecordButton = viewModel.isRecordingEnabled();
                }
                if((dirtyFlags & 0x501L) != 0) {
                    if(viewModelEnableRecordButton) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.isRecordingEnabled() ? View.VISIBLE : View.GONE
                    viewModelEnableRecordButtonViewVISIBLEViewGONE = ((viewModelEnableRecordButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x411 is model, isChatHistoryEnabled (0x10) and invalidation.
            if ((dirtyFlags & 0x411L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isChatHistoryEnabled()
                    viewModelEnableViewDetails = viewModel.isChatHistoryEnabled();
                }
                if((dirtyFlags & 0x411L) != 0) {
                    if(viewModelEnableViewDetails) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.isChatHistoryEnabled() ? View.VISIBLE : View.GONE
                    viewModelEnableViewDetailsViewVISIBLEViewGONE = ((viewModelEnableViewDetails) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x421 is model, providerName (0x20) and invalidation.
            if ((dirtyFlags & 0x421L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getProviderName()
                    viewModelProgramType = viewModel.getProviderName();
                }
            }
        }
        // titleText's visibility follows isChatHistoryEnabled, while its text follows
        // meetingId under a separate mask.
        if ((dirtyFlags & 0x411L) != 0) {

            // These five views share one visibility, so the chat-history section shows or hides as
            // a block.
            this.listView.setVisibility(viewModelEnableViewDetailsViewVISIBLEViewGONE);
            this.titleText.setVisibility(viewModelEnableViewDetailsViewVISIBLEViewGONE);
            this.subtitleText.setVisibility(viewModelEnableViewDetailsViewVISIBLEViewGONE);
            this.amountText.setVisibility(viewModelEnableViewDetailsViewVISIBLEViewGONE);
            this.divider4.setVisibility(viewModelEnableViewDetailsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Replaces the list's adapter with whatever refreshSessionsView returned; with no
            // model that is null.
            this.listView.setAdapter(viewModelListAdapter);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSessionAppointmentDateStr);
        }
        // dateText's visibility follows isInPersonVisit, while its text comes from
        // participants.
        if ((dirtyFlags & 0x403L) != 0) {

            this.dateText.setVisibility(viewModelIsSessionAppointmentDateViewVISIBLEViewGONE);
            this.timeText.setVisibility(viewModelIsSessionAppointmentDateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelParticipants);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.statusText.setVisibility(viewModelEnableRecordButtonViewVISIBLEViewGONE);
            this.noteText.setVisibility(viewModelEnableRecordButtonViewVISIBLEViewGONE);
            this.divider6.setVisibility(viewModelEnableRecordButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // typeText shows the provider name under the 0x421 mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, viewModelProgramType);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // codeText carries the file-request click, while its visibility, like countText's,
            // follows isSlotsVisible.
            this.codeText.setVisibility(viewModelHasTeleMedicineViewVISIBLEViewGONE);
            this.countText.setVisibility(viewModelHasTeleMedicineViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Listeners are attached only on invalidation; a later setModel needs no reattach
            // because notifyClick reads mModel when the click occurs.
            this.codeText.setOnClickListener(mCallback1);
            this.priceText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // priceText carries the recordings click, but its visibility follows isMeetingAvailable.
            this.priceText.setVisibility(viewModelHasCompanionViewVISIBLEViewGONE);
            this.divider3.setVisibility(viewModelHasCompanionViewVISIBLEViewGONE);
            this.divider5.setVisibility(viewModelHasCompanionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // divider2 is visible only while isLoading() is true.
            this.divider2.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void notifyClick(int callbackArg_0, android.view.View callbackArg_1) {

        // localize variables for thread safety
        // model
        com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The callback id picks the handler, and each case drops the click when no model is set;
        // an unknown id does nothing.
        switch(callbackArg_0) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Reached from codeText's listener (id 2).
                    model.notifyFileRequested();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Reached from priceText's listener (id 1).
                    model.onViewRecordingsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Current model; setModel writes it, and executeBindings and notifyClick read it outside the
     * lock.
     */
    private com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel mModel;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.isInPersonVisit
        flag 2 (0x4L): model.participants
        flag 3 (0x8L): model.isLoading
        flag 4 (0x10L): model.isChatHistoryEnabled
        flag 5 (0x20L): model.providerName
        flag 6 (0x40L): model.meetingId
        flag 7 (0x80L): model.isMeetingAvailable
        flag 8 (0x100L): model.isRecordingEnabled
        flag 9 (0x200L): model.isSlotsVisible
        flag 10 (0x400L): android.databinding.doNotUseInEquals
        flag 11 (0x800L): model.isLoading() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): model.isLoading() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): model.isSlotsVisible() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): model.isSlotsVisible() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): model.isChatHistoryEnabled() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): model.isChatHistoryEnabled() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): model.isRecordingEnabled() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): model.isRecordingEnabled() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): model.isMeetingAvailable() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): model.isMeetingAvailable() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): model.isInPersonVisit() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): model.isInPersonVisit() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
