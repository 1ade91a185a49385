/*
 * Module with twelve fixed ports of a single class in one row, plus the inherited plug-in, cascade
 * and LAG handling. The constructor composes a label icon and passes it to setVlanTable.
 */
package jaltatia.p330dm.element;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import lucent.util.ViewUtils;

import unnamed.IconElement;
import unnamed.ImageComposer;

public class ModuleP332MF extends ModuleP330 {



    public ModuleP332MF(){

        IconElement label = new IconElement(){
        	public BufferedImage image = ImageComposer.loadImage("p332mf.gif");

			public Image buildImage(String suffix){
				// Draws the label chosen by the suffix onto the module image at (26,2) and returns
				// that image; the label bounds set below start at the same offset.
				ImageComposer.drawImage2(image,ViewUtils.getImage(insertSuffix("label_p332mf.gif",suffix)),26,2);
            	return image;
	    	}
        };

        label.setBounds(new Rectangle(26,2,29,7));

        setVlanTable(label);
	}


    public String getModelName() {
		return "P332MF";
	}


	/**
	 * Uses the same port class for every position, cached in the static portClass after the first
	 * lookup.
	 */
	public Class getPortClass(int i){
        if(portClass == null) {
                portClass =  class$("jaltatia.p330dm.element.Port100BaseFXMTRJ");
        }
        return portClass;
     }


    /**
     * Twelve points at y 75 in groups of four, 17 pixels apart within a group, with a 22-pixel
     * step to the next group (331 to 353).
     */
    public Point[] getPortPoints(){

		return new Point[]{
		                new Point(280,75),
		                new Point(297,75),
		                new Point(314,75),
		                new Point(331,75),
		                new Point(353,75),
		                new Point(370,75),
		                new Point(387,75),
		                new Point(404,75),
		                new Point(426,75),
		                new Point(443,75),
		                new Point(460,75),
		                new Point(477,75),};
	}

    public static Class portClass;

	public static Class class$(String className) {
   		try{
   			return Class.forName(className);
   		}catch(ClassNotFoundException ex){
   			throw new NoClassDefFoundError(ex.getMessage());
   		}
    }


}
