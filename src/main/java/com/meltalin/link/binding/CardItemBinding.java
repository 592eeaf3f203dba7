/*
 * Keeps the views of one card list item in step with a CardItemViewModel and sends clicks on that
 * item back to it. setViewModel, invalidateAll and the view model's property-change callbacks
 * (through onFieldChange and updateFieldFlag) only set bits in mDirtyFlags under the object's lock
 * and ask for a rebind. executeBindings later takes and clears those bits in one step. It then
 * reads only the getters whose bits are set and writes the results into the text views, the brand
 * image, the backgrounds, the visibility and the radio button. The brand icon comes from a chain
 * of equality tests on an integer id, with each outcome kept as an extra high bit in the local
 * copy of the flags. Four ClickListener objects are made once in the constructor and attached on
 * the first full pass, and each carries a source id that notifyClick switches on to call the
 * matching view model action.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The view fields used below (imageCheckout, imageView3, radioGroupDate, textView9, error,
 * errorLabel) and mViewModel are inherited from RadioGroupBinding. Implementing ClickCallback lets
 * each ClickListener made here call back into notifyClick.
 */
public class CardItemBinding extends com.meltalin.link.binding.RadioGroupBinding implements com.meltalin.link.click.ClickListener.ClickCallback {

    /**
     * Stays null because the layout pulls in no included layouts, and it is handed to mapBindings
     * as such.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. These four views are found by id
     * and land in slots 9 to 12. Slots 0 to 8 hold the views that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =  null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 9 becomes the fifth view argument to super, slot 10 the ninth, slot 11 the sixth
        // and slot 12 the first. Changing a number here means changing the matching cast in the
        // private constructor.
        sViewsWithIds.put(com.meltalin.l1nk.R.id.title_card_number, 9);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_name_on_card, 10);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_expiry, 11);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.card_border, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The item's root layout. Its background follows the primary property and it carries click
     * source 1.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The set-primary label. Its text, text colour, background and visibility all come from the
     * view model, and it carries click source 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Like the other three callbacks, this is assigned once in the constructor and attached to its
     * view only on a pass that includes the 0x800 bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The radio button whose checked state follows defaultFlag. Clicking it goes through source 4.
     */
    @NonNull
    private final android.widget.RadioButton mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // status
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point for building the binding from an inflated root view. mapBindings walks the tree
     * and returns the 13-slot array the private constructor casts from.
     */
    public CardItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must be one more than the highest slot used (12), or reading bindings[12] would fail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed fields. Only local field 0, the view model,
     * is registered in setViewModel and handled in onFieldChange.
     */
    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once each view sits in its field, since the array has already been
        // built from them.
        this.imageCheckout.setTag(null);
        this.imageView3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.RadioButton) bindings[8];
        this.mboundView8.setTag(null);
        this.radioGroupDate.setTag(null);
        this.textView9.setTag(null);
        this.error.setTag(null);
        this.errorLabel.setTag(null);
        // Links this binding to the root view so the binding can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.meltalin.link.click.ClickListener(this, 4);
        mCallback2 = new com.meltalin.link.click.ClickListener(this, 2);
        mCallback1 = new com.meltalin.link.click.ClickListener(this, 1);
        mCallback3 = new com.meltalin.link.click.ClickListener(this, 3);
        // Marks everything dirty so the first executeBindings does a full pass, which is also the
        // only kind of pass that attaches the four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit. Every mask tested in executeBindings includes it
                // (0x841, 0x811, 0x805 and so on), so overwriting rather than OR-ing loses no
                // pending change.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings rather than running it now. Several invalidations before the
        // next frame fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending. executeBindings zeroes the field under the same lock,
            // so a change that arrives during a pass shows up here again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.meltalin.link.patient.card.CardItemViewModel ViewModel) {
        // Registers the new object as local field 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        // The field is stored before the dirty bit is set, so any pass that sees bit 0x1 reads the
        // new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new view model causes every bound view
            // to be rewritten on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(346);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind. Any localFieldId other than 0 is ignored because no
        // other field is registered.
        switch (localFieldId) {
            case 0 :
                return updateFieldFlag((com.meltalin.link.patient.card.CardItemViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed property id of the view model to its dirty bit, 0 meaning all properties
    private boolean updateFieldFlag(com.meltalin.link.patient.card.CardItemViewModel object, int fieldId) {
        // Each branch ORs one bit that executeBindings tests together with 0x1 and 0x800. For
        // example, fieldId 618 sets 0x2, so the next pass matches mask 0x803, re-reads getPrimary
        // and replaces only the root background.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 618) {
            // primary
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 504) {
            // brandIcon
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 399) {
            // showEdit
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 397) {
            // primaryLabel
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 400) {
            // showSetPrimary
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 85) {
            // maskedNumber
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 292) {
            // cardName
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 133) {
            // expiry
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 398) {
            // showRemove
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 587) {
            // defaultFlag
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // An unknown property id sets no bit and returns false, so no rebind is requested for it.
        return false;
    }


    @Override
    protected void executeBindings() {
        // The pass works on a local copy of the flags, so bits OR-ed in by the branch tests below
        // never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same lock that the setters use means a change that races with this
            // pass either lands in this copy or sets a new bit for the next pass. It is never
            // dropped.
            mDirtyFlags = 0;
        }
        // These defaults are only written to views when their mask is set. With a null view model,
        // strings stay null, booleans stay false and the unboxed brand id stays 0.
        boolean viewModelShowRemove = false;
        android.graphics.drawable.Drawable viewModelPrimaryViewIntGetDrawableAndroidContent = null;
        boolean viewModelShowEdit = false;
        com.meltalin.link.patient.card.CardItemViewModel viewModel = mViewModel;
        java.lang.Integer viewModelBrandIconGetValue = null;
        java.lang.String viewModelPrimaryLabel = null;
        int viewModelShowSetPrimaryViewVISIBLEViewGONE = View.VISIBLE;
        int viewModelPrimaryViewIntGetColorAndroidContent = 0;
        java.lang.String viewModelExpiry = null;
        android.graphics.drawable.Drawable viewModelEditViewIntGetDrawableAndroidContent = null;
        java.lang.Boolean viewModelDefaultFlag = null;
        boolean viewModelDefaultFlagValue = false;
        java.lang.String viewModelMaskedNumber = null;
        boolean viewModelPrimary = false;
        java.lang.String viewModelCardName = null;
        boolean viewModelShowSetPrimary = false;
        int viewModelBrandIconValue = 0;
        boolean viewModelBrandIconValueInt1 = false;
        int viewModelShowRemoveViewGONEViewGONE = View.VISIBLE;

        // 0xfff covers the eleven property bits 0x1 to 0x400 plus the full-refresh bit 0x800. If
        // none of these is set, no getter is read here.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is 0x800 | 0x1 | one property bit. Here 0x841 is 0x800 | 0x40 | 0x1 for
            // maskedNumber, so the getter is called only when that property, the whole view model
            // or everything is dirty.
            if ((dirtyFlags & 0x841L) != 0) {

                    // A null view model leaves the string null, which then clears errorLabel.
                    if (viewModel != null) {
                        // read viewModel.maskedNumber
                        viewModelMaskedNumber = viewModel.getMaskedNumber();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryLabel
                        viewModelPrimaryLabel = viewModel.getPrimaryLabel();
                    }
            }
            // 0x805 is the brandIcon mask. Its result starts the chain of brand tests that follows
            // the first block.
            if ((dirtyFlags & 0x805L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandIcon
                        viewModelBrandIconGetValue = viewModel.getBrandIcon();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon)
                    viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 1
                    viewModelBrandIconValueInt1 = (viewModelBrandIconValue) == (1);
                // The outcome is recorded as a high bit: 0x2000000000 when the id is 1, or
                // 0x1000000000 otherwise, which lets the ==2 step below run. Those bits exist only
                // in the local copy.
                if((dirtyFlags & 0x805L) != 0) {
                    if(viewModelBrandIconValueInt1) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            // Masks 0xc01 use bit 0x400 for defaultFlag. A null Boolean unboxes to false, so the
            // radio button is unchecked.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defaultFlag
                        viewModelDefaultFlag = viewModel.getDefaultFlag();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.defaultFlag)
                    viewModelDefaultFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDefaultFlag);
            }
            // Bit 0x2 picks the root background. A true primary gives
            // card_border_green_color_background, and false gives
            // card_border_primary_color_background.
            if ((dirtyFlags & 0x803L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primary
                        viewModelPrimary = viewModel.getPrimary();
                    }
                if((dirtyFlags & 0x803L) != 0) {
                    if(viewModelPrimary) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }

                    // read viewModel.primary ? @drawable/card_border_green_color_background : @drawable/card_border_primary_color_background
                    viewModelPrimaryViewIntGetDrawableAndroidContent = (viewModelPrimary) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), com.meltalin.l1nk.R.drawable.card_border_green_color_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), com.meltalin.l1nk.R.drawable.card_border_primary_color_background));
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRemove
                        viewModelShowRemove = viewModel.getShowRemove();
                    }
                // Both branches below set the same visibility, so radioGroupDate ends up GONE for
                // either showRemove value.
                if((dirtyFlags & 0xa01L) != 0) {
                    if(viewModelShowRemove) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }


                    // read viewModel.showRemove ? View.GONE : View.GONE
                    viewModelShowRemoveViewGONEViewGONE = (viewModelShowRemove) ? (android.view.View.GONE) : (android.view.View.GONE);
            }
            // Mask 0x901 (bit 0x100) re-reads expiry, which goes into textView9.
            if ((dirtyFlags & 0x901L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expiry
                        viewModelExpiry = viewModel.getExpiry();
                    }
            }
            // Mask 0x821 (bit 0x20) gives the label VISIBLE when showSetPrimary is true and GONE
            // otherwise, including when no view model is set.
            if ((dirtyFlags & 0x821L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSetPrimary
                        viewModelShowSetPrimary = viewModel.getShowSetPrimary();
                    }
                if((dirtyFlags & 0x821L) != 0) {
                    if(viewModelShowSetPrimary) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.showSetPrimary ? View.VISIBLE : View.GONE
                    viewModelShowSetPrimaryViewVISIBLEViewGONE = (viewModelShowSetPrimary) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Mask 0x809 (bit 0x8) drives two outputs from one boolean: the label background
            // (green or white rounded drawable) and its text colour (color_dark_green or
            // color_blue_71e5ff).
            if ((dirtyFlags & 0x809L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEdit
                        viewModelShowEdit = viewModel.getShowEdit();
                    }
                if((dirtyFlags & 0x809L) != 0) {
                    if(viewModelShowEdit) {
                            dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x100000000L;
                    }
                }


                    // read viewModel.showEdit ? @drawable/green_light_rounded_background : @drawable/white_light_rounded_background
                    viewModelEditViewIntGetDrawableAndroidContent = (viewModelShowEdit) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), com.meltalin.l1nk.R.drawable.green_light_rounded_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), com.meltalin.l1nk.R.drawable.white_light_rounded_background));


                    // read viewModel.showEdit ? @color/color_dark_green : @color/color_blue_71e5ff
                    viewModelPrimaryViewIntGetColorAndroidContent = (viewModelShowEdit) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView3, com.meltalin.l1nk.R.color.color_dark_green)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView3, com.meltalin.l1nk.R.color.color_blue_71e5ff));
            }
            // Mask 0x881 (bit 0x80) re-reads cardName, which is written into the view named error.
            if ((dirtyFlags & 0x881L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardName
                        viewModelCardName = viewModel.getCardName();
                    }
            }
        }

        // each following step compares the brand icon id with the next value when all previous ones failed
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 2
        boolean viewModelBrandIconValueInt2 = false;
        // The step runs only if the ==1 test failed. Each step re-reads the brand id and tests one
        // value. On a match it sets a "found" bit and stops the chain, and on a miss it sets the
        // bit that lets the next step run. For id 5, the steps for 2, 3 and 4 miss, step 5 matches
        // and sets 0x2000, and steps 6 to 20 are skipped.
        if ((dirtyFlags & 0x1000000000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt2 = (viewModelBrandIconValue) == (2);
            if((dirtyFlags & 0x1000000000L) != 0) {
                if(viewModelBrandIconValueInt2) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 3
        boolean viewModelBrandIconValueInt3 = false;
        // Runs only when the ==2 test missed (bit 0x100000). The same bit later lets the walk back
        // check the ==3 result.
        if ((dirtyFlags & 0x100000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt3 = (viewModelBrandIconValue) == (3);
            if((dirtyFlags & 0x100000L) != 0) {
                if(viewModelBrandIconValueInt3) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 4
        boolean viewModelBrandIconValueInt4 = false;
        if ((dirtyFlags & 0x400000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt4 = (viewModelBrandIconValue) == (4);
            if((dirtyFlags & 0x400000L) != 0) {
                if(viewModelBrandIconValueInt4) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 5
        boolean viewModelBrandIconValueInt5 = false;
        if ((dirtyFlags & 0x400000000000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt5 = (viewModelBrandIconValue) == (5);
            if((dirtyFlags & 0x400000000000L) != 0) {
                if(viewModelBrandIconValueInt5) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 6
        boolean viewModelBrandIconValueInt6 = false;
        // Runs only when the ==5 test missed (bit 0x1000). For id 5 this bit stays clear, so this
        // step and every later step keep their false defaults.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt6 = (viewModelBrandIconValue) == (6);
            if((dirtyFlags & 0x1000L) != 0) {
                if(viewModelBrandIconValueInt6) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 7
        boolean viewModelBrandIconValueInt7 = false;
        if ((dirtyFlags & 0x4000000000000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt7 = (viewModelBrandIconValue) == (7);
            if((dirtyFlags & 0x4000000000000L) != 0) {
                if(viewModelBrandIconValueInt7) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 8
        boolean viewModelBrandIconValueInt8 = false;
        if ((dirtyFlags & 0x40000000000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt8 = (viewModelBrandIconValue) == (8);
            if((dirtyFlags & 0x40000000000L) != 0) {
                if(viewModelBrandIconValueInt8) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 9
        boolean viewModelBrandIconValueInt9 = false;
        if ((dirtyFlags & 0x4000000000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt9 = (viewModelBrandIconValue) == (9);
            if((dirtyFlags & 0x4000000000L) != 0) {
                if(viewModelBrandIconValueInt9) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 10
        boolean viewModelBrandIconValueInt10 = false;
        if ((dirtyFlags & 0x10000000000000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt10 = (viewModelBrandIconValue) == (10);
            if((dirtyFlags & 0x10000000000000L) != 0) {
                if(viewModelBrandIconValueInt10) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 11
        boolean viewModelBrandIconValueInt11 = false;
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt11 = (viewModelBrandIconValue) == (11);
            if((dirtyFlags & 0x4000000L) != 0) {
                if(viewModelBrandIconValueInt11) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 12
        boolean viewModelBrandIconValueInt12 = false;
        if ((dirtyFlags & 0x40000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt12 = (viewModelBrandIconValue) == (12);
            if((dirtyFlags & 0x40000L) != 0) {
                if(viewModelBrandIconValueInt12) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 13
        boolean viewModelBrandIconValueInt13 = false;
        if ((dirtyFlags & 0x10000000000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt13 = (viewModelBrandIconValue) == (13);
            if((dirtyFlags & 0x10000000000L) != 0) {
                if(viewModelBrandIconValueInt13) {
                        dirtyFlags |= 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 14
        boolean viewModelBrandIconValueInt14 = false;
        if ((dirtyFlags & 0x400000000000000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt14 = (viewModelBrandIconValue) == (14);
            if((dirtyFlags & 0x400000000000000L) != 0) {
                if(viewModelBrandIconValueInt14) {
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 15
        boolean viewModelBrandIconValueInt15 = false;
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt15 = (viewModelBrandIconValue) == (15);
            if((dirtyFlags & 0x1000000000000000L) != 0) {
                if(viewModelBrandIconValueInt15) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 16
        boolean viewModelBrandIconValueInt16 = false;
        if ((dirtyFlags & 0x1000000000000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt16 = (viewModelBrandIconValue) == (16);
            if((dirtyFlags & 0x1000000000000L) != 0) {
                if(viewModelBrandIconValueInt16) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 17
        boolean viewModelBrandIconValueInt17 = false;
        if ((dirtyFlags & 0x400000000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt17 = (viewModelBrandIconValue) == (17);
            if((dirtyFlags & 0x400000000L) != 0) {
                if(viewModelBrandIconValueInt17) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 18
        boolean viewModelBrandIconValueInt18 = false;
        if ((dirtyFlags & 0x40000000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt18 = (viewModelBrandIconValue) == (18);
            if((dirtyFlags & 0x40000000L) != 0) {
                if(viewModelBrandIconValueInt18) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 19
        boolean viewModelBrandIconValueInt19 = false;
        if ((dirtyFlags & 0x100000000000000L) != 0) {
                if (viewModel != null) {
                    viewModelBrandIconGetValue = viewModel.getBrandIcon();
                }
                viewModelBrandIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrandIconGetValue);
                viewModelBrandIconValueInt19 = (viewModelBrandIconValue) == (19);
            if((dirtyFlags & 0x100000000000000L) != 0) {
                if(viewModelBrandIconValueInt19) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brandIcon) == 20
        boolean viewModelBrandIconValueInt20 = false;
        android.graphics.drawable.Drawable viewModelBrandIconDrawable = null;
        // The last step does not re-read the getter, because the ==19 step has just stored the
        // unboxed id. Here a miss still yields a drawable: unknown_card when no id from 1 to 20
        // matched.
        if ((dirtyFlags & 0x10000000L) != 0) {
                viewModelBrandIconValueInt20 = (viewModelBrandIconValue) == (20);
            if((dirtyFlags & 0x10000000L) != 0) {
                if(viewModelBrandIconValueInt20) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read ... == 20 ? @drawable/world_pay : @drawable/unknown_card
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), (viewModelBrandIconValueInt20) ? (com.meltalin.l1nk.R.drawable.world_pay) : (com.meltalin.l1nk.R.drawable.unknown_card));
        }

        // walk back through the brand ids, each matching one picks its icon
        if ((dirtyFlags & 0x100000000000000L) != 0) {
            // For the walk back, each clear "continue" bit means that step was never reached, and
            // its else branch resets the drawable to null. For id 5, steps 19 down to 6 are
            // unreached and leave null, step 5's bit is set and its match loads that icon, and
            // steps 4 to 2 are set but miss, so they keep it.
            if (viewModelBrandIconValueInt19) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.western_union);
            }
        }
        else {
            // This reset also drops the unknown_card drawable picked at step 20 whenever the chain
            // stopped earlier. In that case only a matching lower step can supply the icon.
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (viewModelBrandIconValueInt18) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.visa_electron);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (viewModelBrandIconValueInt17) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.solo);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            if (viewModelBrandIconValueInt16) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.skrill_money_brookers);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
            if (viewModelBrandIconValueInt15) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.skrill);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x400000000000000L) != 0) {
            if (viewModelBrandIconValueInt14) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.shopify);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (viewModelBrandIconValueInt13) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.sage);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModelBrandIconValueInt12) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.pay_pal);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewModelBrandIconValueInt11) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.maestro);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            if (viewModelBrandIconValueInt10) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.jcb);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (viewModelBrandIconValueInt9) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.eway);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x40000000000L) != 0) {
            if (viewModelBrandIconValueInt8) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.ebay);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            if (viewModelBrandIconValueInt7) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.discover);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModelBrandIconValueInt6) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.direct_debit);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x400000000000L) != 0) {
            if (viewModelBrandIconValueInt5) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.cirrus);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            if (viewModelBrandIconValueInt4) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.american_express);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewModelBrandIconValueInt3) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.amazon);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        if ((dirtyFlags & 0x1000000000L) != 0) {
            if (viewModelBrandIconValueInt2) {
                viewModelBrandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.master_card);
            }
        }
        else {
            viewModelBrandIconDrawable = null;
        }
        // read ... == 1 ? @drawable/visa : the icon picked above
        android.graphics.drawable.Drawable viewModelBrandIconInt1VisaDrawable = ((dirtyFlags & 0x805L) != 0) ? ((viewModelBrandIconValueInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCheckout.getContext(), com.meltalin.l1nk.R.drawable.visa)) : (viewModelBrandIconDrawable)) : null;

        // The image is replaced only when brandIcon, the view model or everything is dirty. Other
        // passes leave the current icon alone.
        if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageCheckout, viewModelBrandIconInt1VisaDrawable);
        }
        // Only invalidateAll sets 0x800, so the listeners are attached on the first pass and again
        // only after a later full invalidation, each time with the same four objects.
        if ((dirtyFlags & 0x800L) != 0) {

            this.imageView3.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
        }
        // The root background is written only under the primary mask, using the drawable chosen at
        // the 0x803 block.
        if ((dirtyFlags & 0x803L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelPrimaryViewIntGetDrawableAndroidContent);
        }
        // The background and the text colour are set together because both come from the single
        // showEdit read.
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModelEditViewIntGetDrawableAndroidContent);
            this.mboundView3.setTextColor(viewModelPrimaryViewIntGetColorAndroidContent);
        }
        // A null label from a missing view model clears the text of the set-primary view.
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPrimaryLabel);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            this.mboundView3.setVisibility(viewModelShowSetPrimaryViewVISIBLEViewGONE);
        }
        // The checked state is pushed whenever defaultFlag changes, regardless of the radio
        // button's own click handling.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelDefaultFlagValue);
        }
        // This runs on the showRemove mask 0xa01 and writes the visibility computed at the 0x801
        // block.
        if ((dirtyFlags & 0xa01L) != 0) {

            this.radioGroupDate.setVisibility(viewModelShowRemoveViewGONEViewGONE);
        }
        // textView9 shows the expiry string and error shows the card name.
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, viewModelExpiry);
        }
        // This runs on mask 0x881 (cardName), so the card name text is refreshed independently of
        // the other text fields.
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.error, viewModelCardName);
        }
        // errorLabel shows the masked number. A null value clears the text.
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorLabel, viewModelMaskedNumber);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void notifyClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.meltalin.link.patient.card.CardItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean androidDatabindingAdaptersNullStatmentStartOne = false;


        // sourceId is the id given to each ClickListener in the constructor. 1 is the card root, 2
        // is imageView3, 3 is the set-primary label and 4 is the radio button.
        switch(sourceId) {
            // The whole item was tapped. The view model is read once into a local so the null
            // check and the call use the same object, and a tap with no view model does nothing.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.onCardSelected()
                    viewModel.onCardSelected();
                }
                break;
            }
            // Source 2 comes from imageView3 and calls onDeleteCard, again only when a view model
            // is set.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.onDeleteCard()
                    viewModel.onDeleteCard();
                }
                break;
            }
            // The set-primary label calls onSetPrimaryCard. The null result is copied into a
            // second flag first, which does not change the outcome.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                androidDatabindingAdaptersNullStatmentStartOne = viewModelJavaLangObjectNull;
                if (androidDatabindingAdaptersNullStatmentStartOne) {
                    // viewModel.onSetPrimaryCard()
                    viewModel.onSetPrimaryCard();
                }
                break;
            }
            // The radio button also calls onSetPrimaryCard, so sources 3 and 4 behave the same.
            // Any source id outside 1 to 4 falls through the switch and does nothing.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                androidDatabindingAdaptersNullStatmentStartOne = viewModelJavaLangObjectNull;
                if (androidDatabindingAdaptersNullStatmentStartOne) {
                    // viewModel.onSetPrimaryCard()
                    viewModel.onSetPrimaryCard();
                }
                break;
            }
        }
    }
}
