// Stand-in for Expo's SplashScreenManager: Expo's packages come only as sources that need its
// native core and a Gradle build. The splash theme is the starting window; registering switches
// the activity to the application's theme before it draws its content.
package expo.modules.splashscreen

import android.app.Activity

object SplashScreenManager {
  fun registerOnActivity(activity: Activity) {
    activity.setTheme(activity.applicationInfo.theme)
  }
}
