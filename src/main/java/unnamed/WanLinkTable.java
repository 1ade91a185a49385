/*
 * An editable VLAN binding mode row for one port, with four choices: static, bind to receive, bind
 * to all and gvrp.
 */
package unnamed;

public class WanLinkTable extends MappedRow {

  /**
   * The label order here is the order of the choices passed to MappedRow.
   */
  public static final ValuePair columns[] = {
    new ValuePair(PortConfigStrings.bindingStatic, ParameterCodes.code1_8),
    new ValuePair(PortConfigStrings.bindToReceive, ParameterCodes.code2_8),
    new ValuePair(PortConfigStrings.bindToAll,     ParameterCodes.code3_3),
    new ValuePair(PortConfigStrings.gvrp, ParameterCodes.code4_3), };

  public WanLinkTable(final PortIdentity port, final ValuePair[] values,
                            final boolean readOnly) {
    super(PortConfigStrings.vlanBindingMode,
          ".1.3.6.1.4.1.81.9.1.1.23" + PortOidUtil.slotPortSuffix(port),
          values, readOnly, true);
  }

  /**
   * Default columns with readOnly false.
   */
  public WanLinkTable(final PortIdentity port) {
    this(port, columns, false);
  }
}
