/*
 * Binds the dashboard drawer layout to a DashboardPresenter. It casts the views found by
 * mapBindings into fields, forwards taps on nine views to presenter methods, and copies presenter
 * values (profile visibility, app version, the navigation item listener) into the views. Presenter
 * property changes arrive through onFieldChange, and each sets a bit in mDirtyFlags;
 * executeBindings later takes and clears those bits and touches only the views whose mask matches.
 * The included app bar binding gets the same presenter and is invalidated, checked for pending
 * work and executed together with this one. Until setViewModel supplies a presenter, taps are
 * ignored and texts and listeners stay null.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.navigation.NavigationView;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.appointment2.DashboardPresenter;

/**
 * Acts as the ClickCallback handed to each ClickListener field below; notifyClick is where their
 * taps land.
 */
public class DrawerMenuBinding extends ActivityDashboardBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Describes one included layout: binding 0, the root, contains app_bar_main, whose binding
        // lands in slot 12 of the 23-slot array and reaches the superclass as the toolbar binding.
        sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"app_bar_main"}, new int[]{12},
                new int[]{R.layout.app_bar_main});
        // Views located by resource id rather than by binding tag, each given a fixed slot from 13
        // to 22; the constructor casts these same slot numbers, so a change here must be matched
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_appointment, 13);
        sViewsWithIds.put(R.id.tv_patient, 14);
        sViewsWithIds.put(R.id.tv_physician, 15);
        sViewsWithIds.put(R.id.tv_invite_patient, 16);
        sViewsWithIds.put(R.id.tv_about_us, 17);
        sViewsWithIds.put(R.id.tv_contact, 18);
        sViewsWithIds.put(R.id.tv_privacy, 19);
        sViewsWithIds.put(R.id.tv_term_and_condition, 20);
        sViewsWithIds.put(R.id.iv_logout, 21);
        sViewsWithIds.put(R.id.txt_logout, 22);
    }

    private final TextView tvAppVersion;
    private final ConstraintLayout clNavHeader;
    private final LinearLayout llAppointment;
    private final LinearLayout llPatient;
    private final LinearLayout llPhysician;
    private final LinearLayout llInvitePatient;
    private final LinearLayout llAboutUs;
    private final LinearLayout llContact;
    private final LinearLayout llPrivacy;
    private final LinearLayout llTerms;
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener9;
    private final View.OnClickListener mClickListener7;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener8;
    private final View.OnClickListener mClickListener6;
    private final View.OnClickListener mClickListener4;
    /**
     * Pending-work bits, read and written under synchronized(this): 0x1 presenter replaced or all
     * its properties changed, 0x2 app bar change, 0x4 field 611, 0x8 field 720, 0x10 full
     * invalidation.
     */
    private long mDirtyFlags;
    /**
     * Created on the first rebind that has a presenter and reused after that, so the navigation
     * view keeps one listener object whose target presenter is swapped.
     */
    private NavigationListener mNavigationListener;

    public DrawerMenuBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns 23 slots, slot 0 being the drawer
        // root, which the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23,
                sIncludes, sViewsWithIds));
    }

    private DrawerMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for the presenter and 1 for the included
        // app bar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (com.meltalin.link.binding.CoordinatorToolbarBinding) bindings[12]
                , (android.widget.ImageView) bindings[21]
                , (com.google.android.material.navigation.NavigationView) bindings[1]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
        );
        // Every bit is set until invalidateAll, at the end of this constructor, replaces the value
        // with 0x10.
        this.mDirtyFlags = -1L;

        // Clears the binding tags that mapBindings read to find these views.
        this.drawerLayout.setTag(null);
        // Links the app bar binding to this one, so a rebind it requests is run through this
        // binding's executeBindings.
        this.setContainedBinding(appBarMain);
        this.tvAppVersion = (android.widget.TextView) bindings[10];
        this.tvAppVersion.setTag(null);
        this.clNavHeader = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.clNavHeader.setTag(null);
        this.llAppointment = (android.widget.LinearLayout) bindings[2];
        this.llAppointment.setTag(null);
        this.llPatient = (android.widget.LinearLayout) bindings[3];
        this.llPatient.setTag(null);
        this.llPhysician = (android.widget.LinearLayout) bindings[4];
        this.llPhysician.setTag(null);
        this.llInvitePatient = (android.widget.LinearLayout) bindings[5];
        this.llInvitePatient.setTag(null);
        this.llAboutUs = (android.widget.LinearLayout) bindings[6];
        this.llAboutUs.setTag(null);
        this.llContact = (android.widget.LinearLayout) bindings[7];
        this.llContact.setTag(null);
        this.llPrivacy = (android.widget.LinearLayout) bindings[8];
        this.llPrivacy.setTag(null);
        this.llTerms = (android.widget.LinearLayout) bindings[9];
        this.llTerms.setTag(null);
        this.navigationView.setTag(null);
        this.setRootTag(root);
        // Ids 1 to 9 are the cases notifyClick switches on; which view gets which listener is
        // decided in executeBindings under the 0x10 bit.
        this.mClickListener1 = new ClickListener(this, 1);
        this.mClickListener9 = new ClickListener(this, 9);
        this.mClickListener7 = new ClickListener(this, 7);
        this.mClickListener5 = new ClickListener(this, 5);
        this.mClickListener3 = new ClickListener(this, 3);
        this.mClickListener2 = new ClickListener(this, 2);
        this.mClickListener8 = new ClickListener(this, 8);
        this.mClickListener6 = new ClickListener(this, 6);
        this.mClickListener4 = new ClickListener(this, 4);
        // Sets 0x10 so the first executeBindings runs every block, including the click listeners
        // that are set nowhere else.
        invalidateAll();
    }

    // field id 0 stands for a change of all properties
    private boolean onChangeViewModel(DashboardPresenter ViewModel
            , int fieldId) {
        // Maps a presenter property id to one dirty bit; returning true makes the library schedule
        // a rebind, and any other id returns false and leaves the views alone. Example: id 611
        // sets 0x4, which executeBindings matches with mask 0x15 to reread isProfileVisible and
        // reapply the three row visibilities, but not the app version (0x19) or the listener
        // (0x11).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 611) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 720) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedLayout(CoordinatorToolbarBinding includedLayout
            , int fieldId) {
        // Only id 0 from the app bar sets 0x2; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int clickId, android.view.View view) {
        boolean viewModelNotNull1 = false;
        boolean viewModelNotNull3 = false;
        boolean viewModelNotNull2 = false;
        boolean viewModelNotNull5 = false;
        boolean viewModelNotNull4 = false;
        boolean viewModelNotNull6 = false;
        boolean viewModelNotNull7 = false;
        boolean viewModelNotNull8 = false;
        boolean viewModelNotNull9 = false;
        // Works on a local copy of the presenter, so the null check and the call use the same
        // object; with no presenter, or with an id outside 1 to 9, the tap does nothing.
        DashboardPresenter viewModel = this.viewModel;
        // Ids come from the listeners set in executeBindings: 1 llAppointment, 2 llPatient, 3
        // llPhysician, 4 llInvitePatient, 5 llAboutUs, 6 llContact, 7 llPrivacy, 8 llTerms, 9
        // clNavHeader; each case calls the presenter method shown and returns.
        switch (clickId) {
            case 8: {
                viewModelNotNull1 = (viewModel != null);
                if (viewModelNotNull1) {
                    viewModel.onTermsClicked();
                }
                return;
            }
            case 5: {
                viewModelNotNull3 = (viewModel != null);
                if (viewModelNotNull3) {
                    viewModel.onAboutClicked();
                }
                return;
            }
            case 6: {
                viewModelNotNull2 = (viewModel != null);
                if (viewModelNotNull2) {
                    viewModel.onSettingsClicked();
                }
                return;
            }
            case 7: {
                viewModelNotNull9 = (viewModel != null);
                if (viewModelNotNull9) {
                    viewModel.onPrivacyPolicyClicked();
                }
                return;
            }
            case 9: {
                viewModelNotNull5 = (viewModel != null);
                if (viewModelNotNull5) {
                    viewModel.onLogoutClicked();
                }
                return;
            }
            case 1: {
                viewModelNotNull4 = (viewModel != null);
                if (viewModelNotNull4) {
                    viewModel.onTriageFormClicked();
                }
                return;
            }
            case 2: {
                viewModelNotNull6 = (viewModel != null);
                if (viewModelNotNull6) {
                    viewModel.onFaqClicked();
                }
                return;
            }
            case 3: {
                viewModelNotNull7 = (viewModel != null);
                if (viewModelNotNull7) {
                    viewModel.onChangePasswordClicked();
                }
                return;
            }
            case 4: {
                viewModelNotNull8 = (viewModel != null);
                if (viewModelNotNull8) {
                    viewModel.onHelpClicked();
                }
                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change reported while this pass runs
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String viewModelAppVersion = null;
        com.meltalin.link.binding.DrawerMenuBinding.NavigationListener viewModelOnNavigationItemSelected
                = null;
        int viewModelProfileVisibleViewGONEViewVISIBLE = View.VISIBLE;
        boolean viewModelProfileVisible = false;
        int viewModelProfileVisibleViewVISIBLEViewGONE = View.VISIBLE;
        DashboardPresenter viewModel = this.viewModel;

        // 0x1d covers every bit that needs a presenter read (0x1, 0x4, 0x8, 0x10); a lone 0x2
        // skips all reads.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isProfileVisible()
                    viewModelProfileVisible = viewModel.isProfileVisible();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModelProfileVisible) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }


                // With no presenter, profileVisible stays false, which leaves llPatient and
                // llInvitePatient VISIBLE and llPhysician GONE; true swaps all three.
                viewModelProfileVisibleViewGONEViewVISIBLE = ((viewModelProfileVisible) ? (View.GONE) : (View.VISIBLE));
                viewModelProfileVisibleViewVISIBLEViewGONE = ((viewModelProfileVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // A new presenter, field 720 or a full invalidation rereads the app version; with no
            // presenter the label's text is set to null.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAppVersion()
                    viewModelAppVersion = viewModel.getAppVersion();
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                // bind returns the shared listener aimed at this presenter; with no presenter the
                // local stays null, and the navigation view below gets no listener.
                if (viewModel != null) {
                    // read viewModel::onNavigationItemSelected
                    viewModelOnNavigationItemSelected = (((mNavigationListener == null) ? (mNavigationListener = new NavigationListener()) : mNavigationListener)).bind(viewModel);
                }
            }
        }
        // The app bar receives the presenter only when the presenter or the whole binding changed,
        // not on the single property ids 611 and 720.
        if ((dirtyFlags & 0x11L) != 0) {

            this.appBarMain.setViewModel(viewModel);
            this.navigationView.setNavigationItemSelectedListener(viewModelOnNavigationItemSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvAppVersion, viewModelAppVersion);
        }
        // Only a full invalidation reaches this block. Because notifyClick reads this.viewModel at
        // tap time, a new presenter needs no new listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            this.clNavHeader.setOnClickListener(this.mClickListener9);
            this.llAppointment.setOnClickListener(this.mClickListener1);
            this.llPatient.setOnClickListener(this.mClickListener2);
            this.llPhysician.setOnClickListener(this.mClickListener3);
            this.llInvitePatient.setOnClickListener(this.mClickListener4);
            this.llAboutUs.setOnClickListener(this.mClickListener5);
            this.llContact.setOnClickListener(this.mClickListener6);
            this.llPrivacy.setOnClickListener(this.mClickListener7);
            this.llTerms.setOnClickListener(this.mClickListener8);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.llPatient.setVisibility(viewModelProfileVisibleViewGONEViewVISIBLE);
            this.llPhysician.setVisibility(viewModelProfileVisibleViewVISIBLEViewGONE);
            this.llInvitePatient.setVisibility(viewModelProfileVisibleViewGONEViewVISIBLE);
        }
        // Runs the app bar's pending bindings last, after it has received the presenter above.
        executeBindingsOn(this.appBarMain);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also reports pending work when only the included app bar has some, since its
            // bindings run inside this one's executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x10 alone matches every mask in executeBindings, so
            // earlier bits add nothing.
            this.mDirtyFlags = 0x10L;
        }
        this.appBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which observed object reported a change (0 the presenter, 1 the app
        // bar binding); fieldId is the property id that object sent.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DashboardPresenter) object, fieldId);
            case 1:
                return onChangeIncludedLayout((com.meltalin.link.binding.CoordinatorToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(DashboardPresenter ViewModel) {
        // Moves property observation on local field 0 to the new presenter, so its notifications
        // reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers, then schedules executeBindings with 0x1 set. That
        // bit rereads every presenter value and rebinds the navigation listener, but leaves the
        // click listeners as they are.
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    /**
     * Adapter installed on the navigation view; it forwards each item selection to the bound
     * presenter and returns the presenter's result as the selection outcome.
     */
    public static class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
        private DashboardPresenter value;

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            return this.value.onNavigationItemSelected(item);
        }

        /**
         * Returns null for a null presenter, so the caller can clear the listener, and otherwise
         * returns this; an instance is handed out only with a presenter stored, which
         * onNavigationItemSelected relies on.
         */
        public NavigationListener bind(DashboardPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}
