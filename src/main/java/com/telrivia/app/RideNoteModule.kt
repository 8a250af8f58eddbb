package com.telrivia.app

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * JS entry into the native live-order notification ([LiveNote]).
 */
class RideNoteModule(private val ctx: ReactApplicationContext) : ReactContextBaseJavaModule(ctx) {
  /**
   * JavaScript looks the module up by this exact name.
   */
  override fun getName() = "RideNote"

  /**
   * This is exposed to JavaScript as a constant of the module.
   */
  override fun getConstants(): Map<String, Any> = mutableMapOf("fcmEnabled" to BuildConfig.FCM_ENABLED)

  /** Resolves false when the notification could not be posted. */
  @ReactMethod
  fun show(
    orderId: String,
    title: String,
    orderNumber: String,
    left: String,
    mid: String,
    right: String,
    spot: Double,
    // Stage index; 2 or more means the order is done.
    current: Double,
    holdMs: Double, // JS numbers arrive as doubles
    codeLabel: String,
    code: String,
    pay: String,
    promise: Promise
  ) {
    // Stage 2 or higher means done, which drops the door code and makes the card dismissable.
    val done = current >= 2
    promise.resolve(LiveNote.show(
      ctx, orderId, title, orderNumber, left, mid, right,
      spot.toFloat(), done = done, holdMs = holdMs.toLong(),
      codeLabel = codeLabel, code = code, pay = pay,
    ))
  }

  @ReactMethod
  fun cancel(orderId: String, promise: Promise) {
    LiveNote.cancel(ctx, orderId)
    promise.resolve(true)
  }
}
