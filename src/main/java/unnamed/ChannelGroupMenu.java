/*
 * Shows a popup of channel groups when a port that holds them is pressed, and switches the
 * configuration to the chosen group. onPress rebuilds the popup from the port's groups, giving
 * each item an up or down icon and adding a New entry that opens a WAN configurator for the port.
 * It then shows the popup later on the event thread, at the point menuLocation works out.
 * selectedSource is the pressed context shared by onPress and the popup listener. The listener
 * marks that port selected while the popup is visible and clears the mark when the popup hides or
 * is cancelled.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.wan.PortChannelGroup;
import jaltatia.p330dm.element.wan.kernel.ChannelGroup;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import lucent.util.ViewUtils;

public class ChannelGroupMenu extends ComponentBase {
  public JPopupMenu menu = null;
  public ImageIcon upIcon =
    new ImageIcon(ViewUtils.getResource("link_up.gif"));
  public ImageIcon downIcon =
    new ImageIcon(ViewUtils.getResource("link_down.gif"));
  public MouseActionContext selectedSource = null;
  public DM_AppEnv appEnv = null;

  public ChannelGroupMenu(DM_AppEnv appEnv) {
    this.appEnv = appEnv;
    formSource = new WanFormSource(appEnv);

    buildMenu();
  }

  /**
   * Replaces the popup with an empty one on every call, so items from an earlier press never
   * remain. The listener ties the port's highlight to whether the popup is visible.
   */
  private void buildMenu() {
    menu = new JPopupMenu();

    menu.addPopupMenuListener(new PopupMenuListener() {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        setSelected(true);
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        setSelected(false);
      }

      public void popupMenuCanceled(PopupMenuEvent e) {
        setSelected(false);
      }
    });
  }

  /**
   * Does nothing before the first press. Otherwise it flags the pressed port's handler and
   * refreshes its view so the highlight shows.
   */
  public void setSelected(boolean select) {
    if (selectedSource == null) {
      return;
    }
    ((PortChannelGroup) selectedSource.getHandler()).setSelected(select);
    selectedSource.getTarget().refresh(true);
  }

  /**
   * When no view action is running and an app is selected, that app is selected again, and on
   * success the view action becomes SELECT. The config then holds a one-element vector with just
   * this group, and every view is refreshed.
   */
  public void selectGroup(ChannelGroup group) {
    if (appEnv.getViewState().getAction() == null
        && appEnv.getSelection() != null) {
      if (appEnv.trySelect(appEnv.getSelection(), true)) {
        appEnv.getViewState().setAction(SelectionAction.SELECT);
      }
    }

    Vector groups = new Vector();
    groups.add(group);
    appEnv.getConfig().setItems(groups);
    appEnv.refreshAll();
  }

  /**
   * One listener serves all group items, because each item carries its own group.
   */
  public ActionListener itemListener = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      selectGroup(((ChannelGroupMenuItem) e.getSource()).getGroup());
    }
  };

  public WanFormSource formSource = null;

  public void onPress(MouseActionContext context) {
    if (appEnv.getSelection() instanceof WanConfigurator) {
      return;
    }
    if (appEnv.getSelection() instanceof WanMirrorPlugin) {
      return;
    }
    ModelSource source = context.getHandler();
    if (!(source instanceof PortChannelGroup)) {
      return;
    }
    // The previous port is unflagged without a refresh; the popup listener flags and refreshes the
    // new one.
    if (selectedSource != null) {
      ((PortChannelGroup) selectedSource.getHandler()).setSelected(false);
    }
    selectedSource = context;

    // A fresh popup is built before the items are added, so the listener is attached to the menu
    // that is actually shown.
    Vector groups = ((PortChannelGroup) source).getChannelGroups();
    buildMenu();

    for (int i = 0; i < groups.size(); ++i) {
      ChannelGroup g = (ChannelGroup) groups.get(i);
      ChannelGroupMenuItem item = new ChannelGroupMenuItem(g);
      item.addActionListener(itemListener);
      // The status code is compared with the STATUS_UP value: equal gives the up icon, and
      // anything else gives the down icon.
      item.setIcon(
        (g.getStatusCode() == ChannelTypes.STATUS_UP.intValue())
          ? upIcon : downIcon);
      menu.add(item);
    }

    // New is offered when the port has no groups or its first group is not unframed. The separator
    // appears only when group items come before it.
    if (groups.size() == 0
      || !((ChannelGroup) groups.firstElement()).isUnframed()) {
      if (groups.size() > 0) {
        menu.addSeparator();
      }
      JMenuItem item = new JMenuItem("New");
      item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          WanConfigurator plugin = new WanConfigurator();
          plugin.editPort(appEnv, ((PortChannelGroup) source).getWan());
          appEnv.setSelection(plugin, true);
        }
      });
      menu.add(item);
    }

    // The popup is shown after the current mouse event finishes. Setting the selection path to the
    // popup makes the menu manager treat it as the active menu.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        Frame f = ViewUtils.getFrame(context.getTarget());
        Point p = menuLocation(context, f);
        menu.show(f, p.x, p.y);
        MenuElement menus[] = new MenuElement[1];
        menus[0] = menu;
        MenuSelectionManager.defaultManager().setSelectedPath(menus);
      }
    });
  }

  // Places the menu right of the port icon: below it when it fits on the
  // screen, otherwise above it.
  public Point menuLocation(MouseActionContext ac, Component parent) {
    ModelSource src = ac.getHandler();
    Point iconPoint = src.getModel().getLocation(src);
    SwingUtilities.convertPointToScreen(iconPoint, ac.getTarget());

    int iconHeight = (int) src.getModel().getBounds(src).getHeight();
    Point parentPoint = parent.getLocationOnScreen();
    int screenHeight =
      (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    int minBottomSpacing = 100;
    int bottomSpacing = minBottomSpacing;
    int menuHeight = (int) menu.getPreferredSize().getHeight();
    int buttonWidth = (int) src.getModel().getBounds(src).getWidth();
    // Coordinates are made relative to the parent frame, starting at the icon's right edge.
    int menuX = iconPoint.x - parentPoint.x + buttonWidth;
    int menuY = iconPoint.y - parentPoint.y + iconHeight;

    Point bestPoint;
    if ((menuY + menuHeight < screenHeight - bottomSpacing)) {
      bestPoint = new Point(menuX, menuY);
    } else {
      // Example: icon at screen (500, 700), parent at (100, 50), icon 32×32, menu 120 high, screen
      // 768. menuX is 432, and 682 + 120 is not below 668, so the menu goes above at y = 530,
      // which passes because 580 > 0.
      menuY = iconPoint.y - parentPoint.y - menuHeight;
      if ((menuY + parentPoint.y > 0)) {
        bestPoint = new Point(menuX, menuY);
      } else {
        // When the menu fits neither below nor above, its bottom is pinned 25 pixels above the
        // screen bottom.
        menuY = screenHeight - parentPoint.y
          - menuHeight - (bottomSpacing / 4);
        bestPoint = new Point(menuX, menuY);
      }
    }
    return bestPoint;
  }

  public void onAttach(MouseActionContext context) {}
}
