/*
 * Sends SNMP request orders over one UDP socket and matches replies back to them by request id.
 * submitRequest allocates an id, and sendRequest encodes the order's PDU, records the order in
 * pendingRequests and schedules a timeout. A receiver thread running run() reads datagrams, and
 * dispatchPacket removes the matching order and hands results or errors to the order's clerks.
 * Whichever of the reply or the timeout removes the pending entry first handles the order, so the
 * other finds nothing. Oversized or partly failed orders are split and resubmitted, and a socket
 * failure makes reopenSocket swap in a new socket.
 */
package unnamed;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Hashtable;

import netscape.security.PrivilegeManager;

/**
 * The <code>SnmpLoadingDock</code> class is responsible for order delivery to
 * and order dispatch from the communication layer.
 */

public class SnmpLoadingDock implements Runnable {

    /**
     * Replaced by reopenSocket; readers copy it into a local first, so reopenSocket can tell
     * whether the socket that failed was already swapped.
     */
    private DatagramSocket socket;
    /**
     * The port reopenSocket tries to bind again, so the dock keeps its local port when it can.
     */
    private int localPort;
    /**
     * Receive buffer size read once at construction; it sizes the receive buffer in run() and can
     * serve as the encode limit.
     */
    private int maxPacketSize;
    /**
     * The last request id given out. The boxed Integer is replaced on each increment, so the ids
     * are given out under the dock's own lock.
     */
    private Integer requestId; 
    /**
     * Maps each outstanding request id, boxed as Integer, to its SnmpOrder; entries are added only
     * on a first send, never on a resend.
     */
    private Hashtable pendingRequests;
    /**
     * The run loop continues only while this field names the running thread, so close2 stops the
     * loop by setting it to null.
     */
    private Thread receiverThread;
    private CountdownTimer timeoutTimer;
    private Thread timeoutThread;
    /**
     * Set by close2, so that a receive failure after closing ends quietly instead of reopening the
     * socket.
     */
    private boolean closed = false;
    /**
     * Copied from DebugFlags at construction, so later changes to the flag do not affect this
     * dock.
     */
    private boolean useSharedIds;


    public SnmpLoadingDock() throws SocketException, UnknownHostException {
   	// Environments 1 and 2 need an explicit network permission before sockets are used; the same
   	// check opens sendRequest and run, which also execute on other threads.
   	if (HostEnvironment.getEnvironment() == 1) {
   	    PrivilegeManager.enablePrivilege("UniversalConnect");
   	} else if (HostEnvironment.getEnvironment() == 2) {
   	    PolicyEngine.assertPermission(PermissionID.NETIO);
   	}

   	socket = new DatagramSocket();
	SnmpLocalInterfaces.setBufferSizes(socket);
	maxPacketSize = SnmpLocalInterfaces.getReceiveBufferSize(socket);
	localPort = socket.getLocalPort();

	pendingRequests = new Hashtable();

	useSharedIds = DebugFlags.useSharedIds;

	// Start up the worker thread
	receiverThread = new Thread(this, "SnmpLoadingDock");
	receiverThread.start();

	// Create the timer and start its thread
 	timeoutTimer = new CountdownTimer("SnmpLoadingDock Timeout") {
 		private final SnmpLoadingDock owner = SnmpLoadingDock.this;

 		public void run() {
 		    try {
 		        super.run();
 		    } catch (ThreadDeath td) {
 		        try {
 		            System.out.println("{{{{{{}}}}}} Countdown interrupted");
 		        } catch (Throwable t) {
 		        }

 		        try {
 		            SnmpLoadingDock.getReceiverThread(owner).interrupt();
 		        } catch (Throwable t) {
 		        }

 		        try {
 		            System.out.println("{{{{{{}}}}}} Countdown interrupted recvr thread");
 		        } catch (Throwable t) {
 		        }

 		        try {
 		            SnmpLoadingDock.getReceiverThread(owner).stop();
 		        } catch (Throwable t) {
 		        }

 		        try {
 		            System.out.println("{{{{{{}}}}}} Countdown stopped rcvr");
 		        } catch (Throwable t) {
 		        }

 		        try {
 		            SnmpLoadingDock.getSocket(owner).close();
 		        } catch (Throwable t) {
 		        }

 		        try {
 		            System.out.println("{{{{{{}}}}}} Countdown closed socket");
 		        } catch (Throwable t) {
 		        }

 		        throw td;
 		    }
 		}
 	    };

	timeoutThread = new Thread(timeoutTimer, "SnmpLoadingDock Timeout");
	timeoutThread.start();

	// Ids start at 0, so the first submitRequest hands out 1.
	requestId = new Integer(0);
    }

    
    /**
     * Resends under an id already given out; with retry true, no new pending entry or timer is
     * made, so a reply matches only while the first send's entry is still pending.
     */
    public boolean resendPacket(SnmpOrder order, int time) {
       return sendRequest( order, time, true);
    }
 
    private boolean sendRequest(SnmpOrder order, int time, boolean retry) {

	   if (HostEnvironment.getEnvironment() == 1) {
	       PrivilegeManager.enablePrivilege("UniversalConnect");
	   } else if (HostEnvironment.getEnvironment() == 2) {
	       PolicyEngine.assertPermission(PermissionID.NETIO);
	   }
      
    	// Get the SNMP pdu wrapper and stash the requestId into it
     	SnmpPdu pdu = order.getPdu();
    	// The request id is written into the PDU, so the reply carries it back for dispatchPacket
    	// to match.
    	pdu.setRequestId(time);

    	Object wire = null;
    	int wireLength = 0;

    	SnmpDispatcher dispatcher;
    	try {
    	    // The target's getTimeout() value selects the dispatcher; a value with no dispatcher
    	    // fails every clerk with 115 and nothing is sent.
    	    dispatcher = 
    		SnmpDispatcherRegistry.getDispatcher(
    					 order.getTarget().getTimeout());
    	} catch (IllegalArgumentException iae) {
    	    LogRegistry.getLogger().logError((new StringBuffer()).append(
    					           "SNMP service unable to send PDU to ")
    					.append(order.getTarget().getHost()).append(": (").append(iae.getMessage()).append(")").toString());
    	    failRequest(order, 115);
    	    return false;
    	}

    	    SnmpSendResult result = null;
    	    int limit = 0;

    	    // Versions 0 and 1 may use the local receive buffer size as the limit
    	    if ((order.getTarget().getTimeout() == 0 ||
    		 order.getTarget().getTimeout() == 1) &&
    		    useSharedIds) {
    		// With useSharedIds set and a getTimeout() value of 0 or 1, the limit is the local
    		// receive buffer size; otherwise it is the target protocol's maximum packet size.
    		limit = maxPacketSize;
    	    } else {
    		limit = order.getTarget().getProtocol().getMaxPacketSize();
    	    }

    	    try {
    		// An ArrayIndexOutOfBoundsException from encoding against this limit is treated as the
    		// PDU not fitting.
    		result = dispatcher.encode(order.getTarget(),
    						    limit,
    						    pdu);
    	    } catch (SnmpSessionException sse) {
    		LogRegistry.getLogger().logError((new StringBuffer()).append(
    						           "SNMP service unable to send PDU to ")
    						.append(order.getTarget().getHost()).append(": (").append("(").append(sse.getMessage()).append(")").toString());

    		failRequest(order, 119);
    		return false;
    	    } catch (SnmpInvalidPduException sipe) {
    		LogRegistry.getLogger().logError((new StringBuffer()).append(
    						           "SNMP service unable to send PDU to ")
    						.append(order.getTarget().getHost()).append(": (").append("(").append(sipe.getMessage()).append(")").toString());
    		failRequest(order, 115);
    		return false;
    	    } catch (ArrayIndexOutOfBoundsException aioobe) {
    		// The encoded request does not fit: split it in halves
    		int length = order.getCount();

    		// Only a splittable order with more than one varBind is split. For a count of 5, the
    		// first call gets SnmpOrder(order, 0, 2) and the second SnmpOrder(order, 2, 3). Each
    		// half may split again recursively, and a StackOverflowError from deep splitting fails
    		// the affected part with status 1.
    		if (length > 1 &&
    		    order.isSplittable()) {
    		  try {
    		     // If the first half cannot be sent, the second half is failed with status 1
    		     // without being sent.
    		     if (!submitRequest(new SnmpOrder(order, 0, length / 2))) {
    			LogRegistry.getLogger().logError(new StringBuffer().append("SNMP service unable to send PDU to ").append(order.getTarget().getHost()).append(" (requests too big).").toString());
    		        failRequest(new SnmpOrder(order, length / 2, length - length / 2),
    					1);
    			return false; 
                     }
    		   } catch (StackOverflowError e) {
    		       LogRegistry.getLogger().logError(new StringBuffer().append("SNMP service unable to send PDU to ").append(order.getTarget().getHost()).append(" (requests too big).").toString());
    		       failRequest(order, 1);
    		   return false;
                }

                try {
    		       // For a split order, the return value is the outcome of sending the second
    		       // half.
    		       return submitRequest(new SnmpOrder(order, length / 2, length - length / 2));
                } catch (StackOverflowError e) {
    		    LogRegistry.getLogger().logError(new StringBuffer().append("SNMP service unable to send PDU to ").append(order.getTarget().getHost()).append(" (requests too big).").toString());
    		    failRequest(new SnmpOrder(order, length / 2, length - length / 2), 1);
    		    return false;
                }
            }
    		else {
    		LogRegistry.getLogger().logError(new StringBuffer().append("SNMP service unable to send PDU to ").append(order.getTarget().getHost()).append(" (request too big).").toString());

    		failRequest(order, 1);
    		return false;
    	    }
    		}
     	   // Data and length come from the encoder's result; the packet goes to the target's
     	   // address and port.
     	   DatagramPacket packet = new DatagramPacket( (byte[]) result.data, ( (Integer) result.length).intValue(), order.getTarget().getAddress(), order.getTarget().getPort());

    	    DatagramSocket sock = socket;
    	    Integer key = new Integer(time);
    	    // Only a first send registers the order, and it does so before sending, so a fast
    	    // reply can already find it.
    	    if (!retry) {
    		pendingRequests.put(key,
    						  order);
    	    }

    	    // Put it on the wire
    	    try {
    		sock.send(packet);

    		// The timer is scheduled only after a successful first send, using the order's own
    		// timeout.
    		if (!retry) {
    		    // Register a timer
    		    timeoutTimer.schedule(this, key,order.getTimeout());
    		}
    	    } catch (IOException ex) {
    		// On a failed send the entry added above is removed, so no timeout acts on it, and
    		// every clerk gets 114.
    		if (!retry) {
    		    pendingRequests.remove(key);
    		}

    		failRequest(order,
    			    114);

    		// Job not done, reopen the socket
    		if (!closed) {
    		    if (LogRegistry.getLogger().isLevelEnabled(1)) {
    			LogRegistry.getLogger().logInfo(ex.getMessage());
    		    }

    		    reopenSocket(sock);
    		}

    		return false;
    	    }

    	    // Outgoing packets are traced only after a successful send, and only with packet
    	    // tracing and level 4 both on.
    	    if (DebugFlags.isPacketTraceEnabled() && LogRegistry.getLogger().isLevelEnabled(4)) {
    		LogRegistry.getLogger().logDebug((new StringBuffer()).append("OUTGOING PACKET\n").append(
    								      AddressFormat.toHexString(
    											       packet.getData())).append("\n").toString());
    	    
            }

    	// True means the packet was sent, not that a reply arrived.
    	return true;
     }

    // Allocates the next positive request id and sends the order.
    public boolean submitRequest(SnmpOrder order) {
    	int time = 0;

    	synchronized (this) {
    	    // The id is bumped under the dock's lock. When it wraps past Integer.MAX_VALUE to a
    	    // negative value it restarts at 1, so the id after MAX_VALUE is 1.
    	    requestId = new Integer(requestId.intValue() + 1);
    	    if (requestId.intValue() <= 0) {
    		requestId = new Integer(1);
    	    }

    	    time = requestId.intValue();
    	}

     // Sending happens outside the lock, so sends on different threads can overlap.
     return sendRequest( order, time, false);
    }

    private void dispatchPacket(DatagramPacket packet) {
	SnmpOrder order = null;
	int time = 0;

	// Get the request id from the pdu
	try {
	    PacketDecoder decoder = new PacketDecoder(packet.getData());
	    // The message starts with a sequence whose first integer picks the decoder: 0, 1 and 3
	    // choose the v1, v2c and v3 decoders to read the request id. Any other value, or a parse
	    // failure, is logged and the packet is dropped, so that order will time out.
	    decoder.readSequence();

	    switch (decoder.readInteger().intValue()) {
		case 0:
		    time = SnmpV1Decoder.getInstance().getRequestId(packet.getData());
		    break;
		case 1:
		    time = SnmpV2cDecoder.getInstance().getRequestId(packet.getData());
		    break;
		case 3:
		    time = SnmpV3Decoder.getInstance().getRequestId(packet.getData());
		    break;
		default:
		    LogRegistry.getLogger().logError((new StringBuffer()).append(
							       "SNMP service received invalid PDU from ").append(
							       AddressFormat.toDottedString(
											    packet.getAddress().getAddress())).append(".  Some requests may timeout.").toString());
		    return;
	    }
	} catch (Exception ex) {
	    LogRegistry.getLogger().logError((new StringBuffer()).append(
							       "SNMP service received invalid PDU from ").append(
							       AddressFormat.toDottedString(
											    packet.getAddress().getAddress())).append(".  Some requests may timeout.").toString());
	    return;
	}

	// Match the request id with the order
	try {
	    // Removing the entry claims the order: a later timeout or a duplicate reply for the same
	    // id then finds nothing. A reply with no entry is only logged.
	    order = ( (SnmpOrder) pendingRequests.remove(new Integer(time)));

	    if (order != null) {
		// Find the dispatcher
		SnmpDispatcher dispatcher = SnmpDispatcherRegistry.
		    getDispatcher(order.getTarget().getTimeout());

		// Decode the response into the pdu
		SnmpPdu response = dispatcher.decode(order.getTarget(),
							  packet);

		// An error status of 0 hands each clerk its result; any other status goes to
		// handleErrorResponse.
		if (response.getErrorStatus()==0) {
		    handleResponse(order, response);
		} else {
		    handleErrorResponse( order, response);
		}
	    } else {
		LogRegistry.getLogger().logWarning((new StringBuffer()).append(
							     "SNMP service received PDU without matching order from ").append(
							     AddressFormat.toDottedString(
											  packet.
											  getAddress().getAddress())).append(
											  ";  consider increasing SnmpOrderInfo timeout value.").toString());
	    }
	} catch (SnmpSessionException sse) {
	    LogRegistry.getLogger().logError((new StringBuffer()).append(
							       "SNMP service received invalid PDU from ").append(
							       AddressFormat.toDottedString(
											    packet.getAddress().getAddress())).append(
							       "(").append(sse.getMessage()).append(").  Some requests may timeout.").toString());

	    // A decoding failure after the order was claimed fails every clerk of that order with 134.
	    failRequest(order, 134);
	} catch (IllegalArgumentException iae) {
	    failRequest(order, 134);

	    LogRegistry.getLogger().logError((new StringBuffer()).append(
							       "SNMP service received invalid PDU from ").append(
							       AddressFormat.toDottedString(
											    packet.getAddress().getAddress())).append(
							       "(").append(iae.getMessage()).append(").  Some requests may timeout.").toString());

	} catch (SnmpInvalidResponseException sire) {

	    LogRegistry.getLogger().logError((new StringBuffer()).append(
							       "SNMP service received invalid PDU from ").append(
							       AddressFormat.toDottedString(
											    packet.getAddress().getAddress())).append(
							       "(").append(sire.getMessage()).append(").  Some requests may timeout.").toString());

	    failRequest(order, 134);
	} catch (IOException ex) {
	    LogRegistry.getLogger().logError((new StringBuffer()).append(
							       "SNMP service received incomplete PDU from ").append(
							       AddressFormat.toDottedString(
											    packet.getAddress().getAddress())).append(
							       "(").append(ex.getMessage()).append(").  Some requests may timeout.").toString());

	    failRequest(order, 134);

	} catch (Exception ex) {
	    LogRegistry.getLogger().logError((new StringBuffer()).append(
							       "SNMP service received invalid PDU from ").append(
							       AddressFormat.toDottedString(
											    packet.getAddress().getAddress())).append(
							       ".  Some requests may timeout.").toString());

	    failRequest(order, 134);
	}
    }

    private void handleResponse(SnmpOrder order, SnmpPdu response) {
	// A report PDU names the counter that describes the failure
	if (response.getType()==-88) {
	   int status = 134;
	   if (response.getVarBindCount()==1) { 
	     String id = response.getVarBind(0).getOid();
	     if (id.equals("1.3.6.1.6.3.15.1.1.1.0")) {
		 status = 125;
	     } else if (id.equals("1.3.6.1.6.3.15.1.1.2.0")) {
		 status = 126;
	     } else if (id.equals("1.3.6.1.6.3.15.1.1.3.0")) {
		 status = 127;
	     } else if (id.equals("1.3.6.1.6.3.15.1.1.4.0")) {
		 status = 128;
	     } else if (id.equals("1.3.6.1.6.3.15.1.1.5.0")) {
		 status = 129;
	     } else if (id.equals("1.3.6.1.6.3.15.1.1.6.0")) {
		 status = 130;
	     }
	   }		  
	   failRequest(order, status);
           return;
	}
	
	SnmpPdu pdu = order.getPdu();
	SnmpClerk[] clerks = order.getClerks();
	int length = order.getCount();
	int received = response.getVarBindCount();

	// An order whose PDU has no varBinds still has one clerk, and that clerk receives a null
	// result.
	if (pdu.getVarBindCount()==0) {
	    clerks[0].setResult(null);
	} else {
	    // time stays 0 unless useSysUpTime is set and the first returned varBind has the OID
	    // checked below; that value then stamps every varBind of this response.
	    long time = 0;

	    if (received > 0 && DebugFlags.useSysUpTime) {
		Element element = response.getVarBind(0);

		if ( element.getOid().equals("1.3.6.1.2.1.1.3.0")) {
		    // Use the timestamp to get proper time age bindings

		    time = ( (Long) element.getValue()).longValue();
		}
	    }

	    for (int i = 0; i < received; i++) {
		// VarBinds beyond the order's count are ignored; each one handled goes to the clerk at the
		// same index.
		if (i >= length) {
		    break;
		}
		Element element = response.getVarBind(i);
		element.setTimestamp(time);
		byte b = element.getType();
		// Three special varBind types become clerk errors 122, 123 and 124 in place of a result.
		if (b==(byte)0x80) {
		    clerks[i].setError(122);
		} else if (b==(byte)0x81) {
		    clerks[i].setError(123);
		} else if (b==(byte)0x82) {
		     clerks[i].setError(124);
		 } else {
		    clerks[i].setResult( element);
		}
	    }

	    // Clerks with no matching varBind get 131; for example, a count of 4 with 3 received fails
	    // clerk 3.
	    if (received < length) {
		LogRegistry.getLogger().logWarning((new StringBuffer()).append(
							     "SNMP service received PDU with less varBinds (").append(
							     received).append(") than clerks (").append(length).append(")").append(" from ").append(
							     AddressFormat.toDottedString(
											  response.getSourceAddress())).append(".").toString());

	    for (int i = received; i < length; i++) {
 		    clerks[i].setError( 131);
	        }
	    }
	}
    }

    private void failRequest(SnmpOrder order, int status) {
	SnmpClerk[] clerks = order.getClerks();
	int length = order.getCount();

	// All of the order's clerks, up to its count, get the same status.
	for (int i = 0; i < length; i++) {
	    clerks[i].setError(status);
	}
    }

    private void handleErrorResponse(SnmpOrder order, SnmpPdu response) {
	SnmpClerk[] clerks = order.getClerks();
	int length = order.getCount();
	int status = response.getErrorStatus();
	// The error index counts from 1, so problem is the zero-based position of the failing varBind;
	// an index of 0 gives -1.
	int problem = response.getErrorIndex() - 1;


	// no error index, or one that names no varBind of this order
	if (response.getErrorIndex() == 0 || problem < 0 || problem >= length) {
	    // Non-specific error codes are handled specially
	    if (status == 1 &&
		order.isSplittable() &&
		length > 1) {
		// With status 1 and no usable index, a splittable order of two or more is resent one
		// varBind per order, so each varBind is tried on its own. Otherwise every clerk gets the
		// status.
		for (int i = 0; i < length; i++) {
		    submitRequest(new SnmpOrder(order, i, 1));
		}
	    } else {
		for (int i = 0; i < length; i++) {
		    clerks[i].setError(status);
		}
	    }
	} else {
	    // Negation applies only in this indexed branch; the check below reads getErrorStatus()
	    // again, so negating does not hide status 1.
	    if (DebugFlags.negateErrorStatus) {
		status = -status;
	    }

	    // Example: a splittable order of 4 with error index 3 gives problem 2, so varBinds 0 and 1
	    // are resent together. With status 1, varBinds 2 and 3 are each resent alone; otherwise
	    // clerk 2 gets the status and varBind 3 is resent as its own order.
	    if (length != 1 &&
		      order.isSplittable()) {
		if (problem > 0) {
		    submitRequest(new SnmpOrder(order, 0, problem));
		}

		if (response.getErrorStatus() == 1) {
		    for (int i = problem; i < length; i++) {
			submitRequest(new SnmpOrder(order, i, 1));
		    }
		} else {
		    clerks[problem].setError(status);

		    if (problem + 1 < length) {
			submitRequest(new SnmpOrder(order, problem + 1, length - (problem + 1)));
		    }
		}
	    } else if (length > 1) {
 		// A multi-varBind order that cannot be split gets 120 before the failing varBind, the
 		// status at it and 121 after it; count 4 with problem 2 gives 120, 120, status, 121.
 		int i;
 		for (i = 0; i < problem; i++) {
		    clerks[i].setError(120);
		}

		clerks[problem].setError(status);

		for (i = problem + 1; i < length; i++) {
		    clerks[i].setError(121);
		}
	    } else
	    if (length == 1) {
		clerks[0].setError(status);
	    }
	}

    }

    private void retryRequest(SnmpOrder order) {
    	// On timeout with splitOnTimeout set, a splittable order of more than one varBind is
    	// resent one varBind per order. Position 0 is skipped when it holds the uptime OID under
    	// useSysUpTime, and retries are not counted down in this case.
    	if (DebugFlags.splitOnTimeout && order.getCount() > 1 && order.isSplittable()) {
    	    // Send each variable on its own
    	    int start = 0;
    	    if (DebugFlags.useSysUpTime && order.getVarBind(0).getOid().
    					   equals("1.3.6.1.2.1.1.3.0")) {
    		start = 1;
    	    }

    	    int length = order.getCount();
    	    for (int i = start; i < length; i++) {
    		submitRequest(new SnmpOrder(order, i, 1));
    	    }
    	} else if (order.getRetries() > 0) {
    	    order.decrementRetries();
    	    // Each retry goes through submitRequest, so it gets a new request id, a new pending
    	    // entry and a new timer.
    	    submitRequest(order);
    	} else {
    	    SnmpClerk[] clerks = order.getClerks();
    	    int length = order.getCount();

    	    for (int i = 0; i < length; i++) {
    		// With no retries left, every clerk fails with 112.
    		clerks[i].setError(112);
    	    }
    	}
    }

    /**
     * Retries the order pending under k only if a reply has not already removed it; a key that is
     * already gone does nothing.
     */
    public void dispatchPacketFor(Object k) {
    	// Remove the order
    	SnmpOrder order = (SnmpOrder) pendingRequests.remove(k);

    	// Retry if the order has not been removed
    	if (order != null) {
    	    retryRequest(order);
    	}
    }

    /**
     * Sets closed before closing the socket, so the receive interrupted by the close is treated as
     * a normal end; clearing receiverThread ends the run loop.
     */
    public synchronized void close2() {
        if (LogRegistry.getLogger().isLevelEnabled(4)) {
	LogRegistry.getLogger().logNotice("Stopping the SnmpLoadingDock");
        }
	closed = true;
	receiverThread = null;
	socket.close();
	timeoutTimer.shutdown();
    }

    public void run() {
        if (LogRegistry.getLogger().isLevelEnabled(4)) {
	LogRegistry.getLogger().logDebug("SnmpLoadingDock.run(): thread is starting");
        }

	try {

	    if (HostEnvironment.getEnvironment() == 1) {
		PrivilegeManager.enablePrivilege("UniversalConnect");
	    } else if (HostEnvironment.getEnvironment() == 2) {
		PolicyEngine.assertPermission(PermissionID.NETIO);
	    }

	
	    // One buffer of maxPacketSize bytes is reused for every datagram; dispatchPacket runs on
	    // this thread and is done with it before the next receive.
	    DatagramPacket packet = new DatagramPacket( new byte[maxPacketSize], maxPacketSize);
	    for (; receiverThread == Thread.currentThread();) {
		try {
		    // The socket is read into a local on each pass, so a reopened socket is picked up and
		    // reopenSocket can compare against the one that failed.
		    DatagramSocket sock = socket;
		    try {
			// Reset packet length before each receive
			packet.setLength(maxPacketSize);
			sock.receive(packet);

			if (DebugFlags.isPacketTraceEnabled() && LogRegistry.getLogger().isLevelEnabled(4)) {
			   LogRegistry.getLogger().logDebug((new StringBuffer()).append("INCOMING PACKET\n").append(
									   AddressFormat.toHexString(packet.getData())).append("\n").toString());
			}
			dispatchPacket(packet);
		    } catch (IOException ex) {
		        // After close2, the IOException from the closed socket is only logged, and the
		        // loop ends because receiverThread is now null.
		        if (closed) {
		            // Job done, silently die
		            if (LogRegistry.getLogger().isLevelEnabled(4)) {
			      LogRegistry.getLogger().logNotice("The SnmpLoadingDock socket has closed.");
		            }
		        } else {
		    	// Environment 1 receives once more before the socket is reopened
		    	if (HostEnvironment.getEnvironment() == 1) {
		            // The extra receive is skipped once close2 has cleared receiverThread; if it
		            // fails too, the socket is reopened.
		            if (receiverThread != null) {
		    		try {
		    			packet.setLength(maxPacketSize);
		    			sock.receive(packet);
		    			if (DebugFlags.isPacketTraceEnabled() && LogRegistry.getLogger().isLevelEnabled(4)) {
						   LogRegistry.getLogger().logDebug((new StringBuffer()).append("INCOMING PACKET\n").append(
												   AddressFormat.toHexString(packet.getData())).append("\n").toString());
						}

		    			dispatchPacket(packet);
		    		} catch (IOException retryex) {
				        if (LogRegistry.getLogger().isLevelEnabled(1)) {
				    		LogRegistry.getLogger().logInfo(retryex.getMessage());
				    	}
				    	reopenSocket(sock);
		    		}
		         }
		    	} else {
		            if (LogRegistry.getLogger().isLevelEnabled(1)) {
			       LogRegistry.getLogger().logInfo(ex.getMessage());
			     }
			reopenSocket(sock);
			}
		    }
		    }
		} catch (OutOfMemoryError oom) {
		    // Forcefully reclaim space if out of memory
		    System.gc();
		    // After an OutOfMemoryError, the loop goes on to the next receive once collection and
		    // finalization have been requested.
		    System.runFinalization();
		} catch (ThreadDeath td) {
		    if (LogRegistry.getLogger().isLevelEnabled(4)) {
			LogRegistry.getLogger().logDebug("SnmpLoadingDock.run(): thread is exiting");
		    }
		    // ThreadDeath is rethrown so the thread really ends; the finally block then logs the
		    // exit a second time.
		    throw td;
		}
	    }
	} finally {
	    if (LogRegistry.getLogger().isLevelEnabled(4)) {
		LogRegistry.getLogger().logDebug("SnmpLoadingDock.run(): thread is exiting");
	    }
	}
    }

    /**
     * Synchronized, so the sender and receiver threads cannot both replace the socket at once; a
     * caller holding an already replaced socket does nothing.
     */
    private synchronized void reopenSocket(DatagramSocket sock) {
        // Only reopen if nobody else already has
        if (sock == socket) {
            try {
	        LogRegistry.getLogger().logError("SNMP service communication layer encountered socket failure.");

	        if (LogRegistry.getLogger().isLevelEnabled(1)) {
   	            Thread.currentThread();
	            Thread.dumpStack();
	        }
	        socket.close();
	        try {
	            // Tries to bind the old local port first; if that fails, any free port is used and
	            // localPort follows it.
	            socket = new DatagramSocket(localPort);
	        } catch (SocketException sex) {
	            socket = new DatagramSocket();
	        } catch (SecurityException sex) {
	            socket = new DatagramSocket();
	        }
	        SnmpLocalInterfaces.setBufferSizes(socket);
	        localPort = socket.getLocalPort();

	        LogRegistry.getLogger().logError("SNMP service communication layer restarted successfully.");
            } catch (SocketException ex) {
	        // If no new socket can be made, an Error is raised, which the IOException handlers in
	        // run and sendRequest do not catch.
	        throw new Error("SNMP service communication layer cannot re-establish communication; SNMP service is inactive.");
            } catch (SecurityException ex) {
	        throw new Error("SNMP service communication layer cannot re-establish communication; SNMP service is inactive.");
	   }
        }
    }
	

    /**
     * Static accessors that the constructor's timer subclass uses to reach the receiver thread and
     * the socket.
     */
    public static Thread getReceiverThread(SnmpLoadingDock l) {
	return l.receiverThread;
    }

    public static DatagramSocket getSocket(SnmpLoadingDock l) {
	return l.socket;
    }
}
