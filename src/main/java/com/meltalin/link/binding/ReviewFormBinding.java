/*
 * Binds a review form to a WriteReviewViewModel in both directions: three rating bars, a comment
 * input, several labels, a submit button and an included toolbar. onChangeViewModel gives each
 * observed property its own bit in mDirtyFlags, adds 0x1 for a new or wholly changed model, and
 * invalidateAll sets 0x100. executeBindings then applies each view group only when its mask is
 * hit. User input flows back through the listener stubs and the three InverseBindingListeners into
 * view-model methods and setters. A submit tap reaches notifyClick, which calls onSubmitClicked.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.presenter.WriteReviewViewModel;
import com.meltalin.link.click.ClickListener;

public class ReviewFormBinding extends RatingFormBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The root at index 0 contains the included toolbar, whose binding lands in slot 11 of the
    // 18-slot array; the ids mapped to 12 to 17 are plain views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {11}, new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.phy_rating, 12);
    sViewsWithIds.put(R.id.phy_divider, 13);
    sViewsWithIds.put(R.id.appointment_rating_header, 14);
    sViewsWithIds.put(R.id.appointment_divider, 15);
    sViewsWithIds.put(R.id.commennt_header, 16);
    sViewsWithIds.put(R.id.til_notes_layout, 17);
  }
  // views
  private final ConstraintLayout mboundView0;
  /**
   * Created once in the constructor with source id 1 and passed to setOnClick on every
   * submit-state update.
   */
  private final View.OnClickListener mcallback1;
  // variables
  private PhyRatingListener phyRatingListener;
  private ApptRatingListener apptRatingListener;
  private CommentRatingListener commentRatingListener;
  private NotesWatcher notesWatcher;

  // Inverse Binding Event Handlers
    private InverseBindingListener commentCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(titleLabel);
            WriteReviewViewModel viewModel1 = mViewModel;
            // viewModel != null
            if (viewModel1 != null) {



                viewModel1.setProviderRatingLabel(textValue);
            }
        }
    };
    /**
     * Same write-back, from subtitleLabel into the appointment rating label.
     */
    private InverseBindingListener feedbackCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(subtitleLabel);
            WriteReviewViewModel viewModel1 = mViewModel;
            // viewModel != null
            if (viewModel1 != null) {



                viewModel1.setAppointmentRatingLabel(textValue);
            }
        }
    };
    /**
     * Same write-back, from captionLabel into the video rating label.
     */
    private InverseBindingListener nameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(captionLabel);
            WriteReviewViewModel viewModel1 = mViewModel;
            // viewModel != null
            if (viewModel1 != null) {



                viewModel1.setVideoRatingLabel(textValue);
            }
        }
    };

    public ReviewFormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ReviewFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observer slots: 0 for the view model and 1 for the included toolbar binding, matching
    // the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (View) bindings[15]
        , (RatingBar) bindings[7]
        , (TextView) bindings[14]
        , (AppCompatButton) bindings[10]
        , (TextView) bindings[16]
        , (TextInputEditText) bindings[9]
        , (RatingBar) bindings[1]
        , (ToolbarLayoutBinding) bindings[11]
        , (View) bindings[13]
        , (TextView) bindings[12]
        , (TextInputLayout) bindings[17]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (View) bindings[6]
        , (RatingBar) bindings[4]
        , (TextView) bindings[3]
        );
    this.ratingBar.setTag(null);
    this.submitButton.setTag(null);
    this.commentInput.setTag(null);
    this.secondRatingBar.setTag(null);
    // Makes this binding the parent of the included toolbar binding.
    setContainedBinding(toolbarContainer);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleLabel.setTag(null);
    this.subtitleLabel.setTag(null);
    this.captionLabel.setTag(null);
    this.footerView.setTag(null);
    this.thirdRatingBar.setTag(null);
    this.hintLabel.setTag(null);
    setRootTag(root);
    // listeners
    mcallback1 = new ClickListener(this, 1);
    // invalidate all
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 256 is 0x100, which every mask in executeBindings contains, so the next pass rebinds every
      // view, reattaches the label watchers and resets the toolbar title.
      mDirtyFlags = 256L;
    }
    toolbarContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Unapplied changes in the included toolbar also count as pending.
    if (toolbarContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(WriteReviewViewModel ViewModel) {
    // Moves observer slot 0 to the new model so its property notifications reach
    // onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(734);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((WriteReviewViewModel) object, fieldId);
      case 1 :
        return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(WriteReviewViewModel ViewModel, int fieldId) {
    // Field id 0 means every property changed; 0x1 is in every view-model mask, so everything tied
    // to the model refreshes.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // appointmentRatingLabel
    else if (fieldId == 376) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // videoRatingVisible
    else if (fieldId == 610) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // videoRatingLabel
    else if (fieldId == 722) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // providerRatingLabel
    else if (fieldId == 50) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // providerComments
    else if (fieldId == 104) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // submitEnabled
    else if (fieldId == 178) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets changes made during this pass set fresh bits for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WriteReviewViewModel viewModel1 = mViewModel;
    int viewModelVideoRatingVisibleViewVISIBLEViewGONE = View.VISIBLE;
    // field declarations
    NotesWatcher commentInputNotesWatcher;
    java.lang.String viewModelProviderComments;
    Drawable submitButtonBackground;
    java.lang.String viewModelVideoRatingLabel;
    java.lang.String viewModelProviderRatingLabel;
    CommentRatingListener secondRatingBarListener;
    ApptRatingListener thirdRatingBarListener;
    java.lang.String viewModelAppointmentRatingLabel;
    PhyRatingListener ratingBarListener;
    boolean viewModelSubmitEnabled;

    // 0x1fd is every bit except 0x2, so a toolbar-only change skips all view-model reads and
    // leaves only the toolbar's own pass at the end.
    if ((dirtyFlags & 0x1fdL) != 0) {
      // Listeners are retargeted only for a new model or a full invalidation; with a null model
      // all four become null, so the rating bars and the comment input lose their callbacks.
      if ((dirtyFlags & 0x101L) != 0 && viewModel1 != null) {
        PhyRatingListener phyRatingListener1 = phyRatingListener;
        if (phyRatingListener1 == null) {
          phyRatingListener1 = new PhyRatingListener();
          phyRatingListener = phyRatingListener1;
        }
        // setTarget returns null for a null target, so a stub is only installed when it has a
        // model to call.
        ratingBarListener = phyRatingListener1.setTarget(viewModel1);
        ApptRatingListener apptRatingListener1 = apptRatingListener;
        if (apptRatingListener1 == null) {
          apptRatingListener1 = new ApptRatingListener();
          apptRatingListener = apptRatingListener1;
        }
        thirdRatingBarListener = apptRatingListener1.setTarget(viewModel1);
        CommentRatingListener commentRatingListener1 = commentRatingListener;
        if (commentRatingListener1 == null) {
          commentRatingListener1 = new CommentRatingListener();
          commentRatingListener = commentRatingListener1;
        }
        secondRatingBarListener = commentRatingListener1.setTarget(viewModel1);
        NotesWatcher notesWatcher1 = notesWatcher;
        if (notesWatcher1 == null) {
          notesWatcher1 = new NotesWatcher();
          notesWatcher = notesWatcher1;
        }
        commentInputNotesWatcher = notesWatcher1.setTarget(viewModel1);
      } else {
        ratingBarListener = null;
        secondRatingBarListener = null;
        thirdRatingBarListener = null;
        commentInputNotesWatcher = null;
      }
      // When none of 0x40, 0x1 or 0x100 is set this stays null, but the commentInput update below
      // is then skipped as well.
      viewModelProviderComments = (dirtyFlags & 0x141L) != 0 && viewModel1 != null ? viewModel1.getProviderComments() : null;
      // For example, when only submitEnabled changes, dirtyFlags is 0x80. 0x181 matches, so the
      // flag is read and the background chosen, while 0x101 and 0x141 do not match, so the
      // listeners and comment text are untouched.
      long submitFlags = dirtyFlags & 0x181L;
      if (submitFlags != 0) {
        if (viewModel1 != null) {
          viewModelSubmitEnabled = viewModel1.getSubmitEnabled();
        } else {
          viewModelSubmitEnabled = false;
        }
        if (submitFlags != 0) {
          if (viewModelSubmitEnabled) {
            dirtyFlags |= 0x400L;
            dirtyFlags |= 0x1000L;
          }
          else {
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x800L;
          }
        }
        // Both drawables are resolved with the button's own context; the enabled state alone picks
        // between them.
        submitButtonBackground = viewModelSubmitEnabled
            ? AppCompatResources.getDrawable(submitButton.getContext(), R.drawable.btn_rounded_primary_color_with_ripple)
            : AppCompatResources.getDrawable(submitButton.getContext(), R.drawable.btn_bg_blue_disabled);
      } else {
        viewModelSubmitEnabled = false;
        submitButtonBackground = null;
      }
      viewModelVideoRatingLabel = (dirtyFlags & 0x111L) != 0 && viewModel1 != null ? viewModel1.getVideoRatingLabel() : null;
      viewModelProviderRatingLabel = (dirtyFlags & 0x121L) != 0 && viewModel1 != null ? viewModel1.getProviderRatingLabel() : null;
      viewModelAppointmentRatingLabel = (dirtyFlags & 0x105L) != 0 && viewModel1 != null ? viewModel1.getAppointmentRatingLabel() : null;
      long visibleFlags = dirtyFlags & 0x109L;
      if (visibleFlags != 0) {
        boolean viewModelVideoRatingVisible;
        // A null model counts as not visible, so the whole video rating group becomes GONE.
        if (viewModel1 != null) {
          viewModelVideoRatingVisible = viewModel1.getVideoRatingVisible();
        } else {
          viewModelVideoRatingVisible = false;
        }
        if (visibleFlags != 0) {
          if (viewModelVideoRatingVisible) {
            dirtyFlags |= 0x4000L;
          }
          else {
            dirtyFlags |= 0x2000L;
          }
        }
        viewModelVideoRatingVisibleViewVISIBLEViewGONE = viewModelVideoRatingVisible ? View.VISIBLE : View.GONE;
      }
    } else {
      // Defaults for passes that touch no view-model bit; none of them reaches a view, because
      // every apply block using them needs a bit that would have opened the branch above.
      viewModelSubmitEnabled = false;
      viewModelVideoRatingVisibleViewVISIBLEViewGONE = View.VISIBLE;
      viewModelAppointmentRatingLabel = null;
      ratingBarListener = null;
      commentInputNotesWatcher = null;
      viewModelProviderComments = null;
      submitButtonBackground = null;
      viewModelVideoRatingLabel = null;
      secondRatingBarListener = null;
      thirdRatingBarListener = null;
      viewModelProviderRatingLabel = null;
    }
    if ((dirtyFlags & 0x101L) != 0) {
        // Only change listeners are installed; the null second argument attaches no reverse
        // binding for the rating value.
        RatingBarBindingAdapter.setListeners(this.ratingBar, ratingBarListener, null);
        TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, commentInputNotesWatcher, null);
        RatingBarBindingAdapter.setListeners(this.secondRatingBar, secondRatingBarListener, null);
        RatingBarBindingAdapter.setListeners(this.thirdRatingBar, thirdRatingBarListener, null);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        ViewBindingAdapter.setBackground(this.submitButton, submitButtonBackground);
        // Installs mcallback1 and makes the button clickable only while submitting is enabled, so
        // a disabled button does not react to taps.
        ViewBindingAdapter.setOnClick(this.submitButton, mcallback1, viewModelSubmitEnabled);
    }
    if ((dirtyFlags & 0x141L) != 0) {
        TextViewBindingAdapter.setText(this.commentInput, viewModelProviderComments);
    }
    if ((dirtyFlags & 0x100L) != 0) {
        this.toolbarContainer.setTitle(getRoot().getResources().getString(R.string.write_reviews));
        // The watchers are attached only on a full invalidation; after that, any text change on
        // these three labels, including text set from the model below, calls back into the
        // view-model setters.
        TextViewBindingAdapter.setTextWatcher(this.titleLabel, null, null, null, commentCallback);
        TextViewBindingAdapter.setTextWatcher(this.subtitleLabel, null, null, null, feedbackCallback);
        TextViewBindingAdapter.setTextWatcher(this.captionLabel, null, null, null, nameCallback);
    }
    if ((dirtyFlags & 0x121L) != 0) {
        TextViewBindingAdapter.setText(this.titleLabel, viewModelProviderRatingLabel);
    }
    if ((dirtyFlags & 0x105L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleLabel, viewModelAppointmentRatingLabel);
    }
    if ((dirtyFlags & 0x111L) != 0) {
        TextViewBindingAdapter.setText(this.captionLabel, viewModelVideoRatingLabel);
    }
    if ((dirtyFlags & 0x109L) != 0) {
        // One visibility value drives the caption, footer, third rating bar and hint, so the video
        // rating group shows or hides as a unit.
        this.captionLabel.setVisibility(viewModelVideoRatingVisibleViewVISIBLEViewGONE);
        this.footerView.setVisibility(viewModelVideoRatingVisibleViewVISIBLEViewGONE);
        this.thirdRatingBar.setVisibility(viewModelVideoRatingVisibleViewVISIBLEViewGONE);
        this.hintLabel.setVisibility(viewModelVideoRatingVisibleViewVISIBLEViewGONE);
    }
    // Applies the toolbar's pending updates, including the title set above, at the end of this
    // pass.
    ViewDataBinding.executeBindingsOn(toolbarContainer);
  }
  // callback impls
  @Override
  public final void notifyClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is not checked; the tap is dropped when no view model is set.
    WriteReviewViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



        viewModel.onSubmitClicked();
    }
  }
  // Listener Stub Implementations
  public static class PhyRatingListener implements RatingBar.OnRatingBarChangeListener {
    private WriteReviewViewModel value;
    public PhyRatingListener setTarget(WriteReviewViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onRatingChanged(RatingBar arg0,float arg1,boolean arg2) {
        this.value.onAppointmentRatingChanged(arg0, arg1, arg2);
    }
  }
  /**
   * Installed on secondRatingBar; each rating change is forwarded to onProviderRatingChanged.
   */
  public static class CommentRatingListener implements RatingBar.OnRatingBarChangeListener {
    private WriteReviewViewModel value;
    public CommentRatingListener setTarget(WriteReviewViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onRatingChanged(RatingBar arg0,float arg1,boolean arg2) {
        this.value.onProviderRatingChanged(arg0, arg1, arg2);
    }
  }
  /**
   * Installed on commentInput through setTextWatcher; each edited text is forwarded to
   * onCommentsChanged.
   */
  public static class NotesWatcher implements TextViewBindingAdapter.AfterTextChanged {
    private WriteReviewViewModel value;
    public NotesWatcher setTarget(WriteReviewViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void afterTextChanged(Editable arg0) {
        this.value.onCommentsChanged(arg0);
    }
  }
  /**
   * Installed on thirdRatingBar; each rating change is forwarded to onVideoRatingChanged.
   */
  public static class ApptRatingListener implements RatingBar.OnRatingBarChangeListener {
    private WriteReviewViewModel value;
    public ApptRatingListener setTarget(WriteReviewViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onRatingChanged(RatingBar arg0,float arg1,boolean arg2) {
        this.value.onVideoRatingChanged(arg0, arg1, arg2);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
