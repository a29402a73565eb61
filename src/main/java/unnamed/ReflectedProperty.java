/*
 * Resolves a getter Method at construction by matching name and parameter count against the
 * class's declared methods. AccessorBase later invokes that method, with boundReceiver or the
 * caller's first argument as the receiver.
 */
package unnamed;

import java.lang.reflect.Method;

/** A property read through its getter, found by the signature's name and parameter count. */
public class ReflectedProperty {
  public final DeclarationContainer container;
  public final String name;
  public final Object boundReceiver;
  public Method getter;

  public ReflectedProperty(DeclarationContainer container, String name, String signature, Object boundReceiver) {
    this.container = container;
    this.name = name;
    this.boundReceiver = boundReceiver;
    String methodName = signature.substring(0, signature.indexOf('('));
    // One mark per parameter type: arrays and object types count as one.
    int parameterCount = signature.substring(signature.indexOf('(') + 1, signature.indexOf(')'))
        .replaceAll("\\[*(L[^;]*;|.)", ".").length();
    for (Method method : container.jClass.getDeclaredMethods()) {
      // If several overloads share the name and count, the last one in getDeclaredMethods' order
      // wins; if none matches, getter stays null.
      if (method.getName().equals(methodName) && method.getParameterCount() == parameterCount) {
        getter = method;
      }
    }
  }

  public ReflectedProperty(DeclarationContainer container, DescriptorInfo descriptor) {
    this(container, descriptor.name, descriptor.signature, null);
  }
}
