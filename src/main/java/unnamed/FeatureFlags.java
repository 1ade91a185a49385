package unnamed;

/**
 * Feature check that currently always returns false.
 */
public class FeatureFlags {
  
  /**
   * Always false, so callers never see the feature as disabled.
   */
  public static boolean isDisabled() { return false; }
}
