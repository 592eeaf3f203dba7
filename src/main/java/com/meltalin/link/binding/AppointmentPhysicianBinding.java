/*
 * Binds an AppointmentDetailPresenter to seven text views and keeps them current as the presenter
 * changes. The constructor maps the layout into a 15-slot array, passes most views to
 * ContentSelectionBinding, keeps three itself, and schedules a full first pass. setPresenter
 * registers the presenter in observed slot 0, so its property changes reach onFieldChange, which
 * sets one dirty bit per property and asks for a rebind. executeBindings takes and clears those
 * bits under the object's lock, calls only the getters whose bits are set, and writes each result
 * into its view.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

public class AppointmentPhysicianBinding extends ContentSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views without binding expressions to slots 8 to 14; slots 0 to 7 are not
     * listed here and are found by mapBindings through view tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.physician_patient_layout, 8);
        viewsWithIds.put(R.id.email_layout_physician, 9);
        viewsWithIds.put(R.id.txt_email_label, 10);
        viewsWithIds.put(R.id.phone_layout_physician, 11);
        viewsWithIds.put(R.id.date_of_birth_layout_physician, 12);
        viewsWithIds.put(R.id.gender_layout_physician, 13);
        viewsWithIds.put(R.id.appointment_date_time, 14);
    }
    /**
     * Held here rather than in the superclass; titleText receives the prescription number and
     * subtitleText the prescription.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;

    /**
     * Bit 0x1 stands for the whole presenter, 0x2 to 0x80 for one presenter property each, and
     * 0x100 for a full invalidation. The constructor's invalidateAll replaces the starting -1 with
     * 0x100.
     */
    private long dirtyFlags = -1L;
    /**
     * mapBindings walks the root once and fills a 15-element array, with index 0 the root, which
     * the private constructor casts into fields.
     */
    public AppointmentPhysicianBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    private AppointmentPhysicianBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and must follow the superclass parameter order. Several
        // neighbours share a type, so swapping two of them still compiles but binds the wrong
        // view. The 1 matches the single observed slot 0 that setPresenter and onFieldChange use.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
        );
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed by mapBindings to find the views, so each is reset to null.
        rootLayout.setTag(null);
                titleText = (android.widget.TextView) bindings[6];
        titleText.setTag(null);
                subtitleText = (android.widget.TextView) bindings[7];
        subtitleText.setTag(null);
                // These five labels are inherited from ContentSelectionBinding; executeBindings
                // writes the document title, subtitle, message, action and footer text into them.
                titleLabel.setTag(null);
                subtitleLabel.setTag(null);
                messageLabel.setTag(null);
                actionLabel.setTag(null);
                footerLabel.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets dirtyFlags to 0x100, which every mask in executeBindings includes, so the first
        // pass reads all seven getters.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x100 alone already passes every mask and any
                // bits already set would add nothing.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item registered in setPresenter, is observed. Changes from any other slot
        // are ignored.
        switch (localFieldId) {
                case 0 :
                    return onFieldChanged((com.meltalin.link.appointment.presenter.AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }
    // Each observed property of the item marks its own dirty bit.
    private boolean onFieldChanged(com.meltalin.link.appointment.presenter.AppointmentDetailPresenter item, int fieldId) {
        // A handled fieldId sets its bit and returns true, which makes the base class request a
        // rebind; any unlisted id returns false and leaves the views unchanged. fieldId 0 sets
        // 0x1, the same bit setPresenter sets, so all seven getters run again. Example: fieldId
        // 172 sets 0x4, only mask 0x105 contains it, and only subtitleLabel is refreshed.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 334: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 172: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 115: {
                synchronized (this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 136: {
                synchronized (this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 209: {
                synchronized (this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 387: {
                synchronized (this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 41: {
                synchronized (this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Copying and zeroing happen in one locked step, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String presenteractionString = null;
        java.lang.String prescription = null;
        java.lang.String documentTitle = null;
        java.lang.String presentersubtitleString = null;
        java.lang.String presentermessageString = null;
        java.lang.String presenterfooterString = null;
        java.lang.String presenterprescriptionNumber = null;
        // Read once into a local; if it is null, every string stays null and null is passed to
        // each setText.
        com.meltalin.link.appointment.presenter.AppointmentDetailPresenter item = this.presenter;

                // 0x1ff is the union of all nine bits, so any pending change enters the read
                // stage.
                if ((dirtyFlags & 0x1ffL) != 0) {


                // Each mask is 0x101 plus that property's own bit. Example: after fieldId 334 sets
                // 0x2, only 0x103 matches, so getActionString is called and the other six getters
                // are skipped.
                if (((dirtyFlags & 0x103L) != 0) && (item != null) && (item != null)) {
                    // read item.getActionString()
                        presenteractionString = item.getActionString();
                }
                if (((dirtyFlags & 0x181L) != 0) && (item != null) && (item != null)) {
                    // read item.getPrescription()
                        prescription = item.getPrescription();
                }
                if (((dirtyFlags & 0x111L) != 0) && (item != null) && (item != null)) {
                    // read item.getDocumentTitle()
                        documentTitle = item.getDocumentTitle();
                }
                if (((dirtyFlags & 0x105L) != 0) && (item != null) && (item != null)) {
                    // read item.getSubtitleString()
                        presentersubtitleString = item.getSubtitleString();
                }
                if (((dirtyFlags & 0x121L) != 0) && (item != null) && (item != null)) {
                    // read item.getMessageString()
                        presentermessageString = item.getMessageString();
                }
                if (((dirtyFlags & 0x109L) != 0) && (item != null) && (item != null)) {
                    // read item.getFooterString()
                        presenterfooterString = item.getFooterString();
                }
                if (((dirtyFlags & 0x141L) != 0) && (item != null) && (item != null)) {
                    // read item.getPrescriptionNumber()
                        presenterprescriptionNumber = item.getPrescriptionNumber();
                }
        }

                // Each view is written under the same mask as the getter that feeds it, so a view
                // is touched only when its value was just read.
                if ((dirtyFlags & 0x141L) != 0) {

                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, presenterprescriptionNumber);
                }
                if ((dirtyFlags & 0x181L) != 0) {

                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, prescription);
                }
                if ((dirtyFlags & 0x111L) != 0) {

                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, documentTitle);
                }
                if ((dirtyFlags & 0x105L) != 0) {

                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, presentersubtitleString);
                }
                if ((dirtyFlags & 0x121L) != 0) {

                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageLabel, presentermessageString);
                }
                if ((dirtyFlags & 0x103L) != 0) {

                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionLabel, presenteractionString);
                }
                if ((dirtyFlags & 0x109L) != 0) {

                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerLabel, presenterfooterString);
                }
        }
    @Override
    public void setPresenter(@Nullable com.meltalin.link.appointment.presenter.AppointmentDetailPresenter Item) {
        // Moves listener slot 0 from the old presenter to Item, so changes on a replaced presenter
        // no longer reach onFieldChange.
        updateRegistration(0, Item);
        this.presenter = Item;
        synchronized (this) {
            // ORs in 0x1 so the next pass reads every getter without dropping bits already
            // pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        // Schedules executeBindings; no view is written inside this method.
        super.requestRebind();
    }
    }
