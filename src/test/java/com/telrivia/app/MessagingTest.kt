/*
 * Checks how Firebase data messages become notifications by delivering each one to whichever
 * service the manifest registers for the messaging event, then reading what Robolectric's shadow
 * notification manager holds. receive builds the message and starts that service, and liveOrder
 * sends a fixed live_order payload for order 42, plus any extra keys, and fetches the notification
 * posted under that order's id. text inflates a RemoteViews so the labels actually set on it can
 * be compared.
 */
package com.telrivia.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingTest {
  private val app = RuntimeEnvironment.getApplication()
  private val manager = shadowOf(app.getSystemService(NotificationManager::class.java))

  private fun receive(vararg data: Pair<String, String>) {
    val message = RemoteMessage.Builder("subg@fcm.googleapis.com").setData(mapOf(*data)).build()
    // Firebase delivers to the service that the manifest declares for MESSAGING_EVENT.
    val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
    // resolveService returns null when the manifest declares no such service, and the !! then
    // fails the test at once.
    val declared = app.packageManager.resolveService(event, 0)!!.serviceInfo
    // asSubclass throws unless the declared class is SubgMessagingService or a subclass of it, so
    // this also checks the manifest wiring.
    val service = Class.forName(declared.name).asSubclass(SubgMessagingService::class.java)
    // create() runs the service's onCreate first, so it has a context before the message is handed
    // to it directly.
    Robolectric.buildService(service, event).create().get().onMessageReceived(message)
  }

  private fun liveOrder(vararg more: Pair<String, String>): Notification {
    // The extra pairs come after the defaults, and mapOf keeps the last value for a repeated key,
    // so a caller can override a default.
    receive("type" to "live_order", "orderId" to "42", "title" to "Rider is near", "body" to "2 min away",
      "progress" to "0.8", "deliveryOtp" to "7315", "payNote" to "Paid online", *more)
    return manager.getNotification(LiveNote.notificationId("42"))
  }

  /**
   * Inflating into a throwaway FrameLayout turns the RemoteViews into real views whose text can be
   * read.
   */
  private fun RemoteViews.text(id: Int) = apply(app, FrameLayout(app)).findViewById<TextView>(id).text.toString()

  @Test
  fun liveOrderMessageBecomesTheLiveOrderNotification() {
    val note = liveOrder()
    assertEquals("Rider is near", note.extras.getString(Notification.EXTRA_TITLE))
    // The shade text is the door-code line and the pay note joined by a middle dot.
    assertEquals("Door code 7315 · Paid online", note.extras.getString(Notification.EXTRA_TEXT))
    assertEquals("2 min away", note.bigContentView.text(R.id.live_body))
    // The payload carries no stage labels, so the middle label is the English one while the title
    // stays the payload's.
    assertEquals("On the way", note.bigContentView.text(R.id.live_mid))
    assertTrue(note.flags and Notification.FLAG_ONGOING_EVENT != 0)
  }

  @Test
  fun hindiMessageGetsHindiLabels() {
    // lang=hi swaps the stage and code labels. The payload's title and body are left as they are.
    val note = liveOrder("lang" to "hi")
    assertEquals("पैक", note.bigContentView.text(R.id.live_left))
    assertEquals("रास्ते में", note.bigContentView.text(R.id.live_mid))
    assertEquals("घर", note.bigContentView.text(R.id.live_right))
    assertEquals("डिलीवरी कोड", note.bigContentView.text(R.id.live_code_label))
  }

  @Test
  fun doneMessageDropsTheCodeAndClearsAfterTwentyMinutes() {
    // done=1 drops the code from the text in favour of the body, makes the notification
    // dismissable and sets a timeout of 20 × 60,000 = 1,200,000 ms.
    val note = liveOrder("done" to "1")
    assertEquals("2 min away · Paid online", note.extras.getString(Notification.EXTRA_TEXT))
    assertEquals(0, note.flags and Notification.FLAG_ONGOING_EVENT)
    assertEquals(20 * 60_000L, note.timeoutAfter)
  }

  @Test
  fun liveOrderWithoutOrderIdIsDroppedAndOtherMessagesGoToExpo() {
    // A live_order without orderId posts nothing, not even the plain fallback.
    receive("type" to "live_order", "title" to "Lost", "body" to "no order")
    assertTrue(manager.allNotifications.isEmpty())

    receive("type" to "promo", "title" to "Fresh mangoes", "body" to "20% off today")
    // single() fails unless exactly one notification exists, built from the data title and body.
    val plain = manager.allNotifications.single()
    assertEquals("Fresh mangoes", plain.extras.getString(Notification.EXTRA_TITLE))
    assertEquals("20% off today", plain.extras.getString(Notification.EXTRA_TEXT))
  }
}
