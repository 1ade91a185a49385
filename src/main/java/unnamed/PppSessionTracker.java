/*
 * Keeps the list of PPP sessions on one SNMP agent, starting at interface index 6500. attach
 * registers the tracker for change notifications and builds the walkers. learnSessions rebuilds
 * the list from the interface table and links each row to a channel group found through a walked
 * index table. createSession labels the interface the index table places on a new channel group.
 * The sessions vector is shared by the finders and by onChanged, which mirrors description edits
 * to the channel group row. attach must run first.
 */
package unnamed;

import jaltatia.p330dm.element.wan.kernel.ChannelGroup;
import jaltatia.p330dm.element.wan.kernel.PPPSession;
import jaltatia.snmp.SNMP_Session;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class PppSessionTracker implements CacheMonitor.ChangeListener {
    public SNMP_Session session = null;
    public ChannelGroupManager channelGroupLearner = null;
    public WanChannelManager manager = null;
    public Map indexMap = null;
    /**
     * Holds PPPSession objects; learnSessions replaces its contents and createSession appends to
     * it.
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


    public PppSessionTracker() {
        super();
    }

    /**
     * Sets the session and walkers used by every later call. Notifications arriving before
     * learnSessions find an empty sessions vector.
     */
    public void attach(SNMP_Session sess, int groupIdx, String sessionName
                       ,ChannelGroupManager x, WanChannelManager wanMgr) {
        this.sessionName = sessionName;
        this.session = sess;
        this.groupIndex = groupIdx;
        this.channelGroupLearner = x;
        this.manager = wanMgr;
        sess.getStatistics().addListener(this);

        // Starting GetNext from index 6499 makes the first row the first interface above 6499.
        final Vector oids = getIndexedOids ();
        this.sessionWalker = new SnmpTable(sess) { // walker should terminate on element name
			public Vector nextRow () throws SnmpException {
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

					// The walk ends once any column's OID leaves its root. There is no upper
					// bound, so every index from 6500 to the end of the column is included.
					if (!newOid.startsWith (rootOid)) {
						lastVarBinds = null; // root terminated - remove cached OID
						break;
					}
				}

				return lastVarBinds;			
			}
		};
        // Column order fixes the positions learnSessions reads: 0 ifIndex, 1 ifOperStatus, 2
        // description, 3 ifName.
        this.sessionWalker.addColumns(getWalkOids());

        this.indexWalker = new SnmpTable(sess);
        this.indexWalker.addColumn(new VarBind(".1.3.6.1.2.1.10.23.1.1.1.1.1"));

    }

    public SNMP_Session getSession() {
        return session;
    }

    public Vector getWalkOids() {
        int baseIndex = getBaseIndex() - 1;
        Vector oids = new Vector();
// ifIndex.
        oids.add(new VarBind(".1.3.6.1.2.1.2.2.1.1"));
// ifOperStatus.
        oids.add(new VarBind(".1.3.6.1.2.1.2.2.1.8"));
// s5ChDesc.
        oids.add(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6"));
// ifName.
        oids.add(new VarBind(".1.3.6.1.2.1.31.1.1.1.1"));
        return oids;
    }

    /**
     * The order must match getWalkOids, because nextRow pairs columns by position.
     */
    public Vector getIndexedOids() {
		int baseIndex = getBaseIndex() - 1;
		Vector oids = new Vector();
// ifIndex.<ifIndex>
		oids.add(new VarBind(".1.3.6.1.2.1.2.2.1.1."+baseIndex));
// ifOperStatus.<ifIndex>
		oids.add(new VarBind(".1.3.6.1.2.1.2.2.1.8."+baseIndex));
// s5ChDesc.<ifIndex>
		oids.add(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + baseIndex));
//ifName.<ifIndex>
		oids.add(new VarBind(".1.3.6.1.2.1.31.1.1.1.1." + baseIndex));
		return oids;
    }

    public int getBaseIndex() {
        return 6500;
    }

    /**
     * A failed walk propagates with sessions untouched. A failed reverse index map is only logged,
     * and the sessions are then learnt with null channel groups.
     */
    public synchronized void learnSessions(ChannelGroupManager x) throws Exception {


        Vector res = null;
        Map indexMap = null;

        try {
            res = sessionWalker.walk();

            try {	        
                indexMap = buildReverseIndexMap();
            }
            catch (Exception e) {
                System.err.println("Can't learn Channel groups");
            }
        }
        catch (Exception e) {throw e;}
        sessions.clear();
        for (int i = 0; i < res.size(); i++) {
			Vector getNextResponse = (Vector) res.get(i);
			Integer ifIndex = (Integer) ((VarBind)getNextResponse.get(0)).getValue();

			Integer physAddr =(Integer)((VarBind)(getNextResponse.get(1))).getValue();
			String description = (String) ((VarBind)getNextResponse.get(2)).getValue();
			String name = (String) ((VarBind)getNextResponse.get(3)).getValue();
			// without the index map the sessions are learnt without channel groups
			ChannelGroup chGroup = indexMap != null ? x.lookupGroup((Integer)indexMap.get(ifIndex)) : null;
			PPPSession pppSession = new PPPSession(manager,ifIndex, chGroup,name,description,physAddr);
			if(chGroup != null) chGroup.setSession(pppSession);
			sessions.add(pppSession);
		}
	}

	/**
	 * Removes the first equal entry; absent sessions are ignored.
	 */
	public void removeSession(PPPSession session) throws Exception {
		try {
			sessions.remove(session);
		}
		catch (Exception e) { throw e;}
	}
  
	/**
	 * Looks up the interface index for the group's key in the index table. A missing entry throws
	 * before any SET is sent. Otherwise it reads ifName and ifOperStatus, writes dmEleId as the
	 * description, and links a new PPPSession to the group.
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
			if(ifIndex == null)
				throw new Exception("Could not find a PPP Session on top of ChannelGroup "+chGroup.getGroupKey());

			Vector oids = new Vector (java.util.Arrays.asList (new VarBind [] {
			new VarBind (".1.3.6.1.2.1.31.1.1.1.1." + ifIndex),
			new VarBind (".1.3.6.1.2.1.2.2.1.8." + ifIndex),
										  
			}));

			// values follows the order of oids: 0 is ifName, 1 is ifOperStatus.
			Vector values = session.send(SnmpRequest.getRequest(oids)).getVarBinds();
			name = (String) ((VarBind) values.get(0)).getValue();
			Integer physAddress = (Integer)((VarBind) values.get(1)).getValue();

//set the parameters onto the device
			vb = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6."+ifIndex);
			vb.setValue(dmEleId);
 
			session.sendSet(vb);

			PPPSession pppSession = new PPPSession(manager,
												   ifIndex, 
												   chGroup,
												   name,
												   dmEleId,
												   physAddress);
			chGroup.setSession(pppSession);
			sessions.add(pppSession);
		}
		catch(Exception ex){throw ex;}		
 	}
    /**
     * Maps walked value to OID index: an entry ending in 6502 that holds 3 yields 3 -> 6502. A
     * repeated value keeps the later index.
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
     * The same walk as buildIndexMap with key and value swapped, so the entry above yields 6502 ->
     * 3.
     */
    public Map buildReverseIndexMap() throws Exception {	
		Map v = new Hashtable();

		Vector res = indexWalker.walk();
		for (int i = 0; i < res.size(); i++) {
			Vector getNextResponse = (Vector) res.get(i);
			VarBind vb = (VarBind) getNextResponse.get(0);

			int[] components = vb.getOid().getComponents();
			Integer oidIndex = new Integer(components[(components.length - 1)]);
			v.put(oidIndex, (Integer) vb.getValue());
		}
		return v;
	}
    public PPPSession findSessionByIndex(Integer ifIndex) {
		// Vector.clone is synchronized, so the scan sees a consistent list.
		Vector copy = (Vector)sessions.clone(); // concurrency
		for (int i = 0; i < copy.size(); i++) {
			PPPSession sess = (PPPSession) copy.get(i);
			if (sess.getPortNumber() == ifIndex.intValue()) {
				return sess;
			}
		}
		return null;
	}

    /**
     * Converts the group key with computeIfIndex, then matches against getPortNumber.
     */
    public PPPSession findSessionByGroup(Integer chGroup) {
		Vector copy = (Vector)sessions.clone(); // concurrency
		for (int i = 0; i < copy.size(); i++) {
			PPPSession sess = (PPPSession) copy.get(i);
			if (sess.getPortNumber() == computeIfIndex(chGroup.intValue())) {
				return sess;
			}
		}
		return null;       

	}

    /**
     * Example: group key 3 gives 6500 + 3 - 1 = 6502.
     */
    public int computeIfIndex(int groupKey) {
		return 6500 + groupKey -1;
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
						System.err.println("could not set chGroup alias same as PPPSession");
						ex.printStackTrace();
					}
				}
			}
			else if(vb.toString().startsWith(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15")) {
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
}
