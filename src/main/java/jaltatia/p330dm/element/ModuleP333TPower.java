/*
 * Module with the base 24-position layout but a different port class for every position, plus its
 * own label and model name. Plug-in, cascade and LAG handling are inherited.
 */
package jaltatia.p330dm.element;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import lucent.util.ViewUtils;

import unnamed.IconElement;
import unnamed.ImageComposer;

public class ModuleP333TPower extends ModuleP330{


	/**
	 * Cached port class, resolved by name on the first getPortClass call and shared by all
	 * instances.
	 */
	public static Class portClass;

    public ModuleP333TPower(){

        IconElement label = new IconElement(){
        	public BufferedImage image = ImageComposer.loadImage("p333t_pwr.gif");

			public Image buildImage(String suffix){
				ImageComposer.drawImage2(image,ViewUtils.getImage(insertSuffix("label_p333t_pwr.gif",suffix)),26,2);
            	return image;
	    	}
        };

        label.setBounds(new Rectangle(26,2,40,7));

        setVlanTable(label);
	}


    public String getModelName() {
		return "P333T Power";
	}


    /**
     * Ignores i, so every port built by createPorts gets this class.
     */
    public Class getPortClass(int i){
        if(portClass == null) {
                portClass =  class$("jaltatia.p330dm.element.Port10_100BaseTPower");
        }
        return portClass;
     }


	public static Class class$(String className) {
   		try{
   			return Class.forName(className);
   		}catch(ClassNotFoundException ex){
   			throw new NoClassDefFoundError(ex.getMessage());
   		}
    }


}
