/*
 * Reads and changes the DLCIs of a Frame Relay port over SNMP, keeping the local FrameRelayGroup
 * and its Parameter sub-interfaces in step with the agent. loadDlcis rebuilds the group from a
 * table walk and calls getPriorities once for each DLCI it finds. createDlci, deleteDlci and
 * removePriorities each send one set request holding one varbind per priority, under a prefix made
 * of the sub-interface code and the DLCI. updateDlci moves a DLCI by chaining deleteDlci,
 * removePriorities and createDlci, looking sub-interfaces up through the FrameRelaySubInterfaces
 * given to the constructor; the no-argument constructor leaves that reference and the session
 * null.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public class DlciManager
{
	public SNMP_Session session = null;
	public FrameRelaySubInterfaces ifManager = null;
	public int ifIndex = 0;

	/**
	 * Row-status values written into the priority column: buildPriorityOids writes destroy, while
	 * createDlci and deleteDlci write the same numbers 4 and 6 as literals.
	 */
	public static final Integer createAndGo = new Integer(4);

	public static final Integer destroy = new Integer(6);


	public DlciManager(SNMP_Session session, int ifIndex, FrameRelaySubInterfaces ifManager)
	{
		this.session = session;
		this.ifIndex = ifIndex;
		this.ifManager = ifManager;
	}

	public DlciManager()
	{
	}




	/**
	 * Rebuilds the group's circuits from the agent: each walked row's value is the owning ifIndex
	 * and the last OID component is the DLCI, then getPriorities is queried for that pair.
	 */
	public void loadDlcis(FrameRelayGroup group) throws Exception
	{
		SnmpTable dlciWalker = new SnmpTable(session);
		dlciWalker.addColumn(new VarBind(".1.3.6.1.2.1.10.32.2.1.20." + group.getPortNumber()));
		Vector dlciVec = null;
		Vector priorities = null;

		// The reset runs before the walk, so if the walk or a priority lookup throws, the group
		// keeps only the circuits added before the failure.
		group.reset();
		try
		{
			dlciVec = dlciWalker.walk();

			// One loop to get all configured DLCIs
			for (int i = 0; i < dlciVec.size(); i++)
			{
				VarBind vb = (VarBind) ((Vector) dlciVec.get(i)).get(0);
				Integer ifIndex = (Integer) vb.getValue();
				int components[] = vb.getOid().getComponents();
				// The DLCI is the last OID component; for a row whose OID ends in .100 with value
				// 12, dlci is 100 and ifIndex is 12.
				int dlci = components[components.length - 1];
				priorities = getPriorities(ifIndex.intValue(), dlci);

				System.err.println("priorities of subFR " + ifIndex.intValue() + " dlci " + dlci + " is : " + priorities);

				// A DLCI whose ifIndex equals the port number is added straight to the group with
				// flag false. Any other DLCI goes to the matching sub-interface and to the group
				// with flag true. If no sub-interface matches, the row is only logged and skipped.
				if (ifIndex.intValue() == group.getPortNumber())
				{
					// It belongs to the group itself
					group.addSubCircuit(new Assignment(group, ifIndex.intValue(), dlci, priorities,false));
				}
				else
				{
					Parameter subFR = group.findSubInterface(ifIndex.intValue());
					if (!(subFR == null))
					{
						Assignment cir = new Assignment(group, ifIndex.intValue(), dlci, priorities,true);
						subFR.addEntry(cir);
						group.addSubCircuit(cir);
					}
					else
					{
						System.err.println("ERROR - There is an subFramRelay with ifIndex : " + ifIndex + "thet we can't find in sub FrameRelay list ");
					}
				}
			}

		}
		catch (Exception e)
		{
			System.err.println("Problem In reading DLC's");
			// The exception is logged and rethrown unchanged, so callers see the original cause.
			throw e;
		}
	}

	/**
	 * Builds one varbind per priority under prefix code.dlci; for code 12, DLCI 100 and priorities
	 * [1, 3], the OIDs end in .12.100.1 and .12.100.3, each set to 4.
	 */
	public void createDlci(Parameter subFR, int dlciVal, Vector priorities) throws Exception
	{
		String prefix = ".1.3.6.1.4.1.6889.2.1.6.2.4.2.1.4." + subFR.getCode() + "." + dlciVal + ".";
		Vector oids = new Vector();

		try
		{
			for (int i = 0; i < priorities.size(); i++)
			{
				// Each element of priorities must be an Integer, or the cast throws
				// ClassCastException before anything is sent.
				VarBind vb = new VarBind(prefix + ((Integer) priorities.elementAt(i)).intValue());
				vb.setValue(new Integer(4));
				oids.add(vb);
			}

			System.err.println("oids to set are : " + oids);
			// With no priorities nothing is sent and no entry is added; else the DLCI is added
			// once, holding all its priorities.
			if (!oids.isEmpty())
			{
				// The local entry is added before the set is sent, so if send throws, the
				// sub-interface already holds the new Assignment.
				Assignment dlci = new Assignment(subFR.getOwner(), subFR.getCode(), dlciVal, priorities,true);
				subFR.addEntry(dlci);
				getSession().send(SnmpRequest.setRequest(oids));
			}
		}
		catch (Exception e)
		{
			System.err.println("Problem while creating DLCI");
			throw e;
		}
	}

	/**
	 * Both sub-interfaces are looked up by code through ifManager; if the source is not found,
	 * deleteDlci returns at once and only the removal and creation on the target run.
	 */
	public void updateDlci(int ifIndexFrom, int ifIndexTo, int dlci, Vector priorities) throws Exception
	{
		Parameter subFrameRelayFrom = ifManager.getSubInterface(ifIndexFrom);
		Parameter subFrameRelayTo = ifManager.getSubInterface(ifIndexTo);

		try
		{
			// Order matters: the DLCI is first removed from its source, then the requested
			// priorities are taken off every existing DLCI of the target, then the DLCI is created
			// on the target with those priorities.
			deleteDlci(subFrameRelayFrom, dlci);
			removePriorities(subFrameRelayTo, priorities);
			createDlci(subFrameRelayTo, dlci, priorities);
		}
		catch (Exception e)
		{
			System.err.println("Problem while updating DLCI.");
			throw e;
		}
	}

	/**
	 * Removes given priorities from a given subInterface
	 * @param subFrameRelay the subFrameRelay from which we want to remove the priorities
	 * @param priorities the priorities that we want to remove, given as numbers
	 */
	public void removePriorities(Parameter subFrameRelay, Vector priorities) throws Exception
	{
		Vector  entries = subFrameRelay.getEntries();
		Vector oidsToRemove = new Vector();

		for (int i = 0; i < entries.size() ; i++)
		{
			Assignment entry = (Assignment) entries.get(i);
			// The entry's items are copied before retainAll, so the entry itself is not changed.
			// For items [1, 2, 3] and priorities [2, 3, 5], the copy becomes [2, 3], which gives
			// two destroy varbinds.
			Vector subfrPriorities = new Vector(entry.getItems());
			subfrPriorities.retainAll(priorities);
			oidsToRemove.addAll(buildPriorityOids(subFrameRelay.getCode(), entry.getEnd(),subfrPriorities));
		}
		System.err.println("deleting oids : "+oidsToRemove);
		getSession().send(SnmpRequest.setRequest(oidsToRemove));
	}


/** builds a list of oids for the given priorities */
    public Vector buildPriorityOids(int subFR,int dlci,Vector priorities)
    {
    	// The priority is appended through string concatenation, so any element type works here,
    	// unlike the Integer cast in createDlci and deleteDlci.
    	String prefix = ".1.3.6.1.4.1.6889.2.1.6.2.4.2.1.4." + subFR + "." + dlci + ".";
    	Vector oids = new Vector();
    	for (int i = 0; i < priorities.size(); i++)
    	{
    		Object priority = priorities.get(i);
			VarBind vb = new VarBind(prefix  + priority);
			vb.setValue(destroy);
			oids.add(vb);
		}
    	return oids;
    }


	/**
	 * Deletes DLC from a sub FrameRelay
	 * @param subFrameRelay
	 * @param dlci
	 */
	public void deleteDlci(Parameter subFrameRelay, int dlci) throws Exception
	{
		// A null sub-interface is ignored without sending anything or throwing.
		if ( subFrameRelay == null)
		{
			return;
		}

		String prefix = ".1.3.6.1.4.1.6889.2.1.6.2.4.2.1.4." + subFrameRelay.getCode() + "." + dlci + ".";
		Vector oids = new Vector();

		try
		{
			// The priorities to destroy are read back from the agent with getPriorities rather
			// than from the local entries.
			Vector priorities = getPriorities(subFrameRelay.getCode(), dlci);
			for (int i = 0; i < priorities.size(); i++)
			{
				VarBind vb = new VarBind(prefix + ((Integer) priorities.elementAt(i)).intValue());
				vb.setValue(new Integer(6));
				oids.add(vb);

				// The local entries and the owner's circuit are removed inside the priority loop.
				// They are therefore removed only when the agent reports at least one priority.
				subFrameRelay.removeEntriesByIndex(dlci);

				subFrameRelay.getOwner().removeSubCircuit(dlci);
			}
			System.err.println("deleting DLCI " + dlci + " with oids " + oids);

			if (!oids.isEmpty())
			{
				getSession().send(SnmpRequest.setRequest(oids));
			}
		}
		catch (Exception e)
		{
			System.err.println("Problem while deleting DLCI");
			throw e;
		}
	}

	/**
	 * Walks the column for subFR.Dlcicode and collects the value of the first varbind of each row.
	 * If the walk returns no rows, the result is an empty Vector.
	 */
	public Vector getPriorities(int subFR, int Dlcicode) throws Exception
	{
		Vector priorities = new Vector();
		try
		{
			SnmpTable walker = new SnmpTable(getSession());

			walker.addColumn(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.4.2.1.3." + subFR + "." + Dlcicode));
			Vector prioritiesTable = walker.walk();

			System.err.println("table oid = .1.3.6.1.4.1.6889.2.1.6.2.4.2.1.3." + subFR + "." + Dlcicode);
			System.err.println("table returned " + prioritiesTable);

			for (int i = 0; i < prioritiesTable.size(); i++)
			{
				priorities.add(((VarBind) ((Vector) prioritiesTable.get(i)).elementAt(0)).getValue());
			}
		}
		catch (Exception e)
		{
			System.err.println("Problem while getting prioities for " + subFR + "." + Dlcicode);
			throw e;
		}
		return priorities;
	}

	public SNMP_Session getSession()
	{
		return session;
	}

}
