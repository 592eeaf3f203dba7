/*
 * Builds and shows the shared progress dialog on the UI thread for
 * ProgressDialogHolder.showProgress. It records the activity in the holder, inflates the progress
 * layout with the message, and creates a dialog from it only when the holder has none. When a
 * dialog already exists, the newly inflated view and message are dropped and the existing dialog
 * is left as is.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.meltalin.l1nk.R;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

final class ShowProgressTask implements Runnable {
   final BaseActivity activity;
   final String message;

   ShowProgressTask(BaseActivity abstractActivity, String message) {
      this.activity = abstractActivity;
      this.message = message;
   }

   @Override
   public final void run() {
      // A destroyed activity cannot host a window, so the task gives up without touching the
      // holder.
      if (!this.activity.isDestroyed()) {
         ProgressDialogHolder.setContextRef(new WeakReference(this.activity));
         WeakReference contextRef = ProgressDialogHolder.getContextRef();
         if (contextRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
         }

         Context context;
         // The reference was set just above from a live activity, so the context is present here.
         context = (Context)contextRef.get();
         if (context == null) {
            Intrinsics.throwNpe();
         }

         // Wrapping the activity context in the ProgressDialogCustom theme gives the dialog that
         // style.
         ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, R.style.ProgressDialogCustom);
         AlertDialog.Builder builder = new AlertDialog.Builder(contextWrapper);
         View view = LayoutInflater.from(this.activity).inflate(R.layout.dialog_progressbar, null);
         TextView textView = view.findViewById(R.id.txt_progress_msg);
         Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
         textView.setText(this.message);
         builder.setView(view);
         if (ProgressDialogHolder.getProgressDialog() == null) {
            ProgressDialogHolder.setProgressDialog(builder.create());
            AlertDialog dialog = ProgressDialogHolder.getProgressDialog();
            if (dialog == null) {
               Intrinsics.throwNpe();
            }

            Window window = dialog.getWindow();
            if (window == null) {
               Intrinsics.throwNpe();
            }

            // Fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog = ProgressDialogHolder.getProgressDialog();
            if (dialog == null) {
               Intrinsics.throwNpe();
            }

            // Neither the back button nor outside touches close it; only
            // ProgressDialogHolder.dismissProgress does.
            dialog.setCancelable(false);
            dialog = ProgressDialogHolder.getProgressDialog();
            if (dialog == null) {
               Intrinsics.throwNpe();
            }

            dialog.setCanceledOnTouchOutside(false);

            try {
               // The finishing check is repeated at show time, and any exception from showing is
               // printed instead of crashing; the stored dialog stays set even if it was never
               // shown.
               if (!this.activity.isFinishing()) {
                  dialog = ProgressDialogHolder.getProgressDialog();
                  if (dialog != null) {
                     dialog.show();
                  } else {
                     Intrinsics.throwNpe();
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

         }
      }
   }
}
