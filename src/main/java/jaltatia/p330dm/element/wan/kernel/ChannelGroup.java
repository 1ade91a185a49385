/*
 * Holds one WAN channel group: its key, the manager it belongs to, its member channels, names,
 * speed factor, encoding, PPP session and status code. Equality and hashing rest on the integer
 * group key alone, and the key also yields the WAN and port numbers through static
 * ChannelGroupManager helpers. Membership is kept two-way, with addChannel, setChannels and
 * removeChannel updating both this group's vector and each ChannelInfo's back reference. The
 * remaining methods turn the fields into display text such as titles, bandwidth labels, encoding
 * names and status words.
 */
package jaltatia.p330dm.element.wan.kernel;

import java.util.Vector;

import unnamed.AbstractNode;
import unnamed.ChannelGroupManager;
import unnamed.ChannelInfo;
import unnamed.ChannelTypes;
import unnamed.Port2;

/**
 * A channel group of a WAN port: its channels, names, speed factor,
 * encoding, session and status.
 */
public class ChannelGroup extends AbstractNode {

   /**
    * Member channels, each of which is also given this group as its channel group; getChannels
    * hands out a copy rather than this vector.
    */
   public Vector channels = new Vector();

   /**
    * The only input to equals and hashCode, and the source of the WAN and port numbers.
    */
   public int groupKey;

   public ChannelGroupManager port = null;

   public String name = null;

   public String baseName = null;

   public Port2 session = null;

   public int sortIndex = -1;

   public Integer speedFactor = null;

   public Integer encoding = null;
   
   /**
    * Stays 0 until set; codes 1 to 6 map to words in getStatusText, and any other code reads
    * "N/A".
    */
   public int statusCode = 0;

   /**
    * When true, the display name gains "(UF)" and the subtitle gains " - UnFramed".
    */
   public boolean unframed = false;

   public static final Integer PPP_CODE = ChannelTypes.ENCODING_PPP;

   public static final Integer FRAME_RELAY_CODE = ChannelTypes.ENCODING_FRAME_RELAY;

   public ChannelGroup(ChannelGroupManager port, int groupKey,
         String baseName, String name, Integer speedFactor, boolean unframed) {
      super();
      this.port = port;
      this.groupKey = groupKey;
      this.baseName = baseName;
      this.name = name;
      this.speedFactor = speedFactor;
      this.unframed = unframed;
   }

   /**
    * Leaves both names null, so setName and setBaseName must fill them before the display methods
    * are used.
    */
   public ChannelGroup(ChannelGroupManager port, int groupKey,
         Integer speedFactor, boolean unframed) {
      this(port, groupKey, null, null, speedFactor, unframed);
   }

   public boolean isUnframed() {
      return unframed;
   }

   /**
    *@return Returns the channelGroupKey.
    */
   public int getGroupKey() {
      return groupKey;
   }

   /**
    * @return name of group
    */
   public String getName() {
      return name;
   }

   public void setName(String newName) {
      name = newName;
   }

   /**
    * For example, baseName "Serial1" on an unframed group gives "Serial1(UF)"; a framed group
    * returns baseName unchanged.
    */
   public String getDisplayName() {
      if (isUnframed()) {
         return new StringBuffer().append(baseName).append("(UF)").toString();
      }
      return baseName;
   }

   public void setBaseName(String newName) {
      baseName = newName;
   }

   public void setSpeedFactor(Integer factor) {
      speedFactor = factor;
   }

   public Port2 getSession() {
      return session;
   }

   public void setSession(Port2 session) {
      this.session = session;
   }

   public ChannelGroupManager getPort() {
      return port;
   }

   /**
    * Reads the slot from the manager, so this needs a non-null port.
    */
   public int getModuleNumber() {
      return port.getSlot();
   }

   public Integer getEncoding() {
      return encoding;
   }

   public String getEncodingName() {
      return encodingToName(encoding);
   }

   /**
    * The two codes map to "PPP" and "FrameRelay", and nameToEncoding below maps them back; any
    * other value, null included, gives null both ways.
    */
   public static String encodingToName(Integer encoding) {
      if (PPP_CODE.equals(encoding)) {
         return "PPP";
      } else if (FRAME_RELAY_CODE.equals(encoding)) {
         return "FrameRelay";
      } else {
         return null;
      }
   }

   public static Integer nameToEncoding(String name) {
      if ("PPP".equals(name)) {
         return PPP_CODE;
      } else if ("FrameRelay".equals(name)) {
         return FRAME_RELAY_CODE;
      } else {
         return null;
      }
   }

   /**
    * Derived from the group key on each call rather than stored.
    */
   public int getWanNumber() {
      return ChannelGroupManager.getIndexInGroup(getGroupKey());
   }

   public int getPortNumber() {
      return ChannelGroupManager.groupTypeOf(getGroupKey());
   }

   public Integer getSpeedFactor() {
      return speedFactor;
   }

   public void setStatusCode(int code) {
      statusCode = code;
   }

   public int getStatusCode() {
      return statusCode;
   }

   public void setEncoding(Integer encoding) {
      this.encoding = encoding;
   }

   public void addChannels(Vector channels) {
      for (int i = 0; i < channels.size(); i++) {
         addChannel((ChannelInfo) channels.get(i));
      }
   }

   /**
    * Detaches the channel from its previous group first, so it sits in only one group's vector;
    * re-adding a channel already here removes it and appends it again at the end, with no
    * duplicate.
    */
   public void addChannel(ChannelInfo c) {
      if (c.getChannelGroup() != null) {
         c.getChannelGroup().removeChannel(c);
      }

      channels.add(c);

      c.setChannelGroup(this);
   }

   /**
    * Old members lose their back reference before new members gain theirs, so a channel in both
    * lists ends up pointing here; the list is copied into a new Vector.
    */
   public void setChannels(Vector c) {
      for (int i = 0; i < channels.size(); i++) {
         ChannelInfo cha = (ChannelInfo) channels.get(i);
         cha.setChannelGroup(null);
      }
      for (int i = 0; i < c.size(); i++) {
         ChannelInfo cha = (ChannelInfo) c.get(i);
         cha.setChannelGroup(this);
      }
      this.channels = new Vector(c);
   }

   /**
    * Clears the back reference only when it points to a group equal to this one by key.
    */
   public void removeChannel(ChannelInfo c) {
      channels.remove(c);
      if (c.getChannelGroup().equals(this)) {
         c.setChannelGroup(null);
      }
   }

   public Vector getChannels() {
      return (Vector) channels.clone();
   }

   /**
    * @return String that represents object
    */
   public String toString() {
      return new StringBuffer().append("WAN Group : ").append(
            getWanNumber()).append(":").append(getName()).append(" Port: ")
            .append(getPortNumber()).append(" Module: ").append(
                  getModuleNumber()).append(" speedFactor: ").append(
                  speedFactor).toString();
   }

   /**
    * Groups with the same key are equal even when their names, channels or managers differ;
    * hashCode returns that same key, so the two agree.
    */
   public boolean equals(Object obj) {
      if (!(obj instanceof ChannelGroup)) {
         return false;
      }
      ChannelGroup chanGrp = (ChannelGroup) obj;
      return chanGrp.getGroupKey() == this.getGroupKey();
   }

   public int hashCode() {
      return getGroupKey();
   }

   /**
    * @return speed of channel group
    */
   public String getBandwidthLabel() {
      // A 56K factor gives 56 Kb/s per channel (24 channels give "1344Kb/s"); any other factor
      // counts 64 (31 channels give "1984Kb/s").
      if (speedFactor.intValue() == ChannelTypes.SPEED_56K.intValue()) {
         return new StringBuffer().append(56 * channels.size())
               .append("Kb/s").toString();
      }
      return new StringBuffer().append(64 * channels.size())
            .append("Kb/s").toString();
   }

   /**
    * Starts from the display name and appends the plain name in parentheses only when the two
    * differ and the name is not empty; e.g. base "Serial1", name "link", unframed gives
    * "Serial1(UF)(link - UnFramed)".
    */
   public String getSubtitle() {
      StringBuffer buf = new StringBuffer(getDisplayName());
      if (!getDisplayName().equals(getName()) && !"".equals(getName())) {
         buf.append("(");
         buf.append(getName());
         if (isUnframed()) {
            buf.append(" - UnFramed");
            buf.append(")");
         } else {
            buf.append(")");
         }
      }
      return buf.toString();
   }

   /**
    * Shows the module number where toString shows the WAN number, e.g. "WAN Group : 3: Port- 2,
    * Serial1".
    */
   public String getTitle() {
      return new StringBuffer().append("WAN Group : ").append(getModuleNumber())
            .append(": Port- ").append(getPortNumber()).append(", ").append(
                  getSubtitle()).toString();
   }
   
   /**
    * @return status text of channel group
    */
   public String getStatusText() {
      switch(statusCode)
      {
         case 1:
            return "up";
         case 2:
            return "down";
         case 3:
            return "testing";
         case 4:
            return "partially_down";
         case 5:
            return "admin_down";
         case 6:
            return "standby";
         default:
            return "N/A";
      }
   }
}
