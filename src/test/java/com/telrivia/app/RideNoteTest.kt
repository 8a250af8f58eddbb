/*
 * Checks the RideNote native module, reached by name as the JavaScript side would reach it, by
 * calling show and cancel and reading back the notifications it posts. show fills in fixed labels,
 * passes an Answer promise and returns what the module resolved, and posted looks up an order's
 * notification by its id. view and text inflate RemoteViews so visibility, text and the drawn
 * track bitmap can be compared.
 */
package com.telrivia.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class RideNoteTest {
  private val app = RuntimeEnvironment.getApplication()
  private val manager = app.getSystemService(NotificationManager::class.java)
  /**
   * JUnit makes a new instance for each test, so each test launches the activity again and gets
   * its own module.
   */
  private val module = rideNote()

  private fun show(orderId: String, title: String = "On the way", current: Double = 1.0, progress: Double = 0.5,
                   code: String = "4821", pay: String = ""): Any? {
    val answer = Answer()
    // The arguments are, in order: order id, title, body, the three stage labels, progress,
    // current stage, a timeout in ms that a finished notification later reports as timeoutAfter,
    // the code label, the code, the pay line and the promise.
    module.show(orderId, title, "Order #$orderId", "Packed", "On the way", "Home", progress, current, 60_000.0,
      "Door code", code, pay, answer)
    // This stays null if the module never answered. A reject fails the test through Answer.
    return answer.value
  }

  /**
   * This is null when nothing is posted under that order's id.
   */
  private fun posted(orderId: String): Notification? = shadowOf(manager).getNotification(LiveNote.notificationId(orderId))

  private fun RemoteViews.view(id: Int): View = apply(app, FrameLayout(app)).findViewById(id)

  private fun RemoteViews.text(id: Int) = (view(id) as TextView).text.toString()

  @Test
  fun showPostsEachOrderAndUpdatesItInPlace() {
    assertEquals(true, show("A1"))
    assertEquals(true, show("B2", title = "Packed"))
    assertEquals(true, show("A1", title = "Almost there"))
    // Three calls leave two notifications, because the second A1 call replaces the first under the
    // same id.
    assertEquals(2, shadowOf(manager).allNotifications.size)
    val a1 = posted("A1")!!
    assertEquals("Almost there", a1.extras.getString(Notification.EXTRA_TITLE))
    assertEquals("Almost there", a1.bigContentView.text(R.id.live_title))
    assertEquals("Order #A1", a1.bigContentView.text(R.id.live_body))
    assertEquals("4821", a1.bigContentView.text(R.id.live_code))
    // The code box is shown while the current stage is below 2.
    assertEquals(View.VISIBLE, a1.bigContentView.view(R.id.live_code_box).visibility)
    assertTrue(a1.flags and Notification.FLAG_ONGOING_EVENT != 0)
    assertEquals(LiveNote.CHANNEL, a1.channelId)
  }

  @Test
  fun stageTwoIsDoneWithoutTheCodeDismissableAndTimesOut() {
    // Stage 2.0 is treated as delivered: the code box goes and the collapsed view shows the track
    // again. The text falls back to the body, the ongoing flag is cleared, auto-cancel is set, and
    // timeoutAfter is the 60,000 passed to show.
    show("C3", current = 2.0)
    val done = posted("C3")!!
    assertEquals(View.GONE, done.bigContentView.view(R.id.live_code_box).visibility)
    assertEquals(View.VISIBLE, done.contentView.view(R.id.live_track).visibility)
    assertEquals("Order #C3", done.extras.getString(Notification.EXTRA_TEXT))
    assertEquals(0, done.flags and Notification.FLAG_ONGOING_EVENT)
    assertTrue(done.flags and Notification.FLAG_AUTO_CANCEL != 0)
    assertEquals(60_000L, done.timeoutAfter)
  }

  @Test
  fun showResolvesFalseAndPostsNothingWhenNotificationsAreOff() {
    // With notifications disabled, show resolves false and nothing is posted.
    shadowOf(manager).setNotificationsEnabled(false)
    assertEquals(false, show("D4"))
    assertTrue(shadowOf(manager).allNotifications.isEmpty())
  }

  @Test
  fun cancelRemovesOnlyThatOrder() {
    show("E5")
    show("F6")
    val answer = Answer()
    module.cancel("E5", answer)
    assertEquals(true, answer.value)
    assertNull(posted("E5"))
    assertTrue(posted("F6") != null)
  }

  @Test
  fun collapsedRowShowsTheCodeInPlaceOfTheTrackAndThePayLineOnlyWhenGiven() {
    show("G7", pay = "Pay ₹240 on delivery")
    val small = posted("G7")!!.contentView
    // In the collapsed row the label and the code are joined by two spaces, and the track is
    // hidden to make room.
    assertEquals("Door code  4821", small.text(R.id.live_code))
    assertEquals(View.GONE, small.view(R.id.live_track).visibility)
    assertEquals("Pay ₹240 on delivery", small.text(R.id.live_pay))
    assertEquals("Door code 4821 · Pay ₹240 on delivery", posted("G7")!!.extras.getString(Notification.EXTRA_TEXT))

    // An empty code together with the default empty pay hides the pay row in both views, and the
    // text falls back to the body.
    show("H8", code = "")
    val plain = posted("H8")!!
    assertEquals(View.GONE, plain.contentView.view(R.id.live_pay).visibility)
    assertEquals(View.GONE, plain.bigContentView.view(R.id.live_pay).visibility)
    assertEquals("Order #H8", plain.extras.getString(Notification.EXTRA_TEXT))
  }

  @Test
  fun anExistingChannelIsLeftAsTheUserSetIt() {
    // The channel is made beforehand with low importance and its own name. The test expects show
    // to leave both unchanged.
    manager.createNotificationChannel(NotificationChannel(LiveNote.CHANNEL, "Mine", NotificationManager.IMPORTANCE_LOW))
    show("J9")
    val channel = manager.getNotificationChannel(LiveNote.CHANNEL)
    assertEquals(NotificationManager.IMPORTANCE_LOW, channel.importance)
    assertEquals("Mine", channel.name)
  }

  /**
   * Native graphics mode is needed for bitmaps to hold real drawn pixels.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun theTrackFillsToTheProgressAndGreensTheDotsReached() {
    // The hex literals are too large for Int and so are typed as Long. toInt wraps them to the
    // signed ARGB ints that getPixel returns.
    val green = 0xFF0B6B2E.toInt()
    val dotOff = 0xFFCDB800.toInt()
    // Default screen: 320dp at density 1, so the rail ends at 226px and its centre line is y = 35.
    val half = LiveNote.track(app, 0.5f, 44f, 1f)
    // At progress 0.5 the fill reaches x = 100 but stops before x = 200, and the dot at x = 151 is
    // not yet reached.
    assertEquals(green, half.getPixel(5, 35))
    assertEquals(green, half.getPixel(100, 35))
    assertNotEquals(green, half.getPixel(200, 35))
    assertEquals(dotOff, half.getPixel(151, 35))

    // Progress 1.4 fills to the rail end at x = 220 and greens the dot at x = 151, but nothing
    // past the rail at x = 227 turns green.
    show("K1", progress = 1.4)
    val track = posted("K1")!!.bigContentView.view(R.id.live_track) as ImageView
    val full: Bitmap = (track.drawable as BitmapDrawable).bitmap
    assertEquals(green, full.getPixel(220, 35))
    assertEquals(green, full.getPixel(151, 35))
    assertNotEquals(green, full.getPixel(227, 35))
  }
}
