package unnamed;

public class ModeSetting extends SettingsGroupBase
{

  /**
   * @return softRedundancyDisable while spanning tree is enabled, else softRedundancyEnable
   */
  public Object getMode()
  {
    // While the spanning tree setting reads enabled, the mode is disabled.
    if (SwitchStrings.spanningTreeEnable.equals(getSubSetting().getValue()))
      return SwitchStrings.softRedundancyDisable;
    return SwitchStrings.softRedundancyEnable;
  }

  public Cell getOidProvider()
  {
    // Both OID providers must hold, through combineAnd.
    Cell cell = super.getOidProvider();
    Cell cell_test = getSubSetting().getOidProvider();
    return ValueCombiner.combine(cell, cell_test);
  }

  public Cell getValueProvider()
  {
    // Either value provider may supply the value, through combineOr.
    Cell cell = super.getValueProvider();
    Cell cell_test = getSubSetting().getValueProvider();
    return ValueCombiner.combine(cell, cell_test);
  }

  /**
   * @return The spanning tree status setting
   */
  public NamedProperty getSubSetting()
  {
    // Looked up in the cache on every call; the cast fails if the entry is not a NamedProperty.
    return (NamedProperty) getGroup().getAttribute(SwitchStrings.spanningTreeStatus);
  }
}
