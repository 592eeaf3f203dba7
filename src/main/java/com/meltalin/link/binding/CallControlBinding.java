/*
 * Keeps part of a video-call control layout in step with a ZoomMeetingPresenter. setViewModel
 * registers the presenter as observed local field 0 and marks it dirty, and later property changes
 * reach onFieldChange, which turns each known property id into a dirty bit. executeBindings
 * snapshots and clears those bits, calls only the getters whose bits are set, and updates the
 * visibility of bottomLayout and cardLayout and the text of nameText. The constructor also builds
 * two click listeners with ids 1 and 2, and notifyClick handles those ids by calling the
 * presenter.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.appointment.payment.ZoomMeetingPresenter;

public class CallControlBinding extends VideoGridItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns these view ids to fixed slots 6 to 33 of the array that mapBindings fills. The
        // constructor reads each slot back by index, so an entry here and the cast that reads it
        // must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mobileRtc, 6);
        sViewsWithIds.put(R.id.mobileRtc1, 7);
        sViewsWithIds.put(R.id.image_waiting_participant, 8);
        sViewsWithIds.put(R.id.top_layout, 9);
        sViewsWithIds.put(R.id.tv_video_call_timer, 10);
        sViewsWithIds.put(R.id.rl_more, 11);
        sViewsWithIds.put(R.id.card_view_timer, 12);
        sViewsWithIds.put(R.id.tv_message, 13);
        sViewsWithIds.put(R.id.cancelImage, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.btnNo, 16);
        sViewsWithIds.put(R.id.view, 17);
        sViewsWithIds.put(R.id.btnYes, 18);
        sViewsWithIds.put(R.id.btnLeave, 19);
        sViewsWithIds.put(R.id.btnParticipants, 20);
        sViewsWithIds.put(R.id.topLayout, 21);
        sViewsWithIds.put(R.id.rl_mute, 22);
        sViewsWithIds.put(R.id.btnMute, 23);
        sViewsWithIds.put(R.id.rl_camera, 24);
        sViewsWithIds.put(R.id.btnCamera, 25);
        sViewsWithIds.put(R.id.rl_end_call, 26);
        sViewsWithIds.put(R.id.btnCallEnd, 27);
        sViewsWithIds.put(R.id.rl_video_call, 28);
        sViewsWithIds.put(R.id.btnVideoCall, 29);
        sViewsWithIds.put(R.id.rl_participant, 30);
        sViewsWithIds.put(R.id.btnParticipant, 31);
        sViewsWithIds.put(R.id.tv_header, 32);
        sViewsWithIds.put(R.id.tv_end_call_message, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout bottomLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onYesClickListener;
    @Nullable
    private final android.view.View.OnClickListener onNoClickListener;
    // runtime
    private long dirtyFlags = -1L;

    public CallControlBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        // 34 is the array size, one slot for each index from 0 to 33 that the private constructor
        // reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 34, sIncludes, sViewsWithIds));
    }
    private CallControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the single observed object, the presenter at id 0.
        // Arguments are positional, and neighbouring ImageView, RelativeLayout and TextView slots
        // compile in any order, so reordering them binds the wrong views without an error.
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
            , (us.zoom.sdk.MobileRTCVideoView) bindings[6]
            , (us.zoom.sdk.MobileRTCVideoView) bindings[7]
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
        // Clears the tags on the views this class writes to; setRootTag then attaches this binding
        // to the root view.
        this.actionButton.setTag(null);
        this.thumbnailImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[3];
        this.bottomLayout.setTag(null);
        this.cardLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.onYesClickListener = new ClickListener(this, 1);
        this.onNoClickListener = new ClickListener(this, 2);
        // Replaces the field's initial -1 with 0x10 and requests the first pass. That pass
        // attaches the listeners and computes every view even before any presenter is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x10 is part of every mask tested in executeBindings,
                // so this one bit makes all four update blocks run, and any bit it overwrites
                // would only have selected some of those blocks.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ZoomMeetingPresenter ViewModel) {
        // Moves the change listener to the new presenter as local field 0; with null, nothing
        // stays observed.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of each update mask, so a new presenter refreshes all three views.
            // It does not refresh the listeners, which read viewModel only when clicked.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(646);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ZoomMeetingPresenter) object, fieldId);
        }
        return false;
    }
    // fieldId values are the property ids of the bound presenter
    private boolean onViewModelChanged(ZoomMeetingPresenter ViewModel, int fieldId) {
        // Bits: 0x1 is the whole presenter, 0x2 is property 612, 0x4 is property 499 and 0x8 is
        // property 529. Id 0 means all properties changed, so it sets the same bit as
        // setViewModel. Any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 612) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 499) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 529) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int androidxDatabindingViewDataBindingIfElse1 = View.VISIBLE;
        int androidxDatabindingViewDataBindingIfElse = View.VISIBLE;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ZoomMeetingPresenter vM = viewModel;
        // vM.isMuted
        boolean vMIsMuted = false;
        // vM.localParticipantName
        java.lang.String vMLocalParticipantName = null;
        // vM.isParticipantPresent
        boolean vMIsParticipantPresent = false;



        // Example: a change to property 612 leaves only 0x2 set. That matches 0x13 but not 0x19 or
        // 0x15, so only getVideoActive is read and only the visibility of cardLayout is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines 0x1, 0x8 and 0x10. getEnableAudioMute decides the visibility of
            // bottomLayout; with a null presenter the flag stays false, so the layout becomes
            // GONE.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vM != null) {
                        // read vM.isMuted
                        vMIsMuted = vM.getEnableAudioMute();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(vMIsMuted) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read vM.isMuted ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingIfElse = ((vMIsMuted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x15 combines 0x1, 0x4 and 0x10; nameText gets null when there is no presenter.
            if ((dirtyFlags & 0x15L) != 0) {



                    if (vM != null) {
                        // read vM.localParticipantName
                        vMLocalParticipantName = vM.getDisplayText();
                    }
            }
            // 0x13 combines 0x1, 0x2 and 0x10; getVideoActive decides the visibility of
            // cardLayout, which is GONE for a null presenter.
            if ((dirtyFlags & 0x13L) != 0) {


                    if (vM != null) {
                        // read vM.isParticipantPresent
                        vMIsParticipantPresent = vM.getVideoActive();
                    }

                if((dirtyFlags & 0x13L) != 0) {
                    if(vMIsParticipantPresent) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vM.isParticipantPresent ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingIfElse1 = ((vMIsParticipantPresent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on the 0x10 pass; they need no refresh because they fetch
        // the presenter at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(this.onNoClickListener);
            this.thumbnailImage.setOnClickListener(this.onYesClickListener);
        }
        // Each setter tests the same mask as the block that computed its value, so no view
        // receives a default that was not recomputed.
        if ((dirtyFlags & 0x19L) != 0) {

            this.bottomLayout.setVisibility(androidxDatabindingViewDataBindingIfElse);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.cardLayout.setVisibility(androidxDatabindingViewDataBindingIfElse1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, vMLocalParticipantName);
        }
    }
    // callback impls
    @Override
    public final void notifyClick(int callbackId, @Nullable android.view.View callbackArg_0) {
        // Reads viewModel at click time, so a presenter set after the listener was attached is
        // used, and a click with no presenter does nothing. Id 1 is attached to thumbnailImage and
        // id 2 to actionButton.
        switch(callbackId) {
            case 1: {
                // vM
                ZoomMeetingPresenter vM = viewModel;
                // vM != null
                boolean vMJavaLangObjectNull = false;



                vMJavaLangObjectNull = (vM) != (null);
                if (vMJavaLangObjectNull) {




                    vM.disableAudioMute();
                }
                break;
            }
            case 2: {
                // vM
                ZoomMeetingPresenter vM = viewModel;
                // vM != null
                boolean vMJavaLangObjectNull = false;



                vMJavaLangObjectNull = (vM) != (null);
                if (vMJavaLangObjectNull) {




                    vM.endConference();
                }
                break;
            }
        }
    }
}
