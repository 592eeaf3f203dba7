/*
 * Binds a SubSpecializationViewModel to a screen with an included toolbar_layout header, a list,
 * an add button and an empty-state text. Two ClickListener objects send clicks to notifyClick by
 * source id: id 1, from the empty text, opens the specialization picker, and id 2, from the add
 * button, saves the changes. A full refresh (0x4) sets the toolbar title and both click listeners.
 * A whole-view-model change (0x1) or a full refresh sets the list adapter from
 * getQualificationAdapter. The toolbar binding is invalidated, checked and executed along with
 * this one.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.view.profile.qualification.QualificationAdapter;
import com.meltalin.link.physician.subspecialty.SubSpecializationViewModel;

public class SubSpecializationBinding extends TagListBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The included toolbar_layout's binding lands in slot 4.
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {4}, new int[] {com.meltalin.l1nk.R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // The id-only views fill slots 5 to 10.
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tool_bar_divider, 5);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_qualification, 6);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_specialisation, 7);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.cl_sub_specialization, 8);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.taglist_view_sub_specialization, 9);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_default_txt, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // runtime
    private long mDirtyFlags = -1L;

    public SubSpecializationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eleven slots: the root, three tagged views, the toolbar binding and six id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SubSpecializationBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // 2 observed locals: slot 0 is the view model and slot 1 is the toolbar binding.
        super(bindingComponent, root, 2
                , (AppCompatButton) bindings[3]
                , (ConstraintLayout) bindings[8]
                , (ToolbarLayoutBinding) bindings[4]
                , (RecyclerView) bindings[1]
                , (RelativeLayout) bindings[7]
                , (TagContainerLayout) bindings[9]
                , (View) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.addButton.setTag(null);
        setContainedBinding(this.toolbar);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tagList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Source ids 1 and 2 are the values notifyClick switches on.
        mCallback2 = new ClickListener(this, 2);
        // runtime
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the only bit that sets the click listeners and the toolbar title. It also
                // lies in mask 0x5, so the adapter is set too.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full refresh covers the included layout.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts even when this binding's own bits are clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId)
        {
            case 0 :
                return onChangeViewModel((SubSpecializationViewModel) object, fieldId);
            case 1 :
                // Local field 1 is the included toolbar binding.
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the bound object
    private boolean onChangeViewModel(final SubSpecializationViewModel ViewModel, final int fieldId) {
        // Only whole-object changes are observed; no single property sets a bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(final ToolbarLayoutBinding ToolbarLayout, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only records that the toolbar changed; the toolbar's own views refresh
                    // through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final SubSpecializationViewModel ViewModel) {
        // Moves the observer on local slot 0 to the new view model.
        updateRegistration(0, ViewModel);
        this.mModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Raises this binding's own property-change event with id 429.
        notifyPropertyChanged(429);
        super.requestRebind();
    }

    @Override
    public final void notifyClick(final int sourceId, final View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final SubSpecializationViewModel ViewModel = mModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // The view model is read at click time. Other source ids are ignored, and for either id a
        // missing view model makes the click do nothing.
        switch(sourceId)
        {

            case 1: {




                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.openSpecializationPicker();
                }
                break;
            }

            case 2: {




                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.saveChanges();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears under the lock, so changes that arrive during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        SubSpecializationViewModel ViewModel = mModel;
        // viewModel.getQualificationAdapter()
        QualificationAdapter ViewModelGetQualificationAdapter = null;



        // Runs on the first pass after construction and on later invalidateAll calls. The title
        // string comes from resources, not from the view model.
        if ((dirtyFlags & 0x4L) != 0) {

                    // The add button gets source id 2, which leads to saveChanges; the empty text
                    // below gets id 1, which opens the picker.
                    this.addButton.setOnClickListener(mCallback2);
            this.toolbar.setTitle(getRoot().getResources().getString(com.meltalin.l1nk.R.string.sub_specialization_label));

            this.emptyText.setOnClickListener(mCallback1);
        }
        // Example: setViewModel sets 0x1, and 0x1 & 0x5 is nonzero, so the adapter is replaced
        // while the listeners and title, which need 0x4, are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.getQualificationAdapter()
                        ViewModelGetQualificationAdapter = ViewModel.getQualificationAdapter();
                    }



                // With no view model, the list gets a null adapter.
                this.tagList.setAdapter(ViewModelGetQualificationAdapter);
        }
        // Runs the toolbar's pending bindings in the same pass, after the title was set on it
        // above.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
