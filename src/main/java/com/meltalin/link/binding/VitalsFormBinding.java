/*
 * Binds a vitals entry form to a PreAppointmentTriageViewModel in both directions. Model getters
 * fill eight text inputs, and one watcher class per input forwards edited text back to a matching
 * model setter. Each model field id sets its own bit in dirtyFlags through onChangeViewModelField,
 * and executeBindings reads and clears those bits so that each getter is called and each input is
 * reset only when its bit, the model bit or the invalidate-all bit is set. Watchers are created
 * lazily, kept in fields, and rebound whenever the model changes. The submit button's click
 * reaches notifyClick, which calls submitTriageForm on the current model.
 */
package com.meltalin.link.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.triage2.PreAppointmentTriageViewModel;

public class VitalsFormBinding extends FragmentBodyMeasurementsBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView mboundView0;
    /**
     * Click callback with id 1 for the submit button; notifyClick receives the id but ignores it.
     */
    private final View.OnClickListener mCallback1;
    /**
     * The watchers are cached across rebinds so that a model change only retargets existing
     * instances instead of allocating new ones.
     */
    private HeightWatcher heightWatcher;
    private PulseOximetryWatcher pulseOximetryWatcher;
    private PulseWatcher pulseWatcher;
    private BloodPressureWatcher bloodPressureWatcher;
    private TemperatureValueWatcher temperatureValueWatcher;
    private BmiWatcher bmiWatcher;
    private WeightWatcher weightWatcher;
    private TemperatureWatcher temperatureWatcher;
    /**
     * Bit 1 means a model was set or changed as a whole and bit 512 means invalidateAll. Bits 2 to
     * 256 each stand for one model field id, as mapped in onChangeViewModelField.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Views with ids but no binding expressions map to slots 10 to 39. They are handed to the
        // superclass constructor but are never touched by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_top, 10);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_progress, 11);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_next, 12);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.title_reason_for_visit, 13);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_reason, 14);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_height, 15);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_height, 16);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_minutes, 17);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_weight, 18);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_weight, 19);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_weight, 20);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_bmi, 21);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_bmi, 22);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_bmi, 23);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_current_vitals, 24);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_blood_pressure, 25);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_blood_pressure, 26);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_blood_pressure, 27);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_temperature, 28);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_temperature, 29);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_til_temperature, 30);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_pulse, 31);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_pulse, 32);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_pulse, 33);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_blood_glucose, 34);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_blood_glucose, 35);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_blood_glucose, 36);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_pulse_oximetry, 37);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_pulse_oximetry, 38);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_pulse_oximetry, 39);
    }


    public VitalsFormBinding(DataBindingComponent bindingComponent, View root) {
        // The form has 40 view slots: slot 0 is the root scroll view, slots 1 to 9 are the bound
        // inputs and button, and the rest come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }


    private VitalsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the view model, at id 0, is observed.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[9], (TextInputEditText) bindings[7], (TextInputEditText) bindings[4], (TextInputEditText) bindings[3], (TextInputEditText) bindings[1], (TextInputEditText) bindings[6], (TextInputEditText) bindings[8], (TextInputEditText) bindings[5], (TextInputEditText) bindings[2], (RelativeLayout) bindings[12], (RelativeLayout) bindings[11], (RelativeLayout) bindings[10], (TextInputLayout) bindings[35], (TextInputLayout) bindings[26], (TextInputLayout) bindings[22], (TextInputLayout) bindings[16], (TextInputLayout) bindings[32], (TextInputLayout) bindings[38], (TextInputLayout) bindings[29], (TextInputLayout) bindings[19], (TextView) bindings[13], (TextView) bindings[34], (TextView) bindings[25], (TextView) bindings[21], (TextView) bindings[24], (TextView) bindings[15], (TextView) bindings[31], (TextView) bindings[37], (TextView) bindings[14], (TextView) bindings[28], (TextView) bindings[18], (TextView) bindings[36], (TextView) bindings[27], (TextView) bindings[23], (TextView) bindings[17], (TextView) bindings[33], (TextView) bindings[39], (TextView) bindings[30], (TextView) bindings[20]);
        this.dirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.zipInput.setTag(null);
        this.noteInput.setTag(null);
        this.extraInput.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 512 is included in every mask that executeBindings tests, so it forces a full
            // redraw and the one-time click listener setup.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }

        }
        return true;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (69 != variableId) {
            return false;
        }
        setViewModel((PreAppointmentTriageViewModel) variable);
        return true;

    }


    @Override
    public void setViewModel(PreAppointmentTriageViewModel ViewModel) {
        // Observes the model as local field 0, so its notifications are routed to
        // onChangeViewModelField.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();

    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelField((PreAppointmentTriageViewModel) object, fieldId);
        }
        // Any local field other than 0 is ignored, because the model is the only observed object.
        return false;
    }


    private boolean onChangeViewModelField(PreAppointmentTriageViewModel viewModel, int fieldId) {
        // Field id 222 sets bit 2 (getHeight), 732 sets 4 (getWeight), 67 sets 8 (getBmi), 66 sets
        // 16 (getBloodPressure), 678 sets 32 (getTemperature), 423 sets 64 (getPulse), 65 sets 128
        // (getBloodGlucose), and 424 sets 256 (getPulseOximetry). Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 222) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 732) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 678) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 423) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 424) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;

    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PreAppointmentTriageViewModel viewModel = this.viewModel;
        // Locals carry values from getters to inputs as follows: zip holds getBloodGlucose for
        // nameInput, decription holds getBloodPressure for emailInput, and temperatureValue holds
        // getBmi for phoneInput. height holds getHeight for addressInput, weight holds getPulse
        // for cityInput, temperature holds getPulseOximetry for zipInput, pulseOximetry holds
        // getTemperature for noteInput, and bmi holds getWeight for extraInput.
        String zip = null;
        String temperatureValue = null;
        String temperature = null;
        String pulseOximetry = null;
        String bmi = null;
        String weight = null;
        String height = null;
        String decription = null;
        HeightWatcher heightWatcher1 = null;
        PulseOximetryWatcher pulseOximetryWatcher1 = null;
        PulseWatcher pulseWatcher1 = null;
        BloodPressureWatcher bloodPressureWatcher1 = null;
        TemperatureValueWatcher temperatureValueWatcher1 = null;
        BmiWatcher bmiWatcher1 = null;
        WeightWatcher weightWatcher1 = null;
        TemperatureWatcher temperatureWatcher1 = null;
        // 1023 covers all ten bits. Each mask below is 1 + 512 + one property bit. Example: 641 =
        // 512 + 128 + 1, so a change to property 65 (bit 128) rereads getBloodGlucose and nothing else.
        if ((1023 & dirtyFlags) != 0) {
            if ((dirtyFlags & 641) != 0 && viewModel != null) {
                zip = viewModel.getBloodGlucose();
            }
            if ((dirtyFlags & 521) != 0 && viewModel != null) {
                temperatureValue = viewModel.getBmi();
            }
            if ((dirtyFlags & 769) != 0 && viewModel != null) {
                temperature = viewModel.getPulseOximetry();
            }
            // 513 = 512 | 1: watchers are retargeted only on a new model or full invalidation, not
            // on individual field changes. With a null model every watcher local stays null.
            if ((dirtyFlags & 513) != 0 && viewModel != null) {
                heightWatcher1 = this.heightWatcher;
                if (heightWatcher1 == null) {
                    heightWatcher1 = new HeightWatcher();
                    this.heightWatcher = heightWatcher1;
                }
                // bind stores the model and returns the same instance, because the model is known
                // to be non-null here.
                heightWatcher1 = heightWatcher1.bind(viewModel);
                pulseOximetryWatcher1 = this.pulseOximetryWatcher;
                if (pulseOximetryWatcher1 == null) {
                    pulseOximetryWatcher1 = new PulseOximetryWatcher();
                    this.pulseOximetryWatcher = pulseOximetryWatcher1;
                }
                pulseOximetryWatcher1 = pulseOximetryWatcher1.bind(viewModel);
                pulseWatcher1 = this.pulseWatcher;
                if (pulseWatcher1 == null) {
                    pulseWatcher1 = new PulseWatcher();
                    this.pulseWatcher = pulseWatcher1;
                }
                pulseWatcher1 = pulseWatcher1.bind(viewModel);
                bloodPressureWatcher1 = this.bloodPressureWatcher;
                if (bloodPressureWatcher1 == null) {
                    bloodPressureWatcher1 = new BloodPressureWatcher();
                    this.bloodPressureWatcher = bloodPressureWatcher1;
                }
                bloodPressureWatcher1 = bloodPressureWatcher1.bind(viewModel);
                temperatureValueWatcher1 = this.temperatureValueWatcher;
                if (temperatureValueWatcher1 == null) {
                    temperatureValueWatcher1 = new TemperatureValueWatcher();
                    this.temperatureValueWatcher = temperatureValueWatcher1;
                }
                temperatureValueWatcher1 = temperatureValueWatcher1.bind(viewModel);
                bmiWatcher1 = this.bmiWatcher;
                if (bmiWatcher1 == null) {
                    bmiWatcher1 = new BmiWatcher();
                    this.bmiWatcher = bmiWatcher1;
                }
                bmiWatcher1 = bmiWatcher1.bind(viewModel);
                weightWatcher1 = this.weightWatcher;
                if (weightWatcher1 == null) {
                    weightWatcher1 = new WeightWatcher();
                    this.weightWatcher = weightWatcher1;
                }
                weightWatcher1 = weightWatcher1.bind(viewModel);
                temperatureWatcher1 = this.temperatureWatcher;
                if (temperatureWatcher1 == null) {
                    temperatureWatcher1 = new TemperatureWatcher();
                    this.temperatureWatcher = temperatureWatcher1;
                }
                temperatureWatcher1 = temperatureWatcher1.bind(viewModel);
            }
            if ((dirtyFlags & 545) != 0 && viewModel != null) {
                pulseOximetry = viewModel.getTemperature();
            }
            if ((dirtyFlags & 517) != 0 && viewModel != null) {
                bmi = viewModel.getWeight();
            }
            if ((dirtyFlags & 577) != 0 && viewModel != null) {
                weight = viewModel.getPulse();
            }
            if ((dirtyFlags & 515) != 0 && viewModel != null) {
                height = viewModel.getHeight();
            }
            if ((dirtyFlags & 529) != 0 && viewModel != null) {
                decription = viewModel.getBloodPressure();
            }
        }
        if ((dirtyFlags & 512) != 0) {
            // The click listener does not depend on the model, so it is attached only on full
            // invalidation.
            this.submitButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 641) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, zip);
        }
        if ((dirtyFlags & 513) != 0) {
            // Watchers pair with inputs as follows: nameInput gets temperatureWatcher
            // (setBloodGlucoseText), emailInput gets bloodPressureWatcher, phoneInput gets
            // bmiWatcher, and addressInput gets heightWatcher. cityInput gets pulseWatcher,
            // zipInput gets pulseOximetryWatcher, noteInput gets temperatureValueWatcher
            // (setTemperatureValueText), and extraInput gets weightWatcher. Passing all-null
            // watchers with no model leaves no afterTextChanged forwarding installed.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, temperatureWatcher1, null);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, bloodPressureWatcher1, null);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, bmiWatcher1, null);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, heightWatcher1, null);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, pulseWatcher1, null);
            TextViewBindingAdapter.setTextWatcher(this.zipInput, null, null, pulseOximetryWatcher1, null);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, temperatureValueWatcher1, null);
            TextViewBindingAdapter.setTextWatcher(this.extraInput, null, null, weightWatcher1, null);
        }
        if ((dirtyFlags & 529) != 0) {
            // When typing reaches a setter and the model then notifies that field, the text comes
            // back here. The library's setText leaves the view unchanged when the characters
            // already match, which keeps the cursor in place.
            TextViewBindingAdapter.setText(this.emailInput, decription);
        }
        if ((dirtyFlags & 521) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, temperatureValue);
        }
        if ((dirtyFlags & 515) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, height);
        }
        if ((dirtyFlags & 577) != 0) {
            TextViewBindingAdapter.setText(this.cityInput, weight);
        }
        if ((dirtyFlags & 769) != 0) {
            TextViewBindingAdapter.setText(this.zipInput, temperature);
        }
        if ((dirtyFlags & 545) != 0) {
            TextViewBindingAdapter.setText(this.noteInput, pulseOximetry);
        }
        if ((dirtyFlags & 517) != 0) {
            TextViewBindingAdapter.setText(this.extraInput, bmi);
        }
    }


    /**
     * Forwards zipInput's edited text to setPulseOximetryText. All eight watcher classes share one
     * pattern: bind returns null for a null model so that no watcher is installed, and otherwise
     * returns this.
     */
    public static class PulseOximetryWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PreAppointmentTriageViewModel viewModel;

        public PulseOximetryWatcher bind(PreAppointmentTriageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs only after a bind with a non-null model, because executeBindings installs a
            // watcher only in that case.
            this.viewModel.setPulseOximetryText(editable);
        }
    }


    /**
     * Forwards cityInput's edited text to setPulseText.
     */
    public static class PulseWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PreAppointmentTriageViewModel viewModel;

        public PulseWatcher bind(PreAppointmentTriageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.viewModel.setPulseText(editable);
        }
    }


    /**
     * Forwards emailInput's edited text to setBloodPressureText.
     */
    public static class BloodPressureWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PreAppointmentTriageViewModel viewModel;

        public BloodPressureWatcher bind(PreAppointmentTriageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.viewModel.setBloodPressureText(editable);
        }
    }


    /**
     * Forwards noteInput's edited text to setTemperatureValueText, while that input displays
     * getTemperature.
     */
    public static class TemperatureValueWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PreAppointmentTriageViewModel viewModel;

        public TemperatureValueWatcher bind(PreAppointmentTriageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.viewModel.setTemperatureValueText(editable);
        }
    }


    /**
     * Forwards phoneInput's edited text to setBmiText.
     */
    public static class BmiWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PreAppointmentTriageViewModel viewModel;

        public BmiWatcher bind(PreAppointmentTriageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.viewModel.setBmiText(editable);
        }
    }


    /**
     * Forwards extraInput's edited text to setWeightText.
     */
    public static class WeightWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PreAppointmentTriageViewModel viewModel;

        public WeightWatcher bind(PreAppointmentTriageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.viewModel.setWeightText(editable);
        }
    }


    /**
     * Attached to nameInput, which displays getBloodGlucose, and forwards edits to
     * setBloodGlucoseText.
     */
    public static class TemperatureWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PreAppointmentTriageViewModel viewModel;

        public TemperatureWatcher bind(PreAppointmentTriageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.viewModel.setBloodGlucoseText(editable);
        }
    }


    /**
     * Forwards addressInput's edited text to setHeightText.
     */
    public static class HeightWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PreAppointmentTriageViewModel viewModel;

        public HeightWatcher bind(PreAppointmentTriageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.viewModel.setHeightText(editable);
        }
    }


    @Override
    public final void notifyClick(int viewId, View view) {
        // Reads the current model at click time; a tap with no model set does nothing.
        PreAppointmentTriageViewModel vewModel = this.viewModel;
        if (vewModel != null) {
            vewModel.submitTriageForm();
        }
    }

}
