/*
 * Something that hands out the AccessorBase used to read it.
 */
package unnamed;

public interface ReadableProperty {
  AccessorBase getAccessor();
}
