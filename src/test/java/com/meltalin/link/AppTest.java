package com.meltalin.link;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.meltalin.link.binding.ActivityLoginBinding;
import com.meltalin.link.binding.RefreshListBinding2;
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity;
import com.meltalin.link.view.dashboard.DashboardActivity;
import com.meltalin.link.view.dashboard.UpcomingAppointmentAdapter;
import com.meltalin.link.view.dashboard.appointments.UpcomingFragment;
import com.meltalin.link.view.login.LoginActivity;
import com.meltalin.link.view.splashscreen.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localapi.LocalApiServer;
import localapi.Store;

/** What the screen tests share: the local API server, the app's set-up, and following the screens. */
public final class AppTest {
    private AppTest() { }

    /** Starts the local API server for a test class and points the app at it. */
    public static LocalApiServer startServer() {
        // Retrofit hands its callbacks to the main thread, as on a device, only when it sees the Android VM.
        System.setProperty("java.vm.name", "Dalvik");
        // BuildConfig and the API proxies read the base URL once for the whole run: the server listens where
        // it points (surefire sets it), or where an earlier test class's server listened.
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

    /** The views of a type under root, in layout order. */
    public static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    /** Lays a list out on a phone-sized screen and returns the row at position (null if there is none). */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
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

    /** Logs in and opens the profile from the dashboard, as DashboardActivity.showEmptyState opens it; the profile screen. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> openProfile(String email, String password) throws Exception {
        Activity login = logIn(email, password);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, nextStarted(login)).setup().get();
        settle();
        dashboard.showEmptyState();
        Intent toProfile = nextStarted(dashboard);
        ActivityController<Activity> profile = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(toProfile.getComponent().getClassName()), toProfile).setup();
        settle();
        return profile;
    }

    /** The screen the activity opens next, which must be of the class, set up and settled. */
    public static <T extends Activity> T openNext(Activity from, Class<T> screen) throws InterruptedException {
        Intent next = nextStarted(from);
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) throw new AssertionError("opened " + next);
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return opened;
    }

    /** Logs in, opens the dashboard and taps the only appointment in its upcoming list; the detail screen. */
    public static AppointmentDetailActivity openUpcomingAppointment(String email, String password) throws InterruptedException {
        Activity login = logIn(email, password);
        FragmentActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, nextStarted(login)).setup().get();
        settle();
        UpcomingFragment upcoming = null;
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments())
            if (f instanceof UpcomingFragment) upcoming = (UpcomingFragment) f;
        RecyclerView list = ((RefreshListBinding2) DataBindingUtil.getBinding(upcoming.getView())).recyclerView4;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        if (list.getAdapter().getItemCount() != 1) throw new AssertionError("upcoming: " + list.getAdapter().getItemCount());
        ((UpcomingAppointmentAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding().itemLayout.performClick();
        Intent toDetail = nextStarted(dashboard);
        AppointmentDetailActivity detail = Robolectric.buildActivity(AppointmentDetailActivity.class, toDetail).setup().get();
        settle();
        return detail;
    }

    /** Replaces the server's appointments by one video appointment of the seeded patient with the seeded physician, tomorrow. */
    public static Store.Appointment onlyAppointment(LocalApiServer server, int status) {
        Store store = server.store();
        Store.Appointment a = new Store.Appointment();
        a.appointmentId = store.newId();
        a.tenantId = store.organisations.get(0).orgTenantId;
        a.patientUserId = store.userByEmail(Store.PATIENT_EMAIL).userId;
        a.providerUserId = store.userByEmail(Store.PHYSICIAN_EMAIL).userId;
        a.appointmentSlot = "morning";
        a.appointmentTypeId = "1";
        a.timezone = "UTC";
        a.startTime = System.currentTimeMillis() + 86_400_000L;
        a.endTime = a.startTime + 1_800_000L;
        a.appointmentDateTime = a.startTime;
        a.status = status;
        synchronized (store) {
            store.appointments.clear();
            store.appointments.add(a);
        }
        return a;
    }

    /** The dialog on screen once it holds the view (waits up to 10 s); null if none comes. */
    public static android.app.Dialog dialogWith(int viewId) throws InterruptedException {
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.findViewById(viewId) != null ? dialog : null;
    }

    /** Taps a view as a person would: once the screen has redrawn, and only if it takes taps. */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        if (!view.isClickable() || !view.isEnabled()) throw new AssertionError("the view takes no taps: " + view);
        view.performClick();
    }

    /** Types a code one character a box, as into a one-time-password form. */
    public static void typeCode(String code, android.widget.EditText... boxes) {
        for (int i = 0; i < boxes.length; i++) boxes[i].setText(code.substring(i, i + 1));
    }

    /** Scrolls a list to its row and taps it, as a person would; then runs the looper. */
    public static void tapRow(RecyclerView list, int position) throws InterruptedException {
        row(list, position);
        list.scrollToPosition(position);
        row(list, position).itemView.performClick();
        settle();
    }

    /** Whether the view or one inside it shows the text. */
    public static boolean showsText(View view, String text) {
        return views(view, android.widget.TextView.class).stream().anyMatch(t -> t.getText().toString().contains(text));
    }
}
