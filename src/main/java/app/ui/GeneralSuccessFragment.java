/*
 * Shows one shared success screen whose picture and texts depend on a ScreenType string passed in
 * the fragment arguments. onCreateView inflates the data-bound layout and binds a
 * GeneralSuccessHandler as its view model, with this fragment as the handler's listener.
 * onViewCreated then reads the argument, restyles the layout and stores the type. onDone, reached
 * through the handler's onDoneClick, uses that stored type to pick the follow-up action. The
 * binding must exist before applyScreenType runs, and the view lifecycle order ensures it does.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ActionCardBinding;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * This will be use for general success screen
 */
public final class GeneralSuccessFragment extends Fragment implements GeneralSuccessListener {
   /**
    * View cache that clearCache empties, when present, as the view is torn down.
    */
   private HashMap _$_findViewCache;
   /**
    * Set in onCreateView; each later read checks it and throws with the name generalSuccessBinding
    * if it is still null.
    */
   private ActionCardBinding binding;
   /**
    * Host activity captured in onCreateView; it is null when the fragment is not attached, and
    * then no handler is made.
    */
   private Context activity;
   private GeneralSuccessHandler presenter;
   /**
    * Value of the ScreenType argument, read in applyScreenType and reused by onDone; it is null
    * when there are no arguments or no such key.
    */
   private String screenType;
   public void clearCache() {
      HashMap cache = this._$_findViewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // Inflates with attachToParent false, since the fragment manager adds the returned root to
      // the container itself.
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_general_success, container, false);
      Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…uccess, container, false)");
      // The cast holds only if this layout's binding class is ActionCardBinding; otherwise a
      // ClassCastException is thrown here.
      this.binding = (ActionCardBinding)inflated;
      Context hostActivity = this.getActivity();
      this.activity = hostActivity;
      GeneralSuccessHandler handler;
      // The handler needs a non-null context, so without a host activity the presenter stays null
      // and the layout is bound to a null view model.
      if (this.activity != null) {
         hostActivity = this.activity;
         if (hostActivity == null) {
            Intrinsics.throwNpe();
         }

         handler = new GeneralSuccessHandler(hostActivity, this);
      } else {
         handler = null;
      }

      this.presenter = handler;
      ActionCardBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("generalSuccessBinding");
      }

      currentBinding.setViewModel(this.presenter);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("generalSuccessBinding");
      }

      // Applies the view model to the views now rather than on the next frame, so the root
      // returned below already reflects it.
      currentBinding.executePendingBindings();
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("generalSuccessBinding");
      }

      View root = currentBinding.getRoot();
      Intrinsics.checkExpressionValueIsNotNull(root, "generalSuccessBinding.root");
      return root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after the superclass call so the view cache is emptied once the view is gone; the
      // binding field itself is kept.
      this.clearCache();
   }

   @Override
   public void onDone() {
      // Nothing happens without a ScreenType, or for a value that matches no case.
      if (this.screenType != null) {
         String type = this.screenType;
         if (type == null) {
            Intrinsics.throwNpe();
         }

         // Dispatches on the hash first and then confirms with equals, since two different strings
         // may share a hash code.
         switch(type.hashCode()) {
         case -1553512468:
            type = this.screenType;
            if (type == null) {
               Intrinsics.throwNpe();
            }

            // A review success needs no follow-up action on done.
            if (type.equals("writeReviewSuccess")) {
               return;
            }
            break;
         case -793798625:
            type = this.screenType;
            if (type == null) {
               Intrinsics.throwNpe();
            }

            // After an account deletion, LogoutHelper clears the stored preferences and starts the
            // login screen as a fresh task; this is skipped when the fragment is detached.
            if (type.equals("DELETE_PATIENT_ACCOUNT")) {
               FragmentActivity hostActivity = this.getActivity();
               if (hostActivity != null) {
                  LogoutHelper.Companion logoutHelper = LogoutHelper.companion;
                  Intrinsics.checkExpressionValueIsNotNull(hostActivity, "it");
                  logoutHelper.logout(hostActivity);
               }
            }
            break;
         case 1157073070:
            type = this.screenType;
            if (type == null) {
               Intrinsics.throwNpe();
            }

            if (type.equals("cancelAppointmetSuccess")) {
               ;
            }
         }
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Restyling waits until here because it writes into the binding that onCreateView created.
      this.applyScreenType();
   }

   private final void applyScreenType() {
      // A missing bundle and a missing key both leave screenType null, so the layout keeps its
      // inflated defaults.
      Bundle arguments = this.getArguments();
      String type;
      if (arguments != null) {
         type = arguments.getString("ScreenType");
      } else {
         type = null;
      }

      this.screenType = type;
      if (this.screenType != null) {
         type = this.screenType;
         if (type == null) {
            Intrinsics.throwNpe();
         }

         TextView messageView;
         ActionCardBinding currentBinding;
         // Same hash-then-equals dispatch as onDone; a hash match with a different string returns
         // without changing the layout.
         switch(type.hashCode()) {
         case -1553512468:
            type = this.screenType;
            if (type == null) {
               Intrinsics.throwNpe();
            }

            if (!type.equals("writeReviewSuccess")) {
               return;
            }

            ActionCardBinding reviewBinding = this.binding;
            if (reviewBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("generalSuccessBinding");
            }

            // Each known type sets its own image on imageView2 and its own message on msgText.
            reviewBinding.imageView2.setBackgroundResource(R.drawable.ic_add_review);
            reviewBinding = this.binding;
            if (reviewBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("generalSuccessBinding");
            }

            reviewBinding.msgText.setText(R.string.txt_review_submit);
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("generalSuccessBinding");
            }

            messageView = currentBinding.titleText;
            Intrinsics.checkExpressionValueIsNotNull(messageView, "generalSuccessBinding.tvMessage");
            // For review and account deletion the title is hidden; only the cancelled-appointment
            // case fills it and makes it visible.
            messageView.setVisibility(View.GONE);
            break;
         case -793798625:
            type = this.screenType;
            if (type == null) {
               Intrinsics.throwNpe();
            }

            if (!type.equals("DELETE_PATIENT_ACCOUNT")) {
               return;
            }

            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("generalSuccessBinding");
            }

            currentBinding.imageView2.setBackgroundResource(R.drawable.ic_delete_account);
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("generalSuccessBinding");
            }

            currentBinding.msgText.setText(R.string.account_delete_success);
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("generalSuccessBinding");
            }

            messageView = currentBinding.titleText;
            Intrinsics.checkExpressionValueIsNotNull(messageView, "generalSuccessBinding.tvMessage");
            messageView.setVisibility(View.GONE);
            break;
         case 1157073070:
            type = this.screenType;
            if (type == null) {
               Intrinsics.throwNpe();
            }

            if (!type.equals("cancelAppointmetSuccess")) {
               return;
            }

            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("generalSuccessBinding");
            }

            currentBinding.imageView2.setBackgroundResource(R.drawable.tele_sessoin_end);
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("generalSuccessBinding");
            }

            currentBinding.msgText.setText(R.string.txt_telemedicine_cancelled);
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("generalSuccessBinding");
            }

            // Only this case shows titleText, after giving it the cancellation title.
            currentBinding.titleText.setText(R.string.your_appoint_cancel_success);
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("generalSuccessBinding");
            }

            messageView = currentBinding.titleText;
            Intrinsics.checkExpressionValueIsNotNull(messageView, "generalSuccessBinding.tvMessage");
            messageView.setVisibility(View.VISIBLE);
            break;
         // Unknown types leave the layout exactly as inflated.
         default:
            return;
         }

      }
   }
}
