package app.ui;

import android.content.Context;

import java.util.List;

import app.util.PreferenceStore;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * This class is used to save authentication token in preference
 */
public final class TokenStore {
	public static final Companion companion = new Companion(null);

	public static final class Companion {
		private Companion() {
		}

		public final void saveToken(Context context, String token) {
			Intrinsics.checkParameterIsNotNull(context, "context");
			Intrinsics.checkParameterIsNotNull(token, "token");
			// An empty token is ignored and any saved token stays. Otherwise the last
			// space-separated part is kept. Example: "Bearer abc" stores "abc", and a token with
			// no space is stored unchanged.
			if (token.length() != 0) {
				// Split the token on single spaces
				List tokens = StringsKt.split(token, new String[]{" "}, false, 0);

				// Keep only the last space-separated part of the token
				String remainingToken = (String) tokens.get(tokens.size() - 1);

				// Store the remaining token in preferences
				PreferenceStore.companion.put(context, "token", remainingToken);
				return;
			}

		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
