package unnamed;

import jaltatia.p330dm.element.wan.PortWAN;

/**
 * common behavior for WAN wizard steps
 */
public abstract class WanWizardStep extends HelpWizardStep {

  /**
   * Returns an empty string for null so callers can display the result directly.
   */
  public String textOf(Titled res) {
    return res == null ? "" : res.getTitle();
  }
  
  /**
   * return the wizard
   *
   * @return WanChannelGroupStep
   */
  public WanChannelGroupStep getWizard2() {
    // Assumes the navigator given to setup is a WanChannelGroupStep; any other navigator raises
    // ClassCastException.
    return (WanChannelGroupStep)getWizard();
  }

  /**
   * return the full portname
   *
   * @return String
   */
  public String getPortName() {
    return textOf(getPort());
  }

  /**
   * return the PortWAN
   *
   * @return PortWAN
   */
  public PortWAN getPort() {
  	// Only logs a null wizard; the next line still throws NullPointerException.
  	if (getWizard2() == null) System.err.println("WAN Wizard is null!!!!");
    return getWizard2().getWanPort();
  }

  /**
   * return the channelgroup name
   *
   * @return String
   */
  public String getGroupName() {
    return getWizard2().getGroupName();
  }

  }
