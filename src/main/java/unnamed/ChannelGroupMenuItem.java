/*
 * A menu item labelled with a channel group's subtitle that keeps the group for the shared action
 * listener.
 */
package unnamed;

import jaltatia.p330dm.element.wan.kernel.ChannelGroup;

import javax.swing.JMenuItem;

public class ChannelGroupMenuItem extends JMenuItem {
  public ChannelGroup group = null;

  public ChannelGroupMenuItem(ChannelGroup g) {
    super(g.getSubtitle());
    group = g;
  }

  public ChannelGroup getGroup() {
    return group;
  }
}
