// Stand-in for React Native's bridge types: the React Native runtime is native code that cannot
// load on the JVM. A context holds the native modules by name; a promise is what a method answers.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

open class ReactContext(base: Context) : ContextWrapper(base) {
  val nativeModules = linkedMapOf<String, NativeModule>()

  fun getNativeModule(moduleName: String): NativeModule? = nativeModules[moduleName]
}

class ReactApplicationContext(base: Context) : ReactContext(base)

interface NativeModule {
  fun getName(): String
}

abstract class ReactContextBaseJavaModule(reactContext: ReactApplicationContext) : NativeModule {
  open fun getConstants(): Map<String, Any>? = null
}

@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod

interface Promise {
  fun resolve(value: Any?)
  fun reject(code: String, message: String?)
}
