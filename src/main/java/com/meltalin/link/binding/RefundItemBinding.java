/*
 * Concrete binding that copies text from an AppointmentDetailPresenter into a
 * ProfileLayoutBinding's text views and shows or hides a group of them. The constructor maps the
 * root's views into a 15-slot array, passes fourteen of them to the superclass in a fixed order
 * and starts a full bind. setModel and the observed presenter's property changes set bits in
 * mDirtyFlags and request a rebind; executeBindings then touches only the views whose bits are
 * set. firstText, fourthText and fifthText only get a visibility here, never text.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public class RefundItemBinding extends ProfileLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four title views have fixed ids and go to slots 11 to 14. The other slots are
        // found through binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.tv_title_refundAmount, 11);
        sViewsWithIds.put(R.id.tv_title_refundReason, 12);
        sViewsWithIds.put(R.id.tv_title_reference_id, 13);
        sViewsWithIds.put(R.id.tv_title_date, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // status bits
    private long mDirtyFlags = -1L;
    public RefundItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RefundItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the presenter in slot 0. The view order must match the
        // superclass parameters, which are all TextViews except the final View, so a swap here
        // still compiles.
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        this.eighthText.setTag(null);
        this.ninthText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Sets 0x100, so the first bind reads every property and sets every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit and is part of every mask in executeBindings.
                mDirtyFlags = 0x100L;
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
    public void setModel(@Nullable AppointmentDetailPresenter Model) {
        // Registers the presenter as local field 0, so its property changes reach onFieldChange.
        // Bit 0x1 is in every mask, so a new model refreshes all bound views.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }
    // Marks the dirty bit belonging to the changed property of the model
    private boolean onChangeViewModel(AppointmentDetailPresenter ViewModel, int fieldId) {
        // Bit map: 0 to 0x1; 450 to 0x2 for eighthText; 455 to 0x4 for ninthText; 453 to 0x8 for
        // seventhText; 451 to 0x10 for sixthText; 82 to 0x20 for visibility; 78 to 0x40 for
        // thirdText; 77 to 0x80 for secondText. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 450) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 455) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 453) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 451) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set new bits and trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only used inside the 0x121 branch, which always overwrites this default before it is
        // applied.
        int modelDividerRootVisibilityIntViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String javaLangStringModelTitleText = null;
        java.lang.String javaLangStringModelDate = null;
        java.lang.String javaLangStringModelRefundReason = null;
        java.lang.String javaLangStringModelReference = null;
        java.lang.String javaLangStringModelRefundAmount = null;
        java.lang.String javaLangStringModelSubtitleText = null;
        AppointmentDetailPresenter model = this.model;
        // Stays false when the model is null, which hides the grouped views.
        boolean modelShow = false;


        if ((dirtyFlags & 0x1ffL) != 0) {


                // Example: field 82 sets 0x20, which matches 0x121. isFileUploaded() returning
                // true gives VISIBLE and false gives GONE. No text mask contains 0x20, so no text
                // is reread.
                if ((dirtyFlags & 0x121L) != 0) {
                        if (model != null) {
                            modelShow = model.isFileUploaded();
                        }


                        if((dirtyFlags & 0x121L) != 0) {
                            if(modelShow) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                    modelDividerRootVisibilityIntViewVISIBLEViewGONE = ((modelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Each getter runs only when its own bit, 0x1 or 0x100 is set. With a null model
                // the string stays null and is still written to its view.
                if ((dirtyFlags & 0x141L) != 0) {

                        if (model != null) {
                            javaLangStringModelTitleText = model.getAddressText();
                        }
                }
                if ((dirtyFlags & 0x181L) != 0) {

                        if (model != null) {
                            javaLangStringModelSubtitleText = model.getLocationName();
                        }
                }
                if ((dirtyFlags & 0x109L) != 0) {

                        if (model != null) {
                            javaLangStringModelRefundAmount = model.getDocumentName();
                        }
                }
                if ((dirtyFlags & 0x103L) != 0) {

                        if (model != null) {
                            javaLangStringModelRefundReason = model.getPrescriptionId();
                        }
                }
                if ((dirtyFlags & 0x105L) != 0) {

                        if (model != null) {
                            javaLangStringModelReference = model.getFileUrl();
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {

                        if (model != null) {
                            javaLangStringModelDate = model.getDueDate();
                        }
                }
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // One visibility value is shared by five text views and the divider, so they appear
            // and disappear together.
            this.firstText.setVisibility(modelDividerRootVisibilityIntViewVISIBLEViewGONE);
            this.secondText.setVisibility(modelDividerRootVisibilityIntViewVISIBLEViewGONE);
            this.thirdText.setVisibility(modelDividerRootVisibilityIntViewVISIBLEViewGONE);
            this.fourthText.setVisibility(modelDividerRootVisibilityIntViewVISIBLEViewGONE);
            this.fifthText.setVisibility(modelDividerRootVisibilityIntViewVISIBLEViewGONE);
            this.divider.setVisibility(modelDividerRootVisibilityIntViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, javaLangStringModelSubtitleText);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.thirdText, javaLangStringModelTitleText);
        }
        // Text pairs: getDueDate goes to sixthText, getDocumentName to seventhText,
        // getPrescriptionId to eighthText and getFileUrl to ninthText. Follow the getters, not the
        // local variable names.
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.sixthText, javaLangStringModelDate);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.seventhText, javaLangStringModelRefundAmount);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setText(this.eighthText, javaLangStringModelRefundReason);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.ninthText, javaLangStringModelReference);
        }
    }
}
