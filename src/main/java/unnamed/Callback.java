/*
 * A no-argument action; ConfigurationCallbacks keeps a list of them.
 */
package unnamed;

public interface Callback {
  void invoke();
}
