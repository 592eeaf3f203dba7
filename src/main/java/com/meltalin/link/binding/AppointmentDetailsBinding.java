/*
 * Holds typed references to the views of an appointment details layout for a subclass to bind. The
 * constructor receives every view in a fixed positional order and forwards the component, root
 * view and observed slot count to ViewDataBinding. It keeps sixteen of the views as public final
 * fields, many under new names. The presenter to show goes in the protected viewModel field, and
 * setViewModel is left abstract for the subclass.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AppointmentDetailsBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout detailsLayout;

    public final android.view.View line;

    @Nullable
    public final android.widget.TextView titleText;

    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView patientName;

    public final androidx.appcompat.widget.AppCompatTextView date;

    public final androidx.appcompat.widget.AppCompatTextView time;

    public final androidx.appcompat.widget.AppCompatTextView doctorName;

    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView duration;

    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView status;

    @Nullable
    public final android.widget.TextView problem;

    @Nullable
    public final android.widget.TextView notes;

    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView gud;

    @Nullable
    public final android.widget.TextView description;

    @Nullable
    public final android.widget.TextView title4;

    public final android.view.View viewLine;

    public final android.view.View separator;

    /**
     * Starts as null and is left to the subclass through the abstract setViewModel.
     */
    @Nullable
    protected com.meltalin.link.appointment.presenter.AppointmentDetailPresenter viewModel;

    public abstract void setViewModel(@Nullable com.meltalin.link.appointment.presenter.AppointmentDetailPresenter ViewModel);

    /**
     * Parameters are positional and several neighbours share a type, so a swapped pair still
     * compiles but stores the wrong view. Most fields take a differently named argument: titleText
     * from category, patientName from present, doctorName from reschedule, duration from complete,
     * status from address, problem from issued, notes from bed, gud from urine, description from
     * allergies, title4 from birth and viewLine from teddy. The rest, such as guide, container,
     * top, countryCode, value, reason and gender, are dropped.
     */
    protected AppointmentDetailsBinding(Object component, View view, int localFieldCount
                , androidx.constraintlayout.widget.Guideline guide
                , android.widget.LinearLayout container
                , android.widget.RelativeLayout detailsLayout2
                , android.view.View line
                , androidx.constraintlayout.widget.ConstraintLayout top
                , android.widget.TextView category
                , androidx.appcompat.widget.AppCompatTextView present
                , androidx.appcompat.widget.AppCompatTextView countryCode
                , androidx.appcompat.widget.AppCompatTextView value
                , androidx.appcompat.widget.AppCompatTextView date2
                , androidx.appcompat.widget.AppCompatTextView reason
                , androidx.appcompat.widget.AppCompatTextView time2
                , androidx.appcompat.widget.AppCompatTextView gender
                , android.widget.TextView issued
                , androidx.appcompat.widget.AppCompatTextView reschedule
                , androidx.appcompat.widget.AppCompatTextView complete
                , android.widget.TextView allergies
                , androidx.appcompat.widget.AppCompatTextView address
                , androidx.appcompat.widget.AppCompatTextView infoText
                , androidx.appcompat.widget.AppCompatTextView urine
                , androidx.appcompat.widget.AppCompatTextView noteText
                , android.widget.TextView bed
                , android.widget.TextView dob
                , android.widget.TextView age
                , android.widget.TextView profile
                , android.widget.TextView birth
                , android.widget.TextView personal
                , android.widget.TextView case_
                , android.view.View teddy
                , android.view.View separator
        ) {
                // localFieldCount goes to ViewDataBinding unchanged and sizes its table of
                // observed objects.
                super(component, view, localFieldCount );
                this.detailsLayout = detailsLayout2;
                this.line = line;
                this.titleText = category;
                this.patientName = present;
                this.date = date2;
                this.time = time2;
                this.doctorName = reschedule;
                this.duration = complete;
                this.status = address;
                this.problem = issued;
                this.notes = bed;
                this.gud = urine;
                this.description = allergies;
                this.title4 = birth;
                this.viewLine = teddy;
                this.separator = separator;
    }
}
