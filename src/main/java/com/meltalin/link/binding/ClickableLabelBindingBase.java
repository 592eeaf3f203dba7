package com.meltalin.link.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.triage.QuestionViewModel;

/**
 * Base of the item_symptoms_layout binding (ClickableLabelBinding): the views it keeps and the variables it sets.
 */
public abstract class ClickableLabelBindingBase extends ViewDataBinding {


    protected QuestionViewModel item;

    protected ClickableLabelBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable QuestionViewModel item);
}
