/*
 * Abstract binding base for a card item with a radio group, two images, a divider and label and
 * error text views, bound to a CardItemViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.patient.card.CardItemViewModel;

public abstract class RadioGroupBinding extends ViewDataBinding {
    @NonNull
    public final View buyCardDivider;

    @NonNull
    public final ImageView imageCheckout;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final RadioGroup radioGroupDate;

    @NonNull
    public final TextView textView9;

    /**
     * error and errorLabel are separate views, and the constructor's errorHint argument sits
     * between them without a field.
     */
    @NonNull
    public final TextView error;

    @NonNull
    public final TextView errorLabel;

    protected CardItemViewModel mViewModel;

    /**
     * Six adjacent arguments share the TextView type, so a subclass call has to match this order
     * exactly. Of those six, only textView9, error and errorLabel are kept.
     */
    protected RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull View buyCardDivider, @NonNull ImageView imageCheckout, @NonNull ImageView imageView3, @NonNull RadioGroup radioGroupDate, @NonNull TextView inputEditText, @NonNull TextView textView4, @NonNull TextView textView9, @NonNull TextView error, @NonNull TextView errorHint, @NonNull TextView errorLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyCardDivider = buyCardDivider;
        this.imageCheckout = imageCheckout;
        this.imageView3 = imageView3;
        this.radioGroupDate = radioGroupDate;
        this.textView9 = textView9;
        this.error = error;
        this.errorLabel = errorLabel;
    }

    public abstract void setViewModel(@Nullable CardItemViewModel viewModel);
}
