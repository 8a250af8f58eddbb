// Stand-in for React Native's ViewManager: the React Native runtime cannot load on the JVM.
package com.facebook.react.uimanager

abstract class ViewManager<T, C>
