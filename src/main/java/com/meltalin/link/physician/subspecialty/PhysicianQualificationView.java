package com.meltalin.link.physician.subspecialty;

import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord;

import app.ui.BaseActivity;

import java.util.ArrayList;

/**
 * The qualification screen as SubSpecializationViewModel sees it: loading state, the no-network
 * dialog (shown / dismissed), the chosen sub-specialisations and the way back to the profile.
 */
public interface PhysicianQualificationView {
    void showLoading(BaseActivity activity);

    void hideLoading();

    void requestLocationAccess();

    void releaseLocationAccess();

    void showQualifications(ArrayList<SubSpecializationRecord> selectedSpecializationList);

    void openPhysicianProfile();
}
