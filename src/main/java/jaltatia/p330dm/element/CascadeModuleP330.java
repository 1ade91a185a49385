/*
 * Provides a cascade node under a module and builds its two children once: an up icon node and a
 * down icon node, both anchored on the parent module's image. setModule must be called before the
 * first load, because createChildren casts the module to ModelSource to place each icon. The inner
 * nodes read the module back through the enclosing instance.
 */
package jaltatia.p330dm.element;

import jaltatia.dm.element.Module;

import java.awt.Point;
import java.util.Map;
import java.util.Vector;

import unnamed.AbstractNode;
import unnamed.ConfigSource;
import unnamed.IconElement;
import unnamed.ModelSource;

public class CascadeModuleP330 extends AbstractNode implements ConfigSource{

	/**
	 * Set by createChildren and null until the first load.
	 */
	public Up up = null;
	public Down down = null;
	public Vector children = null;
	public Module module = null;

	public String getTitle(){
		return "Cascade Module";
	}

	public CascadeModuleP330(){

	}

	public void setModule(Module module){
		this.module = module;
	}

	public Module getModule(){
		return module;
	}

	public Vector getItems() {
		return children;
	}

	public void load(Map map){

		System.out.println("LEARNING CASCADE CHILDREN");
		// Children are built only on the first load, so later loads keep the same up and down
		// nodes.
		if(children == null){
			children = createChildren();
		}
	}


	public Vector createChildren(){

		System.out.println("CREATING CASCADE CHILDREN");

		this.up = new Up();

		// Places the up icon at (249,10) on the module's image; the down icon sits 12 pixels lower
		// at (249,22).
		up.getModel().setParent((ModelSource) getModule(),new Point(249,10));
		up.setOwner(getOwner());

		this.down = new Down();
		down.getModel().setParent((ModelSource) getModule(),new Point(249,22));
		down.setOwner(getOwner());

		Vector children = new Vector();

		children.add(this.up);
		children.add(this.down);

		return children;
	}


	public class Up extends AbstractNode implements ModelSource{

        /**
         * The icon reports itself as not shown for every owner passed in.
         */
        public IconElement self = new IconElement("up_con.gif"){
        	public boolean isShown(ModelSource owner){ return false;}
        };

		public IconElement getModel(){
	            return self;
		}

		public String getTitle(){
			return "Cascade Up";
		}

		public Module getModule(){
			return CascadeModuleP330.this.module;
		}


	}


	public class Down extends AbstractNode implements ModelSource{

	    public IconElement self = new IconElement("down_con.gif"){
        	public boolean isShown(ModelSource owner){ return false;}
        };

		public IconElement getModel(){
			return self;
		}

		public String getTitle(){
			return "Cascade Down";
		}

		public Module getModule(){
			return CascadeModuleP330.this.module;
		}
	}



}
