/*
 * Screen component whose expanded state and show-only-when-expanded visibility can be set.
 */
package unnamed;

public interface ExpandableScreen extends ScreenComponent {

  void setExpanded(boolean expanded);

  void setOnlyShowWhenExpanded(boolean onlyShowWhenExpanded);
}
