package unnamed;

import jaltatia.p330dm.element.wan.kernel.ChannelGroup;
import jaltatia.p330dm.element.wan.kernel.PPPSession;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 *
 * This class provides utility methods to learn and create WAN sessions
 */
public class WanChannelManager {


   public PppSessionTracker pppTracker = null;
   public FrameRelaySessionTracker frameRelayTracker = null;
   public ChannelGroupManager channelGroupLearner = null;
   public static final Integer pppType = ChannelTypes.ENCODING_PPP;
   public static final Integer frameRelayType = ChannelTypes.ENCODING_FRAME_RELAY;

   public WanChannelManager() {
	   super();
	   pppTracker = new PppSessionTracker();
	   frameRelayTracker = new FrameRelaySessionTracker();
	    

   }



    

   /**
    * Builds the channel group learner and attaches both trackers to it; must run before learnAll,
    * removeSession or createSession, which all use channelGroupLearner.
    */
   public void start(SNMP_Session session,
					 int startIf, String dmEleId) {
	   channelGroupLearner = new ChannelGroupManager(session, startIf);
	   pppTracker.attach(session, startIf, dmEleId, channelGroupLearner, this);
	   frameRelayTracker.attach(session, startIf, dmEleId, channelGroupLearner, this);
	   
   }

   /**
    * Channel groups are loaded before sessions so each learnt session can look up its group. Both
    * trackers ignore change notifications for the whole pass and are re-enabled on success and on
    * failure.
    */
   public synchronized void learnAll() throws Exception {
		pppTracker.setIgnoring(true);
		frameRelayTracker.setIgnoring(true);
		//load and fill up all the channelGroup objects
		//into the channelGroup Learner first 
		try{
			// A failure here is only logged; sessions are still learnt, possibly against an empty
			// or partial group list.
			channelGroupLearner.loadGroups();
		}
		catch(Exception e){
			System.err.println("Problem in learning Channel Groups");
		}
		//after the channelgroups have been learnt
		//learn the sessions on top and set their references 
		//into channelgroups  
		try{
			pppTracker.learnSessions(channelGroupLearner);
			frameRelayTracker.learnSessions(channelGroupLearner);
			
		}
		catch(Exception e){
			pppTracker.setIgnoring(false);
			frameRelayTracker.setIgnoring(false);
			throw e;
		}
		pppTracker.setIgnoring(false);
		frameRelayTracker.setIgnoring(false);
	}

    /**
     * Deletes the session's channel group and drops the session from its tracker. The tracker's
     * notifications are ignored meanwhile so the removal does not feed back into it.
     */
    public void removeSession(Port2 session) throws Exception {
        if (session instanceof PPPSession) {
            pppTracker.setIgnoring(true);
			try {
		        channelGroupLearner.deleteGroup(session.getChannelGroup());
				pppTracker.removeSession((PPPSession) session);
			} catch (Exception e) {
				pppTracker.setIgnoring(false);
				throw e;
			}
			pppTracker.setIgnoring(false);
		}
		else if(session instanceof FrameRelayGroup) {
			frameRelayTracker.setIgnoring(true);
			try {
		        channelGroupLearner.deleteGroup(session.getChannelGroup());
				frameRelayTracker.removeSession((FrameRelayGroup) session);
			} catch (Exception e) {
				frameRelayTracker.setIgnoring(false);
				throw e;
			}
		}
		// Runs for every call, including the PPP path, which leaves the frame relay tracker
		// re-enabled whether or not it was touched.
		frameRelayTracker.setIgnoring(false);
	}

    /**
     * Only the frame relay and PPP type codes do anything; any other sessType, including null,
     * returns without effect. The group is created first because the session is built on top of
     * it.
     */
    public void createSession(Vector es, 
							  String dmEleId,
							  int startIf, Integer groupKey, Integer sessType) throws Exception{

		if(this.frameRelayType.equals(sessType)){
			frameRelayTracker.setIgnoring(true);
			try{
				//Create the channel Group with this type
				ChannelGroup group =channelGroupLearner.createGroup(es,
																	dmEleId,
																	startIf,
																	groupKey);
				frameRelayTracker.createSession(es,
												dmEleId,
												startIf,
												groupKey,
												group);
			}
			catch(Exception ex){
				frameRelayTracker.setIgnoring(false);
				throw ex;
			}
			frameRelayTracker.setIgnoring(false);	

		}
		else if(this.pppType.equals(sessType)){
			pppTracker.setIgnoring(true);
			try{
				//Create the channel Group with this type
				ChannelGroup group =channelGroupLearner.createGroup(es,
																	dmEleId,
																	startIf,
																	groupKey);
				pppTracker.createSession(es,
										 dmEleId,
										 startIf,
										 groupKey,
										 group);
			}
			catch(Exception ex){
				pppTracker.setIgnoring(false);
				throw ex;
			}
			pppTracker.setIgnoring(false);	

		}
	} 

	/**
	 * PPP sessions take priority; frame relay is tried only when no PPP session maps to the index.
	 * Returns null when neither tracker has one.
	 */
	public Port2 findSession(int ifIndex){
		if(pppTracker.findSessionByGroup(new Integer(ifIndex))!=null){
			return pppTracker.findSessionByGroup(new Integer(ifIndex));
		}
		return frameRelayTracker.findSessionByGroup(new Integer(ifIndex));
	}
    public ChannelGroupManager getChannelGroupLearner() {return channelGroupLearner;}
	public PppSessionTracker getPppTracker() {return pppTracker;}
	public FrameRelaySessionTracker getFrameRelayTracker() {return frameRelayTracker;}

}
