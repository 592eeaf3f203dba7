/*
 * Binds an insurance edit form to an EditInsuranceDetailPresenter by mapping the inflated layout
 * into typed views. On each binding pass it copies the presenter's provider, member id and type
 * text, its front and back upload flags and its loading flag onto those views. Property changes
 * arrive through onFieldChange, which sets bits in dirtyFlags; executeBindings takes those bits
 * and refreshes only the views whose masks they hit. Clicks go through ClickListener instances,
 * each built with a source id that notifyClick switches on. The five nested listener classes
 * forward text and focus events to the current presenter, and the included toolbar binding is
 * invalidated, checked and run alongside this one.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.insurancedetail.presenter.EditInsuranceDetailPresenter;

public class InsuranceUploadBinding extends ProfileFormBinding implements ClickListener.ClickCallback {
  /**
   * Describes the single included layout, from which mapBindings builds the nested toolbar
   * binding.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(34);
    // The include sits under the root (index 0) and lands in slot 15, which the constructor casts
    // to ToolbarNormalBinding.
    sIncludes.setIncludes(0, new String[] {"toolbar_normal"}, new int[] {15}, new int[] {R.layout.toolbar_normal});
    // Puts views that carry an id but no bound expression into slots 16 to 33 of the 34-slot
    // bindings array, so the constructor can pick each one out by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar_divider, 16);
    sViewsWithIds.put(R.id.tv_insurance_provider, 17);
    sViewsWithIds.put(R.id.til_insurance_provider_layout, 18);
    sViewsWithIds.put(R.id.tv_member_id, 19);
    sViewsWithIds.put(R.id.til_member_id_layout, 20);
    sViewsWithIds.put(R.id.tv_insurance_type, 21);
    sViewsWithIds.put(R.id.til_insurance_type_layout, 22);
    sViewsWithIds.put(R.id.tv_insurance_image, 23);
    sViewsWithIds.put(R.id.txt_asterisk, 24);
    sViewsWithIds.put(R.id.txt_upload_note, 25);
    sViewsWithIds.put(R.id.tv_upload_message, 26);
    sViewsWithIds.put(R.id.rl_insurance_image, 27);
    sViewsWithIds.put(R.id.default_upload, 28);
    sViewsWithIds.put(R.id.front_view_center, 29);
    sViewsWithIds.put(R.id.center, 30);
    sViewsWithIds.put(R.id.default_upload_back, 31);
    sViewsWithIds.put(R.id.back_view_center, 32);
    sViewsWithIds.put(R.id.tv_default_txt, 33);
  }

  private final ConstraintLayout rootLayout;
  private final TextView titleView;
  private final ImageView insuranceImage;
  private final ConstraintLayout providerLayout;
  private final ConstraintLayout memberIdLayout;
  private final TextView typeLabel;
  private final ImageView typeImage;
  private final ConstraintLayout typeLayout;
  private final ConstraintLayout uploadLayout;
  // callbacks
  private final View.OnClickListener backClickListener;
  private final View.OnClickListener imageClickListener;
  private final View.OnClickListener typeImageClickListener;
  private final View.OnClickListener memberClickListener;
  private final View.OnClickListener providerClickListener;
  private final View.OnClickListener uploadClickListener;
  private final View.OnClickListener providerFocusClickListener;
  private final View.OnClickListener cardClickListener;
  private final View.OnClickListener frontClickListener;
  private final View.OnClickListener typeLabelClickListener;
  private final View.OnClickListener defaultBackClickListener;
  /**
   * Each is created on the first pass that sees a presenter and reused after that, rebound to
   * whichever presenter is current, so the same object stays attached to its view.
   */
  private ProviderTextWatcher providerWatcher;
  private MemberIdTextWatcher memberIdWatcher;
  private TypeFocusListener typeFocusListener;
  private ProviderFocusListener providerFocusListener;
  private ViewFocusListener viewFocusListener;
  /**
   * Bits of pending work: 0x1 presenter replaced or fully changed, 0x2 toolbar, 0x4 provider text,
   * 0x8 member id, 0x10 type, 0x20 front uploaded, 0x40 back uploaded, 0x80 loading, and 0x100
   * full refresh. The starting value of -1 is overwritten by invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;

  public InsuranceUploadBinding(DataBindingComponent bindingComponent, View root) {
    // 34 is the slot count for the whole layout and matches sIncludes and the highest index, 33,
    // in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private InsuranceUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 gives slot 0 to the presenter and slot 1 to the toolbar, matching
    // the two cases in onFieldChange.
    super(bindingComponent, root, 2, (ImageView) bindings[10], (View) bindings[32],
        (AppCompatButton) bindings[14], (View) bindings[30], (ImageView) bindings[28],
        (ImageView) bindings[31], (TextInputEditText) bindings[3],
        (TextInputEditText) bindings[2], (TextInputEditText) bindings[1],
        (ImageView) bindings[5], (View) bindings[29], (ToolbarNormalBinding) bindings[15],
        (RelativeLayout) bindings[27], (TextInputLayout) bindings[18], (TextInputLayout) bindings[22],
        (TextInputLayout) bindings[20], (View) bindings[16], (TextView) bindings[33],
        (TextView) bindings[23], (TextView) bindings[17], (TextView) bindings[21],
        (TextView) bindings[19], (TextView) bindings[26], (AppCompatTextView) bindings[24],
        (AppCompatTextView) bindings[25]);
    // Clears the layout tags that mapBindings used to find these views.
    this.imageFront.setTag(null);
    this.submitButton.setTag(null);
    this.inputFirst.setTag(null);
    this.inputSecond.setTag(null);
    this.inputThird.setTag(null);
    this.iconImage.setTag(null);
    setContainedBinding(this.includedBlock);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[11];
    this.titleView.setTag(null);
    this.insuranceImage = (ImageView) bindings[12];
    this.insuranceImage.setTag(null);
    this.providerLayout = (ConstraintLayout) bindings[13];
    this.providerLayout.setTag(null);
    this.memberIdLayout = (ConstraintLayout) bindings[4];
    this.memberIdLayout.setTag(null);
    this.typeLabel = (TextView) bindings[6];
    this.typeLabel.setTag(null);
    this.typeImage = (ImageView) bindings[7];
    this.typeImage.setTag(null);
    this.typeLayout = (ConstraintLayout) bindings[8];
    this.typeLayout.setTag(null);
    this.uploadLayout = (ConstraintLayout) bindings[9];
    this.uploadLayout.setTag(null);
    // Tags the root view with this binding so the binding can later be looked up from the view.
    setRootTag(root);
    // listeners
    this.backClickListener = new ClickListener(this, 1);
    this.imageClickListener = new ClickListener(this, 9);
    this.typeImageClickListener = new ClickListener(this, 5);
    this.memberClickListener = new ClickListener(this, 2);
    this.providerClickListener = new ClickListener(this, 10);
    this.uploadClickListener = new ClickListener(this, 6);
    this.providerFocusClickListener = new ClickListener(this, 3);
    this.cardClickListener = new ClickListener(this, 11);
    this.frontClickListener = new ClickListener(this, 7);
    this.typeLabelClickListener = new ClickListener(this, 4);
    this.defaultBackClickListener = new ClickListener(this, 8);
    // Must run last: it sets dirtyFlags to 0x100 and requests the first pass, which relies on
    // every view and listener field above being assigned.
    invalidateAll();
  }

  /**
   * Reads presenter values into locals first and then writes to views, with each group guarded by
   * a mask made of its own bit plus 0x1 and 0x100. For example, fieldId 537 sets 0x20; that bit
   * hits 0x1fd and 0x121, so only isFrontUploaded is re-read and only memberIdLayout and
   * typeLayout change visibility.
   */
  @Override
  protected void executeBindings() {
    // The flags are taken and cleared under the lock, so a change that lands during this pass sets
    // fresh bits for the next pass instead of being wiped out.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Drawable androidBtnBgBlueDisabledViewModel2131165306ViewModelIsLoadingBtnRoundedPrimaryColorWithRippleBtnBgBlueDisabled = null;
    int viewModelBackUploadedViewVISIBLEViewModelBackUploadedViewGONE = View.VISIBLE;
    // viewModel
    EditInsuranceDetailPresenter viewModel = this.viewModel;
    int viewModelFrontUploadedViewGONEViewModelFrontUploadedViewVISIBLE = View.VISIBLE;
    int viewModelFrontUploadedViewVISIBLEViewModelFrontUploadedViewGONE = View.VISIBLE;
    int viewModelBackUploadedViewGONEViewModelBackUploadedViewVISIBLE = View.VISIBLE;
    // viewModel.isFrontUploaded
    boolean viewModelFrontUploaded = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.isLoading
    boolean viewModelIsLoading = false;
    // viewModel.isBackUploaded
    boolean viewModelBackUploaded = false;
    // viewModel.insuranceType
    String viewModelInsuranceType = null;
    // viewModel.insuranceProvider
    String viewModelInsuranceProvider = null;
    MemberIdTextWatcher viewModelMemberIdWatcherTogetherWithViewModelProviderWatcherTogetherWithViewViewViewModelFocusProviderViewViewViewModelFocusTypeViewViewFocusViewModelFocusMemberIdViewViewAndroidTextWatcher = null;
    TypeFocusListener viewModelTypeFocusListener = null;
    ProviderFocusListener viewModelProviderFocusListener = null;
    ViewFocusListener viewModelFocusMemberId = null;
    ProviderTextWatcher viewModelProviderWatcher = null;
    // viewModel.memberId
    String viewModelMemberId = null;

    if ((dirtyFlags & 0x1fdL) != 0) {
      // With no presenter, every read below keeps its default: false for the flags, null for the
      // text, and null for the watchers and focus listeners.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if ((dirtyFlags & 0x141L) != 0) {
        if (viewModelJavaLangObjectNull) {
          viewModelBackUploaded = viewModel.isBackUploaded();
        }
        if ((dirtyFlags & 0x141L) != 0) {
          if (viewModelBackUploaded) {
            dirtyFlags |= 0x40000L;
            dirtyFlags |= 0x100000L;
          }
          else {
            dirtyFlags |= 0x20000L;
            dirtyFlags |= 0x80000L;
          }
        }
        // The back-uploaded flag flips two sections: providerLayout shows until the back image is
        // uploaded, and uploadLayout shows only after that.
        viewModelBackUploadedViewGONEViewModelBackUploadedViewVISIBLE = ((viewModelBackUploaded) ? (View.GONE) : (View.VISIBLE));
        viewModelBackUploadedViewVISIBLEViewModelBackUploadedViewGONE = ((viewModelBackUploaded) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x121L) != 0) {
        if (viewModelJavaLangObjectNull) {
          viewModelFrontUploaded = viewModel.isFrontUploaded();
        }
        if ((dirtyFlags & 0x121L) != 0) {
          if (viewModelFrontUploaded) {
            dirtyFlags |= 0x1000L;
            dirtyFlags |= 0x4000L;
          }
          else {
            dirtyFlags |= 0x800L;
            dirtyFlags |= 0x2000L;
          }
        }
        // memberIdLayout is VISIBLE once the front image is uploaded, and typeLayout is VISIBLE
        // only while it is not.
        viewModelFrontUploadedViewVISIBLEViewModelFrontUploadedViewGONE = ((viewModelFrontUploaded) ? (View.VISIBLE) : (View.GONE));
        viewModelFrontUploadedViewGONEViewModelFrontUploadedViewVISIBLE = ((viewModelFrontUploaded) ? (View.GONE) : (View.VISIBLE));
      }
      // The loading flag picks both the submit button's background drawable and, further down,
      // whether the button takes clicks.
      if ((dirtyFlags & 0x181L) != 0) {
        if (viewModelJavaLangObjectNull) {
          viewModelIsLoading = viewModel.getLoading();
        }
        if ((dirtyFlags & 0x181L) != 0) {
          if (viewModelIsLoading) {
            dirtyFlags |= 0x400L;
            dirtyFlags |= 0x10000L;
          }
          else {
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x8000L;
          }
        }
        // read viewModel.isLoading ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled
        androidBtnBgBlueDisabledViewModel2131165306ViewModelIsLoadingBtnRoundedPrimaryColorWithRippleBtnBgBlueDisabled = AppCompatResources.getDrawable(this.submitButton.getContext(), viewModelIsLoading ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.btn_bg_blue_disabled);
      }
      if ((dirtyFlags & 0x111L) != 0) {
        if (viewModelJavaLangObjectNull) {
          viewModelInsuranceType = viewModel.getInsuranceType();
        }
      }
      // These are rebound only when the presenter itself changes (0x1) or on a full refresh,
      // because a property change leaves them pointing at the same presenter.
      if ((dirtyFlags & 0x101L) != 0) {

        // When viewModel is null the listener locals stay null, so the writes guarded by 0x101
        // detach the old focus listeners and text watchers from the inputs.
        if (viewModel != null) {
          viewModelMemberIdWatcherTogetherWithViewModelProviderWatcherTogetherWithViewViewViewModelFocusProviderViewViewViewModelFocusTypeViewViewFocusViewModelFocusMemberIdViewViewAndroidTextWatcher = (((this.memberIdWatcher) == (null) ? (this.memberIdWatcher = new
                      MemberIdTextWatcher())
                      : this.memberIdWatcher).bind(viewModel)
          );
          viewModelProviderWatcher = (((this.providerWatcher) == (null) ? (this.providerWatcher = new
                      ProviderTextWatcher())
                      : this.providerWatcher).bind(viewModel)
          );
          viewModelTypeFocusListener = (((this.typeFocusListener) == (null) ? (this.typeFocusListener = new
                      TypeFocusListener())
                      : this.typeFocusListener).bind(viewModel)
          );
          viewModelProviderFocusListener = (((this.providerFocusListener) == (null) ? (this.providerFocusListener = new
                      ProviderFocusListener())
                      : this.providerFocusListener).bind(viewModel)
          );
          viewModelFocusMemberId = (((this.viewFocusListener) == (null) ? (this.viewFocusListener = new
                      ViewFocusListener())
                      : this.viewFocusListener).bind(viewModel)
          );
        }
      }
      if ((dirtyFlags & 0x105L) != 0) {
        if (viewModelJavaLangObjectNull) {
          viewModelInsuranceProvider = viewModel.getInsuranceProvider();
        }
      }
      if ((dirtyFlags & 0x109L) != 0) {
        if (viewModelJavaLangObjectNull) {
          viewModelMemberId = viewModel.getMemberId();
        }
      }
    }
    // Click listeners never change and read viewModel at click time, so they are set only on a
    // full refresh.
    if ((dirtyFlags & 0x100L) != 0) {
      this.imageFront.setOnClickListener(frontClickListener);
      this.inputFirst.setOnClickListener(memberClickListener);
      this.inputThird.setOnClickListener(backClickListener);
      this.iconImage.setOnClickListener(providerFocusClickListener);
      this.titleView.setOnClickListener(defaultBackClickListener);
      this.insuranceImage.setOnClickListener(imageClickListener);
      this.providerLayout.setOnClickListener(providerClickListener);
      this.typeLabel.setOnClickListener(typeLabelClickListener);
      this.typeImage.setOnClickListener(typeImageClickListener);
      this.typeLayout.setOnClickListener(uploadClickListener);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      ViewBindingAdapter.setBackground(this.submitButton, androidBtnBgBlueDisabledViewModel2131165306ViewModelIsLoadingBtnRoundedPrimaryColorWithRippleBtnBgBlueDisabled);
      // The third argument is the clickable state, so cardClickListener fires only while
      // getLoading() is true, the same flag that chose the drawable.
      ViewBindingAdapter.setOnClick(this.submitButton, cardClickListener, viewModelIsLoading);
    }
    // Wiring by view: inputFirst gets ProviderFocusListener, inputSecond gets ViewFocusListener
    // and MemberIdTextWatcher, and inputThird gets TypeFocusListener and ProviderTextWatcher.
    if ((dirtyFlags & 0x101L) != 0) {
      this.inputFirst.setOnFocusChangeListener(viewModelProviderFocusListener);
      this.inputSecond.setOnFocusChangeListener(viewModelFocusMemberId);
      TextViewBindingAdapter.setTextWatcher(this.inputSecond, null, null, viewModelMemberIdWatcherTogetherWithViewModelProviderWatcherTogetherWithViewViewViewModelFocusProviderViewViewViewModelFocusTypeViewViewFocusViewModelFocusMemberIdViewViewAndroidTextWatcher, null);
      this.inputThird.setOnFocusChangeListener(viewModelTypeFocusListener);
      TextViewBindingAdapter.setTextWatcher(this.inputThird, null, null, viewModelProviderWatcher, null);
    }
    if ((dirtyFlags & 0x111L) != 0) {
      // inputFirst shows the insurance type, inputThird the provider and inputSecond the member
      // id; each write runs only when its own bit, 0x1 or 0x100 is set.
      TextViewBindingAdapter.setText(this.inputFirst, viewModelInsuranceType);
    }
    if ((dirtyFlags & 0x105L) != 0) {
      TextViewBindingAdapter.setText(this.inputThird, viewModelInsuranceProvider);
    }
    if ((dirtyFlags & 0x109L) != 0) {
      TextViewBindingAdapter.setText(this.inputSecond, viewModelMemberId);
    }
    if ((dirtyFlags & 0x141L) != 0) {
      this.providerLayout.setVisibility(viewModelBackUploadedViewGONEViewModelBackUploadedViewVISIBLE);
      this.uploadLayout.setVisibility(viewModelBackUploadedViewVISIBLEViewModelBackUploadedViewGONE);
    }
    if ((dirtyFlags & 0x121L) != 0) {
      this.memberIdLayout.setVisibility(viewModelFrontUploadedViewVISIBLEViewModelFrontUploadedViewGONE);
      this.typeLayout.setVisibility(viewModelFrontUploadedViewGONEViewModelFrontUploadedViewVISIBLE);
    }
    // Runs the included toolbar's pending bindings on every pass, whatever this binding's own
    // flags were.
    ViewDataBinding.executeBindingsOn(this.includedBlock);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedBlock.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x100L;
    }
    includedBlock.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((EditInsuranceDetailPresenter) object, fieldId);
      case 1 :
        return onToolbarChanged((ToolbarNormalBinding) object, fieldId);
    }
    return false;
  }

  // field ids come from the generated BR class
  private boolean onViewModelChanged(EditInsuranceDetailPresenter ViewModel, int fieldId) {
    // fieldId 0 sets 0x1, which re-reads every property. Each other recognised id sets a single
    // property bit; for example, 240 sets 0x4, which re-reads only the provider text. Unrecognised
    // ids return false, so no rebind is scheduled for them.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 240) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 284) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 246) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 537) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 500) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 178) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onToolbarChanged(ToolbarNormalBinding Toolbar, int fieldId) {
    // Only fieldId 0 is handled; it sets 0x2, which marks this binding as pending but leads to no
    // view write here.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Registers the new presenter in slot 0 before storing it, so its later property changes reach
   * onViewModelChanged, and the same call drops the previous registration. Setting 0x1 refreshes
   * every value and listener, but not the click listeners, which only 0x100 sets.
   */
  @Override
  public void setViewModel(EditInsuranceDetailPresenter ViewModel) {
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }

  /**
   * Each case reads viewModel when clicked, and a click with no presenter is ignored. Source id
   * 11 is the save button.
   */
  @Override
  public final void notifyClick(int sourceId, View callbackArg_0) {
    // Ids map to views and actions as follows: 1 inputThird onCancel, 9 insuranceImage
    // clearFrontImage, 5 typeImage clearBackImage, 2 inputFirst openInsuranceTypePicker, 10
    // providerLayout pickBackImage, 6 typeLayout pickFrontImage, 3 iconImage previewFrontImage, 7
    // imageFront previewBackImage, 4 typeLabel pickFrontImageFromGallery, 8 titleView
    // pickBackImageFromGallery. An unknown id does nothing.
    switch (sourceId) {
      case 1 : {
        // viewModel
        EditInsuranceDetailPresenter Presenter = this.viewModel;
        // viewModel != null
        if (Presenter != null) {
          Presenter.onCancel();
        }
        break;
      }
      case 9 : {
        // viewModel
        EditInsuranceDetailPresenter Presenter = this.viewModel;
        // viewModel != null
        if (Presenter != null) {
          Presenter.clearFrontImage();
        }
        break;
      }
      case 5 : {
        // viewModel
        EditInsuranceDetailPresenter Presenter = this.viewModel;
        // viewModel != null
        if (Presenter != null) {
          Presenter.clearBackImage();
        }
        break;
      }
      case 2 : {
        // viewModel
        EditInsuranceDetailPresenter Presenter = this.viewModel;
        // viewModel != null
        if (Presenter != null) {
          Presenter.openInsuranceTypePicker();
        }
        break;
      }
      case 10 : {
        // viewModel
        EditInsuranceDetailPresenter Presenter = this.viewModel;
        // viewModel != null
        if (Presenter != null) {
          Presenter.pickBackImage();
        }
        break;
      }
      case 6 : {
        // viewModel
        EditInsuranceDetailPresenter Presenter = this.viewModel;
        // viewModel != null
        if (Presenter != null) {
          Presenter.pickFrontImage();
        }
        break;
      }
      case 3 : {
        // viewModel
        EditInsuranceDetailPresenter Presenter = this.viewModel;
        // viewModel != null
        if (Presenter != null) {
          Presenter.previewFrontImage();
        }
        break;
      }
      case 11 : {
        // viewModel
        EditInsuranceDetailPresenter Presenter = this.viewModel;
        // viewModel != null
        if (Presenter != null) {
          Presenter.onSaveClicked();
        }
        break;
      }
      case 7 : {
        // viewModel
        EditInsuranceDetailPresenter Presenter = this.viewModel;
        // viewModel != null
        if (Presenter != null) {
          Presenter.previewBackImage();
        }
        break;
      }
      case 4 : {
        // viewModel
        EditInsuranceDetailPresenter Presenter = this.viewModel;
        // viewModel != null
        if (Presenter != null) {
          Presenter.pickFrontImageFromGallery();
        }
        break;
      }
      case 8 : {
        // viewModel
        EditInsuranceDetailPresenter Presenter = this.viewModel;
        // viewModel != null
        if (Presenter != null) {
          Presenter.pickBackImageFromGallery();
        }
        break;
      }
    }
  }

  /**
   * Attached to inputSecond, it forwards each finished edit to onMemberIdChanged. afterTextChanged
   * relies on bind having received a non-null presenter.
   */
  public static class MemberIdTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
    private EditInsuranceDetailPresenter value;

    public MemberIdTextWatcher bind(EditInsuranceDetailPresenter value) {
      this.value = value;
      // Returning null for a null presenter means a null value never attaches this watcher, and
      // the return value lets executeBindings bind it inline.
      return (value) == (null) ? null : this;
    }

    @Override
    public void afterTextChanged(Editable Param) {
      value.onMemberIdChanged(Param);
    }
  }

  /**
   * Attached to inputThird, it forwards each finished edit to onInsuranceProviderChanged, using
   * the same bind-or-null pattern.
   */
  public static class ProviderTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
    private EditInsuranceDetailPresenter value;

    public ProviderTextWatcher bind(EditInsuranceDetailPresenter value) {
      this.value = value;
      return (value) == (null) ? null : this;
    }

    @Override
    public void afterTextChanged(Editable Param) {
      value.onInsuranceProviderChanged(Param);
    }
  }

  /**
   * Attached to inputThird, it passes focus changes to onProviderFocusChanged.
   */
  public static class TypeFocusListener implements android.view.View.OnFocusChangeListener {
    private EditInsuranceDetailPresenter value;

    public TypeFocusListener bind(EditInsuranceDetailPresenter value) {
      this.value = value;
      return (value) == (null) ? null : this;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
      value.onProviderFocusChanged(view, hasFocus);
    }
  }

  /**
   * Attached to inputFirst, it passes focus changes to onFocusHideKeyboard.
   */
  public static class ProviderFocusListener implements android.view.View.OnFocusChangeListener {
    private EditInsuranceDetailPresenter value;

    public ProviderFocusListener bind(EditInsuranceDetailPresenter value) {
      this.value = value;
      return (value) == (null) ? null : this;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
      value.onFocusHideKeyboard(view, hasFocus);
    }
  }

  /**
   * Attached to inputSecond, it passes focus changes to onMemberIdFocusChanged.
   */
  public static class ViewFocusListener implements android.view.View.OnFocusChangeListener {
    private EditInsuranceDetailPresenter value;

    public ViewFocusListener bind(EditInsuranceDetailPresenter value) {
      this.value = value;
      return (value) == (null) ? null : this;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
      value.onMemberIdFocusChanged(view, hasFocus);
    }
  }
}
