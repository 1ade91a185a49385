/*
 * An editable priority level row for one port, mapping eight user-priority labels to
 * IntegerConstants values and keyed by the port's slot and port suffix.
 */
package unnamed;

public class WanChannelTable extends MappedRow {

  /**
   * Eight pairs in priority order, from userPriority0 to userPriority7.
   */
  public static final ValuePair columns[] = {
    new ValuePair(PortConfigStrings.userPriority0, IntegerConstants.value3A),
    new ValuePair(PortConfigStrings.userPriority1, IntegerConstants.value4A),
    new ValuePair(PortConfigStrings.userPriority2, IntegerConstants.value5A),
    new ValuePair(PortConfigStrings.userPriority3, IntegerConstants.value6A),
    new ValuePair(PortConfigStrings.userPriority4, IntegerConstants.value7A),
    new ValuePair(PortConfigStrings.userPriority5, IntegerConstants.value8A),
    new ValuePair(PortConfigStrings.userPriority6, IntegerConstants.value9A),
    new ValuePair(PortConfigStrings.userPriority7, IntegerConstants.value10A),
  };

  public WanChannelTable(final PortIdentity port, final ValuePair[] values,
                            final boolean readOnly) {
    // Uses slotPortSuffix rather than the ifIndex suffix that the spanning tree rows use.
    super(PortConfigStrings.priorityLevel,
          ".1.3.6.1.4.1.81.28.1.4.1.1.4" + PortOidUtil.slotPortSuffix(port),
          values, readOnly, true);
  }

  /**
   * Default columns with readOnly false.
   */
  public WanChannelTable(final PortIdentity port) {
    this(port, columns, false);
  }
}
