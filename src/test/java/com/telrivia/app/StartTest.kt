/*
 * Provides shared helpers that start the app as the launcher does and fetch the RideNote module
 * from the React context by name, plus an Answer promise that records a resolved value. The tests
 * check the launched theme, the component name and the module's constants, how the back button
 * behaves around Android 11 for root and non-root activities, and that tapping a posted
 * notification reopens MainActivity for that order.
 */
package com.telrivia.app

import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import com.facebook.react.bridge.Promise
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Starts the app as the launcher does: the package manager resolves the manifest's launcher intent. */
fun launch(): MainActivity {
  val app = RuntimeEnvironment.getApplication()
  // getLaunchIntentForPackage returns null when the manifest has no launcher activity. The !!
  // fails the test then.
  val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
  val launched = Class.forName(intent.component!!.className).asSubclass(MainActivity::class.java)
  // setup() drives the activity through create, start and resume, so the delegate's onCreate has
  // built the React context.
  return Robolectric.buildActivity(launched, intent).setup().get()
}

/** The RideNote module as the JavaScript side finds it, by its name in the React host. */
fun rideNote() = launch().reactActivityDelegate.currentReactContext!!.getNativeModule("RideNote") as RideNoteModule

/** What a native method answered through its promise. */
class Answer : Promise {
  /**
   * The value stays null until resolve is called. reject throws, so a rejected call fails the
   * test.
   */
  var value: Any? = null
  override fun resolve(value: Any?) { this.value = value }
  override fun reject(code: String, message: String?) = throw AssertionError("$code: $message")
}

@RunWith(RobolectricTestRunner::class)
class StartTest {
  @Test
  fun launcherStartsMainActivityWithTheReactHost() {
    val activity = launch()
    // The splash theme is the starting window; registering it switches the activity to AppTheme.
    assertEquals(R.style.AppTheme, activity.themeResId)
    assertEquals("main", activity.reactActivityDelegate.mainComponentName)
    assertEquals(true, rideNote().getConstants()["fcmEnabled"])
  }

  @Test
  fun backMovesTheRootTaskBackOnAndroid11AndFinishesOtherwise() {
    // SDK_INT is overwritten by reflection so that the activity's version check sees Android 11
    // (R).
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    val root = launch()
    // On R, a task root moves its task to the back rather than finishing.
    root.onBackPressed()
    assertTrue(shadowOf(root).isTaskMovedToBack)
    assertFalse(root.isFinishing)

    val notRoot = launch()
    // An activity that is not the task root finishes even on R.
    shadowOf(notRoot).setIsTaskRoot(false)
    notRoot.onBackPressed()
    assertTrue(notRoot.isFinishing)

    // From S on, even the task root takes the finishing path.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S)
    val onS = launch()
    onS.onBackPressed()
    assertFalse(shadowOf(onS).isTaskMovedToBack)
    assertTrue(onS.isFinishing)
  }

  @Test
  fun tappingTheNotificationOpensTheOrderInMainActivity() {
    val app = RuntimeEnvironment.getApplication()
    rideNote().show("A7", "On the way", "#A7", "Packed", "On the way", "Home", 0.5, 1.0, 0.0, "Code", "1234", "", Answer())
    val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    // Sending the content intent records the started activity on the shadow application, where
    // nextStartedActivity picks it up.
    notification.contentIntent.send()
    val opened = shadowOf(app).nextStartedActivity
    // The opened intent carries the order id A7 in its data URI.
    assertEquals("closebuy://orders/A7", opened.dataString)
    // Resolving the intent through the package manager shows that the manifest routes it to
    // MainActivity.
    assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    val activity = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
    assertEquals(Intent.ACTION_VIEW, activity.intent.action)
  }
}
