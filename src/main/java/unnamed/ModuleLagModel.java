/*
 * Gives the LAG rules for PortP330 ports. Each port maps to a candidate LAG index through a
 * formula chosen by module type and port position. That index decides the identifier a new group
 * gets, and the module builds or drops the LAG element. Redundancy checks go to an optional
 * RedundancyModel.
 */
package unnamed;

import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;
import jaltatia.dm.lag.LAG_Element;
import jaltatia.dm.redundancy.RedundancyModel;
import jaltatia.p330dm.element.ModuleP330;
import jaltatia.p330dm.element.ModuleP332GML;
import jaltatia.p330dm.element.ModuleP332GTML;
import jaltatia.p330dm.element.ModuleP334TML;
import jaltatia.p330dm.element.PortP330;

public class ModuleLagModel extends LagModelKernel {

	
	public RedundancyModel redundancyModel = null;
	
	public void setRedundancyModel(RedundancyModel redundancyModel)
	{
		this.redundancyModel = redundancyModel;
	}
	public boolean isRedundant(Port portelement)
	{
		// With no model set, no port counts as redundant.
		if(redundancyModel == null)
		{
			return false;
		} else
		{
			return redundancyModel.isRedundant( portelement);
		}
	}
	
	public LAG_Element createElement(MemberPortGroup memberportgroup)
    {
        try
        {
        	System.out.println("ADDING LAG TO DEVICE :"+memberportgroup);
            // Any failure, such as a base port on a module that is not ModuleP330, is printed and
            // gives null. reconcileLags and addGroup then store no element for the group.
            ModuleP330 modulep330 = (ModuleP330)memberportgroup.basePort.getModule();
            LAG_Element lag_element = modulep330.getOrCreateLag(memberportgroup);
            return lag_element;
        }
        catch(Exception exception)
        {
        	exception.printStackTrace();
        }
        return null;
    }

    public void removeLag(MemberPortGroup memberportgroup)
    {
        try
        {
            ModuleP330 modulep330 = (ModuleP330)memberportgroup.basePort.getModule();
            modulep330.removeLag(memberportgroup);
        }
        catch(Exception exception)
        {
        	exception.printStackTrace();
        }
    }

    public boolean isSupportedPort(Port portWAN)
    {
        return portWAN instanceof PortP330;
    }

    public int getPortLagIndex(Port portWAN)
    {
        Module module = portWAN.getModule();
        if(isGmlModule(module)){
        	return getGroupIndex(portWAN);
        }
        if(module instanceof ModuleP334TML)
        	return getAltGroupIndex(portWAN);
        int i = module.getIndex();
        int j = portWAN.getIndex();
        if(j >= 51)
        {
            int k = j - 51;
            // Ports 51 and up switch between offsets 4 and 5 every four ports. For module 2: port
            // 53 gives 204, port 55 gives 205, and port 59 gives 204.
            return 4 + 100 * i + (k - k % 4) / 4 % 2;
        } else
        {
            // For module 2: ports 1, 5 and 9 give 201, 202 and 203, port 13 gives 201 again, port
            // 25 moves to the next block of 24 and gives 206, and port 29 gives 207.
            return 1 + 100 * i + ((j - 1) / 24) * 5 + ((j - 1) - (j - 1) % 4) % 3;
        }
        
    }

    public int getGroupIndex(Port port)
    {
    	int portIndex = port.getIndex();
    	int slotIndex = port.getModuleIndex();
    	if(portIndex >= 51)
    	{
    		return 6 + 100 * slotIndex;
    	}
    	else
    	{
    		// Offsets grow by two for every four ports: slot 1 ports 1, 5 and 9 give 101, 103 and
    		// 105. Ports 51 and up share offset 6.
    		return 1 + 100 * slotIndex + ((portIndex - 1) / 4) * 2;
    	}
    }
    
    public int getAltGroupIndex(Port port)
    {
        int i = port.getIndex();
        int j = port.getModuleIndex();
        if(i >= 51)
            return 7 + 100 * j;
        else
            return 1 + 100 * j + (i - 1) % 24 / 4;
    }

    public int getLagIndex(Port port)
    {
    	Module module = port.getModule();
    	if(isGmlModule(module))
    	{
    		return getAvailableLagIndex(port);
    	} else
    	{
    		return super.getLagIndex(port);
    	}
    }

    public int getAvailableLagIndex(Port port)
	{
		// GTML ports 9 and up use the kernel rule, which allows only one group for each index.
		if(port.getModule() instanceof ModuleP332GTML && port.getIndex() >= 9)
			return super.getLagIndex(port);
		int i = getPortLagIndex(port);
		MemberPortGroup amemberportgroup[] = getGroupsForModule(i);
		if(amemberportgroup.length == 0)
			return i;
		// One existing group on the index moves the new group to i+1. Example: if 103 is taken, a
		// new group gets 104. Two or more groups give 0, which canBeBasePort rejects.
		if(amemberportgroup.length == 1)
			if(amemberportgroup[0].identifier == i)
				return i + 1;
			else
				return i;
		else
			return 0;
	}

    
   
    
    public boolean isGmlModule(Module module)
    {
    	return (module instanceof ModuleP332GML) || (module instanceof ModuleP332GTML);
    }
	
	
	
}
