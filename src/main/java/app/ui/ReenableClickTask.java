package app.ui;

import android.view.View;

/**
 * Task to re-enable the click event for the view after the debounce interval.
 */
final class ReenableClickTask implements Runnable {
   final View view;

   ReenableClickTask(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      // Restores clickability unconditionally, even if other code disabled the view in the
      // meantime.
      view.setClickable(true);
   }
}
