/*
 * Module combining ten fixed ports with two loader-polled ports at IDs 51 and 52, plus cascade and
 * LAG elements and no plug-in. load creates the fixed ports on its first call, then polls the
 * loader and the cascade type. The child list is rebuilt when ports were just created or when
 * either poll reports a change. Every fixed port uses the same class and sits in one row, and the
 * polled ports are placed by getGbicPoint from their device index.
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

public class ModuleP332GTML extends ModuleP330 {

    public PortLoader gbicPorts = null;
    public Vector gbicChildren = new Vector();
    public VModule self = (VModule) this;

    public ModuleP332GTML(){
		int[] portIDs = {51,52};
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
        	public BufferedImage image = ImageComposer.loadImage("p332gt_ml.gif");

			public Image buildImage(String suffix){
				ImageComposer.drawImage2(image,ViewUtils.getImage(insertSuffix("label_p332gt_ml.gif",suffix)),26,2);
            	return image;
	    	}
        };

        label.setBounds(new Rectangle(26,2,38,7));

        setVlanTable(label);
	}

    public String getModelName() {
		return "P332GT-ML";
	}

    /**
     * Order is cascade, LAGs, fixed ports, then polled ports. The ports must already exist, and
     * load creates them before calling this.
     */
    public Vector buildChildList(){
	    Vector list = new Vector();

	    if(super.cascadeModule != null) list.add(super.cascadeModule);

	    for(int i=0;i<lagElements.size();i++){
			list.add(lagElements.elementAt(i));
	    }

	     for(int i=0;i<ports.length;i++){
	        list.add(ports[i]);
	    }

	    System.out.println("GT_ML buildChildrenList GBIC PORTS = " + gbicChildren);

	    if(gbicChildren != null) list.addAll(gbicChildren);

	    return list;
    }

    public void load(Map params){
		boolean newChildren = false;
	    if(this.ports == null){
	        ports = createPorts();
	        newChildren = true;
	    }

			try{
				Vector gbicChildren = gbicPorts.poll(getOwner().getSession());
				// Vector equality is order-sensitive, so any difference in the polled ports forces
				// a rebuild.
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

    public Point getGbicPoint(int index){
			// Positions are offset from index 50, so port 51 lands at (85,74) and port 52 at
			// (118,74).
			return new Point(52 + (33*(index-50)),74);
    }

    /**
     * Uses the same class for every fixed port, resolved once and cached in the static portClass.
     */
    public Class getPortClass(int i){
        if(portClass == null) {
                portClass =  class$("jaltatia.p330dm.element.Port1000BaseTX_ML");
        }
        return portClass;
     }

    /**
     * Ten ports in one row at y 69, spaced 33 pixels apart from x 152 to x 449.
     */
    public Point[] getPortPoints(){
		return new Point[]{
			new Point(152,69),
			new Point(185,69),
			new Point(218,69),
			new Point(251,69),
			new Point(284,69),
			new Point(317,69),
			new Point(350,69),
			new Point(383,69),
			new Point(416,69),
			new Point(449,69)};
	}

    /**
     * Uses the same three-per-column layout as the GML variant: port 5 gives index 4 and column 1,
     * so it sits at (24,46).
     */
    public Point getLagPoint(LAGP330 lag){
			int index = lag.getPortNumber()-1;
			int row = index / 3;
			return new Point(4+(20 * row),25 + ((index % 3)*21));
	}

    public static Class gbicClass;
    public static Class portClass;


    public static Class class$(String className) {
   		try{
   			return Class.forName(className);
   		}catch(ClassNotFoundException ex){
   			throw new NoClassDefFoundError(ex.getMessage());
   		}
    }


}
