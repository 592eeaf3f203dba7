/*
 * Another observable ActionListener with an empty onAction; calling it has no effect.
 */
package com.meltalin.link.f.meeting;

import com.meltalin.link.ui.base.ActionListener;

public final class FallbackActionHandler extends androidx.databinding.BaseObservable implements ActionListener {
    @Override
    public void onAction() {
        // No-op
    }
}
