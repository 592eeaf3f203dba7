/*
 * Hosts a triage form screen. On creation it clears two saved preference entries, reads an
 * "is_from" string and a parcelable triage list from the launching intent, and binds a
 * TriageFormSuccessViewModel to the layout. On a fresh start it then adds a SymptomsFragment
 * carrying that same list into the triageform container. Back navigation, from either the system
 * or the toolbar arrow, pops fragments while more than one is stacked and finishes the activity
 * otherwise. The DiagnosisSearchView callbacks are left empty.
 */
package com.meltalin.link.view.triageForm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.BaseActivity;
import app.util.PreferenceStore;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.CustomizeBinding;
import com.meltalin.link.triage.DiagnosisSearchView;
import com.meltalin.link.triage.TriageFormSuccessViewModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse;

import java.util.ArrayList;

public final class TriageFormActivity extends BaseActivity implements DiagnosisSearchView {
   private CustomizeBinding triageFormBinding;
   private TriageFormSuccessViewModel presenter;
   /**
    * Null when the intent has no "TRIAGE_LIST" extra, and in that case it is passed on as null in
    * the fragment arguments.
    */
   private ArrayList<TriageFormResponse> triageList;
   private final FragmentManager fragmentManager;
   /**
    * Stays empty unless the launching intent carries "is_from"; getFrom exposes it to callers.
    */
   private String from = "";
   private Context context;

   public final String getFrom() {
      return this.from;
   }

   public TriageFormActivity() {
      this.fragmentManager = this.getSupportFragmentManager();
   }

   private final void loadIntentExtras() {
      if (this.getIntent().hasExtra("is_from")) {
         this.from = this.getIntent().getStringExtra("is_from");
      }

      this.triageList = this.getIntent().getParcelableArrayListExtra("TRIAGE_LIST");
   }

   @Override
   public void clearSearch() {
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.triageFormBinding = DataBindingUtil.setContentView(this, R.layout.activity_triage_form);
      // Both keys are reset to empty on every creation, including recreation after a configuration
      // change, so values from an earlier form do not carry over.
      PreferenceStore.prefs.save(this, "triageForm", "");
      PreferenceStore.prefs.save(this, "triage_form_id", "");
      this.context = this;
      this.loadIntentExtras();

      TriageFormSuccessViewModel viewModel = new TriageFormSuccessViewModel(this.context, this, null);
      this.presenter = viewModel;
      this.triageFormBinding.setViewModel(viewModel);
      this.triageFormBinding.executePendingBindings();
      SymptomsFragment fragment = new SymptomsFragment();
      Bundle arguments = new Bundle();
      arguments.putParcelableArrayList("TRIAGE_LIST", this.triageList);
      fragment.setArguments(arguments);
      this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
      // After recreation the restored fragment manager already holds the fragment, so adding it
      // again would stack a duplicate.
      if (savedInstanceState == null) {
      FragmentTransaction transaction = this.fragmentManager.beginTransaction();
      transaction.add(R.id.triageform, fragment);
      transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
      // The first fragment goes onto the back stack, so the count is 1 while only it is shown;
      // onBackPressed relies on this to finish instead of popping to an empty container.
      transaction.addToBackStack("enter");
      transaction.commit();
      }
      this.setupToolbar("");
   }

   /**
    * The screen argument is not read; the title always comes from the triage_form string.
    */
   public final void setupToolbar(String screen) {
      this.triageFormBinding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            TriageFormActivity.this.onBackPressed();
         }
      });

      this.triageFormBinding.toolbar.txtTitle.setText(this.getString(R.string.triage_form));
   }

   @Override
   public void onBackPressed() {
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      int backStackCount = supportFragmentManager.getBackStackEntryCount();
      // Example: with SymptomsFragment plus one later fragment stacked, the count is 2 and back
      // pops to SymptomsFragment; at a count of 1 the activity closes.
      if (backStackCount > 1) {
         super.onBackPressed();
      } else {
         this.finish();
      }

   }

   @Override
   public void onSearchTextChanged(String phoneNo) {
   }

   @Override
   public void showNoResults() {
   }
}
