/*
 * Decides which ports may form redundancy pairs and which already belong to one, using a
 * RedundancyTableModel of pair rows that initialize creates. isPrimary and isBackup combine the
 * port's type, the pair rows and the port's stored lagId read through the device configuration.
 * refresh loads the rows once and then queries the device for two status values.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.dm.lag.LAG_Element;
import jaltatia.dm.redundancy.RedundancyModel;
import jaltatia.p330dm.element.mg.PortMM;
import jaltatia.p330dm.element.wan.PortWAN;
import jaltatia.snmp.SNMP_Session;

import java.util.Arrays;
import java.util.Vector;

public class LagRedundancyModel implements RedundancyModel{

	
	 /**
	  * isSupported compares the session statistic with ENABLED.
	  */
	 public static final Integer ENABLED = new Integer(1);
	    public static final Integer DISABLED = new Integer(2);
	    public SNMP_Session session;
	    public RedundancyTableModel controller;
	    public Titled configSource;
	    public VarBind redundancyOid;
	    public Config deviceContext;
	    private NameValuePair valueHolder = new NameValuePair(PortConfigStrings.lagId);

	    public void initialize(SNMP_Session snmp_session, Titled titled, Config configuration)
	    {
	        session = snmp_session;
	        configSource = titled;
	        deviceContext = configuration;
	        redundancyOid = new VarBind(".1.3.6.1.4.1.81.11.2.0");
	        // The controller is built last because it needs the session and configSource that are
	        // set above.
	        createController();
	    }

	    public Configuration getConfiguration(Object obj)
	    {
	        return (Configuration)deviceContext.getConfiguration(obj);
	    }

	    public NodeRecord[] getRedundancyGroups()
	    {
	        Vector vector = new Vector();
	        for(int i = 0; i < controller.getRows().size(); i++)
	        {
	            Object obj = controller.getRows().get(i);
	            // Rows whose state is 3 are left out here, while isRedundant below checks every
	            // row.
	            if(controller.getRowState(obj) != 3)
	                vector.add(obj);
	        }

	        return (NodeRecord[])vector.toArray(new NodeRecord[0]);
	    }

	    public boolean isRedundant(PortElement portelement)
	    {
	        Vector vector = controller.getRows();
	        for(int i = 0; i < vector.size(); i++)
	        {
	            NodeRecord noderecord = (NodeRecord)vector.get(i);
	            // Matching is by identity, so only the same port object counts.
	            if(noderecord.getPrimary() == portelement || noderecord.getSecondary() == portelement)
	                return true;
	        }

	        return false;
	    }

	    public void configure(NodeRecord noderecord)
	    {
	        controller.insertRedundancy(noderecord);
	        // Passing a null filter makes the controller refresh without a filter after the pair
	        // is inserted.
	        controller.refresh((ExtendedObjectFilter)null);
	    }

	    public boolean isSupported()
	    {
	        Object obj = session.getStatistics().getValue(".1.3.6.1.4.1.81.11.2.0");
	        // Only a value equal to ENABLED gives true; null or any other value gives false.
	        return ENABLED.equals(obj);
	    }

	    public void readStatus()
	        throws Exception
	    {
	        VarBind varbind = new VarBind(".1.3.6.1.4.1.81.28.1.5.1.1.13.1");
	        VarBind varbind1 = new VarBind(".1.3.6.1.4.1.81.11.2.0");
	        
	        // Both OIDs go in one GET request. The replies are read by position and cast to
	        // Integer, so a non-Integer reply throws ClassCastException.
	        SnmpRequest snmprequest = SnmpRequest.getRequest(new Vector(Arrays.asList(new VarBind[] {
	            varbind, varbind1
	        })));
	        Vector vector = (session.send(snmprequest)).getVarBinds();
	        Integer integer = (Integer)((VarBind)vector.get(0)).getValue();
	        Integer integer1 = (Integer)((VarBind)vector.get(1)).getValue();
	    }

	    public void createController()
	    {
	        controller = new RedundancyTableModel(this);
	        controller.initialize(session, configSource);
	    }

	    public RedundancyTableModel getController()
	    {
	        return controller;
	    }

	    public boolean isPrimary(PortElement portelement)
	    {
	        if(portelement instanceof PortWAN)
	            return false;
	        if(portelement instanceof PortMM)
	            return false;
	        if(isRedundant(portelement))
	            return false;
	        // A port qualifies only when it is neither WAN nor MM, is in no pair yet, and is
	        // either a LAG element itself or not a LAG member. isBackup applies the same rules.
	        return (portelement instanceof LAG_Element) || !isLagMember(portelement);
	    }

	    public boolean isBackup(PortElement portelement)
	    {
	        if(portelement instanceof PortWAN)
	            return false;
	        if(portelement instanceof PortMM)
	            return false;
	        if(isRedundant(portelement))
	            return false;
	        return (portelement instanceof LAG_Element) || !isLagMember(portelement);
	    }

	    public boolean isLagMember(PortElement portelement)
	    {
	        Configuration configuration = getConfiguration(portelement);
	        if(configuration == null)
	            return false;
	        // The one valueHolder field is reused on every call. A lagId above 0 means the port is
	        // a member; no configuration, a null value, 0 or a negative id mean it is not.
	        configuration.readInto(valueHolder);
	        Integer integer = (Integer)valueHolder.getValue();
	        if(integer == null)
	            return false;
	        return integer.intValue() > 0;
	    }

	   
	    public void refresh()
	        throws Exception
	    {
	        // Rows are loaded only once, but readStatus queries the device on every refresh.
	        if(!controller.isLoaded())
	            controller.reloadData();
	        readStatus();
	    }
}
