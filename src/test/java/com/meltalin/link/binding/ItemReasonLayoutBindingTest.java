package com.meltalin.link.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.meltalin.l1nk.R;
import com.meltalin.link.model.StatusReason;
import com.meltalin.link.triage2.ReasonsListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A reason row: the model's text and check state reach the check box, and a model change notified by
 * notifyPropertyChanged rebinds it on the next frame. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemReasonLayoutBindingTest {

    @Test
    public void notifiedChangeRebindsTheCheckBox() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_reason_layout, null, false);
        ItemReasonLayoutBinding binding = new ItemReasonLayoutBinding(null, root);
        StatusReason reason = new StatusReason("Fever", false);
        String[] changed = new String[1];
        ReasonsListViewModel model = new ReasonsListViewModel(RuntimeEnvironment.getApplication(), reason, 3, 0,
                (text, position) -> changed[0] = text + "@" + position);

        binding.setViewModel(model);
        binding.executePendingBindings();
        CheckBox box = (CheckBox) ((android.view.ViewGroup) root).getChildAt(0);
        assertEquals("Fever", box.getText().toString());
        assertFalse(box.isChecked());

        model.setReasonText("Cough");
        model.setChecked(true);
        assertEquals("Fever", box.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cough", box.getText().toString());
        assertTrue(box.isChecked());

        box.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reason.getStatu());
        assertEquals("Fever@3", changed[0]);
    }
}
