// Stand-in for react-native-screens' stack fragment: it holds the screen's layout.
package com.swmansion.rnscreens;

import unnamed.ScreenLayout;

/**
 * A plain class here, not a Fragment as in react-native-screens, so it has no lifecycle or view.
 */
public class ScreenStackFragment {
  private final ScreenLayout layout;

  public ScreenStackFragment(ScreenLayout layout) {
    this.layout = layout;
  }

  public ScreenLayout getScreen() {
    return layout;
  }
}
