/*
 * Abstract binding for an appointment session view with several text views. It exposes four of
 * them as textA to textD and holds a bindable AppointmentSessionViewModel set through the concrete
 * binding's setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.session.AppointmentSessionViewModel;

/**
 * The type Text group binding.
 */
public abstract class TextGroupBinding extends ViewDataBinding {
    @NonNull
    public final TextView textA;
    @NonNull
    public final TextView textB;
    @NonNull
    public final TextView textC;
    @NonNull
    public final TextView textD;
    @Bindable
    protected AppointmentSessionViewModel viewModel;

    protected TextGroupBinding(Object component, View root, int localFieldCount
            , TextView timeText
            , LinearLayout contentLayout
            , TextView inputTitle
            , TextView subText
            , TextView alarmTimeText
            , TextView closeText
            , TextView alarmNoticeText
            , TextView dateText
            , TextView hourText
    ) {
        super(component, root, localFieldCount);
        // Parameter-to-field mapping: timeText becomes textA, inputTitle textB, subText textC and
        // dateText textD; the layout and the remaining text views are received but not stored.
        this.textA = timeText;
        this.textB = inputTitle;
        this.textC = subText;
        this.textD = dateText;
    }

    /**
     * Sets view model presenter.
     *
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable AppointmentSessionViewModel viewModel);
}
