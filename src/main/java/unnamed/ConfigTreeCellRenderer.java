/*
 * Tree cell renderer that gives port, media module, PPP session and WAN port nodes their own
 * labels, and gives channel groups, WAN plugins and media modules their own icons, handing every
 * other node to the base renderer. A channel group's icon reflects the status the panel's WAN
 * model loads for that group.
 */
package unnamed;

import jaltatia.dm.element.Port;
import jaltatia.p330dm.element.mg.MediaModule;
import jaltatia.p330dm.element.mg.PortMM;
import jaltatia.p330dm.element.wan.PluginWan;
import jaltatia.p330dm.element.wan.PortWAN;
import jaltatia.p330dm.element.wan.kernel.ChannelGroup;
import jaltatia.p330dm.element.wan.kernel.PPPSession;

import java.awt.Image;

import lucent.util.ViewUtils;

public class ConfigTreeCellRenderer extends TreeCellRendererBase {
    
    private final ConfigPanel configPanel;

    private Image okIcon;
    private Image faultIcon;
    private Image moduleIcon;

    /**
     * The two-argument constructor.
     *
     * @param configpanel is the outer class.
     * @param dataSource is the data source.
     */

    public ConfigTreeCellRenderer(ConfigPanel configpanel, DataSource2 dataSource) {
       super(dataSource);
       configPanel = configpanel;
       
       // The three images are loaded once per renderer and shared by every node it draws.
       okIcon = ViewUtils.getImage( "chg_gn.gif");
       faultIcon = ViewUtils.getImage( "chg_r.gif");
       moduleIcon = ViewUtils.getImage(  "module_hor.gif");

    }

    public String getLabel(Object obj) {
       try {
           // PortMM is tested before MediaModule, so such a node is labelled with its bare index
           // (index 3 gives "3"); a media module gets its type, a dash and its index.
           if (obj instanceof PortMM) {
	       Port port = (Port)obj;
	       return ((new StringBuffer()).append("").append(port.getIndex()).toString());
           }

           if (obj instanceof MediaModule) {
	       MediaModule mediamodule = (MediaModule)obj;
	       return ( (new StringBuffer()).append(mediamodule.getModuleType()).append("-").append(mediamodule.getIndex()).toString());
           }
	   
           if (obj instanceof PPPSession) {
	       PPPSession session = (PPPSession)obj;
	       return ( session.getName());
           }
	   
 	   if (obj instanceof PortWAN) {
	       PortWAN portwan = (PortWAN) obj;
	       return ( portwan.toString());
          }
	   
       } catch(Exception ex) {
           // ignore
       }

       // Any exception while building one of the special labels falls through to the base label.
       return ( super.getLabel( obj));
    }


    public Image getIcon(Object obj) {
        // Only a status code of 1 gives the OK icon; any other code gives the fault icon.
        if ((obj instanceof ChannelGroup)) {
	    ChannelGroup cg = (ChannelGroup) obj;
	    // the channel group's state is looked up in the WAN model
	    if (configPanel.getWanModel().loadChannelGroup(cg).getStatusCode()==1) {
	        return okIcon;
            }
            return faultIcon;
	} 
     
	if (obj instanceof PluginWan) {
	    return moduleIcon;
	}
     
	 
        if (obj instanceof MediaModule) {
	    return moduleIcon;
        }

        return(super.getIcon(obj));
    }

}
