/*
 * Hands React Native one RideNoteModule, reachable from JS as "RideNote", built on each call with
 * the given context, and no view managers.
 */
package com.telrivia.app

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class RideNotePackage : ReactPackage {
  override fun createNativeModules(ctx: ReactApplicationContext) = listOf(RideNoteModule(ctx))
  override fun createViewManagers(ctx: ReactApplicationContext) = emptyList<ViewManager<*, *>>()
}
