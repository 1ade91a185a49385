/*
 * Defines a three-choice state row whose identifier is an OID built from the sub-interface and
 * unassigned values, then combined with the index property's provider. When the index property
 * shows the alternate type, the second state gets an alternate label.
 */
package unnamed;

public class DlciStateRow
    extends MappedRow
{

  public DlciStateRow(int subInt, int unassignedValue)
  {
    // For subInt 3 and unassignedValue 5 the identifier is ".1.3.6.1.2.1.10.32.2.1.3.3.5".
    super(ChannelGroupStrings.STATE_LABEL,
        ".1.3.6.1.2.1.10.32.2.1.3." + subInt + "." + unassignedValue,
        new ValuePair[]{
            new ValuePair(ChannelGroupStrings.FIRST_STATE_TEXT, StateValues.FIRST_STATE),
            new ValuePair(ChannelGroupStrings.SECOND_STATE_TEXT, StateValues.SECOND_STATE),
            new ValuePair(ChannelGroupStrings.THIRD_STATE_TEXT, StateValues.THIRD_STATE)}, true, true);
  }

  public Cell getOidProvider()
  {
    return ValueCombiner.combine(super.getOidProvider(),
        ((NamedProperty) getProperty(RowKeys.INDEX_KEY))
            .getOidProvider());
  }

  public Object getDisplayValue()
  {
    Object result = super.getDisplayValue();
    // Only the label shown changes; the value behind it does not.
    if (RowKeys.ALTERNATE_TYPE.equals(getProperty(
        RowKeys.INDEX_KEY).getDisplayValue()) && ChannelGroupStrings.SECOND_STATE_TEXT.equals(result))
    {
      return ChannelGroupStrings.SECOND_STATE_ALT_TEXT;
    }

    return result;
  }
}
