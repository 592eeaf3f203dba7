/*
 * Abstract binding base for a panel of family contact details: name, email and phone text views
 * plus a relationship details view, with the model typed as CancellationDetailViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.cancellationdetail.CancellationDetailViewModel;

public abstract class InfoPanelBinding extends ViewDataBinding {
    @NonNull
    public final TextView fatherName;

    @NonNull
    public final TextView motherName;

    @NonNull
    public final TextView fatherEmail;

    @NonNull
    public final TextView motherEmail;

    @NonNull
    public final TextView fatherPhone;

    /**
     * Typed as a plain View rather than a TextView, so callers get no text methods without a cast.
     */
    @NonNull
    public final View relationshipDetails;

    protected CancellationDetailViewModel mViewModel;

    /**
     * Arguments are positional: three LinearLayouts, then five TextViews of the same type.
     * Swapping two of those in a subclass call still compiles but puts a view in the wrong field.
     */
    protected InfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               @NonNull LinearLayout Layoutcontainerfamily, @NonNull LinearLayout constraintLayout1, @NonNull LinearLayout constraintLayout11, @NonNull TextView fatherName, @NonNull TextView motherName, @NonNull TextView fatherEmail, @NonNull TextView motherEmail, @NonNull TextView fatherPhone, @NonNull View relationshipDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fatherName = fatherName;
        this.motherName = motherName;
        this.fatherEmail = fatherEmail;
        this.motherEmail = motherEmail;
        this.fatherPhone = fatherPhone;
        this.relationshipDetails = relationshipDetails;
    }

    public abstract void setViewModel(@Nullable CancellationDetailViewModel viewModel);
}
