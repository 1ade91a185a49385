/*
 * Mirrors the trap manager table of a switch, reached through an SNMP session, as a nine-column
 * editable table, and writes edits back to the switch. The constructor probes whether the manager
 * status OIDs can be read, then defines one address column and eight boolean columns, whose names
 * are the keys every other method uses to find them. load fetches the switch's rows and rebuilds
 * the model from the values the session holds. applyChanges walks the rows by row state, creating,
 * updating or destroying entries on the switch, then destroys switch entries missing from the
 * model. The two status values are read by load and sent only by commitOids.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public class TrapTableModel extends DataSource
{
    /**
     * Non-null once the constructor has run; every request in this class goes through it.
     */
    private SNMP_Session session = null;
    private ValueCache snmpClient = new ValueCache();	
    private ApplyResult trapStore = new ApplyResult();
    /**
     * The same binding serves the probe, the Get in load and the set in commitOids, which
     * overwrites its value before each send.
     */
    public final VarBind primaryTrapOid = new VarBind(
            ".1.3.6.1.4.1.6889.2.7.1.3.0"
    );
    public final VarBind secondaryTrapOid = new VarBind(
            ".1.3.6.1.4.1.6889.2.7.1.4.0"
    );
    /**
     * Filled with the two status bindings at the end of the constructor; commitOids sends it as
     * one set request.
     */
    public final Vector oidList = new Vector();
    /**
     * Defaults used until load replaces them, which it does only when canReadOids is true.
     */
    public Integer primaryOidValue = TrapManagerStatus.PRIMARY_ENABLED;
    public Integer secondaryOidValue = TrapManagerStatus.SECONDARY_ENABLED;

    /**
     * Set once by probeAgent in the constructor; it decides whether load requests and reads the
     * status values, and isAvailable reports it.
     */
    public boolean canReadOids;

    /**
     * Construct a new <code>TrapTableModel</code>.  This instance manages the
     * trap managers of the switch reached through the given session.
     *
     * @param session The session to use when communicating with this model.
     *
     * @exception NullPointerException if <code>session</code> is null.
     */
    public TrapTableModel(SNMP_Session session)
    {
        // The explicit check makes a null session fail here with a named message, before
        // probeAgent tries to use it.
        if(session == null)
        {
            throw new NullPointerException("session");
        }
        this.session = session;
        // Must come after the session is assigned, because probeAgent sends through it.
        canReadOids = probeAgent();
        // Each column is inserted at getColumnCount, so columns appear in the order added. Each
        // name given to ConfigField must keep matching the strings passed to findColumn and
        // getAccessor elsewhere.
        addColumn(new ConfigField("Manager Address", false)
        {
            public String getIconName()
            {
                return "agent.gif";   
            }
            public String getText(Object rowKey)
            {
                return (String) getValue(rowKey);
            }
            public String getTitle()
            {
                return "Manager Address";
            }
        }
        ,getColumnCount());
        // The boolean columns share one shape: isChecked unboxes the cell value, so a null or
        // non-Boolean value throws, and the text is Enabled or Disabled.
        addColumn(new ConfigField("Trap Enable", false)
        {
            private String icon = null;
            public String title = null;
            {
                icon = "en_dis.gif";
                title = "Trap Enable";
            }
            public Class getValueClass()
            {
                return Boolean.class;
            }
            public String getIconName()
            {
                return icon;
            }
            public boolean isChecked(Object rowKey)
            {
                return ((Boolean) getValue(rowKey)).booleanValue();
            }
            public String getText(Object rowKey)
            {
                return isChecked(rowKey) ? "Enabled" : "Disabled";
            }
            public String getTitle()
            {
                return title;
            }
        }
        ,getColumnCount());
        // Maps to bit 0 of the trap bit vector in applyChanges and load.
        addColumn(new ConfigField("Power Supply", false)
        {
            private String icon = null;
            public String title = null;
            {
                icon = "power.gif";
                title = "Power Supply";
            }
            public Class getValueClass()
            {
                return Boolean.class;
            }
            public String getIconName()
            {
                return icon;
            }
            public boolean isChecked(Object rowKey)
            {
                return ((Boolean) getValue(rowKey)).booleanValue();
            }
            public String getText(Object rowKey)
            {
                return isChecked(rowKey) ? "Enabled" : "Disabled";
            }
            public String getTitle()
            {
                return title;
            }
        }
        ,getColumnCount());
        // Maps to bit 1 of the trap bit vector.
        addColumn(new ConfigField("Fan", false)
        {
            private String icon = null;
            public String title = null;
            {
                icon = "fan.gif";
                title = "Fan";
            }
            public Class getValueClass()
            {
                return Boolean.class;
            }
            public String getIconName()
            {
                return icon;
            }
            public boolean isChecked(Object rowKey)
            {
                return ((Boolean) getValue(rowKey)).booleanValue();
            }
            public String getText(Object rowKey)
            {
                return isChecked(rowKey) ? "Enabled" : "Disabled";
            }
            public String getTitle()
            {
                return title;
            }
        }
        ,getColumnCount());
        // Maps to bit 2 of the trap bit vector.
        addColumn(new ConfigField("Application", false)
        {
            private String icon = null;
            public String title = null;
            {
                icon = "fault.gif";
                title = "Application";
            }
            public Class getValueClass()
            {
                return Boolean.class;
            }
            public String getIconName()
            {
                return icon;
            }
            public boolean isChecked(Object rowKey)
            {
                return ((Boolean) getValue(rowKey)).booleanValue();
            }
            public String getText(Object rowKey)
            {
                return isChecked(rowKey) ? "Enabled" : "Disabled";
            }
            public String getTitle()
            {
                return title;
            }
        }
        ,getColumnCount());
        // Maps to bit 3 of the trap bit vector.
        addColumn(new ConfigField("Module Insert Remove", false)
        {
            private String icon = null;
            public String title = null;
            {
                icon = "remove.gif";
                title = "Module Insert Remove";
            }
            public Class getValueClass()
            {
                return Boolean.class;
            }
            public String getIconName()
            {
                return icon;
            }
            public boolean isChecked(Object rowKey)
            {
                return ((Boolean) getValue(rowKey)).booleanValue();
            }
            public String getText(Object rowKey)
            {
                return isChecked(rowKey) ? "Enabled" : "Disabled";
            }
            public String getTitle()
            {
                return title;
            }
        }
        ,getColumnCount());
        // Maps to bit 4 of the trap bit vector; bits 5 to 7 belong to no column.
        addColumn(new ConfigField("Configuration Changed", false)
        {
            private String icon = null;
            public String title = null;
            {
                icon = "config.gif";
                title = "Configuration Changed";
            }
            public Class getValueClass()
            {
                return Boolean.class;
            }
            public String getIconName()
            {
                return icon;
            }
            public boolean isChecked(Object rowKey)
            {
                return ((Boolean) getValue(rowKey)).booleanValue();
            }
            public String getText(Object rowKey)
            {
                return isChecked(rowKey) ? "Enabled" : "Disabled";
            }
            public String getTitle()
            {
                return title;
            }
        }
        ,getColumnCount());
        // Maps to bit 8 of the trap bit vector.
        addColumn(new ConfigField("Voice Faults", false)
        {
            private String icon = null;
            public String title = null;
            {
                icon = "voice_fualts.gif";
                title = "Voice Faults";
            }
            public Class getValueClass()
            {
                return Boolean.class;
            }
            public String getIconName()
            {
                return icon;
            }
            public boolean isChecked(Object rowKey)
            {
                return ((Boolean) getValue(rowKey)).booleanValue();
            }
            public String getText(Object rowKey)
            {
                return isChecked(rowKey) ? "Enabled" : "Disabled";
            }
            public String getTitle()
            {
                return title;
            }
        }
        ,getColumnCount());
        // Maps to bit 9, the highest of the ten bits the vector is created with.
        addColumn(new ConfigField("Information Traps", false)
        {
            private String icon = null;
            public String title = null;
            {
                icon = "info_traps.gif";
                title = "Information Traps";
            }
            public Class getValueClass()
            {
                return Boolean.class;
            }
            public String getIconName()
            {
                return icon;
            }
            public boolean isChecked(Object rowKey)
            {
                return ((Boolean) getValue(rowKey)).booleanValue();
            }
            public String getText(Object rowKey)
            {
                return isChecked(rowKey) ? "Enabled" : "Disabled";
            }
            public String getTitle()
            {
                return title;
            }
        }
        ,getColumnCount());
        // Added after the columns, primary first, so commitOids sends the two bindings in that
        // order.
        oidList.add(primaryTrapOid);
        oidList.add(secondaryTrapOid);
    }


    /**
     * Only rows whose row state is non-zero are sent, and only when the row state source is a
     * RowStateMap. State 4 destroys or clears the manager; any other non-zero state creates it if
     * needed, then sets its enable value and trap bits. A failing row adds its address to a list
     * that goes to errorDispatcher after the loop.
     */
    public void applyChanges(Vector vectorFromController, ExtendedObjectFilter errorDispatcher
            ,RowSelectionModel rowSelectionModel)
    {

        System.out.println("doApplyChanges...");

        // for all the errors that we encounter, keep track of the IPs
        // so that the dispatcher can later report the conflicts.
        int index = 0;
        RowStateSource state = getRowStateSource();
        // Called before the switch is read or any row is walked.
        prepareChanges();
        Object row = null;
        Vector vector = null;
        try
        {
            // If this fetch fails, the switch is treated as having no managers: every changed row
            // then goes through creation, and removeAgentsNotInTheModel has nothing to destroy.
            vector = fetchAgentRows();
        }
        catch(Exception e)
        {
            vector = new Vector();
            e.printStackTrace();
        }
        // Snapshot taken once; addresses created during the loop are not added, so the later
        // removal pass only sees managers that existed before this call.
        String[] addressesInUse = TrapValues.toAddressArray(vector);
        Vector allOidsToSet = new Vector();
        Vector errors = new Vector();
        VarBind addressCreationOidToSet = null;
        VarBind occurrenceOidToSet = null
                ,fabricAllocationOidToSet = null
                ,remoteStationIdOidToSet = null
                ,remoteStationNameOidToSet = null;
        String remoteAddress = null;
        for(int count = 0; count < getRowCount(); count++)
        {
            // A new vector for each row, so bits from an earlier row never carry over; an
            // unchecked column leaves its bit clear.
            BitVector bitVector = new BitVector(10);
            row = getRow(count);

            // If the row state source is not a RowStateMap, nothing is sent for any row, though
            // the removal pass still runs.
            if(getRowStateSource() instanceof RowStateMap)
            {
                RowStateMap interpreter = (RowStateMap) getRowStateSource();
                int rowStatus = state.getRowState(row);

                remoteAddress = getColumn(findColumn("Manager Address")).getValue(row).toString();
                addressCreationOidToSet = new VarBind(".1.3.6.1.4.1.6889.2.9.1.5.1.1.5."+remoteAddress);
                try
                {
                    // State 4 branch: an address present on the switch gets the destroy value
                    // before the set is sent; the row is then removed from the controller's vector
                    // and the selection model is told.
                    if(rowStatus == 4)
                    {
                        if(TrapValues.contains(addressesInUse,remoteAddress))
                        {
                            addressCreationOidToSet.setValue(TrapValues.DESTROY_VALUE);
                        }
                        session.sendSet(addressCreationOidToSet);
                        vectorFromController.remove(count);
                        // Arguments are evaluated left to right, so both get the current index
                        // before count drops by one, and the next pass revisits the same index.
                        rowSelectionModel.rowsRemoved(count, count--);
                    }
                    else if(rowStatus != 0)
                    {
                        // Creation is sent only for addresses not yet on the switch; an existing
                        // manager only has its enable value and bits updated.
                        if(!TrapValues.contains(addressesInUse,remoteAddress))
                        {// set the creation address only if the IP not in use
                            addressCreationOidToSet.setValue(TrapValues.CREATE_VALUE);
                            session.sendSet(addressCreationOidToSet);
                            System.out.println("\tsucceeded set the addressCreationOidsToSet to "+remoteAddress);
                        }
                        // Both bindings use the same address suffix as the creation binding, so
                        // they address the same table row on the switch.
                        VarBind ownerIndexOidToSet = new VarBind(".1.3.6.1.4.1.6889.2.9.1.5.1.1.3."+remoteAddress);
                        VarBind traps = new VarBind(".1.3.6.1.4.1.6889.2.9.1.5.1.1.4."+remoteAddress);

                        // TRAP CAPABILITY - collect the trap enablement bits
                        if(isColumnChecked("Power Supply", row))
                        {
                            bitVector.setBit(0,true);
                        }
                        if(isColumnChecked("Fan", row))
                        {
                            bitVector.setBit(1,true);
                        }
                        if(isColumnChecked("Application", row))
                        {
                            bitVector.setBit(2,true);
                        }
                        if(isColumnChecked("Module Insert Remove", row))
                        {
                            bitVector.setBit(3,true);
                        }
                        if(isColumnChecked("Configuration Changed", row))
                        {
                            bitVector.setBit(4,true);
                        }
                        if(isColumnChecked("Voice Faults", row))
                        {
                            bitVector.setBit(8,true);
                        }
                        if(isColumnChecked("Information Traps", row))
                        {
                            bitVector.setBit(9,true);
                        }
                        // The Trap Enable column is turned into the switch value through
                        // TrapValues.toEnableValue.
                        ownerIndexOidToSet.setValue(TrapValues.toEnableValue(
                                ((Boolean)getColumn(findColumn("Trap Enable")).getValue(row)).booleanValue()
                        ));
                        traps.setValue(bitVector.toInteger());

                        // TRAP CAPABILITY - batch all the oids together for a single set request
                        allOidsToSet.add(ownerIndexOidToSet);
                        allOidsToSet.add(traps);
                        // Both bindings go out in one set request; the row is marked state 1 and
                        // committed only after send returns without throwing.
                        SnmpRequest msg = SnmpRequest.setRequest(allOidsToSet);
                        session.send(msg);
                        System.out.println("\tsucceeded set the allOidsToSet to "+remoteAddress);
                        setRowState(row,1);
                        commitRow(row);
                        rowSelectionModel.rowsUpdated(count,count);
                    }
                }
                catch(Exception e)
                {
                    // Any failure in this row records its address and moves on to the next row.
                    errors.add(remoteAddress);
                    e.printStackTrace();
                }
                finally
                {
                    // Cleared even after a failure, so the next row's request holds only its own
                    // two bindings.
                    allOidsToSet.removeAllElements();
                }
            }
        }
        System.out.println("removeAgentsNotInTheModel...");
        try
        {
            // Runs even when some rows failed; an SnmpException here is printed, not passed to the
            // dispatcher.
            removeAgentsNotInTheModel(addressesInUse);
        }
        catch(SnmpException e)
        {
            e.printStackTrace();
        }
        
        // The dispatcher is called only when at least one row failed, with a Vector of address
        // strings.
        if(!errors.isEmpty())
        {
            errorDispatcher.accepts(errors);
        }
    }




    /**
     * Copies the current status values into their bindings and sends both in one set request; a
     * response that is not error-free is thrown as its error.
     */
    public void commitOids() throws SnmpException
    {
        primaryTrapOid.setValue(primaryOidValue);
        secondaryTrapOid.setValue(secondaryOidValue);
        SnmpRequest msg = SnmpRequest.setRequest(oidList);
        SnmpRequest2 response = session.send(msg);
        if(!response.isErrorFree()) throw response.getError();
    }

    public boolean isColumnChecked(String columnId, Object row)
    {
        // Finds the column by name; the cast holds because every column added by the constructor
        // is a ConfigField.
        return ((ConfigField) getColumn(findColumn((String) columnId))).isChecked(row);
    }

    /**
     * Builds a row with createTrapRow and inserts it either directly or through the row cache;
     * addToModel also marks it with state 1.
     */
    private void insertTrapRow(String address, boolean enabled, boolean power, boolean fan
            ,boolean application, boolean modular, boolean config, boolean voice, boolean info
            ,boolean addToModel, boolean updateCache)
    {
        CachedStateStore row = createTrapRow(address,
                enabled,
                power,
                fan,
                application,
                modular,
                config,
                voice,
                info);
        // load passes false here, so rows it rebuilds go through getRowCache, which load flushes
        // when it is done.
        if(updateCache)
        {
            insertRow(row, null);
        }
        else
        {
            insertRow(row, null, getRowCache());
        }
        if(addToModel)
        {
            setRowState(row, 1);
        }
    }

    /**
     * Create a new trap row. This method can be used to create a new trap
     * row before enabling the entry in the model via <code>setRowStatus</code>.
     */
    public CachedStateStore createTrapRow(String address, boolean enabled, boolean power, boolean fan
            ,boolean application, boolean modular, boolean config, boolean voice, boolean info)
    {
            // Each value is stored under its column, found by name. If any put or commitRow
            // throws, the exception is printed and the row is still returned, possibly only partly
            // filled.
            CachedStateStore row = new CachedStateStore();
            try
            {
                row.put(
                        getColumn(findColumn("Manager Address")),
                        address
                );

                row.put(
                        getColumn(findColumn("Trap Enable")),
                        new Boolean(enabled)
                );


                row.put(
                        getColumn(findColumn("Power Supply")),
                        new Boolean(power)
                );
                row.put(
                        getColumn(findColumn("Fan")),
                        new Boolean(fan)
                );
                row.put(
                        getColumn(findColumn("Application")),
                        new Boolean(application)
                );
                row.put(
                        getColumn(findColumn("Module Insert Remove")),
                        new Boolean(modular)
                );
                row.put(
                        getColumn(findColumn("Configuration Changed")),
                        new Boolean(config)
                );
                row.put(
                        getColumn(findColumn("Voice Faults")),
                        new Boolean(voice)
                );
                row.put(
                        getColumn(findColumn("Information Traps")),
                        new Boolean(info)
                );
                commitRow(row);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            return (row);
    }

    public void load() throws Exception
    {
        // Fetches the switch's addresses, optionally requests the two status values, clears the
        // old rows, then builds one row per address from the values in session.getStatistics
        // rather than from the responses of the send calls. An address with no trap-bit value
        // there gets no row.
        System.out.println("loadDataFromNetwork");
    // Retrieve all trap manager table data from the switch              
        String[] addressesInUse = TrapValues.toAddressArray(fetchAgentRows());
        ValueCache statistics = null;
        Vector watmOids = new Vector();
        
        // fetch over the managers values
        if(canReadOids)
        {
            watmOids.add(primaryTrapOid);
            watmOids.add(secondaryTrapOid);
            // The response is not inspected; the status values are read from the statistics cache
            // after the rows are built.
            SnmpRequest msg = new SnmpRequest("Get",watmOids);
            session.send(msg);
        }
        // Old rows are reset and the cache flushed before rebuilding, so managers removed from the
        // switch disappear from the model.
        resetRows(getRowCache());
        getRowCache().flush();
        statistics = session.getStatistics();
        VarBind traps = null;
        VarBind enablement = null;
        Object ipRow;
        BitVector bitView = null;
        for(int i = 0; i < addressesInUse.length; i++)
        {
            ipRow = statistics.getValue(new VarBind(".1.3.6.1.4.1.6889.2.9.1.5.1.1.4."+addressesInUse[i]));
            if(ipRow != null)
            {
                // The cast requires the stored value to be an Integer.
                bitView = new BitVector((Integer) ipRow);

                enablement = new VarBind(".1.3.6.1.4.1.6889.2.9.1.5.1.1.3."+addressesInUse[i]);
                // Enabled is true only when the stored value equals TrapValues.ENABLED_VALUE, so a
                // missing value gives false; the bit positions match those applyChanges sets.
                insertTrapRow(addressesInUse[i]
                        ,TrapValues.ENABLED_VALUE.equals(
                                statistics.getValue(enablement)
                                )//  enabled
                        ,bitView.getBit(0)
                        ,bitView.getBit(1)
                        ,bitView.getBit(2)
                        ,bitView.getBit(3)
                        ,bitView.getBit(4)
                        ,bitView.getBit(8)
                        ,bitView.getBit(9)
                        ,true // add to model
                        ,false); // update the cache
            }
        }//end loop building trap manager rows
        
        // set the trap manager status values
        if(canReadOids)
        {
            // Either value can become null if the cache has no entry, and then the matching
            // isPrimaryEnabled or isSecondaryEnabled returns false.
            primaryOidValue = (Integer) statistics.getValue(primaryTrapOid);
            secondaryOidValue = (Integer) statistics.getValue(secondaryTrapOid);
        }
        getRowCache().flush();
        System.out.println("Finished loadDataFromNetwork");
    } // end load network

    /**
     * Fetch the first value of every row of the trap manager table
     * on the switch.
     *
     * @return A Vector with the first value of each row.
     *
     * @exception SnmpException thrown from a table operation.
     */
    public Vector fetchAgentRows() throws SnmpException
    {
        // Three columns are requested, but only the first value of each row is kept; an empty
        // table gives an empty Vector.
        SnmpTable agentTable = new SnmpTable(session);
        agentTable.addColumn(new VarBind(".1.3.6.1.4.1.6889.2.9.1.5.1.1.1"));
        agentTable.addColumn(new VarBind(".1.3.6.1.4.1.6889.2.9.1.5.1.1.3"));
        agentTable.addColumn(new VarBind(".1.3.6.1.4.1.6889.2.9.1.5.1.1.4"));

        // create the collection of agent rows
        Vector watmRow = null;
        Vector agents = new Vector();
        while(true)
        {
            // The loop ends only when nextRow returns null; an exception from nextRow leaves this
            // method.
            watmRow = agentTable.nextRow();
            if(watmRow == null)
            {// done with data
                break;
            }
            agents.add(watmRow.firstElement());
        }// end while loop collecting agent rows
        return (agents);
    }

    /**
     * Only the first ten addresses reported by the switch are checked. Each address with no
     * matching model row gets the destroy value, and all such bindings go out in one set request.
     */
    private void removeAgentsNotInTheModel(String[] addressesInUse) throws SnmpException
    {
        System.out.println("removeAgentsNotInTheModel...");
        Vector oidsToSet = new Vector();
        VarBind addressCreationOid = null;
        for(int i = 0; i < 10 && i < addressesInUse.length; i++)
        {
            if(findRowByAddress(addressesInUse[i]) == -1)
            {// then remove the manager from the switch
                System.out.println("removeAgentsNotInTheModel - "+addressesInUse[i]);
                addressCreationOid = new VarBind(".1.3.6.1.4.1.6889.2.9.1.5.1.1.5."+addressesInUse[i]);
                addressCreationOid.setValue(TrapValues.DESTROY_VALUE);
                oidsToSet.add(addressCreationOid);
            }// end if not in the table
        }// end iterating over the model
        SnmpRequest msg = SnmpRequest.setRequest(oidsToSet);
        session.send(msg);
    }

    public boolean isEditValid(int row, int column, Object value)
    {
        if("Manager Address".equals(getColumn(column).getColumnName()))
        {
            if(ValueChecker.isValidIpAddress(value) && !"0.0.0.0".equals(value.toString()))
            {
                Object addressColumn = null;
                for(int i = 0; i < getRowCount(); i++)
                {
                    addressColumn = getValueAt(i,column);
                    if(i != row)
                    {
                        if(value.equals(addressColumn))
                        {
                            return(false);
                        }//same address in other rows
                    }//not same row
                }//looking through the rows
                return(true);
            }
            return(false);
        }
        else
        {
            return(super.isEditValid(row,column,value));
        }
    }

    public int findRowByAddress(String address)
    {
        // Linear scan that returns the first row whose address equals the argument, or -1; a null
        // address throws when equals is called on it.
        Accessor addressAssessor = getAccessor("Manager Address");
        for(int i = 0; i < getRowCount(); i++)
        {
            if(
                address.equals(
                    getValue(
                        getRow(i)
                        ,addressAssessor
                    )
                )
            )
            {
                return(i);
            }
        }
        return(-1);
    }

    /**
     * Test to see if the status of the local trap manager is enabled.
     *
     * @return TRUE, if the status is enabled, FALSE otherwise.
     */
    public boolean isPrimaryEnabled()
    {
        // Compares against the enabled constant, so a null value from load counts as disabled.
        return(TrapManagerStatus.PRIMARY_ENABLED.equals(primaryOidValue));
    }

    /**
     * Test to see if the status of the local trap manager is enabled.
     *
     * @return TRUE, if the status is enabled, FALSE otherwise.
     */
    public boolean isSecondaryEnabled()
    {
        return(TrapManagerStatus.SECONDARY_ENABLED.equals(secondaryOidValue));
    }


    /**
     * Set the local trap manager status to be enabled.  Primary-Mgr-Status.0
     * or Secondary-Mgr-Status.0.  If set and committed, then trap managers
     * are sent.
     * 
     * @param enabledStatus TRUE, if it is to be enabled, FALSE otherwise
     */
    public void setPrimaryEnabled(boolean enabledStatus)
    {
        // Only the stored value changes; the switch sees it when commitOids is next called.
        if(enabledStatus)
        {
            primaryOidValue = TrapManagerStatus.PRIMARY_ENABLED;
        }
        else
        {
            primaryOidValue = TrapManagerStatus.PRIMARY_DISABLED;
        }
    }
    /**
     * Set the local trap manager status to be enabled.  Primary-Mgr-Status.0
     * or Secondary-Mgr-Status.0.  If set and committed, then trap managers
     * are sent.
     * 
     * @param enabledStatus TRUE, if it is to be enabled, FALSE otherwise
     */
    public void setSecondaryEnabled(boolean enabledStatus)
    {
        // Only the stored value changes; the switch sees it when commitOids is next called.
        if(enabledStatus)
        {
            secondaryOidValue = TrapManagerStatus.SECONDARY_ENABLED;
        }
        else
        {
            secondaryOidValue = TrapManagerStatus.SECONDARY_DISABLED;
        }
    }

    /**
     * Test to ensure the local trap manager mib objects are available.
     * 
     * @return TRUE, if the objects can be read from the switch, false otherwise.
     */
    public boolean isAvailable()
    {
        // Reflects the single probe made in the constructor; it is not re-checked later.
        return(canReadOids);
    }

    /**
     * Sends a Get for the primary status binding and reports whether the response is error-free.
     */
    public boolean probeAgent()
    {
        Vector probeOids = new Vector();
        probeOids.add(primaryTrapOid);
        SnmpRequest msg = SnmpRequest.getRequest(probeOids);
        boolean status = false;
        try
        {
            status = session.send(msg).isErrorFree();
            probeOids = null;
            msg = null;
            return(status);
        }
        catch(SnmpException e)
        {
            int code = e.getErrorCode();
            // Error codes 2, 123 and 122 make the probe false; any other code still counts as
            // readable.
            status = !(
                code == 2
                || code == 123
                || code == 122
            );
            probeOids = null;
            msg = null;
            return(status);
        }
    }

}
