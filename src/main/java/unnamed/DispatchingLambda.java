/*
 * A switch-style Provider whose only case, 26, builds a fresh ModuleContext around a new
 * ReactApplicationContext for owner, which must be a Context.
 */
package unnamed;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Builds a value chosen by {@code caseId}; 26 is the app's module context.
 */
public final class DispatchingLambda implements Provider {
  public final int caseId;
  public final Object owner;

  public DispatchingLambda(int caseId, Object owner) {
    this.caseId = caseId;
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    switch (caseId) {
      case 26:
        return new ModuleContext(new ReactApplicationContext((Context) owner));
      default:
        // Any other id throws NoWhenBranchMatchedException, so the return below is never reached.
        Failures.noMatchingBranch();
        return null;
    }
  }
}
