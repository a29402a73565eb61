/*
 * Invokes a reflected getter and takes the receiver either from the property or from the front of
 * the argument array.
 */
package unnamed;

import java.util.Arrays;

/** Calls a property's getter: on the bound receiver if there is one, else on the first argument. */
public abstract class AccessorBase {
  public final ReflectedProperty property;

  public AccessorBase(ReflectedProperty property) {
    this.property = property;
  }

  public Object call(Object... args) {
    Object receiver = property.boundReceiver;
    // Unbound, args[0] is the receiver and the rest are passed on, so (obj, x) calls the getter on
    // obj with x; an empty array throws.
    if (receiver == null) {
      receiver = args[0];
      args = Arrays.copyOfRange(args, 1, args.length);
    }
    try {
      return property.getter.invoke(receiver, args);
    } catch (ReflectiveOperationException e) {
      // Reflection failures are rethrown unchecked with the original cause kept.
      throw new RuntimeException(e);
    }
  }
}
