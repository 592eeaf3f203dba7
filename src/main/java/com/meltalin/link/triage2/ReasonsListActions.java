/*
 * Callbacks for a reasons list: selection, refresh, showing StatusReason items, load completion.
 */
package com.meltalin.link.triage2;

import app.ui.BaseActivity;

import java.util.ArrayList;

import com.meltalin.link.model.StatusReason;

public interface ReasonsListActions {
    void onItemSelected(BaseActivity baseActivity);
    void onRefresh();
    void showReasons(ArrayList<StatusReason> reasons);
    void onLoadComplete();
}
