/*
 * Wraps a React Native BaseViewManager by passing it unchanged to ViewManagerWrapper.
 */
package unnamed;

import com.facebook.react.uimanager.BaseViewManager;

public final class NativeViewManagerAdapter extends ViewManagerWrapper {

    public NativeViewManagerAdapter(BaseViewManager viewManager) {
        super(viewManager);
    }

}
