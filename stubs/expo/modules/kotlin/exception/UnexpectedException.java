// Stand-in for Expo's wrapper of an error that has no code of its own.
package expo.modules.kotlin.exception;

public class UnexpectedException extends CodedException {
  /**
   * Only a cause-taking constructor here; Expo's class can also be built from a message.
   */
  public UnexpectedException(Throwable cause) {
    super("ERR_UNEXPECTED", String.valueOf(cause), cause);
  }
}
