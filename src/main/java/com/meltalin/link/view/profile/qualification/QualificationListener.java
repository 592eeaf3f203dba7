/*
 * Callback through which QualificationAdapter passes on the picked qualification's title and row
 * index.
 */
package com.meltalin.link.view.profile.qualification;

import androidx.annotation.NonNull;

public interface QualificationListener {
    void onQualificationClicked(@NonNull String qualification, int index);
}
