/*
 * Hosts the pre-appointment triage. It binds a TriageViewModel and refreshes it with the time zone
 * from the launching intent. It puts the first step, ReasonForVisitFragment, into the
 * preAppointmentTriage container and sets up a toolbar whose back arrow acts like the back button.
 * As the model's Refreshable it hides the shared progress dialog when onRefresh is called.
 */
package com.meltalin.link.view.preappointmenttriage;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.BaseActivity;
import app.ui.ProgressDialogHolder;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.FrameContentBinding;
import com.meltalin.link.triage2.Refreshable;
import com.meltalin.link.triage2.TriageViewModel;

public final class PreAppointmentTriageActivity extends BaseActivity implements Refreshable {

    private FrameContentBinding binding;
    /**
     * Stays empty when the intent carries no "timeZone" extra, and that empty value is what
     * refresh then gets.
     */
    private String timeZone = "";
    private TriageViewModel presenter;
    private final FragmentManager fragmentManager = getSupportFragmentManager();
    private Fragment initialFragment = new ReasonForVisitFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pre_appointment_triage);
        // Must run before presenter.refresh, so the presenter gets the intent value and not
        // the empty default.
        readTimeZone();
        presenter = new TriageViewModel(this, this);
        binding.setViewModel(presenter);
        binding.executePendingBindings();
        if (presenter != null) {
            presenter.refresh(timeZone);
        }

        // Pans the window to keep the focused field visible above the keyboard instead of resizing
        // the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Only on a fresh start; after recreation the fragment manager restores the fragments that
        // were showing, and replacing them would throw away the user's current step.
        if (savedInstanceState == null && initialFragment != null) {
            fragmentTransaction.replace(R.id.preAppointmentTriage, initialFragment);
        }
        fragmentTransaction.commit();
        // Runs after setContentView, because it reads views through binding.toolbar.
        setupToolbar();
    }

    @Override
    public void onRefresh() {
        ProgressDialogHolder.dismiss();
    }

    private void readTimeZone() {
        if (getIntent().hasExtra("timeZone")) {
            timeZone = getIntent().getStringExtra("timeZone");
        }
    }

    private void setupToolbar() {

        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        TextView title = binding.toolbar.toolbar.findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.title_pre_appointment_triage));

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(getDrawable(R.drawable.icon_back_arrow));
        }
        // onBackPressed first pops the fragment back stack, so the arrow steps back through triage
        // screens before leaving the activity.
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
}
