package unnamed;

import jaltatia.dm.app.DM_AppEnv;

import javax.swing.JComponent;

/**
 * Base VLAN component. Registration with the application environment
 * is done in initialize().
 */

public abstract class AbstractVlanManager implements ManagedComponent {
    /** Data source for the navigation tree. */
    public DataSource2 dataSource = null;

    /** DM APP Environment. */
    public DM_AppEnv appEnv = null;

    /** Store for Vlan data. */
    public VlanSource vlanStore = null;

    /** RMI client to get Vlan data. */
    public AppContext rmiClient = null;

    /** VLAN data factory. */
    public NodeCollection vlanFactory = null;

    /** Data provider for VLANs. */
    public App session = null;

    /** Control panel. */
    public VlanComboModel controlPanel = null;

    
    /** Creates the store, the RMI client, the data source and the panel, and registers this component. */
    public void initialize(DM_AppEnv appEnv) {
        // set class app environment 
        this.appEnv = appEnv;
        
        // create a VLAN store
        this.vlanStore = createStore(appEnv);
        
        // use factory for VLAN data
        this.vlanFactory = createFactory();

        // create rmi data link/client to VLAN store
        String rmiBase = appEnv.getParameters().getParameter("RMIAddress");
        // The RMI client is built after the store and factory because it takes both; the data
        // source, callback and panel below all read rmiClient, so it must exist before them.
        this.rmiClient = new AppContext(this.vlanStore, rmiBase, this.vlanFactory);
        
        // save the VLAN store
        this.appEnv.getParameters().put("VLAN_COLLECTION",
            new VlanCollection(this.rmiClient));
        
        // create the data source
        this.dataSource = createDataSource();

        // wire data provider events for repainting
        this.rmiClient.addRefreshCallback(new UiRefreshCallback(this));

        // create the panel
        this.controlPanel = createControlPanel();

        // register the panel
        this.appEnv.register(this);

        // gather our VLAN data
        this.rmiClient.refresh();
    }

    /**
     * Creates the VLAN data store.
     * 
     * @return {@link VlanSource} VLAN data store
     */
    public abstract VlanSource createStore(DM_AppEnv appEnv);
    
    /**
     * Creates the VLAN data factory.
     * 
     * @return {@link NodeCollection} VLAN factory
     */
    public abstract NodeCollection createFactory();
    
    /**
     * Creates a data provider bound to the RMI client.
     * 
     * @return {@link App} VLAN data model
     */
    public App createDataProvider() {
        // Each call builds a new provider, so every menu item gets its own instance bound to the
        // current rmiClient.
        DataProviderImpl dp = new DataProviderImpl();

        dp.init(appEnv, rmiClient);
        
        return dp;
    }
    
    /**
     * Creates the VLAN menu item.
     * 
     * @return {@link ActionMenuItem} menu item
     */
    public ActionMenuItem createSession() {
        // Calls createDataProvider, so this must not run before initialize has set appEnv and
        // rmiClient.
        return new VlanItem(appEnv, createDataProvider());
    }

    /**
     * Returns the VLAN data source for the navigation tree.
     * 
     * @return {@link DataSource2} data source object
     */
    public DataSource2 getDataSource() {
        return this.dataSource;
    }

    /** 
     * Factory method for making the navigation tree data source.
     * 
     * @return {@link DataSource2} data source for VLANs
     */
    public DataSource2 createDataSource() {
        // The delegate ignores the model it is given and always hands back the environment's tree
        // model.
        DataSourceFactory delegate = new DataSourceFactory() {
            public DataSource2 create(ModelSource model) {
                return appEnv.getTreeModel();
            }
        };
        
        // Reads rmiClient, so this factory is only usable after initialize has created the client.
        delegate.setClient(this.rmiClient);
        
        return delegate;
    }

    /**
     * Returns the component of the control panel.
     * 
     * @return {@link JComponent} panel
     */
    public JComponent getPanel() {
        // Throws NullPointerException if called before initialize has created the control panel.
        return this.controlPanel.getComponent();
    }

    /** 
     * A factory method creating the control panel.
     * 
     * @return {@link VlanComboModel} control panel
     */
    public VlanComboModel createControlPanel() {
        return new VlanComboModel(this.rmiClient);
    }

    /**
     * Refreshes the VLAN data when a value changes.
     * 
     * @param value a <code>ValueHolder</code> value holder
     */
    public void onChange(ValueHolder value) {
        // Any value change triggers a full refresh of the VLAN data rather than an update of one
        // value.
        this.rmiClient.refresh();
    }
}
