/*
 * Loads a JavaHelp help set on a low-priority background thread and offers context-sensitive help
 * once it is ready. `state` starts as loading; `loadHelp` sets it to ready after building the
 * broker, or to not-installed on the failures it handles. `showHelp`, `beginHelpSelection` and the
 * menu listener show a message instead of help until the state is ready. `beginHelpSelection`
 * shows the glass pane with the help cursor, and the next click on it picks the deepest component
 * under the pointer and shows that component's help. Help ids that cannot be set yet are queued in
 * a static map and replayed when a help set finishes loading.
 */
package unnamed;

import jaltatia.javalog.LogManager;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import lucent.help.LucentHelpBroker;
import lucent.launch.LParameters;
import lucent.launch.Launcher;
import lucent.launch.LauncherClassLoader;
import lucent.util.ViewUtils;

public class HelpManager
{

    private HelpSet helpSet;
    private HelpBroker helpBroker;
    private Cursor helpCursor;
    private MouseListener glassPaneListener;
    private ActionListener helpButtonListener;
    private ActionListener menuItemListener;
    /**
     * Static and shared by every manager; weak keys let queued components be garbage collected
     * before help loads.
     */
    private static Map pendingHelpIds = new WeakHashMap();
    /**
     * The three state codes are instance fields that the constructor sets to 1, 2 and 3.
     */
    private int STATE_NOT_INSTALLED;
    private int STATE_LOADING;
    private int STATE_READY;
    private int state;
    /**
     * Set to false when `CSH.setHelpIDString` throws, and back to true by
     * `registerPendingHelpIds`.
     */
    private static boolean helpIdSupported = true;
    public static String codeBaseKey = "HelpCodeBase";
    public static String fileBaseKey = "HelpFileBase";
    public static Class helpSetClass;

    public HelpManager(LParameters parameters, String helpSetName) {
        this((Map)parameters, helpSetName);
    }

    /**
     * The values stored under `codeBaseKey` and `fileBaseKey` are parsed as class-path strings
     * into URL arrays.
     */
    public HelpManager(Map parameters, String helpSetName) {
        this(LParameters.parseClassPathString((String)parameters.get(codeBaseKey)),
                LParameters.parseClassPathString((String)parameters.get(fileBaseKey)),
                helpSetName);
    }

    /**
     * The listeners are built before `loadHelpAsync` is called last, so they already exist when
     * the loading thread starts.
     */
    public HelpManager(URL codeBase[], URL fileBase[], String helpSetName) {
        this.helpSet = null;
        this.STATE_NOT_INSTALLED = 1;
        this.STATE_LOADING = this.STATE_NOT_INSTALLED + 1;
        this.STATE_READY = this.STATE_LOADING + 1;
        this.state = this.STATE_LOADING;
        this.glassPaneListener = new MouseAdapter() {
            private final HelpManager helpManager;

            {
                this.helpManager = HelpManager.this;
            }

            // Acts only while the glass pane shows this manager's help cursor, that is, during a
            // selection begun by `beginHelpSelection`. It restores the default cursor, hides the
            // pane and removes itself, so a single click ends the selection. It then finds the
            // deepest component at the click point in the root pane.
            public final void mousePressed(MouseEvent e) {
                JRootPane rootPane = ViewUtils.getRootPane((Component)e.getSource());
                if (rootPane.getGlassPane().getCursor() != HelpManager.getHelpCursor(this.helpManager))
                    return;
                if (LogManager.getDefaultLog().isDebugEnabled())
                    LogManager.getDefaultLog().debug(new StringBuffer().append("glass pane caught: ").append(e).toString());
                ViewUtils.setCursor(e.getComponent(), Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                rootPane.getGlassPane().setVisible(false);
                rootPane.getGlassPane().removeMouseListener(this);
                Component component = SwingUtilities.getDeepestComponentAt(rootPane, e.getPoint().x, e.getPoint().y);
                if (LogManager.getDefaultLog().isDebugEnabled())
                    LogManager.getDefaultLog().debug(new StringBuffer().append("The component on which help is requested is ").append(component).toString());
                this.helpManager.showHelpForComponent(component);
            }


        };
        this.helpButtonListener = new ActionListener() {
            private final HelpManager helpManager;

            {
                this.helpManager = HelpManager.this;
            }

            // The button that fired becomes the component whose root pane receives the glass pane.
            public final void actionPerformed(ActionEvent e) {
                Component source = (Component)e.getSource();
                this.helpManager.beginHelpSelection(source);
            }
        };
        this.menuItemListener = new ActionListener() {
            private final HelpManager helpManager;

            {
                this.helpManager = HelpManager.this;
            }

            // Runs the same state checks as `showHelp`, then lets `CSH.DisplayHelpFromSource`
            // resolve help from the menu item's event.
            public final void actionPerformed(ActionEvent e) {
                if (HelpManager.getState(this.helpManager) == HelpManager.getNotInstalledState(this.helpManager))
                    HelpManager.showNotInstalledMessageFor(this.helpManager);
                else if (HelpManager.getState(this.helpManager) == HelpManager.getLoadingState(this.helpManager))
                    HelpManager.showLoadingMessageFor(this.helpManager);
                else
                    (new CSH.DisplayHelpFromSource(HelpManager.getHelpBroker(this.helpManager))).actionPerformed(e);
            }
        };
        loadHelpAsync(codeBase, fileBase, helpSetName);
    }

    /**
     * A `Window` argument becomes the broker's owner window; any other component, or null, clears
     * it. The cast holds because `loadHelp` creates the broker as `LucentHelpBroker`. 1001 is
     * `ActionEvent.ACTION_PERFORMED`.
     */
    public void showHelp(Component com) {
        if (this.state == this.STATE_NOT_INSTALLED) showNotInstalledMessage();
        else if (this.state == this.STATE_LOADING) showLoadingMessage();
        else {
            if ((com != null) && ((com instanceof Window))) ((LucentHelpBroker)this.helpBroker).setOwnerWindow((Window)com);
            else
                ((LucentHelpBroker)this.helpBroker).setOwnerWindow(null);
            new CSH.DisplayHelpFromSource(this.helpBroker).actionPerformed(new ActionEvent(com, 1001, null));
        }


    }

    public void beginHelpSelection(Component c) {
        if (this.state == this.STATE_NOT_INSTALLED) {
            showNotInstalledMessage();
            return;
        }
        if (this.state == this.STATE_LOADING) {
            showLoadingMessage();
            return;
        }
        if (LogManager.getDefaultLog().isDebugEnabled())
            LogManager.getDefaultLog().debug("HelpButton was pressed!");
        // The listener is removed before it is added, so starting a selection twice still leaves
        // it registered once.
        ViewUtils.setCursor(c, this.helpCursor);
        ViewUtils.getRootPane(c).getGlassPane().setVisible(true);
        ViewUtils.getRootPane(c).getGlassPane().removeMouseListener(this.glassPaneListener);
        ViewUtils.getRootPane(c).getGlassPane().addMouseListener(this.glassPaneListener);
    }

    /**
     * Does no state check itself; `glassPaneListener` reaches it only after `beginHelpSelection`
     * has checked readiness.
     */
    public void showHelpForComponent(Component component) {
        new CSH.DisplayHelpFromSource(this.helpBroker).actionPerformed(new ActionEvent(component, 1001, null));
    }

    /**
     * The state is reset to loading before the thread starts. Priority 1 is `Thread.MIN_PRIORITY`.
     * The thread keeps its own references to the arguments and calls `loadHelp` with them.
     */
    public void loadHelpAsync(URL[] codeBase, URL[] fileBase, String helpSetName) {
        this.state = this.STATE_LOADING;
        Thread thread = new Thread() {
            private final URL[] codeBaseCopy;
            private final URL[] fileBaseCopy;
            private final String helpSetNameCopy;
            private final HelpManager helpManager;

            {
                this.helpManager = HelpManager.this;
                this.codeBaseCopy = codeBase;
                this.fileBaseCopy = fileBase;
                this.helpSetNameCopy = helpSetName;
            }

            public final void run() {
                this.helpManager.loadHelp(codeBaseCopy, fileBaseCopy, helpSetNameCopy);
            }
        };
        thread.setPriority(1);
        thread.start();
    }

    public void loadHelp(URL[] codeBase, URL[] fileBase, String helpSetName) {
        // Code-base URLs are added to the launcher's root class loader before anything else.
        // Loading `javax.help.HelpSet` by name, with the result cached in the static
        // `helpSetClass`, tests whether the help classes are reachable.
        ClassLoader loader = Launcher.getRootClassLoader();
        if (codeBase != null)
            ((LauncherClassLoader)loader).addURLsIfAccessible(codeBase);
        try {
            if (helpSetClass == null) helpSetClass = classForName("javax.help.HelpSet");
        } catch (Throwable t) {
            this.state = this.STATE_NOT_INSTALLED;
            LogManager.getDefaultLog().error("Help System unavailable.", t);
            return;
        }
        // Without a file base, the manager's own class loader finds the help set. Otherwise a new
        // `LauncherClassLoader` over the file-base URLs is used, with the manager's loader as its
        // parent.
        try {
            if (fileBase == null)
                loader = getClass().getClassLoader();
            else {
                loader = new LauncherClassLoader(fileBase, getClass().getClassLoader());
            }

            URL url = HelpSet.findHelpSet(loader, helpSetName);
            this.helpSet = new HelpSet(loader, url);
        } catch (ExceptionInInitializerError ie) {
            LogManager.getDefaultLog().error("Failed in: HelpLauncher.load - Initialization error", ie.getException());
        } catch (Throwable t) {
            LogManager.getDefaultLog().error("HelpSet not found", t);
            this.state = this.STATE_NOT_INSTALLED;
            return;
        }

        try {
            // The broker class is loaded by name through the same loader that found the help set.
            this.helpBroker = ((HelpBroker)loader.loadClass("lucent.help.LucentHelpBroker").newInstance());
        } catch (Exception e) {
            LogManager.getDefaultLog().error("Failed in: HelpLauncher.load ", e);
            this.state = this.STATE_NOT_INSTALLED;
            return;
        }

        // The broker is given the help set, then `getFont` and `initPresentation` run, then its
        // location is set to (100, 100).
        this.helpBroker.setHelpSet(this.helpSet);
        this.helpBroker.getFont();
        this.helpBroker.initPresentation();
        this.helpBroker.setLocation(new Point(100, 100));
        // The look and feel's help cursor is preferred; the hand cursor is used when none is
        // defined.
        this.helpCursor = ((Cursor)UIManager.get("HelpOnItemCursor"));
        if (this.helpCursor == null)
            this.helpCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
        // Queued ids are registered before the state becomes ready.
        registerPendingHelpIds();
        this.state = this.STATE_READY;
    }

    /**
     * Clears the flag first, then replays every queued component-and-id pair. Entries are not
     * removed from the map.
     */
    private synchronized void registerPendingHelpIds() {
        helpIdSupported = true;
        for (Iterator i = pendingHelpIds.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry)i.next();
            CSH.setHelpIDString((Component)e.getKey(), (String)e.getValue());
        }
    }

    // Help ids that cannot be set yet are kept until the help system has been loaded.
    public static void setHelpId(Component component, String id) {
        // Once one call fails, later calls skip `CSH` and queue directly until
        // `registerPendingHelpIds` sets the flag back to true.
        if (helpIdSupported) {
            try {
                CSH.setHelpIDString(component, id);
            } catch (Throwable t) {
                helpIdSupported = false;
            }
        }
        if (!(helpIdSupported))
            pendingHelpIds.put(component, id);
    }

    public void attachToMenuItem(JMenuItem helpMenuItem) {
        helpMenuItem.addActionListener(this.menuItemListener);
    }

    public boolean isHelpReady() {
        return this.state == this.STATE_READY;
    }

    private void showNotInstalledMessage() {
        ViewUtils.showMessage("Help files have not been installed or help server is not available.\nPlease refer to the User's Guide for details on installing these files.",true);
    }

    private void showLoadingMessage() {
        ViewUtils.showMessage("Help files are being loaded. Please try again later...",true);
    }

    /**
     * These static accessors give the anonymous listeners access to the manager's private fields
     * and messages.
     */
    public static Cursor getHelpCursor(HelpManager manager) {
        return manager.helpCursor;
    }

    public static int getState(HelpManager manager) {
        return manager.state;
    }

    public static int getNotInstalledState(HelpManager manager) {
        return manager.STATE_NOT_INSTALLED;
    }

    public static void showNotInstalledMessageFor(HelpManager manager) {
        manager.showNotInstalledMessage();
    }

    public static int getLoadingState(HelpManager manager) {
        return manager.STATE_LOADING;
    }

    public static void showLoadingMessageFor(HelpManager manager) {
        manager.showLoadingMessage();
    }

    public static HelpBroker getHelpBroker(HelpManager manager) {
        return manager.helpBroker;
    }

    /**
     * Turns `ClassNotFoundException` into `NoClassDefFoundError`, which `loadHelp`'s `Throwable`
     * handler catches to mark help as not installed.
     */
    public static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
