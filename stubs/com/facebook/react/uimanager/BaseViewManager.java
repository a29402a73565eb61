// Stand-in for React Native's base view manager type.
package com.facebook.react.uimanager;

/**
 * Has no type parameters, superclass or methods, unlike React Native's BaseViewManager.
 */
public abstract class BaseViewManager {
}
