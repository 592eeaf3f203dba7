/*
 * Binds a clinic-address form layout to a ClinicAddressViewModel in both directions. View-model
 * getters fill three inputs, three labels and the submit button. Text watchers, focus listeners
 * and click listeners send user input back into view-model methods. Property changes arrive
 * through onFieldChange, which turns each recognised fieldId into one bit of dirtyFlags;
 * executeBindings then snapshots and clears those bits and refreshes only the views whose mask
 * matches. The included toolbar binding is invalidated, checked and executed together with this
 * one. Until a non-null view model is set, inputs and labels get null text, and the submit button
 * is disabled with no watchers attached.
 */
package com.meltalin.link.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.address.ClinicAddressViewModel;

/**
 * Implementing ClickCallback lets the three ClickListener instances built in the constructor route
 * clicks, numbered 1 to 3, back into notifyClick.
 */
public class ClinicAddressBinding extends DialogFormBinding implements ClickListener.ClickCallback {

    /**
     * Tells mapBindings that the root, slot 0, includes toolbar_layout, whose binding is stored at
     * slot 10 of the 23-entry array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps untagged view ids to array slots 11 to 22 so mapBindings can place them. Slots 0 to 9
     * are filled from views carrying binding tags.
     */
    private static final SparseIntArray viewIds;

    /**
     * Click number 1 calls openStatePicker and is installed on footerContainer.
     */
    private final View.OnClickListener firstClickListener;

    /**
     * Click number 2 calls openCityPicker and is installed on contentContainer.
     */
    private final View.OnClickListener secondClickListener;

    /**
     * Click number 3 calls onSaveClicked and is installed on the submit button, which is clickable
     * only while getLoading() is true.
     */
    private final View.OnClickListener thirdClickListener;

    /**
     * The six helpers below start null. executeBindings creates each one on the first pass that
     * has a non-null view model, then reuses it and only swaps its view-model reference.
     */
    private AddressLineTwoWatcher addressLineTwoWatcher;

    private AddressLineTwoFocusListener addressLineTwoFocusListener;

    private AddressLineOneWatcher addressLineOneWatcher;

    private AddressLineOneFocusListener addressLineOneFocusListener;

    private ZipCodeWatcher zipCodeWatcher;

    private ZipCodeFocusListener zipCodeFocusListener;

    // one bit per observed field or view-model property waiting to be rebound
    private long dirtyFlags = -1L;

    /**
     * The root ConstraintLayout from slot 0, kept so its binding tag can be cleared.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Slot 3; executeBindings writes getCountryName() into it.
     */
    private final TextView addressLine1Label;

    /**
     * Slot 5; executeBindings writes getStateLabel() into it.
     */
    private final TextView stateLabelView;

    /**
     * Slot 7; executeBindings writes getCityLabel() into it.
     */
    private final TextView countryLabel;

    static {
        // The 23 slots match the count given to mapBindings in the public constructor, so every
        // slot index used here and in the casts must stay below 23.
        includes = new ViewDataBinding.IncludedLayouts(23);
        includes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{10}, new int[]{R.layout.toolbar_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tool_bar_divider, 11);
        viewIds.put(R.id.tv_address_title, 12);
        viewIds.put(R.id.til_address_line1_layout, 13);
        viewIds.put(R.id.tv_address2_title, 14);
        viewIds.put(R.id.til_address_line2_layout, 15);
        viewIds.put(R.id.tv_country_title, 16);
        viewIds.put(R.id.rl_country_title, 17);
        viewIds.put(R.id.tv_state_title, 18);
        viewIds.put(R.id.tv_city_title, 19);
        viewIds.put(R.id.tv_zipcode_title, 20);
        viewIds.put(R.id.til_zipcode_layout, 21);
        viewIds.put(R.id.tv_default_txt, 22);
    }

    /**
     * mapBindings walks the inflated view tree once and returns the 23-entry array that the
     * private constructor casts into typed views.
     */
    public ClinicAddressBinding(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewIds));
    }

    private ClinicAddressBinding(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        // The count 2 declares two observable local fields: 0 for the toolbar child and 1 for the
        // view model registered in setViewModel. Each cast must match the view type at that slot
        // in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[9],
                (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (TextInputEditText) bindings[8],
                (ToolbarLayoutBinding) bindings[10], (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[17], (RelativeLayout) bindings[4],
                (TextInputLayout) bindings[13], (TextInputLayout) bindings[15],
                (TextInputLayout) bindings[21], (View) bindings[11], (TextView) bindings[14],
                (TextView) bindings[12], (TextView) bindings[19], (TextView) bindings[16],
                (TextView) bindings[22], (TextView) bindings[18], (TextView) bindings[20]);

        // Clears the binding tags that mapBindings used to locate these views.
        submitButton.setTag(null);
        firstInput.setTag(null);
        secondInput.setTag(null);
        thirdInput.setTag(null);
        // Marks the toolbar binding as a child of this one, so the toolbar's rebind requests are
        // forwarded here.
        setContainedBinding(includedToolbar);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        addressLine1Label = (TextView) bindings[3];
        addressLine1Label.setTag(null);
        stateLabelView = (TextView) bindings[5];
        stateLabelView.setTag(null);
        countryLabel = (TextView) bindings[7];
        countryLabel.setTag(null);
        contentContainer.setTag(null);
        footerContainer.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        setRootTag(root);
        secondClickListener = new ClickListener(this, 2);
        firstClickListener = new ClickListener(this, 1);
        thirdClickListener = new ClickListener(this, 3);
        // Runs last, after every final field and click listener is assigned, so the first pass
        // finds all views and listeners ready for a full refresh.
        invalidateAll();
    }

    /**
     * Reports pending work when any local dirty bit is set or when the toolbar child still has
     * work of its own. The lock covers only the read of dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024L (0x400) is part of every mask tested in executeBindings, so one pass refreshes
            // every view. Plain assignment replaces the single bits, which this flag already
            // covers.
            dirtyFlags = 1024L;
        }
        // The child keeps its own dirty bits, so it must be invalidated separately.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * A true return makes ViewDataBinding schedule a rebind, and false ignores the change. Local
     * field 0 is the toolbar child and 1 is the view model registered in setViewModel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChange((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onViewModelChange((ClinicAddressViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each recognised fieldId maps to one bit: 0, meaning the whole object, sets 2L, and the
     * others set 4L up to 512L. Unknown ids return false. For example, fieldId 736 sets 128L, so
     * the next pass matches only mask 0x482, reads getZipCode, and refreshes only the zip-code
     * input.
     */
    private boolean onViewModelChange(ClinicAddressViewModel viewModel,
                                      int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 648) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 736) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 467) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0 from the toolbar sets bit 1L. That bit lies outside every mask in
     * executeBindings, so it leads only to executeBindingsOn for the toolbar.
     */
    private boolean onToolbarChange(ToolbarLayoutBinding toolbarLayoutBinding,
                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each case copies viewModel into a local before the null check, so a click with no view model
     * set does nothing. Unknown ids are ignored.
     */
    @Override
    public final void notifyClick(int id,
                                  View view) {
        switch (id) {
            case 3:
                ClinicAddressViewModel viewModel3 = this.viewModel;
                boolean viewModelNotNull3 = false;
                viewModelNotNull3 = (viewModel3 != null);
                if (viewModelNotNull3) {
                    viewModel3.onSaveClicked();
                }
                break;
            case 1:
                ClinicAddressViewModel viewModel1 = this.viewModel;
                boolean viewModelNotNull = false;
                viewModelNotNull = (viewModel1 != null);
                if (viewModelNotNull) {
                    viewModel1.openStatePicker();
                }
                break;
            case 2:
                ClinicAddressViewModel viewModel2 = this.viewModel;
                boolean viewModelNotNull2 = false;
                viewModelNotNull2 = (viewModel2 != null);
                if (viewModelNotNull2) {
                    viewModel2.openCityPicker();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshots and clears dirtyFlags under the lock. A change arriving during this pass sets
        // a fresh bit and triggers a later pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The local copy keeps the whole pass on one view model even if setViewModel runs
        // meanwhile.
        ClinicAddressViewModel viewModel = this.viewModel;
        String viewModelCityLabel;
        String viewModelZipCode;
        AddressLineOneWatcher viewModelAddressLineOneWatcher;
        boolean viewModelLoading;
        String viewModelAddressLineOne;
        String viewModelCountryName2;
        String viewModelStateLabel;
        ZipCodeFocusListener viewModelZipCodeFocusListener;
        ZipCodeWatcher viewModelZipCodeWatcher;
        AddressLineTwoWatcher viewModelAddressLineTwoWatcher;
        String viewModelAddressLineTwo;
        AddressLineOneFocusListener viewModelAddressLineOneFocusListener;
        String viewModelTitle;
        Drawable submitButtonBackground;
        AddressLineTwoFocusListener viewModelAddressLineTwoFocusListener;
        // 0x7fe covers bits 2L through 1024L. When none is set, for example when only the
        // toolbar's 1L is set, every value stays null or false and no view below is touched.
        if ((flags & 0x7feL) != 0) {
            // Each getter is guarded by its own mask, made of its property bit plus 2L (view model
            // replaced) and 0x400 (full refresh). A null view model yields null text.
            if ((flags & 0x482L) != 0 && viewModel != null) {
                viewModelZipCode = viewModel.getZipCode();
            } else {
                viewModelZipCode = null;
            }
            if ((flags & 0x406L) != 0 && viewModel != null) {
                viewModelAddressLineOne = viewModel.getAddressLineOne();
            } else {
                viewModelAddressLineOne = null;
            }
            // The listener set depends only on the view-model object, so mask 0x402 holds no
            // property bits. When the view model is cleared, the else branch passes null, so the
            // views drop the helpers.
            if ((flags & 0x402L) != 0 && viewModel != null) {
                AddressLineOneWatcher lineOneWatcher = addressLineOneWatcher;
                if (lineOneWatcher == null) {
                    lineOneWatcher = new AddressLineOneWatcher();
                    addressLineOneWatcher = lineOneWatcher;
                }
                viewModelAddressLineOneWatcher = lineOneWatcher.setViewModel(viewModel);
                AddressLineTwoWatcher lineTwoWatcher = addressLineTwoWatcher;
                if (lineTwoWatcher == null) {
                    lineTwoWatcher = new AddressLineTwoWatcher();
                    addressLineTwoWatcher = lineTwoWatcher;
                }
                viewModelAddressLineTwoWatcher = lineTwoWatcher.setViewModel(viewModel);
                ZipCodeWatcher zipWatcher = zipCodeWatcher;
                if (zipWatcher == null) {
                    zipWatcher = new ZipCodeWatcher();
                    zipCodeWatcher = zipWatcher;
                }
                viewModelZipCodeWatcher = zipWatcher.setViewModel(viewModel);
                ZipCodeFocusListener zipFocusListener = zipCodeFocusListener;
                if (zipFocusListener == null) {
                    zipFocusListener = new ZipCodeFocusListener();
                    zipCodeFocusListener = zipFocusListener;
                }
                viewModelZipCodeFocusListener = zipFocusListener.setViewModel(viewModel);
                AddressLineTwoFocusListener lineTwoFocusListener = addressLineTwoFocusListener;
                if (lineTwoFocusListener == null) {
                    lineTwoFocusListener = new AddressLineTwoFocusListener();
                    addressLineTwoFocusListener = lineTwoFocusListener;
                }
                viewModelAddressLineTwoFocusListener = lineTwoFocusListener.setViewModel(viewModel);
                AddressLineOneFocusListener lineOneFocusListener = addressLineOneFocusListener;
                if (lineOneFocusListener == null) {
                    lineOneFocusListener = new AddressLineOneFocusListener();
                    addressLineOneFocusListener = lineOneFocusListener;
                }
                viewModelAddressLineOneFocusListener = lineOneFocusListener.setViewModel(viewModel);
            } else {
                viewModelAddressLineOneWatcher = null;
                viewModelAddressLineTwoWatcher = null;
                viewModelZipCodeWatcher = null;
                viewModelAddressLineOneFocusListener = null;
                viewModelZipCodeFocusListener = null;
                viewModelAddressLineTwoFocusListener = null;
            }
            if ((flags & 0x422L) != 0 && viewModel != null) {
                viewModelStateLabel = viewModel.getStateLabel();
            } else {
                viewModelStateLabel = null;
            }
            if ((flags & 0x442L) != 0 && viewModel != null) {
                viewModelCityLabel = viewModel.getCityLabel();
            } else {
                viewModelCityLabel = null;
            }
            // The loading value decides two things below: the submit button's background and
            // whether the button is clickable.
            long loadingFlags = flags & 0x502L;
            if (loadingFlags != 0) {
                // safeUnbox turns a null Boolean, or a missing view model, into false.
                viewModelLoading = safeUnbox(viewModel != null ? viewModel.getLoading() : null);
                if (loadingFlags != 0) {
                    if (viewModelLoading) {
                        flags |= 0x1000L | 0x4000L;
                    } else {
                        flags |= 0x800L | 0x2000L;
                    }
                }
                // True selects the primary rounded drawable and false the disabled one. The
                // drawable is loaded with the button's own context.
                submitButtonBackground = AppCompatResources.getDrawable(submitButton.getContext(),
                        viewModelLoading ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.btn_bg_blue_disabled);
            } else {
                submitButtonBackground = null;
                viewModelLoading = false;
            }
            // getSaveButtonText becomes the submit button's text, gated by bit 512L.
            if ((flags & 0x602L) != 0 && viewModel != null) {
                viewModelTitle = viewModel.getSaveButtonText();
            } else {
                viewModelTitle = null;
            }
            if ((flags & 0x40aL) != 0 && viewModel != null) {
                viewModelAddressLineTwo = viewModel.getAddressLineTwo();
            } else {
                viewModelAddressLineTwo = null;
            }
            if ((flags & 0x412L) != 0 && viewModel != null) {
                viewModelCountryName2 = viewModel.getCountryName();
            } else {
                viewModelCountryName2 = null;
            }
        } else {
            viewModelLoading = false;
            viewModelAddressLineOneWatcher = null;
            viewModelAddressLineOne = null;
            viewModelAddressLineTwo = null;
            viewModelAddressLineTwoWatcher = null;
            viewModelZipCodeWatcher = null;
            viewModelAddressLineOneFocusListener = null;
            viewModelTitle = null;
            viewModelZipCodeFocusListener = null;
            viewModelAddressLineTwoFocusListener = null;
            submitButtonBackground = null;
            viewModelStateLabel = null;
            viewModelCountryName2 = null;
            viewModelZipCode = null;
            viewModelCityLabel = null;
        }
        // setOnClick installs thirdClickListener and also sets clickable to the loading value.
        // With loading false, the button shows the disabled drawable and ignores taps.
        if ((flags & 0x502L) != 0) {
            ViewBindingAdapter.setBackground(submitButton, submitButtonBackground);
            ViewBindingAdapter.setOnClick(submitButton, thirdClickListener, viewModelLoading);
        }
        if ((flags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(submitButton, viewModelTitle);
        }
        // Listeners are installed before the setText calls below. A setText that changes an
        // input's text therefore fires the new watcher, which passes the value just read back to
        // the view model's matching text-changed method.
        if ((flags & 0x402L) != 0) {
            firstInput.setOnFocusChangeListener(viewModelAddressLineOneFocusListener);
            TextViewBindingAdapter.setTextWatcher(firstInput, null, null, viewModelAddressLineOneWatcher, null);
            secondInput.setOnFocusChangeListener(viewModelAddressLineTwoFocusListener);
            TextViewBindingAdapter.setTextWatcher(secondInput, null, null, viewModelAddressLineTwoWatcher, null);
            thirdInput.setOnFocusChangeListener(viewModelZipCodeFocusListener);
            TextViewBindingAdapter.setTextWatcher(thirdInput, null, null, viewModelZipCodeWatcher, null);
        }
        if ((flags & 0x406L) != 0) {
            TextViewBindingAdapter.setText(firstInput, viewModelAddressLineOne);
        }
        if ((flags & 0x40aL) != 0) {
            TextViewBindingAdapter.setText(secondInput, viewModelAddressLineTwo);
        }
        if ((flags & 0x482L) != 0) {
            TextViewBindingAdapter.setText(thirdInput, viewModelZipCode);
        }
        // Bit 0x400 alone gates the parts that never change: the toolbar title from resources and
        // the two container click listeners. These are set only on a full refresh.
        if ((flags & 0x400L) != 0) {
            includedToolbar.setTitle(getRoot().getResources().getString(R.string.clinic_address));
            contentContainer.setOnClickListener(secondClickListener);
            footerContainer.setOnClickListener(firstClickListener);
        }
        if ((flags & 0x412L) != 0) {
            TextViewBindingAdapter.setText(addressLine1Label, viewModelCountryName2);
        }
        if ((flags & 0x422L) != 0) {
            TextViewBindingAdapter.setText(stateLabelView, viewModelStateLabel);
        }
        if ((flags & 0x442L) != 0) {
            TextViewBindingAdapter.setText(countryLabel, viewModelCityLabel);
        }
        // Runs the toolbar child's pending bindings at the end of every pass, including passes
        // caused only by its bit 1L.
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }

    /**
     * updateRegistration at local field 1 moves the property-change subscription to the new view
     * model, so its changes reach onViewModelChange. Bit 2L then refreshes every view derived from
     * the view model.
     */
    @Override
    public void setViewModel(ClinicAddressViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Tells observers of this binding that its variable changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    /**
     * Forwards afterTextChanged of the first input to onAddressLineOneTextChanged. setViewModel
     * returns null for a null view model, and executeBindings installs this helper only while a
     * view model is set.
     */
    public static class AddressLineOneWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private ClinicAddressViewModel viewModel;

        public AddressLineOneWatcher setViewModel(ClinicAddressViewModel viewModel) {
            this.viewModel = viewModel;
            if(viewModel == null){
                return  null;
            }
            return this;

        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onAddressLineOneTextChanged(arg0);
        }

    }

    /**
     * Same pattern for the second input, forwarding to onAddressLineTwoTextChanged.
     */
    public static class AddressLineTwoWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private ClinicAddressViewModel viewModel;

        public AddressLineTwoWatcher setViewModel(ClinicAddressViewModel viewModel) {
            this.viewModel = viewModel;
            if(viewModel == null){
                return  null;
            }
            return this;

        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onAddressLineTwoTextChanged(arg0);
        }

    }

    /**
     * Same pattern for the zip-code input, forwarding to onZipCodeTextChanged.
     */
    public static class ZipCodeWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private ClinicAddressViewModel viewModel;

        public ZipCodeWatcher setViewModel(ClinicAddressViewModel viewModel) {
            this.viewModel = viewModel;
            if(viewModel == null){
                return  null;
            }
            return this;

        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onZipCodeTextChanged(arg0);
        }

    }

    /**
     * Forwards focus changes of the first input, with the view and its new focus state, to
     * onAddressLineOneFocusChanged. It follows the same null-return rule in setViewModel.
     */
    public static class AddressLineOneFocusListener implements View.OnFocusChangeListener {
        private ClinicAddressViewModel viewModel;

        public AddressLineOneFocusListener setViewModel(ClinicAddressViewModel viewModel) {
            this.viewModel = viewModel;
            if(viewModel == null){
                return  null;
            }
            return this;

        }

        @Override
        public void onFocusChange(View view,
                                  boolean hasFocus) {
            this.viewModel.onAddressLineOneFocusChanged(view, hasFocus);
        }
    }

    /**
     * Same pattern for the second input's focus, forwarding to onAddressLineTwoFocusChanged.
     */
    public static class AddressLineTwoFocusListener implements View.OnFocusChangeListener {
        private ClinicAddressViewModel viewModel;

        public AddressLineTwoFocusListener setViewModel(ClinicAddressViewModel viewModel) {
            this.viewModel = viewModel;
            if(viewModel == null){
                return  null;
            }
            return this;

        }

        @Override
        public void onFocusChange(View view,
                                  boolean hasFocus) {
            this.viewModel.onAddressLineTwoFocusChanged(view, hasFocus);
        }
    }

    /**
     * Same pattern for the zip-code input's focus, forwarding to onZipCodeFocusChanged.
     */
    public static class ZipCodeFocusListener implements View.OnFocusChangeListener {
        private ClinicAddressViewModel viewModel;

        public ZipCodeFocusListener setViewModel(ClinicAddressViewModel viewModel) {
            this.viewModel = viewModel;
            if(viewModel == null){
                return  null;
            }
            return this;

        }

        @Override
        public void onFocusChange(View view,
                                  boolean hasFocus) {
            this.viewModel.onZipCodeFocusChanged(view, hasFocus);
        }
    }

}
