/*
 * Binds the appointment form to an AppointmentViewModel. The first two inputs show getDate() and
 * getTime(), open the date and time pickers on click, and report focus and edited text back to the
 * model; the third input shows getTotalCharges() and reports to the amount callbacks. The save
 * button shows getTitle(), its background and clickability follow isLoading(), and inputLayout and
 * titleLabel show only while isPaymentEnabled() is true. onFieldChange turns each observed field
 * id into a bit of mDirtyFlags, and executeBindings consumes the bits, calling only the getters
 * and writing only the views those bits reach. The included toolbar binding is invalidated,
 * checked for pending work and executed together with this one.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.appointment.AppointmentViewModel;

public class ScheduleEditBinding extends ActivityAcceptAppointmentBinding
        implements ClickListener.ClickCallback
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root layout at index 0 includes toolbar_normal, whose binding is placed at index 8
        // of the 18-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] { "toolbar_normal" }, new int[] { 8 },
                new int[] { R.layout.toolbar_normal });
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions; their indices 9 to 17 are passed straight to
        // the base constructor.
        sViewsWithIds.put(R.id.tool_bar_divider, 9);
        sViewsWithIds.put(R.id.view_divider_1, 10);
        sViewsWithIds.put(R.id.rl_date_time, 11);
        sViewsWithIds.put(R.id.tv_select_date, 12);
        sViewsWithIds.put(R.id.til_start_date, 13);
        sViewsWithIds.put(R.id.center_view, 14);
        sViewsWithIds.put(R.id.tv_select_time, 15);
        sViewsWithIds.put(R.id.til_time, 16);
        sViewsWithIds.put(R.id.view_divider_2, 17);
    }

    private final View.OnClickListener mEndClickListener;
    /**
     * Each listener and watcher wrapper is created lazily in executeBindings, then reused across
     * passes with whichever model is current.
     */
    private EndFocusListener mEndFocusListener;
    private EndTextWatcher mEndTextWatcher;
    /**
     * Bits: 1 whole view model, 2 toolbar include, 4 field 139 (subtitle), 8 field 520 (getDate),
     * 16 field 606 (getTime), 32 field 535, 64 field 198 (getTotalCharges), 128 field 178, 256
     * field 4 (getTitle), 512 full rebind. Higher bits are only set locally inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    private final TextInputEditText mStartDateInput;
    private final TextInputEditText mEndDateInput;
    private final TextInputEditText mTimeInput;
    private final AppCompatButton mSaveButton;
    private final View.OnClickListener mStartClickListener;
    private StartFocusListener mStartFocusListener;
    private StartTextWatcher mStartTextWatcher;
    private TimeTextWatcher mTimeTextWatcher;
    private final View.OnClickListener mSaveClickListener;
    private TimeFocusListener mTimeFocusListener;

    public ScheduleEditBinding(DataBindingComponent bindingComponent, View root)
    {
        // 18 slots: the tagged views, the toolbar include at 8, and the id-only views 9 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ScheduleEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 2, (View) bindings[14], (ToolbarNormalBinding) bindings[8],
                (RelativeLayout) bindings[11], (TextInputLayout) bindings[5], (TextInputLayout) bindings[13],
                (TextInputLayout) bindings[16], (View) bindings[9], (TextView) bindings[4], (TextView) bindings[1],
                (TextView) bindings[12], (TextView) bindings[15], (View) bindings[10], (View) bindings[17]);
        // Links the toolbar include to this binding so the include's rebind requests are routed
        // here.
        setContainedBinding(this.includeBinding);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mStartDateInput = (TextInputEditText) bindings[2];
        this.mStartDateInput.setTag(null);
        this.mEndDateInput = (TextInputEditText) bindings[3];
        this.mEndDateInput.setTag(null);
        this.mTimeInput = (TextInputEditText) bindings[6];
        this.mTimeInput.setTag(null);
        this.mSaveButton = (AppCompatButton) bindings[7];
        this.mSaveButton.setTag(null);
        this.inputLayout.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 select the notifyClick branch for the first input, the second
        // input and the save button.
        this.mStartClickListener = new ClickListener(this, 1);
        this.mEndClickListener = new ClickListener(this, 2);
        this.mSaveClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    private boolean onChangeViewModel(AppointmentViewModel viewModel, int fieldId)
    {
        // Each recognised field id sets its own bit and returns true so the base class schedules a
        // rebind. Unknown ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 139) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 520) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        if (fieldId == 606) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        if (fieldId == 535) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        if (fieldId == 198) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        if (fieldId == 178) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        if (fieldId == 4) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarNormalBinding toolbar, int fieldId)
    {
        // Bit 2 is tested by no mask in executeBindings. The toolbar itself is refreshed by
        // executeBindingsOn at the end of every pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void notifyClick(int sourceId, View view)
    {
        // Every branch does nothing while no view model is set, and ids outside 1 to 3 are
        // ignored.
        switch (sourceId) {
            case 1: {
                AppointmentViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.showDatePicker();
                }
                break;
            }
            case 2: {
                AppointmentViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.showTimePicker();
                }
                break;
            }
            case 3: {
                AppointmentViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onSubmitClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set while this pass runs
            // schedule a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppointmentViewModel viewModel = this.mViewModel;
        boolean saveEnabled = false;
        Drawable saveBackground;
        String timeText;
        TimeFocusListener timeFocusListener;
        StartFocusListener startFocusListener;
        StartTextWatcher startTextWatcher;
        TimeTextWatcher timeTextWatcher;
        EndTextWatcher endTextWatcher;
        EndFocusListener endFocusListener;
        String endDateText;
        String saveButtonText;
        String subtitleText;
        String startDateText;
        int inputVisibility;
        // 0x3fd is every bit except 2. Example: a toolbar-only pass (flags 2) takes the else
        // branch, computes nothing, and writes no view of its own; only the include is executed.
        if ((0x3fdL & dirtyFlags) != 0L) {
            // 0x221 = whole view model (1), paymentEnabled (32) or full rebind (512).
            long visibilityFlags = dirtyFlags & 0x221L;
            if (visibilityFlags != 0L) {
                boolean inputVisible;
                if (viewModel != null) {
                    inputVisible = viewModel.isPaymentEnabled();
                } else {
                    inputVisible = false;
                }
                if (visibilityFlags != 0L) {
                    dirtyFlags |= inputVisible ? 32768L : 16384L;
                }
                // A null view model hides the input.
                if (!inputVisible) {
                    inputVisibility = View.GONE;
                } else {
                    inputVisibility = View.VISIBLE;
                }
            } else {
                // When visibility is not being rebound, this value never reaches a view, because
                // the 0x221 check further down fails as well.
                inputVisibility = View.VISIBLE;
            }
            // 0x281 = whole view model (1), loading (128) or full rebind (512).
            long saveFlags = dirtyFlags & 0x281L;
            if (saveFlags != 0L) {
                if (viewModel != null) {
                    saveEnabled = viewModel.isLoading();
                }
                if (saveFlags != 0L) {
                    if (saveEnabled) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 4096L;
                    }
                }
                // Example: when isLoading() returns true, the primary ripple drawable is chosen
                // and the save click stays enabled. False, or a null model, gives the disabled
                // drawable and a button that is not clickable.
                saveBackground = saveEnabled
                        ? AppCompatResources.getDrawable(this.mSaveButton.getContext(), R.drawable.btn_rounded_primary_color_with_ripple)
                        : AppCompatResources.getDrawable(this.mSaveButton.getContext(), R.drawable.btn_bg_blue_disabled);
            } else {
                saveBackground = null;
            }
            // 0x241 covers bits 1, 64 and 512, so the third input's text is read again only when
            // field 198 or the whole model changes.
            timeText = (dirtyFlags & 0x241L) != 0L && viewModel != null ? viewModel.getTotalCharges() : null;
            // 0x201 covers bits 1 and 512, so listeners and watchers are rewired only when the
            // model object is replaced or on a full rebind, never on a single-field change. A null
            // model installs null on every input.
            if ((dirtyFlags & 0x201L) != 0L && viewModel != null) {
                // Listener instances are created once and then only rebound to the current view model
                if (this.mTimeFocusListener == null) {
                    this.mTimeFocusListener = new TimeFocusListener();
                }
                timeFocusListener = this.mTimeFocusListener.withViewModel(viewModel);
                if (this.mStartFocusListener == null) {
                    this.mStartFocusListener = new StartFocusListener();
                }
                startFocusListener = this.mStartFocusListener.withViewModel(viewModel);
                if (this.mStartTextWatcher == null) {
                    this.mStartTextWatcher = new StartTextWatcher();
                }
                startTextWatcher = this.mStartTextWatcher.withViewModel(viewModel);
                if (this.mTimeTextWatcher == null) {
                    this.mTimeTextWatcher = new TimeTextWatcher();
                }
                timeTextWatcher = this.mTimeTextWatcher.withViewModel(viewModel);
                if (this.mEndTextWatcher == null) {
                    this.mEndTextWatcher = new EndTextWatcher();
                }
                endTextWatcher = this.mEndTextWatcher.withViewModel(viewModel);
                if (this.mEndFocusListener == null) {
                    this.mEndFocusListener = new EndFocusListener();
                }
                endFocusListener = this.mEndFocusListener.withViewModel(viewModel);
            } else {
                endFocusListener = null;
                timeTextWatcher = null;
                endTextWatcher = null;
                timeFocusListener = null;
                startFocusListener = null;
                startTextWatcher = null;
            }
            // Masks 0x205, 0x301, 0x209 and 0x211 pair one getter each with its own bit (4, 256,
            // 8, 16) plus bits 1 and 512, so one changed field calls one getter.
            subtitleText = (dirtyFlags & 0x205L) != 0L && viewModel != null ? viewModel.getSubtitle() : null;
            if ((dirtyFlags & 0x301L) != 0L && viewModel != null) {
                saveButtonText = viewModel.getTitle();
            } else {
                saveButtonText = null;
            }
            startDateText = (dirtyFlags & 0x209L) != 0L && viewModel != null ? viewModel.getDate() : null;
            if ((dirtyFlags & 0x211L) != 0L && viewModel != null) {
                endDateText = viewModel.getTime();
            } else {
                endDateText = null;
            }
        } else {
            // No view is written in this case, so these defaults only give every local a value.
            saveEnabled = false;
            inputVisibility = View.VISIBLE;
            endDateText = null;
            endFocusListener = null;
            startDateText = null;
            saveButtonText = null;
            timeTextWatcher = null;
            endTextWatcher = null;
            saveBackground = null;
            timeText = null;
            timeFocusListener = null;
            startFocusListener = null;
            startTextWatcher = null;
            subtitleText = null;
        }
        // Watchers are attached before the texts below are set, so a text change in the same pass
        // can already fire the new watchers.
        if ((dirtyFlags & 0x201L) != 0L) {
            this.mStartDateInput.setOnFocusChangeListener(startFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.mStartDateInput, null, null, startTextWatcher, null);
            this.mEndDateInput.setOnFocusChangeListener(endFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.mEndDateInput, null, null, endTextWatcher, null);
            this.mTimeInput.setOnFocusChangeListener(timeFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.mTimeInput, null, null, timeTextWatcher, null);
        }
        // These click listeners do not depend on the model, so only a full rebind sets them. The
        // save button's listener is applied with the 0x281 group instead.
        if ((0x200L & dirtyFlags) != 0L) {
            this.mStartDateInput.setOnClickListener(this.mStartClickListener);
            this.mEndDateInput.setOnClickListener(this.mEndClickListener);
        }
        if ((0x209L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mStartDateInput, startDateText);
        }
        if ((0x211L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mEndDateInput, endDateText);
        }
        if ((0x241L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mTimeInput, timeText);
        }
        if ((dirtyFlags & 0x281L) != 0L) {
            ViewBindingAdapter.setBackground(this.mSaveButton, saveBackground);
            // The same listener is passed each time, with the isLoading() result as the clickable
            // flag.
            ViewBindingAdapter.setOnClick(this.mSaveButton, this.mSaveClickListener, saveEnabled);
        }
        if ((0x301L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mSaveButton, saveButtonText);
        }
        // inputLayout and titleLabel always share the visibility derived from isPaymentEnabled().
        if ((dirtyFlags & 0x221L) != 0L) {
            this.inputLayout.setVisibility(inputVisibility);
            this.titleLabel.setVisibility(inputVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleLabel, subtitleText);
        }
        // Runs the toolbar include's pending work on every pass, whatever the flags were.
        ViewDataBinding.executeBindingsOn(this.includeBinding);
    }

    @Override
    public boolean hasPendingBindings()
    {
        // The binding is pending if it has bits of its own set or the included toolbar does.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // 512 alone reaches every mask in executeBindings. The include is invalidated too, so
            // both bind in full on the next pass.
            this.mDirtyFlags = 512L;
        }
        this.includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Slot 0 is the view model and slot 1 is the toolbar include; other slots are not
        // observed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AppointmentViewModel) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarNormalBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(AppointmentViewModel viewModel)
    {
        // Moves observation in slot 0 to the new model, dropping the old one.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every model mask, so the next pass calls every getter again and rewires
            // listeners and watchers. It leaves the two input click listeners as they are.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Forwards focus changes of the second input to onTimeFocusChanged of the held model.
     */
    public static class EndFocusListener
            implements View.OnFocusChangeListener
    {
        private AppointmentViewModel mViewModel;

        /**
         * Stores the model and returns this instance, or null when the model is null, so the
         * caller installs no listener rather than one holding no model.
         */
        public EndFocusListener withViewModel(AppointmentViewModel viewModel)
        {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus)
        {
            // Relies on mViewModel being non-null. executeBindings installs this instance only
            // after withViewModel received a non-null model.
            this.mViewModel.onTimeFocusChanged(view, hasFocus);
        }
    }

    /**
     * Passes the second input's edited text to onTimeChanged; withViewModel follows the same null
     * rule as the focus listener.
     */
    public static class EndTextWatcher
            implements TextViewBindingAdapter.AfterTextChanged
    {
        private AppointmentViewModel mViewModel;

        public EndTextWatcher withViewModel(AppointmentViewModel viewModel)
        {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            this.mViewModel.onTimeChanged(editable);
        }
    }

    /**
     * Forwards focus changes of the first input to onDateFocusChanged.
     */
    public static class StartFocusListener
            implements View.OnFocusChangeListener
    {
        private AppointmentViewModel mViewModel;

        public StartFocusListener withViewModel(AppointmentViewModel viewModel)
        {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus)
        {
            this.mViewModel.onDateFocusChanged(view, hasFocus);
        }
    }

    /**
     * Passes the first input's edited text to onDateChanged.
     */
    public static class StartTextWatcher
            implements TextViewBindingAdapter.AfterTextChanged
    {
        private AppointmentViewModel mViewModel;

        public StartTextWatcher withViewModel(AppointmentViewModel viewModel)
        {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            this.mViewModel.onDateChanged(editable);
        }
    }

    /**
     * Forwards focus changes of the third input to onAmountFocusChanged.
     */
    public static class TimeFocusListener
            implements View.OnFocusChangeListener
    {
        private AppointmentViewModel mViewModel;

        public TimeFocusListener withViewModel(AppointmentViewModel viewModel)
        {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus)
        {
            this.mViewModel.onAmountFocusChanged(view, hasFocus);
        }
    }

    /**
     * Passes the third input's edited text to onAmountChanged.
     */
    public static class TimeTextWatcher
            implements TextViewBindingAdapter.AfterTextChanged
    {
        private AppointmentViewModel mViewModel;

        public TimeTextWatcher withViewModel(AppointmentViewModel viewModel)
        {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            this.mViewModel.onAmountChanged(editable);
        }
    }
}
