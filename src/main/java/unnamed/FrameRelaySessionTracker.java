/*
 * Keeps the list of frame relay groups on one SNMP agent. attach registers the tracker for change
 * notifications and builds two table walkers. learnSessions rebuilds the list by walking the
 * interface table from index 7500 upward, pairing each row with a channel group. createSession
 * configures a new group on the device. Interface rows and channel groups are matched by
 * arithmetic on port and WAN numbers. The shared sessions vector is read by the finders and by
 * onChanged, which mirrors description edits to the channel group row. attach must run before any
 * method that uses the session or walkers.
 */
package unnamed;

import jaltatia.p330dm.element.wan.kernel.ChannelGroup;
import jaltatia.snmp.SNMP_Session;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class FrameRelaySessionTracker implements CacheMonitor.ChangeListener {
  	public SNMP_Session session = null;
	public ChannelGroupManager channelGroupLearner = null;
	public WanChannelManager manager = null;
    public FrameRelaySubInterfaces dlciTracker = null;
	/**
	 * Holds FrameRelayGroup objects; learnSessions replaces its contents and createSession appends
	 * to it.
	 */
	public Vector sessions = new Vector();
	public String sessionName = null;
	public SnmpTable sessionWalker = null;
	public SnmpTable indexWalker = null;
	public int groupIndex = 0;
    /**
     * While true, onChanged drops every notification; WanChannelManager sets it around its learn,
     * create and remove calls.
     */
    public boolean ignoring = false;


public FrameRelaySessionTracker() {
    super();
}
/**
 * Sets the session and both walkers, which learnSessions, createSession and onChanged all use, so
 * this must run first. The listener is registered before the walkers exist; notifications arriving
 * that early find an empty sessions vector and change nothing.
 */
public void attach(SNMP_Session sess, int groupIdx, String sessionName
					   ,ChannelGroupManager x, WanChannelManager wanMgr) {
	this.sessionName = sessionName;
	this.session = sess;
	this.groupIndex = groupIdx;
	this.channelGroupLearner = x;
	this.manager = wanMgr;
    this.dlciTracker = new FrameRelaySubInterfaces(sess, groupIdx,wanMgr);
    sess.getStatistics().addListener(this);
    // Each column's first GetNext starts from index 7499, so the first row returned is the first
    // interface above 7499.
    final Vector oids = getIndexedOids ();
    this.sessionWalker = new SnmpTable(sess) { // walker should terminate on element name
			public Vector nextRow () throws SnmpException {
				// After the first request, each request continues from the OIDs the previous
				// response returned.
				Vector requestedOids = lastVarBinds != null ? lastVarBinds : oids; // we may switch to new dynamic table

				SnmpRequest request = new SnmpRequest ("Get Next", requestedOids);
				if (timeout > 0)
					request.timeout = timeout;
				request.setRetrieveAll(requestOptions);
				Vector binds = session.send(request).getVarBinds();

				lastVarBinds = binds; // cache the last OID for the subseq. requests

				if (lastVarBinds != null) // check if still in requested table
				for(int i = 0; i < columns.size(); i++) {
					Oid rootOid = getColumnOid(i); // root OID

					VarBind vb = (VarBind) binds.elementAt (i);
					Oid newOid = vb.getOid();

					// A row ends the walk once any column's returned OID leaves its root column.
					// There is no upper index bound, so every row from 7500 to the end of the
					// column is included.
					if (!newOid.startsWith (rootOid)) {
						lastVarBinds = null; // root terminated - remove cached OID
						break;
					}
				}

				// Null means no further row.
				return lastVarBinds;			
			}
		};
	// Column order fixes the row positions learnSessions reads: 0 ifIndex, 1 ifAdminStatus, 2
	// description, 3 ifName.
	this.sessionWalker.addColumns(getWalkOids());

	this.indexWalker = new SnmpTable(sess);
	// Single-column walk read by buildIndexMap.
	this.indexWalker.addColumn(new VarBind(".1.3.6.1.2.1.10.23.1.1.1.1.1"));

}
public SNMP_Session getSession() {return session;}

/**
 * Unindexed column roots; nextRow compares returned OIDs against these to detect the end of a
 * column.
 */
public Vector getWalkOids() {
	int baseIndex = getBaseIndex()-1;
	Vector oids = new Vector();
	// ifIndex.
	oids.add (new VarBind(".1.3.6.1.2.1.2.2.1.1"));
	// ifAdminStatus.
	oids.add (new VarBind(".1.3.6.1.2.1.2.2.1.7"));
	// s5ChDesc.
	oids.add (new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6"));
	// ifName.
	oids.add (new VarBind(".1.3.6.1.2.1.31.1.1.1.1"));
	return oids;
}
/**
 * Same four columns as getWalkOids, each suffixed with 7499 as the GetNext start point. The order
 * must match getWalkOids, because nextRow pairs request and column by position.
 */
public Vector getIndexedOids() {
	int baseIndex = getBaseIndex() - 1;
	Vector oids = new Vector();
	// ifIndex.<ifIndex>
	oids.add(new VarBind(".1.3.6.1.2.1.2.2.1.1."+baseIndex));
	// ifAdminStatus.<ifIndex>
	oids.add(new VarBind(".1.3.6.1.2.1.2.2.1.7."+baseIndex));
	// s5ChDesc.<ifIndex>
	oids.add(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + baseIndex));
	//ifName.<ifIndex>
	oids.add(new VarBind(".1.3.6.1.2.1.31.1.1.1.1." + baseIndex));
	return oids;
}
public int getBaseIndex() {
	return 7500;
}
/**
 * The walk and the group map are both fetched before sessions is cleared, so a failure leaves the
 * previous list intact; the ignoring flag is cleared before the exception is rethrown.
 */
public synchronized void learnSessions(ChannelGroupManager x) throws Exception {

	Vector res = null;
	Map indexMap = null;
		try {
			res = sessionWalker.walk();
			indexMap = buildGroupIndexMap(x);
		}
		catch (Exception e) {
		setIgnoring(false);
		throw e;
		}
		sessions.clear();
		for (int i = 0; i < res.size(); i++) {
			Vector getNextResponse = (Vector) res.get(i);
			Integer ifIndex = (Integer) ((VarBind)getNextResponse.get(0)).getValue();

			Integer physAddr =(Integer)((VarBind)(getNextResponse.get(1))).getValue();
			String description = (String) ((VarBind)getNextResponse.get(2)).getValue();
			String name = (String) ((VarBind)getNextResponse.get(3)).getValue();
			// Example: ifIndex 7535 matches the group on port 2, WAN 3, since 7500 + 1*32 + 3 =
			// 7535. Only a non-null group is linked back to the new session.
			ChannelGroup chGroup =x.lookupGroup((Integer)indexMap.get(ifIndex));
			FrameRelayGroup frGroup = new FrameRelayGroup(manager,ifIndex, chGroup,name,description,physAddr);
			if(chGroup != null) chGroup.setSession(frGroup);
			sessions.add(frGroup);
		}

}
/**
 * Returns a copy, so callers can iterate while the tracker clears or appends.
 */
public Vector getSessions() {
	return new Vector(sessions);
}
/**
 * Vector.remove matches by equals, removes the first occurrence only, and does nothing if absent.
 */
public void removeSession(FrameRelayGroup session) throws Exception {
	try {
	    sessions.remove(session);
	}
	catch (Exception e) { throw e;}
}

/**
 * Sets the group's encoding to the frame relay code, computes the channel ifIndex, reads ifName
 * and ifAdminStatus there, and writes dmEleId as that interface's description. It then links a new
 * FrameRelayGroup to the group and appends it. An SNMP failure propagates, and SETs already sent
 * stay on the device.
 */
public void createSession(Vector ves,
						  String dmEleId,
						  int startIf,
						  Integer groupKey,
						  ChannelGroup chGroup) throws Exception{
	try{
		String name = null;
		VarBind vb = null;

		Map indexMap = buildIndexMap();
		Integer ifIndex = (Integer)indexMap.get(new Integer(chGroup.getGroupKey()));
                // The encoding column is indexed by group key, not by interface index.
                vb = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14."+chGroup.getGroupKey());
                vb.setValue(ChannelGroup.FRAME_RELAY_CODE);
                session.sendSet(vb);
		// Example: port 1, WAN 5 gives 7500 + 0*32 + 5 = 7505.
		ifIndex = new Integer(computeChannelIfIndex(chGroup));
		if(ifIndex == null)
			throw new Exception("Could not find a FrameRelay on top of ChannelGroup "+chGroup.getGroupKey());

		Vector oids = new Vector (java.util.Arrays.asList (new VarBind [] {
			new VarBind (".1.3.6.1.2.1.31.1.1.1.1." + ifIndex),
			new VarBind (".1.3.6.1.2.1.2.2.1.7." + ifIndex),

                                                                          }));

		// values follows the order of oids: 0 is ifName, 1 is ifAdminStatus.
		Vector values = session.send(SnmpRequest.getRequest(oids)).getVarBinds();
		name = (String) ((VarBind) values.get(0)).getValue();
		Integer physAddress = (Integer)((VarBind) values.get(1)).getValue();

												   //set the parameters onto the device
		vb = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6."+ifIndex);
		vb.setValue(dmEleId);

		session.sendSet(vb);

		FrameRelayGroup frGroup = new FrameRelayGroup(manager,
											   ifIndex, 
											   chGroup,
											   name,
											   dmEleId,
											   physAddress);
		chGroup.setSession(frGroup);
		sessions.add(frGroup);
	}
	catch(Exception ex){throw ex;}		
}
/**
 * Maps each walked value to the last component of its OID. An entry ending in 7503 that holds 4
 * yields 4 -> 7503. A repeated value keeps the later index, and each value must be an Integer.
 */
public Map buildIndexMap() throws Exception {	
	Map v = new Hashtable();

	Vector res = indexWalker.walk();
	for (int i = 0; i < res.size(); i++) {
		Vector getNextResponse = (Vector) res.get(i);
		VarBind vb = (VarBind) getNextResponse.get(0);

		int[] components = vb.getOid().getComponents();
		Integer oidIndex = new Integer(components[(components.length - 1)]);
		v.put((Integer) vb.getValue(), oidIndex);
	}
	return v;
}

/**
 * Each port owns a block of 32 indices. Example: port 3, WAN 1 gives 7500 + 2*32 + 1 = 7565.
 */
public int computeChannelIfIndex(ChannelGroup group) {
	int res =  7500 + ((group.getPortNumber()-1)*32)+group.getWanNumber();
	return res;
}
/**
 * Maps channel index to group key with the same formula as computeChannelIfIndex. Two groups
 * computing the same index keep only the later key.
 */
public Map buildGroupIndexMap(ChannelGroupManager x) throws Exception {
	Map v = new Hashtable();

	for (int i = 0; i < x.getChannelGroups().size(); i++) {
		ChannelGroup group = (ChannelGroup) x.getChannelGroups().elementAt(
																		   i);

		int groupKey = group.getGroupKey();
		int channelIf = 7500 + ((group.getPortNumber() - 1)
								* 32 + group.getWanNumber());
		v.put(new Integer(channelIf), new Integer(groupKey));
	}
	return v;
}

/**
 * Scans the live vector and returns the first session whose getPortNumber equals ifIndex, or null.
 */
public FrameRelayGroup findSessionByIndex(Integer ifIndex) {

	for (int i = 0; i < this.sessions.size(); i++) {
		FrameRelayGroup sess = (FrameRelayGroup) sessions.get(i);
		if (sess.getPortNumber() == ifIndex.intValue()) {
			return sess;
		}
	}
	return null;
}

public FrameRelayGroup findSessionByGroup(Integer chGroup) {
	// Vector.clone is synchronized, so a concurrent clear or add cannot disturb the scan.
	Vector copy = (Vector)sessions.clone(); // concurrency
    
	for (int i = 0; i < copy.size(); i++) {
		FrameRelayGroup sess = (FrameRelayGroup) copy.get(i);
		if (sess.getPortNumber() == computeIfIndex(chGroup.intValue())) {
			return sess;
		}
	}
	return null;       

}

/**
 * Example: group key 1 maps to 7500, key 12 to 7511.
 */
public int computeIfIndex(int groupKey) {
    return 7500+(groupKey)-1;
}
public boolean getIgnoring() { return this.ignoring; }
public void setIgnoring(boolean flag){ this.ignoring = flag; }
	/*
	* This method allows the ChangeListener to listen and react to
	* snmp changes in the Object. 
	*/
public void onChanged(Vector itm, String col, Object obj) {
	if(getIgnoring())return;
	for( int ch = 0; ch < itm.size(); ch++) {
		VarBind vb = (VarBind)itm.elementAt(ch);
		if(vb.toString().startsWith(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6")) {
			String description = (String)vb.getValue();
			int[] components = vb.getOid().getComponents();
			Port2 intf = findSessionByIndex(new Integer(components[components.length - 1]));
			if(intf != null){
				intf.setDescription(description);
				try {
					int gk = intf.getChannelGroup().getGroupKey() ;
					vb = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6."+gk);
					vb.setValue(description);
					session.sendSet(vb);
				}
				catch(Exception ex) {
					System.err.println("could not set chGroup alias same as FrameRelay");
					ex.printStackTrace();
				}
			}
		}
		else if(vb.toString().startsWith(".1.3.6.1.2.1.2.2.1.7")) {
			Integer physAddress = (Integer)vb.getValue();
			int[] components = vb.getOid().getComponents();
			Port2 intf = findSessionByIndex(new Integer(components[components.length - 1]));
			if(intf != null){
				intf.setPortIndex(physAddress.intValue());
			}
		}
	}
}

public String getSessionName() {
	return sessionName;
}
public FrameRelaySubInterfaces getDlciTracker() {return dlciTracker;}
}
