package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.element.HubLannet;
import jaltatia.javalog.LogManager;
import jaltatia.launch.ProgressListener;
import jaltatia.snmp.SNMP_Session;
import jaltatia.util.ActivityFeedback;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import lucent.launch.LParameters;
import lucent.util.ViewUtils;

/**
 * The device manager's window: it connects to the agent named by the start's parameters, learns
 * the device whose root class its sysObjectID names, and shows it as an element tree beside the
 * device picture, under the menus and toolbars; every dialog reaches the device and the window's
 * models through it. Subclasses add the models, tabs and renderers of one device family.
 */
public class ConfigBasePanel implements DM_AppEnv, WindowFactory, ToolbarHost {

    /** The sysObjectID, whose dotted value names the root element's class. */
    public static final Oid sysObjectId = new Oid("1.3.6.1.2.1.1.2.0");

    public BaseApplet applet = null;
    public LParameters parameters = null;
    public SNMP_Session session = null;
    public HubLannet root = null;
    public Map models = new HashMap();
    public SelectionModel selection = new SelectionModel();
    public ViewState viewState = new ViewState();
    public HashSet openElements = new HashSet();
    public Vector components = new Vector();
    public App selectedApp = null;
    public StatusManager statusManager = null;
    public DataSource2 viewModel = null;
    public DataModel dataModel = null;
    public HelpManager helpManager = null;
    public ActivityFeedback activityFeedback = new ActivityFeedback();
    public ComponentArea componentArea = new ComponentArea();
    public JToolBar getSetToolbar = new JToolBar();
    public ConfigPanelTab[] panels = null;
    public EditSession navigator = null;
    public TreeModel treeModel = null;
    public JTree tree = null;
    public JPanel panel = new JPanel(new BorderLayout());
    public JPanel header = new JPanel(new BorderLayout());
    public JLabel statusBar = new JLabel(" ");
    /** The open dialogs, one tab each. */
    public JTabbedPane appTabs = new JTabbedPane();
    /** Set while the tree and the picture take over each other's selection. */
    private boolean syncing = false;

    /**
     * Connects, learns the device and builds the window. A session set beforehand (by
     * DM_Container) is used as it is; otherwise one is made from the parameters.
     */
    public void init(BaseApplet applet, Map map, Component parent, ProgressListener progressListener)
        throws Exception {
        this.applet = applet;
        // Parameters are kept as given when they are already LParameters; otherwise the entries
        // are copied into new parameters.
        if (map instanceof LParameters) {
            parameters = (LParameters) map;
        } else {
            parameters = new LParameters();
            parameters.putAll(map);
        }
        if (session == null)
            session = SNMP_Session.createFromMap(map);
        // There is one listener set per session. An existing set is kept so its registrations
        // survive.
        if (SnmpSessionListeners.getForSession(session) == null)
            SnmpSessionListeners.setForSession(session, new SnmpSessionListeners());
        // The device must be known and loaded before the models, status and view below are built
        // on it.
        root = createRoot(session);
        loadTree(root);

        // Title, hint and caption all go to the one status line, so the last one set wins.
        activityFeedback.statusBar = new TextProperties() {
            public void setTitle(String title) {
                statusBar.setText(title);
            }

            public void setHint(String hint) {
                statusBar.setText(hint);
            }

            public void setCaption(String caption) {
                statusBar.setText(caption);
            }
        };
        // This is put before registerModels runs, so a subclass that puts the same class replaces
        // it.
        models.put(ActivityFeedback.class, activityFeedback);
        // The navigator must exist before loadStatus, which asks it for the elements.
        navigator = new EditSession(this);
        registerModels(models);
        shutdownServices();
        // The manager looks up the Configuration model, so registerModels must have put it;
        // otherwise the manager gets null.
        statusManager = createConfigProvider();
        viewModel = createViewModel(statusManager);
        loadStatus();

        // The reset runs later on the event thread. dataModel may still be null then, since it is
        // made after this manager.
        helpManager = new HelpManager(parameters, getApplication().getHelpLocation()) {
            // the help actions are brought up to date once the help set has loaded
            public void loadHelp(URL[] codeBase, URL[] fileBase, String helpSetName) {
                super.loadHelp(codeBase, fileBase, helpSetName);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (dataModel != null)
                            dataModel.resetActions();
                    }
                });
            }
        };
        dataModel = createDataModel();
        // build gets this window, and the menus and toolbar it makes are read by buildView.
        dataModel.build(this);
        buildView();
    }

    /** The root element of the device whose sysObjectID the agent gives, owned by the session. */
    public HubLannet createRoot(SNMP_Session session) throws Exception {
        String id = session.get(sysObjectId).getValue().toString();
        Class rootClass;
        try {
            // The dots of the ID become underscores in the class name; for example, 1.2.3 gives
            // unnamed.Root1_2_3.
            rootClass = Class.forName("unnamed.Root" + id.replace('.', '_'));
        } catch (ClassNotFoundException e) {
            // An unknown device fails the whole init, naming its address and ID.
            throw new Exception("The device " + session.getAddress() + " (sysObjectID " + id + ") is not supported");
        }
        // The root class needs a public no-argument constructor and must be a HubLannet.
        HubLannet device = (HubLannet) rootClass.newInstance();
        OwnerRef owner = new OwnerRef();
        owner.setSession(session);
        device.setOwner(owner);
        return device;
    }

    /**
     * Learns the element and, below it, every element it holds. An element that fails to load is
     * logged and keeps what it had; the others go on.
     */
    public void loadTree(Object node) {
        // Anything that is not a ConfigSource is neither loaded nor searched below.
        if (!(node instanceof ConfigSource))
            return;
        try {
            ((ConfigSource) node).load(parameters);
        } catch (Exception e) {
            // Children are still walked below an element that failed.
            LogManager.getDefaultLog().error("Failed to load " + ((ConfigSource) node).getTitle(), e);
        }
        // Items are read after load, so children the load found are walked too. A null list ends
        // the walk here.
        Vector items = ((ConfigSource) node).getItems();
        for (int i = 0; items != null && i < items.size(); i++)
            loadTree(items.elementAt(i));
    }

    /** Reads the status of every element. */
    public void loadStatus() {
        Vector elements = new Vector();
        // The root comes first, then every element the navigator holds.
        elements.add(root);
        elements.addAll(navigator.getElements());
        statusManager.setDataItems(elements);
        statusManager.loadData();
    }

    public void buildView() {
        JToolBar appToolbar = dataModel.getToolBar();
        JPanel toolbars = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        toolbars.add(appToolbar);
        toolbars.add(componentArea);
        panels = createPanels();
        // Each tab adds itself to the Get/Set toolbar. panels is set only here, so earlier
        // updateEnabled calls refresh no tabs.
        for (int i = 0; i < panels.length; i++)
            panels[i].addTo(getSetToolbar, this);
        JMenuBar menuBar = dataModel.getMenuBar();
        // the actions' states are brought up to date as each menu opens
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            menuBar.getMenu(i).addMenuListener(new MenuListener() {
                public void menuSelected(MenuEvent e) {
                    updateEnabled();
                }

                public void menuDeselected(MenuEvent e) {
                }

                public void menuCanceled(MenuEvent e) {
                }
            });
        }
        header.add(menuBar, BorderLayout.NORTH);
        header.add(toolbars, BorderLayout.CENTER);
        header.add(getSetToolbar, BorderLayout.SOUTH);

        treeModel = createTreeModel(root);
        tree = new JTree(treeModel);
        tree.setCellRenderer(createTreeCellRenderer());
        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                // A tree change caused by the selection listener below is not sent back to the
                // selection.
                if (syncing)
                    return;
                Vector items = new Vector();
                TreePath[] paths = tree.getSelectionPaths();
                for (int i = 0; paths != null && i < paths.length; i++)
                    items.add(paths[i].getLastPathComponent());
                // The flag stops the selection's change listener from setting the tree again while
                // the tree is the source.
                syncing = true;
                try {
                    selection.setItems(items);
                } finally {
                    syncing = false;
                }
                // This is outside the guard, so the actions follow every user selection.
                updateEnabled();
            }
        });
        selection.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (syncing)
                    return;
                syncing = true;
                try {
                    // Tree selection events fired here are ignored by the guard above.
                    showSelectionInTree();
                } finally {
                    syncing = false;
                }
                updateEnabled();
            }
        });

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree),
            new JScrollPane(navigator));
        // The tree pane is 220 pixels wide; the navigator gets the rest.
        split.setDividerLocation(220);
        appTabs.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                int i = appTabs.getSelectedIndex();
                // With no tab selected, for example after the last one closes, there is no current
                // dialog.
                selectedApp = i < 0 ? null : appOf(appTabs.getComponentAt(i));
                navigator.refresh(false);
            }
        });
        JSplitPane main = new JSplitPane(JSplitPane.VERTICAL_SPLIT, split, appTabs);
        // The upper split gets 60% of any change in height.
        main.setResizeWeight(0.6);
        statusBar.setBorder(BorderFactory.createEtchedBorder());
        panel.add(main, BorderLayout.CENTER);
        panel.add(statusBar, BorderLayout.SOUTH);
        // Ctrl+Shift+click inspects, Ctrl+Shift+Alt+click shows the version report
        ProjectVersionUtil.addReportListener(panel, "p330dm", true);
    }

    private void showSelectionInTree() {
        Vector items = selection.getItems();
        Vector paths = new Vector();
        for (int i = 0; i < items.size(); i++) {
            // Each item is searched from the root. Items not in the tree are left out of its
            // selection.
            TreePath path = pathTo(new TreePath(root), items.elementAt(i));
            if (path != null)
                paths.add(path);
        }
        // An empty array clears the tree selection.
        tree.setSelectionPaths((TreePath[]) paths.toArray(new TreePath[0]));
        if (!paths.isEmpty())
            tree.scrollPathToVisible((TreePath) paths.elementAt(0));
    }

    /** The tree path from the given path down to the element, or null when it is not there. */
    private TreePath pathTo(TreePath path, Object element) {
        Object node = path.getLastPathComponent();
        // Nodes are matched by identity, not by equals.
        if (node == element)
            return path;
        // The search is depth first through the whole tree, so its cost grows with the tree size
        // for each selected item.
        for (int i = 0; i < treeModel.getChildCount(node); i++) {
            TreePath found = pathTo(path.pathByAddingChild(treeModel.getChild(node, i)), element);
            if (found != null)
                return found;
        }
        return null;
    }

    //
    // Hooks of a device family's window
    //

    /** Puts the window's models into the map, by class; this window has none of its own. */
    public void registerModels(Map map) {
    }

    /** Refreshes the registered models after the device was read again; none here. */
    public void shutdownServices() {
    }

    public StatusManager createConfigProvider() {
        // The Configuration class is looked up once and kept in the static field. A missing class
        // throws NoClassDefFoundError.
        return new StatusManager(getModel(configurationClass == null
            ? configurationClass = classForName("jaltatia.config.Configuration") : configurationClass));
    }

    public DataSource2 createViewModel(StatusManager statusManager) {
        return new ViewModelImpl(statusManager);
    }

    public DataModel createDataModel() {
        return new MenuBuilder();
    }

    public TreeModel createTreeModel(ConfigSource configsource) {
        return new TreeModel(configsource);
    }

    public TreeCellRenderer createTreeCellRenderer() {
        return new TreeCellRendererBase(getTreeViewModel());
    }

    /** Brings the menu and toolbar actions up to date with the selection. */
    public void updateEnabled() {
        dataModel.resetActions();
        // panels is null until buildView has made them.
        for (int i = 0; panels != null && i < panels.length; i++)
            panels[i].refresh();
    }

    /** The tabs of the Get/Set toolbar; this window has none. */
    public ConfigPanelTab[] createPanels() {
        return new ConfigPanelTab[0];
    }

    //
    // The window's parts
    //

    public BaseBooter getApplication() {
        return (BaseBooter) applet;
    }

    public BaseApplet getApplet() {
        return applet;
    }

    public Frame getFrame() {
        return ViewUtils.getFrame(applet);
    }

    public ToolbarHost getView() {
        return this;
    }

    public EditSession getNavigator() {
        return navigator;
    }

    /** The view model of the device picture and tree. */
    public DataSource2 getViewModel() {
        return viewModel;
    }

    /** The view model the picture draws with now: the current dialog's, or the window's own. */
    public DataSource2 getActiveViewModel() {
        ModelView view = selectedApp == null ? null : selectedApp.getTab();
        return view == null || view.getRenderer() == null ? getViewModel() : view.getRenderer();
    }

    /** The current dialog's tool on the picture, or null. */
    public PortModel getActiveTool() {
        ModelView view = selectedApp == null ? null : selectedApp.getTab();
        return view == null ? null : view.getPortModel();
    }

    private App appOf(Component tab) {
        // A tab whose panel no open dialog returns gives null.
        Object[] open = openElements.toArray();
        for (int i = 0; i < open.length; i++)
            if (((App) open[i]).getDialog().getPanel() == tab)
                return (App) open[i];
        return null;
    }

    /** Closes the dialog if it agrees: its tab goes and it is reset. */
    public void closeApp(App app) {
        if (!app.getDialog().confirmClose())
            return;
        // The dialog leaves the open set before its tab goes, so the tab change listener cannot
        // pick it as current.
        openElements.remove(app);
        appTabs.remove(app.getDialog().getPanel());
        app.reset();
    }

    /** The view model of the element tree's labels. */
    public DataSource2 getTreeViewModel() {
        return viewModel;
    }

    //
    // ToolbarHost
    //

    public Component getContent() {
        return panel;
    }

    public Component getHeader() {
        return header;
    }

    public boolean isAppToolbarVisible() {
        return dataModel.getToolBar().isVisible();
    }

    public void setAppToolbarVisible(boolean visible) {
        dataModel.getToolBar().setVisible(visible);
        // The header is laid out again so a hidden toolbar's space is freed.
        header.revalidate();
    }

    public boolean isGetSetToolbarVisible() {
        return getSetToolbar.isVisible();
    }

    public void setGetSetToolbarVisible(boolean visible) {
        getSetToolbar.setVisible(visible);
        header.revalidate();
    }

    //
    // AppController
    //

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
    }

    public boolean confirmDestroy() {
        // The window never objects to closing.
        return true;
    }

    //
    // DM_AppEnv
    //

    public HubLannet getDeviceContext() {
        return root;
    }

    public Map getModels() {
        return models;
    }

    public Config getModel(Class c) {
        // This gives null when no model is registered for the class. The cast fails for a value
        // that is no Config, such as the ActivityFeedback entry.
        return (Config) models.get(c);
    }

    public void register(ManagedComponent component) {
        components.add(component);
    }

    public Titled getRefreshEvent() {
        // The root stands for a change of the whole device (see handleEvent).
        return root;
    }

    public SelectionModel getConfig() {
        return selection;
    }

    public SnmpSessionListeners getDeviceModel() {
        // This is the set init made sure exists for this session.
        return SnmpSessionListeners.getForSession(session);
    }

    /**
     * Shows the dialog: a new one gets a tab (with a button that closes it) and reads its data; its
     * tab is brought to the front.
     */
    public void setSelection(final App app, boolean bForcedSelect) {
        ConfigPanel2 dialog = app.getDialog();
        // add returns false for a dialog already open, which then only has its tab selected again.
        if (openElements.add(app)) {
            appTabs.addTab(dialog.getTitle(), dialog.getPanel());
            JPanel title = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
            title.setOpaque(false);
            title.add(new JLabel(dialog.getTitle()));
            JButton close = new JButton("x");
            close.setMargin(new java.awt.Insets(0, 2, 0, 2));
            close.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    closeApp(app);
                }
            });
            title.add(close);
            // The tab component replaces the plain title with the title and a close button.
            appTabs.setTabComponentAt(appTabs.indexOfComponent(dialog.getPanel()), title);
            // A wizard shows each step's panel in its tab, and its end closes the tab.
            final Component[] shown = { dialog.getPanel() };
            dialog.setHandler(new WizardListener() {
                public void onStepChanged(ConfigPanel2 panel) {
                    int i = appTabs.indexOfComponent(shown[0]);
                    shown[0] = panel.getPanel();
                    // A tab already closed is not given back.
                    if (i >= 0)
                        appTabs.setComponentAt(i, shown[0]);
                }

                public void onStepFinished(ConfigPanel2 panel) {
                    closeApp(app);
                }
            });
            // Reading starts only for a newly opened dialog.
            dialog.startReload();
        }
        appTabs.setSelectedComponent(dialog.getPanel());
        // selectedApp is set here as well as by the tab listener, which does not fire for a tab
        // already in front.
        selectedApp = app;
        navigator.refresh(false);
    }

    public App getSelection() {
        return selectedApp;
    }

    public boolean isSelectable(App app) {
        return true;
    }

    /** Selects the dialog; with none, nothing changes. The open dialogs may always be left. */
    public boolean trySelect(App app, boolean required) {
        if (app != null)
            setSelection(app, required);
        return true;
    }

    public HashSet getOpenElements() {
        return openElements;
    }

    public DataSource2 getTreeModel() {
        return getTreeViewModel();
    }

    public ViewState getViewState() {
        return viewState;
    }

    public StatusManager getTableModel() {
        return statusManager;
    }

    /** Reads the whole device again, with the busy cursor and a word in the status bar. */
    public void refreshAll() {
        // A fresh key pairs this activity with its removal.
        Object key = new Object();
        activityFeedback.addActivity(key, "Reading the device...", true, panel);
        try {
            loadTree(root);
            shutdownServices();
            loadStatus();
            refreshViews();
        } finally {
            // Ready is shown even when reading throws.
            activityFeedback.removeActivity(key, "Ready", true);
        }
    }

    /** Shows the elements anew in the tree and the picture, keeping the selection. */
    private void refreshViews() {
        // The selection is kept before the tree is rebuilt, then set again once tree and navigator
        // are fresh.
        Vector kept = selection.getItems();
        // Selection events from rebuilding the tree model are not passed to the selection.
        syncing = true;
        try {
            treeModel.refresh();
        } finally {
            syncing = false;
        }
        navigator.refresh(true);
        // This fires the selection listener, which selects the kept items in the new tree.
        selection.setItems(kept);
    }

    /**
     * An element changed: it is read again (the whole device for the refresh event), then the
     * window's registered parts are told.
     */
    public void handleEvent(ValueHolder holder) {
        // The refresh event, or a context that is not an element, reads the whole device;
        // otherwise only that element and what lies below it.
        if (holder.context == getRefreshEvent() || !(holder.context instanceof ConfigSource)) {
            refreshAll();
        } else {
            loadTree(holder.context);
            loadStatus();
            refreshViews();
        }
        // The lists are copied first, so a part that registers or a dialog that closes during the
        // calls does not disturb the loop.
        Object[] all = components.toArray();
        for (int i = 0; i < all.length; i++)
            ((ManagedComponent) all[i]).onChange(holder);
        Object[] open = openElements.toArray();
        for (int i = 0; i < open.length; i++)
            ((App) open[i]).onEvent(holder);
    }

    public LParameters getParameters() {
        return parameters;
    }

    public JPanel getPanel() {
        return panel;
    }

    /**
     * This holds the Configuration class, filled on the first createConfigProvider.
     */
    public static Class configurationClass;

    public static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // A missing class is thrown as an Error, so callers need no catch.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
