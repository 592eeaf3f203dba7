/*
 * Checks under Robolectric that every spelling of the PreferenceStore accessors (nested objects,
 * companions and static fields) reaches one shared store. A value written through one spelling can
 * be read through the others, and clearToken removes the token.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferenceStoreTest {
    @Test
    public void everySpellingReachesTheSameValues() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.AuthTokenHelper.setValue(context, "token", "abc");
        PreferenceStore.prefs.saveString(context, "4321", "tenant");
        PreferenceStore.instance.putBoolean(context, "paymentEnabled", true);

        assertEquals("abc", PreferenceStore.Companion.getString(context, "token", ""));
        assertEquals("abc", AuthTokenHelper.instance.getToken(context, "token", ""));
        assertEquals("abc", PreferenceStore.companion.get(context, "token", ""));
        // The stored value wins over whatever default each accessor is given.
        assertEquals("tenant", PreferenceStore.PrefsStore.Companion.getValue(context, "4321", "4321"));
        assertEquals("tenant", PreferenceStore.authTokenHelper.getStringPreference(context, "4321", ""));
        assertTrue(PreferenceStore.prefsStore.getBooleanPreference(context, "paymentEnabled", false));

        // After the clear, a read falls back to the caller's default.
        PreferenceStore.AuthTokenHelper.clearToken(context);
        assertEquals("", PreferenceStore.instance.getString(context, "token", ""));
    }
}
