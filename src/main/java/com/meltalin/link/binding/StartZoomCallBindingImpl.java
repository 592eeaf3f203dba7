/*
 * Binds a video call screen to a ZoomMeetingPresenter. It shows or hides the muted-audio layout
 * and the video layout from the presenter's audio-mute and video-active flags, sets the name text
 * from its display text, and routes two clicks back to it. The state is a bit set, mDirtyFlags,
 * guarded by synchronized(this). setViewModel and presenter field changes set bits, requestRebind
 * schedules a pass, and executeBindings takes and clears the bits, then refreshes only the views
 * those bits cover. Clicks pass through ClickListener objects that call notifyClick with a source
 * id, and notifyClick forwards them to the presenter.
 */
package com.meltalin.link.binding;

import android.view.View;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.payment.ZoomMeetingPresenter;
import com.meltalin.link.click.ClickListener;

import us.zoom.sdk.MobileRTCVideoView;

public class StartZoomCallBindingImpl extends StartZoomCallBinding implements ClickListener.ClickCallback  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout resource ids to slots in the 34-entry array that mapBindings fills. Slots 6 to
     * 33 are found by id; slots 0 to 5 are the root and the views mapBindings locates through
     * their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnCallEnd, 27);
        sViewsWithIds.put(R.id.btnCamera, 25);
        sViewsWithIds.put(R.id.btnLeave, 19);
        sViewsWithIds.put(R.id.btnMute, 23);
        sViewsWithIds.put(R.id.btnNo, 16);
        sViewsWithIds.put(R.id.btnParticipant, 31);
        sViewsWithIds.put(R.id.btnParticipants, 20);
        sViewsWithIds.put(R.id.btnVideoCall, 29);
        sViewsWithIds.put(R.id.btnYes, 18);
        sViewsWithIds.put(R.id.cancelImage, 14);
        sViewsWithIds.put(R.id.card_view_timer, 12);
        sViewsWithIds.put(R.id.image_waiting_participant, 8);
        sViewsWithIds.put(R.id.mobileRtc, 7);
        sViewsWithIds.put(R.id.mobileRtc1, 6);
        sViewsWithIds.put(R.id.rl_camera, 24);
        sViewsWithIds.put(R.id.rl_end_call, 26);
        sViewsWithIds.put(R.id.rl_more, 11);
        sViewsWithIds.put(R.id.rl_mute, 22);
        sViewsWithIds.put(R.id.rl_participant, 30);
        sViewsWithIds.put(R.id.rl_video_call, 28);
        sViewsWithIds.put(R.id.topLayout, 21);
        sViewsWithIds.put(R.id.top_layout, 9);
        sViewsWithIds.put(R.id.tv_end_call_message, 33);
        sViewsWithIds.put(R.id.tv_header, 32);
        sViewsWithIds.put(R.id.tv_message, 13);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.tv_video_call_timer, 10);
        sViewsWithIds.put(R.id.view, 17);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.RelativeLayout audioMutedLayout;
    // OnClick Listener
    private final android.view.View.OnClickListener clickListenerOne;
    // OnClick Listener
    private final android.view.View.OnClickListener clickListenerTwo;
    /**
     * Bit layout: 0x1 means the whole presenter changed; 0x2, 0x4 and 0x8 stand for presenter
     * field ids 612, 499 and 529; 0x10 is a full refresh that also attaches the click listeners.
     * The constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    private long mDirtyFlags = -1L;

    public StartZoomCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Looks up all 34 views under the root in one pass, then hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private StartZoomCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only slot 0, the presenter, is watched.
        // Array entries are cast to the types the base constructor expects, in its parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (MobileRTCVideoView) bindings[7]
            , (MobileRTCVideoView) bindings[6]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[17]
            );
        // The binding tags were needed only to locate the views in slots 0 to 5, so each of those
        // six views has its tag cleared here.
        this.actionButton.setTag(null);
        this.thumbnailImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.audioMutedLayout = (android.widget.RelativeLayout) bindings[3];
        this.audioMutedLayout.setTag(null);
        this.videoLayout.setTag(null);
        this.nameText.setTag(null);
        // Marks the root as belonging to this binding, so the binding can be recovered from the
        // view later.
        setRootTag(root);
        // listeners
        clickListenerOne = new ClickListener(this, 1);
        clickListenerTwo = new ClickListener(this, 2);
        // Queues the first full pass, so the listeners, visibilities and text are applied even
        // before any presenter is set.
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
        synchronized(this) {
            // Overwrites instead of ORing: 0x10 alone is enough, because every mask in
            // executeBindings includes it.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, registered in setViewModel, is observed; any other id is reported as
        // not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField((ZoomMeetingPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the framework to schedule a rebind. Field id 0 marks every
     * presenter-driven view dirty through bit 0x1, and an unknown field id sets nothing and
     * returns false.
     */
    private boolean onChangeViewModelField(ZoomMeetingPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 612) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 499) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 529) {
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
        // Taking and clearing the bits under the lock means a change that arrives mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetDisplayName = null;
        int viewModelAudioMutedViewVISIBLEViewGONE = View.VISIBLE;
        boolean viewModelIsVideoActive = false;
        boolean viewModelIsAudioMuted = false;
        int viewModelVideoActiveViewVISIBLEViewGONE = View.VISIBLE;
        ZoomMeetingPresenter viewModel = mViewModel;

        // 0x1f covers every input bit, so a pass with none of them set skips all presenter reads.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1, so the audio-mute flag is read on a full refresh, a new
            // presenter, or a change to field 529. A null presenter leaves it false, which hides
            // the muted layout.
            if (((dirtyFlags & 0x19L) != 0)) {
                    // read viewModel.getEnableAudioMute()
                    viewModelIsAudioMuted = false;
                if (viewModel != null) {
                    // read viewModel.getEnableAudioMute()
                    viewModelIsAudioMuted = viewModel.getEnableAudioMute();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsAudioMuted) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.getEnableAudioMute() ? View.VISIBLE : View.GONE
                    viewModelAudioMutedViewVISIBLEViewGONE = ((viewModelIsAudioMuted) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x15 = 0x10 | 0x4 | 0x1, so the display text follows field 499. It stays null when
            // there is no presenter, which clears the name text.
            if (((dirtyFlags & 0x15L) != 0)) {

                    // read viewModel.getDisplayText()
                    if (viewModel != null) {
                        // read viewModel.getDisplayText()
                        viewModelGetDisplayName = viewModel.getDisplayText();
                    }
            }
            // 0x13 = 0x10 | 0x2 | 0x1. For example, a change to field 612 sets only 0x2; 0x2 &
            // 0x13 is nonzero while 0x2 & 0x19 and 0x2 & 0x15 are zero, so only getVideoActive is
            // read and only videoLayout changes.
            if (((dirtyFlags & 0x13L) != 0)) {


                    // read viewModel.getVideoActive()
                    viewModelIsVideoActive = false;
                if (viewModel != null) {
                    // read viewModel.getVideoActive()
                    viewModelIsVideoActive = viewModel.getVideoActive();
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelIsVideoActive) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.getVideoActive() ? View.VISIBLE : View.GONE
                    viewModelVideoActiveViewVISIBLEViewGONE = ((viewModelIsVideoActive) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // guarantees for the first pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(clickListenerTwo);
            this.thumbnailImage.setOnClickListener(clickListenerOne);
        }
        // Each view update reuses its read mask, so a view is written only in passes where its
        // value was recomputed.
        if ((dirtyFlags & 0x19L) != 0) {

            this.audioMutedLayout.setVisibility(viewModelAudioMutedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.videoLayout.setVisibility(viewModelVideoActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelGetDisplayName);
        }
    }

    @Override
    public final void notifyClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the presenter at click time, so a click goes to whatever setViewModel last stored
        // and does nothing while it is null.
        ZoomMeetingPresenter viewModel = mViewModel;

            switch(sourceId) {
                // Source 1 is the listener attached to thumbnailImage.
                case 1: {
                        if (viewModel != null) {
                        viewModel.disableAudioMute();
                    }
                        break;
                }
                // Source 2 is the listener attached to actionButton.
                case 2: {
                        if (viewModel != null) {
                        viewModel.endConference();
                    }
                        break;
                }
            }
    }

    // Setters
    @Override
    public void setViewModel(ZoomMeetingPresenter viewModel) {
        // Registers the presenter as observed local field 0, so its property changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
                // Bit 0x1 is in all three read masks, so the next pass recomputes the muted
                // layout, the video layout and the name text from the new presenter.
                mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own bindable property changed;
        // super.requestRebind then schedules executeBindings.
        notifyPropertyChanged(646);
        super.requestRebind();
    }

}
