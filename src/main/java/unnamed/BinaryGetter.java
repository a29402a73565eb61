/*
 * Gives AccessorBase.call a two-argument form; both values go into the varargs array, so when
 * unbound the first one becomes the receiver.
 */
package unnamed;

/** A getter called with a receiver and one argument. */
public final class BinaryGetter extends AccessorBase {
  public BinaryGetter(ReflectedProperty property) {
    super(property);
  }

  public Object call(Object receiver, Object argument) {
    return super.call(receiver, argument);
  }
}
