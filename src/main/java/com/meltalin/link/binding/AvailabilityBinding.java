/*
 * Binds a weekly availability editor's views to an AvailabilityEditViewModel and an included
 * toolbar layout. setViewModel, onFieldChange and invalidateAll record changes as bits in
 * mDirtyFlags. executeBindings consumes those bits and refreshes the week-range text, the
 * previous-week arrow and the list adapter as their masks require. Three ClickListener instances
 * route taps on the previous arrow, the next arrow and the submit button to notifyClick, which
 * calls previousWeek, nextWeek or notifyClose.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.click.ClickListener;
import com.meltalin.link.view.profile.availability.AvailabilityAdapter;
import com.meltalin.link.availability.AvailabilityEditViewModel;

public class AvailabilityBinding extends ListWithFooterBinding
        implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    private final ImageView mboundView1;
    private final ImageView mboundView3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    static {
        // Nine binding slots in all. The toolbar_layout include sits at slot 6 under the root, and
        // the divider and the week row, which have no expressions, are mapped by id to slots 7 and
        // 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
                0
                , new String[] {"toolbar_layout"}
                , new int[] {6}
                , new int[] {com.meltalin.l1nk.R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tool_bar_divider, 7);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_week, 8);
    }


    public AvailabilityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings
                (bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AvailabilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: id 0 is the view model, registered in setViewModel, and id
        // 1 is the toolbar.
        super(bindingComponent, root, 2
                , (AppCompatButton) bindings[5]
                , (ToolbarLayoutBinding) bindings[6]
                , (RelativeLayout) bindings[8]
                , (RecyclerView) bindings[4]
                , (View) bindings[7]
                , (TextView) bindings[2]
                );
        this.submitButton.setTag(null);
        setContainedBinding(includeBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // These ids match notifyClick: 1 is the previous arrow, 2 the next arrow and 3 the submit
        // button, as wired in executeBindings.
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is bit 0x10, which is present in every mask in executeBindings. The next pass
            // therefore rebuilds every view and sets the one-time listeners and the toolbar title.
            mDirtyFlags = 16;
        }
        includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here local id 0 is the view model and 1 is the toolbar, the reverse of
        // ActivityCancelAppointmentBindingImpl.
        switch (localFieldId) {
            case 0 :
                return onChangeAvailabilityViewModel((AvailabilityEditViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        // A toolbar change sets 0x2, which no mask in executeBindings contains, so no view of this
        // layout is updated for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // Maps each observed property id of the view model to its dirty flag bit.
    private boolean onChangeAvailabilityViewModel(AvailabilityEditViewModel AvailabilityViewModel, int fieldId) {
        // A whole-object change sets bit 0x1, which is in every mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Example: id 396 sets 0x4. Masks 0x1d and 0x15 contain that bit, so only the previous
        // arrow's drawable and clickability are refreshed.
        if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Id 614 sets 0x8. Masks 0x1d and 0x19 contain it, so only the week-range text is
        // refreshed.
        if (fieldId == 614) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during the pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AvailabilityEditViewModel vm = mViewModel;
        // Starts false, so with no view model the previous arrow gets the disabled drawable and is
        // made non-clickable.
        boolean androidxDatabindingViewDataBindingSafeUnboxVmPrevWeekStartDate = false;
        String vmTitle;
        Drawable previousArrowDrawable;
        AvailabilityAdapter vmPrevWeekStartDateEmpty;

        // 0x1d covers every bit except the toolbar's 0x2.
        if ((dirtyFlags & 0x1dL) != 0) {
                // The week range from the view model becomes the text of emptyLabel.
                vmTitle = (dirtyFlags & 0x19L) != 0 && vm != null ? vm.getWeekRange() : null;
                long previousArrowFlags = dirtyFlags & 0x15L;
                if (previousArrowFlags != 0) {
                    if (vm != null) {
                        androidxDatabindingViewDataBindingSafeUnboxVmPrevWeekStartDate = vm.isFutureWeek();
                    }
                    if (previousArrowFlags != 0) {
                        long flagsWithState;
                        long drawableFlag;
                        if (androidxDatabindingViewDataBindingSafeUnboxVmPrevWeekStartDate) {
                            flagsWithState = dirtyFlags | 0x40L;
                            drawableFlag = 0x100L;
                        } else {
                            flagsWithState = dirtyFlags | 0x20L;
                            drawableFlag = 0x80L;
                        }
                        dirtyFlags = flagsWithState | drawableFlag;
                    }
                    previousArrowDrawable = androidxDatabindingViewDataBindingSafeUnboxVmPrevWeekStartDate
                            ? AppCompatResources.getDrawable(mboundView1.getContext(), com.meltalin.l1nk.R.drawable.previous_arrow_enabled)
                            : AppCompatResources.getDrawable(mboundView1.getContext(), com.meltalin.l1nk.R.drawable.previous_arrow_disabled);
                } else {
                    previousArrowDrawable = null;
                }
                // The adapter is rebuilt only on a whole-object change (0x1) or a full rebind
                // (0x10), not on either property id. Its result is set on the list as is, which is
                // null when no view model is set.
                vmPrevWeekStartDateEmpty = (dirtyFlags & 0x11L) != 0 && vm != null ? vm.refreshAndGetAdapter() : null;
        } else {
                vmPrevWeekStartDateEmpty = null;
                vmTitle = null;
                previousArrowDrawable = null;
        }
        // Bit 0x10 comes only from invalidateAll, so these listeners and the toolbar title are set
        // once per full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
                this.submitButton.setOnClickListener(mCallback3);
                includeBinding.setTitle(getRoot().getResources().getString(com.meltalin.l1nk.R.string.edit_availability));
                this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                ViewBindingAdapter.setBackground(mboundView1, previousArrowDrawable);
                // setOnClick sets clickability from isFutureWeek, so a tap on the arrow reaches
                // previousWeek only while that flag is true.
                ViewBindingAdapter.setOnClick(mboundView1, mCallback1, androidxDatabindingViewDataBindingSafeUnboxVmPrevWeekStartDate);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                this.recyclerView.setAdapter(vmPrevWeekStartDateEmpty);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(emptyLabel, vmTitle);
        }
        // The toolbar's own pending bindings run last.
        ViewDataBinding.executeBindingsOn(includeBinding);
    }
    // callback impls
    @Override
    public final void notifyClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AvailabilityEditViewModel vm = mViewModel;
        boolean vmJavaLangObjectNotNull = false;

        // Id 2 moves forward a week, id 1 moves back and id 3 closes. With no view model, a tap
        // does nothing.
        switch(sourceId) {
            case 2: {
                vmJavaLangObjectNotNull = (vm) != (null);
                if (vmJavaLangObjectNotNull) {

                    vm.nextWeek();
                }
                break;
            }
            case 1: {
                vmJavaLangObjectNotNull = (vm) != (null);
                if (vmJavaLangObjectNotNull) {

                    vm.previousWeek();
                }
                break;
            }
            case 3: {
                vmJavaLangObjectNotNull = (vm) != (null);
                if (vmJavaLangObjectNotNull) {

                    vm.notifyClose();
                }
                break;
            }
        }
    }
    @Override
    public void setViewModel(AvailabilityEditViewModel ViewModel) {
        // Registers the view model under local id 0, the id that onFieldChange routes to the view
        // model handler. Bit 0x1 then makes every mask match on the next pass.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
}
