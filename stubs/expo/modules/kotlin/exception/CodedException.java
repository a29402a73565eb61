// Stand-in for Expo's coded exception: an exception that carries an error code.
package expo.modules.kotlin.exception;

public class CodedException extends Exception {
  private final String code;

  /**
   * The only constructor here; Expo's class also has ones that derive the code from the class
   * name.
   */
  public CodedException(String code, String message, Throwable cause) {
    super(message, cause);
    this.code = code;
  }

  public String getCode() {
    return code;
  }
}
