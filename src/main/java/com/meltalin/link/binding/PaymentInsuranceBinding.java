/*
 * Keeps the views of a checkout screen in step with a BookAppointmentPresenter: a choice between
 * insurance and self payment, insurance details, a promo code, card image uploads and a fee
 * breakdown. setModel registers the presenter as the single observed object. onChangeModel turns
 * each of its property change ids into one bit of mDirtyFlags, and executeBindings later calls
 * only the getters whose bits are set and pushes only the matching view updates. Click listeners
 * built in the constructor carry numeric ids that notifyClick maps to presenter actions, while
 * small cached listener classes forward focus and text events to the presenter. mDirtyFlags is the
 * shared state, and it is read and changed under the instance lock everywhere after its field
 * initializer.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.booking.presenter.BookAppointmentPresenter;

/**
 * Named views such as btnApply, tvPromoError and clFees, and mModel, are inherited from
 * CheckoutBinding and filled by the superclass constructor. Implementing ClickCallback lets each
 * ClickListener below report back into notifyClick.
 */
public class PaymentInsuranceBinding extends CheckoutBinding implements ClickListener.ClickCallback {
      
      /**
       * With no included layouts, mapBindings has no include slots to resolve.
       */
      private static final ViewDataBinding.IncludedLayouts sIncludes = null;
      
      /**
       * Maps view ids to slots 31 to 59 of the array built by mapBindings. Slots 0 to 30 are not
       * filled through this map.
       */
      private static final SparseIntArray sViewIdMap = new SparseIntArray();
      
      static {
        // Each number is the slot the private constructor reads back. For example, R.id.payGroup
        // lands in bindings[34], which is cast to RadioGroup and passed to the superclass.
        sViewIdMap.put(R.id.txt_header_label, 31);
        sViewIdMap.put(R.id.txt_booking_step, 32);
        sViewIdMap.put(R.id.txt_how_to_pay, 33);
        sViewIdMap.put(R.id.payGroup, 34);
        sViewIdMap.put(R.id.cl_self_pay, 35);
        sViewIdMap.put(R.id.tv_promo_label, 36);
        sViewIdMap.put(R.id.tv_app_charges_label, 37);
        sViewIdMap.put(R.id.tv_transaction_charges_label, 38);
        sViewIdMap.put(R.id.tv_estimated_vat_label, 39);
        sViewIdMap.put(R.id.tv_total_fees_label, 40);
        sViewIdMap.put(R.id.guideline2, 41);
        sViewIdMap.put(R.id.self_border, 42);
        sViewIdMap.put(R.id.tv_pay_label, 43);
        sViewIdMap.put(R.id.rl_insurance, 44);
        sViewIdMap.put(R.id.txt_insurance_provider, 45);
        sViewIdMap.put(R.id.til_insurance_provider_layout, 46);
        sViewIdMap.put(R.id.txt_member_id, 47);
        sViewIdMap.put(R.id.til_member_id_layout, 48);
        sViewIdMap.put(R.id.txt_insurance_type, 49);
        sViewIdMap.put(R.id.til_member_id_layout1, 50);
        sViewIdMap.put(R.id.tv_insurance_image, 51);
        sViewIdMap.put(R.id.txt_asterisk, 52);
        sViewIdMap.put(R.id.txt_upload_note, 53);
        sViewIdMap.put(R.id.default_upload, 54);
        sViewIdMap.put(R.id.front_view_center, 55);
        sViewIdMap.put(R.id.insurance_center_view, 56);
        sViewIdMap.put(R.id.default_back_upload, 57);
        sViewIdMap.put(R.id.back_view_center, 58);
        sViewIdMap.put(R.id.tv_default_txt, 59);
      }
      
      /**
       * Starts with every bit set, so the binding counts as pending before the constructor's
       * invalidateAll replaces the value with 0x400000. Bits 0x1 to 0x200000 stand for the model
       * or one of its properties, and 0x400000 stands for a full rebind.
       */
      private long mDirtyFlags = -1L;
      
      /**
       * Root scroll view. Only its tag is cleared, and no value is bound to it.
       */
      private final NestedScrollView mboundView0;
      
      /**
       * Radio button whose checked state follows memberIdRequired and whose click, id 1, calls
       * selectInsurancePayment.
       */
      private final RadioButton mboundView1;
      
      /**
       * Radio button whose checked state follows insuranceSelected and whose click, id 2, calls
       * selectSelfBooking.
       */
      private final RadioButton mboundView2;
      
      /**
       * Shown only while frontImageUploaded is true.
       */
      private final RelativeLayout mboundView20;
      
      /**
       * Click id 9, which runs removeBackImage.
       */
      private final TextView mboundView22;
      
      /**
       * Shown only while frontImageUploaded is false. Its click, id 10, runs
       * selectBackInsuranceFile.
       */
      private final RelativeLayout mboundView23;
      
      /**
       * Shown only while frontImageUploaded is true. Its click, id 16, runs
       * openFrontInsuranceFile.
       */
      private final ImageView mboundView24;
      
      /**
       * Shown only while backImageUploaded is true.
       */
      private final RelativeLayout mboundView25;
      
      /**
       * Click id 13, which runs onPromoTermsClick.
       */
      private final TextView mboundView27;
      
      /**
       * Shown only while backImageUploaded is false. Its click, id 14, runs
       * onCancellationPolicyClick.
       */
      private final RelativeLayout mboundView28;
      
      /**
       * Click id 11, which runs onSubmitClick.
       */
      private final AppCompatButton mboundView30;
      
      /**
       * Promo code input. Its text comes from promoCode, its enabled state from promoFieldEnabled
       * and its text colour from promoFieldLocked. Text edits go to onPromoCodeChanged and focus
       * changes go to onInsuranceSwitchChanged.
       */
      private final AppCompatEditText mboundView4;
      
      /**
       * Id 15. Attached to ivBackDelete, and notifyClick routes it to selectFrontInsuranceFile.
       */
      private final View.OnClickListener mCallbackBooking;
      
      /**
       * Id 2. Attached to mboundView2, and notifyClick routes it to selectSelfBooking.
       */
      private final View.OnClickListener mCallbackCPolicy;
      
      /**
       * Id 8. Attached to ivFrontImage, and notifyClick routes it to onFrontImageClick.
       */
      private final View.OnClickListener mCallbackEditFront;
      
      /**
       * Id 7. Attached to etInsuranceType, and notifyClick routes it to onInsuranceTypeClick.
       */
      private final View.OnClickListener mCallbackInsuranceUpload;
      
      /**
       * Id 14. Attached to mboundView28, and notifyClick routes it to onCancellationPolicyClick.
       */
      private final View.OnClickListener mCallbackProviderTerms;
      
      /**
       * Id 4. Attached to btnApply, and notifyClick routes it to onApplyPromoClick.
       */
      private final View.OnClickListener mCallbackApplyPromo;
      
      /**
       * Id 3. Attached to ivPromo, and notifyClick routes it to onBackImageClick.
       */
      private final View.OnClickListener mCallbackBackImgCall;
      
      /**
       * Id 11. Attached to mboundView30, and notifyClick routes it to onSubmitClick.
       */
      private final View.OnClickListener mCallbackBackInsUpload;
      
      /**
       * Id 16. Attached to mboundView24, and notifyClick routes it to openFrontInsuranceFile.
       */
      private final View.OnClickListener mCallbackFrontImgCall;
      
      /**
       * Id 10. Attached to mboundView23, and notifyClick routes it to selectBackInsuranceFile.
       */
      private final View.OnClickListener mCallbackFrontInsUpload;
      
      /**
       * Id 1. Attached to mboundView1, and notifyClick routes it to selectInsurancePayment.
       */
      private final View.OnClickListener mCallbackPInsurance;
      
      /**
       * Id 5. Attached to tvRemovePromo, and notifyClick routes it to resetPromo.
       */
      private final View.OnClickListener mCallbackReset;
      
      /**
       * Id 9. Attached to mboundView22, and notifyClick routes it to removeBackImage.
       */
      private final View.OnClickListener mCallbackRfrnUpload;
      
      /**
       * Id 13. Attached to mboundView27, and notifyClick routes it to onPromoTermsClick.
       */
      private final View.OnClickListener mCallbackrfrnBack;
      
      /**
       * Id 12. Attached to ivBackImage, and notifyClick routes it to loadInsuranceTypes.
       */
      private final View.OnClickListener mCallbackInsuranceType;
      
      /**
       * Id 6. Attached to tvFeesAction, and notifyClick routes it to removeFrontImage.
       */
      private final View.OnClickListener mCallbackwdnView;
      
      /**
       * Cached focus listener for etInsuranceType that calls onKeyboardFocusChanged. It is created
       * on the first bind with a non-null model and reused after that.
       */
      private FirstFocusListener mModelOnKeyboardFocusChangedListener;
      
      /**
       * Cached watcher for etInsuranceProvider text that calls onProviderTextChanged. It is
       * created once and repointed on each bind.
       */
      private FirstTextWatcher mModelOnProviderTextChangedListener;
      
      /**
       * Cached focus listener for etMemberId that calls onMemberIdFocusChanged.
       */
      private SecondFocusListener mModelOnMemberIdFocusChangedListener;
      
      /**
       * Cached watcher for the promo input mboundView4 that calls onPromoCodeChanged.
       */
      private SecondTextWatcher mModelSetPromoCodeListener;
      
      /**
       * Cached focus listener for etInsuranceProvider that calls onProviderFocusChanged.
       */
      private ThirdFocusListener mModelOnProviderFocusChangedListener;
      
      /**
       * Cached watcher for etMemberId text that calls onMemberIdChanged.
       */
      private ThirdTextWatcher mModelOnMemberIdChangedListener;
      
      /**
       * Cached focus listener for mboundView4 that calls onInsuranceSwitchChanged.
       */
      private FourthFocusListener mModelOnInsuranceSwitchChangedListener;
      
      /**
       * Collects 60 views under root into an array, placing the ones listed in sViewIdMap by id,
       * and hands the array to the private constructor.
       */
      public PaymentInsuranceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 60, sIncludes, sViewIdMap));
      }

      /**
       * Passes 1 as the count of observed fields, which matches the single model registered at
       * local id 0 in setModel, followed by the typed views from their slots. Each cast must match
       * the view in that slot, or construction throws a ClassCastException.
       */
      private PaymentInsuranceBinding(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {super(bindingComponent, root, 1, (ImageView) bindings[26], (View) bindings[58], (AppCompatButton) bindings[6], (ImageView) bindings[29], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[35], (ImageView) bindings[57], (ImageView) bindings[54], (TextInputEditText) bindings[17], (TextInputEditText) bindings[18], (TextInputEditText) bindings[19], (ImageView) bindings[21], (View) bindings[55], (Guideline) bindings[41], (View) bindings[56], (AppCompatImageView) bindings[5], (RadioGroup) bindings[34], (RelativeLayout) bindings[44], (View) bindings[42], (TextInputLayout) bindings[46], (TextInputLayout) bindings[48], (TextInputLayout) bindings[50], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[37], (AppCompatTextView) bindings[14], (TextView) bindings[59], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[39], (TextView) bindings[51], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[43], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[36], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[40], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[38], (AppCompatTextView) bindings[52], (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[31], (TextView) bindings[33], (TextView) bindings[45], (TextView) bindings[49], (TextView) bindings[47], (AppCompatTextView) bindings[53]);
            // Clears the tags on the views this class binds, so those tags are free again once the
            // array is built.
            ivBackImage.setTag(null);
            btnApply.setTag(null);
            ivBackDelete.setTag(null);
            clFees.setTag(null);
            clPromoApplied.setTag(null);
            etInsuranceProvider.setTag(null);
            etMemberId.setTag(null);
            etInsuranceType.setTag(null);
            ivFrontImage.setTag(null);
            ivPromo.setTag(null);
            this.mboundView0 = (NestedScrollView) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (RadioButton) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView2 = (RadioButton) bindings[2];
            this.mboundView2.setTag(null);
            this.mboundView20 = (RelativeLayout) bindings[20];
            this.mboundView20.setTag(null);
            this.mboundView22 = (TextView) bindings[22];
            this.mboundView22.setTag(null);
            this.mboundView23 = (RelativeLayout) bindings[23];
            this.mboundView23.setTag(null);
            this.mboundView24 = (ImageView) bindings[24];
            this.mboundView24.setTag(null);
            this.mboundView25 = (RelativeLayout) bindings[25];
            this.mboundView25.setTag(null);
            this.mboundView27 = (TextView) bindings[27];
            this.mboundView27.setTag(null);
            this.mboundView28 = (RelativeLayout) bindings[28];
            this.mboundView28.setTag(null);
            this.mboundView30 = (AppCompatButton) bindings[30];
            this.mboundView30.setTag(null);
            this.mboundView4 = (AppCompatEditText) bindings[4];
            this.mboundView4.setTag(null);
            this.tvTotalFee.setTag(null);
            this.tvFeesAction.setTag(null);
            this.tvTaxAmount.setTag(null);
            this.tvEstimated.setTag(null);
            this.tvPromoError.setTag(null);
            this.tvPromoMessage.setTag(null);
            this.tvRemovePromo.setTag(null);
            this.tvEstimatedTotal.setTag(null);
            this.tvTransactionalFee.setTag(null);
            // Associates the root view with this binding, so the binding can be found again from
            // the view.
            setRootTag(root);
            // listeners
            mCallbackwdnView = new ClickListener(this, 6);
            // Each ClickListener carries an id from 1 to 16 that notifyClick switches on. They are
            // built once here and attached to views only during a full rebind.
            mCallbackCPolicy = new ClickListener(this, 2);
            mCallbackInsuranceUpload = new ClickListener(this, 7);
            mCallbackBackImgCall = new ClickListener(this, 3);
            mCallbackInsuranceType = new ClickListener(this, 12);
            mCallbackFrontImgCall = new ClickListener(this, 16);
            mCallbackApplyPromo = new ClickListener(this, 4);
            mCallbackPInsurance = new ClickListener(this, 1);
            mCallbackReset = new ClickListener(this, 5);
            mCallbackrfrnBack = new ClickListener(this, 13);
            mCallbackFrontInsUpload = new ClickListener(this, 10);
            mCallbackProviderTerms = new ClickListener(this, 14);
            mCallbackBackInsUpload = new ClickListener(this, 11);
            mCallbackBooking = new ClickListener(this, 15);
            mCallbackEditFront = new ClickListener(this, 8);
            mCallbackRfrnUpload = new ClickListener(this, 9);
            // Schedules the first pass with every value and every click listener, because 0x400000
            // is part of every mask tested in executeBindings.
            invalidateAll();
      }
      
      /**
       * Replaces the flags instead of ORing into them. 0x400000 alone already passes every test in
       * executeBindings, so any pending property bits would add nothing. requestRebind then
       * schedules executeBindings.
       */
      @Override
      public void invalidateAll() {
        synchronized(this) {
            // 0x400000 marks a full rebind
            mDirtyFlags = 0x400000L;
        }
        requestRebind();
      }
      
      /**
       * Any nonzero value counts as pending, including the initial all-ones value. executeBindings
       * resets the flags to zero when it starts.
       */
      @Override
      public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
      }
      
      /**
       * Registering at local id 0 subscribes to the presenter's change callbacks, so onFieldChange
       * runs for it. Bit 0x1 is in every value mask, so a new presenter refreshes every value and
       * every focus and text listener. Click handlers are left as they are, since they read mModel
       * on each click.
       */
      @Override
      public void setModel(BookAppointmentPresenter Model) {
          updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
      }
      
      /**
       * Only local id 0, the model registered in setModel, is observed. Any other id returns
       * false, so no rebind is requested.
       */
      @Override
      protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BookAppointmentPresenter) object, fieldId);
        }
        return false;
      }
      /**
       * Turns a presenter property id into one dirty bit and returns true, so a rebind follows;
       * unlisted ids return false. Example: id 550 sets 0x2. In the next executeBindings, among
       * the value tests only 0x400003 passes, so only insuranceSelected is read again and only
       * mboundView2's checked state is set.
       */
      private boolean onChangeModel(BookAppointmentPresenter Model, int fieldId) {
          // Id 0 reports a change of the whole presenter. It sets 0x1, which every value mask
          // contains, so everything is read again.
          if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x1L;
              }
              return true;
          }
         else if (fieldId == 550) {
              synchronized(this) {
                  mDirtyFlags |= 0x2L;
              }
              return true;
          }
         else if (fieldId == 596) {
              synchronized(this) {
                  mDirtyFlags |= 0x4L;
              }
              return true;
          }
         else if (fieldId == 413) {
              synchronized(this) {
                  mDirtyFlags |= 0x8L;
              }
              return true;
          }
         else if (fieldId == 401) {
              synchronized(this) {
                  mDirtyFlags |= 0x10L;
              }
              return true;
          }
         else if (fieldId == 410) {
              synchronized(this) {
                  mDirtyFlags |= 0x20L;
              }
              return true;
          }
         else if (fieldId == 461) {
              synchronized(this) {
                  mDirtyFlags |= 0x40L;
              }
              return true;
          }
         else if (fieldId == 238) {
              synchronized(this) {
                  mDirtyFlags |= 0x80L;
              }
              return true;
          }
         else if (fieldId == 35) {
              synchronized(this) {
                  mDirtyFlags |= 0x100L;
              }
              return true;
          }
         else if (fieldId == 408) {
              synchronized(this) {
                  mDirtyFlags |= 0x200L;
              }
              return true;
          }
         else if (fieldId == 411) {
              synchronized(this) {
                  mDirtyFlags |= 0x400L;
              }
              return true;
          }
         else if (fieldId == 622) {
              synchronized(this) {
                  mDirtyFlags |= 0x800L;
              }
              return true;
          }
         else if (fieldId == 403) {
              synchronized(this) {
                  mDirtyFlags |= 0x1000L;
              }
              return true;
          }
         else if (fieldId == 700) {
              synchronized(this) {
                  mDirtyFlags |= 0x2000L;
              }
              return true;
          }
         else if (fieldId == 672) {
              synchronized(this) {
                  mDirtyFlags |= 0x4000L;
              }
              return true;
          }
         else if (fieldId == 38) {
              synchronized(this) {
                  mDirtyFlags |= 0x8000L;
              }
              return true;
          }
         else if (fieldId == 409) {
              synchronized(this) {
                  mDirtyFlags |= 0x10000L;
              }
              return true;
          }
         else if (fieldId == 245) {
              synchronized(this) {
                  mDirtyFlags |= 0x20000L;
              }
              return true;
          }
         else if (fieldId == 283) {
              synchronized(this) {
                  mDirtyFlags |= 0x40000L;
              }
              return true;
          }
         else if (fieldId == 246) {
              synchronized(this) {
                  mDirtyFlags |= 0x80000L;
              }
              return true;
          }
         else if (fieldId == 537) {
              synchronized(this) {
                  mDirtyFlags |= 0x100000L;
              }
              return true;
          }
         else if (fieldId == 500) {
              synchronized(this) {
                  mDirtyFlags |= 0x200000L;
              }
              return true;
          }
        // Ids not listed leave the flags untouched.
        return false;
      }
      
      /**
       * Works in two phases. First it reads into locals each presenter value whose own bit, 0x1 or
       * 0x400000 is set. Then it applies those locals to views under the same masks. Each getter
       * runs at most once per pass, and views whose inputs did not change are left alone.
       */
      @Override
      protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change reported while views are being updated
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once into a local, so every getter and listener stub in this pass uses
        // the same presenter reference.
        BookAppointmentPresenter model = mModel;
        String modelLicence = null;
        ThirdTextWatcher modelOnMemberIdChanged = null;
        SecondTextWatcher modelSetPromoCode = null;
        FourthFocusListener modelOnInsuranceSwitchChanged = null;
        SecondFocusListener modelOnMemberIdFocusChanged = null;
        ThirdFocusListener modelOnProviderFocusChanged = null;
        FirstTextWatcher modelOnProviderTextChanged = null;
        FirstFocusListener modelOnKeyboardFocusChanged = null;
        String modelEstimatedLabel = null;
        boolean modelInsuranceSelected = false;
        boolean modelMemberIdRequired = false;
        boolean modelPromoApplied = false;
        int modelPromoAppliedTextColor = 0;
        // These VISIBLE defaults never reach a view, because each local is assigned inside the
        // same mask test that guards its setVisibility call. With a null model, the booleans stay
        // false, so the ternaries hide clFees, clPromoApplied and ivPromo and show mboundView23
        // and mboundView28.
        int modelPromoAppliedViewVISIBLEViewGONE = View.VISIBLE;
        boolean modelPromoLocked = false;
        int modelPromoLockedViewVISIBLEViewGONE = View.VISIBLE;
        String modelTransactionalFee = null;
        boolean modelPromoInputLocked = false;
        int modelPromoInputLockedTextColor = 0;
        int modelPromoInputLockedViewVISIBLEViewGONE = View.VISIBLE;
        String modelPromoMessage = null;
        String modelMemberId = null;
        String modelTaxAmount = null;
        boolean modelBackImageUploaded = false;
        int modelBackImageUploadedViewVISIBLEViewGONE = View.VISIBLE;
        int modelBackImageUploadedViewGONEViewVISIBLE = View.VISIBLE;
        boolean modelFrontImageUploaded = false;
        int modelFrontImageUploadedViewVISIBLEViewGONE = View.VISIBLE;
        int modelFrontImageUploadedViewGONEViewVISIBLE = View.VISIBLE;
        String modelPromoCode = null;
        boolean modelPromoEnabled = false;
        Drawable modelPromoEnabledBackground = null;
        boolean modelFeesVisible = false;
        int modelFeesVisibleViewVISIBLEViewGONE = View.VISIBLE;
        String modelInsuranceProvider = null;
        boolean modelPromoIconVisible = false;
        int modelPromoIconVisibleViewVISIBLEViewGONE = View.VISIBLE;
        String modelPromoErrorMessage = null;
        String modelTotalFee = null;
        boolean modelInsuranceEditable = false;

        // 0x7fffff covers all 23 bits from 0x1 to 0x400000. With none of them set, no getter is
        // called.
        if ((dirtyFlags & 0x7fffffL) != 0) {

                // modelLicence holds insuranceType and becomes the text of etInsuranceType.
                if ((dirtyFlags & 0x480001L) != 0) {
                        if (model != null) {
                            // read model.insuranceType
                            modelLicence = model.getInsuranceType();
                        }
                }
                // Runs only on a full rebind or a model change, because the stubs depend on the
                // presenter reference and not on its properties. Each stub is created once and
                // then repointed with setValue. With a null model the locals stay null, and the
                // views below lose their listeners.
                if ((dirtyFlags & 0x400001L) != 0) {
                        if (model != null) {
                            modelOnMemberIdChanged = ((mModelOnMemberIdChangedListener == null) ? (mModelOnMemberIdChangedListener = new ThirdTextWatcher()) : mModelOnMemberIdChangedListener).setValue(model);
                            modelSetPromoCode = ((mModelSetPromoCodeListener == null) ? (mModelSetPromoCodeListener = new SecondTextWatcher()) : mModelSetPromoCodeListener).setValue(model);
                            modelOnInsuranceSwitchChanged = ((mModelOnInsuranceSwitchChangedListener == null) ? (mModelOnInsuranceSwitchChangedListener = new FourthFocusListener()) : mModelOnInsuranceSwitchChangedListener).setValue(model);
                            modelOnMemberIdFocusChanged = ((mModelOnMemberIdFocusChangedListener == null) ? (mModelOnMemberIdFocusChangedListener = new SecondFocusListener()) : mModelOnMemberIdFocusChangedListener).setValue(model);
                            modelOnProviderFocusChanged = ((mModelOnProviderFocusChangedListener == null) ? (mModelOnProviderFocusChangedListener = new ThirdFocusListener()) : mModelOnProviderFocusChangedListener).setValue(model);
                            modelOnProviderTextChanged = ((mModelOnProviderTextChangedListener == null) ? (mModelOnProviderTextChangedListener = new FirstTextWatcher()) : mModelOnProviderTextChangedListener).setValue(model);
                            modelOnKeyboardFocusChanged = ((mModelOnKeyboardFocusChangedListener == null) ? (mModelOnKeyboardFocusChangedListener = new FirstFocusListener()) : mModelOnKeyboardFocusChangedListener).setValue(model);
                        }
                }
                // The single chargesText value is written to two views further down.
                if ((dirtyFlags & 0x408001L) != 0) {
                        if (model != null) {
                            // read model.chargesText
                            modelEstimatedLabel = model.getChargesText();
                        }
                }
                // Feeds the checked state of mboundView2.
                if ((dirtyFlags & 0x400003L) != 0) {
                        if (model != null) {
                            // read model.insuranceSelected
                            modelInsuranceSelected = model.getInsuranceSelected();
                        }
                }
                // Feeds the checked state of mboundView1.
                if ((dirtyFlags & 0x400005L) != 0) {
                        if (model != null) {
                            // read model.memberIdRequired
                            modelMemberIdRequired = model.getMemberIdRequired();
                        }
                }
                // Colours are resolved through tvPromoError's context: true gives pale olive and
                // false gives red. The same flag shows or hides clPromoApplied.
                if ((dirtyFlags & 0x400401L) != 0) {
                        if (model != null) {
                            // read model.promoApplied
                            modelPromoApplied = model.getPromoApplied();
                        }
                    if ((dirtyFlags & 0x400401L) != 0) {
                        if (modelPromoApplied) {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                        // read model.promoApplied ? @color/color_pale_olive_two : @color/color_red
                        modelPromoAppliedTextColor = ((modelPromoApplied) ? (ViewDataBinding.getColorFromResource(tvPromoError, R.color.color_pale_olive_two)) : (ViewDataBinding.getColorFromResource(tvPromoError, R.color.color_red)));
                        // read model.promoApplied ? View.VISIBLE : View.GONE
                        modelPromoAppliedViewVISIBLEViewGONE = ((modelPromoApplied) ? (View.VISIBLE) : (View.GONE));
                }
                // The promoResultVisible value is kept in modelPromoLocked and only controls
                // whether tvPromoError is shown.
                if ((dirtyFlags & 0x400801L) != 0) {
                        if (model != null) {
                            // read model.promoResultVisible
                            modelPromoLocked = model.getPromoResultVisible();
                        }
                    if ((dirtyFlags & 0x400801L) != 0) {
                        if (modelPromoLocked) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                        // read model.promoResultVisible ? View.VISIBLE : View.GONE
                        modelPromoLockedViewVISIBLEViewGONE = ((modelPromoLocked) ? (View.VISIBLE) : (View.GONE));
                }
                // The transactional fee string is passed to tvTransactionalFee unchanged, so a
                // null value clears the text.
                if ((dirtyFlags & 0x402001L) != 0) {
                        if (model != null) {
                            // read model.transactionalFee
                            modelTransactionalFee = model.getTransactionalFee();
                        }
                }
                // True greys the mboundView4 text and shows tvRemovePromo. False uses the dark
                // text colour and hides tvRemovePromo.
                if ((dirtyFlags & 0x400041L) != 0) {
                        if (model != null) {
                            // read model.promoFieldLocked
                            modelPromoInputLocked = model.getPromoFieldLocked();
                        }
                    if ((dirtyFlags & 0x400041L) != 0) {
                        if (modelPromoInputLocked) {
                                dirtyFlags |= 0x10000000000L;
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                                dirtyFlags |= 0x200000000000L;
                        }
                    }
                        // read model.promoFieldLocked ? @color/color_grey_cccccc : @color/color_black_2e282a
                        modelPromoInputLockedTextColor = ((modelPromoInputLocked) ? (ViewDataBinding.getColorFromResource(mboundView4, R.color.color_grey_cccccc)) : (ViewDataBinding.getColorFromResource(mboundView4, R.color.color_black_2e282a)));
                        // read model.promoFieldLocked ? View.VISIBLE : View.GONE
                        modelPromoInputLockedViewVISIBLEViewGONE = ((modelPromoInputLocked) ? (View.VISIBLE) : (View.GONE));
                }
                // Feeds tvPromoMessage.
                if ((dirtyFlags & 0x410001L) != 0) {
                        if (model != null) {
                            // read model.promoMessage
                            modelPromoMessage = model.getPromoMessage();
                        }
                }
                // Feeds etMemberId. Because the member id watcher is attached on that view, an
                // unchanged value must not cause a write, which setText below handles.
                if ((dirtyFlags & 0x440001L) != 0) {
                        if (model != null) {
                            // read model.memberId
                            modelMemberId = model.getMemberId();
                        }
                }
                // Feeds tvTaxAmount.
                if ((dirtyFlags & 0x404001L) != 0) {
                        if (model != null) {
                            // read model.taxAmount
                            modelTaxAmount = model.getTaxAmount();
                        }
                }
                // Builds two opposite visibilities from one flag. With true, ivBackDelete and
                // mboundView25 show and mboundView28 hides. With false, it is the reverse.
                if ((dirtyFlags & 0x600001L) != 0) {
                        if (model != null) {
                            // read model.backImageUploaded
                            modelBackImageUploaded = model.getBackImageUploaded();
                        }
                    if ((dirtyFlags & 0x600001L) != 0) {
                        if (modelBackImageUploaded) {
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x1000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x800000000000L;
                        }
                    }
                        // read model.backImageUploaded ? View.VISIBLE : View.GONE
                        modelBackImageUploadedViewVISIBLEViewGONE = ((modelBackImageUploaded) ? (View.VISIBLE) : (View.GONE));
                        // read model.backImageUploaded ? View.GONE : View.VISIBLE
                        modelBackImageUploadedViewGONEViewVISIBLE = ((modelBackImageUploaded) ? (View.GONE) : (View.VISIBLE));
                }
                // Same pattern for the front image. With true, mboundView20 and mboundView24 show
                // and mboundView23 hides. With false, it is the reverse.
                if ((dirtyFlags & 0x500001L) != 0) {
                        if (model != null) {
                            // read model.frontImageUploaded
                            modelFrontImageUploaded = model.getFrontImageUploaded();
                        }
                    if ((dirtyFlags & 0x500001L) != 0) {
                        if (modelFrontImageUploaded) {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                        // read model.frontImageUploaded ? View.GONE : View.VISIBLE
                        modelFrontImageUploadedViewGONEViewVISIBLE = ((modelFrontImageUploaded) ? (View.GONE) : (View.VISIBLE));
                        // read model.frontImageUploaded ? View.VISIBLE : View.GONE
                        modelFrontImageUploadedViewVISIBLEViewGONE = ((modelFrontImageUploaded) ? (View.VISIBLE) : (View.GONE));
                }
                // Feeds the text of the promo input mboundView4.
                if ((dirtyFlags & 0x400021L) != 0) {
                        if (model != null) {
                            // read model.promoCode
                            modelPromoCode = model.getPromoCode();
                        }
                }
                // Both drawables are loaded through AppCompatResources with btnApply's context, so
                // the background follows promoEnabled.
                if ((dirtyFlags & 0x400101L) != 0) {
                        if (model != null) {
                            // read model.promoEnabled
                            modelPromoEnabled = model.getPromoEnabled();
                        }
                    if ((dirtyFlags & 0x400101L) != 0) {
                        if (modelPromoEnabled) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }
                        // read model.promoEnabled ? @drawable/right_rounded_primary_color_with_ripple : @drawable/right_round_blue_disabled
                        modelPromoEnabledBackground = ((modelPromoEnabled) ? (AppCompatResources.getDrawable(btnApply.getContext(), R.drawable.right_rounded_primary_color_with_ripple)) : (AppCompatResources.getDrawable(btnApply.getContext(), R.drawable.right_round_blue_disabled)));
                }
                // Controls only the visibility of clFees.
                if ((dirtyFlags & 0x400009L) != 0) {
                        if (model != null) {
                            // read model.feesVisible
                            modelFeesVisible = model.getFeesVisible();
                        }
                    if ((dirtyFlags & 0x400009L) != 0) {
                        if (modelFeesVisible) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                        // read model.feesVisible ? View.VISIBLE : View.GONE
                        modelFeesVisibleViewVISIBLEViewGONE = ((modelFeesVisible) ? (View.VISIBLE) : (View.GONE));
                }
                // Feeds the text of etInsuranceProvider.
                if ((dirtyFlags & 0x420001L) != 0) {
                        if (model != null) {
                            // read model.insuranceProvider
                            modelInsuranceProvider = model.getInsuranceProvider();
                        }
                }
                // The promoFound value is kept in modelPromoIconVisible and decides whether
                // ivPromo is shown.
                if ((dirtyFlags & 0x400081L) != 0) {
                        if (model != null) {
                            // read model.promoFound
                            modelPromoIconVisible = model.getPromoFound();
                        }
                    if ((dirtyFlags & 0x400081L) != 0) {
                        if (modelPromoIconVisible) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                        // read model.promoFound ? View.VISIBLE : View.GONE
                        modelPromoIconVisibleViewVISIBLEViewGONE = ((modelPromoIconVisible) ? (View.VISIBLE) : (View.GONE));
                }
                // Feeds the text of tvPromoError. Its colour and visibility come from other bits.
                if ((dirtyFlags & 0x400201L) != 0) {
                        if (model != null) {
                            // read model.promoErrorMessage
                            modelPromoErrorMessage = model.getPromoErrorMessage();
                        }
                }
                // The professionalFee value is kept in modelTotalFee and shown in tvTotalFee.
                if ((dirtyFlags & 0x401001L) != 0) {
                        if (model != null) {
                            // read model.professionalFee
                            modelTotalFee = model.getProfessionalFee();
                        }
                }
                // The promoFieldEnabled value is kept in modelInsuranceEditable and decides
                // whether mboundView4 accepts input.
                if ((dirtyFlags & 0x400011L) != 0) {
                        if (model != null) {
                            // read model.promoFieldEnabled
                            modelInsuranceEditable = model.getPromoFieldEnabled();
                        }
                    if ((dirtyFlags & 0x400011L) != 0) {
                        if (modelInsuranceEditable) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }
                }
        }
            // Click listeners are attached only when the full rebind bit is set, because they hold
            // no presenter state and read mModel when clicked. For example, ivBackImage gets id
            // 12, which runs loadInsuranceTypes, and tvFeesAction gets id 6, which runs
            // removeFrontImage.
            if ((dirtyFlags & 0x400000L) != 0) {
                this.ivBackImage.setOnClickListener(mCallbackInsuranceType);
                this.btnApply.setOnClickListener(mCallbackApplyPromo);
                this.ivBackDelete.setOnClickListener(mCallbackBooking);
                this.etInsuranceType.setOnClickListener(mCallbackInsuranceUpload);
                this.ivFrontImage.setOnClickListener(mCallbackEditFront);
                this.ivPromo.setOnClickListener(mCallbackBackImgCall);
                this.mboundView1.setOnClickListener(mCallbackPInsurance);
                this.mboundView2.setOnClickListener(mCallbackCPolicy);
                this.mboundView22.setOnClickListener(mCallbackRfrnUpload);
                this.mboundView23.setOnClickListener(mCallbackFrontInsUpload);
                this.mboundView24.setOnClickListener(mCallbackFrontImgCall);
                this.mboundView27.setOnClickListener(mCallbackrfrnBack);
                this.mboundView28.setOnClickListener(mCallbackProviderTerms);
                this.mboundView30.setOnClickListener(mCallbackBackInsUpload);
                this.tvFeesAction.setOnClickListener(mCallbackwdnView);
                this.tvRemovePromo.setOnClickListener(mCallbackReset);
            }
            // A null background would only reach this point when promoEnabled was not evaluated,
            // which cannot happen inside this mask.
            if ((dirtyFlags & 0x400101L) != 0) {
                ViewBindingAdapter.setBackground(this.btnApply, modelPromoEnabledBackground);
            }
            // Applies the two opposite back image visibilities computed from backImageUploaded.
            if ((dirtyFlags & 0x600001L) != 0) {
                this.ivBackDelete.setVisibility(modelBackImageUploadedViewVISIBLEViewGONE);
                this.mboundView25.setVisibility(modelBackImageUploadedViewVISIBLEViewGONE);
                this.mboundView28.setVisibility(modelBackImageUploadedViewGONEViewVISIBLE);
            }
            // Shows or hides the whole fee block.
            if ((dirtyFlags & 0x400009L) != 0) {
                this.clFees.setVisibility(modelFeesVisibleViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x400401L) != 0) {
                // tvPromoError takes its colour from promoApplied, its visibility from promoResultVisible
                // (below) and its text from promoErrorMessage. Each is driven by a separate bit,
                // so each updates on its own.
                this.clPromoApplied.setVisibility(modelPromoAppliedViewVISIBLEViewGONE);
                this.tvPromoError.setTextColor(modelPromoAppliedTextColor);
            }
            // Only afterTextChanged is passed to each setTextWatcher. When a null model leaves the
            // locals null, the watcher installed earlier through the adapter is removed and none
            // replaces it.
            if ((dirtyFlags & 0x400001L) != 0) {
                this.etInsuranceProvider.setOnFocusChangeListener(modelOnProviderFocusChanged);
                TextViewBindingAdapter.setTextWatcher(this.etInsuranceProvider, null, null, modelOnProviderTextChanged, null);
                this.etMemberId.setOnFocusChangeListener(modelOnMemberIdFocusChanged);
                TextViewBindingAdapter.setTextWatcher(this.etMemberId, null, null, modelOnMemberIdChanged, null);
                this.etInsuranceType.setOnFocusChangeListener(modelOnKeyboardFocusChanged);
                this.mboundView4.setOnFocusChangeListener(modelOnInsuranceSwitchChanged);
                TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, modelSetPromoCode, null);
            }
            // The adapter's setText skips writing when the text already matches. This keeps the
            // cursor in place and avoids firing the provider watcher again for its own value.
            if ((dirtyFlags & 0x420001L) != 0) {
                TextViewBindingAdapter.setText(this.etInsuranceProvider, modelInsuranceProvider);
            }
            // Same skip on equal text applies to the member id field and its watcher.
            if ((dirtyFlags & 0x440001L) != 0) {
                TextViewBindingAdapter.setText(this.etMemberId, modelMemberId);
            }
            // The insurance type text comes from insuranceType, held in modelLicence.
            if ((dirtyFlags & 0x480001L) != 0) {
                TextViewBindingAdapter.setText(this.etInsuranceType, modelLicence);
            }
            // Shows the promo icon only while promoFound is true.
            if ((dirtyFlags & 0x400081L) != 0) {
                this.ivPromo.setVisibility(modelPromoIconVisibleViewVISIBLEViewGONE);
            }
            // mboundView2 follows insuranceSelected.
            if ((dirtyFlags & 0x400003L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.mboundView2, modelInsuranceSelected);
            }
            // mboundView1 follows memberIdRequired.
            if ((dirtyFlags & 0x400005L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.mboundView1, modelMemberIdRequired);
            }
            // Applies the two opposite front image visibilities computed from frontImageUploaded.
            if ((dirtyFlags & 0x500001L) != 0) {
                this.mboundView20.setVisibility(modelFrontImageUploadedViewVISIBLEViewGONE);
                this.mboundView23.setVisibility(modelFrontImageUploadedViewGONEViewVISIBLE);
                this.mboundView24.setVisibility(modelFrontImageUploadedViewVISIBLEViewGONE);
            }
            // Disables the promo input while promoFieldEnabled is false.
            if ((dirtyFlags & 0x400011L) != 0) {
                this.mboundView4.setEnabled(modelInsuranceEditable);
            }
            // Writing the promo code is skipped when the text already matches, so the promo
            // watcher on this view is not triggered by its own value.
            if ((dirtyFlags & 0x400021L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, modelPromoCode);
            }
            // The text colour and the visibility of tvRemovePromo both come from promoFieldLocked.
            if ((dirtyFlags & 0x400041L) != 0) {
                this.mboundView4.setTextColor(modelPromoInputLockedTextColor);
                this.tvRemovePromo.setVisibility(modelPromoInputLockedViewVISIBLEViewGONE);
            }
            // The professionalFee value is shown as tvTotalFee.
            if ((dirtyFlags & 0x401001L) != 0) {
                TextViewBindingAdapter.setText(this.tvTotalFee, modelTotalFee);
            }
            // The tax amount string is shown as given.
            if ((dirtyFlags & 0x404001L) != 0) {
                TextViewBindingAdapter.setText(this.tvTaxAmount, modelTaxAmount);
            }
            // The same chargesText string is written to both views.
            if ((dirtyFlags & 0x408001L) != 0) {
                TextViewBindingAdapter.setText(this.tvEstimated, modelEstimatedLabel);
                TextViewBindingAdapter.setText(this.tvEstimatedTotal, modelEstimatedLabel);
            }
            // Only the text changes here. Visibility follows bit 0x800 just below.
            if ((dirtyFlags & 0x400201L) != 0) {
                TextViewBindingAdapter.setText(this.tvPromoError, modelPromoErrorMessage);
            }
            // Visibility follows promoResultVisible, independent of the message text.
            if ((dirtyFlags & 0x400801L) != 0) {
                this.tvPromoError.setVisibility(modelPromoLockedViewVISIBLEViewGONE);
            }
            // The promo message string is shown as given.
            if ((dirtyFlags & 0x410001L) != 0) {
                TextViewBindingAdapter.setText(this.tvPromoMessage, modelPromoMessage);
            }
            // The transactional fee string is shown as given.
            if ((dirtyFlags & 0x402001L) != 0) {
                TextViewBindingAdapter.setText(this.tvTransactionalFee, modelTransactionalFee);
            }
        }

    // Listener Stub Implementations
    public static class FirstFocusListener implements View.OnFocusChangeListener{
        /**
         * Presenter that receives the events, replaced on every bind that has a model.
         */
        private BookAppointmentPresenter value;
        /**
         * Returns null for a null presenter, so the caller attaches no listener. Otherwise it
         * returns itself, so storing the value and attaching the listener fit in one expression.
         */
        public FirstFocusListener setValue(BookAppointmentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * value is non-null whenever this instance is attached, because setValue returns null
         * otherwise.
         */
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
             value.onKeyboardFocusChanged(arg0, arg1);
        }
    }
    /**
     * Attached to etMemberId. It forwards the view and focus state to onMemberIdFocusChanged.
     */
    public static class SecondFocusListener implements View.OnFocusChangeListener{
        private BookAppointmentPresenter value;
        /**
         * Returns null for a null presenter, otherwise itself.
         */
        public SecondFocusListener setValue(BookAppointmentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
             value.onMemberIdFocusChanged(arg0, arg1);
        }
    }
    /**
     * Attached to etInsuranceProvider. It forwards focus changes to onProviderFocusChanged.
     */
    public static class ThirdFocusListener implements View.OnFocusChangeListener{
        private BookAppointmentPresenter value;
        /**
         * Returns null for a null presenter, otherwise itself.
         */
        public ThirdFocusListener setValue(BookAppointmentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
             value.onProviderFocusChanged(arg0, arg1);
        }
    }
    /**
     * Attached to the promo input mboundView4. It forwards focus changes to
     * onInsuranceSwitchChanged.
     */
    public static class FourthFocusListener implements View.OnFocusChangeListener{
        private BookAppointmentPresenter value;
        /**
         * Returns null for a null presenter, otherwise itself.
         */
        public FourthFocusListener setValue(BookAppointmentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
             value.onInsuranceSwitchChanged(arg0, arg1);
        }
    }

    /**
     * Attached to etInsuranceProvider through setTextWatcher. It forwards each edit to
     * onProviderTextChanged.
     */
    public static class FirstTextWatcher implements TextViewBindingAdapter.AfterTextChanged{
        private BookAppointmentPresenter value;
        /**
         * Returns null for a null presenter, so no watcher is installed.
         */
        public FirstTextWatcher setValue(BookAppointmentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
             value.onProviderTextChanged(arg0);
        }
    }
    /**
     * Attached to mboundView4. It forwards each promo code edit to onPromoCodeChanged.
     */
    public static class SecondTextWatcher implements TextViewBindingAdapter.AfterTextChanged{
        private BookAppointmentPresenter value;
        /**
         * Returns null for a null presenter, otherwise itself.
         */
        public SecondTextWatcher setValue(BookAppointmentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
             value.onPromoCodeChanged(arg0);
        }
    }
    /**
     * Attached to etMemberId. It forwards each edit to onMemberIdChanged.
     */
    public static class ThirdTextWatcher implements TextViewBindingAdapter.AfterTextChanged{
        private BookAppointmentPresenter value;
        /**
         * Returns null for a null presenter, otherwise itself.
         */
        public ThirdTextWatcher setValue(BookAppointmentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
             value.onMemberIdChanged(arg0);
        }
    }
        /**
         * Receives the id given to each ClickListener in the constructor. Each case reads mModel
         * at click time and does nothing when no presenter is set, so clicks before setModel are
         * ignored. Ids outside 1 to 16 match no case and do nothing.
         */
        @Override
        public final void notifyClick(int sourceId , View callbackArg_0) {
            switch(sourceId) {
                // Id 1 comes from mboundView1.
                case 1: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.selectInsurancePayment();
                    }
                    break;
                }
                // Id 2 comes from mboundView2.
                case 2: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.selectSelfBooking();
                    }
                    break;
                }
                // Id 3 comes from ivPromo.
                case 3: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.onBackImageClick();
                    }
                    break;
                }
                // Id 4 comes from btnApply.
                case 4: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.onApplyPromoClick();
                    }
                    break;
                }
                // Id 5 comes from tvRemovePromo.
                case 5: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.resetPromo();
                    }
                    break;
                }
                // Id 6 comes from tvFeesAction.
                case 6: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.removeFrontImage();
                    }
                    break;
                }
                // Id 7 comes from etInsuranceType.
                case 7: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.onInsuranceTypeClick();
                    }
                    break;
                }
                // Id 8 comes from ivFrontImage.
                case 8: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.onFrontImageClick();
                    }
                    break;
                }
                // Id 9 comes from mboundView22.
                case 9: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.removeBackImage();
                    }
                    break;
                }
                // Id 10 comes from mboundView23, which is shown only before a front image is
                // uploaded.
                case 10: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.selectBackInsuranceFile();
                    }
                    break;
                }
                // Id 11 comes from mboundView30.
                case 11: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.onSubmitClick();
                    }
                    break;
                }
                // Id 12 comes from ivBackImage.
                case 12: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.loadInsuranceTypes();
                    }
                    break;
                }
                // Id 13 comes from mboundView27.
                case 13: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.onPromoTermsClick();
                    }
                    break;
                }
                // Id 14 comes from mboundView28, which is shown only before a back image is
                // uploaded.
                case 14: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.onCancellationPolicyClick();
                    }
                    break;
                }
                // Id 15 comes from ivBackDelete, which is shown only after a back image is
                // uploaded.
                case 15: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.selectFrontInsuranceFile();
                    }
                    break;
                }
                // Id 16 comes from mboundView24, which is shown only after a front image is
                // uploaded.
                case 16: {
                    BookAppointmentPresenter model = mModel;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model != null);
                    if (modelJavaLangObjectNull) {
                        model.openFrontInsuranceFile();
                    }
                    break;
                }
            }
        }
}
