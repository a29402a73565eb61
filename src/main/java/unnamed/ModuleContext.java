/*
 * Owns one WatchHost built with this context and tracks the resumed activity that BaseActivity
 * sets and clears. It also passes new intents on to the watch host's onNewIntent function.
 * DispatchingLambda's case 26 constructs it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * The modules' context: the app, the activity in front and the JS side's event callback.
 */
public final class ModuleContext {
  public final ReactApplicationContext reactContext;
  public final WatchHost watch;
  public Activity activity;
  public EventCallback events;

  public ModuleContext(ReactApplicationContext reactContext) {
    this.reactContext = reactContext;
    this.watch = new WatchHost(this);
  }

  public Activity currentActivity() {
    return activity;
  }

  public void onNewIntent(Intent intent) {
    watch.onNewIntent.invoke(intent);
  }
}
