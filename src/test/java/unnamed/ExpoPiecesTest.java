/*
 * Tests how PromiseInvocation settles a promise: the function's result resolves it, and a thrown
 * error rejects it with the code Module.function and a cause mapped from the error. Also checks
 * the view manager adapter and the layout-change listener's update of StateHolder.
 */
package unnamed;

import static org.junit.Assert.*;

import com.facebook.react.uimanager.BaseViewManager;
import com.swmansion.rnscreens.ScreenStackFragment;
import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;
import expo.modules.kotlin.jni.PromiseImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpoPiecesTest {
  /**
   * The unchecked cast to T lets a lambda throw any Throwable, checked or not, without declaring
   * it; the same object is rethrown.
   */
  static <T extends Throwable> Object raise(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static PromiseInvocation call(PromiseImpl promise, Throwable thrown) {
    // Invokes "start" on module "Watch" with the single argument "ok": the body returns that
    // argument, or throws thrown when one is given.
    return new PromiseInvocation(promise, new ModuleHolder("Watch", args -> thrown == null ? ((Object[]) args)[0] : raise(thrown)), "start", new Object[] {"ok"}, null);
  }

  static CodedException rejection(Throwable thrown) {
    PromiseImpl promise = new PromiseImpl();
    call(promise, thrown).invoke();
    // The rejection code joins module and function names with a dot.
    assertEquals("Watch.start", promise.error.getCode());
    return (CodedException) promise.error.getCause();
  }

  @Test
  public void callResolvesWithTheResult() {
    PromiseImpl promise = new PromiseImpl();
    call(promise, null).invoke();
    assertEquals("ok", promise.value);
  }

  @Test
  public void failuresRejectNamingModuleAndFunction() {
    CodedException kept = new CodedException("E_KEPT", "kept", null);
    // An existing CodedException passes through as the same object.
    assertSame(kept, rejection(kept));
    // A CodedError becomes a CodedException that keeps its code and message.
    CodedException coded = rejection(new CodedError("E_CODED", "coded", null));
    assertEquals("E_CODED", coded.getCode());
    assertEquals("coded", coded.getMessage());
    // Any other exception is wrapped as UnexpectedException.
    assertTrue(rejection(new IllegalStateException()) instanceof UnexpectedException);
    PromiseImpl settled = new PromiseImpl();
    settled.resolve(null);
    // An already resolved promise can't be rejected, so invoke throws CallFailedException instead.
    assertThrows(CallFailedException.class, call(settled, kept)::invoke);
  }

  @Test
  public void adapterKeepsTheViewManager() {
    BaseViewManager manager = new BaseViewManager() {};
    assertSame(manager, new NativeViewManagerAdapter(manager).viewManager);
  }

  @Test
  public void layoutChangeAppliesTheLayoutSize() {
    ScreenLayout layout = new ScreenLayout(RuntimeEnvironment.getApplication());
    StateHolder state = new StateHolder();
    layout.addOnLayoutChangeListener(new LayoutChangeListener(state, new ScreenStackFragment(layout)));
    // Laying out at 120 by 80 fires the listener, which must leave that size in state and the flag
    // cleared.
    layout.layout(0, 0, 120, 80);
    assertEquals(120, state.width);
    assertEquals(80, state.height);
    assertFalse(state.layoutChanged);
  }
}
