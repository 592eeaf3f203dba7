/*
 * Drives the controls layer of a video meeting screen from a ZoomMeetingPresenter. The host name
 * fills one text view, getMeetingStarted shows or hides the controls layout, getAudioOn shows or
 * hides the participant layout, and two buttons end the conference or turn audio off. Most of the
 * 26 views are only located by id and handed to the base class without any binding. Presenter and
 * property changes set bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * the bits and updates only the views whose mask they hit. The two click listeners are attached
 * only on a full rebind and read the current presenter on each tap.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MeetingControlsBinding extends VideoCallScreenBinding implements com.meltalin.link.click.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 20 views found by id take slots 6 to 25; slots 0 to 5 hold the root,
        // mParticipantLayout at 3 and the four base-class views this binding updates, all placed
        // by mapBindings from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meltalin.l1nk.R.id.mobileRtc, 6);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.mobileRtc1, 7);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_waiting, 8);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.image_waiting_participant, 9);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_waiting_participant, 10);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_video_call_timer, 11);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_more, 12);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_control_buttons, 13);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_mute, 14);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.btnMute, 15);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_camera, 16);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.btnCamera, 17);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_end_call, 18);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.btnCallEnd, 19);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_video_call, 20);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.btnVideoCall, 21);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_participant, 22);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.btnParticipant, 23);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_header, 24);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_end_call_message, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout mParticipantLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener endCallClickListener;
    @Nullable
    private final android.view.View.OnClickListener muteClickListener;

    public MeetingControlsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots, index 0 to 25, the highest being the end-call message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MeetingControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, declares the single observable slot that setModel registers the
        // presenter in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (us.zoom.sdk.MobileRTCVideoView) bindings[6]
            , (us.zoom.sdk.MobileRTCVideoView) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.endCallButton.setTag(null);
        this.muteButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // mParticipantLayout is kept here because slot 3, like the root at slot 0, is not passed
        // to the base class.
        this.mParticipantLayout = (android.widget.RelativeLayout) bindings[3];
        this.mParticipantLayout.setTag(null);
        this.controlsLayout.setTag(null);
        this.hostNameText.setTag(null);
        setRootTag(root);
        // listeners
        endCallClickListener = new com.meltalin.link.click.ClickListener(this, 2);
        // Source ids tie each listener to a branch of notifyClick: 2 calls endConference, 1 calls
        // turnAudioOff.
        muteClickListener = new com.meltalin.link.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks 0x19, 0x13 and 0x15 and is the only bit that attaches
                // the listeners, so it alone redoes everything.
                mDirtyFlags = 0x10L;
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
    public void setModel(@Nullable com.meltalin.link.booking.ZoomMeetingPresenter Model) {
        // Moves the listener registration in slot 0 to the new presenter so its property changes
        // arrive in onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // 0x1 is in all three masks, so a new presenter, or null, refreshes both visibilities
            // and the host name; the listeners are not reattached, and need not be, since they
            // read model on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(737);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.meltalin.link.booking.ZoomMeetingPresenter) object, fieldId);
        }
        return false;
    }
    // fieldId is the id of the changed bindable property, 0 meaning all of them
    private boolean onChangeViewModel(com.meltalin.link.booking.ZoomMeetingPresenter ViewModel, int fieldId) {
        // Any id other than 0, 607, 542 and 529 returns false, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 607) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 542) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 529) {
            // For example, property 529 sets 0x8, which is only in 0x19, so the next pass rereads
            // getAudioOn and redoes mParticipantLayout alone.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock the change callbacks use means a change arriving
            // mid-pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        // These VISIBLE defaults never reach a view: each is assigned under the same mask that
        // guards its setVisibility call.
        int viewModelMutedViewVISIBLEViewGONE = View.VISIBLE;
        int viewModelMeetingStartedViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String viewModelHostName = null;
        com.meltalin.link.booking.ZoomMeetingPresenter viewModel = model;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = presenter 0x1 | property 529 0x8 | full rebind 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                boolean viewModelMuted = false;
                // With no presenter the value stays false, so mParticipantLayout is hidden; it
                // shows only when getAudioOn returns true.
                if (viewModel != null) {
                    // read viewModel.muted
                    viewModelMuted = viewModel.getAudioOn();
                }
                if(viewModelMuted) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read viewModel.muted ? View.VISIBLE : View.GONE
                viewModelMutedViewVISIBLEViewGONE = ((viewModelMuted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x13 = presenter 0x1 | property 607 0x2 | full rebind 0x10; a null presenter or a
            // meeting not started hides the controls layout.
            if ((dirtyFlags & 0x13L) != 0) {
                boolean viewModelMeetingStarted = false;
                if (viewModel != null) {
                    // read viewModel.meetingStarted
                    viewModelMeetingStarted = viewModel.getMeetingStarted();
                }
                if(viewModelMeetingStarted) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // read viewModel.meetingStarted ? View.VISIBLE : View.GONE
                viewModelMeetingStartedViewVISIBLEViewGONE = ((viewModelMeetingStarted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x15 = presenter 0x1 | property 542 0x4 | full rebind 0x10; with no presenter the
            // host name stays null and the text is cleared below.
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                // read viewModel.hostName
                viewModelHostName = viewModel.getHostName();
            }
        }
        // A pass with only presenter or property bits skips this step, so the listeners are set
        // once per full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.endCallButton.setOnClickListener(endCallClickListener);
            this.muteButton.setOnClickListener(muteClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mParticipantLayout.setVisibility(viewModelMutedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.controlsLayout.setVisibility(viewModelMeetingStartedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hostNameText, viewModelHostName);
        }
    }
    // callback impls
    @Override
    public final void notifyClick(int sourceId , android.view.View clickedView) {
        // localize variables for thread safety
        switch(sourceId) {
            case 2: {
                // The presenter is taken once so the check and the call see the same object; with
                // none set, the tap does nothing, and any other source id is ignored.
                com.meltalin.link.booking.ZoomMeetingPresenter viewModel = model;
                boolean viewModelNotNull = false;
                    viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.endConference();
                }
                break;
            }
            case 1: {
                com.meltalin.link.booking.ZoomMeetingPresenter viewModel1 = model;
                boolean viewModelNotNull1 = false;
                    viewModelNotNull1 = (viewModel1) != (null);
                if (viewModelNotNull1) {
                    viewModel1.turnAudioOff();
                }
                break;
            }
        }
    }
    // dirty flag: bit 0 is the model, the following bits its properties, 0x10 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
