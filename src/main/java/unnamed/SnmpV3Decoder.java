/*
 * Encodes and decodes SNMPv3 USM messages through one SNMP4J MPv3 model and one USM with a locally
 * made engine ID, held in a lazily created shared instance. encode registers the target's user and
 * fills in the scoped PDU's context engine ID and name. MPv3 then builds the message, with its
 * msgID forced to the PDU's request id through a thread-local that the overridden getNextMessageID
 * reads. decode lets MPv3 parse, authenticate and decrypt an incoming datagram. discover runs a
 * temporary Snmp on a UDP transport to learn an agent's engine ID. Users are added to the USM once
 * per distinct parameter set.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.MutablePDU;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.TransportStateReference;
import org.snmp4j.UserTarget;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.asn1.BEROutputStream;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.MutableStateReference;
import org.snmp4j.mp.PduHandle;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The SNMPv3 message with the user-based security model: MD5 or SHA authentication, DES privacy.
 * A request's msgID is its request id, so an answer is matched before it is decrypted.
 */
public class SnmpV3Decoder extends SnmpDispatcher {

    /**
     * Created on the first getInstance call, under the class lock.
     */
    private static SnmpV3Decoder instance;

    private final USM usm;
    private final MPv3 mp;
    /**
     * Holds the request id of the encode running on the current thread. On any other thread, and
     * after encode returns, it is empty, so messages such as those that discover sends get MPv3's
     * own msgIDs.
     */
    private final ThreadLocal messageId = new ThreadLocal();
    /**
     * Keys of the parameter sets already given to the USM, so that addUser registers each
     * combination only once.
     */
    private final Set users = new HashSet();

    private SnmpV3Decoder() {
        SecurityProtocols protocols = SecurityProtocols.getInstance();
        protocols.addAuthenticationProtocol(new AuthMD5());
        protocols.addAuthenticationProtocol(new AuthSHA());
        protocols.addPrivacyProtocol(new PrivDES());
        // The USM's engine ID is generated locally, and the last argument sets its engine boots to
        // 0.
        usm = new USM(protocols, new OctetString(MPv3.createLocalEngineID()), 0);
        mp = new MPv3(usm) {
            // While encode has set an id on this thread, MPv3 uses it as the msgID; otherwise MPv3
            // numbers the message itself.
            public int getNextMessageID() {
                Integer id = (Integer) messageId.get();
                return id != null ? id.intValue() : super.getNextMessageID();
            }
        };
    }

    public static synchronized SnmpV3Decoder getInstance() {
        if (instance == null)
            instance = new SnmpV3Decoder();
        return instance;
    }

    public byte[] getLocalEngineId() {
        return usm.getLocalEngineID().getValue();
    }

    public SnmpSendResult encode(ConnectionInfo target, int maxSize, SnmpPdu pdu)
        throws SnmpSessionException, SnmpInvalidPduException {
        SecurityParamsV3 params = (SecurityParamsV3) target.getProtocol();
        addUser(params);
        ScopedPDU scoped = (ScopedPDU) pdu.getPdu();
        byte[] contextEngineId = target.getRequestBytes();
        // A context engine ID from the target's request bytes is used when it is non-empty;
        // otherwise the one extracted from the target's status is used.
        scoped.setContextEngineID(new OctetString(contextEngineId.length > 0 ? contextEngineId
            : SessionUtil.extractKey(target.getStatus())));
        // The context name is taken from the target's response bytes.
        scoped.setContextName(new OctetString(target.getResponseBytes()));
        int requestId = scoped.getRequestID().getValue();
        BEROutputStream out = new BEROutputStream();
        int status;
        // Set just before prepareOutgoingMessage, so the overridden getNextMessageID returns the
        // request id as msgID. getRequestId later reads that msgID from the clear header to match
        // the answer before it is decrypted.
        messageId.set(new Integer(requestId));
        UdpAddress address = new UdpAddress(target.getAddress(), target.getPort());
        OctetString user = new OctetString(params.userName);
        // The same SNMP4J level is used for the message and for both levels of the transport state
        // reference.
        SecurityLevel level = SecurityLevel.get(level(params));
        try {
            status = mp.prepareOutgoingMessage(address, maxSize, MessageProcessingModel.MPv3,
                org.snmp4j.security.SecurityModel.SECURITY_MODEL_USM, user.getValue(), level.getSnmpValue(), scoped,
                true, new PduHandle(requestId), out, new TransportStateReference(null, address, user, level, level, false, null));
        } catch (IOException e) {
            throw new SnmpInvalidPduException(e.getMessage());
        } finally {
            // Cleared in finally, so a failed encode leaves no id behind for later messages on the
            // same thread.
            messageId.remove();
        }
        // Any status other than SNMP_MP_OK becomes a session error that carries the user name and
        // the status code.
        if (status != SnmpConstants.SNMP_MP_OK)
            throw new SnmpSessionException("USM cannot encode the message for " + params.userName + " (" + status + ")");
        return result(out.getBuffer().array(), maxSize);
    }

    /** A report, such as one of the USM's errors, is handed on even when it fails the checks. */
    public SnmpPdu decode(ConnectionInfo target, DatagramPacket packet) throws SnmpSessionException, IOException {
        BERInputStream in = new BERInputStream(ByteBuffer.wrap(packet.getData(), 0, packet.getLength()));
        MutablePDU pdu = new MutablePDU();
        // A fresh dispatcher and throwaway holders are passed because only the decoded PDU and the
        // returned status are used afterwards.
        int status = mp.prepareDataElements(new MessageDispatcherImpl(), new UdpAddress(packet.getAddress(), packet.getPort()),
            in, null, new Integer32(), new Integer32(), new OctetString(), new Integer32(), pdu, new PduHandle(),
            new Integer32(), new StatusInformation(), new MutableStateReference());
        PDU p = pdu.getPdu();
        // A missing PDU always fails. A failed status passes only when the PDU is a REPORT, so the
        // caller receives the report instead of an exception.
        if (p == null || (status != SnmpConstants.SNMP_MP_OK && p.getType() != PDU.REPORT))
            throw new SnmpSessionException("USM rejected the message (" + status + ")");
        return new SnmpPdu(p, packet.getAddress().getAddress());
    }

    /** The msgID of the message's clear header. */
    public int getRequestId(byte[] message) throws IOException {
        PacketDecoder decoder = new PacketDecoder(message);
        // Skips the message SEQUENCE, msgVersion and the msgGlobalData SEQUENCE header, so the
        // next INTEGER is msgID, which encode set to the request id.
        decoder.readSequence();
        decoder.readInteger();
        decoder.readSequence();
        return decoder.readInteger().intValue();
    }

    /**
     * Learns the agent's engine ID and, for an authenticating user, its boots and time, with one
     * authenticated get of sysUpTime. Throws BulkTimeoutException when the agent does not answer.
     */
    public byte[] discover(InetAddress address, int port, SecurityParamsV3 params, long timeout) throws Exception {
        // The temporary dispatcher shares mp, so the engine IDs and USM users learned here are
        // also seen by encode and decode.
        MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
        dispatcher.addMessageProcessingModel(mp);
        Snmp snmp = new Snmp(dispatcher, new DefaultUdpTransportMapping());
        try {
            snmp.listen();
            UdpAddress agent = new UdpAddress(address, port);
            // A null or empty result means the agent gave no engine ID within timeout ms.
            byte[] engineId = snmp.discoverAuthoritativeEngineID(agent, timeout);
            if (engineId == null || engineId.length == 0)
                throw new BulkTimeoutException("No answer from " + address.getHostAddress() + " to the engine discovery");
            // Records the agent's engine ID for its UDP address in mp.
            mp.addEngineID(agent, new OctetString(engineId));
            addUser(params);
            // At level 0 discovery ends with the engine ID; at any other level, a get is sent with
            // the user's keys.
            if (params.securityLevel != 0) {
                UserTarget target = new UserTarget(agent, new OctetString(params.userName), engineId, level(params));
                target.setTimeout(timeout);
                ScopedPDU probe = new ScopedPDU();
                // sysUpTime.0 serves only as the probe; its value is never read.
                probe.add(new VariableBinding(new OID("1.3.6.1.2.1.1.3.0")));
                ResponseEvent answer = snmp.send(probe, target);
                if (answer.getResponse() == null)
                    throw new BulkTimeoutException("No answer from " + address.getHostAddress() + " to user " + params.userName);
                // A REPORT answer means the agent refused the user; its first OID names what the
                // agent reported.
                if (answer.getResponse().getType() == PDU.REPORT)
                    throw new SnmpSessionException("User " + params.userName + " refused: "
                        + answer.getResponse().get(0).getOid());
            }
            return engineId;
        } finally {
            // The Snmp and its transport are closed on every path, including the throws above.
            snmp.close();
        }
    }

    private synchronized void addUser(SecurityParamsV3 params) {
        // Every field that shapes the USM user is part of the key, so the same name with different
        // passphrases, protocols or level is added again. A second call with all six values
        // unchanged returns at once.
        String key = params.userName + "#" + params.authPassphrase + "#" + params.privPassphrase + "#"
            + params.authProtocol + "#" + params.privProtocol + "#" + params.securityLevel;
        if (!users.add(key))
            return;
        OID auth = null;
        OID priv = null;
        // Any level other than 0 authenticates: with SHA when authProtocol is AUTH_SHA, and with
        // MD5 for any other value.
        if (params.securityLevel != 0)
            auth = params.authProtocol == SecurityParamsV3.AUTH_SHA ? AuthSHA.ID : AuthMD5.ID;
        // Only level 3 adds DES privacy; levels 1 and 2 leave priv null.
        if (params.securityLevel == 3)
            priv = PrivDES.ID;
        // A passphrase is given only for a protocol that was chosen; with auth null, both
        // passphrases are null.
        usm.addUser(new OctetString(params.userName), new UsmUser(new OctetString(params.userName), auth,
            auth == null ? null : new OctetString(params.authPassphrase), priv,
            priv == null ? null : new OctetString(params.privPassphrase)));
    }

    /**
     * Codes 0 and 1 map to noAuthNoPriv and authNoPriv; every other value, 2 and 3 included, maps
     * to authPriv.
     */
    private static int level(SecurityParamsV3 params) {
        switch (params.securityLevel) {
            case 0:
                return SecurityLevel.NOAUTH_NOPRIV;
            case 1:
                return SecurityLevel.AUTH_NOPRIV;
            default:
                return SecurityLevel.AUTH_PRIV;
        }
    }
}
