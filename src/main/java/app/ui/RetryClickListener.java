/*
 * Handles the retry button of the no-connection dialog. While offline the click does nothing. Once
 * connected it runs the caller's action, if there is one, then dismisses and clears the stored
 * dialog so the next NoInternetDialog.show builds a new one.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.meltalin.link.ui.base.ActionListener;

import app.network.NetworkUtils;

final class RetryClickListener implements View.OnClickListener {
   final BaseActivity activity;
   final ActionListener listener;

   RetryClickListener(BaseActivity activity, ActionListener listener) {
      this.activity = activity;
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      if (NetworkUtils.companion.isConnected(this.activity)) {
         ActionListener actionListener = this.listener;
         if (actionListener != null) {
            actionListener.onAction();
         }

         AlertDialog current = NoInternetDialog.getDialog();
         if (current != null) {
            current.dismiss();
         }

         NoInternetDialog.setDialog(null);
      }

   }
}
