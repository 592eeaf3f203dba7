/*
 * Callback through which PhysicianTitleAdapter reports the picked title.
 */
package com.meltalin.link.view.profile.editphysicianprofile;

import androidx.annotation.NonNull;

public interface PhysicianTitleListener {
    void onTitleSelected(@NonNull String title);
}
