/*
 * A ReflectedProperty built from a DescriptorInfo with no bound receiver, so its accessors take
 * the receiver as their first argument.
 */
package unnamed;

public abstract class ReceiverProperty extends ReflectedProperty {
  public ReceiverProperty(DeclarationContainer container, DescriptorInfo descriptor) {
    super(container, descriptor);
  }

  public abstract AccessorBase getGetter();

  public abstract AccessorBase getCaller();
}
