/*
 * Declares the view references of a country-code popup, keeping only its RecyclerView out of the
 * four views passed in, plus a PatientProfileViewModel field for subclasses; no setter for it is
 * declared here.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.patientprofile.PatientProfileViewModel;

public abstract class PatientCountryCodePopupBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * Bind variable
     */
    protected PatientProfileViewModel viewModel;

    /**
     * The image, search and text views are accepted by position but not stored.
     */
    protected PatientCountryCodePopupBinding(Object component, View root, int count,
                                 ImageView imageView, RecyclerView recyclerView,
                                 SearchView searchView, TextView textView) {
        super(component, root, count);
        this.recyclerView = recyclerView;
    }
}
