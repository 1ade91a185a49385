/*
 * Port-name row with no fixed choices. A value is accepted only when ValueChecker.hasLengthInRange
 * passes it with the bounds 1 and 16.
 */
package unnamed;

public class AtmVpiTable extends MappedRow {

	public AtmVpiTable(PortIdentity ss) {
		super(PortConfigStrings.portName,
				new StringBuffer().append(".1.3.6.1.4.1.81.9.1.1.21").append(PortOidUtil.slotPortSuffix(ss)).toString(),
				null, false, true);
	}

	public boolean isValid(Object value) {
		return ValueChecker.hasLengthInRange(value, 1, 16);
	}
}
