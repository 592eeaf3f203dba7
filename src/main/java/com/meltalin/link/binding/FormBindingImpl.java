/*
 * Binds a card-entry screen, which has an included toolbar layout, to an AddCardDetailsViewModel.
 * executeBindings writes views only when the full-rebind bit is set: it attaches the save button's
 * listener and sets the toolbar title from a string resource. It then runs the included toolbar
 * binding's own pending work. Pending state and invalidation are both passed on to the included
 * binding, so this binding reports pending work whenever either one has it. A save click calls
 * confirmBooking when a view model is set.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.booking.summary.AddCardDetailsViewModel;

public class FormBindingImpl extends FormBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    // bit 0: view model, bit 1: toolbar, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        // 24 slots. The root in slot 0 contains the include inflated from toolbar_layout, whose
        // binding goes in slot 2. Named views fill slots 3 to 23, and slot 1, the save button, is
        // found by its tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[] {
                "toolbar_layout"
        }, new int[] {
                2
        }, new int[] {
                R.layout.toolbar_layout
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.rl_cvv, 4);
        sViewsWithIds.put(R.id.txt_first_name, 5);
        sViewsWithIds.put(R.id.edt_first_name, 6);
        sViewsWithIds.put(R.id.edt_name, 7);
        sViewsWithIds.put(R.id.txt_last_name, 8);
        sViewsWithIds.put(R.id.edt_last_name, 9);
        sViewsWithIds.put(R.id.edt_lastname, 10);
        sViewsWithIds.put(R.id.txt_card_num, 11);
        sViewsWithIds.put(R.id.edt_card_num, 12);
        sViewsWithIds.put(R.id.edt_card, 13);
        sViewsWithIds.put(R.id.rl_someone_else, 14);
        sViewsWithIds.put(R.id.txt_expiry, 15);
        sViewsWithIds.put(R.id.til_first_name, 16);
        sViewsWithIds.put(R.id.et_first_name, 17);
        sViewsWithIds.put(R.id.view_divider_11, 18);
        sViewsWithIds.put(R.id.txt_cvv, 19);
        sViewsWithIds.put(R.id.til_last_name, 20);
        sViewsWithIds.put(R.id.et_last_name, 21);
        sViewsWithIds.put(R.id.ll_chkbox, 22);
        sViewsWithIds.put(R.id.tv_default_txt, 23);
    }

    public FormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects. onFieldChange handles local id 0 as the view
        // model and 1 as the toolbar binding.
        super(bindingComponent, root, 2,
                (androidx.appcompat.widget.AppCompatButton) bindings[1],
                (com.google.android.material.textfield.TextInputEditText) bindings[13],
                (com.google.android.material.textfield.TextInputLayout) bindings[12],
                (com.google.android.material.textfield.TextInputLayout) bindings[6],
                (com.google.android.material.textfield.TextInputLayout) bindings[9],
                (com.google.android.material.textfield.TextInputEditText) bindings[10],
                (com.google.android.material.textfield.TextInputEditText) bindings[7],
                (com.google.android.material.textfield.TextInputEditText) bindings[17],
                (com.google.android.material.textfield.TextInputEditText) bindings[21],
                (ToolbarLayoutBinding) bindings[2],
                (android.widget.LinearLayout) bindings[22],
                (android.widget.ProgressBar) bindings[3],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.RelativeLayout) bindings[14],
                (com.google.android.material.textfield.TextInputLayout) bindings[16],
                (com.google.android.material.textfield.TextInputLayout) bindings[20],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[8],
                (android.view.View) bindings[18]);
        this.saveButton.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        this.setContainedBinding(headerLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.mCallback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work pending in the included toolbar also counts as pending here.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4L is bit 2, the full rebind. The header is invalidated as well, so both bindings
            // redo all their writes.
            mDirtyFlags = 4L;
        }
        headerLayout.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddCardDetailsViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AddCardDetailsViewModel ViewModel, int fieldId) {
        // Only field id 0, a whole-object change, sets a bit; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int sourceId , View callbackView) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AddCardDetailsViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.confirmBooking();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener and title are fixed, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.saveButton.setOnClickListener(mCallback1);
            this.headerLayout.setTitle(getRoot().getResources().getString(R.string.payment_details));
        }
        // Runs the included toolbar's own pending bindings after this binding's writes, including
        // the title just set.
        ViewDataBinding.executeBindingsOn(headerLayout);
    }

    @Override
    public void setViewModel(AddCardDetailsViewModel ViewModel) {
        // Registers the view model under local id 0, marks bit 0 and schedules a rebind.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
