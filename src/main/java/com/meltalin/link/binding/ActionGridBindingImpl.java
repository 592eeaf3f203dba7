/*
 * Keeps a card-style layout in step with a MedicationListViewModel. setModel or a property change
 * on the model sets bits in mDirtyFlags and asks for a rebind. executeBindings then reads only the
 * getters whose bits are set and pushes the results into view texts and visibilities.
 * isHighlighted switches between contentLayout/actionRow and cardView, while isEnabled and
 * isEditing show or hide the separators and the details row. Five ClickListener instances send
 * taps back through notifyClick to whatever model is current, so the listeners never need rewiring
 * when the model is replaced.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.triage2.MedicationListViewModel;

/**
 * Implements ClickCallback so that every ClickListener built with this binding reports back to
 * notifyClick with its fixed source id.
 */
public class ActionGridBindingImpl extends ActionGridBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no binding expressions. mapBindings puts them at slots 22 to 25
        // of the bindings array so the constructor can hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centerView1, 22);
        sViewsWithIds.put(R.id.centerView2, 23);
        sViewsWithIds.put(R.id.centerView3, 24);
        sViewsWithIds.put(R.id.centerView4, 25);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final View separatorTop;
    @NonNull
    private final View separatorBottom;
    @NonNull
    private final LinearLayout actionRow;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView valueText1;
    @NonNull
    private final TextView valueText2;
    @NonNull
    private final TextView valueText3;
    @NonNull
    private final View divider;
    @NonNull
    private final RelativeLayout detailsRow;
    /**
     * Each callback wraps this binding with one source id from 1 to 5, and notifyClick switches on
     * that id to pick the model action.
     */
    private final View.OnClickListener mClickCallback4;
    private final View.OnClickListener mClickCallback1;
    private final View.OnClickListener mClickCallback5;
    private final View.OnClickListener mClickCallback3;
    private final View.OnClickListener mClickCallback2;
    // bit 0x1: model replaced, bits 0x2-0x80: single model properties, bit 0x100: full rebind
    private long mDirtyFlags = -1L;

    public ActionGridBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 26 slots: the tagged views of the layout fill the lower indices, and slots
        // 22 to 25 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActionGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass fields titleText and subtitleText are not the same views as the private
        // fields of the same names declared here. In this class, super. and this. therefore reach
        // different widgets.
        super(bindingComponent, root, 1, (View) bindings[22], (View) bindings[23], (View) bindings[24], (View) bindings[25], (TextView) bindings[10], (ImageView) bindings[15], (ImageView) bindings[16], (LinearLayout) bindings[9], (TextView) bindings[11], (TextView) bindings[8]);
        // Clearing the tag each bound view carried for mapBindings is repeated for every view this
        // binding keeps.
        super.titleText.setTag(null);
        super.leftIcon.setTag(null);
        super.rightIcon.setTag(null);
        super.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.separatorTop = (View) bindings[12];
        this.separatorTop.setTag(null);
        this.separatorBottom = (View) bindings[13];
        this.separatorBottom.setTag(null);
        this.actionRow = (LinearLayout) bindings[14];
        this.actionRow.setTag(null);
        this.titleText = (TextView) bindings[17];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[18];
        this.subtitleText.setTag(null);
        this.amountText = (TextView) bindings[19];
        this.amountText.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.dateText = (TextView) bindings[20];
        this.dateText.setTag(null);
        this.timeText = (TextView) bindings[21];
        this.timeText.setTag(null);
        this.valueText1 = (TextView) bindings[3];
        this.valueText1.setTag(null);
        this.valueText2 = (TextView) bindings[4];
        this.valueText2.setTag(null);
        this.valueText3 = (TextView) bindings[5];
        this.valueText3.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.detailsRow = (RelativeLayout) bindings[7];
        this.detailsRow.setTag(null);
        super.subtitleText.setTag(null);
        super.noteText.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        this.mClickCallback4 = new ClickListener(this, 4);
        this.mClickCallback1 = new ClickListener(this, 1);
        this.mClickCallback5 = new ClickListener(this, 5);
        this.mClickCallback3 = new ClickListener(this, 3);
        this.mClickCallback2 = new ClickListener(this, 2);
        // Replaces the -1 initializer with the full-rebind bit 0x100, so the first executeBindings
        // reads every value and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit alone, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed because 0x100 alone matches every mask in
            // executeBindings, so earlier partial bits add nothing.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered in setModel. No other field is observed, so every
        // other local id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MedicationListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MedicationListViewModel ViewModel, int fieldId) {
        // fieldId 0 sets the same bit 0x1 as setModel, and each other recognised id sets one bit
        // from 0x2 to 0x80. A true return tells the base class to rebind. For example, id 279 sets
        // 0x4; only the 0x105 mask tests that bit, so only titleText and labelText are redrawn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 581) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 279) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 207) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 593) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 342) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unrecognised ids leave the flags untouched and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets its bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MedicationListViewModel ViewModel = this.model;
        String stringValueAmount = null;
        String stringValueDate = null;
        // These defaults stand when the model is null: strings stay null and booleans stay false.
        // contentLayout, actionRow, separatorTop, divider, detailsRow and separatorBottom end up
        // GONE, and cardView ends up VISIBLE.
        int visibilityViewItem = View.VISIBLE;
        int visibilityViewItem2 = View.VISIBLE;
        String stringValue = null;
        String stringValuePackageData = null;
        int visibilityViewItem3 = View.VISIBLE;
        int visibilityViewItem1 = View.VISIBLE;

        // 0x1ff covers all nine bits. Each inner mask is 0x100 plus 0x1 plus one property bit, so
        // a full rebind, a new model or that property's own change each cause the read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // isHighlighted drives two opposite visibilities. True gives contentLayout and
            // actionRow VISIBLE and cardView GONE; false gives the reverse.
            if ((dirtyFlags & 0x103L) != 0) {
                boolean modelShowPromo = false;
                if (ViewModel != null) {
                    modelShowPromo = ViewModel.isHighlighted();
                }
                visibilityViewItem = modelShowPromo ? View.VISIBLE : View.GONE;
                visibilityViewItem3 = modelShowPromo ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x109L) != 0) {

                if (ViewModel != null) {
                    stringValueAmount = ViewModel.getCondition();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                if (ViewModel != null) {
                    stringValue = ViewModel.getDosage();
                }
            }
            // isEditing alone decides separatorBottom, tested by the 0x181 mask.
            if ((dirtyFlags & 0x181L) != 0) {
                boolean modelShowPackage = false;
                if (ViewModel != null) {
                    modelShowPackage = ViewModel.isEditing();
                }
                visibilityViewItem1 = modelShowPackage ? View.VISIBLE : View.GONE;
            }
            // isEnabled controls three views together: separatorTop, divider and detailsRow.
            if ((dirtyFlags & 0x141L) != 0) {
                boolean modelShowDetails = false;
                if (ViewModel != null) {
                    modelShowDetails = ViewModel.isEnabled();
                }
                visibilityViewItem2 = modelShowDetails ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x111L) != 0) {

                if (ViewModel != null) {
                    // stringValuePackageData holds getFrequency (bit 0x10), which is shown in
                    // amountText and valueText2.
                    stringValuePackageData = ViewModel.getFrequency();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                if (ViewModel != null) {
                    // stringValueDate holds getMedicineName (bit 0x4), which is shown in titleText
                    // and labelText.
                    stringValueDate = ViewModel.getMedicineName();
                }
            }
        }
        // Listeners are attached only on a full rebind. They read this.model at click time, so a
        // model change needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            super.titleText.setOnClickListener(mClickCallback2);
            super.leftIcon.setOnClickListener(mClickCallback4);
            super.rightIcon.setOnClickListener(mClickCallback5);
            super.subtitleText.setOnClickListener(mClickCallback3);
            super.noteText.setOnClickListener(mClickCallback1);
        }
        // Each apply block repeats the mask of its read block above, so a view is touched only
        // when its value was actually recomputed in this pass.
        if ((dirtyFlags & 0x103L) != 0) {

            super.contentLayout.setVisibility(visibilityViewItem);
            this.cardView.setVisibility(visibilityViewItem3);
            this.actionRow.setVisibility(visibilityViewItem);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.separatorTop.setVisibility(visibilityViewItem2);
            this.divider.setVisibility(visibilityViewItem2);
            this.detailsRow.setVisibility(visibilityViewItem2);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.separatorBottom.setVisibility(visibilityViewItem1);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, stringValueDate);
            TextViewBindingAdapter.setText(this.labelText, stringValueDate);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, stringValue);
            TextViewBindingAdapter.setText(this.valueText3, stringValue);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, stringValuePackageData);
            TextViewBindingAdapter.setText(this.valueText2, stringValuePackageData);
        }
        // getCondition is shown in three views at once: dateText, timeText and valueText1.
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, stringValueAmount);
            TextViewBindingAdapter.setText(this.timeText, stringValueAmount);
            TextViewBindingAdapter.setText(this.valueText1, stringValueAmount);
        }
    }

    /**
     * Source ids match the callbacks built in the constructor. Ids 1 to 4 (noteText, titleText,
     * subtitleText, leftIcon) call onMedicationSelected, and 5 (rightIcon) calls onCancel. A click while no model is set
     * is ignored.
     */
    @Override
    public final void notifyClick(int sourceId, View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // The model is read when the tap happens, so a click always reaches the model most
        // recently given to setModel.
        MedicationListViewModel model = this.model;

        switch (sourceId) {
            case 4: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onMedicationSelected();
                }
                break;
            }
            case 1: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onMedicationSelected();
                }
                break;
            }
            case 5: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onCancel();
                }
                break;
            }
            case 3: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onMedicationSelected();
                }
                break;
            }
            case 2: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onMedicationSelected();
                }
                break;
            }
        }
    }

    @Override
    public void setModel(@Nullable MedicationListViewModel Model) {
        // Registers the model as local field 0 so its property changes arrive in onFieldChange; a
        // previously registered model is unregistered.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            // Bit 0x1 is part of every property mask, so all model-driven views refresh on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(278);
        // The rebind is only scheduled here; executeBindings runs later rather than inside
        // setModel.
        super.requestRebind();
    }
}
