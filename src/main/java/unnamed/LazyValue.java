/*
 * Wraps a Kotlin synchronized lazy: the initializer runs once, and if it throws, the next getValue
 * tries again.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Computes its value on the first getValue and returns the same value afterwards.
 */
public final class LazyValue {
  public final Lazy lazy;

  public LazyValue(Function0 initializer) {
    this.lazy = LazyKt.lazy(initializer);
  }

  public Object getValue() {
    return lazy.getValue();
  }
}
