package unnamed;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.net.DatagramPacket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import netscape.security.PrivilegeManager;

/**
 * SNMP service that queues requests, shares clerks between unbatched requests for the same oid,
 * and runs a thread that prunes finished clerks.
 */
public class SnmpServiceImpl implements Runnable, SnmpService {

    private SnmpLoadingDock registry;
    /** Sends the SNMP requests */
    private RequestSender requestSender;

    /** Hashtable to hold <code>{@link SessionClerk}</code>s */
    private Hashtable clerks;
    /** Hashtable mapping each <code>{@link TrapListener}</code> to a Vector of its <code>{@link TrapFilter}</code>s */
    private Hashtable trapReceivers;
    /** Vector to hold <code>{@link SnmpTrapReceiver}</code>s objects */
    private Vector pendingClerks;
    private Hashtable pendingRequests;
    /** Cleanup Thread object */
    private Thread cleanupThread;
    private boolean started = false;
    /**
     * Replaced on every increment, so code that locks on it may lock a different object each time.
     */
    private Integer sequenceNumber = new Integer(0);
    private InformHandler informHandler;


    /**
     * Name lookup for OIDs starting with a letter is not performed; the input is returned as is.
     */
    private String toOid(String start) {
	// Names are not resolved: dotted is always null, so the input is always returned unchanged. An
	// empty string throws at charAt(0).
	String converted = start;
	if (converted != null) {
	    char tmp = converted.charAt(0);
	    if (Character.isLetter(tmp)) {
		String dotted = null;
		if (dotted != null) {
		    return dotted;
		}
	    }
	}
	return converted;
    }

    /**
     * Enables security policy privileges for the current environment.
     */
    private void enablePrivileges() {
	// Only Netscape and Microsoft hosts need an explicit privilege call; other environments do
	// nothing.
	if (HostEnvironment.getEnvironment() == 1) {
	    // Netscape
	    PrivilegeManager.enablePrivilege("UniversalConnect");
	} else if (HostEnvironment.getEnvironment() == 2) {
	    // Microsoft
	    PolicyEngine.assertPermission(PermissionID.NETIO);
	}
    }

    /**
     * Starts the service if not already started: creates the tables, the request
     * sender, the cleanup thread and the security models.
     */
    private synchronized void start() throws SocketException {
	if (LogRegistry.getLogger().isLevelEnabled(4)) {
	    LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl.start() : ENTERING");
	}
	// Guarded by the started flag so repeated calls, such as from the constructor and
	// startService, build everything once.
	if (!started) {
	    this.pendingRequests = new Hashtable();
	    this.trapReceivers = new Hashtable();
	    this.pendingClerks = new Vector();
	    // Initialize requests queue and thread
	    try {
		registry = new SnmpLoadingDock();
		requestSender = new RequestSender(registry);
	    } catch (UnknownHostException e) {
		// Rethrown as SocketException so callers only handle one exception type.
		throw new SocketException(e.getMessage());
	    }
	    // Start sessions cleanup thread
	    if (! DebugFlags.cleanupDisabled) {
		clerks = new Hashtable();
		cleanupThread = new Thread(this, "Clerk Cleanup");
		if (LogRegistry.getLogger().isLevelEnabled(4))
		    LogRegistry.getLogger().logDebug("Starting Clerk Cleanup thread");
		cleanupThread.setPriority(4);
		cleanupThread.start();
	    }
	    
	    SnmpRuntime.initialize();
	    
	    CommunitySecurityModel secModelCommunity = new CommunitySecurityModel();
	    NoAuthSecurityModel secModelNoAuth = new NoAuthSecurityModel();
	    
	    // Community and no-auth security models are registered here and exposed through
	    // getInformHandler.
	    informHandler = new SecurityModelRegistry();
	    informHandler.register(secModelCommunity);
	    informHandler.register(secModelNoAuth);
	    
	    // Set last, so a failure above leaves the service unstarted and a later call retries.
	    this.started = true;
	    LogRegistry.getLogger().logInfo("SnmpService started");
	}
	if (LogRegistry.getLogger().isLevelEnabled(4)) {
	    LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl.start() : LEAVING");
	}
    }

    /**
     * Reports an error to the log and the listener.
     */
    private void reportError(String[] oids, ElementListener listener, int swapKey, int error) {
	if (LogRegistry.getLogger().isLevelEnabled(4)) {
	    LogRegistry.getLogger().logDebug(SnmpException.describeError(error));
	}
	// One error callback per oid with consecutive keys, or a single callback when there are no
	// oids; with no listener only the log sees it.
	if (listener != null) {
	    if (oids != null && oids.length > 0) {
		for (int i = 0; i < oids.length; i++) {
		    listener.onElementSwapped(swapKey, error);
		    swapKey++;
		}
	    } else {
		listener.onElementSwapped(swapKey, error);
	    }
	}
    }

    /**
     * Places a SNMP request on the queue for processing.
     * @return the next swap key, or 0 on error
     */
    private int placeRequest(ConnectionInfo context, RetryPolicy retry, boolean batched,
			     byte pduRequest, String[] oids, ElementListener listener, int swapKey) {
	// Error 117 marks invalid arguments; nothing is queued and 0 is returned.
	if (context == null || retry == null || listener == null || oids == null || oids.length <= 0) {
	    reportError(oids, listener, swapKey, 117);
	    return 0;
	}
	if (batched) {
	    SnmpClerk[] clerks = new SnmpClerk[oids.length];
	    for (int i = 0; i < clerks.length; i++) {
		clerks[i] = new SnmpModificationClerk(listener,swapKey);
		// Keys run upward and wrap to 1 rather than 0 or negative, since 0 is the error return.
		if (++swapKey <= 0)
		    swapKey = 1;
	    }
	    // Batched request just goes out
	    requestSender.send(clerks,context,retry.getTimeout(),
			       retry.getRetries(), pduRequest, oids);
	} else {
	    // Unbatched requests get sessionized by oid
	    if (! DebugFlags.cleanupDisabled) {
		// The clerk key is session id, timeout, retries and PDU type, then the oid, so equal
		// requests share one clerk.
		Object key = null;
		Object current = null;
		// Create a unique key for requests from this context
		StringBuffer clerkNameBuf = new StringBuffer().append(
                    ((SnmpSecureSession) context).getUniqueId()).append(':').
                        append(retry.getTimeout()).append(':').append(retry.
                            getRetries()).append(':');
		clerkNameBuf.append(pduRequest);
		String clerkName = clerkNameBuf.toString();
		
		// With no delay a sequence number is added, so each call gets its own clerks instead of
		// joining a pending one.
		if (retry.getDelay() == 0) {
		    synchronized(sequenceNumber) {
			clerkNameBuf = new StringBuffer().append(clerkName).append(sequenceNumber.toString());
			clerkName = clerkNameBuf.toString();
			
			sequenceNumber = new Integer(sequenceNumber.intValue() + 1);
		    }
		}
		
		for (int i = 0; i < oids.length; i++) {
		    // This unique clerk name for each request
		    String uniqueClerkName = new StringBuffer().append(clerkName).append(oids[i]).toString();
		    SessionClerk clerk = (SessionClerk) clerks.get(uniqueClerkName);
		    if (clerk == null) {
			// Double-checked under the table lock so two threads never create two clerks for one
			// key.
			synchronized (clerks) {
			    clerk = (SessionClerk) clerks.get(uniqueClerkName);
			    if (clerk == null) {
				clerk = new SessionClerk(requestSender, context, retry.getTimeout(), retry.getRetries(),
				    pduRequest, oids[i]);
				clerks.put(uniqueClerkName, clerk);
			    }
			}
		    }
		    clerk.submit(listener, swapKey, retry.getDelay());
		    if (++swapKey <= 0)
			swapKey = 1;
		}
	    } else {
		// DebugFlag.cleanupDisabled
		SessionClerk clerk;
		// Without the cleanup table there is nowhere to share clerks, so each oid gets a new one.
		for (int i = 0; i < oids.length; i++) {
		    // Create a new clerk per oid
		    clerk = null;
		    clerk = new SessionClerk(requestSender, context, retry.getTimeout(), retry.getRetries(),
			pduRequest, oids[i]);
		    clerk.submit(listener, swapKey, retry.getDelay());
		    if (++swapKey <= 0)
			swapKey = 1;
		}
	    }
	}
	return swapKey;
    }
    
    /**
     * Places a SNMP set request on the queue for processing.
     * @return the next swap key, or 0 on error
     */
    private int placeSetRequest(ConnectionInfo context, RetryPolicy retry, boolean batched,
				String[] oids, byte[] values_type, Object[] values,
				ElementListener listener, int swapKey) {
	// The type and value arrays must match oids in length; otherwise error 117 is reported and 0
	// returned.
	if (context == null || retry == null || listener == null || oids == null ||
	    values_type == null || values == null || oids.length <= 0 ||
	    values_type.length != oids.length || values.length != oids.length) {
	    reportError(oids, listener, swapKey, 117);
	    return 0;
	}

	// Set requests don't get sessionized
	SnmpClerk[] clerks = new SnmpClerk[oids.length];
	for (int i = 0; i < clerks.length; i++) {
	    clerks[i] = new SnmpModificationClerk(listener, swapKey);
	    if (++swapKey <= 0)
		swapKey = 1;
	}
	// Set requests are always sent directly through the sender and never shared through clerks.
	requestSender.send(clerks,context,retry.getTimeout(),retry.getRetries(),batched,oids,values_type,values, 0);

	return swapKey;
    }

    /**
     * Class constructor.
     */
    public SnmpServiceImpl() throws SocketException {
	if (LogRegistry.getLogger().isLevelEnabled(4)) {
	    LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl constructor : ENTERING");
	}
	// Starting here means a SocketException in start aborts construction.
	start();
	if (LogRegistry.getLogger().isLevelEnabled(4)) {
	    LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl constructor : LEAVING");
	}
    }

    /**
     * Returns the loading dock registry.
     */
    public SnmpLoadingDock getRegistry() { return registry; }

    /**
     * Starts the service; returns false if it could not be started.
     */
    public boolean startService() {
	// Errors are logged and turned into false rather than thrown.
	boolean retVal = false;
	if (LogRegistry.getLogger().isLevelEnabled(4)) {
	    LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl.startService() : ENTERING");
	}
	try {
	    start();
	    retVal = true;
	    if (LogRegistry.getLogger().isLevelEnabled(4)) {
		LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl.startService() : LEAVING");
	    }
	} catch (SocketException e) {
	    if (LogRegistry.getLogger().isLevelEnabled(1)) {
		LogRegistry.getLogger().logError("Unable to start SnmpService (" + e.getMessage() + ")");
	    }
	    if (LogRegistry.getLogger().isLevelEnabled(4)) {
		LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl.startService() : LEAVING");
	    }
	    retVal = false;
	}
	return retVal;
    }


    /**
     * Incoming trap/inform listener method.
     * For each trap listener the event is delivered for the first of its
     * filters that matches the packet.
     */
    public synchronized void incomingTrap(DatagramPacket datagramPacket, int pduType) {

	// Traps arriving before start or after stop are ignored.
	if (! started) return;

	enablePrivileges();

	Boolean cont = new Boolean(false);
	SnmpSendResult result = new SnmpSendResult(cont, null);
	int delivered = 0;
	TrapListener listener;
	
	for(Enumeration e0 = trapReceivers.keys(); e0.hasMoreElements();) {
	    listener = (TrapListener) e0.nextElement();
	    // Only the first matching filter of each listener delivers, so one listener gets a trap at
	    // most once.
	    for(Enumeration e1 = ((Vector) trapReceivers.get(listener)).elements(); e1.hasMoreElements();) {
		TrapEvent trapEvent = ((TrapFilter) e1.nextElement()).matches(datagramPacket, pduType, result, this);
		if (trapEvent != null) {
		    trapEvent.data = datagramPacket.getData();
		    listener.deliver(trapEvent);
		    delivered++;
		    if (LogRegistry.getLogger().isLevelEnabled(4)) {
			LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl.incomingTrap(): delivered to listener");
		    }
		    break;
		}
	    }
	}
	
	// Check to see if a trap/inform matched a target
	if (delivered == 0) {
	    LogRegistry.getLogger().logInfo("(1) SNMP service received trap/inform from " +
		AddressFormat.toDottedString(datagramPacket.getAddress().getAddress()) +
			   " for which there is no matching profile.  Trap discarded.");
	}
    }

    /**
     * Places a get request on the queue for SNMP processing.
     * @return the next swap key, or 0 on error
     */
    public int placeGetOrder(ConnectionInfo securityContext, RetryPolicy retry, boolean batched,
                             String[] oids, ElementListener listener, int swapKey) throws IllegalArgumentException {
	if (LogRegistry.getLogger().isLevelEnabled(4)) {
	    LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl.placeGetOrder()");
	}
	// Checked before the service is started, so a session that is not connected throws even when
	// the service is down.
	if (! securityContext.isConnected()) {
	    throw new IllegalArgumentException("cSnmpAuthoritativeSession must be a 'remote' authoritative session");
	}
	if (! started) {
	    if (! startService()) {
		// Error 118 means the service could not be started.
		reportError(oids, listener, swapKey, 118);
		return 0;
	    }
	}
	
	enablePrivileges();
	
	// -96 (0xA0): get request
	return placeRequest(securityContext, retry, batched, (byte) -96, oids,
			    listener, swapKey);
    }
    
    /**
     * Places a getnext request on the queue for SNMP processing.
     * @return the next swap key, or 0 on error
     */
    public int placeGetNextOrder(ConnectionInfo securityContext, RetryPolicy retry, boolean batched,
				 String[] oids, ElementListener listener, int swapKey) throws IllegalArgumentException {
	if (LogRegistry.getLogger().isLevelEnabled(4)) {
	    LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl.placeGetNextOrder()");
	}
	if (! securityContext.isConnected()) {
	    throw new IllegalArgumentException("cSnmpAuthoritativeSession must be a 'remote' authoritative session");
	}
	if (! started) {
	    if (! startService()) {
		reportError(oids, listener, swapKey, 118);
		return 0;
	    }
	}
	enablePrivileges();
	
	// -95 (0xA1): getnext request
	return placeRequest(securityContext, retry, batched, (byte) -95,
			    oids, listener, swapKey);
    }
    
    /**
     * Places a set request on the queue for SNMP processing.
     * @return the next swap key, or 0 on error
     */
    public int placeSetOrder(ConnectionInfo securityContext, RetryPolicy retry, 
			     boolean batched, String[] oids, byte[] valueTypes,
			     Object[] values, ElementListener listener, int swapKey) throws IllegalArgumentException {
	
	if (LogRegistry.getLogger().isLevelEnabled(4)) {
	    LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl.placeSetOrder()");
	}
	if (! securityContext.isConnected()) {
	    throw new IllegalArgumentException("cSnmpAuthoritativeSession must be a 'remote' authoritative session");
	}
	if (! started) {
	    if (! startService()) {
		reportError(oids, listener, swapKey, 118);
		return 0;
	    }
	}
	
	enablePrivileges();

	return placeSetRequest(securityContext, retry, batched, oids, valueTypes, values,
			       listener, swapKey);
    }
    
    /**
     * Places an inform request on the queue for SNMP processing. The request carries
     * sysUpTime, the trap OID and the given oids and values.
     * @return the next swap key, or 0 on error
     */
    public int placeInformOrder(ConnectionInfo target, Long sysUpTime, RetryPolicy resendInterval, String notifyOid,
			        int trapSpecific, String[] oids, byte[] valueTypes, Object[] values, ElementListener listener,
				int swapKey) throws IllegalArgumentException {

	if (LogRegistry.getLogger().isLevelEnabled(4)) {
	    LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl.placeInformOrder()");
	}
	if (! target.isConnected()) {
	    throw new IllegalArgumentException("cSnmpAuthoritativeSession must be a 'remote' authoritative session");
	}
	if (! started) {
	    if (! startService()) {
		reportError(oids, listener, swapKey, 118);
		return 0;
	    }
	}
	enablePrivileges();
	// Tested after target.isConnected() was already called, so a null target throws before
	// reaching here.
	if (target == null || resendInterval == null || listener == null || target.getTimeout() == 0) {
	    reportError(oids, listener, swapKey, 117);
	    return 0;
	}

	String notifyOidDot = toOid(notifyOid);
	if (oids != null) {
	    for (int i = 0; i < oids.length; i++){
		oids[i] = toOid(oids[i]);
	    }
	}

	// sysUpTime.0, sent as the first varbind of every inform.
	String sysUpTimeOid = new String("1.3.6.1.2.1.1.3.0");
	Long upTime = new Long(SnmpRuntime.currentTicks());
	// A supplied uptime replaces the current runtime ticks.
	if (sysUpTime != null)
	    upTime = new Long(sysUpTime.toString());
	
	StringBuffer snmpTrapOidBuf = null;
	// For the standard trap prefix the specific number must lie one above the interface index
	// limits and is appended to the prefix, giving for example 1.3.6.1.6.3.1.1.5.3.
	if (notifyOidDot == null || notifyOidDot.compareTo("1.3.6.1.6.3.1.1.5") == 0) {
	    if (trapSpecific < (SnmpLimits.minInterfaceIndex.intValue() + 1) ||
		trapSpecific > (SnmpLimits.maxInterfaceIndex.intValue() + 1)) {
		reportError(oids, listener, swapKey, 117);
		return 0;
	    }
	    
	    snmpTrapOidBuf = new StringBuffer("1.3.6.1.6.3.1.1.5.");
	    snmpTrapOidBuf.append(trapSpecific);
	} else {
	    if (trapSpecific < 0) {
		reportError(oids, listener, swapKey, 117);
		return 0;
	    }
	    // Other notification oids get ".0." and the number, for example 1.2.3 and 7 give
	    // 1.2.3.0.7.
	    snmpTrapOidBuf = new StringBuffer(notifyOidDot);
	    snmpTrapOidBuf.append(".0.");
	    snmpTrapOidBuf.append(trapSpecific);
	}

	// snmpTrapOID.0, which carries the trap oid built above as its value.
	String snmpTrapEntOidDot = new String("1.3.6.1.6.3.1.1.4.1.0");
	String snmpTrapOid = snmpTrapOidBuf.toString();

	// Declare oids to send based on length of oids + 2 for sysUpTime and trap oid
	int oidsToSend = 2;
	if (oids != null)
	    oidsToSend += oids.length;
	String[] oidsToSendAll = new String[oidsToSend];
	byte[] valueTypesAll = new byte[oidsToSend];
	Object[] valuesAll = new Object[oidsToSend];

	// create clerk array: only the inform clerk reports back to the listener
	SnmpClerk[] clerks = new SnmpClerk[oidsToSend];
	clerks[0] = new PlaceholderClerk();
	oidsToSendAll[0] = sysUpTimeOid;
	// 67: TimeTicks
	valueTypesAll[0] = 67;
	valuesAll[0] = upTime;
	// Only the clerk at index 1 reports to the listener, so an inform uses one swap key.
	clerks[1] = new SnmpInformClerk(listener, swapKey);
	if (++swapKey <= 0)
	    swapKey = 1;
	oidsToSendAll[1] = snmpTrapEntOidDot;
	// 6: OBJECT IDENTIFIER
	valueTypesAll[1] = 6;
	valuesAll[1] = snmpTrapOid;

	// valueTypes and values are read at the same index as oids, so they must be at least as long
	// as oids.
	for (int i = 2; i < oidsToSendAll.length; i++) {
	    clerks[i] = new PlaceholderClerk();
	    oidsToSendAll[i] = oids[i - 2];
	    valueTypesAll[i] = valueTypes[i - 2];
	    valuesAll[i] = values[i - 2];
	}

	requestSender.send(clerks,target,resendInterval.getTimeout(),
			   resendInterval.getRetries(), oidsToSendAll, valueTypesAll, valuesAll);

	return swapKey;
    }
    
    public int placeInformOrderSimple(ConnectionInfo target, RetryPolicy resendInterval, String notifyOid,
                                    int trapSpecific, String[] oids, byte[] valueTypes, Object[] values,
                                    ElementListener listener, int swapKey) throws IllegalArgumentException {

	// Same as placeInformOrder with the uptime taken from the runtime clock.
	return (placeInformOrder(target, null, resendInterval, notifyOid, trapSpecific, oids, valueTypes, values,
				 listener, swapKey));
    }

    public InformHandler getInformHandler() { return informHandler; }

    /**
     * Stopping clears the started flag, so a later order starts the service again.
     */
    public synchronized void stopService() {
	if (! started) return;

	LogRegistry.getLogger().logInfo("Stopping SnmpService");

	SnmpTrapReceiver trapReceiver;
	
	if (! DebugFlags.cleanupDisabled) {
	    clerks.clear();
	    clerks = null;
	    
	    // Clearing the field before interrupting makes the cleanup loop end, since it runs only
	    // while it is the current thread.
	    Thread moribund = cleanupThread;
	    cleanupThread = null;
	    moribund.interrupt();
	}
	
	// Removing while enumerating the same Vector can skip every other element.
	for(Enumeration e0 = pendingClerks.elements(); e0.hasMoreElements();) {
	    trapReceiver = (SnmpTrapReceiver) e0.nextElement();
	    trapReceiver.stop();
	    pendingClerks.removeElement(trapReceiver);
	}
	pendingClerks = null;
	pendingRequests.clear();
	pendingRequests = null;
	trapReceivers.clear();
	trapReceivers = null;
	registry.close2();
	registry = null;
	requestSender.shutdown();
	requestSender = null;

	// Shared threads are released after the sender is shut down.
	ThreadResource.releaseAllThreads();

	started = false;
    }

    /**
     * Thread method to cleanup callers.
     */
    public void run() {

	// Save a little overhead with this.
	if (DebugFlags.cleanupDisabled) {
	    return;
	}

	if (LogRegistry.getLogger().isLevelEnabled(4)) {
	    LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl.run(): thread is starting");
	}

	Enumeration ids = null;
	Hashtable clones = null;
	SessionClerk clerk;
	Object id = null;
	Runtime runtime = Runtime.getRuntime();

	try {
	    // Loops until stopService clears cleanupThread or replaces it.
	    while (cleanupThread == Thread.currentThread()) {
		// Make a shallow copy of the clerk table
		try {
		    // The clone is walked without holding the lock; removals still happen on the real
		    // table.
		    clones = (Hashtable) clerks.clone();
		    ids = clones.keys();
		    if (LogRegistry.getLogger().isLevelEnabled(4)) {
			LogRegistry.getLogger().logDebug("Start--Memory: " +
			    (runtime.totalMemory() - runtime.freeMemory()) + " Clerks: " + clones.size());
		    }
		    // Prune old clerks (synchronized against main list)
		    while(ids.hasMoreElements()) {
			id = ids.nextElement();
			clerk = (SessionClerk) clones.get(id);
			if (clerk.isDone()) {
			    // Re-check under the lock before removing
			    synchronized(clerks) {
				// Checked again under the lock, because a clerk may receive work between the first
				// check and the removal.
				if (clerk.isDone()) {
				    clerks.remove(id);
				    clerk = null;
				} else {
				    clerk = null;
				}
			    }
			} else {
			    clerk = null;
			}
		    }
		    if (DebugFlags.forceGc) {
			runtime.gc();
		    }
		    clones.clear();
		    clones = null;
		    ids = null;
		    if (LogRegistry.getLogger().isLevelEnabled(4)) {
			LogRegistry.getLogger().logDebug("End--Memory: " +
			    (runtime.totalMemory() - runtime.freeMemory()) + " Clerks: " + clerks.size());
		    }
		    try {
			// The interval is in seconds; an interrupt just ends the sleep early and the loop test
			// decides whether to go on.
			Thread.currentThread().sleep(DebugFlags.cleanupIntervalSeconds * 1000);
		    } catch (InterruptedException ie) {
			// We don't really care
		    }
		} catch (OutOfMemoryError e) {
		    // On memory exhaustion the pass is abandoned and retried after a forced collection.
		    runtime.gc();
		    runtime.runFinalization();
		}
	    }
	} catch (ThreadDeath death) {
	    if (LogRegistry.getLogger().isLevelEnabled(4))
		LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl.run(): thread is exiting");
	    // A killed cleanup thread stops the whole service before the death is passed on.
	    stopService();
	    throw death;
	}
	if (LogRegistry.getLogger().isLevelEnabled(4))
	    LogRegistry.getLogger().logDebug("SnmpServiceLocalImpl.run(): thread is exiting");
    }
}
