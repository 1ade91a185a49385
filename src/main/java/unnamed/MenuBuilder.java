/*
 * Builds the application's menu bar and toolbar for a config panel. build adds the six menus to
 * the bar, then fills File and View, lets subclasses add menus, and fills Help last. Actions whose
 * enabled or selected state depends on the panel are kept in the actions group, which resetActions
 * refreshes. The static addAction helpers place one action in a toolbar, a menu and a group in one
 * call.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

import lucent.util.ViewUtils;

public class MenuBuilder implements DataModel
{
    public JToolBar toolBar = new JToolBar();
    public JMenuBar menuBar = new JMenuBar();
    /**
     * Group of the actions created here and by addAction callers; resetActions refreshes them
     * together.
     */
    public MenuGroup actions = new MenuGroup();
    public JMenu fileMenu = new JMenu("File");
    public JMenu viewMenu = new JMenu("View");
    public JMenu actionsMenu = new JMenu("Actions");
    public JMenu configureMenu = new JMenu("Configure");
    public JMenu toolsMenu =  new JMenu("Tools");
    public JMenu helpMenu = new JMenu("Help");

    public void build(ConfigBasePanel panel)
    {
        addMenus(menuBar);
        buildFileAndViewMenus(panel);
        addExtraMenus(panel);
        buildHelpMenu(panel);

        // The toolbar's help topic comes from getHelpTopic, so a subclass can change it by
        // overriding that method.
        HelpManager.setHelpId(toolBar, getHelpTopic());
    }

    /**
     * Bar order is File, View, Configure, Actions, Tools, Help, which differs from the field
     * order.
     */
    public void addMenus(JMenuBar menuBar)
    {
        menuBar.add(fileMenu);
        menuBar.add(viewMenu);
        menuBar.add(configureMenu);
        menuBar.add(actionsMenu);
        menuBar.add(toolsMenu);
        menuBar.add(helpMenu);
    }

    // Empty here; subclasses may add further menus.
    public void addExtraMenus(ConfigBasePanel panel)
    {
    }

    /**
     * File gets Exit. View gets Refresh and a Toolbars submenu whose two checked items read and
     * flip the view's toolbar visibility.
     */
    public void buildFileAndViewMenus(final ConfigBasePanel panel)
    {
        final JMenuItem exit = new JMenuItem("Exit");
        exit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ExitHandler.exit(panel.getApplication(), panel.getApplet());
            }
        });
        fileMenu.add(exit);
        // Exit stays enabled unless the applet parameter AllowExit is "false" in any letter case;
        // a missing parameter keeps it enabled.
        if ("false".equalsIgnoreCase(panel.getApplet().getParameter("AllowExit")))
            exit.setEnabled(false);


        JMenuItem refresh = new JMenuItem("Refresh",
                    new ImageIcon(ViewUtils.getImage("Refresh24.gif")));
        refresh.addActionListener(new RefreshAction(this, panel));
        viewMenu.add(refresh);

        viewMenu.addSeparator();
        ActionMenuItem getSetShow = new ActionMenuItem("Show Get/Set Toolbar", (String) null, (String) null, "Show/Hide Get/Set Toolbar", true);
        ActionMenuItem appShow = new ActionMenuItem("Show Application Toolbar", (String) null, (String) null, "Show/Hide Application Toolbar", true);
        // The panel's view must implement ToolbarHost, or this cast throws.
        final ToolbarHost toolbarSettings = (ToolbarHost) panel.getView();
        getSetShow.setNode(new AbstractNode2("Show Get/Set Toolbar") {
            // isSelected reads the host each time, so the check mark follows changes made
            // elsewhere.
            public void perform() { toolbarSettings.setGetSetToolbarVisible(!toolbarSettings.isGetSetToolbarVisible());  }
            public boolean isSelected() { return toolbarSettings.isGetSetToolbarVisible(); }
        });
        appShow.setNode(new AbstractNode2("Show Get/Set Toolbar") {
            public void perform() { toolbarSettings.setAppToolbarVisible(!toolbarSettings.isAppToolbarVisible());  }
            public boolean isSelected() { return toolbarSettings.isAppToolbarVisible(); }
        });
        viewMenu.addSeparator();
        JMenu toolbarMenu = new JMenu("Toolbars");
        toolbarMenu.add(appShow.getMenuItem());
        toolbarMenu.add(getSetShow.getMenuItem());
        viewMenu.add(toolbarMenu);
    }

    public void buildHelpMenu(final ConfigBasePanel panel)
    {
        final String contentsText = "Help Contents";
        final HelpManager helpManager = panel.helpManager;

        // Its node does nothing on perform; opening help is left to the listener the help manager
        // attaches. The item is enabled only once help is ready.
        ActionMenuItem helpContentsItem = new ActionMenuItem(contentsText, null, contentsText);
        helpManager.attachToMenuItem(helpContentsItem.getMenuItem());
        helpContentsItem.setNode(new AbstractNode2(contentsText) {
            public void perform() {}
            public boolean isEnabled() { return helpManager.isHelpReady();}});
        actions.add(helpContentsItem);
        helpMenu.add(helpContentsItem.getMenuItem());


        final String helpOnText = "Help on";
        // Begins help selection with the toolbar as argument. Like Help Contents, it is enabled
        // only when help is ready, and it appears both on the toolbar and in the Help menu.
        ActionMenuItem helpOnItem = new ActionMenuItem(helpOnText, "help.gif", "help.gif", helpOnText, false);
        helpOnItem.setNode(new AbstractNode2(helpOnText) {
            public void perform() { helpManager.beginHelpSelection(toolBar); }
            public boolean isEnabled() { return helpManager.isHelpReady();}});
        actions.add(helpOnItem);
        ((RolloverButton)helpOnItem.getButton()).makeCompact();
        toolBar.add(helpOnItem.getButton());
        helpMenu.add(helpOnItem.getMenuItem());
            
        // The About label uses the application's title as read when the menu is built.
        JMenuItem aboutItem = new JMenuItem("About " + panel.getApplication().getTitle());
        aboutItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AboutDialog.show(panel.getFrame(), panel.getApplication());
            }
        });
        helpMenu.addSeparator();
        helpMenu.add(aboutItem);
    }

    public JToolBar getToolBar() { return toolBar; }
    public JMenuBar getMenuBar() { return menuBar; }

    public void resetActions() { actions.refresh(); }

    public String getHelpTopic() { return "Using_the_Application_Toolbar_Buttons"; }

    /**
     * A pos of -1 appends to the menu, and any other value inserts at that index. A null toolbar,
     * menu or group is skipped. The button is always made compact, so it must be a RolloverButton
     * even when no toolbar is given.
     */
    public static void addAction(ActionMenuItem action, MenuGroup menuGroup,
                                 JToolBar toolBar, JMenu menu, int pos)
    {
        ((RolloverButton)action.getButton()).makeCompact();
        if (toolBar != null)
            toolBar.add(action.getButton());
        if (menu != null) {
            if (pos == -1)
                menu.add(action.getMenuItem());
            else
                menu.insert(action.getMenuItem(), pos);
        }
        if (menuGroup != null)
            menuGroup.add(action);
    }

    /**
     * Toolbar and menu variant; the menu item is appended at the end.
     */
    public static void addAction(ActionMenuItem action, MenuGroup menuGroup, JToolBar toolBar, JMenu menu)
    {
        addAction(action, menuGroup, toolBar, menu, -1);
    }

    /**
     * Menu-only variant: no toolbar, and the item is appended at the end.
     */
    public static void addAction(ActionMenuItem action, MenuGroup menuGroup, JMenu menu)
    {
        addAction(action, menuGroup, null, menu, -1);
    }
}
