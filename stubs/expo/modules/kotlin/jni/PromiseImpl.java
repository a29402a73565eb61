// Stand-in for Expo's JNI promise: it settles once and keeps the value or the error.
package expo.modules.kotlin.jni;

import expo.modules.kotlin.exception.CodedException;

import java.util.concurrent.atomic.AtomicBoolean;

public class PromiseImpl {
  public final AtomicBoolean a = new AtomicBoolean();
  public Object value;
  public CodedException error;

  public void resolve(Object value) {
    if (a.compareAndSet(false, true)) this.value = value;
  }

  public void f(CodedException error) {
    if (a.compareAndSet(false, true)) this.error = error;
  }
}
