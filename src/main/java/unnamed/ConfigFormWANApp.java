package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.wan.kernel.ChannelGroup;
import jaltatia.p330dm.element.wan.kernel.PPPSession;

/**
 * Shows the configuration form of a WAN element, as WanFormSource selects it: a channel group is
 * shown through the session on top of it, a PPP session with the PPP channel-group form, a
 * frame-relay interface with the frame-relay channel-group page.
 */
public class ConfigFormWANApp extends ConfigFormApp {

   /**
    * Returns false, without registering the listener, when no form can be made for the selection.
    */
   public boolean init(Object sel, DM_AppEnv appEnv) {
      this.element = (Titled) sel;
      this.appEnv = appEnv;
      if (sel instanceof ChannelGroup) {
         sel = ((ChannelGroup) sel).getSession();
      }
      if (sel instanceof PPPSession) {
         this.configForm = PppTabbedFormFactory.createTabbedForm((PPPSession) sel, appEnv);
      }
      if (sel instanceof FrameRelayGroup) {
         FrameRelayGroup session = (FrameRelayGroup) sel;
         this.configForm = ChannelGroupPage.createChannelGroupPage(session.getChannelGroup().getGroupKey(),
               session.getPortNumber(), session.getShelf(), appEnv);
      }
      if (this.configForm == null) {
         return false;
      }
      appEnv.getDeviceModel().addVectorListener(this.listener);
      this.form = createForm(this.configForm);
      return true;
   }
}
