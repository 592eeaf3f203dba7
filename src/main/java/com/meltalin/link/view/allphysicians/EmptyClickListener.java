/*
 * Click listener that does nothing; its one shared instance lets a view swallow taps.
 */
package com.meltalin.link.view.allphysicians;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View v) {
    }

    EmptyClickListener() {
    }

}
