/*
 * Module whose ports come only from a port loader polling twelve port IDs, alongside cascade and
 * LAG elements; it builds no fixed ports and no plug-in. The constructor sets up the loader to
 * place each created port in one row and composes a label icon. load polls the loader and the
 * cascade type and rebuilds the child list when either reports a change.
 */
package jaltatia.p330dm.element;

import jaltatia.dm.element.Port;
import jaltatia.dm.element.VModule;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.Vector;

import lucent.util.ViewUtils;

import unnamed.IconElement;
import unnamed.ImageComposer;
import unnamed.ModelSource;
import unnamed.PortLoader;

public class ModuleP332GML extends ModuleP330 {

    public PortLoader gbicPorts = null;
    public Vector gbicChildren = new Vector();
    /**
     * Lets the anonymous loader refer to this module, because inside the loader "this" means the
     * loader.
     */
    public VModule self = (VModule) this;

    public ModuleP332GML(){
		int[] portIDs = {1,2,3,4,5,6,7,8,9,10,11,12};
		gbicPorts = new PortLoader(this,portIDs){
	    	public void onPortCreated(Port port) {
				((ModelSource) port).getModel().setParent(self,getGbicPoint(port.getIndex()));
	    	}

	    	public Class getUnknownClass(){
	    		if(gbicClass == null) {
                    gbicClass =  class$("jaltatia.p330dm.element.PortGBIC_SFP_Unknown");
                }
                return gbicClass;
	    	}
		};


        IconElement label = new IconElement(){
        	// The image is loaded once per instance, and buildImage draws the label onto that same
        	// buffer at (26,2) and returns it each time.
        	public BufferedImage image = ImageComposer.loadImage("p332g_ml.gif");

			public Image buildImage(String suffix){
				ImageComposer.drawImage2(image,ViewUtils.getImage(insertSuffix("label_p332g_ml.gif",suffix)),26,2);
            	return image;
	    	}
        };

        label.setBounds(new Rectangle(26,2,36,7));

        setVlanTable(label);
	}

    public String getModelName() {
		return "P332G-ML";
	}


	public void load(Map params){
	    boolean newChildren = false;
		try{
			Vector gbicChildren = gbicPorts.poll(getOwner().getSession());
			// Vector equality compares elements in order, so any change in the polled ports or
			// their order triggers a rebuild.
			if(!this.gbicChildren.equals(gbicChildren)){
				newChildren = true;
			}
			this.gbicChildren = gbicChildren;
		}catch(Exception ex){ ex.printStackTrace(); }


		if(updateCascadeModule()) newChildren = true;

		if(newChildren){
	        super.children = buildChildList();
		}
	}

    public Vector buildChildList(){
	    Vector list = new Vector();

	    if(super.cascadeModule != null) list.add(super.cascadeModule);

	    for(int i=0;i<lagElements.size();i++){
			list.add(lagElements.elementAt(i));
	    }

	    if(gbicChildren != null) list.addAll(gbicChildren);

	    return list;
    }

    public Point getGbicPoint(int index){
		// Ports sit 33 pixels apart at y 72: index 1 at x 86, index 2 at x 119, index 12 at x 449.
		return new Point(86 + (33*(index-1)),72);
    }

    public static Class gbicClass;

    public Point getLagPoint(LAGP330 lag){
			// Three LAG icons per column, with columns 20 pixels apart: port 1 at (4,25), port 3
			// at (4,67), port 4 at (24,25).
			int index = lag.getPortNumber()-1;
			int row = index / 3;
			return new Point(4+(20 * row),25 + ((index % 3)*21));
	}



    public static Class class$(String className) {
   		try{
   			return Class.forName(className);
   		}catch(ClassNotFoundException ex){
   			throw new NoClassDefFoundError(ex.getMessage());
   		}
    }


}
