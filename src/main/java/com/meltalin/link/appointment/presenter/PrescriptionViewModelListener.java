/*
 * Interface with no methods, taken by PrescriptionViewModel's constructor.
 */
package com.meltalin.link.appointment.presenter;

public interface PrescriptionViewModelListener {
}
