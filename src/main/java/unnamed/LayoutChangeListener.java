/*
 * On every layout change of the observed view, flags the shared state as changed and reapplies it
 * to the fragment's current screen.
 */
package unnamed;

import android.view.View;

import com.swmansion.rnscreens.ScreenStackFragment;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final StateHolder state;
    public final ScreenStackFragment fragment;

    public LayoutChangeListener(StateHolder state, ScreenStackFragment fragment) {
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ScreenLayout layout = fragment.getScreen();
        // The flag is raised before apply runs, so apply can see that this pass comes from a
        // layout change.
        state.layoutChanged = true;
        state.apply(layout);
    }
}
