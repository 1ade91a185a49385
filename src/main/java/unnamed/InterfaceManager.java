package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Arrays;
import java.util.Vector;

/**
 * Manages and keeps track of all the Backup Interfaces.
 *
 */
public class InterfaceManager {

	public SNMP_Session session = null;
	public int slot = 0;
	public SnmpTable tableWalker = null;
	public Vector interfaces = null;
	public Vector enabledInterfaces = new Vector();
	public Vector removableInterfaces = new Vector();
	public Vector editableInterfaces = new Vector();
	private Vector channelGroups = null;
	public WanChannelManager dataSource = new WanChannelManager();

	/**
	 * Initializes the Manager
	 *
	 * @param session activeSession,
	 * @param slot  currentSlot,
	 * @param dataSource -  the datasource for the Manager (a WanChannelManager)
	 */
	public void init(SNMP_Session session, int slot, WanChannelManager dataSource) {
		this.session = session;
		this.slot = slot;
		this.dataSource = dataSource;
		// The start row sits one index below the base (6500 - 1 = 6499) so the first Get Next
		// lands on the first port row rather than skipping it.
		Vector vector = buildInterfaceOids();
		// The walker overrides nextRow so the first request starts from the prebuilt start OIDs
		// instead of the bare column OIDs.
		tableWalker = new SnmpTable(session) {
			private final Vector oids;
			private final InterfaceManager outer;
			
			// Fetches the next row; the walk ends once a column leaves its subtree.
			public Vector nextRow() throws SnmpException {
				Object obj = null;
				SnmpRequest request;
				if ( lastVarBinds != null )
					request = new SnmpRequest( "Get Next", lastVarBinds );
				else
					request = new SnmpRequest( "Get Next", oids );
				if ( requestId > 0 )
					request.setRequestId( requestId );
				request.setRetrieveAll( requestOptions );
				lastVarBinds = super.session.send( request ).getVarBinds();
				if ( lastVarBinds != null )
				{
					// Column j of the reply is checked against column j of the table, so the order
					// of getBaseOids must match buildInterfaceOids.
					for ( int j = 0; j < super.columns.size(); j++ )
					{
						Oid oid = getColumnOid( j );
						if ( !( (VarBind)lastVarBinds.elementAt( j ) ).getOid().startsWith( oid ) )
						{
							// Once any column leaves its subtree, the whole row is dropped, and
							// the null return ends the walk.
							lastVarBinds = null;
							break;
						}
					}
				}
				return lastVarBinds;
			}
			{
				outer = InterfaceManager.this;
				oids = vector;
			}
		};
		// These columns must stay in the same order as the start OIDs. loadInterfaces reads the
		// values by position (0, 2 to 7).
		tableWalker.addColumns(getBaseOids());
		return;
	}

	/**
	 * Loads all the current system Backup Interfaces.
	 * 
	 * @throws Exception
	 */
	public void loadInterfaces() throws Exception {
		Vector vector = null;
		try {
			vector = tableWalker.walk();
		} catch (Exception exception) {	
			throw exception;
		}
		interfaces = new Vector();
		Object obj = null;
		for (int i = 0; i < vector.size(); i++) {
			Vector vector1 = (Vector) vector.get(i);	
			VarBind varbind = (VarBind) vector1.get( 0 );
			// Index 1 (the ifName column) is skipped here. Names are read later from the session
			// statistics.
			Integer integer = (Integer) ((VarBind) vector1.get(0)).getValue();
			Integer integer1 = (Integer) ((VarBind) vector1.get(2)).getValue();
			Integer integer2 = (Integer) ((VarBind) vector1.get(3)).getValue();
			Integer integer3 = (Integer) ((VarBind) vector1.get(4)).getValue();
			Integer integer4 = (Integer) ((VarBind) vector1.get(5)).getValue();
			Integer integer5 = (Integer) ((VarBind) vector1.get(6)).getValue();
			String s = (String) ((VarBind) vector1.get(7)).getValue();
			interfaces.add(new MirrorEndpoint(this, integer.intValue(), integer1.intValue(), integer2.intValue(), integer3.intValue(), integer4.intValue(), integer5.intValue(), s));
		}
		Object obj1 = null;
		for (int j = 0; j < interfaces.size(); j++) {
			MirrorEndpoint mirrorendpoint = (MirrorEndpoint) interfaces.elementAt(j);
			// The name, the label and the description come from the ifName entries keyed by the
			// port index, the board index and the slot.
			mirrorendpoint.setName((String)session.getStatistics().getValue(".1.3.6.1.2.1.31.1.1.1.1."+mirrorendpoint.getPortIndex()));
			mirrorendpoint.setLabel((String)session.getStatistics().getValue(".1.3.6.1.2.1.31.1.1.1.1."+mirrorendpoint.getBoardIndex()));
			mirrorendpoint.setDescription((String)session.getStatistics().getValue(".1.3.6.1.2.1.31.1.1.1.1."+mirrorendpoint.getSlot()));
		}

		// The channel groups must be refreshed first, because the trunk and bundle checks in the
		// update methods read channelGroups.
		refreshChannelGroups();
		updateEnabledInterfaces();
		updateRemovableInterfaces();
		updateEditableInterfaces();
		// Pruning runs last. Each prune reads the other set through the candidate methods, so both
		// sets must already be built.
		pruneRemovable();
		pruneEditable();
		return;
	}

	/**
	 * Clears a Backup Interface's settings (resetting it).
	 * 
	 * @param endpoint - the interface selected
	 * @throws Exception
	 */
	public void resetBackup(MirrorEndpoint endpoint) throws Exception {
		clearBackup(endpoint.getPortIndex());
	}

	/**
	 * Returns all the currently enabled interfaces.
	 * 
	 * @return enabled interfaces
	 */
	public Vector getEnabledInterfaces() {
		return enabledInterfaces;
	}

	/**
	 * Returns the interface selected with the given port number. 
	 * Will return null if the interface cannot be found.
	 * 
	 * @param portIndex
	 * @return
	 */
	public MirrorEndpoint findInterface(int portIndex) {
		for (int i = 0; i < interfaces.size(); i++)
			if (((MirrorEndpoint) interfaces.elementAt(i)).getPortIndex() == portIndex)
				return (MirrorEndpoint) interfaces.elementAt(i);

		return null;
	}

	/**
	 * Returns all the Backup Interfaces that are deemed removable
	 * 
	 * @return
	 */
	public Vector getRemovableInterfaces() {
		return removableInterfaces;
	}

	/**
	 * Returns all the Backup Interfaces that are deemed editable
	 * 
	 * @return
	 */
	public Vector getEditableInterfaces() {
		return editableInterfaces;
	}

	/**
	 * Returns a list of editable candidates for the interface selected.
	 * 
	 * @param mirrorendpoint
	 * @return
	 */
	public Vector getEditableCandidates(MirrorEndpoint mirrorendpoint) {
		if (mirrorendpoint == null)
			return null;
		// The copy is made so that the removals below leave editableInterfaces untouched.
		Vector vector = new Vector(editableInterfaces);
		vector.remove(mirrorendpoint);
		if (isTrunkId(mirrorendpoint.getPortIndex()))
			return excludeGroupedInterfaces(mirrorendpoint.getPortIndex(), vector);
		if (isBundleId(mirrorendpoint.getPortIndex()))
			return excludeGroupInterface(mirrorendpoint.getPortIndex(), vector);
		else
			return vector;
	}

	/**
	 * Returns a list of removable candidates for the interface selected.
	 * 
	 * @param mirrorendpoint
	 * @return
	 */
	public Vector getRemovableCandidates(MirrorEndpoint mirrorendpoint) {
		if (mirrorendpoint == null)
			return removableInterfaces;
		Vector vector = new Vector(removableInterfaces);
		vector.remove(mirrorendpoint);
		if (isTrunkId(mirrorendpoint.getPortIndex()))
			return excludeGroupedInterfaces(mirrorendpoint.getPortIndex(), vector);
		if (isBundleId(mirrorendpoint.getPortIndex()))
			return excludeGroupInterface(mirrorendpoint.getPortIndex(), vector);
		else
			return vector;
	}

	/**
	 * Returns the current slot, which lets the Manager know which device (slot)
	 * it's getting it's interfaces from.
	 * 
	 * @return
	 */
	public int getSlot() {
		return slot;
	}

	/**
	 * Configures a new Backup Interface by writing the backup settings
	 * of the given interface.
	 * 
	 * @param ingress
	 * @param egress
	 * @param mirroringDirection
	 * @param boardIndex
	 * @throws Exception
	 */
	public void writeBackupSettings(int ingress, int egress, int mirroringDirection, int boardIndex) throws Exception {
		Vector vector = new Vector();
		// The egress value is written under the ingress index, so the ingress port's row holds the
		// mapping.
		VarBind varbind = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.17."+ingress);
		varbind.setValue(new Integer(egress));
		VarBind varbind1 = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.18."+ingress);
		varbind1.setValue(new Integer(mirroringDirection));
		VarBind varbind2 = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.19."+ingress);
		varbind2.setValue(new Integer(boardIndex));

		vector.add(varbind);
		vector.add(varbind1);
		vector.add(varbind2);
		try {
			SnmpRequest snmprequest = new SnmpRequest("Set", vector);
			session.send(snmprequest);
		} catch (Exception exception) {
			throw exception;
		}
	}

	/**
	 * Clears and then rewrites the backup settings of the selected interface.
	 * 
	 * @param portIndex
	 * @param ingress
	 * @param direction
	 * @param boardIndex
	 * @throws Exception
	 */
	public void editBackupInterface(int portIndex, int ingress, int direction, int boardIndex) throws Exception {
		Vector vector = new Vector();

		VarBind varbind = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.17."+portIndex);
		varbind.setValue(new Integer(ingress));
		VarBind varbind1 = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.18."+portIndex);
		varbind1.setValue(new Integer(direction));
		VarBind varbind2 = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.19."+portIndex);
		varbind2.setValue(new Integer(boardIndex));
		vector.add(varbind);
		vector.add(varbind1);
		vector.add(varbind2);
		try {
			// The old mapping is cleared before the new set is sent. If the set then fails, the
			// port is left cleared. Any failure is reported as one generic message.
			clearBackup(portIndex);
			session.send(SnmpRequest.setRequest(vector));
		} catch (Exception exception) {
			throw new Exception("Failed to edit Backup Interface.");
		}
	}

	/**
	 * Finds the specified Channel Group in the manager.
	 * 
	 * @param groupnumber
	 * @return
	 */
	public FrameRelayGroup findChannelGroup(int groupnumber) {
		// channelGroups stays null until refreshChannelGroups has run, so calling this earlier
		// throws.
		for (int i = 0; i < channelGroups.size(); i++) {
			FrameRelayGroup framerelaygroup = (FrameRelayGroup) channelGroups.get(i);
			if (framerelaygroup.getPortNumber() == groupnumber)
				return framerelaygroup;
		}
		return null;
	}

	/**
	 * Returns a boolean describing whether a line is a FR Channel.
	 * 
	 * @param line
	 * @return
	 */
	public static boolean isBundleId(int line) {
		// Both ends are inclusive: 8000 and 8500 both count.
		return 8000 <= line && line <= 8500;
	}

	/**
	 * Returns a boolean describing whether a line is a FR Channel Group.
	 * 
	 * @param line
	 * @return
	 */
	public static boolean isTrunkId(int line) {
		// Both ends are inclusive, a span of 256 values from 7500 to 7755.
		return 7500 <= line && line <= 7755;
	}

	/**
	 * Builds the Interface Oids for the Manager, containing all the necessary
	 * Oids to retrieve the Backup Interfaces.
	 * 
	 * @return
	 */
	public Vector buildInterfaceOids() {
		int j = getBaseIndex() - 1;
		return new Vector(Arrays.asList(new VarBind[] { new VarBind(".1.3.6.1.2.1.2.2.1.1." + j),
				new VarBind(".1.3.6.1.2.1.31.1.1.1.1." + j), new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.17." + j),
				new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.20." + j),
				new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.18." + j),
				new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.19." + j),
				new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.16." + j),
				new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + j)

		}));
	}

	/**
	 * Returns all the base oids from the Interface Oids.
	 * 
	 * @see buildInterfaceOids
	 * @return
	 */
	public Vector getBaseOids() {
		return new Vector(Arrays.asList(new VarBind[] { new VarBind(".1.3.6.1.2.1.2.2.1.1"),
				new VarBind(".1.3.6.1.2.1.31.1.1.1.1"), new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.17"),
				new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.20"), new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.18"),
				new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.19"), new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.16"),
				new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6") }));
	}

	/**
	 * Returns the base index (for the ports) for a device.
	 * 
	 * @return
	 */
	public int getBaseIndex() {
		return 6500;
	}

	/**
	 * Updates the Manager's enabled interfaces.
	 */
	public void updateEnabledInterfaces() {
		enabledInterfaces = new Vector();
		Object obj = null;
		for (int i = 0; i < interfaces.size(); i++) {
			MirrorEndpoint backupinterface = (MirrorEndpoint) interfaces.elementAt(i);
			// Slot 0 means no backup is set, so any nonzero slot counts as enabled.
			if (backupinterface.getSlot() != 0)
				enabledInterfaces.add(backupinterface);
		}

	}

	/**
	 * Updates the Manager's removable interfaces.
	 */
	public void updateRemovableInterfaces() {
		removableInterfaces = new Vector();
		Object obj = null;
		for (int i = 0; i < interfaces.size(); i++) {
			MirrorEndpoint backupinterface = (MirrorEndpoint) interfaces.elementAt(i);
			if (backupinterface.getSlot() == 0 && backupinterface.getBoardIndex() == 0 && backupinterface.isEgress()) {
				// For a trunk, the entry is kept only when none of its members is backed up. For a
				// bundle, it is kept only when its group is not backed up.
				if (!isTrunkId(backupinterface.getPortIndex()) || !hasActiveMembers(backupinterface.getPortIndex())) {
					if (!isBundleId(backupinterface.getPortIndex()) || !isActiveInGroup(backupinterface.getPortIndex()))
						removableInterfaces.add(backupinterface);
				}
			}
		}

	}

	/**
	 * Updates the Manager's editable interfaces.
	 */
	public void updateEditableInterfaces() {
		editableInterfaces = new Vector();
		Object obj = null;
		for (int i = 0; i < interfaces.size(); i++) {
			MirrorEndpoint backupinterface = (MirrorEndpoint) interfaces.elementAt(i);
			if (backupinterface.getSlot() == 0 && backupinterface.getBoardIndex() == 0 && backupinterface.isIngress())
				if (isTrunkId(backupinterface.getPortIndex())) {
					if (!hasActiveMembers(backupinterface.getPortIndex())) {
						editableInterfaces.add(backupinterface);
					}
				} else if (isBundleId(backupinterface.getPortIndex())) {
					if (!isActiveInGroup(backupinterface.getPortIndex()))
						editableInterfaces.add(backupinterface);
				} else {
					editableInterfaces.add(backupinterface);
				}
		}
	}

	/**
	 * Returns a boolean describing whether a specified interface has active members.
	 *
	 * @param interfaceindex
	 * @return
	 */
	public boolean hasActiveMembers(int interfaceindex) {
		// This expects a group numbered interfaceindex and a known interface for every member
		// code. Otherwise it throws NullPointerException.
		Vector vector = findChannelGroup(interfaceindex).getSubInterfaces();
		Object obj = null;
		for (int i = 0; i < vector.size(); i++) {
			MirrorEndpoint backupinterface = findInterface(((Parameter) vector.elementAt(i)).getCode());
			if (backupinterface.getSlot() != 0 || backupinterface.getBoardIndex() != 0)
				return true;
		}

		return false;
	}

	/**
	 * Returns a boolean describing whether the Channel Group containing the
	 * specified line is currently active.
	 *
	 * @param lineIndex
	 * @return
	 */
	public boolean isActiveInGroup(int lineIndex) {
		FrameRelayGroup framerelaygroup = null;
		Object obj = null;
		for (int i = 0; i < channelGroups.size(); i++) {
			Vector vector = ((FrameRelayGroup) channelGroups.elementAt(i)).getSubInterfaces();
			for (int j = 0; j < vector.size(); j++)
				if (((Parameter) vector.elementAt(j)).getCode() == lineIndex) {
					// The group's own interface must be in interfaces, or this throws
					// NullPointerException.
					MirrorEndpoint backupinterface = findInterface(((FrameRelayGroup) channelGroups.elementAt(i)).getPortNumber());
					if (backupinterface.getSlot() != 0 || backupinterface.getBoardIndex() != 0)
						return true;
					else
						return false;
				}

		}

		return false;
	}

	/**
	 * Refreshes all the status of the list of channelGroups in the Manager.
	 */
	public void refreshChannelGroups() {
		Vector vector = dataSource.getFrameRelayTracker().getSessions();
		for (int i = 0; i < vector.size(); i++)
			try {
				dataSource.getFrameRelayTracker().getDlciTracker()
						.loadSubInterfaces((FrameRelayGroup) vector.elementAt(i));
			} catch (Exception exception) {
			}

		// The manager keeps a shallow copy, so later changes to the tracker's list do not reach
		// it.
		channelGroups = (Vector) vector.clone();

	}

	/**
	 * Excludes any grouped Interfaces for a vector of candidates
	 * and returns the ones that are available to be used in a group.
	 * 
	 * @param groupnumber
	 * @param vector
	 * @return
	 */
	public Vector excludeGroupedInterfaces(int groupnumber, Vector vector) {
		Vector vector1 = new Vector();
		FrameRelayGroup framerelaygroup = findChannelGroup(groupnumber);
		for (int i = 0; i < vector.size(); i++)
			if (!isBundleId(((MirrorEndpoint) vector.elementAt(i)).getPortIndex())
					|| framerelaygroup.findSubInterface(((MirrorEndpoint) vector.elementAt(i)).getPortIndex()) == null)
				vector1.add(vector.elementAt(i));

		return vector1;
	}

	/**
	 * Excludes the group that contains the given line from a vector of
	 * possible candidates.
	 * 
	 * @param lineIndex
	 * @param vector
	 * @return
	 */
	public Vector excludeGroupInterface(int lineIndex, Vector vector) {
		Vector vector1 = new Vector();
		int i = 0;
		// If no group holds the line, i stays 0, and only entries with port index 0 are filtered
		// out.
		for (int j = 0; j < channelGroups.size(); j++)
			if (((FrameRelayGroup) channelGroups.elementAt(j)).findSubInterface(lineIndex) != null) {
				i = ((FrameRelayGroup) channelGroups.elementAt(j)).getPortNumber();
				break;
			}

		for (int k = 0; k < vector.size(); k++)
			if (((MirrorEndpoint) vector.elementAt(k)).getPortIndex() != i)
				vector1.add(vector.elementAt(k));

		return vector1;
	}

	/**
	 * Removes a mirror at a given index.
	 *
	 * @param j
	 * @throws Exception
	 */
	private void clearBackup(int j) throws Exception {
		VarBind varbind = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.17." + j);
		varbind.setValue(new Integer(0));
		// Writing 0 to the egress column clears the mapping for that index.
		session.sendSet(varbind);
	}

	/**
	 * Removes the lines that have no editable candidates.
	 */
	private void pruneRemovable() {
		for (int i = 0; i < removableInterfaces.size(); i++)
			if (getEditableCandidates((MirrorEndpoint) removableInterfaces.elementAt(i)) == null
					|| getEditableCandidates((MirrorEndpoint) removableInterfaces.elementAt(i)).size() == 0) {
				removableInterfaces.remove(i);
				// The index steps back after a removal so the element shifted into slot i is not
				// skipped.
				i--;
			}

	}

	/**
	 * Removes the lines that have no removable candidates.
	 */
	private void pruneEditable() {
		for (int i = 0; i < editableInterfaces.size(); i++)
			if (getRemovableCandidates((MirrorEndpoint) editableInterfaces.elementAt(i)) == null
					|| getRemovableCandidates((MirrorEndpoint) editableInterfaces.elementAt(i)).size() == 0) {
				editableInterfaces.remove(i);
				i--;
			}

	}
}
