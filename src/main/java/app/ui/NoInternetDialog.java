/*
 * Keeps at most one no-connection dialog in a static field, together with a weak reference to the
 * activity that owns it. show builds a retry view for the given activity each time. It creates a
 * new dialog only when none is stored or the stored one belongs to another activity; otherwise it
 * shows the stored dialog again. RetryClickListener clears the stored dialog after a successful
 * retry, whereas dismissDialog only hides it, so a later show for the same activity reuses it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.meltalin.l1nk.R;
import com.meltalin.link.ui.base.ActionListener;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NoInternetDialog {
   /**
    * One dialog at a time; it keeps the view and retry listener of the activity that last
    * created it.
    */
   private static AlertDialog dialog;
   /**
    * Weak, so the static field does not keep a finished activity alive; a collected activity reads
    * as a different owner and forces a new dialog.
    */
   private static WeakReference<BaseActivity> dialogOwner;
   public static final Companion companion = new Companion(null);

   public static final AlertDialog getDialog() {
      return dialog;
   }

   public static final void setDialog(AlertDialog newDialog) {
      dialog = newDialog;
   }

   // Callers reach the companion's two operations through these.
   public static void show(BaseActivity activity, ActionListener listener) { companion.show(activity, listener); }
   public static void dismissDialog() { companion.dismissDialog(); }

   public static final void clearReference(WeakReference reference) {
      // Keeps no reference to the activity
   }

   public static final class Companion {
      private Companion() {
      }

      public final void dismissDialog() {
         if (NoInternetDialog.getDialog() != null) {
            AlertDialog current = NoInternetDialog.getDialog();
            if (current != null) {
               current.dismiss();
            }
         }

      }

      public final void show(BaseActivity abstractActivity, ActionListener listener) {
         Intrinsics.checkParameterIsNotNull(abstractActivity, "abstractActivity");
         NoInternetDialog.clearReference(new WeakReference(abstractActivity));
         AlertDialog.Builder builder = new AlertDialog.Builder(abstractActivity, R.style.myFullscreenAlertDialogStyle);
         View view = LayoutInflater.from(abstractActivity).inflate(R.layout.no_internet_connection, null);
         TextView btnRetry = view.findViewById(R.id.btn_retry);
         builder.setView(view);
         // The listener goes on the freshly inflated view, which is used only if a new dialog is
         // built below.
         btnRetry.setOnClickListener(new RetryClickListener(abstractActivity, listener));
         AlertDialog current;
         // Built when none exists for this activity; otherwise the view and RetryClickListener
         // made above are discarded and the stored dialog is shown again.
         if (NoInternetDialog.getDialog() == null || dialogOwner == null || dialogOwner.get() != abstractActivity) {
            NoInternetDialog.setDialog(builder.create());
            dialogOwner = new WeakReference<BaseActivity>(abstractActivity);
            current = NoInternetDialog.getDialog();
            if (current != null) {
               // The back button may cancel the dialog, but touches outside it do not.
               current.setCancelable(true);
            }

            current = NoInternetDialog.getDialog();
            if (current != null) {
               current.setCanceledOnTouchOutside(false);
            }
         }

         current = NoInternetDialog.getDialog();
         if (current != null) {
            current.show();
         }

      }


      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
