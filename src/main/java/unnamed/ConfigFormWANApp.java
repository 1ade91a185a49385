package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.wan.PortWAN_V35;
import jaltatia.p330dm.element.wan.kernel.ChannelGroup;
import jaltatia.p330dm.element.wan.kernel.PPPSession;

/**
 * Shows the configuration form of a WAN element, as WanFormSource selects it: a channel group is
 * shown through the session on top of it, a PPP session with the PPP channel-group form, a
 * frame-relay interface with the frame-relay channel-group page, a V.35 port through the session on
 * it with the serial port pages.
 */
public class ConfigFormWANApp extends ConfigFormApp {

   /**
    * Returns false, without registering the listener, when no form can be made for the selection.
    */
   public boolean init(Object sel, DM_AppEnv appEnv) {
      this.element = (Titled) sel;
      this.appEnv = appEnv;
      this.configForm = createPanel(sel, appEnv);
      // When no form can be made, the listener is never registered, so there is nothing to remove.
      if (this.configForm == null) {
         return false;
      }
      // The listener is registered before the form is built around the panel.
      appEnv.getDeviceModel().addVectorListener(this.listener);
      this.form = createForm(this.configForm);
      return true;
   }

   /**
    * The form of a WAN element, or null for any other selection. A V.35 port has no channel groups:
    * its session is the one WanChannelManager.findSession gives for the port number.
    */
   public static ConfigurablePanel createPanel(Object sel, DM_AppEnv appEnv) {
      if (sel instanceof PortWAN_V35) {
         PortWAN_V35 port = (PortWAN_V35) sel;
         WanChannelManager manager = port.getPlugin().getIpTable();
         // The session is found by the port's index, not by its SNMP index.
         Port2 session = manager.findSession(port.getIndex());
         if (session instanceof PPPSession) {
            return PppSessionFormsBuilder.buildPppForms((PPPSession) session, port, manager, appEnv);
         }
         if (session instanceof FrameRelayGroup) {
            // The page takes the port's SNMP index together with the session's port number.
            return ChannelGroupPage.createUspPage(port.getSnmpIndex(), session.getPortNumber(), manager, appEnv, port);
         }
         // A port with no session, or any other kind of session, has no form.
         return null;
      }
      if (sel instanceof ChannelGroup) {
         // A channel group is replaced by its session and falls through to the session tests. A
         // group with any other session gives null.
         sel = ((ChannelGroup) sel).getSession();
      }
      if (sel instanceof PPPSession) {
         return PppTabbedFormFactory.createTabbedForm((PPPSession) sel, appEnv);
      }
      if (sel instanceof FrameRelayGroup) {
         FrameRelayGroup session = (FrameRelayGroup) sel;
         return ChannelGroupPage.createChannelGroupPage(session.getChannelGroup().getGroupKey(),
               session.getPortNumber(), session.getShelf(), appEnv);
      }
      return null;
   }
}
