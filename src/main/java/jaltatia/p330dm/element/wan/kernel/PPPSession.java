/*
 * Represents a PPP session row as a Port2 whose equality depends only on its port number and whose
 * type name comes from the shelf's PPP tracker.
 */
package jaltatia.p330dm.element.wan.kernel;

import unnamed.Port2;
import unnamed.WanChannelManager;

/**
 * Session object for a PPP row of a WAN channel group.
 */
public class PPPSession extends Port2 {
   public WanChannelManager pppState = null;
   public PPPSession(WanChannelManager pppState, int index, ChannelGroup parent,
         String label, String pool, int pid) {
      super(pppState, index, parent, label, pool, pid);
   }
   /**
    * Any non-PPPSession, including null, is unequal; index, label and pool are ignored.
    */
   public boolean equals(Object singleLink) {
      if (singleLink instanceof PPPSession) {
         return ((PPPSession) singleLink).getPortNumber() == getPortNumber();
      } else {
         return false;
      }
   }
   
   public String getTypeName() {
      return getShelf().getPppTracker().getSessionName();
   }
}
