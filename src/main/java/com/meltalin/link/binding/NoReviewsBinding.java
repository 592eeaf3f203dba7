/*
 * Binds a physician-rating list screen to a PhysicianRatingViewModel. An included error-indication
 * layout here shows a no-reviews title, subtitle and icon. The view model's isEmpty result decides
 * whether the list and confirm button are shown, or the panel holding the included layout. Its
 * refreshed adapter is set on the list. setViewModel, onFieldChange and invalidateAll set dirty
 * bits that executeBindings reads before running the included binding. notifyClick routes the two
 * button clicks by source id.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.view.allphysicians.newbooking.PhysicianRatingAdapter;
import com.meltalin.link.rating.detail.PhysicianRatingViewModel;

public class NoReviewsBinding extends FragmentPhysicianRatingBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // bit 0: error indication, bit 1: view model, bit 2: adapter, bit 3: full rebind
    private long mDirtyFlags = -1L;

    static {
        // 6 slots. The panel in slot 2 hosts the include from layout_error_indication, whose
        // binding lands in slot 5. With no id map, slots 0 to 4 are all found through tags, which
        // the constructor clears.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[] {
                "layout_error_indication"
        }, new int[] {
                5
        }, new int[] {
                R.layout.layout_error_indication
        });
        sViewsWithIds = null;
    }

    public NoReviewsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NoReviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects. onFieldChange treats local id 0 as the included
        // error-indication binding and 1 as the view model.
        super(bindingComponent, root, 2,
                (androidx.appcompat.widget.AppCompatButton) bindings[4],
                (androidx.appcompat.widget.AppCompatButton) bindings[3],
                (ErrorIndicationBinding) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.setContainedBinding(toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.listView.setTag(null);
        this.setRootTag(root);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work pending in the included layout also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, which every mask in executeBindings includes; the
            // included binding is invalidated too.
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorIndication((ErrorIndicationBinding) object, fieldId);
            case 1:
                return onChangeViewModel((PhysicianRatingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorIndication(ErrorIndicationBinding ErrorIndication, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PhysicianRatingViewModel ViewModel, int fieldId) {
        // Field id 0 is a whole-object change and sets bit 1; field 266 sets bit 2. Any other id
        // returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 266) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int sourceId, View callbackView) {
        // Source ids follow the wiring in executeBindings: 1 is confirmButton, which opens the
        // physician list, and 2 is cancelButton, which opens the booking form. Each case does
        // nothing when no view model is set.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                PhysicianRatingViewModel viewModel = mViewModel;

                if (viewModel != null) {


                    viewModel.openPhysicianList();
                }
                break;
            }
            case 2: {
                // viewModel != null
                PhysicianRatingViewModel viewModel = mViewModel;

                if (viewModel != null) {


                    viewModel.openBookingForm();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        PhysicianRatingAdapter adapterRecycler = null;
        int viewModelIsEmpty0VISIBLEVisible = View.VISIBLE;
        PhysicianRatingViewModel viewModel = mViewModel;
        int viewModelIsEmpty8Empty8EmptyViewVisibility = View.VISIBLE;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0xe covers bits 1 to 3: new view model, field 266 and full rebind. Example: field 266
        // sets 0x4. That passes 0xe, so isEmpty is read again and visibility rewritten. 0x4 & 0xa
        // is zero, so the adapter is neither fetched nor reset. Bit 0, a change on the included
        // binding, falls outside 0xe and is handled only by executeBindingsOn at the end.
        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {
                // read viewModel.getRefreshedAdapter()
                adapterRecycler = (viewModel != null) ? viewModel.getRefreshedAdapter() : null;
            }
            // read viewModel.isEmpty()
            boolean viewModelIsEmpty = viewModel != null ? viewModel.isEmpty() : false;
            // These bits mark which isEmpty branch was taken in the local copy only. mDirtyFlags
            // was already cleared and is not touched.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsEmpty) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.isEmpty() ? View.VISIBLE : View.GONE
            viewModelIsEmpty0VISIBLEVisible = viewModelIsEmpty ? View.VISIBLE : View.GONE;
            // read viewModel.isEmpty() ? View.GONE : View.VISIBLE
            viewModelIsEmpty8Empty8EmptyViewVisibility = viewModelIsEmpty ? View.GONE : View.VISIBLE;
        }
        // The button listeners and the included layout's title, subtitle and icon are fixed, so
        // they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelButton.setOnClickListener(mCallback2);
            this.confirmButton.setOnClickListener(mCallback1);
            this.toolbar.setSubtitle(getRoot().getResources().getString(R.string.no_reviews_patient_body));
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.no_reviews));
            this.toolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.no_review));
        }
        // When the list is empty, the panel in slot 2 is VISIBLE, and confirmButton and listView
        // get View.GONE. Otherwise the panel is GONE and they get View.VISIBLE. A null
        // view model counts as not empty.
        if ((dirtyFlags & 0xeL) != 0) {

            this.confirmButton.setVisibility(viewModelIsEmpty8Empty8EmptyViewVisibility);
            this.mboundView2.setVisibility(viewModelIsEmpty0VISIBLEVisible);
            this.listView.setVisibility(viewModelIsEmpty8Empty8EmptyViewVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null view model passes null here, which removes the list's adapter.
            this.listView.setAdapter(adapterRecycler);
        }
        // Runs the included binding's pending work after this binding's writes, so the strings set
        // above reach its views.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void setViewModel(PhysicianRatingViewModel ViewModel) {
        // Registers under local id 1, matching onFieldChange. Bit 1 then makes both the 0xe and
        // 0xa masks match, so the adapter and visibility are both refreshed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(723);
        super.requestRebind();
    }
}
