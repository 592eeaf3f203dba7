package com.meltalin.link.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The toolbar binding, inflated through DataBindingUtil as the screens do: a title set on it reaches the title view on the next frame. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackArrowTitleBindingTest {

    @Test
    public void titleReachesTheTitleViewOnRebind() {
        ToolbarLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.toolbar_layout, null, false);

        binding.setTitle("Book appointment");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Book appointment", binding.txtTitle.getText().toString());

        binding.setTitle("Reschedule");
        binding.executePendingBindings();
        assertEquals("Reschedule", binding.txtTitle.getText().toString());
    }
}
