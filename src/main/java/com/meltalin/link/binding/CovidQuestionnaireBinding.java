/*
 * Holds the views of a COVID questionnaire form, found by id, and hands them to the superclass:
 * question labels, radio groups, a pulse-oximetry text field and a save button. The binding
 * observes no data. onFieldChange always returns false, and executeBindings only clears the dirty
 * mask set by invalidateAll, so the state of the form lives in the views themselves.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;

/**
 * Binding class for the covid questionnaire UI.
 */

public class CovidQuestionnaireBinding extends RadioFormBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Thirteen ids map to slots 1 to 13; with the root at slot 0, that gives the 14 slots
        // passed to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_covid_questions, 1);
        VIEW_IDS.put(R.id.tv_menstrual, 2);
        VIEW_IDS.put(R.id.menstraul_group, 3);
        VIEW_IDS.put(R.id.tv_pulse_oximetry, 4);
        VIEW_IDS.put(R.id.til_pulse_oximetry, 5);
        VIEW_IDS.put(R.id.et_pulse_oximetry, 6);
        VIEW_IDS.put(R.id.tv_quest2, 7);
        VIEW_IDS.put(R.id.quest2_group, 8);
        VIEW_IDS.put(R.id.quest3, 9);
        VIEW_IDS.put(R.id.quest3_group, 10);
        VIEW_IDS.put(R.id.quest_4, 11);
        VIEW_IDS.put(R.id.quest4_group, 12);
        VIEW_IDS.put(R.id.btn_save_changes, 13);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public CovidQuestionnaireBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, INCLUDES, VIEW_IDS));
    }

    private CovidQuestionnaireBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 declares no observable local fields. Views are passed in the superclass's
        // parameter order, not slot order, so the button at slot 13 comes first. Changing a slot
        // number above means changing the matching cast here.
        super(bindingComponent, view, 0, (AppCompatButton) bindings[13]
                , (TextInputEditText) bindings[6]
                , (RadioGroup) bindings[3]
                , (RadioGroup) bindings[8]
                , (TextView) bindings[9]
                , (RadioGroup) bindings[10]
                , (TextView) bindings[11]
                , (RadioGroup) bindings[12]
                , (TextInputLayout) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Nothing is bound to the views, so a pass only resets the bit set by invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x01 is the only flag this class sets, and it keeps hasPendingBindings true until the
     * next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x01L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
