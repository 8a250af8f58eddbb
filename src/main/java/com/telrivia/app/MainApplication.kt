package com.telrivia.app

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

/**
 * Owns the React host, which hands the app's native packages to the JavaScript side.
 */
class MainApplication : Application(), ReactApplication {
  override val reactNativeHost: ReactNativeHost = object : ReactNativeHost(this) {
    override fun getPackages(): List<ReactPackage> = listOf(RideNotePackage())
    override fun getJSMainModuleName() = ".expo/.virtual-metro-entry"
    override fun getUseDeveloperSupport() = BuildConfig.DEBUG
  }
}
