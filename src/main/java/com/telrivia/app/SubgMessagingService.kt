package com.telrivia.app

import com.google.firebase.messaging.RemoteMessage
import expo.modules.notifications.service.ExpoFirebaseMessagingService

/**
 * FCM receiver. `live_order` data messages render as the native live-order notification
 * (via [LiveNote]). Everything else goes to Expo's default service so RN-side handlers
 * keep working.
 */
class SubgMessagingService : ExpoFirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Messages that are not live-order messages go to Expo, so its handlers still see them.
        if (data["type"] != "live_order") {
            super.onMessageReceived(remoteMessage)
            return
        }
        // A live-order message with no orderId is dropped and is not passed to Expo.
        val orderId = data["orderId"] ?: return
        val hi = data["lang"] == "hi"
        LiveNote.show(
            ctx = this,
            orderId = orderId,
            title = data["title"] ?: "SUBG",
            body = data["body"] ?: "",
            left = if (hi) "पैक" else "Packed",
            mid = if (hi) "रास्ते में" else "On the way",
            right = if (hi) "घर" else "Home",
            progress = data["progress"]?.toFloatOrNull() ?: 0f,
            done = data["done"] == "1",
            holdMs = if (data["done"] == "1") 20 * 60_000L else 0,
            codeLabel = if (hi) "डिलीवरी कोड" else "Door code",
            code = data["deliveryOtp"] ?: "",
            pay = data["payNote"] ?: "",
        )
    }
}
