/*
 * A FrameLayout with only the context constructor; StateHolder.apply copies its width and height.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The screen's view.
 */
public class ScreenLayout extends FrameLayout {
  public ScreenLayout(Context context) {
    super(context);
  }
}
