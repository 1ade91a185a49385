/*
 * Module that differs from the base only in its label icon and model name; ports, plug-in, cascade
 * and LAG handling are all inherited. The label is drawn at offset (26,2) and handed to
 * setVlanTable.
 */
package jaltatia.p330dm.element;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import lucent.util.ViewUtils;

import unnamed.IconElement;
import unnamed.ImageComposer;

public class ModuleP333RLB extends ModuleP330{

    public ModuleP333RLB(){

        IconElement label = new IconElement(){
        	public BufferedImage image = ImageComposer.loadImage("p333r_lb.gif");

			public Image buildImage(String suffix){
				ImageComposer.drawImage2(image,ViewUtils.getImage(insertSuffix("label_p333r_lb.gif",suffix)),26,2);
            	return image;
	    	}
        };

        label.setBounds(new Rectangle(26,2,31,7));

        setVlanTable(label);
	}


    public String getModelName() {
		return "P333R-LB";
	}


}
