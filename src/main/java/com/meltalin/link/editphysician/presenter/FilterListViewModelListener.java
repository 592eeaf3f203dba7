/*
 * Receives a tapped filter row's list position, then its item title.
 */
package com.meltalin.link.editphysician.presenter;

public interface FilterListViewModelListener {
    void onFilterSelected(int position, String title);
}
