package jaltatia.p330dm.wan;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.wan.PluginWan;
import jaltatia.p330dm.element.wan.PortWAN;
import jaltatia.p330dm.element.wan.kernel.ChannelGroup;

import java.util.Vector;

import unnamed.AbstractNode;
import unnamed.MirrorEndpoint;
import unnamed.PortQuery;
import unnamed.Titled;
import unnamed.ValueHolder;

/**
 * Model for the WAN editor: finds the WAN plugins and applies
 * channel group changes to them.
 */
public class WANModel {
   
   public DM_AppEnv appEnv = null;
   
   public WANModel(DM_AppEnv appEnv) {
      this.appEnv = appEnv;
   }
   
   public static Class pluginWanClass = null;
   
   /**
    * The PluginWan class is loaded once by name and cached in pluginWanClass for later lookups.
    */
   public PluginWan[] getPluginWans() {
      return (PluginWan[]) PortQuery.findByClass(appEnv.getDeviceContext(),
                  (pluginWanClass == null) ? (pluginWanClass = loadClass("jaltatia.p330dm.element.wan.PluginWan"))
                        : pluginWanClass).toArray(new PluginWan[0]);
   }
   
   /**
    * learn the channels of every WAN plugin
    */
   public boolean learnChannels() {
      boolean atLeastOneLearned = false;
      PluginWan[] wans = getPluginWans();
      for (int i = 0; i < wans.length; i++) {
         try {
            wans[i].getIpTable().learnAll();
            atLeastOneLearned = true;
         } catch (Exception ex) {
            System.err.println(new StringBuffer().append("Failed to learn Channels of WAN in module ")
                        .append(wans[i].getModule().getIndex()).toString());
         }
      }
      return atLeastOneLearned;
   }
   
   /**
    * learn the backup interfaces of every WAN plugin
    */
   public boolean learnBackupInterfaces() {
      boolean atLeastOneLearned = false;
      PluginWan[] wans = getPluginWans();
      for (int i = 0; i < wans.length; i++) {
         try {
            wans[i].getStats().loadInterfaces();
            atLeastOneLearned = true;
         } catch (Exception ex) {
            ex.printStackTrace();
            System.err.println(new StringBuffer().append("Failed to learn Backup Interfaces of WAN in module ")
                        .append(wans[i].getModule().getIndex()).toString());
         }
      }
      return atLeastOneLearned;
   }

   /**
    * look up the learned channel group with the key of the given group
    * in the WAN plugin of its module
    * 
    * @param group
    * @return learned group, or null when no plugin of that module exists
    */
   public ChannelGroup loadChannelGroup(ChannelGroup group) {
      // Only the first plugin whose module number matches is consulted; the lookup there may
      // itself return null.
      PluginWan[] wans = getPluginWans();
      int moduleNumber = group.getModuleNumber();
      group.getPortNumber();

      for (int i = 0; i < wans.length; i++) {
         if (wans[i].getModule().getIndex() == moduleNumber) {
            Integer key = new Integer(group.getGroupKey());
            return wans[i].getIpTable().getChannelGroupLearner().lookupGroup(
                  key);
         }
      }
      return null;
   }

   /**
    * add a wan group to given channels
    * @param channelList
    * @param baseName
    * @param portWan
    * @param encoding
    * @param speedFactor
    * @throws Exception
    */
   public void addChannelGroup(Vector channelList, String baseName, PortWAN portWan, Integer encoding, Integer speedFactor)
         throws Exception {
      portWan.getPlugin().getIpTable().createSession(channelList, baseName,
                  portWan.getIndex(), encoding, speedFactor);
      notifyChanged(portWan);
   }

   /**
    * @param group
    * @param lastGoodChannels
    * @param baseName
    * @throws Exception
    */
   public void updateChannelGroup(ChannelGroup group, Vector lastGoodChannels,
         String baseName, Integer encoding, Integer speedFactor) throws Exception {
      group.getPort().updateGroup(group, lastGoodChannels, encoding, baseName, speedFactor);
      notifyChanged(group);
   }

   /**
    * @param group
    * @throws Exception
    */
   public void removeChannelGroup(ChannelGroup group) throws Exception {
      group.getSession().getShelf().removeSession(group.getSession());
      notifyChanged(group);
   }

   public void applyChange(MirrorEndpoint mirror) throws Exception {
      mirror.getWanInterface().resetBackup(mirror);
   }

   /**
    * notify listeners that a WAN port or a channel group changed;
    * a channel group is reported through the WAN plugin of its module,
    * or through the root node when there is none.
    * 
    * @param toChange
    */
   public void notifyChanged(Titled toChange) {   
      if (toChange instanceof PortWAN) {
         appEnv.handleEvent(new ValueHolder(this, toChange));
      } else {
         PluginWan pw = null;
         PluginWan [] wans = getPluginWans();
         for (int i = 0; i < wans.length; i ++) {
            if (wans[i].getModule().getIndex() == ((ChannelGroup)toChange).getModuleNumber()) {
               pw = wans[i];
               break;
            }
         }
         AbstractNode changer = pw == null ? appEnv.getDeviceContext() : pw;
         appEnv.handleEvent(new ValueHolder(this, changer));
      }
   }
   
   /**
    * Collects the channel groups already learned by every WAN plugin.
    */
   public Vector getAllChannels() {
      Vector all = new Vector();
      PluginWan [] wans = getPluginWans();
      for (int i = 0; i < wans.length; i ++) {
         all.addAll(wans[i].getIpTable().getChannelGroupLearner()
               .getChannelGroups());
      }
      return all;
   }

   public Vector getAllBackupInterfaces() {
      Vector all = new Vector();
      PluginWan [] wans = getPluginWans();
      for (int i = 0; i < wans.length; i ++) {
         all.addAll(wans[i].getStats().getEnabledInterfaces());
      }
      return all;
   }

   public PluginWan findPluginWan(int moduleNumber) {
      PluginWan [] wans = getPluginWans();
      for (int j = 0; j < wans.length ; j ++) {
         if (wans[j].getModule().getIndex() == moduleNumber) {
            return wans[j];
         }
      }
      return null;
   }
   
   static public Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException cnf) {
         throw new NoClassDefFoundError(cnf.getMessage());
      }
   }
}
