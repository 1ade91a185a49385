/*
 * Keeps a local list of link aggregation groups in step with the rows a device reports, and
 * creates, changes and removes groups on the device and locally. initialize must run first,
 * because it supplies the node, the SNMP session, the device table and the per-port configuration
 * store that the other methods use. refresh gathers the supported ports, their stored LAG id and
 * state, and the active device rows, then reconcileLags merges them into the inherited groups list
 * and the lagElements map. addGroup, mergeGroups and removeGroup write to the device before
 * changing local state. Subclasses decide which ports are supported or redundant and how a group
 * becomes a device element.
 */
package unnamed;

import jaltatia.dm.element.Port;
import jaltatia.dm.lag.LAG_Element;
import jaltatia.dm.lag.LAG_Model;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public abstract class LagModelKernel extends LAG_Model {

	private static final Log logger = LogManager.getLogger("jaltatia.dm.lag.kernel.LAG_ModelKernel");
	/**
	 * Per-port attribute store; null until initialize wraps the configuration in it.
	 */
	public ConfigurationAccessor lagStore;
	public LagSnmpTable lagTable;

	public LagModelKernel()
    {
        lagStore = null;
        lagTable = new LagSnmpTable();
        lagList = new Vector();
        lagElements = new HashMap();
        // refresh uses this filter to choose the ports it scans: only Port objects that the
        // subclass accepts through isSupportedPort pass.
        portFilter = new NodeFilter() {

            public boolean accepts(Object obj) {
                return obj instanceof Port && isSupportedPort((Port)obj);
            }
        };
    }

    public void initialize(AbstractNode abstractnode, Config configuration) {
        context = abstractnode;
        session = abstractnode.getOwner().getSession();
        lagTable.initialize(session);
        lagStore = new ConfigurationAccessor(configuration);
        // These two names form lagList, the attributes that refresh loads for every port; refresh
        // and isLocked read the two values back from lagStore.
        lagList.add(PortConfigStrings.lagId);
        lagList.add(Attr.STATE);
    }
    
    
    public SNMP_Session session = null;
    public Vector lagList;
    public AbstractNode context;
    /**
     * Maps each group object to the element that createElement built for it. A group whose element
     * came back null has no entry, so getLagElement returns null for it.
     */
    public Map lagElements;
	 public LAG_Element getLagElement(MemberPortGroup memberportgroup)
	    {
	        return (LAG_Element)lagElements.get(memberportgroup);
	    }
    
    
		  public void refresh()
		        throws Exception
		    {
			  if (logger.isDebugEnabled()) logger.debug("start learning lags");

		        // Three inputs: the supported ports under the context node, the device's active
		        // LAG rows as new group objects, and each port's stored lagId and state.
		        Vector vector = PortQuery.findPorts(context, portFilter);
		        Vector vector1 = lagTable.readLags();
		        lagStore.loadValues(vector.iterator(), lagList);
		        Iterator iterator = vector.iterator();
		        do
		        {
		        	if(!iterator.hasNext()) 
		            	break;
		         Port portelement = (Port)iterator.next();
		            Integer integer = (Integer)lagStore.getValue(portelement, PortConfigStrings.lagId);
		            // A null or zero lagId means the port is in no group. An id with no matching
		            // active row is ignored too.
		            if(integer != null && integer.intValue() != 0)
		            {
		                MemberPortGroup memberportgroup = findGroupById(integer.intValue(), vector1);
		                if(memberportgroup != null)
		                {
		                    // The base port is the one whose own index equals the row's
		                    // firstNumber and whose module index equals its lastNumber; every
		                    // other port that carries the id becomes a member. Example: a row with
		                    // firstNumber 3 and lastNumber 2 makes port 3 of module 2 the base,
		                    // and port 5 of module 2 with the same id a member.
		                    if(memberportgroup.firstNumber == portelement.getIndex() && memberportgroup.getLastNumber() == portelement.getModuleIndex())
		                        memberportgroup.basePort = portelement;
		                    else
		                        memberportgroup.memberPorts.add(portelement);
		                }
		            }
		        } while(true);
		        // The whole list is replaced under the same lock that addGroup and removeGroup
		        // take.
		        synchronized(this)
		        {
		            super.groups = reconcileLags(super.groups, vector1);
		        }
		        if (logger.isDebugEnabled()) logger.debug("end learning lags");

		    }

		    /**
		     * Builds the new list from the fresh rows and drops old groups that no longer appear.
		     * Example: old ids {1,2} and fresh ids {2,3} give [old 2 updated, fresh 3], and group
		     * 1 is removed from the device model and from lagElements.
		     */
		    public synchronized Vector reconcileLags(Vector vector, Vector vector1)
		    {
		        Vector vector2 = new Vector();
		        for(Iterator iterator = vector1.iterator(); iterator.hasNext();){
		            MemberPortGroup memberportgroup = (MemberPortGroup)iterator.next();
		            MemberPortGroup memberportgroup1 = findGroupById(memberportgroup.identifier, vector);
		            if(memberportgroup1 != null)
		            {
		                // A group that already exists is updated in place and kept, so the objects
		                // already used as lagElements keys or held by callers stay the same.
		                memberportgroup1.copyFrom(memberportgroup);
		            } else
		            {
		                memberportgroup1 = memberportgroup;
		            }
		            vector2.add(memberportgroup1);
		            LAG_Element lag_element = createElement(memberportgroup1);
		            if(lag_element != null)
		                lagElements.put(memberportgroup1, lag_element);
		        }

		        for(Iterator iterator1 = vector.iterator(); iterator1.hasNext();)
		        {
		            MemberPortGroup memberportgroup3 = (MemberPortGroup)iterator1.next();
		            if(null == findGroupById(memberportgroup3.identifier, vector2))
		            {
		                removeLag(memberportgroup3);
		                lagElements.remove(memberportgroup3);
		            }
		        }

		        return vector2;
		    }

		    public void assignLagId(Vector vector, Integer integer)
		        throws Exception
		    {
		        // The loop body is empty; each port's lagId is set in the update clause as the
		        // iterator advances.
		        for(Iterator iterator = vector.iterator(); iterator.hasNext(); lagStore.setValue(iterator.next(), PortConfigStrings.lagId, integer));
		        Vector vector1 = new Vector();
		        vector1.add(PortConfigStrings.lagId);
		        // The store then reloads and resets only the lagId attribute, and only for these
		        // ports.
		        lagStore.reloadValues(vector.iterator(), vector1);
		        lagStore.resetItems(vector.iterator(), vector1);
		    }

		    public void mergeGroups(MemberPortGroup memberportgroup, MemberPortGroup memberportgroup1)
		        throws Exception
		    {
		        // The id identifies the device row, so it cannot change in a merge.
		        if(memberportgroup.identifier != memberportgroup1.identifier)
		        {
		            throw new Exception("cannot change lag id");
		        } else
		        {
		            lagTable.updateLag(memberportgroup1);
		            // The old members are cleared to 0 before the new members are tagged. A port
		            // in both lists keeps the new id because the second assignment wins.
		            assignLagId(memberportgroup.memberPorts, new Integer(0));
		            assignLagId(memberportgroup1.memberPorts, new Integer(memberportgroup1.identifier));
		            memberportgroup.copyFrom(memberportgroup1);
		            return;
		        }
		    }

		    /**
		     * Destroys the device row and then drops the group locally.
		     */
		    public void removeGroup(MemberPortGroup memberportgroup)
		        throws Exception
		    {
		        // If destroyLag throws, local state is left unchanged.
		        lagTable.destroyLag(memberportgroup);
		        synchronized(this)
		        {
		            removeLag(memberportgroup);
		            super.groups.remove(memberportgroup);
		            lagElements.remove(memberportgroup);
		        }
		    }

		    /**
		     * Creates the group. The id is chosen from the base port before the row is written and
		     * the members are tagged.
		     */
		    public void addGroup(MemberPortGroup memberportgroup)
		        throws Exception
		    {
		        memberportgroup.identifier = getLagIndex(memberportgroup.basePort);
		        // If writeLag throws, the members are not tagged and the group is not added
		        // locally.
		        lagTable.writeLag(memberportgroup);
		        assignLagId(memberportgroup.memberPorts, new Integer(memberportgroup.identifier));
		        synchronized(this)
		        {
		            super.groups.add(memberportgroup);
		            LAG_Element lag_element = createElement(memberportgroup);
		            if(lag_element != null)
		                lagElements.put(memberportgroup, lag_element);
		        }
		    }

		    public boolean isLocked(Port portelement)
		    {
		        Object obj = lagStore.getValue(portelement, Attr.STATE);
		        // The STATE value comes from lagStore as refresh loaded it; any value other than
		        // STATE_ENABLED, null included, counts as not locked.
		        return Attr.STATE_ENABLED.equals(obj);
		    }

		    public boolean canBeBasePort(Port portelement)
		    {
		        if(!isSupportedPort(portelement))
		            return false;
		        if(findGroupByPort(portelement) != null)
		            return false;
		        // An index of 0 or less from getLagIndex means the slot is not free.
		        if(getLagIndex(portelement) <= 0)
		            return false;
		        if(isLocked(portelement))
		            return false;
		        return !isRedundant(portelement);
		    }

		    public boolean canAddPort(Port portelement, MemberPortGroup memberportgroup)
		    {
		        if(!isSupportedPort(portelement))
		            return false;
		        if(portelement == memberportgroup.basePort)
		            return false;
		        // A member must map to the same candidate index as the base port. It may already
		        // belong to this group, but not to another one.
		        if(getPortLagIndex(portelement) != getPortLagIndex(memberportgroup.basePort))
		            return false;
		        MemberPortGroup memberportgroup1 = findGroupByPort(portelement);
		        if(memberportgroup1 != null && memberportgroup1.identifier != memberportgroup.identifier)
		            return false;
		        if(isRedundant(portelement))
		            return false;
		        return !isLocked(portelement);
		    }

		    public int getLagIndex(Port portelement)
		    {
		        int i = getPortLagIndex(portelement);
		        MemberPortGroup amemberportgroup[] = getGroupsForModule(i);
		        // Returns the port's candidate index only when getGroupsForModule reports no
		        // groups for it; otherwise it returns 0.
		        return amemberportgroup.length <= 0 ? i : 0;
		    }

		    public abstract boolean isSupportedPort(Port portelement);

		    public abstract boolean isRedundant(Port portelement);

		    public abstract LAG_Element createElement(MemberPortGroup memberportgroup);

		    public abstract void removeLag(MemberPortGroup memberportgroup);

		    public NodeFilter portFilter;
}
