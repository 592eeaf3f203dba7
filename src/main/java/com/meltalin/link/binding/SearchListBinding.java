/*
 * Abstract binding base for a reason-for-visit search screen. The constructor takes seventeen
 * views and keeps the search button, three text inputs, one RelativeLayout and the result list.
 * Two of the kept fields take values from parameters with other names. The ReasonForVisitViewModel
 * sits in a protected @Bindable field that this type gives no setter for.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.meltalin.link.triage2.ReasonForVisitViewModel;

public abstract class SearchListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton searchButton;
    @NonNull
    public final TextInputEditText queryInput;
    @NonNull
    public final TextInputEditText filterInput;
    /**
     * Filled from the input1 parameter, the third TextInputEditText, not from a parameter of its
     * own name.
     */
    @NonNull
    public final TextInputEditText sortInput;
    /**
     * Filled from relativeLayout, the second of the four RelativeLayout parameters; layout1,
     * fetchButton and relativeLayout2 are dropped, and all four share a type, so swapping them
     * compiles.
     */
    @NonNull
    public final RelativeLayout filterLayout;
    @NonNull
    public final RecyclerView resultList;
    @Bindable
    protected ReasonForVisitViewModel viewModel;

    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton searchButton
        , TextInputEditText queryInput
        , TextInputEditText filterInput
        , TextInputEditText input1
        , RelativeLayout layout1
        , RelativeLayout relativeLayout
        , RelativeLayout fetchButton
        , RelativeLayout relativeLayout2
        , RecyclerView resultList
        , TextInputLayout textField1
        , TextInputLayout textField2
        , TextView titleText
        , TextInputLayout detailField
        , TextView valueText1
        , TextView sublabelText1
        , TextView descriptionText1
        , TextView descriptionText2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.queryInput = queryInput;
        this.filterInput = filterInput;
        this.sortInput = input1;
        this.filterLayout = relativeLayout;
        this.resultList = resultList;
    }

}
