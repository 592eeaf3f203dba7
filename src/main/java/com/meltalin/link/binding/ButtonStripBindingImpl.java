/*
 * Binds a TriageFormSuccessViewModel to a ScrollView layout of an icon, a button and four text
 * views, and turns clicks on three of them into model calls. setViewModel registers the model in
 * observer slot 0 and sets a dirty bit, and property events come back through onFieldChange and
 * onChangeModel, which set one bit per property. executeBindings takes and clears those bits under
 * the lock and touches only the views whose masks they hit, so a single property change rewrites
 * one or two views. Click listeners are built once, attached on full refreshes, and read the
 * current model only when clicked.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;

public class ButtonStripBindingImpl extends ButtonStripBinding implements com.meltalin.link.click.ClickListener.ClickCallback {

    /**
     * Both lookup tables stay null because the layout has no included layouts and no views tracked
     * by id alone, so every slot mapBindings fills is a bound view.
     */
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    // views
    private final android.widget.ScrollView scrollViewRoot;
    // listeners
        private final android.view.View.OnClickListener clickListener2;
        private final android.view.View.OnClickListener clickListener3;
        private final android.view.View.OnClickListener clickListener1;

    // pending change bits; -1 marks everything dirty until the first bind
    private long dirtyFlags = -1L;

    public ButtonStripBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the ScrollView root and 1-6 are the bound views. There are no includes
        // or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    /**
     * The 1 passed to super is the count of observed objects, and onFieldChange answers slot 0
     * only, the slot setViewModel registers. The array indices are fixed by mapBindings, with slot
     * 0 being the root ScrollView cast below.
     */
    private ButtonStripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // mapBindings has already found these views, so their layout tags are cleared. The root
        // instead gets this binding as its tag through setRootTag.
        this.iconImage.setTag(null);
        this.actionButton.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.captionText.setTag(null);
        this.scrollViewRoot = (android.widget.ScrollView) bindings[0];
        this.scrollViewRoot.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new ClickListener(this, 2);
        clickListener3 = new ClickListener(this, 3);
        clickListener1 = new ClickListener(this, 1);
        // Sets the full-refresh bit and requests the first bind, so every view is written once
        // even before any model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x40 from invalidateAll or a property bit from onChangeModel,
            // counts as pending until executeBindings zeroes the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, drops earlier property bits. Nothing is lost, because
                // 0x40 is part of every mask in executeBindings, so all views and listeners are
                // rewritten.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes ViewDataBinding schedule a rebind, while false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.meltalin.link.triage.TriageFormSuccessViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit map: 0 sets 0x1 (whole model), 175 sets 0x2 (emergency), 220 sets 0x4 (headline), 237
     * sets 0x8 (message), 356 sets 0x10 (phone number) and 357 sets 0x20 (call). Other ids return
     * false.
     */
    private boolean onChangeModel(com.meltalin.link.triage.TriageFormSuccessViewModel Model, int fieldId) {
        // The 0x1 bit is in every view mask in executeBindings, so this refreshes the same views
        // as swapping the model, though not the listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 175) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 220) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 237) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 356) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 357) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the field under the lock means that a change arriving while views
        // are written sets fresh bits and schedules another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelHeadline = null;
        com.meltalin.link.triage.TriageFormSuccessViewModel Model = mViewModel;
        // These VISIBLE defaults are never written out, because each is used only under the same
        // mask that first recomputes it.
        int modelCallViewVISIBLEViewGONE = View.VISIBLE;
        android.graphics.drawable.Drawable modelEmergencyDrawable = null;
        boolean modelCall = false;
        java.lang.String modelPhoneNumber = null;
        java.lang.String modelMessage = null;
        boolean modelEmergency = false;
        int modelEmergencyViewVISIBLEViewGONE = View.VISIBLE;

        // 0x7f covers every model bit plus the full-refresh bit 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Mask 0x61 covers a full refresh, a call change or a model change. For example, a
                // new model whose isCallVisible is false sets 0x1, so labelText becomes GONE; a
                // null model gives the same result.
                if ((dirtyFlags & 0x61L) != 0) {
                    // read model.isCallVisible()
                    modelCall = ((Model != null) ? (Model.isCallVisible()) : (false));
                    if(modelCall) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    // read model.isCallVisible() ? View.VISIBLE : View.GONE
                    modelCallViewVISIBLEViewGONE = ((modelCall) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // One emergency flag drives two views. true gives ic_alert and a visible
                // actionButton. false, or a null model, gives ic_thankyou and hides the button.
                if ((dirtyFlags & 0x43L) != 0) {
                    // read model.isEmergency()
                    modelEmergency = ((Model != null) ? (Model.isEmergency()) : (false));
                    if(modelEmergency) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    // read model.isEmergency() ? @drawable/ic_alert : @drawable/ic_thankyou
                    modelEmergencyDrawable = ((modelEmergency) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_alert)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_thankyou)));
                    // read model.isEmergency() ? View.VISIBLE : View.GONE
                    modelEmergencyViewVISIBLEViewGONE = ((modelEmergency) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // With a null model the string stays null, and setText below then empties the view
                // instead of keeping the old text.
                if ((dirtyFlags & 0x49L) != 0 && Model != null) {
                    // read model.getMessage()
                    modelMessage = Model.getMessage();
                }
                if ((dirtyFlags & 0x45L) != 0 && Model != null) {
                    // read model.getHeadline()
                    modelHeadline = Model.getHeadline();
                }
                if ((dirtyFlags & 0x51L) != 0 && Model != null) {
                    // read model.getPhoneNumber()
                    modelPhoneNumber = Model.getPhoneNumber();
                }
        }
        // For example, isEmergency true on a full refresh loads ic_alert and shows actionButton. A
        // later change to the message alone sets only 0x8, which misses 0x43, so the icon and the
        // button keep their values.
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, modelEmergencyDrawable);
            this.actionButton.setVisibility(modelEmergencyViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh (0x40), because they do not depend on
        // model values.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener2);
            this.labelText.setOnClickListener(this.clickListener1);
            this.footerText.setOnClickListener(this.clickListener3);
        }
        // labelText takes the phone number and the call visibility under separate masks, so a
        // phone change alone (0x10) leaves its visibility untouched.
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, modelPhoneNumber);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.labelText.setVisibility(modelCallViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelHeadline);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, modelMessage);
        }
    }

    /**
     * mViewModel is read at click time, so clicks always reach the current model. With a null
     * model the click is dropped, and an unknown sourceId does nothing.
     */
    @Override
    public final void notifyClick(int sourceId, android.view.View callbackArg_0) {
        // model
        com.meltalin.link.triage.TriageFormSuccessViewModel Model = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        switch(sourceId) {
            // Each case matches the id given to a listener in the constructor; only the model
            // method called differs.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (Model) != (null);
                if (viewModelJavaLangObjectNull) {



                    Model.onViewDetails();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (Model) != (null);
                if (viewModelJavaLangObjectNull) {



                    Model.onContinueClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (Model) != (null);
                if (viewModelJavaLangObjectNull) {



                    Model.onCallClicked();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(com.meltalin.link.triage.TriageFormSuccessViewModel viewModel) {
        // Slot 0 routes this model's change events to onChangeModel. It replaces any earlier
        // registration in that slot.
        updateRegistration(0, viewModel);
        // After a null model, the next bind writes the null-model state: GONE button and label,
        // the ic_thankyou icon and empty texts.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 hits every view mask but not 0x40, so views are refreshed while the click
            // listeners already attached stay in place.
            dirtyFlags |= 0x1L;
        }
        // Observers of the binding itself hear of the change through ViewDataBinding's observable
        // base, and requestRebind then schedules executeBindings.
        notifyPropertyChanged(703);
        super.requestRebind();
    }
}
