/*
 * Binds a video-meeting presenter to a call screen. The presenter's audio flag shows or hides the
 * RelativeLayout at slot 3, its meeting-started flag shows or hides rlWaitingParticipant, its host
 * name goes into tvTimer, and clicks on two views are sent to the presenter. The constructor maps
 * the views, creates two ClickListeners and calls invalidateAll to schedule the first pass.
 * Presenter changes reach onFieldChange, which sets dirty bits; executeBindings takes and clears
 * them under the lock and updates only the views tied to them. notifyClick uses the presenter
 * current at click time and ignores clicks when none is set.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.booking.ZoomMeetingPresenter;

public class VideoCallBindingImpl extends VideoCallBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mobileRtc1, 6);
        sViewsWithIds.put(R.id.mobileRtc, 7);
        sViewsWithIds.put(R.id.rl_waiting, 8);
        sViewsWithIds.put(R.id.image_waiting_participant, 9);
        sViewsWithIds.put(R.id.tv_waiting_participant, 10);
        sViewsWithIds.put(R.id.tv_video_call_timer, 11);
        sViewsWithIds.put(R.id.rl_more, 12);
        sViewsWithIds.put(R.id.rl_control_buttons, 13);
        sViewsWithIds.put(R.id.rl_mute, 14);
        sViewsWithIds.put(R.id.btnMute, 15);
        sViewsWithIds.put(R.id.rl_camera, 16);
        sViewsWithIds.put(R.id.btnCamera, 17);
        sViewsWithIds.put(R.id.rl_end_call, 18);
        sViewsWithIds.put(R.id.btnCallEnd, 19);
        sViewsWithIds.put(R.id.rl_video_call, 20);
        sViewsWithIds.put(R.id.btnVideoCall, 21);
        sViewsWithIds.put(R.id.rl_participant, 22);
        sViewsWithIds.put(R.id.btnParticipant, 23);
        sViewsWithIds.put(R.id.tv_header, 24);
        sViewsWithIds.put(R.id.tv_end_call_message, 25);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * mCallback2 ends the conference and mCallback1 turns audio off; the dispatch happens in
     * notifyClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Pending-update bits: 0x1 is the whole presenter, 0x2 meeting-started, 0x4 host name, 0x8 the
     * audio flag and 0x10 a full rebind. The constructor's invalidateAll replaces the initial -1
     * with 0x10.
     */
    private long mDirtyFlags = -1L;

    public VideoCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // 26 is the array length, one above the highest slot used (25).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private VideoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 1 is the count of locally observed objects, the presenter registered under local id
        // 0 in setViewModel. Each cast takes a view from its slot, in the order the parent
        // constructor expects.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (us.zoom.sdk.MobileRTCVideoView) bindings[7]
                , (us.zoom.sdk.MobileRTCVideoView) bindings[6]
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
        // mapBindings found these views by their tags, and the tags are cleared now that the views
        // are held in fields.
        this.endButton.setTag(null);
        this.muteImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rlWaitingParticipant.setTag(null);
        this.tvTimer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // Each listener carries the source id that notifyClick switches on.
        mCallback1 = new ClickListener(this, 1);
        // Requests a full rebind, so the first pass reads every property and attaches both
        // listeners.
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
            // Assigning 0x10 alone is enough, because every mask tested in executeBindings
            // includes 0x10.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ZoomMeetingPresenter ViewModel) {
        // Registering under local id 0 routes the presenter's change notifications to
        // onFieldChange. A new presenter takes over that registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 is in every view mask, so all three views refresh, while the listeners stay as
            // they are.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its view-model property changed, identified by that
        // property's id.
        notifyPropertyChanged(737);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 (the presenter) is registered, and other ids return false without
        // scheduling a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ZoomMeetingPresenter) object, fieldId);
        }
        return false;
    }

    // field ids are the generated binding property ids
    private boolean onChangeViewModel(ZoomMeetingPresenter ViewModel, int fieldId) {
        // fieldId 0 means the whole presenter changed and sets 0x1. For example, fieldId 529 sets
        // 0x8, which only the 0x19 mask contains, so only mboundView3's visibility is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 607) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 542) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 529) {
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
        // The bits are copied and cleared under the lock, so a change that arrives mid-pass marks
        // new bits and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null presenter, the host name stays null and both flags stay false, so tvTimer is
        // emptied and both flagged views become GONE.
        java.lang.String viewModelHostName = null;
        boolean viewModelAudioOn = false;
        boolean viewModelMeetingStarted = false;
        com.meltalin.link.booking.ZoomMeetingPresenter viewModel = mViewModel;
        int vmAudioOnViewVISIBLEViewGONE = View.VISIBLE;
        int vmMeetingStartedViewVISIBLEViewGONE = View.VISIBLE;

        // 0x1f is the union of all bits this class sets, so when none is set no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is the presenter bit 0x1 plus the audio bit 0x8 (field 529) plus the
            // full-rebind bit 0x10. The same mask gates mboundView3's setVisibility below.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.AudioOn
                        viewModelAudioOn = viewModel.getAudioOn();
                    }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelAudioOn) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.AudioOn ? View.VISIBLE : View.GONE
                    vmAudioOnViewVISIBLEViewGONE = ((viewModelAudioOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x15 adds the host-name bit 0x4, set by field 542.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.HostName
                        viewModelHostName = viewModel.getHostName();
                    }
            }
            // Mask 0x13 adds the meeting-started bit 0x2, set by field 607.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.MeetingStarted
                        viewModelMeetingStarted = viewModel.getMeetingStarted();
                    }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModelMeetingStarted) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.MeetingStarted ? View.VISIBLE : View.GONE
                    vmMeetingStartedViewVISIBLEViewGONE = ((viewModelMeetingStarted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Both listeners are attached only on a full rebind. They read mViewModel when clicked, so
        // replacing the presenter needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.endButton.setOnClickListener(mCallback2);
            this.muteImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // mboundView3 is VISIBLE only while getAudioOn returns true, and GONE otherwise.
            this.mboundView3.setVisibility(vmAudioOnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // rlWaitingParticipant is VISIBLE while getMeetingStarted returns true, and GONE
            // otherwise.
            this.rlWaitingParticipant.setVisibility(vmMeetingStartedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The host name is written into tvTimer; a null name leaves it empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimer, viewModelHostName);
        }
    }

    @Override
    public final void notifyClick(int sourceId, android.view.View callbackArg_0) {


        // localize variables for thread safety
        // viewModel
        com.meltalin.link.booking.ZoomMeetingPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 2 ends the conference and id 1 turns audio off. Any other id is ignored.
        switch (sourceId) {
            case 2: {
                // Each case checks the local copy for null, so a click before a presenter is set
                // does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.endConference();
                }
                break;
            }
            case 1: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.turnAudioOff();
                }
                break;
            }
        }
    }
}
