/*
 * Holds the current BuildChannel in a mutable static field, which is null until something assigns
 * it.
 */
package unnamed;

public final class BuildChannelConfig {
  public static BuildChannel current;
}
