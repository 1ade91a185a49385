package unnamed;

/**
 * Row for the default gateway, read from the route table entry of destination 0.0.0.0.
 */
public class DefaultRouteItem extends MappedRow
{

    public DefaultRouteItem()
    { super(ConfigLabels.currentDefaultGateway, ".1.3.6.1.2.1.4.21.1.7.0.0.0.0", true); }

    public Object getDisplayValue() 
    { 
    	try
    	  { return super.getDisplayValue(); }
        catch(Exception exception)
          { return "0.0.0.0"; }
    }
    
}
