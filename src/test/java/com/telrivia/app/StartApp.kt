package com.telrivia.app

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start, kept out of the test run by its name: launches the app as the launcher does,
 * prints what it shows and saves the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
  @Test
  fun start() {
    val activity = launch()
    val delegate = activity.reactActivityDelegate
    println("activity: ${activity.componentName.className} in ${activity.resources.getResourceEntryName(activity.themeResId)}")
    println("component: ${delegate.mainComponentName}")
    println("native modules: ${delegate.currentReactContext!!.nativeModules.keys}")
    val screen = activity.window.decorView
    val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
    screen.draw(Canvas(bitmap))
    File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("screen: target/start.png, ${bitmap.width}x${bitmap.height}")
  }
}
