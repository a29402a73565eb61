/*
 * Wraps a CodedException from a module function; for module Crypto and function digest, the code
 * is Crypto.digest and the message ends with the cause's message.
 */
package unnamed;

import expo.modules.kotlin.exception.CodedException;

/**
 * A failed call of a module function; code and message name the module and the function.
 */
public final class CallFailedException extends CodedException {
  public CallFailedException(String module, String function, CodedException cause) {
    super(module + "." + function, "Call to " + module + "." + function + " failed: " + cause.getMessage(), cause);
  }
}
