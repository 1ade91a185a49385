/*
 * Base for switch modules in the device view, with a child list made from a plug-in module, a
 * cascade module, link-aggregation elements and fixed ports. load creates the ports on its first
 * call, then polls the device over SNMP for the plug-in and cascade types and rebuilds the
 * children. Subclasses supply the model name and may override the port class, port positions, LAG
 * positions and the child list. Port and plug-in classes are resolved by name on first use and
 * cached in static fields shared by all instances.
 */
package jaltatia.p330dm.element;

import jaltatia.dm.element.Port;
import jaltatia.dm.element.VModule;
import jaltatia.dm.lag.LAG_Element;
import jaltatia.snmp.SNMP_Session;

import java.awt.Point;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Vector;

import unnamed.IntegerConstants;
import unnamed.MemberPortGroup;
import unnamed.ModelSource;
import unnamed.PortElement;
import unnamed.VarBind;

public abstract class ModuleP330 extends VModule{


    /**
     * Returned by getItems and replaced as a whole by buildChildList, not edited in place.
     */
    public Vector children = new Vector();
    /**
     * A plug-in node or null; it is paired with pluginType so that a new node is built only when
     * the polled type changes.
     */
    public Object pluginModule = null;
    public int pluginType = 0;
    /**
     * A cascade node or null; it is paired with cascadeType in the same way as the plug-in fields.
     */
    public CascadeModuleP330 cascadeModule = null;
    public int cascadeType = 0;
    /**
     * Null until the first load creates the ports; buildChildList reads ports.length, so it relies
     * on load having run first.
     */
    public PortElement[] ports = null;
    /**
     * Kept sorted by group identifier by getOrCreateLag.
     */
    public Vector lagElements = new Vector();
    /**
     * Static slot number given to each plug-in module that createPluginModule builds.
     */
    public static int slotBase = 51;

	public abstract String getModelName();

    public String getTitle(){
    	// For example, model name P333T with index 2 gives "P333T-2".
    	return getModelName() + "-" + getIndex();
    }

    public Vector getItems(){
        return children;
    }

	public void load(Map parameters){
	    boolean newChildren = false;

	    if(this.ports == null){
	        ports = createPorts();
	        newChildren = true;
	    }

		// Both update methods run on every load, so each call queries the device for the plug-in
		// and cascade types.
		if(updatePluginModule()) newChildren = true;

		if(updateCascadeModule()) newChildren = true;

		if(newChildren){
	        children = buildChildList();
		}
	}

	/**
	 * Children go in this order: plug-in, cascade, LAG elements in identifier order, then ports in
	 * index order.
	 */
	public Vector buildChildList(){
	    Vector children = new Vector();

	    if(pluginModule != null) children.add(pluginModule);

	    if(cascadeModule != null) children.add(cascadeModule);

	    for(int i=0;i<lagElements.size();i++){
			children.add(lagElements.elementAt(i));
	    }

	    for(int i=0;i<ports.length;i++){
	        children.add(ports[i]);
	    }

	    return children;
	}



    /**
     * Builds one port per point from getPortPoints. The port at position i+1 gets its class from
     * getPortClass(i+1), sits at point i on this module's image, and takes this module as its
     * module and this module's owner as its owner.
     */
    public Port[] createPorts(){
        Point[] points = getPortPoints();
        Port[] ports = new Port[points.length];
        for(int i=0;i<points.length;i++){
			Class portClass = getPortClass(i+1);
			try{
			    // The port class needs an accessible no-argument constructor.
			    ports[i] = (Port) portClass.newInstance();
			}catch(Exception ex){ ex.printStackTrace(); }

			((ModelSource) ports[i]).getModel().setParent(this,points[i]);
			ports[i].setOwner(this.getOwner());
			ports[i].setModule(this);
			// Indexes start at 1, so the first point becomes port 1.
			ports[i].setIndex(i+1);
		}
		return ports;
    }

    /**
     * Returns the same class for every position whatever i is; subclasses override this to use
     * another port type.
     */
    public Class getPortClass(int i){
        if(port10100BaseTClass == null) {
                port10100BaseTClass =  class$("jaltatia.p330dm.element.Port10_100BaseT");
        }
        return port10100BaseTClass;
     }

    /**
     * 24 positions in two rows of 12, with y 54 for the top row and y 71 for the bottom. Ports
     * come in groups of four, 17 pixels apart within a group, with a 22-pixel step between groups
     * (330 to 352).
     */
    public Point[] getPortPoints(){

		return new Point[]{new Point(279,54),
		                new Point(296,54),
		                new Point(313,54),
		                new Point(330,54),

		                new Point(352,54),
		                new Point(369,54),
		                new Point(386,54),
		                new Point(403,54),

		                new Point(425,54),
		                new Point(442,54),
		                new Point(459,54),
		                new Point(476,54),

		                new Point(279,71),
		                new Point(296,71),
		                new Point(313,71),
		                new Point(330,71),

		                new Point(352,71),
		                new Point(369,71),
		                new Point(386,71),
		                new Point(403,71),

		                new Point(425,71),
		                new Point(442,71),
		                new Point(459,71),
		                new Point(476,71)};
	}


    /**
     * Polls the cascade type and replaces the cascade node only when the type differs from the
     * last one stored. It returns true after any successful read and false if the read throws.
     */
    public boolean updateCascadeModule(){
	boolean newChildren = false;
		try{
			int cascadeType = readCascadeType( this.getOwner().getSession() );
			if(cascadeType != this.cascadeType){
			    this.cascadeModule = createCascadeModule(cascadeType);
			    // createCascadeModule returns null for the no-cascade types, which clears the
			    // node.
			    if(this.cascadeModule != null){
			        cascadeModule.setOwner(this.getOwner());
			        cascadeModule.setModule(this);
			    }
                System.out.println("CREATED NEW CASCADE MODULE " + this.cascadeModule);
			}
			// Stored after the comparison so that the next poll compares against this value.
			this.cascadeType = cascadeType;
			newChildren = true;
		}catch(Exception ex){ ex.printStackTrace();
	}
	return newChildren;
}

    public CascadeModuleP330 createCascadeModule(int type){
        // 255 (none, not present) and 254 (unknown, not supported) mean no cascade node; any other
        // value gets the same single node type.
        if(type == IntegerConstants.value255B.intValue() || type ==IntegerConstants.value254B.intValue()) return null;
		return new CascadeModuleP330();
	}

	/**
	 * Reads one integer from the device using the cascade-type OID with this module's index
	 * appended; index 3 queries the OID ending in ".17.3".
	 */
	public int readCascadeType(SNMP_Session session) throws Exception {
	    final String CASCADE_TYPE_OID = ".1.3.6.1.4.1.81.28.1.3.1.1.17";

	    String objectID = CASCADE_TYPE_OID + "." + getIndex();

	    // The returned value must be an Integer; any other type fails the cast, and the exception
	    // goes to the caller.
	    return (Integer) session.sendGet(new VarBind(objectID)).getValue();
	}

    /**
     * Follows the same pattern as updateCascadeModule: a new plug-in node is built only when the
     * type changes, and the method returns true whenever the read succeeds.
     */
    public boolean updatePluginModule(){
	boolean newChildren = false;
	try{
	    int type = readPluginType(this.getOwner().getSession());
	    System.out.println("PLUGIN MODULE TYPE IS " + type);
	    if(type != pluginType) pluginModule = createPluginModule(type);
	    pluginType = type;
	    newChildren = true;
	}catch(Exception ex){ ex.printStackTrace(); }

	return newChildren;
    }

    public PluginModuleP330 getPluginModule(){
        return (PluginModuleP330) pluginModule;
    }

    public CascadeModuleP330 getCascadeModule(){
        return cascadeModule;
    }

    /**
     * Type 0, and any type with no mapped class, gives no plug-in node. Otherwise the class is
     * instantiated, given slot slotBase, placed at getPluginPoint on this module, and given this
     * module and its owner. If any of that throws, the exception is printed and whatever was
     * assigned so far is returned.
     */
    public PluginModuleP330 createPluginModule(int type){

		if(type == 0) return null;
    	Class pluginClass = getPluginClass(type);
    	if(pluginClass == null) return null;

        PluginModuleP330 pluginModule = null;
            try{
                pluginModule = (PluginModuleP330) pluginClass.newInstance();
                pluginModule.setSlot(slotBase);
                pluginModule.getModel().setParent(this,getPluginPoint());
                pluginModule.setModule(this);
                pluginModule.setOwner(getOwner());
            }catch(Exception ex){ ex.printStackTrace(); }

        return pluginModule;
    }

    /**
     * Reads the plug-in type the same way readCascadeType reads the cascade type, from a different
     * column OID with the module index appended.
     */
    public int readPluginType(SNMP_Session session) throws Exception {

	    final String PLUGIN_TYPE_OID = ".1.3.6.1.4.1.81.28.1.3.1.1.13";

	    String objectID = PLUGIN_TYPE_OID + "." + getIndex();

	    return (Integer) session.sendGet(new VarBind(objectID)).getValue();
    }


    public  Point getPluginPoint(){
		return new Point(49,47);
	}

    /**
     * Maps a polled plug-in type to its class, loading each class by name on the first request and
     * caching it in a static field. Types not listed, including 254, return null.
     */
    public Class getPluginClass(int type){

		switch(type){
		    case 11: // Plugin X330 T16
			    if(pluginX330T16Class == null) {
                    pluginX330T16Class =  class$("jaltatia.p330dm.element.PluginX330T16");
                }
                return pluginX330T16Class;

		    case 12: // Plugin X330 F4
			    if(pluginX330F4Class == null) {
                    pluginX330F4Class =  class$("jaltatia.p330dm.element.PluginX330F4");
                }
                return pluginX330F4Class;

		    case 13: // Plugin X330 F2
			    if(pluginX330F2Class == null) {
                    pluginX330F2Class = class$("jaltatia.p330dm.element.PluginX330F2");
                }
                return pluginX330F2Class;

		    case 14: // Plugin X330 L2

			    if(pluginX330L2Class == null) {
                    pluginX330L2Class = class$("jaltatia.p330dm.element.PluginX330L2");
                }
                return pluginX330L2Class;

		    case 15: // Plugin X330 S2
			    if(pluginX330S2Class == null) {
                    pluginX330S2Class = class$("jaltatia.p330dm.element.PluginX330S2");
                }
                return pluginX330S2Class;

		    case 16: // Plugin X330 L1
			    if(pluginX330L1Class == null) {
                    pluginX330L1Class = class$("jaltatia.p330dm.element.PluginX330L1");
                }
                return pluginX330L1Class;

		    case 17: // Plugin X330 S1
			    if(pluginX330S1Class == null) {
                    pluginX330S1Class = class$("jaltatia.p330dm.element.PluginX330S1");
                }
                return pluginX330S1Class;

		    case 18:
		    	if(pluginX330OC12F1Class == null) {
                    pluginX330OC12F1Class = class$("jaltatia.p330dm.element.atm.PluginX330_OC12F1");
                }
                return pluginX330OC12F1Class;
		    case 20:
		    	if(pluginX330OC3F1Class == null) {
                    pluginX330OC3F1Class =class$("jaltatia.p330dm.element.atm.PluginX330_OC3F1");
                }
                return pluginX330OC3F1Class;
		    case 22:
		    	if(pluginX330OC12S1Class == null) {
                    pluginX330OC12S1Class = class$("jaltatia.p330dm.element.atm.PluginX330_OC12S1");
                }
                return pluginX330OC12S1Class;

		    case 25:
		    	if(pluginX330GT2Class == null) {
                    pluginX330GT2Class = class$("jaltatia.p330dm.element.PluginX330GT2");
                }
                return pluginX330GT2Class;

		    case 26:
		    	if(pluginP330GBICClass == null) {
                    pluginP330GBICClass = class$("jaltatia.p330dm.element.PluginP330GBIC");
                }
                return pluginP330GBICClass;

		    case 27:
		    	if(pluginX330W4DS1Class == null) {
                    pluginX330W4DS1Class = class$("jaltatia.p330dm.element.wan.PluginX330W_4DS1");
                }
                return pluginX330W4DS1Class;

		    case 28:
		    	if(pluginX330W2DS1Class == null) {
                    pluginX330W2DS1Class = class$("jaltatia.p330dm.element.wan.PluginX330W_2DS1");
                }
                return pluginX330W2DS1Class;

		    case 35:
		    	if(pluginX330W2V35Class == null) {
                    pluginX330W2V35Class = class$("jaltatia.p330dm.element.wan.PluginX330W_2V35");
               }
               return pluginX330W2V35Class;

			case 254:
				return null;
			default:  return null;
		}

	}


	/**
	 * Builds a LAG element for the group and places it on this module at getLagPoint; the element
	 * is not added to lagElements here.
	 */
	public LAG_Element createLag(MemberPortGroup lagGroup){
		ModuleP330 module = this;
		LAGP330 lag = new LAGP330(lagGroup);
		Point point = getLagPoint(lag);
		lag.getModel().setParent(module,point);
		return lag;
	}

	public Point getLagPoint(LAGP330 lag){

			// Stacks LAG icons down one column 21 pixels apart from y 4: port 1 at (4,4), port 2
			// at (4,25), port 3 at (4,46).
			return new Point(4,4 + (21 * (lag.getPortNumber()-1)));

	}

   /**
    * Returns the existing element whose identifier matches the group's. Otherwise it creates one,
    * adds it, re-sorts the list by identifier and rebuilds the children so the new element
    * appears.
    */
   public LAG_Element getOrCreateLag(MemberPortGroup group){
	   LAG_Element lag = findLag(group);
	   if(lag != null) return lag;

	   lag = createLag(group);
	   lagElements.add(lag);
	   Collections.sort(lagElements,
					new Comparator(){
						public int compare(Object obj1, Object obj2){
							LAG_Element lag1 = (LAG_Element) obj1;
							LAG_Element lag2 = (LAG_Element) obj2;
							// Sorts by identifier in ascending order, so 203 comes before 205.
							return lag1.getLagGroup().identifier - lag2.getLagGroup().identifier;
						}
						public boolean equals(Object obj){
							return obj == this;
						}
					});

       children = buildChildList();

	   return lag;
   }

    /**
     * Removes the element whose identifier matches the group's and rebuilds the child list.
     */
    public void removeLag(MemberPortGroup group){
       LAG_Element lag = findLag(group);
       if(group != null) lagElements.remove(lag);
       children = buildChildList();
    }

    /**
     * A linear search that compares identifiers, so a different group object with the same
     * identifier matches. group must not be null.
     */
    public LAG_Element findLag(MemberPortGroup group){
	  for(int i=0;i<lagElements.size();i++){
			LAG_Element lag = (LAG_Element) lagElements.elementAt(i);
			if(lag.getLagGroup().identifier == group.identifier){
			    return lag;
			}
	   }
       return null;
    }


    /**
     * Static caches filled by the lookup methods, so one loaded class serves every module
     * instance.
     */
    public static Class port10100BaseTClass;
    public static Class pluginX330T16Class;
    public static Class pluginX330F4Class;
    public static Class pluginX330F2Class;
    public static Class pluginX330L2Class;
    public static Class pluginX330S2Class;
    public static Class pluginX330L1Class;
    public static Class pluginX330S1Class;
    public static Class pluginX330OC12F1Class;
    public static Class pluginX330OC3F1Class;
    public static Class pluginX330OC12S1Class;
    public static Class pluginX330GT2Class;
    public static Class pluginP330GBICClass;

    public static Class pluginX330W4DS1Class;
    public static Class pluginX330W2DS1Class;
    public static Class pluginX330W2V35Class;


    /**
     * Loads a class by name and turns a missing class into NoClassDefFoundError, so callers do not
     * have to handle a checked exception.
     */
    public static Class class$(String className) {
   		try{
   			return Class.forName(className);
   		}catch(ClassNotFoundException ex){
   			throw new NoClassDefFoundError(ex.getMessage());
   		}
    }

}
