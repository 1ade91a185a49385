/*
 * Defines a table entry of module inventory rows, each bound to an OID that gets the instance
 * suffix from OidSuffixes2.withInstanceSuffix, plus two fields that decode byte values into
 * labels. The hardware vintage row reads the suffix row when its value is requested, so both must
 * belong to the same entry. After all rows are added, TableUtils marks every MappedRow required,
 * and refresh skips the reload entirely while the context has no session.
 */
package unnamed;

import java.util.Vector;

public class ModuleTable extends ConfigEntry {

	/**
	 * Returns no identifier; null casts to IndexProvider without error, so the forms' title step
	 * would throw NullPointerException at getIndex if handed this table.
	 */
	public Object getIdentifier() {
		return null;
	}
	
	public ModuleTable() {

		addAttribute(new MappedRow(ConfigLabels.modelNumber, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.1.2"), true));
		addAttribute(new MappedRow(ConfigLabels.description, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.1.3"), true));
		addAttribute(new MappedRow(ConfigLabels.serialNumber, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.1.4"), true));
		// the vintage is shown together with the suffix and only when both are known
		addAttribute(new MappedRow(ConfigLabels.hwVintage, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.1.5"), true) { 
			// Example: vintage "A" and suffix "2" give "A2"; if either read yields null, the row's
			// value is null.
			public Object getValue() {
				String hwSurffix = (String) getAttribute(ConfigLabels.hwSuffix).getValue();
				String hwVintage = (String) super.getValue();
				
				return (hwVintage != null && hwSurffix != null) ? new StringBuffer().append(hwVintage).append(hwSurffix).toString() : null;
			}
				// The row counts as available only when both its own value and the suffix row are
				// available.
				public boolean isAvailable() {
				return super.isAvailable() && getAttribute(ConfigLabels.hwSuffix).isAvailable();
			}

			// Merges this row's OID provider with the suffix row's through ValueCombiner.combine,
			// tying in both OIDs whose values getValue joins.
			public Cell getOidProvider() {
				return ValueCombiner.combine(super.getOidProvider(), getProperty(ConfigLabels.hwSuffix).getOidProvider());
			}

		});
		// The vintage row's overrides find this row by ConfigLabels.hwSuffix, so changing that
		// label here changes what they look up.
		addAttribute(new MappedRow(ConfigLabels.hwSuffix, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.1.6"), true));

		// An anonymous subclass with no overrides, so the field keeps StringValueField's own
		// behaviour for this OID.
		addAttribute(
			new StringValueField(OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.1.10.12")) {
					
			}
		);
		
		addAttribute(
			new BytesValueField() {

				public final byte[] patternOne = new BitVector("0011_1100 1111_1110 1000_0000", (byte)0).getBytes();
				public final byte[] patternTwo = new BitVector("1100_0000                    ", (byte)0).getBytes();
				
				// patternOne is tested before patternTwo, so a value matching both maps to
				// externalValueC; a value matching neither maps to okLabel.
				public Object decode(byte[] currentValue) {
					if (BitVector.intersects(patternOne, currentValue)) {
						return ConfigLabels.externalValueC;
					} else if (BitVector.intersects(patternTwo, currentValue)) {
						return ConfigLabels.externalValueB;
					} else {
						return StatusLabels.okLabel;
					}
				}
				
				
			}
		);
		
		addAttribute(
			new BytesListField() {
				// Adds a fault label for each set bit among 0 to 5, 8 to 14 and 16, in ascending
				// bit order; bits 6, 7, 15 and any above 16 add nothing. Example: bits 1 and 9 set
				// give [faultBit1, faultBit9]; none of the checked bits set gives an empty Vector.
				public Vector decodeBits(byte[] bytes) {
					Vector bitList = new Vector();

					if (BitVector.getBit(bytes, 0)) bitList.add(FaultMaskBits.faultBit0);

					if (BitVector.getBit(bytes, 1)) bitList.add(FaultMaskBits.faultBit1);
					if (BitVector.getBit(bytes, 2)) bitList.add(FaultMaskBits.faultBit2);
					if (BitVector.getBit(bytes, 3)) bitList.add(FaultMaskBits.faultBit3);
					if (BitVector.getBit(bytes, 4)) bitList.add(FaultMaskBits.faultBit4);
					if (BitVector.getBit(bytes, 5)) bitList.add(FaultMaskBits.faultBit5);

					if (BitVector.getBit(bytes, 8)) bitList.add(FaultMaskBits.faultBit8);
					if (BitVector.getBit(bytes, 9)) bitList.add(FaultMaskBits.faultBit9);
					if (BitVector.getBit(bytes, 10)) bitList.add(FaultMaskBits.faultBit10);
					if (BitVector.getBit(bytes, 11)) bitList.add(FaultMaskBits.faultBit11);
					if (BitVector.getBit(bytes, 12)) bitList.add(FaultMaskBits.faultBit12);
					if (BitVector.getBit(bytes, 13)) bitList.add(FaultMaskBits.faultBit13);
					if (BitVector.getBit(bytes, 14)) bitList.add(FaultMaskBits.faultBit14);

					if (BitVector.getBit(bytes, 16)) bitList.add(FaultMaskBits.faultBit16);

					return bitList;
				}
			}
		);

		// Runs after every addAttribute call, so the required flag reaches all MappedRow
		// attributes, including the anonymous vintage row.
		TableUtils.setEnabledForAll(this, true);
	}
	
	public void refresh(Vector filters, ErrorListener errorListener) throws Exception {
		
		// Without a session the method returns before super.refresh, so no rows are read and
		// errorListener is never told.
		if (getContext().getSession() == null) {
			return;
			
		}
		
		super.refresh(filters, errorListener);
	}
	
	
}
