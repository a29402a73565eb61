/*
 * A Provider whose only case, 23, wraps owner, a ReflectedProperty, in a new PropertyGetter; any
 * other id throws NoWhenBranchMatchedException.
 */
package unnamed;

/** Builds a value chosen by {@code caseId}; 23 is a property's getter. */
public final class IndexedInitializer implements Provider {
  public final int caseId;
  public final Object owner;

  public IndexedInitializer(int caseId, Object owner) {
    this.caseId = caseId;
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    switch (caseId) {
      case 23:
        return new PropertyGetter((ReflectedProperty) owner);
      default:
        Failures.noMatchingBranch();
        return null;
    }
  }
}
