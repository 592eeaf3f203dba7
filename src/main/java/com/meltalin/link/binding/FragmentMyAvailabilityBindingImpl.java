/*
 * Binds the availability screen's views to an AvailabilityViewModel: the previous and next week
 * arrows, the next button, pull-to-refresh state, the schedule adapter and the date-range text.
 * Changes reported by the view model or by its progress ObservableBoolean reach onFieldChange,
 * which sets bits in mDirtyFlags; executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Clicks and refreshes come back through ClickListener and
 * RefreshListener, which call notifyClick or notifyRefresh with the id each listener was created
 * with. Those handlers forward to the current view model only when it is not null.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltalin.l1nk.R;
import com.meltalin.link.availability.AvailabilityViewModel;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.click.RefreshListener;
import com.meltalin.link.view.profile.availability.AvailabilityAdapter;

public class FragmentMyAvailabilityBindingImpl extends FragmentMyAvailabilityBinding implements ClickListener.ClickCallback, RefreshListener.RefreshCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    private final ImageView mboundView1;
    private final ImageView mboundView3;
    /**
     * Listener ids do not follow field names: mCallback1 carries id 4 (notifyWeekChanged, set on
     * nextButton), mCallback2 id 1 (previousWeek, on mboundView1), mCallback3 id 3 (reload), and
     * mCallback4 id 2 (nextWeek, on mboundView3).
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final SwipeRefreshLayout.OnRefreshListener mCallback3;
    private final View.OnClickListener mCallback4;

    // Bit flags marking which bindings have to be re-evaluated
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the rl_week view in slot 7 of the bindings array, the slot the constructor passes
        // as contentLayout.
        sViewsWithIds.put(R.id.rl_week, 7);
    }

    public FragmentMyAvailabilityBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into an 8-slot array: tagged views by their tag index,
        // plus rl_week at slot 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMyAvailabilityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observable slots: slot 0 for the view model and slot 1 for its progress flag,
        // matching the cases in onFieldChange.
        super(bindingComponent, view, 2,
                (AppCompatButton) bindings[6],
                (SwipeRefreshLayout) bindings[4],
                (RelativeLayout) bindings[7],
                (RecyclerView) bindings[5],
                (TextView) bindings[2]
        );

        // Clearing the tags that mapBindings used to locate the views leaves them free for other
        // use.
        this.nextButton.setTag(null);
        // All bits are set here, but invalidateAll at the end overwrites this with 0x20.
        this.mDirtyFlags = -1L;
        this.refreshLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyLabel.setTag(null);

        // Links the root view to this binding.
        setRootTag(view);
        this.mCallback1 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 1);
        this.mCallback3 = new RefreshListener(this, 3);
        this.mCallback4 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: pending bits are replaced by 0x20, which every mask in
            // executeBindings contains, so the next pass refreshes every view.
            mDirtyFlags = 0x20;
        }

        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that a rebind is needed; unknown slots return false.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModel((AvailabilityViewModel) object, fieldId);
            case 1 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AvailabilityViewModel viewModel, int fieldId) {
        // Id 0 means any property changed, so the whole model is marked dirty (0x1). The other ids
        // each get their own bit: 396 sets 0x4 (isFutureWeek re-read), 614 sets 0x8
        // (getDateRange), and 626 sets 0x10 (isStartTimeSet). Any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == 614) {
            synchronized(this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == 626) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        // Bit 0x2 falls under mask 0x23, so only the refreshing state is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(AvailabilityViewModel viewModel) {
        // Moves the slot-0 observer from the previous view model to this one, so only the current
        // model's changes reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(361);
        // Bit 0x1 is in every mask of executeBindings, so all views update on the next pass.
        super.requestRebind();
    }

    // Dispatches clicks by the id the listener was created with
    @Override
    public final void notifyClick(int n, View view) {
        // Each branch copies viewModel into a local before the null check, so the call uses the
        // model that was checked. Id 3 is not handled here because it belongs to the refresh
        // listener.
        if (n != 1) {
            if (n != 2) {
                if (n == 4) {
                    AvailabilityViewModel viewModel = this.viewModel;
                    if ((viewModel != null ? 1 : 0) != 0) {
                        viewModel.notifyWeekChanged();
                    }
                }
            }
            else {
                AvailabilityViewModel viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.nextWeek();
                }
            }
        }
        else {
            AvailabilityViewModel viewModel = this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                viewModel.previousWeek();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Drawable drawable1 = null;
        // Flags are taken and cleared under the lock, so a change arriving during binding sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        AvailabilityViewModel viewModel = this.viewModel;
        boolean endWeekVis = false;
        boolean weekRangeVis = false;
        Drawable drawable = null;
        AvailabilityAdapter viewModelAdapter = null;
        boolean mRefreshValue = false;
        String viewModelWeekRang = null;

        // 0x3f covers all six change bits, so any pending change enters this block.
        if (((0x3fL & dirtyFlags) != 0)) {
            // Mask 0x21: the adapter is re-read only when the model is replaced or everything is
            // invalidated.
            if (((dirtyFlags & (0x21L)) != 0)) {
                if (viewModel != null) {
                    viewModelAdapter = viewModel.getScheduleAdapter();
                }
            }

            if (((dirtyFlags & (0x31L)) != 0)) {
                // A null model gives false, so the next button gets the disabled drawable and is
                // not clickable.
                endWeekVis = viewModel != null ? viewModel.isStartTimeSet() : false;

                if (((dirtyFlags & (0x31L))) != 0) {
                    if (endWeekVis) {
                        dirtyFlags |= 0x200L ;
                        dirtyFlags |= 0x2000L ;
                    }
                    else {
                        dirtyFlags |= 0x100L ;
                        dirtyFlags |= 0x1000L ;
                    }
                }

                // Example: with isStartTimeSet true, the button gets the primary ripple drawable,
                // and mCallback1 is attached with clickable true.
                drawable1 = AppCompatResources.getDrawable(this.nextButton.getContext(),
                        endWeekVis ?
                                R.drawable.btn_rounded_primary_color_with_ripple :
                                R.drawable.btn_bg_blue_disabled
                );
            }

            if ((dirtyFlags & 0x25L) != 0) {
                // Mask 0x25 adds bit 0x4 (property 396). A null model gives false.
                weekRangeVis = viewModel != null ? viewModel.isFutureWeek() : false;

                if (((dirtyFlags & (0x25L))) != 0) {

                    if (weekRangeVis) {
                        dirtyFlags |= 0x80L ;
                        dirtyFlags |= 0x800L ;
                    }
                    else {
                        dirtyFlags |= 0x40L ;
                        dirtyFlags |= 0x400L ;
                    }
                }

                // true selects the enabled previous arrow and leaves mboundView1 clickable; false
                // shows the disabled arrow and clicks are turned off.
                if (weekRangeVis) {
                     drawable =
                            AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.previous_arrow_enabled);
                }

                else {
                    drawable =
                            AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.previous_arrow_disabled);
                }
            }

            // Mask 0x29 adds bit 0x8 (property 614); the text stays null without a model.
            if (((dirtyFlags & (0x29L)) != 0)) {
                if (viewModel != null) {
                    viewModelWeekRang = viewModel.getDateRange();
                }
            }

            if (((dirtyFlags & (0x23L)) != 0)) {
                // Slot 1 is re-registered on each pass under 0x23, so a replaced progress object
                // is observed and the old one released; a null value clears the registration.
                ObservableBoolean viewModelLoading = viewModel != null ? viewModel.getProgress() : null;
                updateRegistration(1, viewModelLoading);
                if (viewModelLoading != null) {
                    // mRefreshValue stays false when the model or its progress flag is null.
                    mRefreshValue = viewModelLoading.get();
                }
            }
        }

        if (((dirtyFlags & (0x31L)) != 0)) {
            ViewBindingAdapter.setBackground(this.nextButton, drawable1);
            // The third argument sets whether the view is clickable, so endWeekVis false also
            // blocks clicks on the next button.
            ViewBindingAdapter.setOnClick(this.nextButton, this.mCallback1, endWeekVis);
        }

        // Bit 0x20 comes only from invalidateAll, so these listeners are attached on the first
        // pass and after each invalidateAll.
        if (((dirtyFlags & (0x20L)) != 0)) {
            this.refreshLayout.setOnRefreshListener(this.mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
        }

        // Mask 0x23 includes bit 0x2, so a change in the progress flag alone updates the spinner.
        if (((dirtyFlags & (0x23L)) != 0)) {
            this.refreshLayout.setRefreshing(mRefreshValue);
        }

        if (((dirtyFlags & (0x25L)) != 0)) {
            ViewBindingAdapter.setBackground(this.mboundView1, drawable);
            ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback2, weekRangeVis);
        }

        if (((dirtyFlags & (0x21L)) != 0)) {
            // A null model sets a null adapter, which leaves the list empty.
            this.recyclerView.setAdapter(viewModelAdapter);
        }

        if (((dirtyFlags & (0x29L)) != 0)) {
            // emptyLabel shows the date range and is cleared to null when there is no model.
            TextViewBindingAdapter.setText(this.emptyLabel, viewModelWeekRang);
        }

    }

    @Override
    public final void notifyRefresh(int position) {
        // The position argument is ignored; the view model is copied into a local and reloaded
        // only when it is not null.
        AvailabilityViewModel viewModel = this.viewModel;

        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.reload();
        }
    }
}
