/*
 * Binding for an upcoming-appointments list driven by an AppointmentListPresenter. It wires a
 * swipe-to-refresh control, a RecyclerView, a load-more progress bar and an included
 * error-indication layout that serves as the empty state. Changes to the presenter, its refreshing
 * ObservableBoolean and the included binding set bits in mDirtyFlags through onFieldChange.
 * executeBindings snapshots those bits, reads only the presenter getters they cover, updates the
 * matching views and then runs the included binding. Swipe gestures come back through a
 * RefreshListener into notifyRefresh, which calls the presenter.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment2.AppointmentListPresenter;
import com.meltalin.link.click.RefreshListener;
import com.meltalin.link.view.dashboard.UpcomingAppointmentAdapter;

public class FragmentUpcomingBindingImpl extends FragmentUpcomingBinding implements RefreshListener.RefreshCallback {

    /**
     * Six view slots; the static block below declares the single include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout containerLayout;
    // One bit per observed field or property; invalidateAll() sets the bit that forces a full rebind.
    private long mDirtyFlags;
    /**
     * Slot 4, the container that hosts the included error layout; its visibility follows isEmpty.
     */
    private final ConstraintLayout mboundView4;

    /**
     * Built once with source id 1 and attached only on a full rebind; its refresh events call
     * notifyRefresh.
     */
    private final SwipeRefreshLayout.OnRefreshListener mcallback6;

    static {
        // The include sits in slot 4, and its binding is placed in slot 5, which the constructor
        // passes on as emptyView.
        sIncludes.setIncludes(4, new String[]{"layout_error_indication"}, new int[]{5}, new int[]{R.layout.layout_error_indication});
    }

    public FragmentUpcomingBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FragmentUpcomingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (SwipeRefreshLayout) bindings[1], (ErrorIndicationBinding) bindings[5], (ProgressBar) bindings[3], (RecyclerView) bindings[2]);
        // All bits are set first; invalidateAll below narrows them to 64, the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.refreshComponent.setTag(null);
        setContainedBinding(this.emptyView);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar2.setTag(null);
        this.recyclerView4.setTag(null);
        setRootTag(view);
        // The listener is created before invalidateAll, so the full rebind that attaches it never
        // sees null.
        this.mcallback6 = new RefreshListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeErrorIndication(ErrorIndicationBinding errorIndicationBinding, int fieldId) {
        // Only field id 0 sets bit 2. No setter tests bit 2, so its only effect is the
        // executeBindingsOn call at the end of executeBindings.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(AppointmentListPresenter appointmentListPresenter, int fieldId) {
        // Presenter field ids map to bits as follows: 0 to 1, 266 to 8, 621 to 16 and 419 to 32.
        // For example, id 621 sets 16, which lies in mask 81, so only isLoadingMore and the
        // progress bar are redone.
        if (fieldId != 0) {
            if (fieldId != 266) {
                if (fieldId != 621) {
                    if (fieldId != 419) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    return true;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeRefreshing(ObservableBoolean refreshing, int fieldId) {
        // Fires when the registered ObservableBoolean changes; bit 4 lies in mask 69, which
        // re-reads the flag and updates the refresh spinner.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String emptyBody;
        UpcomingAppointmentAdapter adapter;
        int progressVisibility;
        int emptyVisibility;
        int listVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppointmentListPresenter appointmentListPresenter = this.mViewModel;
        boolean refreshing = false;
        // 125 is every bit except 2. Each mask below is 64 plus 1 plus one specific bit, so a full
        // rebind or a new presenter recomputes everything.
        if ((125 & dirtyFlags) != 0) {
            if ((dirtyFlags & 97) != 0) {
                boolean loadingVisible;
                if (appointmentListPresenter != null) {
                    loadingVisible = appointmentListPresenter.isLoadingVisible();
                } else {
                    loadingVisible = false;
                }
                if ((dirtyFlags & 97) != 0) {
                    if (loadingVisible) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // While loading is visible the empty state shows no_provider_appointments_body,
                // otherwise no_appointments_body; a null presenter counts as not loading.
                emptyBody = getRoot().getResources().getString(loadingVisible ? R.string.no_provider_appointments_body : R.string.no_appointments_body);
            } else {
                emptyBody = null;
            }
            // The adapter is fetched only for a new presenter or a full rebind (mask 65); a null
            // presenter gives a null adapter, which setAdapter then applies.
            if ((dirtyFlags & 65) == 0 || appointmentListPresenter == null) {
                adapter = null;
            } else {
                adapter = appointmentListPresenter.requireAdapter();
            }
            if ((dirtyFlags & 81) != 0) {
                boolean loadingMore;
                if (appointmentListPresenter != null) {
                    loadingMore = appointmentListPresenter.isLoadingMore();
                } else {
                    loadingMore = false;
                }
                if ((dirtyFlags & 81) != 0) {
                    if (loadingMore) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                progressVisibility = loadingMore ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 73) != 0) {
                boolean empty;
                if (appointmentListPresenter != null) {
                    empty = appointmentListPresenter.isEmpty();
                } else {
                    empty = false;
                }
                if ((dirtyFlags & 73) != 0) {
                    if (empty) {
                        dirtyFlags = dirtyFlags | 256 | 4096;
                    } else {
                        dirtyFlags = dirtyFlags | 128 | 2048;
                    }
                }
                // The two visibilities are opposites: isEmpty true shows slot 4 and hides the
                // list, and a null presenter counts as not empty.
                emptyVisibility = empty ? View.VISIBLE : View.GONE;
                listVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                // These defaults never reach a view, since each setter below is guarded by the
                // same mask as the branch that would replace them.
                emptyVisibility = View.VISIBLE;
                listVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 69) != 0) {
                ObservableBoolean refreshingState;
                if (appointmentListPresenter != null) {
                    refreshingState = appointmentListPresenter.getRefreshing();
                } else {
                    refreshingState = null;
                }
                // Observes the refreshing flag as local field 2, so its later changes arrive
                // through onChangeRefreshing; with a null presenter the null argument drops any
                // earlier registration and refreshing stays false.
                updateRegistration(2, refreshingState);
                if (refreshingState != null) {
                    refreshing = refreshingState.get();
                }
            }
        } else {
            emptyBody = null;
            adapter = null;
            emptyVisibility = View.VISIBLE;
            listVisibility = View.VISIBLE;
            progressVisibility = View.VISIBLE;
        }
        // Bit 64 covers fixed content: the refresh listener, the empty-state title and the icon
        // are set only on a full rebind.
        if ((64 & dirtyFlags) != 0) {
            this.refreshComponent.setOnRefreshListener(this.mcallback6);
            this.emptyView.setTitle(getRoot().getResources().getString(R.string.no_appointments));
            this.emptyView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.no_appointments));
        }
        if ((69 & dirtyFlags) != 0) {
            this.refreshComponent.setRefreshing(refreshing);
        }
        if ((97 & dirtyFlags) != 0) {
            this.emptyView.setSubtitle(emptyBody);
        }
        if ((73 & dirtyFlags) != 0) {
            this.mboundView4.setVisibility(emptyVisibility);
            this.recyclerView4.setVisibility(listVisibility);
        }
        if ((81 & dirtyFlags) != 0) {
            this.progressBar2.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 65) != 0) {
            this.recyclerView4.setAdapter(adapter);
        }
        // Runs the included binding's pending work, even when only bit 2 changed.
        ViewDataBinding.executeBindingsOn(this.emptyView);
    }

    /**
     * Also reports pending work held by the included binding.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.emptyView.hasPendingBindings();
    }

    @Override // com.meltalin.link.click.RefreshListener.RefreshCallback
    public final void notifyRefresh(int sourceId) {
        // sourceId is not used; with no presenter a swipe does nothing here.
        AppointmentListPresenter appointmentListPresenter = this.mViewModel;
        if (appointmentListPresenter != null) {
            appointmentListPresenter.onSwipeRefresh();
        }
    }

    /**
     * Replaces the flags with bit 64 and invalidates the included binding too, so both are fully
     * rebound.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.emptyView.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the presenter, 1 the included error binding and 2 the refreshing
     * ObservableBoolean; other ids return false.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModel((AppointmentListPresenter) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeErrorIndication((ErrorIndicationBinding) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeRefreshing((ObservableBoolean) object, fieldId);
    }

    /**
     * Re-registers local field 0 to the new presenter and sets bit 1, which lies in every
     * computing mask, before notifying id 708 and scheduling a rebind.
     */
    @Override // com.meltalin.link.binding.FragmentUpcomingBinding
    public void setViewModel(AppointmentListPresenter appointmentListPresenter) {
        updateRegistration(0, appointmentListPresenter);
        this.mViewModel = appointmentListPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(708);
        super.requestRebind();
    }
}
