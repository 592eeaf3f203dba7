/*
 * Calls the messaging service's onMessageReceived directly with data messages built in the test,
 * then reads what it posted from Robolectric's shadow NotificationManager. The "message" data
 * field is expected as the notification text. "extraParams" holds an e-mail and an appointment id
 * separated by '~', and the tap intent must target SplashScreenActivity carrying both. The second
 * test posts two messages on one service and checks that each notification keeps its own id.
 */
package com.meltalin.link.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.meltalin.link.view.splashscreen.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A data message becomes a notification that opens the app on the appointment it names. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void dataMessageBuildsNotificationOpeningTheAppointment() {
        // create() runs the service's onCreate, as the system would before delivering a message.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        RemoteMessage message = new RemoteMessage.Builder("app@fcm.example")
                .addData("message", "Your appointment starts in 10 minutes")
                .addData("extraParams", "patient@app.example~42~")
                .build();

        service.onMessageReceived(message);

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification n = notifications.get(0);
        assertEquals("Your appointment starts in 10 minutes", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent returns the Intent wrapped by the notification's PendingIntent, which is
        // what a tap would start.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("42", open.getStringExtra("appointmentId"));
        assertEquals("patient@app.example", open.getStringExtra("verifyEmail"));
    }

    @Test
    public void eachOfTwoNotificationsOpensItsOwnAppointment() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Both messages go through the same service instance, one after the other.
        for (String id : new String[]{"42", "43"})
            service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example")
                    .addData("message", "Appointment " + id + " starts in 10 minutes")
                    .addData("extraParams", "patient@app.example~" + id + "~")
                    .build());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // Two notifications means the second did not replace the first.
        assertEquals(2, notifications.size());
        for (Notification n : notifications) {
            String text = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            // The id is the second word of the text: "Appointment 43 starts in 10 minutes" gives
            // 43.
            String id = text.split(" ")[1];
            // A notification whose tap carries the other message's id fails here, with its own
            // text as the failure message.
            assertEquals(text, id, shadowOf(n.contentIntent).getSavedIntent().getStringExtra("appointmentId"));
        }
    }
}
