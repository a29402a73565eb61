/*
 * Always throws IllegalArgumentException with the given message, so fail never returns normally.
 */
package unnamed;

public final class ErrorReporter {
  public static void fail(String message) {
    throw new IllegalArgumentException(message);
  }
}
