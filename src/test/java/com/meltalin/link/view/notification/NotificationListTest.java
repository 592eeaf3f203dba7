package com.meltalin.link.view.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ListRefreshBinding;
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localapi.Store;

/** The notifications screen lists the signed-in user's notifications, marks them read and opens their appointment. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest extends ScreenTest {
    @Test
    public void patientSeesTheirNotificationAndItIsMarkedRead() throws Exception {
        Store.Notification n = new Store.Notification();
        n.notificationId = server.store().newId();
        n.userId = server.store().userByEmail(Store.PATIENT_EMAIL).userId;
        n.appointmentId = "9001";
        n.appointmentStatusId = 40;
        n.msg = "Your appointment is confirmed.";
        server.store().notifications.add(n);
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));

        Activity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = AppTest.<ListRefreshBinding>binding(screen).listView;
        assertTrue("the list does not show the notification",
                AppTest.waitFor(() -> AppTest.row(list, 0) != null && AppTest.showsText(list, n.msg)));
        assertTrue("the notification was not marked read", AppTest.waitFor(() -> n.read));

        AppTest.tapRow(list, 0);
        Intent detail = AppTest.nextStarted(screen);
        assertEquals(AppointmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(n.appointmentId, detail.getStringExtra("appointmentId"));
    }
}
