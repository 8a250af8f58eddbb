// Stand-in for Expo's ReactActivityDelegateWrapper: Expo's packages come only as sources that need
// its native core and a Gradle build. It hands each delegate call on to the wrapped delegate.
package expo.modules

import android.app.Activity
import android.os.Bundle
import com.facebook.react.ReactActivityDelegate

class ReactActivityDelegateWrapper(
  activity: Activity,
  isNewArchitectureEnabled: Boolean,
  private val delegate: ReactActivityDelegate
) : ReactActivityDelegate(activity, null) {
  override val mainComponentName get() = delegate.mainComponentName
  override val currentReactContext get() = delegate.currentReactContext

  override fun onCreate(savedInstanceState: Bundle?) = delegate.onCreate(savedInstanceState)
}
