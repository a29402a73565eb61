/*
 * Passes its variant int straight to BaseFlagsProvider and adds nothing.
 */
package unnamed;

public final class VariantFlagsProvider extends BaseFlagsProvider {
  public VariantFlagsProvider(int variant) {
    super(variant);
  }
}
