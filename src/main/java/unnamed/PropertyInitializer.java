/*
 * Lazily builds one of two values for a function: index 0 gives a BinaryGetter over it, and any
 * nonzero index gives the declared field of the same name.
 */
package unnamed;

/** Index 0 builds the function's getter; 1 its backing field (or null). */
public final class PropertyInitializer implements Provider {
  public final LazyCallableFunction function;
  public final int index;

  public PropertyInitializer(LazyCallableFunction function, int index) {
    this.function = function;
    this.index = index;
  }

  @Override
  public Object invoke() {
    if (index == 0) {
      return new BinaryGetter(function);
    }
    try {
      // getDeclaredField searches only the declaring class itself, not its superclasses.
      return function.container.jClass.getDeclaredField(function.name);
    } catch (NoSuchFieldException e) {
      return null;
    }
  }
}
