/*
 * Holds the BaseViewManager it is given, unchanged, in a public final field.
 */
package unnamed;

import com.facebook.react.uimanager.BaseViewManager;

/**
 * Keeps the view manager that it wraps.
 */
public class ViewManagerWrapper {
  public final BaseViewManager viewManager;

  public ViewManagerWrapper(BaseViewManager viewManager) {
    this.viewManager = viewManager;
  }
}
