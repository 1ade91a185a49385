/*
 * Wizard that creates a WAN channel group or edits an existing one. It holds the values the steps
 * gather: name, channel list, WAN port, speed factor and encoding, all seeded from an existing
 * group by setChannelGroup. isValid requires a name, a port and at least one channel, and when
 * editing it also requires at least one change. doFinish sends either an update or an add to the
 * WANModel in the background and opens the channel groups app. The step list skips port selection
 * when a port is already known.
 */
package unnamed;

import jaltatia.dm.element.HubLannet;
import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.wan.PortWAN;
import jaltatia.p330dm.element.wan.PortWAN_Ether;
import jaltatia.p330dm.element.wan.kernel.ChannelGroup;
import jaltatia.p330dm.wan.WANModel;
import jaltatia.p330dm.wan.wizard.WAN_WizardChannelsStep;

import java.util.Vector;

import lucent.util.ViewUtils;

public class WanChannelGroupStep extends WizardBase {
  public String groupName = "";
  /**
   * When a group is being edited, this holds the group's encoding, which is passed to the model as
   * the last argument.
   */
  public Integer speedFactorDefault = ChannelTypes.DEFAULT_TYPE;
  public Vector channelList = new Vector();
  /**
   * Null means a new group is being created; doFinish and isValid branch on it through
   * hasChannelGroup.
   */
  public ChannelGroup channelGroup = null;
  public PortWAN wanPort = null;
  public Integer speedFactor = null;
  public static Class wanModelClass;

  public WanChannelGroupStep(DM_AppEnv appEnv) {
    super(appEnv);
  }

  public PortWAN getWanPort()
  {
    return this.wanPort;
  }
  public String getGroupName() {
    return this.groupName;
  }
  public Integer getDefaultSpeed() {
    return this.speedFactorDefault;
  }

  public Integer getSpeedFactor2() {
    return this.speedFactor;
  }

  public ChannelGroup getChannelGroup() {
    return this.channelGroup;
  }
  public boolean hasChannelGroup() {
    return this.channelGroup != null;
  }
  public Vector getChannelList() {
    return this.channelList;
  }
  /**
   * A null group only clears the field and leaves the previously gathered values unchanged.
   */
  public void setChannelGroup(ChannelGroup group) {
    this.channelGroup = group;
    if (group != null) {
      // The port is looked up from the group's module and port numbers and can be null when
      // nothing matches, which makes isValid false.
      setWanPort(findMatchingPort(group));
      setGroupName(group.getName());
      setChannelList(group.getChannels());
      setDefaultSpeed(group.getEncoding());

      group.getPort().getSlot();
      setSpeedFactor(group.getSpeedFactor());
    }
  }
  /**
   * The port must be set before initSteps, because createSteps chooses the shorter step list when
   * a port is known. initSteps then restarts at the first step.
   */
  public void applyWanPort(PortWAN port) {
    setWanPort(port);
    super.initSteps();
  }

  /**
   * Searches the device context and returns the first match or null. Example: a group with module
   * number 2 and port number 5 matches a non-Ethernet PortWAN whose module index is 2 and index is
   * 5.
   */
  public PortWAN findMatchingPort(final ChannelGroup group) {
    HubLannet device = getAppEnv().getDeviceContext();
    Vector ports = PortQuery.findPorts(device, new NodeFilter() {
      public int firstIndex = 0;
      public int secondIndex = 0;
      {
        this.firstIndex = group.getModuleNumber();
        this.secondIndex = group.getPortNumber();
      }
      public boolean accepts(Object element) {
        // only non-Ethernet WAN ports located at the group's indexes match
        return (element instanceof PortWAN) && !(element instanceof PortWAN_Ether)
          && (((PortWAN)element).getIndex() == this.secondIndex) && (((PortWAN)element).getModuleIndex() == this.firstIndex);
      }
    });
    if (ports.size() == 0) {
      return null;
    }
    return (PortWAN)ports.get(0);
  }

  public void setGroupName(String name) {
    this.groupName = name;
  }
  public void setDefaultSpeed(Integer value) {
    this.speedFactorDefault = value;
  }
  public void setWanPort(PortWAN port) {
    this.wanPort = port;
  }
  public void setChannelList(Vector channels) {
    this.channelList = channels;
  }
  public void setSpeedFactor(Integer value) {
    this.speedFactor = value;
  }

  /**
   * Example: editing a group without changing its channels, name, encoding or speed factor returns
   * false; renaming it returns true. For a new group, the three presence checks are enough.
   */
  public boolean isValid()
  {
    if ((getGroupName() == null) || (getGroupName().length() == 0))
    {
      return false;
    }if (getWanPort() == null)
    {
      return false;
    }if ((getChannelList() == null) || (getChannelList().size() == 0))
    {
      return false;
    }if (hasChannelGroup())
      return (!getChannelGroup().getChannels().equals(getChannelList())) || 
        (!getChannelGroup().getName().equals(getGroupName())) || 
        (!getChannelGroup().getEncoding().equals(getDefaultSpeed())) || 
        (!getChannelGroup().getSpeedFactor().equals(getSpeedFactor2()));

    return true;
  }

  /**
   * The WANModel class is resolved once and cached; the model registered under it is cast to
   * WANModel.
   */
  public WANModel getWanModel() {
    return (WANModel)getAppEnv().getModels().get(
      wanModelClass == null ? (wanModelClass = classForName("jaltatia.p330dm.wan.WANModel")) : wanModelClass);
  }

  /**
   * The update or add runs in the background, and a failure prints the trace and shows a message
   * over the wizard panel. The channel groups app is opened right after the task is handed to
   * runInBackground, without waiting for it here.
   */
  public void doFinish() {
    ViewUtils.runInBackground(new Runnable() {
      public void run() {
        try {
          System.err.println("getSpeedFactor(): " + WanChannelGroupStep.this.getSpeedFactor2());
          if (WanChannelGroupStep.this.hasChannelGroup())
            WanChannelGroupStep.this.getWanModel().updateChannelGroup(WanChannelGroupStep.this.channelGroup, WanChannelGroupStep.this.getChannelList(), WanChannelGroupStep.this.getGroupName(), WanChannelGroupStep.this.getSpeedFactor2(), WanChannelGroupStep.this.getDefaultSpeed());
          else
            WanChannelGroupStep.this.getWanModel().addChannelGroup(WanChannelGroupStep.this.getChannelList(), WanChannelGroupStep.this.getGroupName(), WanChannelGroupStep.this.getWanPort(), WanChannelGroupStep.this.getSpeedFactor2(), WanChannelGroupStep.this.getDefaultSpeed());
        } catch (Exception e) {
          e.printStackTrace();
          ViewUtils.showMessage(WanChannelGroupStep.this.getPanel(), "Failed to create the Channel Group.", "Message", 1);
        }
        System.err.println("finished.....");
      }
    }
    , getPanel());
    new ChannelGroupsAppLauncher().findOrCreate(getAppEnv(), true);
  }

  /**
   * A known port gives four steps; otherwise a PortSelectionStep is inserted third, making five.
   */
  public WizardStep[] createSteps()
  {
    if (getWanPort() != null) {
      return new WizardStep[] { new ChannelGroupWelcomeStep() , new ChannelGroupNameStep(), new WAN_WizardChannelsStep(), new ConfirmationStep() };
    }

    return new WizardStep[] { 
      new ChannelGroupWelcomeStep() , new ChannelGroupNameStep(), new PortSelectionStep(), new WAN_WizardChannelsStep(), new ConfirmationStep() };
  }

  /**
   * Instead of notifying the wizard listener, cancelling opens or finds the channel groups app.
   */
  public void notifyCancel()
  {
    new ChannelGroupsAppLauncher().findOrCreate(getAppEnv(), true);
  }

  public boolean isWanPortPresent() {
    return getWanPort() != null;
  }

  /**
   * Converts a missing class into an unchecked NoClassDefFoundError that carries the same message.
   */
  public static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
