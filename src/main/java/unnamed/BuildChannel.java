/*
 * Three release channels in a fixed order, so their ordinals run from 0 to 2.
 */
package unnamed;

/**
 * The release channel; MainApplication picks the feature flags by ordinal.
 */
public enum BuildChannel {
  NIGHTLY,
  RELEASE_CANDIDATE,
  STABLE
}
