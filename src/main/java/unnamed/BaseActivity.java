/*
 * Shows an empty FrameLayout and keeps the app-wide ModuleContext up to date: it sets that
 * context's activity while the screen is resumed, clears it on pause and forwards new intents to
 * it. The context is fetched from the application's lazy delegate on each call.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import zaltetec.halleluja.design.MainApplication;

/**
 * The screen that the JS app renders into. The renderer is not part of this build, so the screen
 * shows an empty root view.
 */
public class BaseActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(new FrameLayout(this));
  }

  @Override
  public void onBackPressed() {
    handleDefaultBack();
  }

  public void handleDefaultBack() {
    super.onBackPressed();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent calls return the newest intent instead of the launch one.
    setIntent(intent);
    modules().onNewIntent(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
    modules().activity = this;
  }

  @Override
  public void onPause() {
    modules().activity = null;
    super.onPause();
  }

  public ModuleContext modules() {
    return (ModuleContext) ((MainApplication) getApplication()).delegate.getValue();
  }
}
