/*
 * Connects the WAN channel-group wizard to the application. editChannelGroup and editPort each
 * create a new WanChannelGroupStep and store the environment: the first seeds it with a channel
 * group and initialises its steps, the second with a WAN port. getDialog returns that wizard.
 * getTab builds the port view for it, choosing port images by selection and editability. One of
 * the edit methods must run before getDialog or getTab, since both use the editor and environment
 * it stores.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.element.Port;
import jaltatia.p330dm.element.wan.PortChannelGroup;
import jaltatia.p330dm.element.wan.PortWAN;
import jaltatia.p330dm.element.wan.PortWAN_Ether;
import jaltatia.p330dm.element.wan.kernel.ChannelGroup;

import java.awt.Image;

public class WanConfigurator
    implements App
{
  public WanChannelGroupStep editor = null;
  public DM_AppEnv appEnv = null;

  public void editChannelGroup(DM_AppEnv appEnv, ChannelGroup g)
  {
    this.editor = new WanChannelGroupStep(appEnv);
    // The group is set before initSteps, so the steps are built with it.
    this.editor.setChannelGroup(g);
    this.appEnv = appEnv;
    this.editor.initSteps();
  }

  public void editPort(DM_AppEnv appEnv, PortWAN port)
  {
    this.editor = new WanChannelGroupStep(appEnv);
    this.appEnv = appEnv;
    this.editor.applyWanPort(port);
  }

  public ConfigPanel2 getDialog()
  {
    return this.editor;
  }

  public boolean allowsMultipleEdit()
  {
    return false;
  }

  public boolean canRemove()
  {
    return false;
  }

  public void reset()
  {
  }

  public boolean isPortEditable(ModelSource element)
  {
    // Only WAN ports that are not Ethernet ports can be edited.
    if ((!(element instanceof PortWAN)) ||
        ((element instanceof PortWAN_Ether)))
    {
      return false;
    }

    ChannelGroupManager mgr =
        ((PortWAN) element).getPlugin().getIpTable().getChannelGroupLearner();

    // A port is editable only when the learner lists channels for its index, the port has active
    // channels, and the learner allows another group.
    return (!(mgr.getChannels(((PortWAN) element).getIndex())).isEmpty()) &&
        (((PortWAN) element).hasActiveChannels()) && (mgr.canAddGroup());
  }

  public ModelView getTab()
  {
    PortIconProvider icons = new PortIconProvider(
      this.editor)
    {
      public Image createImage(ModelSource elem, WizardNavigator wizard,
          WizardStep step)
      {
        // Elements that are neither ports nor port channel groups get no image.
        if ((!(elem instanceof Port)) &&
            (!(elem instanceof PortChannelGroup)))
        {
          return null;
        }
        else if (!(step instanceof PortSelectionStep))
        {
          return elem.getModel().loadImage("_flat");
        }

        // The wizard's chosen port shows the "_b" image; other ports show "_w" when editable and
        // "_flat" when not.
        if (((WanChannelGroupStep) wizard).getWanPort() == elem)
        {
          return elem.getModel().loadImage("_b");
        }

        return isPortEditable(elem) ?
            elem.getModel().loadImage("_w") :

            elem.getModel().loadImage("_flat");
      }

      public DataSource2 getViewModel(ModelSource element)
      {
        // Reads appEnv when called, so it uses the environment stored by the most recent edit
        // call.
        return WanConfigurator.this.appEnv.getTreeModel();
      }
    };
    PortSelectionHandler phandler = new PortSelectionHandler(
        this.editor, true);
    return new ModelView()
    {
      public DataSource2 getRenderer()
      {
        return (DataSource2) icons;
      }

      public PortModel getPortModel()
      {
        return (PortModel) phandler;
      }

      public boolean isReadOnly()
      {
        return false;
      }
    };
  }

  public void onEvent(ValueHolder value)
  {
  }
}
