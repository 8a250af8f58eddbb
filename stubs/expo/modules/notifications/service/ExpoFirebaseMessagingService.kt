// Stand-in for Expo's ExpoFirebaseMessagingService: Expo's packages come only as sources that need
// its native core and a Gradle build. It posts a message as a plain notification: its notification
// title and body, else its data title and body; a message with neither posts nothing.
package expo.modules.notifications.service

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

open class ExpoFirebaseMessagingService : FirebaseMessagingService() {
  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    val title = remoteMessage.notification?.title ?: remoteMessage.data["title"]
    val body = remoteMessage.notification?.body ?: remoteMessage.data["body"]
    if (title == null && body == null) return
    getSystemService(NotificationManager::class.java)
      .createNotificationChannel(NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
    val notification = NotificationCompat.Builder(this, CHANNEL)
      .setSmallIcon(android.R.drawable.ic_dialog_info)
      .setContentTitle(title)
      .setContentText(body)
      .setAutoCancel(true)
      .build()
    NotificationManagerCompat.from(this).notify(remoteMessage.messageId.hashCode(), notification)
  }

  companion object {
    const val CHANNEL = "expo_notifications"
  }
}
