/*
 * LazyFactory maps each constant to the Kotlin mode by name, so renaming one breaks that lookup.
 */
package unnamed;

/** Same names as kotlin.LazyThreadSafetyMode. */
public enum InitMode {
  SYNCHRONIZED, PUBLICATION, NONE
}
