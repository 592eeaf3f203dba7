package com.meltalin.link.physician.subspecialty;

import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord;

import app.ui.BaseActivity;

import java.util.ArrayList;

/**
 * Screen callbacks; showQualifications hands over the selected sub-specialization records as a
 * list.
 */
public interface SpecialisationListener {
    public abstract void hideLoading();

    public abstract void showLoading(BaseActivity baseActivity);

    public abstract void requestLocationAccess();

    public abstract void releaseLocationAccess();

    public abstract void openPhysicianProfile();

    public abstract void showQualifications(ArrayList<SubSpecializationRecord> arrayList);

}
