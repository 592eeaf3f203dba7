package app.ui;

import android.content.Context;
import android.content.Intent;

import app.util.PreferenceStore;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This is helper class to logout user
 */
public final class LogoutHelper {
   public static final Companion companion = new Companion(null);

   public static void logout(Context context) { companion.logout(context); }

   public static final class Companion {
      private Companion() {
      }

      public final void logout(Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         // PreferenceStore is cleared first, so the clear has already run when LoginActivity
         // starts.
         PreferenceStore.companion.clear(context);
         // LoginActivity is named, not linked, so this helper does not pull the login screen in.
         Intent intent = new Intent().setClassName(context, "com.meltalin.link.view.login.LoginActivity");
         // NEW_TASK lets a non-activity context start login; with CLEAR_TASK the existing task is
         // removed, so back cannot return to earlier screens.
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         context.startActivity(intent);
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
