/*
 * Holds the views of the add-participant layout and the presenter variable.
 * AddParticipantLayoutBindingImpl passes the views in through the constructor and implements
 * setViewModel, which stores the presenter and observes it for changes.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

/**
 * Base of the add_participant_layout binding (AddParticipantLayoutBindingImpl): the views it keeps and the variables it sets.
 */
public abstract class AddParticipantLayoutBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once by the constructor; unlike the other bindings here
     * they carry no NonNull marks.
     */
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout checkoutContainer;
    public final TextView timeText;
    public final TextView txtEmail;
    public final TextView txtClinicName;
    public final TextView txtName;
    public final TextView txtDoctorName;
    public final TextView txtPhone;
    public final TextView txtSpeciality;

    /**
     * Written only by setViewModel in the implementation. It may be null, in which case the
     * implementation passes null texts to the views and the action click does nothing.
     */
    protected AppointmentDetailPresenter presenter;

    protected AddParticipantLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatButton actionButton,
            androidx.constraintlayout.widget.ConstraintLayout checkoutContainer,
            TextView timeText,
            TextView txtEmail,
            TextView txtClinicName,
            TextView txtName,
            TextView txtDoctorName,
            TextView txtPhone,
            TextView txtSpeciality) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.checkoutContainer = checkoutContainer;
        this.timeText = timeText;
        this.txtEmail = txtEmail;
        this.txtClinicName = txtClinicName;
        this.txtName = txtName;
        this.txtDoctorName = txtDoctorName;
        this.txtPhone = txtPhone;
        this.txtSpeciality = txtSpeciality;
    }

    /**
     * Although named setViewModel, it takes an AppointmentDetailPresenter.
     */
    public abstract void setViewModel(@Nullable AppointmentDetailPresenter presenter);
}
