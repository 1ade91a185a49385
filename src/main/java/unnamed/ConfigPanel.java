/*
 * Configuration panel for a device that, in registerModels, builds its data models and puts each
 * into a map keyed by a Class looked up by name, then creates a loader whose data source becomes
 * the view model. The Class keys are resolved lazily and cached in static fields, so a name is
 * looked up again only while its field is still null. Later calls such as getWanModel and
 * shutdownServices fetch the same models back through getModels() with those keys. The create
 * methods supply the panel's tabs, tree model, cell renderer and the models themselves.
 */
package unnamed;

import jaltatia.dm.lag.LAG_Model;
import jaltatia.dm.redundancy.RedundancyModel;
import jaltatia.p330dm.wan.WANModel;

import java.util.Map;

import javax.swing.JComponent;
import javax.swing.tree.TreeCellRenderer;

public class ConfigPanel extends ConfigBasePanel {
    /**
     * Set together with configPanel by initLoader and cleared together with it on failure; while
     * null, getViewModel falls back to the base view model.
     */
    public AbstractVlanManager configLoader = null;
    public JComponent configPanel = null;

    @Override
    public void updateEnabled() {
	if (configPanel!=null) {
	    // The loader panel is enabled only while the active view model is the loader's own data
	    // source.
	    configPanel.setEnabled( getActiveViewModel()==configLoader.getDataSource());
	}
	super.updateEnabled();
    }
    

    @Override
    public DataSource2 getViewModel() {
	if (configLoader != null) {
	    return configLoader.getDataSource();
	} else {
	    return super.getViewModel();
	}
    }
    
    public void initLoader() {
	try {
	    configLoader = new PortElementProvider();
	    configLoader.initialize(this);
	    configPanel = configLoader.getPanel();
	    super.componentArea.addComponent(configPanel);
	} catch (Throwable ex) {
	    configLoader = null;
	    configPanel = null;
	    ex.printStackTrace();
	}
    }


    @Override
    public void registerModels(Map map) {
        // Order matters here: the form listener needs the registry, the LAG model needs the
        // redundancy model, and initLoader runs last, after every model is in the map.
        ElementConfigRegistry elementconfigregistry = new ElementConfigRegistry(this);
        map.put((ConfigPanel.configurationClass == null ? ConfigPanel.configurationClass = classForName("jaltatia.config.Configuration") : ConfigPanel.configurationClass), elementconfigregistry);
        ConfigFormListener configformlistener = new ConfigFormListener(elementconfigregistry, this);

        map.put((ConfigPanel.configFormClass == null ? ConfigPanel.configFormClass = classForName("jaltatia.config.form.ConfigForm") : ConfigPanel.configFormClass), configformlistener);
        RedundancyModel redundancymodel = createRedundancyModel();
        map.put((ConfigPanel.redundancyModelClass == null ? ConfigPanel.redundancyModelClass = classForName("jaltatia.dm.redundancy.RedundancyModel") : ConfigPanel.redundancyModelClass), redundancymodel);
        LAG_Model lag_model = createLagModel(redundancymodel);
        map.put((ConfigPanel.lagModelClass==null ? ConfigPanel.lagModelClass = classForName("jaltatia.dm.lag.LAG_Model") : ConfigPanel.lagModelClass), lag_model);
        ModelLookup.registerListeners(getNavigator());
        WANModel wanmodel = new WANModel(this);
        map.put((ConfigPanel.wanModelClass==null ? ConfigPanel.wanModelClass = classForName("jaltatia.p330dm.wan.WANModel") : ConfigPanel.wanModelClass), wanmodel);
        getNavigator().addListener(new ChannelGroupMenu(this));
        
	initLoader();
    }

    public WANModel getWanModel() { 
	return (WANModel) getModels().get( ConfigPanel.wanModelClass==null ? ConfigPanel.wanModelClass = classForName("jaltatia.p330dm.wan.WANModel") : ConfigPanel.wanModelClass);
    }

    public void shutdownServices() {
	// Each refresh has its own try block, so a failure in one model is printed and the rest still
	// run, and the navigator is refreshed at the end. The cast relies on createRedundancyModel
	// having registered a LagRedundancyModel.
	try {
	((LagRedundancyModel)getModels().get(ConfigPanel.redundancyModelClass == null ? ConfigPanel.redundancyModelClass = classForName("jaltatia.dm.redundancy.RedundancyModel") : ConfigPanel.redundancyModelClass)).refresh();

	} catch (Exception e) {
	    e.printStackTrace();
	}
	try {
	    ModelLookup.getLagModel(this).refresh();
		
	} catch (Exception e) {
	    e.printStackTrace();
	}
	try {
	    ((WANModel)getModels().get(ConfigPanel.wanModelClass == null ? ConfigPanel.wanModelClass = classForName("jaltatia.p330dm.wan.WANModel") : ConfigPanel.wanModelClass)).learnChannels();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	getNavigator().refresh(true);
    }

    public StatusManager createConfigProvider() {
        // The resolver wraps the model registered under the Configuration key; createViewModel
        // expects exactly this type.
        return new ElementAttributeResolver(getModel(ConfigPanel.configurationClass == null ? ConfigPanel.configurationClass = classForName("jaltatia.config.Configuration") : ConfigPanel.configurationClass));
    }

    public DataSource2 createViewModel(StatusManager attributeresolver) {
        // The cast only succeeds for the resolver made by createConfigProvider; any other
        // StatusManager throws ClassCastException.
        return new ViewModelImpl((ElementAttributeResolver)attributeresolver);
    }

    public DataModel createDataModel() {
        DefaultDataModel datamodel = new DefaultDataModel();
        return datamodel;
    }

    public ConfigPanelTab[] createPanels() {
        // The array order sets the tab order: PortAutoNegotiationButton through PortVlanModeButton come first, then PortAdminStatusButton and PortSpanningTreeButton.
        return(new ConfigPanelTab[] {
    	new PortAutoNegotiationButton(), 
    	new PortSpeedButton(), 
    	new PortDuplexModeButton(), 
    	new PortFlowControlButton(), 
    	new PortPriorityLevelButton(), 
    	new PortVlanModeButton(), 
    	new PortAdminStatusButton(), 
    	new PortSpanningTreeButton()});
    }

    public LAG_Model createLagModel(RedundancyModel model) {
       ModuleLagModel lagmodel1 = new ModuleLagModel();
       // Reads the same Configuration model as the redundancy model and is linked to the
       // redundancy model passed in, so createRedundancyModel must run first.
       lagmodel1.initialize(getDeviceContext(), getModel(ConfigPanel.configurationClass == null ? ConfigPanel.configurationClass = classForName("jaltatia.config.Configuration") : ConfigPanel.configurationClass));
       lagmodel1.setRedundancyModel(model);
       return(lagmodel1);
    }

    public RedundancyModel createRedundancyModel() {
       LagRedundancyModel redundancymodel = new LagRedundancyModel();
       // The redundancy model reads the device over the session of the device root.
       redundancymodel.initialize(getDeviceContext().getOwner().getSession(), getDeviceContext(), getModel(ConfigPanel.configurationClass  == null ?  ConfigPanel.configurationClass = classForName("jaltatia.config.Configuration") : ConfigPanel.configurationClass));
       return(redundancymodel);
    }

    public TreeModel createTreeModel(ConfigSource configsource) {
       ConfigPanelTreeModel configpaneltreemodel = new ConfigPanelTreeModel(this, configsource);
       return(configpaneltreemodel);
    }

    public TreeCellRenderer createTreeCellRenderer() {
       ConfigTreeCellRenderer configtreecellrenderer = new ConfigTreeCellRenderer(this, getTreeViewModel());
       return(configtreecellrenderer);
    }

    /**
     * Cached Class keys: null means not looked up yet, and every access uses the same fill-on-null
     * expression.
     */
    public static Class configurationClass;
    public static Class configFormClass;
    public static Class redundancyModelClass;
    public static Class lagModelClass;
    public static Class wanModelClass;

    public static Class classForName(String s) {
       try {
    	   // A missing class is rethrown as NoClassDefFoundError, an Error, so callers that catch
    	   // only Exception do not catch it.
    	   return Class.forName(s);
       } catch(ClassNotFoundException classnotfoundexception) {
    	   throw new NoClassDefFoundError(classnotfoundexception.getMessage());
       }
    }
}
