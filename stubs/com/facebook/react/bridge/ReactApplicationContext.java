// Stand-in for React Native's application context: a plain wrapper of the app's context.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Extends ContextWrapper directly here, unlike React Native, where it extends ReactContext.
 */
public class ReactApplicationContext extends ContextWrapper {
  public ReactApplicationContext(Context context) {
    super(context);
  }
}
