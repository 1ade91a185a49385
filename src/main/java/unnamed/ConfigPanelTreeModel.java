package unnamed;

import jaltatia.p330dm.element.ModuleP330;
import jaltatia.p330dm.element.PluginModuleP330;
import jaltatia.p330dm.element.mg.MediaModule;
import jaltatia.p330dm.element.mg.ModuleG700;
import jaltatia.p330dm.element.wan.PluginWan;
import jaltatia.p330dm.element.wan.PortChannelGroup;
import jaltatia.p330dm.element.wan.PortWAN;

import java.util.Vector;

/**
 * Tree model that reorders the children of stack modules and shows the
 * channel groups of WAN ports directly.
 */
public class ConfigPanelTreeModel extends TreeModel {
   private final ConfigPanel configPanel;

   public ConfigPanelTreeModel(ConfigPanel configpanel, ConfigSource configsource) {
      super(configsource);
      this.configPanel = configpanel;
   }

   public Vector getChildren(ConfigSource configsource) {
      // Media gateways: move external media to the bottom, always in the same
      // order as we find them.

      if (configsource instanceof ModuleG700) {
	  // Work on a copy so that the source's own item list is not changed.
	  Vector vector = new Vector(configsource.getItems());
	  Vector extra = new Vector();

	  PluginModuleP330 plugin = ((ModuleP330) configsource).getPluginModule();
	  // The plugin module and the cascade module are dropped as nodes; only the plugin's items are
	  // shown.
	  vector.remove(plugin);

	  vector.remove(((ModuleG700) configsource).getMgItem());
	  vector.remove(((ModuleG700) configsource).getMgpItem());

	  vector.remove(((ModuleP330) configsource).getCascadeModule());
     
          // Step back after each removal so that the next element is not skipped.
          for (int i=0; i<vector.size(); i++) {
	    if (vector.elementAt(i) instanceof MediaModule) {
	       // Stepping back and removing at i+1 takes the same element as i, and the next element
	       // is then checked at the same index.
	       i--;
	       extra.add( vector.remove(i+1));
	    }
	  }

	  // the plugin items follow the remaining items, ...
	  try {
	    // A missing plugin or a failure listing its items leaves the plugin part empty.
	    vector.addAll( plugin.getItems());
	  } catch (Exception ex) {
             // ignore
  	  }

	  // ... and the external media items come last

	  vector.addAll( extra);
	  return vector;
      } 

       // 330 stacks: the plugin items are placed at the bottom.
      if (configsource instanceof ModuleP330) {
	  Vector vector = new Vector(configsource.getItems());
	  vector.remove(((ModuleP330) configsource).getCascadeModule());
	  PluginModuleP330 plugin = ((ModuleP330) configsource).getPluginModule();
	  vector.remove(plugin);

	  // we place the plugin items last
	  if (plugin instanceof PluginWan) {
	      // a WAN plugin is shown as a node of its own
	      vector.add(plugin);
          } else {
              try {
   	  	  // A null plugin raises an exception here, which is ignored, so no plugin items are
   	  	  // added.
   	  	  vector.addAll( plugin.getItems());
	      } catch (Exception ex) {
                  // ignore
              }
	  }
	  return vector;
      }

      // here we show the channel-groups directly--without the PPP session!
     if (configsource instanceof PortWAN && configsource instanceof ConfigSource) {
          PortWAN portwan = (PortWAN) configsource;
          // the first item of the port holds its channel groups
	  PortChannelGroup pcg = (PortChannelGroup) portwan.getItems().get(0);
	  return pcg.getChannelGroups();	  
      }

      
      return (super.getChildren(configsource));
  }
}
