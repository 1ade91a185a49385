/*
 * Binds the cascading-down-monitoring label to an OID made of a fixed prefix plus the index from
 * the given IndexProvider, so index 2 yields ".1.3.6.1.4.1.81.8.1.1.53.2"; the short constructor
 * supplies the two default disable/enable choices and passes required as false.
 */
package unnamed;

public class DeviceOidVariable extends MappedRow {

	public final static ValuePair[] defaultOptions = {
		new ValuePair(ModuleStrings.cascadingDownDisable, ParameterCodes.code2_3),
		new ValuePair(ModuleStrings.cascadingDownEnable, ParameterCodes.code1_3)
	};
	
	public DeviceOidVariable(IndexProvider indexProvider, ValuePair[] options, boolean required) {
		super(ModuleStrings.cascadingDownMonitoring, new StringBuffer().append(".1.3.6.1.4.1.81.8.1.1.53.").append(indexProvider.getIndex()).toString(), options, required, true);
	}
	
	public DeviceOidVariable(IndexProvider indexProvider) {
		this(indexProvider, defaultOptions, false);
	}
	
}
