package com.meltalin.link;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.FirebaseApp;
import com.meltalin.link.binding.ActivityLoginBinding;
import com.meltalin.link.view.login.LoginActivity;
import com.meltalin.link.view.splashscreen.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import localapi.LocalApiServer;

/** What the screen tests share: the local API server, the app's set-up, and following the screens. */
public final class AppTest {
    private AppTest() { }

    /** Starts the local API server for a test class and points the app at it. */
    public static LocalApiServer startServer() {
        // Retrofit hands its callbacks to the main thread, as on a device, only when it sees the Android VM.
        System.setProperty("java.vm.name", "Dalvik");
        // The API proxies keep the base URL of their first call for the whole run: an earlier test class's
        // server stopped, so this one takes its port.
        String earlier = System.getProperty("app.api.baseUrl");
        LocalApiServer server = LocalApiServer.start(earlier == null ? 0 : java.net.URI.create(earlier).getPort());
        System.setProperty("app.api.baseUrl", server.baseUrl());
        return server;
    }

    /** What the device gives the app before its first screen: the network permission and Firebase. */
    public static void prepareApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
    }

    /** Runs the main looper and waits (up to 10 s) for the next screen the activity opens; null if none. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    /** Runs the main looper while the server answers (about a second). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /** Runs the main looper until the condition holds (up to 10 s); whether it does. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        return condition.getAsBoolean();
    }

    /** The data binding of the activity's content view. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return (T) DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Starts the app from its launcher activity; the Intent of the screen the splash opens. */
    public static Intent startFromSplash() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        return nextStarted(splash);
    }

    /** Starts the app and logs in on the login screen; the login activity, whose next started screen follows. */
    public static Activity logIn(String email, String password) throws InterruptedException {
        Intent toLogin = startFromSplash();
        Activity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // the organisation's answer sets the country code, without which sign-in sends nothing
        settle();
        ActivityLoginBinding binding = binding(login);
        binding.emailInput.setText(email);
        binding.passwordInput.setText(password);
        binding.signInButton.performClick();
        return login;
    }
}
