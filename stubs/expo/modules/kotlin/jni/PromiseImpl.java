// Stand-in for Expo's JNI promise: it settles once and keeps the value or the error.
package expo.modules.kotlin.jni;

import expo.modules.kotlin.exception.CodedException;

import java.util.concurrent.atomic.AtomicBoolean;

public class PromiseImpl {
  public final AtomicBoolean settled = new AtomicBoolean();
  public Object value;
  public CodedException error;

  /**
   * Keeps the value in a field instead of sending it back to JavaScript as Expo's promise does.
   */
  public void resolve(Object value) {
    if (settled.compareAndSet(false, true)) this.value = value;
  }

  /**
   * Shares the settled flag with resolve, so any call after the first is silently dropped.
   */
  public void reject(CodedException error) {
    if (settled.compareAndSet(false, true)) this.error = error;
  }
}
