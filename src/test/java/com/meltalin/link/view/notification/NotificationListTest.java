/*
 * Checks the notifications screen reached from the dashboard's bell after a patient login.
 * Notifications are written straight into the server store by the notification helper, and the
 * list is read through its adapter. The first test expects one row, the read flag set, and a tap
 * that opens the appointment. The second stores 21 notifications, expects a page of 20, and once
 * the last row is reached expects exactly one row more. It removes the patient's notifications
 * before and after, so the counts hold.
 */
package com.meltalin.link.view.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ListRefreshBinding;
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity;
import com.meltalin.link.view.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localapi.Store;

/**
 * The dashboard's bell opens the notifications screen, titled so, which lists the signed-in user's notifications,
 * marks them read and opens their appointment.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest extends ScreenTest {
    @Test
    public void patientSeesTheirNotificationAndItIsMarkedRead() throws Exception {
        Store.Notification n = notification(server.store().userByEmail(Store.PATIENT_EMAIL).userId, "Your appointment is confirmed.");
        Activity screen = openNotifications();
        String title = screen.getString(R.string.notification);
        // The title is looked for among every shown TextView in the window, not at a fixed view.
        assertTrue("the title does not show", AppTest.views(screen.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> t.isShown() && t.getText().toString().equals(title)));
        RecyclerView list = AppTest.<ListRefreshBinding>binding(screen).listView;
        assertTrue("the list does not show the notification", AppTest.waitFor(() -> list.isShown()
                && list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        assertTrue(AppTest.showsText(AppTest.row(list, 0).itemView, n.msg));
        // n is the object held in the store, so its read flag turns true only when the server
        // marks it, which is polled for.
        assertTrue("the notification was not marked read", AppTest.waitFor(() -> n.read));

        AppTest.tapRow(list, 0);
        Intent detail = AppTest.nextStarted(screen);
        assertEquals(AppointmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Every notification made by the helper points at appointment "9001", which the detail
        // Intent must carry.
        assertEquals(n.appointmentId, detail.getStringExtra("appointmentId"));
    }

    @Test
    public void scrollingToTheEndOfAFullPageAddsTheNextPageOnce() throws Exception {
        String patientId = server.store().userByEmail(Store.PATIENT_EMAIL).userId;
        // The patient's earlier notifications are removed so that the 21 made below are the only
        // ones.
        server.store().notifications.removeIf(x -> x.userId.equals(patientId));
        try {
            for (int i = 1; i <= 21; i++) {
                notification(patientId, "Notice " + i);
            }
            Activity screen = openNotifications();
            RecyclerView list = AppTest.<ListRefreshBinding>binding(screen).listView;
            // With 21 notifications stored, the first load must hold 20 rows, leaving one for the
            // next page.
            assertTrue(AppTest.waitFor(() -> list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() == 20));

            // Row 19, the last of the first page, is requested to reach the end of the list.
            AppTest.row(list, 19); // the end of the first page
            // This wait is not asserted; settle follows it, so a second load of the same page
            // would show as more than 21 rows.
            AppTest.waitFor(() -> list.getAdapter().getItemCount() > 20);
            AppTest.settle();
            assertEquals("the next page is not added once", 21, list.getAdapter().getItemCount());
            // Row 20 must read "Notice 1": the first notification made comes last, so the list
            // runs from the newest.
            assertTrue(AppTest.showsText(AppTest.row(list, 20).itemView, "Notice 1"));
        } finally {
            server.store().notifications.removeIf(x -> x.userId.equals(patientId));
        }
    }

    /** A notification of a confirmed appointment for the user, stored on the server. */
    private Store.Notification notification(String userId, String msg) {
        Store.Notification n = new Store.Notification();
        n.notificationId = server.store().newId();
        n.userId = userId;
        n.appointmentId = "9001";
        n.appointmentStatusId = 40;
        n.msg = msg;
        server.store().notifications.add(n);
        return n;
    }

    /** The patient signs in and taps the dashboard's notifications. */
    private Activity openNotifications() throws Exception {
        Activity login = AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD);
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, AppTest.nextStarted(login)).setup().get();
        AppTest.settle();
        AppTest.tap(dashboard.findViewById(R.id.notificationCountLayout));
        // openNext builds the activity the dashboard started, expected to be NotificationActivity.
        return AppTest.openNext(dashboard, NotificationActivity.class);
    }
}
