/*
 * Copies a layout's width and height only while layoutChanged is set, then clears the flag, so
 * repeated apply calls do nothing until the flag is set again.
 */
package unnamed;

/**
 * The screen's state: the size of its layout, taken over after a layout change.
 */
public final class StateHolder {
  public boolean layoutChanged;
  public int width;
  public int height;

  public void apply(ScreenLayout layout) {
    if (layoutChanged) {
      width = layout.getWidth();
      height = layout.getHeight();
      layoutChanged = false;
    }
  }
}
