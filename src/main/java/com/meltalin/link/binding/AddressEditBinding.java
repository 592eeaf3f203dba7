/*
 * Binds an address edit form to an AddressViewModel: it fills the text inputs, labels, check box
 * and layout visibilities from view-model getters, and routes user input back through focus
 * listeners, after-text watchers and numbered click callbacks. Changes arrive through
 * onFieldChange, which sets one bit of mDirtyFlags per view-model property. A later rebind pass
 * runs executeBindings, which takes and clears the flags, calls only the getters whose bits are
 * set and writes only the views those values feed. The included toolbar binding is observed as
 * local field 0 and the view model as local field 1; the toolbar is invalidated, checked for
 * pending work and executed together with this binding. While the view model is null, strings and
 * listeners are bound as null and every Boolean flag as false.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.address.AddressViewModel;

public class AddressEditBinding extends EditFormBinding implements ClickListener.ClickCallback {

    /**
     * Describes the single included layout: the toolbar layout sits under the root view (index 0)
     * and its binding goes into slot 17 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Places views that carry no binding expression into fixed slots 18 to 29 by layout id; slots
     * 1 to 16 are found through their binding tags, which the constructor clears.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Default-delivery check box from slot 12; its checked state follows isDefaultDelivery and its
     * visibility follows getDefaultDeliveryFlag.
     */
    @NonNull
    private final CheckBox checkBox;

    /**
     * Slot 13; it is VISIBLE only while isDefaultDelivery unboxes to true, and GONE otherwise.
     */
    @NonNull
    private final RelativeLayout defaultLayout;

    /**
     * Label from slot 4 that displays getCountryLabel().
     */
    @NonNull
    private final TextView addressTitle1;

    /**
     * Label from slot 6 that displays getStateLabel().
     */
    @NonNull
    private final TextView addressTitle2;

    /**
     * Text view from slot 8 that shows getCity(), the same value written to cityInput.
     */
    @NonNull
    private final TextView aliasText;

    // variables
    private CountryFocusListener countryFocusListener;
    /**
     * These listener and watcher objects are created on the first pass that has a view model and
     * are then reused; each later pass only repoints them at the current model through setValue.
     */
    private Address1FocusListener address1FocusListener;
    private CountryTextWatcher countryTextWatcher;
    private ZipFocusListener zipFocusListener;
    private StateFocusListener stateFocusListener;
    private CityFocusListener cityFocusListener;
    private Address1TextWatcher address1TextWatcher;
    private Address2TextWatcher address2TextWatcher;
    private ZipTextWatcher zipTextWatcher;
    private CityTextWatcher cityTextWatcher;
    /**
     * Pending-change bits. 0x1 is the toolbar, 0x2 the whole view model, and 0x4 to 0x2000 are
     * single view-model properties in the order onChangeViewModel handles them. 0x4000 is a full
     * invalidate, which also binds the fixed title and click listeners. Every read and write of
     * this field is synchronized on this.
     */
    private long mDirtyFlags;

    // click listeners
    @NonNull
    private final View.OnClickListener onCheckClickListener;

    @NonNull
    private final View.OnClickListener onStateClickListener;

    @NonNull
    private final View.OnClickListener onSwitchClickListener;

    @NonNull
    private final View.OnClickListener onCityClickListener;

    @NonNull
    private final View.OnClickListener onAliasClickListener;

    static {

        // The array has 30 slots: 0 is the root, 1 to 16 are tagged views, 17 is the included
        // toolbar and 18 to 29 are the id-mapped views below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(30);
        INCLUDES.setIncludes(0, new String[]{ "toolbar_layout"}, new int[]{17}, new int[]{ R.layout.toolbar_layout});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tool_bar_divider, 18);
        VIEW_ID_MAP.put(R.id.tv_address_title, 19);
        VIEW_ID_MAP.put(R.id.til_address_line1_layout, 20);
        VIEW_ID_MAP.put(R.id.tv_address2_title, 21);
        VIEW_ID_MAP.put(R.id.til_address_line2_layout, 22);
        VIEW_ID_MAP.put(R.id.tv_country_title, 23);
        VIEW_ID_MAP.put(R.id.tv_state_title, 24);
        VIEW_ID_MAP.put(R.id.tv_city_title, 25);
        VIEW_ID_MAP.put(R.id.tv_zipcode_title, 26);
        VIEW_ID_MAP.put(R.id.til_zipcode_layout, 27);
        VIEW_ID_MAP.put(R.id.tv_alias, 28);
        VIEW_ID_MAP.put(R.id.tv_default_txt, 29);
    }

    public AddressEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 30-slot array. The private
        // constructor then casts each slot to a fixed view type, so the slot numbers here must
        // match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, INCLUDES, VIEW_ID_MAP));
    }

    private AddressEditBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 matches the two local field ids, 0 and 1, that onFieldChange handles; the casts
        // hand each view slot to the superclass fields used by executeBindings.
        super(bindingComponent, root, 2
                , (AppCompatButton) bindings[16]
                , (TextInputEditText) bindings[1]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[15]
                , (TextInputEditText) bindings[10]
                , (TextInputEditText) bindings[11]
                , (ToolbarLayoutBinding) bindings[17]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[5]
                , (TextInputLayout) bindings[20]
                , (TextInputLayout) bindings[22]
                , (TextInputLayout) bindings[14]
                , (TextInputLayout) bindings[27]
                , (TextInputLayout) bindings[9]
                , (View) bindings[18]
                , (TextView) bindings[21]
                , (TextView) bindings[19]
                , (TextView) bindings[28]
                , (TextView) bindings[25]
                , (TextView) bindings[23]
                , (TextView) bindings[29]
                , (TextView) bindings[24]
                , (TextView) bindings[26]
        );
        // -1 marks every bit dirty while the object is being built; invalidateAll at the end
        // replaces it with 0x4000.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        this.saveButton.setTag(null);
        this.addressLine1Input.setTag(null);
        this.addressLine2Input.setTag(null);
        this.aliasInput.setTag(null);
        this.cityInput.setTag(null);
        this.zipInput.setTag(null);
        // Registers the toolbar binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[12];
        this.checkBox.setTag(null);
        this.defaultLayout = (RelativeLayout) bindings[13];
        this.defaultLayout.setTag(null);
        this.addressTitle1 = (TextView) bindings[4];
        this.addressTitle1.setTag(null);
        this.addressTitle2 = (TextView) bindings[6];
        this.addressTitle2.setTag(null);
        this.aliasText = (TextView) bindings[8];
        this.aliasText.setTag(null);
        this.tilAliasLayout.setTag(null);
        this.stateLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.tlCity.setTag(null);
        this.countryLayout.setTag(null);
        // Stores this binding on the root view, so it can be looked up from the view later.
        setRootTag(root);

        // listeners
        onCheckClickListener = new ClickListener(this, 4);
        // Each ClickListener carries a source id that notifyClick switches on: 4 is the check box,
        // 1 is stateLayout, 5 is the save button, 2 is cityLayout and 3 is tilAliasLayout.
        onStateClickListener = new ClickListener(this, 1);
        onSwitchClickListener = new ClickListener(this, 5);
        onCityClickListener = new ClickListener(this, 2);
        onAliasClickListener = new ClickListener(this, 3);
        // Schedules the first pass with only bit 0x4000 set; every mask in executeBindings
        // contains that bit, so all values are read and written.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4000 rather than OR-ing it in. That bit alone makes the
     * next pass reread each property, rebind all listeners and set the title. The toolbar is
     * invalidated separately because it keeps its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4000L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or if the included toolbar has pending bindings
     * of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when it set a dirty bit, which lets the base class schedule a rebind.
     * Local id 0 is the toolbar and id 1 is the view model registered in setViewModel; any other
     * id is ignored.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((AddressViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change of all toolbar properties (field id 0) sets 0x1. No mask in executeBindings
     * tests 0x1, so the pass only re-executes the toolbar at its end.
     */
    private boolean onChangeToolbar(ToolbarLayoutBinding toolbarLayout, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each property id to one bit. Field id 0 means every property changed and sets 0x2,
     * which each mask in executeBindings includes. For example, id 178 sets 0x1000, and the next
     * pass rereads getErrorState because 0x1000 & 0x5002 is nonzero. An unknown id returns false
     * and causes no rebind.
     */
    private boolean onChangeViewModel(AddressViewModel viewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // addressLineOne
        else if (fieldId == 14) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // addressLineTwo
        else if (fieldId == 15) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // countryLabel
        else if (fieldId == 116) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // stateLabel
        else if (fieldId == 648) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // philippines
        else if (fieldId == 92) {
            synchronized(this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // city
        else if (fieldId == 90) {
            synchronized(this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // zipCode
        else if (fieldId == 736) {
            synchronized(this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // defaultDelivery
        else if (fieldId == 515) {
            synchronized(this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // defaultDeliveryFlag
        else if (fieldId == 514) {
            synchronized(this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // addressAlias
        else if (fieldId == 20) {
            synchronized(this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // errorState
        else if (fieldId == 178) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // saveButtonText
        else if (fieldId == 467) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change reported while this pass runs
     * sets a fresh bit for the next pass and is not lost. Each value is read and written under the
     * same mask. Locals start as null, false or VISIBLE; with a null view model, strings and
     * listeners stay null and safeUnbox turns every Boolean into false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String alias = null;
        View.OnFocusChangeListener countryFocusListener = null;
        AddressViewModel viewModel = mViewModel;
        boolean isErrorWhenSave = false;
        String countryLabel = null;
        View.OnFocusChangeListener address1FocusListener = null;
        String addressTitle1 = null;
        boolean defaultFlag = false;
        boolean philippines = false;
        Drawable saveBtnBg = null;
        TextViewBindingAdapter.AfterTextChanged countryTextWatcher = null;
        String addressTitle2 = null;
        boolean defaultDeliveryFlag = false;
        String saveBtnText = null;
        View.OnFocusChangeListener zipFocusListener = null;
        View.OnFocusChangeListener stateFocusListener = null;
        View.OnFocusChangeListener cityFocusListener = null;
        String city = null;
        TextViewBindingAdapter.AfterTextChanged address2TextWatcher = null;
        TextViewBindingAdapter.AfterTextChanged address1TextWatcher = null;
        TextViewBindingAdapter.AfterTextChanged zipTextWatcher = null;
        TextViewBindingAdapter.AfterTextChanged cityTextWatcher = null;
        String aliasText = null;
        String stateTitle = null;
        int defaultLayoutVisibility = View.VISIBLE;
        int defaultDeliveryLayoutVisibility = View.VISIBLE;
        int aliasLayoutVisibility = View.VISIBLE;
        int countryLayoutVisibility = View.VISIBLE;

        // 0x7ffe covers every bit from 0x2 to 0x4000, so a toolbar-only change (0x1) skips all
        // view-model reads.
        if ((dirtyFlags & 0x7ffeL) != 0) {

            // 0x4802 is an invalidate, a whole-model change, or an addressAlias change (0x800);
            // the other property blocks follow the same pattern with their own bit.
            if (((dirtyFlags & 0x4802L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.addressAlias
                    alias = viewModel.getAddressAlias();
                }
            }
            // Listeners depend only on which model is bound, so only 0x4000 and 0x2 refresh them,
            // not single property changes. With a null model they stay null, and the writes below
            // remove the views' listeners.
            if (((dirtyFlags & 0x4002L) != 0)) {
                if (viewModel != null) {
                    // cached listeners, bound to the current view model
                    if (this.countryFocusListener == null) {
                        this.countryFocusListener = new CountryFocusListener();
                    }
                    countryFocusListener = this.countryFocusListener.setValue(viewModel);
                    if (this.address1FocusListener == null) {
                        this.address1FocusListener = new Address1FocusListener();
                    }
                    address1FocusListener = this.address1FocusListener.setValue(viewModel);
                    if (this.countryTextWatcher == null) {
                        this.countryTextWatcher = new CountryTextWatcher();
                    }
                    countryTextWatcher = this.countryTextWatcher.setValue(viewModel);
                    if (this.zipFocusListener == null) {
                        this.zipFocusListener = new ZipFocusListener();
                    }
                    zipFocusListener = this.zipFocusListener.setValue(viewModel);
                    if (this.stateFocusListener == null) {
                        this.stateFocusListener = new StateFocusListener();
                    }
                    stateFocusListener = this.stateFocusListener.setValue(viewModel);
                    if (this.cityFocusListener == null) {
                        this.cityFocusListener = new CityFocusListener();
                    }
                    cityFocusListener = this.cityFocusListener.setValue(viewModel);
                    if (this.address1TextWatcher == null) {
                        this.address1TextWatcher = new Address1TextWatcher();
                    }
                    address1TextWatcher = this.address1TextWatcher.setValue(viewModel);
                    if (this.address2TextWatcher == null) {
                        this.address2TextWatcher = new Address2TextWatcher();
                    }
                    address2TextWatcher = this.address2TextWatcher.setValue(viewModel);
                    if (this.zipTextWatcher == null) {
                        this.zipTextWatcher = new ZipTextWatcher();
                    }
                    zipTextWatcher = this.zipTextWatcher.setValue(viewModel);
                    if (this.cityTextWatcher == null) {
                        this.cityTextWatcher = new CityTextWatcher();
                    }
                    cityTextWatcher = this.cityTextWatcher.setValue(viewModel);
                }
            }
            // errorState is a nullable Boolean, and safeUnbox maps null to false. True selects
            // btn_rounded_primary_color_with_ripple for the save button and false selects
            // btn_bg_blue_disabled.
            if (((dirtyFlags & 0x5002L) != 0)) {
                Boolean errorState = null;
                if (viewModel != null) {
                    // read viewModel.errorState
                    errorState = viewModel.getErrorState();
                }
                isErrorWhenSave = ViewDataBinding.safeUnbox(errorState);
                if ((dirtyFlags & 0x5002L) != 0) {
                    if (isErrorWhenSave) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                if (isErrorWhenSave) {
                    saveBtnBg = AppCompatResources.getDrawable(this.saveButton.getContext(), R.drawable.btn_rounded_primary_color_with_ripple);
                } else {
                    saveBtnBg = AppCompatResources.getDrawable(this.saveButton.getContext(), R.drawable.btn_bg_blue_disabled);
                }
            }
            if (((dirtyFlags & 0x400aL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.addressLineTwo
                    addressTitle2 = viewModel.getAddressLineTwo();
                }
            }
            // getStateLabel feeds addressTitle2.
            if (((dirtyFlags & 0x4022L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.stateLabel
                    stateTitle = viewModel.getStateLabel();
                }
            }
            // 0x6002 rereads the button text on an invalidate, a whole-model change, or a
            // saveButtonText change (0x2000).
            if (((dirtyFlags & 0x6002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.saveBtnText
                    saveBtnText = viewModel.getSaveButtonText();
                }
            }
            // This flag drives only the check box's visibility: true shows it, while false or null
            // hides it with GONE.
            if (((dirtyFlags & 0x4402L) != 0)) {
                Boolean deliveryFlag = null;
                if (viewModel != null) {
                    // read viewModel.defaultDeliveryFlag
                    deliveryFlag = viewModel.getDefaultDeliveryFlag();
                }
                defaultDeliveryFlag = ViewDataBinding.safeUnbox(deliveryFlag);
                if ((dirtyFlags & 0x4402L) != 0) {
                    if (defaultDeliveryFlag) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                // val : defaultDeliveryFlag ? View.VISIBLE : View.GONE
                defaultDeliveryLayoutVisibility = (defaultDeliveryFlag) ? View.VISIBLE : View.GONE;
            }
            // The zip code is held in the local named aliasText and written to zipInput below.
            if (((dirtyFlags & 0x4102L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.zipCode
                    aliasText = viewModel.getZipCode();
                }
            }
            // One read feeds two views below: cityInput and the aliasText label.
            if (((dirtyFlags & 0x4082L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.city
                    city = viewModel.getCity();

                }
            }
            // isDefaultDelivery sets the check box state and shows or hides defaultLayout and
            // tlCity together.
            if (((dirtyFlags & 0x4202L) != 0)) {
                Boolean flag = null;
                if (viewModel != null) {
                    // read viewModel.defaultFlag
                    flag = viewModel.isDefaultDelivery();
                }
                defaultFlag = ViewDataBinding.safeUnbox(flag);
                if ((dirtyFlags & 0x4202L) != 0) {
                    if (defaultFlag) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }


                // val : if (defaultFlag) View.VISIBLE else View.GONE
                defaultLayoutVisibility = (defaultFlag) ? View.VISIBLE : View.GONE;

            }
            // isPhilippines switches between two layouts: true shows tilAliasLayout and hides
            // countryLayout, false does the reverse, so exactly one of the two is visible after
            // this pass.
            if (((dirtyFlags & 0x4042L) != 0)) {
                Boolean philippinesFlag = null;
                if (viewModel != null) {
                    // read viewModel.philippines
                    philippinesFlag = viewModel.isPhilippines();
                }
                philippines = ViewDataBinding.safeUnbox(philippinesFlag);
                if ((dirtyFlags & 0x4042L) != 0) {
                    if (philippines) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    }
                }


                // val : philippines ? View.VISIBLE : View.GONE
                aliasLayoutVisibility = (philippines) ? View.VISIBLE : View.GONE;



                // val : philippines ? View.GONE : View.VISIBLE
                countryLayoutVisibility = (philippines) ? View.GONE : View.VISIBLE;

            }
            if (((dirtyFlags & 0x4006L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.addressLineOne
                    addressTitle1 = viewModel.getAddressLineOne();
                }
            }
            // getCountryLabel feeds addressTitle1.
            if (((dirtyFlags & 0x4012L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.countryLabel
                    countryLabel = viewModel.getCountryLabel();
                }
            }
        }
        // setOnClick attaches the save listener and uses isErrorWhenSave as the clickable flag, so
        // the button is clickable only while getErrorState is true.
        if ((dirtyFlags & 0x5002L) != 0) {
            ViewBindingAdapter.setBackground(this.saveButton, saveBtnBg);
            ViewBindingAdapter.setOnClick(this.saveButton, onSwitchClickListener, isErrorWhenSave);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, saveBtnText);
        }
        // Pairs each input with a cached focus listener and after-text watcher. For example,
        // cityInput's focus goes through CountryFocusListener to onCityFocus, and its text goes
        // through Address2TextWatcher to onCityChanged. setTextWatcher swaps out the watcher it
        // added on the previous pass, and all-null callbacks remove it.
        if ((dirtyFlags & 0x4002L) != 0) {
            this.addressLine1Input.setOnFocusChangeListener(address1FocusListener);
            TextViewBindingAdapter.setTextWatcher(this.addressLine1Input, null, null, address1TextWatcher, null);
            this.addressLine2Input.setOnFocusChangeListener(cityFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.addressLine2Input, null, null, cityTextWatcher, null);
            this.aliasInput.setOnFocusChangeListener(zipFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.aliasInput, null, null, zipTextWatcher, null);
            this.cityInput.setOnFocusChangeListener(countryFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, address2TextWatcher, null);
            this.zipInput.setOnFocusChangeListener(stateFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.zipInput, null, null, countryTextWatcher, null);
        }
        // setText skips the write when the contents already match, so a rebind after the user's
        // own typing leaves the cursor alone.
        if ((dirtyFlags & 0x4006L) != 0) {
            TextViewBindingAdapter.setText(this.addressLine1Input, addressTitle1);
        }
        if ((dirtyFlags & 0x400aL) != 0) {
            TextViewBindingAdapter.setText(this.addressLine2Input, addressTitle2);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
            TextViewBindingAdapter.setText(this.aliasInput, alias);
        }
        if ((dirtyFlags & 0x4082L) != 0) {
            TextViewBindingAdapter.setText(this.cityInput, city);
            TextViewBindingAdapter.setText(this.aliasText, city);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            TextViewBindingAdapter.setText(this.zipInput, aliasText);
        }
        // Only invalidateAll sets this bit. The title string and the four layout click listeners
        // are fixed, so they are bound once per full invalidate.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.toolbar.setTitle(this.getRoot().getResources().getString(R.string.add_address));
            this.checkBox.setOnClickListener(onCheckClickListener);
            this.tilAliasLayout.setOnClickListener(onAliasClickListener);
            this.stateLayout.setOnClickListener(onStateClickListener);
            this.cityLayout.setOnClickListener(onCityClickListener);
        }
        // The check box state and the two layout visibilities share mask 0x4202, so they always
        // change together.
        if ((dirtyFlags & 0x4202L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, defaultFlag);
            this.defaultLayout.setVisibility(defaultLayoutVisibility);
            this.tlCity.setVisibility(defaultLayoutVisibility);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            this.checkBox.setVisibility(defaultDeliveryLayoutVisibility);
        }
        if ((dirtyFlags & 0x4012L) != 0) {
            TextViewBindingAdapter.setText(this.addressTitle1, countryLabel);
        }
        if ((dirtyFlags & 0x4022L) != 0) {
            TextViewBindingAdapter.setText(this.addressTitle2, stateTitle);
        }
        // Both layouts are written under the philippines mask 0x4042, keeping their visibilities
        // opposite.
        if ((dirtyFlags & 0x4042L) != 0) {
            this.tilAliasLayout.setVisibility(aliasLayoutVisibility);
            this.countryLayout.setVisibility(countryLayoutVisibility);
        }
        // Runs the toolbar's pending bindings last, which picks up the title set above in the same
        // pass.
        executeBindingsOn(this.toolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void notifyClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_4 = false;
        // viewModel
        AddressViewModel viewModel = mViewModel;
        // Cases 1 to 5 call, in order, openCountryPicker, openStatePicker, openCityPicker,
        // toggleDefaultDelivery and onSaveClicked. mViewModel is read once per click, and a null
        // model or an unknown id does nothing.
        switch(sourceId) {

            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull_3 = viewModel != null;



                if (viewModelJavaLangObjectNull_3) {



                    viewModel.openCountryPicker();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull_4 = viewModel != null;



                if (viewModelJavaLangObjectNull_4) {



                    viewModel.openStatePicker();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = viewModel != null;



                if (viewModelJavaLangObjectNull_1) {



                    viewModel.openCityPicker();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull_2 = viewModel != null;



                if (viewModelJavaLangObjectNull_2) {



                    viewModel.toggleDefaultDelivery();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = viewModel != null;



                if (viewModelJavaLangObjectNull) {



                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }

    /**
     * Forwards focus changes on cityInput to onCityFocus on the held model. setValue returns null
     * for a null model, so the binding installs no listener instead of one that would dereference
     * null.
     */
    public static class CountryFocusListener implements View.OnFocusChangeListener{
        private AddressViewModel value;
        public CountryFocusListener setValue(AddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0,boolean arg1) {
            this.value.onCityFocus(arg0, arg1);
        }
    }

    /**
     * Same pattern; bound to addressLine1Input and forwards to onAddressLineFocus.
     */
    public static class Address1FocusListener implements View.OnFocusChangeListener{
        private AddressViewModel value;
        public Address1FocusListener setValue(AddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0,boolean arg1) {
            this.value.onAddressLineFocus(arg0, arg1);
        }
    }

    /**
     * Same pattern; the after-text watcher on zipInput, forwarding the Editable to onZipChanged.
     */
    public static class CountryTextWatcher implements TextViewBindingAdapter.AfterTextChanged{
        private AddressViewModel value;
        public CountryTextWatcher setValue(AddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onZipChanged(arg0);
        }
    }

    /**
     * Same pattern; the focus listener on aliasInput, forwarding to onAliasFocus.
     */
    public static class ZipFocusListener implements View.OnFocusChangeListener{
        private AddressViewModel value;
        public ZipFocusListener setValue(AddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0,boolean arg1) {
            this.value.onAliasFocus(arg0, arg1);
        }
    }

    /**
     * Same pattern; the focus listener on zipInput, forwarding to onZipFocus.
     */
    public static class StateFocusListener implements View.OnFocusChangeListener{
        private AddressViewModel value;
        public StateFocusListener setValue(AddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0,boolean arg1) {
            this.value.onZipFocus(arg0, arg1);
        }
    }

    /**
     * Same pattern; the focus listener on addressLine2Input, forwarding to onAddressLineTwoFocus.
     */
    public static class CityFocusListener implements View.OnFocusChangeListener{
        private AddressViewModel value;
        public CityFocusListener setValue(AddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0,boolean arg1) {
            this.value.onAddressLineTwoFocus(arg0, arg1);
        }
    }

    /**
     * Same pattern; the watcher on addressLine1Input, forwarding to onAddressLineChanged.
     */
    public static class Address1TextWatcher implements TextViewBindingAdapter.AfterTextChanged{
        private AddressViewModel value;
        public Address1TextWatcher setValue(AddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onAddressLineChanged(arg0);
        }
    }

    /**
     * Same pattern; the watcher on cityInput, forwarding to onCityChanged.
     */
    public static class Address2TextWatcher implements TextViewBindingAdapter.AfterTextChanged{
        private AddressViewModel value;
        public Address2TextWatcher setValue(AddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onCityChanged(arg0);
        }
    }

    /**
     * Same pattern; the watcher on aliasInput, forwarding to onAliasChanged.
     */
    public static class ZipTextWatcher implements TextViewBindingAdapter.AfterTextChanged{
        private AddressViewModel value;
        public ZipTextWatcher setValue(AddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onAliasChanged(arg0);
        }
    }

    /**
     * Same pattern; the watcher on addressLine2Input, forwarding to onAddressLineTwoChanged.
     */
    public static class CityTextWatcher implements TextViewBindingAdapter.AfterTextChanged{
        private AddressViewModel value;
        public CityTextWatcher setValue(AddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onAddressLineTwoChanged(arg0);
        }
    }

    /**
     * Registers the model under local id 1, replacing any earlier registration, so only the
     * current model's changes reach onChangeViewModel. It then sets 0x2, so the next pass rereads
     * every property and repoints all listeners. Passing null unregisters and binds null texts and
     * listeners. notifyPropertyChanged(321) reports the variable change to observers of this
     * binding.
     */
    @Override
    public void setViewModel(@Nullable AddressViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(321);
        super.requestRebind();
    }

}
