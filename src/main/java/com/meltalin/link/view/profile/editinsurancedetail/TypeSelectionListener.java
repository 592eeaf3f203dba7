/*
 * Receives the type string and row index that InsuranceTypeAdapter forwards after a row tap.
 */
package com.meltalin.link.view.profile.editinsurancedetail;

public abstract interface TypeSelectionListener {
    
    public abstract void onTypeSelected(@org.jetbrains.annotations.NotNull()
    java.lang.String type, int index);
}
