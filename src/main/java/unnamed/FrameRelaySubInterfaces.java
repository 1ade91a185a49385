/*
 * Loads, creates and deletes the sub-interfaces of one Frame Relay port over SNMP and lists free
 * indexes for new ones. init must run before anything else, since the no-argument constructor
 * leaves the session, walker and DlciManager null. init builds a DlciManager that finds
 * sub-interfaces through this object, and a get-next walker that starts just below getBaseDlci.
 * loadSubInterfaces walks the port's sub-interface column, fetches name, alias and status for all
 * rows in one get, and replaces both subInterfaces and the group's list. createSubInterface and
 * deleteSubInterface send one set each, and update the group only if that set did not throw.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Arrays;
import java.util.Vector;

/**
 * Manages the sub-interfaces of a Frame Relay interface.
 */

public class FrameRelaySubInterfaces
{
	public SNMP_Session session = null;
	public WanChannelManager ifInfo = null;
	public DlciManager dlciManager = null;
	public Vector subInterfaces = new Vector();
	public SnmpTable nextWalker = null;
	public SnmpTable tableWalker = null;
	public int ifIndex = 0;

	// never used
	public boolean loaded = false;

	private final Integer createAndGo = new Integer(4);
	private final Integer createAndWait = new Integer(5);
	private final Integer destroy = new Integer(6);

	public FrameRelaySubInterfaces(SNMP_Session session, int ifIndex, WanChannelManager ifInfo)
	{
		init(session,ifIndex,ifInfo);
	}

	public FrameRelaySubInterfaces()
	{
	}

	public void init(SNMP_Session session, int ifIndex, WanChannelManager ifInfo)
	{
		this.session = session;
		this.ifIndex = ifIndex;
		this.ifInfo = ifInfo;

		dlciManager = new DlciManager(session,ifIndex,this);
		// The row OIDs are computed once here and captured by the anonymous walker, so the walk's
		// starting index is fixed when init runs.
		final Vector rowOids = getRowOids();

		// SnmpTable doing get-next requests, starting from the row oids
		nextWalker = new SnmpTable(session)
		{
			// Each call sends one get-next: the first uses rowOids, and every later call continues
			// from the varbinds the previous call returned.
			public Vector nextRow() throws SnmpException
			{
				Vector v = null;
				if (lastVarBinds != null)
				{
					v = lastVarBinds;
				}
				else
				{
					v = rowOids;
				}

				SnmpRequest get_next_request = new SnmpRequest("Get Next", v);
				// A request id is copied only when the walker has a positive one, so otherwise the
				// request keeps its own id.
				if (requestId > 0)
				{
					get_next_request.setRequestId(requestId);
				}
				get_next_request.timeout = timeout;

				lastVarBinds = super.session.send(get_next_request).getVarBinds();

				if (lastVarBinds != null)
				{
					// Validate that we didn't walk off the end of the table
					for (int i = 0; i < super.columns.size(); i++)
					{
						Oid returned_oid = ((VarBind) lastVarBinds.elementAt(i)).getOid(); // oid is the base plus an extra ".."

						Oid base_oid = getColumnOid(i); // base oid of this column

						if (!returned_oid.startsWith(base_oid))
						{
							lastVarBinds = null; // Probably reached te end of the table, won't do any more
							break;
						}
					}
				}
				return lastVarBinds;
			}
		};
		nextWalker.addColumns(getWalkOids());
	}


	public void loadSubInterfaces(FrameRelayGroup group) throws Exception
	{
		Vector next_hop_vector = null;
		Vector walk_result = null;

		// subInterfaces is replaced before the walk, so after a failure it is left empty rather
		// than holding the old list.
		subInterfaces = new Vector();

		try
		{
			walk_result = walkSubInterfaces(group.getPortNumber());
			next_hop_vector = fetchSubInterfaceData(walk_result);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}

		for (int i = 0; i < walk_result.size(); i++)
		{
			Integer index = (Integer) ((VarBind) walk_result.get(i)).getValue();
			// fetchSubInterfaceData returns three varbinds per walked row in the order name,
			// alias, status. Row i therefore reads positions i*3, i*3+1 and i*3+2; row 2 reads 6,
			// 7 and 8.
			String ifDescr = (String) ((VarBind) next_hop_vector.get(i * 3)).getValue();
			String ifAlias = (String) ((VarBind) next_hop_vector.get(i * 3 + 1)).getValue();
			Integer status = (Integer) ((VarBind) next_hop_vector.get(i * 3 + 2)).getValue();
			Parameter subInterface = new Parameter(group, index.intValue(), ifDescr, ifAlias, status.intValue());
			subInterfaces.add(subInterface);
		}
		group.setSubInterfaces(subInterfaces);
	}

	/**
	 * The OID suffix is port.i.parsedType. For port 3, i of 12 and a type that parses to 2, the
	 * set goes to the base column with suffix .3.12.2 and the value createAndGo.
	 */
	public void createSubInterface(FrameRelayGroup group, String name, String alias, String type, int i) throws Exception
	{

		try
		{
			String sub = "." + group.getPortNumber() + "." + i + "." + Parameter.parseType(type);
			VarBind vbCreateSerial = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.4.3.1.4" + sub);
			vbCreateSerial.setValue(createAndGo);

			session.sendSet(vbCreateSerial);

			// The group gains the new Parameter only after sendSet returns without throwing.
			group.addSubInterface(new Parameter(group, i, name, alias, Parameter.parseType(type)));
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	public void deleteSubInterface(Parameter subInterface) throws Exception
	{
		// The suffix is owner port, code and index, in that order, and the value 6 is written to
		// the same column that createSubInterface uses.
		String sub = "." + subInterface.getOwner().getPortNumber() + "." + subInterface.getCode() + "." + subInterface.getIndex();

		VarBind vbCreateSerial = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.4.3.1.4" + sub);

		vbCreateSerial.setValue(new Integer(6));

		try
		{
			session.sendSet(vbCreateSerial);
			subInterface.getOwner().removeSubInterface(subInterface);
		}
		catch (Exception e)
		{
			System.err.println("Can't delete sub FrameRelay interface with ifIndex = " + subInterface.getCode());
			throw (e);
		}

	}

	/**
	 * Linear search by code that returns the first match, or null when no loaded sub-interface has
	 * that code.
	 */
	public Parameter getSubInterface(int i)
	{
		for (int c = 0; c < subInterfaces.size(); c++)
		{
			if (((Parameter) subInterfaces.elementAt(c)).getCode() == i)
			{
				return (Parameter) subInterfaces.elementAt(c);
			}
		}
		return null;
	}

	/**
	 * Four column bases for nextWalker, in the same order as getRowOids, since nextRow compares
	 * the i-th returned varbind against the i-th column.
	 */
	public Vector getWalkOids()
	{
		return new Vector(Arrays.asList(new VarBind[] {
					// .1.3.6.1.2.1.2.2.1.1
					new VarBind(".1.3.6.1.2.1.2.2.1.1"),
					// .1.3.6.1.2.1.2.2.1.7
					new VarBind(".1.3.6.1.2.1.2.2.1.7"),
					// .1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6
					new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6"),
					// .1.3.6.1.2.1.31.1.1.1.1
					new VarBind(".1.3.6.1.2.1.31.1.1.1.1")
			}));
	}

	public Vector getRowOids()
	{
		// Get-next returns the next index after the one given. Starting from 8000 - 1 = 7999 makes
		// index 8000 itself the first row that can be returned.
		int base_dlci_zero = getBaseDlci() - 1; // get-next starts just below the base index
		return new Vector(Arrays.asList(new VarBind[] {
						new VarBind(".1.3.6.1.2.1.2.2.1.1." + base_dlci_zero),
						new VarBind(".1.3.6.1.2.1.2.2.1.7." + base_dlci_zero),
						new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + base_dlci_zero),
						new VarBind(".1.3.6.1.2.1.31.1.1.1.1." + base_dlci_zero)
				}));
	}

	/**
	 * Walks the table from the base index and returns the candidates 8000 to 8500 that do not
	 * appear as a row's first-column value.
	 */
	public Vector getFreeDlcis() throws Exception
	{
		Vector dlci_sub_table;
		try
		{
			dlci_sub_table = nextWalker.walk();
		}
		catch (Exception e)
		{
			throw e;
		}
		Vector dlcis = new Vector();
		final int base_dlci = 8000;
		// The bound is inclusive, so the list starts with 501 values.
		for (int i = base_dlci; i <= base_dlci + 500; i++)
		{
			dlcis.add(new Integer(i));
		}

		// remove used DLCIs
		for (int i = 0; i < dlci_sub_table.size(); i++)
		{
			Integer key = (Integer) ((VarBind) ((Vector) dlci_sub_table.get(i)).get(0)).getValue();
			// key is an Integer, so Vector.remove(Object) runs and drops the first equal value,
			// not an element by position. If 8003 is in use the list drops to 500 values, and a
			// value outside the range changes nothing.
			dlcis.remove(key);
		}

		return dlcis;
	}

	/**
	 * Base of the index range searched for sub-interfaces.
	 */
	public int getBaseDlci()
	{
		return 8000;
	}

	/**
	 * Flattens the walk to the first varbind of each row. Any walk failure is printed and replaced
	 * by a generic exception, so the original cause is not passed on.
	 */
	public Vector walkSubInterfaces(int index) throws Exception
	{
		Vector vResults = new Vector();

		SnmpTable subItfWalker = new SnmpTable(session);
		subItfWalker.addColumn(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.4.3.1.2." + index));
		Vector vWalkResult = null;

		try
		{
			vWalkResult = subItfWalker.walk();
		}
		catch (Exception e)
		{
			System.out.println("exception: " + e.getMessage());
			throw new Exception("Failed learning sub interfaces");
		}
		for (int i = 0; i < vWalkResult.size(); i++)
		{
			vResults.add((VarBind)((Vector)vWalkResult.get(i)).get(0));
		}
		return vResults;
	}

	public Vector fetchSubInterfaceData(Vector vWalkResult) throws Exception
	{
		Vector vSendVector = new Vector();
		for (int i = 0; i < vWalkResult.size(); i++)
		{
			// The last three OID components give the indexes. For an OID ending .5.12.3, index1 is
			// 5, index2 is 12 and index3 is 3; the name and alias use only index2, while the
			// status uses all three.
			int[] components = ((VarBind) vWalkResult.elementAt(i)).getOid().getComponents();
			int index1 = components[components.length - 3];
			int index2 = components[components.length - 2];
			int index3 = components[components.length - 1];

			vSendVector.add(new VarBind(".1.3.6.1.2.1.31.1.1.1.1." + index2)); // ifName
			vSendVector.add(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + index2)); // ifAlias
			vSendVector.add(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.4.3.1.3." + index1 + "." + index2 + "." + index3)); // status
		}

		Vector vReceivedVector = null;
		try
		{
			SnmpRequest snmpRequest = SnmpRequest.getRequest(vSendVector);
			vReceivedVector = session.send(snmpRequest).getVarBinds();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw (e);
		}

		return vReceivedVector;
	}

	public DlciManager getDlciManager()
	{
		return dlciManager;
	}

	/**
	 * Returns a new Vector, so callers can add or remove elements without changing this object's
	 * list; the Parameter objects themselves are shared.
	 */
	public Vector getSubInterfaces()
	{
		return new Vector(subInterfaces);
	}

	public SNMP_Session getSession()
	{
		return session;
	}

}
