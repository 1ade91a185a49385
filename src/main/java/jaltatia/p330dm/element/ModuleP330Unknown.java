/*
 * Stands in for a module that is not recognised. It shows the unknown image, and its load does
 * nothing, so it never creates ports or polls for plug-in or cascade types.
 */
package jaltatia.p330dm.element;

import java.util.Map;
import java.util.Vector;

public class ModuleP330Unknown extends ModuleP330 {

    public Vector children = new Vector();

	public ModuleP330Unknown(){
        getModel().setImagePath("p330unknown.gif");
	}

    public String getModelName() { return "Unknown";}

    public Vector getItems(){
        return super.children;
    }

    public void load(Map params){


	}

}
