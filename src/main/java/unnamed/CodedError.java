/*
 * Carries a string code next to the message and cause, and code() returns it unchanged.
 */
package unnamed;

/**
 * An unchecked exception with an error code.
 */
public final class CodedError extends RuntimeException {
  private final String code;

  public CodedError(String code, String message, Throwable cause) {
    super(message, cause);
    this.code = code;
  }

  public String code() {
    return code;
  }
}
