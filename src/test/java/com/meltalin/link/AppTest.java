package com.meltalin.link;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.meltalin.link.binding.ActivityLoginBinding;
import com.meltalin.link.binding.FragmentUpcomingBinding;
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

    /** Scrolls a list (and the screen around it) to its row, as a person would; the row's holder (null if none). */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        if (!list.isShown()) throw new AssertionError("the list is not shown: " + describe(list));
        list.scrollToPosition(position);
        drawFrames();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestRectangleOnScreen(new Rect(0, 0, holder.itemView.getWidth(), holder.itemView.getHeight()), true);
            drawFrames();
        }
        return holder;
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
        type(binding.emailInput, email);
        type(binding.passwordInput, password);
        tap(binding.signInButton);
        return login;
    }

    /** Logs in and opens the profile from the dashboard: the drawer's header, tapped; the profile screen. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> openProfile(String email, String password) throws Exception {
        Activity login = logIn(email, password);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, nextStarted(login)).setup().get();
        settle();
        openDrawer(dashboard);
        tap(((com.meltalin.link.binding.ActivityDashboardBinding) binding(dashboard)).navigationView.getHeaderView(0));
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
        RecyclerView list = ((FragmentUpcomingBinding) DataBindingUtil.getBinding(upcoming.getView())).recyclerView4;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        if (list.getAdapter().getItemCount() != 1) throw new AssertionError("upcoming: " + list.getAdapter().getItemCount());
        tap(((UpcomingAppointmentAdapter.ViewHolder) row(list, 0)).getBinding().itemLayout);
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

    /**
     * Taps a view as a finger does: once the screen has redrawn, only where it is shown, has a size and, brought into
     * view by its scrolling parents, lies within its window, with no later dialog over that window. DOWN and UP go to
     * the window at the centre of the view's visible part, and the view (or one inside it) must be the one that takes
     * the touch: a view drawn over it that takes touches takes this one, as on a phone.
     */
    public static void tap(View view) {
        touch(view, false);
    }

    /** Taps the shown view that reads the text (exactly), under root: the label, or the row or button it sits in. */
    public static void tapText(View root, String text) {
        drawFrames(root);
        List<android.widget.TextView> found = new ArrayList<>();
        for (android.widget.TextView t : views(root, android.widget.TextView.class))
            if (t.isShown() && t.getText().toString().trim().equals(text)) found.add(t);
        if (found.size() != 1) throw new AssertionError(found.size() + " shown views read \"" + text + "\" under " + describe(root));
        touch(found.get(0), true);
    }

    /**
     * Types into a field as a person does: taps it (as {@link #tap}), which must give it the focus, replaces what it
     * holds, then types the text a character at a time into whichever field has the focus by then (a code form moves
     * it from box to box).
     */
    public static void type(android.widget.TextView field, String text) {
        tap(field);
        if (!field.isFocused() || !(field instanceof android.widget.EditText))
            throw new AssertionError("the field takes no typing: " + describe(field));
        android.text.Editable editable = ((android.widget.EditText) field).getText();
        android.text.Selection.selectAll(editable);
        View root = field.getRootView();
        for (int i = 0; i < text.length(); i++) {
            View focused = root.findFocus();
            if (!(focused instanceof android.widget.EditText) || !focused.isShown() || !focused.isEnabled())
                throw new AssertionError("typing \"" + text + "\" stopped at " + i + ": the focus is on " + focused);
            android.text.Editable e = ((android.widget.EditText) focused).getText();
            int a = Math.max(0, Math.min(android.text.Selection.getSelectionStart(e), android.text.Selection.getSelectionEnd(e)));
            int b = Math.max(a, Math.max(android.text.Selection.getSelectionStart(e), android.text.Selection.getSelectionEnd(e)));
            e.replace(a, b, text.substring(i, i + 1));
            android.text.Selection.setSelection(e, Math.min(a + 1, e.length())); // the cursor after the typed character, as a keyboard leaves it
            ShadowLooper.idleMainLooper();
        }
        if (text.isEmpty()) editable.clear();
        ShadowLooper.idleMainLooper();
    }

    /** Types a code into the first box of a code form; the form moves the focus on from box to box. */
    public static void typeCode(String code, android.widget.EditText... boxes) {
        type(boxes[0], code);
    }

    /** Scrolls a list to its row and taps it, as a person would; then runs the looper. */
    public static void tapRow(RecyclerView list, int position) throws InterruptedException {
        RecyclerView.ViewHolder holder = row(list, position);
        if (holder == null) throw new AssertionError("no row " + position + " in " + describe(list));
        tap(holder.itemView);
        settle();
    }

    /** Lets the windows lay out and draw (a third of a second of the main looper's clock). */
    public static void drawFrames() {
        for (int i = 0; i < 20; i++) ShadowLooper.idleMainLooper(17, TimeUnit.MILLISECONDS);
    }

    /** As {@link #drawFrames()}, drawing the window of the view at each frame, so that its scrolling runs and ends. */
    private static void drawFrames(View view) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(17, TimeUnit.MILLISECONDS);
            view.getRootView().draw(canvas);
        }
    }

    private static void touch(View view, boolean label) {
        touch(view, label, (float[]) null);
    }

    /**
     * A finger drawn over the view through the points (x, y pairs in the view's own pixels): down at the first, moved
     * through the others, up at the last (one point: a tap there, as on a rating bar's star). As for {@link #tap},
     * the view must be shown, on screen and under no later dialog, each point within its visible part, and the view
     * (or one inside it) must take the touch.
     */
    public static void stroke(View view, float... xy) {
        touch(view, false, xy);
    }

    private static void touch(View view, boolean label, float[] xy) {
        drawFrames(view);
        if (!view.isShown()) throw new AssertionError("not shown: " + describe(view));
        View root = view.getRootView();
        Rect visible = new Rect();
        // A scroll the screen runs by itself (a field just typed in bringing its cursor into view) can carry
        // the view away again after the first scroll: a person then scrolls to it once more
        for (int i = 0; i < 3; i++) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            drawFrames(view);
            if (view.getGlobalVisibleRect(visible) && visible.intersect(0, 0, root.getWidth(), root.getHeight())) break;
        }
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(visible)
                || !visible.intersect(0, 0, root.getWidth(), root.getHeight()) || visible.isEmpty())
            throw new AssertionError("off screen or 0 px: " + describe(view));
        android.app.Dialog over = dialogOver(view, root);
        if (over != null) throw new AssertionError("a dialog covers " + describe(view) + ": " + describe(over.getWindow().getDecorView()));
        float[] points = {visible.exactCenterX(), visible.exactCenterY()};
        if (xy != null) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            points = new float[xy.length];
            for (int i = 0; i < xy.length; i += 2) {
                points[i] = at[0] + xy[i];
                points[i + 1] = at[1] + xy[i + 1];
                if (!visible.contains((int) points[i], (int) points[i + 1]))
                    throw new AssertionError("the point (" + xy[i] + ", " + xy[i + 1] + ") is off the visible part of " + describe(view));
            }
        }
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, points[0], points[1], 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        View taker = touchTarget(root);
        boolean ours = false;
        for (View v = taker; v != null && !ours; v = v.getParent() instanceof View ? (View) v.getParent() : null) ours = v == view;
        if (label) for (View v = view; v != null && !ours; v = v.getParent() instanceof View ? (View) v.getParent() : null) ours = v == taker && (taker.isClickable() || taker.isLongClickable());
        for (int i = 2; ours && i + 2 < points.length; i += 2) {
            android.view.MotionEvent move = android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, points[i], points[i + 1], 0);
            root.dispatchTouchEvent(move);
            move.recycle();
        }
        int last = points.length - 2;
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 60 + 10 * last,
                ours ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_CANCEL, points[last], points[last + 1], 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        if (!ours) throw new AssertionError("the tap on " + describe(view) + " was taken by " + (taker == null ? "nothing" : describe(taker)));
        ShadowLooper.idleMainLooper();
    }

    /** The view that took the last DOWN under root: the end of the chain of touch targets. */
    private static View touchTarget(View root) {
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            View v = root;
            while (v instanceof ViewGroup) {
                Object target = first.get(v);
                if (target == null) break;
                java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                v = (View) child.get(target);
            }
            return v == root ? null : v;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A dialog shown over the window of root: a later one of the same screen (the activity the view belongs to);
     * null if none. Dialogs of other screens stay with their own windows.
     */
    private static android.app.Dialog dialogOver(View view, View root) {
        Activity screen = activityOf(view.getContext());
        List<android.app.Dialog> shown = new ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && activityOf(d.getContext()) == screen) shown.add(d);
        int own = -1;
        for (int i = 0; i < shown.size(); i++) if (shown.get(i).getWindow().getDecorView() == root) own = i;
        return own + 1 < shown.size() ? shown.get(shown.size() - 1) : null;
    }

    private static Activity activityOf(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The view's class, id name and text, for a failure message. */
    public static String describe(View v) {
        String id = "";
        if (v.getId() != View.NO_ID) try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException ignored) { }
        String text = v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + id + text;
    }

    /** Whether the view or one inside it shows the text. */
    public static boolean showsText(View view, String text) {
        return views(view, android.widget.TextView.class).stream().anyMatch(t -> t.getText().toString().contains(text));
    }

    // The dashboard's drawer and the time picker, used as a person uses them.
    /** Logs in and opens the dashboard's drawer with the toolbar's menu button; the dashboard, for a tap in the drawer. */
    public static FragmentActivity openDrawer(String email, String password) throws InterruptedException {
        Activity login = logIn(email, password);
        FragmentActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, nextStarted(login)).setup().get();
        settle();
        openDrawer(dashboard);
        return dashboard;
    }

    /**
     * Taps the field that opens a time picker and picks the time of day (0-23 h) as a person does: the keyboard
     * button, the hour and the minute typed, back to the clock for AM or PM, then OK.
     */
    public static void pickTime(View field, int hour, int minute) throws InterruptedException {
        tap(field);
        android.app.Dialog picker = dialogWith(android.R.id.button1);
        if (!(picker instanceof android.app.TimePickerDialog)) throw new AssertionError("no time picker: " + picker);
        View root = picker.getWindow().getDecorView();
        tap(pickerPart(root, "toggle_mode"));
        type((android.widget.TextView) pickerPart(root, "input_hour"), String.valueOf(hour % 12 == 0 ? 12 : hour % 12));
        type((android.widget.TextView) pickerPart(root, "input_minute"), String.format(java.util.Locale.ROOT, "%02d", minute));
        tap(pickerPart(root, "toggle_mode"));
        tap(pickerPart(root, hour < 12 ? "am_label" : "pm_label"));
        tap(picker.findViewById(android.R.id.button1));
    }

    /** The time picker's own view of that id name (the platform's, not the app's). */
    private static View pickerPart(View root, String idName) {
        for (View v : views(root, View.class))
            try {
                if (v.getId() != View.NO_ID && idName.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            } catch (android.content.res.Resources.NotFoundException generatedId) { }
        throw new AssertionError("no " + idName + " in " + describe(root));
    }

    // A popup or sheet as a user sees it.
    /**
     * Checks the sheet on screen (the latest dialog, waited for up to 10 s) as a user reads it: the title once, the
     * message (null: not checked), one close icon (or none when closeIcon is false) and exactly the buttons named, each
     * once; the sheet.
     */
    public static android.app.Dialog sheet(String title, String message, boolean closeIcon, String... buttons) throws InterruptedException {
        waitFor(() -> {
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && views(latest.getWindow().getDecorView(), android.widget.TextView.class)
                    .stream().anyMatch(t -> t.isShown() && t.getText().toString().equals(title));
        });
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no sheet shown");
        drawFrames(d.getWindow().getDecorView());
        View root = d.getWindow().getDecorView();
        List<String> texts = new ArrayList<>(), shownButtons = new ArrayList<>();
        int icons = 0;
        for (View v : views(root, View.class)) {
            if (!v.isShown()) continue;
            if (v instanceof android.widget.Button) shownButtons.add(((android.widget.Button) v).getText().toString());
            else if (v instanceof android.widget.TextView) texts.add(((android.widget.TextView) v).getText().toString());
            else if (v instanceof android.widget.ImageView && v.hasOnClickListeners()) icons++;
        }
        String seen = " in the sheet: texts " + texts + ", buttons " + shownButtons + ", " + icons + " icon(s)";
        if (texts.stream().filter(title::equals).count() != 1) throw new AssertionError("title \"" + title + "\" not once" + seen);
        if (message != null && texts.stream().filter(message::equals).count() != 1) throw new AssertionError("message \"" + message + "\" not once" + seen);
        if (icons != (closeIcon ? 1 : 0)) throw new AssertionError("close icons" + seen);
        if (!shownButtons.equals(java.util.Arrays.asList(buttons))) throw new AssertionError("buttons " + java.util.Arrays.toString(buttons) + " expected" + seen);
        return d;
    }

    /** Taps the close icon of a sheet that {@link #sheet} checked: its one shown icon that takes taps. */
    public static void tapCloseIcon(android.app.Dialog sheet) {
        for (View v : views(sheet.getWindow().getDecorView(), android.widget.ImageView.class))
            if (v.isShown() && v.hasOnClickListeners()) { tap(v); return; }
        throw new AssertionError("no close icon shown");
    }

    // ---- the dashboard's drawer, a screen's title bar

    /** Opens the dashboard's drawer as a person does: a tap on the toolbar's navigation button, once no dialog covers it. */
    public static void openDrawer(Activity dashboard) {
        androidx.appcompat.widget.Toolbar toolbar = dashboard.findViewById(com.meltalin.l1nk.R.id.toolbar);
        View button = views(toolbar, android.widget.ImageButton.class).get(0);
        try { // as a person waits for the dashboard's loading dialog to close
            waitFor(() -> dialogOver(button, button.getRootView()) == null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(button);
        drawFrames(toolbar); // the drawer slides in as the window draws
    }

    /** Whether the screen shows one title bar, its own, reading the title: the window adds no action bar, and the screen's first text is the title. */
    public static boolean oneTitleBar(Activity screen, String title) {
        View bar = screen.getWindow().getDecorView().findViewById(androidx.appcompat.R.id.action_bar);
        for (android.widget.TextView t : views(screen.findViewById(android.R.id.content), android.widget.TextView.class))
            if (t.isShown() && t.length() > 0) return (bar == null || !bar.isShown()) && t.getText().toString().equals(title);
        return false;
    }

    // Deleting what a field holds key by key.
    /** Taps the field and presses the delete key count times at the end of its text, as a person clears it. */
    public static void erase(android.widget.EditText field, int count) {
        tap(field);
        if (!field.isFocused()) throw new AssertionError("the field takes no typing: " + describe(field));
        for (int i = 0; i < count; i++) {
            android.text.Editable e = field.getText();
            if (e.length() == 0) break;
            e.delete(e.length() - 1, e.length());
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The gallery the screen opened answers with a picked picture: a PNG file that the content resolver finds under
     * the DATA column the screens query. The gallery request is taken off the list that openNext reads.
     */
    public static void answerTheGallery(Activity screen) throws Exception {
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        java.io.File picture = java.io.File.createTempFile("picked", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        android.net.Uri picked = android.net.Uri.parse("content://gallery.picker/images/" + picture.getName());
        org.robolectric.fakes.RoboCursor cursor = new org.robolectric.fakes.RoboCursor();
        cursor.setColumnNames(java.util.Collections.singletonList(android.provider.MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{picture.getAbsolutePath()}});
        shadowOf(screen.getContentResolver()).setCursor(picked, cursor);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
    }
}
