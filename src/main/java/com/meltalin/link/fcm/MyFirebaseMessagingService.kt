/*
 * Receives Firebase Cloud Messaging pushes and turns each data message into a system notification
 * that opens the splash screen. onMessageReceived reads "message" and "extraParams" from the data
 * payload and passes them to showNotification. showNotification splits the params on "~", builds a
 * launch PendingIntent through createContentIntent, and posts the notification with a builder
 * chosen by API level. onNewToken stores each refreshed token under "deviceToken", replacing the
 * earlier one. notificationManager and notificationBuilder are overwritten on every notification.
 */
package com.meltalin.link.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import app.util.PreferenceStore
import app.logging.Logger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.meltalin.l1nk.R
import com.meltalin.link.view.splashscreen.SplashScreenActivity
import org.json.JSONObject
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: Notification.Builder? = null
    private val channelId = "com.meltalin.l1nk"

    /**
     * Used as the channel name on API 26 and above, and as the notification title on older
     * versions.
     */
    private val channelName = "haws"

    /**
     * Puts the first parameter into "verifyEmail" and the second, when present, into
     * "appointmentId"; e.g. ["a","b"] sets both extras, and ["a"] sets only verifyEmail.
     */
    private fun createContentIntent(
        sourceIntent: Intent?, parameters: Array<String>, previousIntent: PendingIntent?
    ): PendingIntent {

        var intent = Intent(this, SplashScreenActivity::class.java)

        // If a SplashScreenActivity is already in the task, the activities above it are cleared,
        // and when it is on top it is reused instead of being started again.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        if (parameters.size >= 2)
            intent.putExtra("appointmentId", parameters[1])

        if (parameters.isNotEmpty())
            intent.putExtra("verifyEmail", parameters[0])

        // A random request code gives each notification its own PendingIntent, so each keeps
        // its own extras.
        return PendingIntent.getActivity(this, Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun showNotification(message: String, extraParams: String) {
        var extraParams = extraParams
        // This drops the last character: "x~y~" becomes "x~y". An empty string stays empty.
        extraParams = extraParams.dropLast(1)
        // split always returns at least one element, so parameters is never empty; e.g. "x~y"
        // gives ["x","y"] and "" gives [""].
        val parameters =
            extraParams.split("~").toTypedArray()

        var userId = PreferenceStore.getString(this@MyFirebaseMessagingService, "userId", "")
        Logger.debug("userID  $userId")

        val contentIntent: PendingIntent? =
            createContentIntent(null, parameters, null)
        val largeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // A random id makes each message post a separate notification instead of replacing the
        // last one.
        val notifyID = Random().nextInt()
        val sdkVersion = Build.VERSION.SDK_INT
        // API 26 and above require a channel. Creating a channel that already exists keeps its
        // first importance, light and vibration settings.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId, channelName, NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lightColor = Color.RED
            // This builder has no title and no large icon, and it is tinted azure.
            notificationBuilder = Notification.Builder(applicationContext, channelId)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_haws_notification)
                .setContentIntent(contentIntent)
                .setGroupSummary(true)
                .setAutoCancel(true)
            notificationBuilder?.setColor(this.getColor(R.color.azure))
            notificationManager?.createNotificationChannel(
                notificationChannel
            )
        } else if (sdkVersion <= Build.VERSION_CODES.M) {
            notificationBuilder = Notification.Builder(this)
                .setContentTitle(this.channelName)
                .setStyle(Notification.BigTextStyle().bigText(message))
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_haws_notification)
                .setLargeIcon(largeIcon)
                .setContentIntent(contentIntent)
                .setGroupSummary(true)
                .setAutoCancel(true)
                .setColor(this.resources.getColor(R.color.transparent))
        } else {
            // API 24 and 25 get the same builder as the branch above, but without setColor.
            notificationBuilder = Notification.Builder(this)
                .setContentTitle(this.channelName)
                .setStyle(Notification.BigTextStyle().bigText(message))
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_haws_notification)
                .setLargeIcon(largeIcon)
                .setContentIntent(contentIntent)
                .setGroupSummary(true)
                .setAutoCancel(true)
        }

        notificationManager?.notify(
            notifyID,
            notificationBuilder?.build()
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Logger.debug("From: " + remoteMessage.from)

        // A message with only a notification payload is logged and shows nothing from this
        // service.
        if (remoteMessage.data.isNotEmpty()) {

            Logger.debug("Message data payload: " + remoteMessage.data)

            // getString throws JSONException when a key is absent, so a data message needs both
            // "message" and "extraParams" to be shown.
            val jsonObject = JSONObject(remoteMessage.data)
            val message = jsonObject.getString("message")
            val extraParams = jsonObject.getString("extraParams")
            showNotification(message, extraParams)
        }
        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Logger.debug("Message Notification Body: " + it.body)
        }
    }

    override fun onNewToken(token: String) {
        Logger.debug("Refreshed token: $token")

        PreferenceStore.putString(applicationContext, "deviceToken", token)
    }
}
