/*
 * Abstract data-binding base for a preferred-date layout with a text input, a yes/no pair of
 * options and a slot for a BookingSummaryViewModel. A subclass builds it from thirteen views, of
 * which the constructor keeps six as public final fields. The subclass must also implement
 * setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.booking.presenter.BookingSummaryViewModel;

public abstract class FragmentPreferredDateBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final RelativeLayout optionYes;
    @NonNull
    public final RelativeLayout optionNo;
    @NonNull
    public final TextView labelYes;
    @NonNull
    public final TextView labelNo;
    @NonNull
    public final View divider;
    /**
     * Java leaves this null until a subclass assigns it, typically from setViewModel.
     */
    protected BookingSummaryViewModel viewModel;

    protected FragmentPreferredDateBinding(Object bindingComponent, View root, int localFieldCount,
                                TextInputEditText inputField, RelativeLayout additionalContainer,
                                RelativeLayout yesContainer, RelativeLayout noContainer,
                                RelativeLayout radioGroupBackground, RadioGroup optionsRadioGroup,
                                TextInputLayout layoutField, TextView titleText, TextView questionText,
                                TextView hintText, TextView yesOptionText, TextView noOptionText,
                                View yesIconView) {
        // Field names do not follow parameter names: yesContainer becomes optionYes, noContainer
        // becomes optionNo, the two option texts become labelYes and labelNo, and yesIconView
        // becomes divider; the other seven views are accepted but not kept.
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.optionYes = yesContainer;
        this.optionNo = noContainer;
        this.labelYes = yesOptionText;
        this.labelNo = noOptionText;
        this.divider = yesIconView;
    }

    public abstract void setViewModel(@Nullable BookingSummaryViewModel viewModel);
}
