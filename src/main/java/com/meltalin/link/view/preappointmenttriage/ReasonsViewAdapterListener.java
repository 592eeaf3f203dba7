/*
 * Callback through which the reasons adapter reports a toggled reason and its row.
 */
package com.meltalin.link.view.preappointmenttriage;

import androidx.annotation.NonNull;

public interface ReasonsViewAdapterListener {
    void onReasonToggled(@NonNull String reason, int position);
}
