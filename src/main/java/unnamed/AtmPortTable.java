/*
 * Describes the port-functionality row, a mapped SNMP row whose OID is a fixed prefix followed by
 * the port's slot/port suffix. Its value is one of a long list of labeled codes. The static table
 * supplies the default choices, and the two-argument constructor lets a caller pass its own list
 * instead. Both constructors end in the same super call, so the label and OID never change with
 * the list chosen.
 */
package unnamed;

public class AtmPortTable extends MappedRow {
	/**
	 * Pairs each functionality label with a ParameterCodes constant, and the order here is the
	 * order in which the choices are listed. Every row built with the one-argument constructor
	 * shares this one array, so changing an entry changes the choices for all of those rows.
	 */
	public static final ValuePair[] ports = {
		new ValuePair(PortConfigStrings.privateType, ParameterCodes.code1_4),
		new ValuePair(PortConfigStrings.mediaRepeaterAui, ParameterCodes.code2_4),
		new ValuePair(PortConfigStrings.mediaRepeaterThin, ParameterCodes.code3_2),
		new ValuePair(PortConfigStrings.mediaRepeater10BaseT, ParameterCodes.code4_2),
		new ValuePair(PortConfigStrings.mediaTenBaseFSyncAct, ParameterCodes.code5_2),
		new ValuePair(PortConfigStrings.mediaFoirl, ParameterCodes.code6_2),
		new ValuePair(PortConfigStrings.mediaXcvr, ParameterCodes.code7_2),
		new ValuePair(PortConfigStrings.mediaLobe, ParameterCodes.code8_2),
		new ValuePair(PortConfigStrings.mediaRi, ParameterCodes.code9_2),
		new ValuePair(PortConfigStrings.mediaRo, ParameterCodes.code10_2),
		new ValuePair(PortConfigStrings.mediaSerial, ParameterCodes.code11_2),
		new ValuePair(PortConfigStrings.mediaLocalTalk, ParameterCodes.code12_2),
		new ValuePair(PortConfigStrings.mediaFddi, ParameterCodes.code13_2),
		new ValuePair(PortConfigStrings.mediaClock, ParameterCodes.code14_2),
		new ValuePair(PortConfigStrings.mediaGenTokenRing, ParameterCodes.code15_2),
		new ValuePair(PortConfigStrings.mediaDte, ParameterCodes.code16_2),
		new ValuePair(PortConfigStrings.mediaActiveLobe, ParameterCodes.code17_2),
		new ValuePair(PortConfigStrings.mediaGenActiveTokenRing, ParameterCodes.code18_2),
		new ValuePair(PortConfigStrings.mediaTenBaseFB, ParameterCodes.code19_2),
		new ValuePair(PortConfigStrings.mediaTenHundredBaseTx, ParameterCodes.code20_2),
		new ValuePair(PortConfigStrings.mediaFiber, ParameterCodes.code21_2),
		new ValuePair(PortConfigStrings.mediaWan, ParameterCodes.code22_2),
		new ValuePair(PortConfigStrings.mediaStar, ParameterCodes.code23_2),
		new ValuePair(PortConfigStrings.mediaActiveRi, ParameterCodes.code24),
		new ValuePair(PortConfigStrings.mediaActiveRo, ParameterCodes.code25),
		new ValuePair(PortConfigStrings.mediaFl, ParameterCodes.code26),
		new ValuePair(PortConfigStrings.mediaSonetOc3, ParameterCodes.code27),
		new ValuePair(PortConfigStrings.mediaTenHundredBaseT, ParameterCodes.code28),
		new ValuePair(PortConfigStrings.mediaTenHundredBaseF, ParameterCodes.code29),
		new ValuePair(PortConfigStrings.mediaOc3, ParameterCodes.code30),
		new ValuePair(PortConfigStrings.mediaAtmMain, ParameterCodes.code31),
		new ValuePair(PortConfigStrings.mediaAtmSecondary, ParameterCodes.code32),
		new ValuePair(PortConfigStrings.mediaGigaBaseFx, ParameterCodes.code33),
		new ValuePair(PortConfigStrings.mediaSonet, ParameterCodes.code40),
		new ValuePair(PortConfigStrings.mediaFimVoice, ParameterCodes.code41),
		new ValuePair(PortConfigStrings.mediaSdhStm1, ParameterCodes.code42),
		new ValuePair(PortConfigStrings.mediaGigaBaseSx, ParameterCodes.code43),
		new ValuePair(PortConfigStrings.mediaGigaBaseLx, ParameterCodes.code44),
		new ValuePair(PortConfigStrings.mediaTenBaseFx, ParameterCodes.code45),
		new ValuePair(PortConfigStrings.lagMedia, ParameterCodes.code46),
		new ValuePair(PortConfigStrings.lagMediaTenHundred, ParameterCodes.code47),
		new ValuePair(PortConfigStrings.lagMediaGigaX, ParameterCodes.code48),
		new ValuePair(PortConfigStrings.mediaGigaBaseT, ParameterCodes.code49),
		new ValuePair(PortConfigStrings.mediaGigaBaseC, ParameterCodes.code50),
		new ValuePair(PortConfigStrings.gbicNotPresent, ParameterCodes.code51),
		new ValuePair(PortConfigStrings.gbicNotSupported, ParameterCodes.code52),
		new ValuePair(PortConfigStrings.gigaBaseXProprietary, ParameterCodes.code53),
		new ValuePair(PortConfigStrings.mediaOc12, ParameterCodes.code54),
		new ValuePair(PortConfigStrings.noTransceiver, ParameterCodes.code55),
		new ValuePair(PortConfigStrings.transceiverNotSupported, ParameterCodes.code56),
		new ValuePair(PortConfigStrings.inlinePower10, ParameterCodes.code57),
		new ValuePair(PortConfigStrings.inlinePower10100, ParameterCodes.code58)

	};

	public AtmPortTable(PortIdentity ss, ValuePair[] values) {
		// Builds the OID with a StringBuffer by appending the slot/port suffix to the prefix. It
		// passes true where AtmConnectionBase passes its mandatory flag, and true as the last
		// argument as well. A custom list given here replaces the default table entirely rather
		// than adding to it.
		super(
			PortConfigStrings.portFunctionality,
			new StringBuffer().append(".1.3.6.1.4.1.81.9.1.1.3").append(PortOidUtil.slotPortSuffix(ss)).toString(),
			values,
			true, true);
	}

	/**
	 * Delegates with the static table, so the choices are exactly those listed above. A caller
	 * needing only some media types passes its own array to the other constructor instead.
	 */
	public AtmPortTable(PortIdentity ss) {
		this(ss, ports);
	}
}
