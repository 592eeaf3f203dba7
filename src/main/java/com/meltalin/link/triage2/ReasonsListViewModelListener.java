/*
 * Receives ReasonsListViewModel toggles with the reason text and row position.
 */
package com.meltalin.link.triage2;

public interface ReasonsListViewModelListener {


    void onReasonChanged(String msg,int count);


}
