/*
 * Abstract data-binding base for an address edit form: alias, two address lines, city and zip
 * inputs with their TextInputLayouts, city, country and state rows, a toolbar, a save button and a
 * divider. A concrete subclass passes already-located views to the constructor, which keeps them
 * in public final fields. The subclass implements setViewModel to store the AddressViewModel that
 * getViewModel returns.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.address.AddressViewModel;

public abstract class EditFormBinding extends ViewDataBinding {
    public final AppCompatButton saveButton;
    public final TextInputEditText addressLine1Input;
    public final TextInputEditText addressLine2Input;
    public final TextInputEditText aliasInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText zipInput;
    public final ToolbarLayoutBinding toolbar;
    public final RelativeLayout cityLayout;
    public final RelativeLayout countryLayout;
    public final RelativeLayout stateLayout;
    public final TextInputLayout tilAddressLine1Layout;
    public final TextInputLayout tilAddressLine2Layout;
    public final TextInputLayout tilAliasLayout;
    public final TextInputLayout tilZipcodeLayout;
    public final TextInputLayout tlCity;
    /**
     * Only a subclass's setViewModel fills this field; until then getViewModel returns null.
     */
    protected AddressViewModel mViewModel;
    public final View dividerView;

    /**
     * Each view argument is assigned to the field of the same name, so callers must pass the views
     * in exactly this order. Swapping two TextInputEditText arguments still compiles but binds the
     * wrong inputs.
     */
    protected EditFormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton saveButton, TextInputEditText addressLine1Input, TextInputEditText addressLine2Input, TextInputEditText aliasInput, TextInputEditText cityInput, TextInputEditText zipInput, ToolbarLayoutBinding toolbar, RelativeLayout cityLayout, RelativeLayout countryLayout, RelativeLayout stateLayout, TextInputLayout tilAddressLine1Layout, TextInputLayout tilAddressLine2Layout, TextInputLayout tilAliasLayout, TextInputLayout tilZipcodeLayout, TextInputLayout tlCity, View dividerView, TextView fourthInput, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView errorText, TextView firstInput, TextView subtitleText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.addressLine1Input = addressLine1Input;
        this.addressLine2Input = addressLine2Input;
        this.aliasInput = aliasInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.toolbar = toolbar;
        this.cityLayout = cityLayout;
        this.countryLayout = countryLayout;
        this.stateLayout = stateLayout;
        this.tilAddressLine1Layout = tilAddressLine1Layout;
        this.tilAddressLine2Layout = tilAddressLine2Layout;
        this.tilAliasLayout = tilAliasLayout;
        this.tilZipcodeLayout = tilZipcodeLayout;
        this.tlCity = tlCity;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(AddressViewModel addressViewModel);

    /**
     * This is a plain read of the field, returning the same object reference the subclass stored,
     * or null before setViewModel.
     */
    public AddressViewModel getViewModel() {
        return mViewModel;
    }
}
