// Stand-in for React Native's activity delegate, host and package types: the React Native runtime
// is native code that cannot load on the JVM. The delegate creates every package's native modules,
// so that each is found by its name as the JavaScript side would, and shows a plain root view.
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.FrameLayout
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.ViewManager

open class ReactActivityDelegate(private val activity: Activity?, private val componentName: String?) {
  private var context: ReactContext? = null

  open val mainComponentName: String? get() = componentName
  open val currentReactContext: ReactContext? get() = context

  open fun onCreate(savedInstanceState: Bundle?) {
    val app = activity!!.application
    val ctx = ReactApplicationContext(app)
    for (pkg in (app as ReactApplication).reactNativeHost.getPackages()) {
      for (module in pkg.createNativeModules(ctx)) ctx.nativeModules[module.getName()] = module
    }
    context = ctx
    activity.setContentView(FrameLayout(activity))
  }
}

interface ReactApplication {
  val reactNativeHost: ReactNativeHost
}

abstract class ReactNativeHost(application: Application) {
  abstract fun getPackages(): List<ReactPackage>
  abstract fun getJSMainModuleName(): String
  abstract fun getUseDeveloperSupport(): Boolean
}

interface ReactPackage {
  fun createNativeModules(ctx: ReactApplicationContext): List<NativeModule>
  fun createViewManagers(ctx: ReactApplicationContext): List<ViewManager<*, *>>
}
