package com.meltalin.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import localapi.LocalApiServer;

/**
 * Starts the app without a device: the local API server from stubs/server on loopback, then, under Robolectric,
 * the Application and the LAUNCHER activity of the manifest; prints the view tree of whatever screen the start
 * reaches and saves target/screenshots/launch.png.
 * Run: mvn -q test -Plaunch -DskipTests (or -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // Retrofit hands its callbacks to the main thread, as on a device, only when it sees the Android VM.
        System.setProperty("java.vm.name", "Dalvik");
        LocalApiServer server = LocalApiServer.start(0);
        System.setProperty("app.api.baseUrl", server.baseUrl());
        // a device grants the manifest's normal permissions at install; Robolectric leaves that to the host
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        // the Firebase libraries' manifest provider starts Firebase on a device; Robolectric starts no providers
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        System.out.println("Local API server on " + server.baseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) throw new AssertionError("no LAUNCHER activity in the manifest");
            String name = found.get(0).activityInfo.name;
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(cls, main).setup().visible().get();
            // let the splash screen's calls to the local server and its delayed routing run
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            }
            Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                String to = next.getComponent().getClassName();
                System.out.println("The start went on to " + to);
                activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(to), next).setup().visible().get();
            }
            System.out.println("Showing " + activity.getClass().getName() + "\n" + ScreenCapture.viewTree(activity.getWindow().getDecorView()));
            System.out.println("Screenshot: " + ScreenCapture.png(activity, "launch").getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(AppLauncher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
