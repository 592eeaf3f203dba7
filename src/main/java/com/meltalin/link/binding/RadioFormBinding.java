/*
 * Abstract binding for a question form with four radio groups, a text input, notice and error
 * texts and a submit button. The constructor hands only the component, root and observed-field
 * count to ViewDataBinding. The class declares no fields or model setter, so view access is left
 * to the concrete binding.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The type Radio form binding.
 */
public abstract class RadioFormBinding extends ViewDataBinding {

    protected RadioFormBinding(Object component, View root, int localFieldCount
            , AppCompatButton submitButton
            , TextInputEditText inputEdit
            , RadioGroup radioGroup3
            , RadioGroup radioGroup1
            , TextView optionTitle1
            , RadioGroup radioGroup2
            , TextView optionTitle
            , RadioGroup radioGroup
            , TextInputLayout inputLayout
            , TextView questionText
            , TextView noticeText
            , TextView errorText
            , TextView questionText1
    ) {
        super(component, root, localFieldCount);
    }
}
