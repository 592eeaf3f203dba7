/*
 * Binds a list screen's progress bar, its empty-state panel and its RecyclerView to a
 * PastAppointmentsViewModel, and fills an included error-indication layout with fixed texts and an
 * icon. Property changes arrive in onFieldChange, which sets bits in mDirtyFlags. executeBindings
 * later takes and clears those bits and touches only the views whose bits are set. Bit 0x1 marks a
 * new or wholly changed view model, 0x4 the loading value, 0x8 the empty value and 0x10 a full
 * invalidation. invalidateAll and hasPendingBindings also reach into the included binding so that
 * it rebinds together with this one.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.history.PastAppointmentsViewModel;
import com.meltalin.link.view.allpatients.patientdetails.viewpager.AppointmentHistoryAdapter;

public class LoadingListBindingImpl extends LoadingListBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The error container at index 3 hosts the included layout, whose binding is stored in
        // slot 4 of the 5-slot bindings array.
        sIncludes.setIncludes(3, new String[] {"layout_error_indication"}, new int[] {4}, new int[] {R.layout.layout_error_indication});
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout errorLayout;
    public LoadingListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree once to fill a 5-slot array: root 0, list 1, progress bar 2,
        // error container 3 and included binding 4. The private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots, 0 for the view model and 1 for the included binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ErrorIndicationBinding) bindings[4]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[1]
        );
        setContainedBinding(toolbarContainer);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Binding tags that mapBindings used to find these views are cleared once the views are
        // captured.
        this.rootLayout.setTag(null);
        this.errorLayout = (ConstraintLayout) bindings[3];
        this.errorLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough here because every mask tested in
            // executeBindings contains 0x10, so the next pass rebuilds every view and reapplies
            // the fixed panel texts.
            mDirtyFlags = 0x10L;
        }
        toolbarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding alone also counts, even when this binding's own
        // flags are clear.
        if (toolbarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PastAppointmentsViewModel ViewModel) {
        // Moves observer slot 0 to the new object so its later property notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every view-model mask in executeBindings includes 0x1, so a new model refreshes
            // loading, empty and adapter state together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PastAppointmentsViewModel) object, fieldId);
            case 1 :
                return onChangeErrorIndication((ErrorIndicationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PastAppointmentsViewModel ViewModel, int fieldId) {
        // Field id 0 stands for all properties at once, so it is handled like a newly set view
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // loading
        else if (fieldId == 178) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // empty
        else if (fieldId == 266) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorIndication(ErrorIndicationBinding ErrorIndication, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PastAppointmentsViewModel viewModel1 = mViewModel;
        // field declarations
        AppointmentHistoryAdapter viewModelRefreshPagerAdapter = null;
        int viewModelEmptyViewVISIBLEViewGONE = View.VISIBLE;
        int viewModelLoadingViewVISIBLEViewGONE;

        // 0x1d is 0x10|0x8|0x4|0x1. For example, a loading change alone gives 0x4, so loadingFlags
        // is 0x4 and emptyFlags is 0x4 & 0x19 = 0. Only the progress bar's visibility is then
        // recomputed and set, and the adapter is left alone.
        if (((dirtyFlags & 0x1dL) != 0)) {
            long loadingFlags = dirtyFlags & 0x15L;
            if (loadingFlags != 0) {
                boolean viewModelLoading;
                // A null view model counts as not loading, so the progress bar becomes GONE.
                if (viewModel1 != null) {
                    viewModelLoading = viewModel1.isLoading();
                } else {
                    viewModelLoading = false;
                }
                if (loadingFlags != 0) {
                    if(viewModelLoading) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                viewModelLoadingViewVISIBLEViewGONE = viewModelLoading ? View.VISIBLE : View.GONE;
            } else {
                viewModelLoadingViewVISIBLEViewGONE = View.VISIBLE;
            }
            long emptyFlags = dirtyFlags & 0x19L;
            if (emptyFlags != 0) {
                boolean viewModelEmpty;
                // With no view model, empty defaults to false, so the error container is hidden.
                if (viewModel1 != null) {
                    viewModelEmpty = viewModel1.isEmpty();
                } else {
                    viewModelEmpty = false;
                }
                if (emptyFlags != 0) {
                    if(viewModelEmpty) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                viewModelEmptyViewVISIBLEViewGONE = viewModelEmpty ? View.VISIBLE : View.GONE;
            }
            // The adapter is fetched only on a new or wholly changed model or on a full
            // invalidation. It is not fetched on loading or empty changes; with a null model it
            // stays null, and setAdapter below clears the list.
            if ((dirtyFlags & 0x11L) != 0 && viewModel1 != null) {
                viewModelRefreshPagerAdapter = viewModel1.refreshPagerAdapter();
            }
        } else {
            viewModelLoadingViewVISIBLEViewGONE = View.VISIBLE;
        }
        // The panel's title, subtitle and icon never depend on the view model, so they are pushed
        // only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            toolbarContainer.setSubtitle(getRoot().getResources().getString(R.string.no_appointments_body));
            toolbarContainer.setTitle(getRoot().getResources().getString(R.string.no_appointments));
            toolbarContainer.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.no_appointments));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The error container is shown exactly when the view model reports empty.
            this.errorLayout.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.loadingIndicator.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.itemList.setAdapter(viewModelRefreshPagerAdapter);
        }
        // Runs the included binding's pending updates now, after its texts and icon were set
        // above, so they apply in this same pass.
        ViewDataBinding.executeBindingsOn(toolbarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


}
