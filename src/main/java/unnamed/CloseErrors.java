/*
 * A helper that always throws IllegalArgumentException with no message.
 */
package unnamed;

public final class CloseErrors {
  public static void unsupported() {
    throw new IllegalArgumentException();
  }
}
