/*
 * Wraps the Class whose declared methods and fields the reflection code searches.
 */
package unnamed;

/** The class that declares a property. */
public final class DeclarationContainer {
  public final Class<?> jClass;

  public DeclarationContainer(Class<?> jClass) {
    this.jClass = jClass;
  }
}
