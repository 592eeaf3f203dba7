/*
 * Binds a past-appointments view model to a swipe-to-refresh list screen: the refresh spinner, a
 * recycler view and its adapter, a load-more progress bar, an error/empty layout, and an included
 * toolbar whose title, subtitle and icon come from resources. Change callbacks from the observed
 * loading flag, the view model and the included binding set bits in dirtyFlags. executeBindings
 * later takes and clears that mask and reapplies only the view groups whose bits are set. Bit
 * 0x40, set by invalidateAll, forces every group. A pull to refresh calls back into notifyRefresh,
 * which asks the view model to reload.
 */
package com.meltalin.link.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.past.PastAppointmentsViewModel;
import com.meltalin.link.click.RefreshListener;
import com.meltalin.link.view.dashboard.appointments.PastAppointmentAdapter;

/**
 * Binding class for appointment list
 */

public class AppointmentListBinding extends ListBinding implements RefreshListener.RefreshCallback {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // There are six binding slots, and slot 4, the error layout, hosts the included
        // layout_error_indication binding at slot 5. Because VIEW_IDS is null, every view is found
        // through its binding tag rather than by id.
        INCLUDES = new IncludedLayouts(6);
        INCLUDES.setIncludes(4, new String[]{"layout_error_indication"},
                new int[]{5}, new int[]{R.layout.layout_error_indication});
        VIEW_IDS = null;
    }

    private final ConstraintLayout errorLayout;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40.
     */
    private long dirtyFlags = -1;

    public AppointmentListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    private AppointmentListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of observable local fields: 0 is the loading flag, 1 is the view
        // model and 2 is the error-indication binding, matching the cases in onFieldChange.
        super(bindingComponent, view, 3
                , (SwipeRefreshLayout) bindings[1]
                , (ErrorIndicationBinding) bindings[5]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[2]
        );
        // Clearing each tag removes the marker that mapBindings needed only while it located the
        // view.
        this.refreshLayout.setTag(null);
        setContainedBinding(includedToolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayout = (ConstraintLayout) bindings[4];
        this.errorLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        // One listener instance is created here and attached to the refresh layout only on a full
        // rebind (bit 0x40); its id 1 reaches notifyRefresh as refreshType.
        this.refreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    /**
     * Local field 2 counts only a whole-object change (fieldId 0). That change sets bit 0x04,
     * which marks the binding as pending, but none of the update masks in executeBindings include
     * 0x04.
     */
    private boolean onChangeErrorIndication(ErrorIndicationBinding errorIndicationBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x04L;
        }
        return true;
    }

    /**
     * Local field 1 maps each recognised field id to its own bit, so only the affected views are
     * redone. Field 0 (whole object) sets 0x02, which every update mask includes; 266 sets 0x08
     * for the empty-state visibility; 621 sets 0x10 for the load-more bar; 419 sets 0x20 for the
     * toolbar title. Any other id returns false and schedules no rebind.
     */
    private boolean onChangeAppointments(PastAppointmentsViewModel appointmentsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x02L;
            }
            return true;
        } else if (fieldId == 266) {
            synchronized (this) {
                dirtyFlags |= 0x08L;
            }
            return true;
        } else if (fieldId == 621) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 419) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 sets bit 0x01, which only the 0x43 mask tests, so a flip of the loading flag
     * touches the refresh spinner alone.
     */
    private boolean onChangeRefreshState(ObservableBoolean refreshState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x01L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String appointmentsAppointmentTitleAndroidStringNoAppointments = null;
        PastAppointmentsViewModel appointmentsViewModel = this.viewModel;
        boolean refreshing = false;
        boolean appointmentsFirstLoad = false;
        ObservableBoolean refreshState = null;
        PastAppointmentAdapter appointmentsAdapter = null;
        boolean appointmentsLoadingMore = false;
        int errorLayoutVisibility = View.VISIBLE;
        int progressBarVisibility = View.VISIBLE;
        int recyclerViewVisibility = View.VISIBLE;
        boolean appointmentsEmptyState = false;
        // 0x7b covers every input bit except 0x04. Each mask below combines 0x40 (full rebind),
        // 0x02 (view model replaced) and one property bit; for example, 0x52 = 0x40|0x10|0x02 for
        // the load-more flag. With a null view model every value keeps its default: refresh off,
        // the no_appointments_body title, a null adapter, hidden progress bar and error layout,
        // and a visible list.
        if ((dirtyFlags & 0x7bL) != 0) {

            if ((dirtyFlags & 0x43L) != 0) {
                refreshState = null;
                if (appointmentsViewModel != null) {
                    refreshState = appointmentsViewModel.getLoading();
                }
                // Re-registering on every pass moves observation to whichever ObservableBoolean
                // the view model now returns, so that flag's later changes report through local
                // field 0.
                updateRegistration(0, refreshState);

                if (refreshState != null) {
                    refreshing = refreshState.get();
                }
            }
            // For example, a change with field id 419 sets only 0x20. Since 0x20 & 0x62 is
            // nonzero, the title is recomputed and reapplied, while the spinner, adapter and
            // visibility blocks are skipped.
            if ((dirtyFlags & 0x62L) != 0) {
                if (appointmentsViewModel != null) {
                    appointmentsFirstLoad = appointmentsViewModel.isFirstLoad();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (appointmentsFirstLoad) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                if (appointmentsFirstLoad) {
                    appointmentsAppointmentTitleAndroidStringNoAppointments = getRoot().getResources().getString(R.string.no_provider_appointments_body);
                } else {
                    appointmentsAppointmentTitleAndroidStringNoAppointments = getRoot().getResources().getString(R.string.no_appointments_body);
                }
            }
            // getAdapterAndRefresh runs only when the view model is replaced or on a full rebind,
            // because 0x42 holds no property bit.
            if ((dirtyFlags & 0x42L) != 0) {
                if (appointmentsViewModel != null) {
                    appointmentsAdapter = appointmentsViewModel.getAdapterAndRefresh();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (appointmentsViewModel != null) {
                    appointmentsLoadingMore = appointmentsViewModel.isLoadingMore();
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    if (appointmentsLoadingMore) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // The progress bar is shown only while more appointments are loading
                progressBarVisibility = appointmentsLoadingMore ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (appointmentsViewModel != null) {
                    appointmentsEmptyState = appointmentsViewModel.isEmptyState();
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (appointmentsEmptyState) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }

                // The error layout and the list are toggled as a pair, so exactly one of them is
                // visible.
                errorLayoutVisibility = appointmentsEmptyState ? View.VISIBLE : View.GONE;
                recyclerViewVisibility = appointmentsEmptyState ? View.GONE : View.VISIBLE;
            }
        }
        // The refresh listener, subtitle and icon do not depend on the view model, so they are
        // applied only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            this.includedToolbar.setSubtitle(getRoot().getResources().getString(R.string.no_appointments));
            this.includedToolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.no_appointments));
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.includedToolbar.setTitle(appointmentsAppointmentTitleAndroidStringNoAppointments);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.errorLayout.setVisibility(errorLayoutVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.recyclerView.setAdapter(appointmentsAdapter);
        }
        // The included toolbar keeps its own dirty state; this call runs its pending bindings
        // after its title, subtitle or icon were set above.
        executeBindingsOn(this.includedToolbar);
    }

    /**
     * Reports pending work if either this binding or the included toolbar has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The refresh type is ignored. Without a view model the pull does nothing; otherwise the view
     * model reloads its list.
     */
    @Override
    public final void notifyRefresh(int refreshType) {
        PastAppointmentsViewModel viewModel = this.viewModel;
        boolean appointmentsJavaLangObjectNull = false;

        appointmentsJavaLangObjectNull = (viewModel) != (null);
        if (appointmentsJavaLangObjectNull) {
            viewModel.refreshList();
        }
    }

    /**
     * Replaces the mask with 0x40 rather than OR-ing it in. Every update mask contains 0x40, so
     * the next pass recomputes everything; the included toolbar is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRefreshState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeAppointments((PastAppointmentsViewModel) object, fieldId);
            case 2:
                return onChangeErrorIndication((ErrorIndicationBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Registers the new view model as local field 1, which replaces observation of any previous
     * one. It then marks bit 0x02 and notifies property 316 before scheduling a rebind.
     */
    @Override
    public void setViewModel(PastAppointmentsViewModel appointmentsViewModel) {
        updateRegistration(1, appointmentsViewModel);
        this.viewModel = appointmentsViewModel;
        synchronized (this) {
            dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(316);
        super.requestRebind();
    }
}
