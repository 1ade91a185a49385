/*
 * Supplies port and LAG nodes, and an SNMP-backed VLAN source, to the VLAN manager.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.LAGP330;
import jaltatia.p330dm.element.PortP330;
import jaltatia.snmp.SNMP_Session;

public class PortElementProvider extends AbstractVlanManager {

	public NodeCollection createFactory() {
		return new AbstractNodeCollection(appEnv.getDeviceContext()) {
			// Accepts only PortP330 and LAGP330 elements from the device context.
			public boolean accepts(Object element) {
				return element instanceof PortP330 ||
					element instanceof LAGP330;
			}
		};
	}

	public VlanSource createStore(DM_AppEnv appEnv) {
		// The VLAN source uses the SNMP session of the device context's owner.
		SNMP_Session session = appEnv.getDeviceContext().getOwner().getSession();
		return new SnmpVlanSource(session);
	}
}
