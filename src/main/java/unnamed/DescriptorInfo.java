/*
 * ReflectedProperty cuts the signature at '(' to get the method name, then counts the parameter
 * types between the parentheses.
 */
package unnamed;

/** A property's name and the JVM signature of its getter, e.g. getLength(Ljava/lang/String;)I. */
public final class DescriptorInfo {
  public final String name;
  public final String signature;

  public DescriptorInfo(String name, String signature) {
    this.name = name;
    this.signature = signature;
  }
}
