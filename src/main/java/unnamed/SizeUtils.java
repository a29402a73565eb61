/*
 * Area as the int product of width and height, e.g. 1280x720 gives 921600.
 */
package unnamed;

import android.util.Size;

public final class SizeUtils {
  public static int area(Size size) {
    return size.getWidth() * size.getHeight();
  }
}
