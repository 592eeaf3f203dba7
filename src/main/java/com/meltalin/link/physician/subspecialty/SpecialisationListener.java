package com.meltalin.link.physician.subspecialty;

import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord;

import app.ui.BaseActivity;

import java.util.ArrayList;

/**
 * Screen callbacks; onSpecializationsLoaded hands over the loaded sub-specialization records as a
 * list.
 */
public interface SpecialisationListener {
    public abstract void onCancel();

    public abstract void setActivity(BaseActivity baseActivity);

    public abstract void onBackClick();

    public abstract void onClose();

    public abstract void onRetry();

    public abstract void onSpecializationsLoaded(ArrayList<SubSpecializationRecord> arrayList);

}
