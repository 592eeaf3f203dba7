package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is a Singleton object responsible for debouncing click events.
 * It ensures that a view can only be clicked once within a specified debounce interval.
 */
public final class ClickDebouncer {

   /**
    * Milliseconds the view stays unclickable after a click.
    */
   private static final int DEBOUNCE_INTERVAL = 3000; // Debounce interval in milliseconds

   public static final ClickDebouncer instance = new ClickDebouncer();

   private ClickDebouncer() {
   }

   /**
    * Debounces click events on a given view by making it unclickable for the duration of the debounce interval.
    */
   public static void debounceClick(View view) {
      Intrinsics.checkParameterIsNotNull(view, "view");

      // If the view is already unclickable, do nothing
      if (!view.isClickable()) {
         // This also prevents stacking re-enable tasks. A view made unclickable elsewhere is left
         // alone and is not re-enabled here.
         return;
      }

      // Make the view unclickable
      view.setClickable(false);

      // Re-enable the view's clickability after the debounce interval
      view.postDelayed(new ReenableClickTask(view), DEBOUNCE_INTERVAL);
   }
}
