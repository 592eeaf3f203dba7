package com.meltalin.link.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.meltalin.l1nk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The toolbar binding on its inflated layout: a title set on it reaches the title view on the next frame. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackArrowTitleBindingTest {

    @Test
    public void titleReachesTheTitleViewOnRebind() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.toolbar_layout, null, false);
        BackArrowTitleBindingImpl binding = new BackArrowTitleBindingImpl(null, root);

        binding.setTitle("Book appointment");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Book appointment", binding.txtTitle.getText().toString());

        binding.setTitle("Reschedule");
        binding.executePendingBindings();
        assertEquals("Reschedule", binding.txtTitle.getText().toString());
    }
}
