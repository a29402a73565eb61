/*
 * An AccessorBase with no members of its own, built by IndexedInitializer's case 23.
 */
package unnamed;

public final class PropertyGetter extends AccessorBase {
  public PropertyGetter(ReflectedProperty property) {
    super(property);
  }
}
