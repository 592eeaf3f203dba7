/*
 * Observable model with no properties of its own, only BaseObservable's listener support.
 */
package com.meltalin.link.prescription;

import androidx.databinding.BaseObservable;

public final class PrescriptionBaseViewModel extends BaseObservable {
}
