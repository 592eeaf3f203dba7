/*
 * Binds the appointment-type screen. It maps a 12-slot layout that has one toolbar include,
 * attaches click listeners to three layouts, sets the toolbar title, and forwards each click to
 * the view model. Shared state lives in dirtyFlags, a bit set guarded by synchronized(this).
 * invalidateAll sets bit 4, the toolbar and model callbacks set bits 1 and 2, and executeBindings
 * takes and clears the set before it writes any view. notifyClick maps listener ids 1 to 3 to
 * selectTypeOne, selectTypeTwo and selectTypeThree on the current viewModel, and does nothing
 * while no model is set.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.viewmodel.AppointmentTypeViewModel;
import com.meltalin.link.click.ClickListener;

public class AppointmentBinding extends ControlPanelBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 5 to 11 of the bindings array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The toolbar_normal include sits under root slot 0 and fills slot 4.
        sIncludes.setIncludes(0, new String[]{"toolbar_normal"}, new int[]{4}, new int[]{R.layout.toolbar_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tit_about, 5);
        sViewsWithIds.put(R.id.iv_appointment_telemed, 6);
        sViewsWithIds.put(R.id.txt_telemedicine, 7);
        sViewsWithIds.put(R.id.iv_house_appointment, 8);
        sViewsWithIds.put(R.id.txt_house, 9);
        sViewsWithIds.put(R.id.iv_in_clinic, 10);
        sViewsWithIds.put(R.id.txt_in_clinic, 11);
    }

    /**
     * Root ConstraintLayout from slot 0, kept here because slot 0 is not among the arguments
     * passed to the parent constructor.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Each listener is built with this binding as its callback and with id 3, 1 or 2, which
     * notifyClick switches on.
     */
    private final View.OnClickListener mClickListener3;

    private final View.OnClickListener mClickListener1;

    private final View.OnClickListener mClickListener2;

    // Bit set of bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    public AppointmentBinding(DataBindingComponent bindingcomponent, View root) {
        // mapBindings fills a 12-element array from the root view using the include and id tables,
        // then the array goes to the private constructor.
        this(bindingcomponent, root, ViewDataBinding.mapBindings(bindingcomponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AppointmentBinding(DataBindingComponent bindingcomponent, View root, Object[] bindings) {
        // Slots 2, 3 and 1 go in as the three ConstraintLayouts, slot 4 as the toolbar include,
        // and slots 5 to 11 as the images and texts. The 2 is the count of observed local fields:
        // the toolbar include (0) and the view model (1).
        super(bindingcomponent, root, 2, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[1], (ToolbarBinding) bindings[4], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[10], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[7]);
        this.containerLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        setContainedBinding(this.includeToolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listeners exist before invalidateAll, so the first binding pass has non-null
        // listeners to attach.
        this.mClickListener3 = new ClickListener(this, 3);
        this.mClickListener1 = new ClickListener(this, 1);
        this.mClickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole set with bit 4, the full rebind. Bit 4 is the only bit that makes
            // executeBindings write views.
            this.dirtyFlags = 4L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and 1 is the view model registered in setViewModel;
        // any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeModel((AppointmentTypeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, a change of the whole include, is tracked. Returning true asks the
        // framework to rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeModel(AppointmentTypeViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AppointmentTypeViewModel ViewModel) {
        // Re-registers local field 1, so change callbacks come from the new model and no longer
        // from the old one.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(723);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners and title are written once per full rebind. Bits 1 and 2 are only cleared here
        // and change no view.
        if ((dirtyFlags & 4L) != 0L) {
            this.containerLayout.setOnClickListener(this.mClickListener2);
            this.leftLayout.setOnClickListener(this.mClickListener3);
            this.rightLayout.setOnClickListener(this.mClickListener1);
            this.includeToolbar.setTitle(getRoot().getResources().getString(R.string.book_appointment));
        }
        // Runs the toolbar's pending bindings after its title has been set.
        ViewDataBinding.executeBindingsOn(this.includeToolbar);
    }

    @Override
    public final void notifyClick(int flag, View view) {
        boolean viewModelJavaLangObjectNull = false;
        // Flag 1 comes from rightLayout's listener, 2 from containerLayout's and 3 from
        // leftLayout's, as they are attached in executeBindings.
        switch (flag) {
            case 1:
                viewModelJavaLangObjectNull = (this.viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    this.viewModel.selectTypeOne();
                }
                break;
            case 2:
                viewModelJavaLangObjectNull = (this.viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    this.viewModel.selectTypeTwo();
                }
                break;
            case 3:
                viewModelJavaLangObjectNull = (this.viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    this.viewModel.selectTypeThree();
                }
                break;
        }
    }
}
