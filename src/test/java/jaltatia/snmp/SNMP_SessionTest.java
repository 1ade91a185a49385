/*
 * Runs SNMP_Session against the test agent: get, a GETNEXT walk and set over SNMPv1, v2c and v3
 * with MD5 or SHA authentication and DES privacy, a row created and destroyed through its
 * RowStatus column, and the error codes SnmpException carries. session builds every session from a
 * map holding the agent's address, a timeout and one retry, plus the key and value pairs it is
 * given.
 */
package jaltatia.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;

import agent.AgentRule;
import unnamed.Oid;
import unnamed.SnmpException;
import unnamed.SnmpRequest;
import unnamed.VarBind;

/** The SNMP engine through SNMP_Session, against the stand-in agent. */
public class SNMP_SessionTest {

    @ClassRule
    public static AgentRule agent = new AgentRule();

    /**
     * The arguments are read in pairs after the defaults are put, so a pair can replace a default;
     * an odd count throws ArrayIndexOutOfBoundsException.
     */
    static SNMP_Session session(String... keyValues) {
        Map map = new HashMap();
        map.put("IP", "127.0.0.1");
        map.put("Timeout", "1000");
        map.put("Retries", "1");
        for (int i = 0; i < keyValues.length; i += 2)
            map.put(keyValues[i], keyValues[i + 1]);
        return SNMP_Session.createFromMap(map);
    }

    /** The oids under the prefix, by GETNEXT. */
    static List walk(SNMP_Session s, String prefix) throws SnmpException {
        List oids = new ArrayList();
        Oid column = new Oid(prefix);
        Oid oid = column;
        // Each reply's oid becomes the next request, starting from the prefix itself; the walk
        // ends at the first oid outside the prefix, and that oid is not listed.
        while (true) {
            VarBind next = (VarBind) s.send(new SnmpRequest("Get Next", new VarBind(oid))).getVarBinds().elementAt(0);
            oid = next.getOid();
            if (!oid.startsWith(column))
                return oids;
            oids.add(oid);
        }
    }

    @Test
    public void getWalkAndSetOverEachVersion() throws Exception {
        SNMP_Session[] sessions = {
            session("SNMPVersion", "V1", "RCommunity", "public", "WCommunity", "private"),
            session("SNMPVersion", "V2", "RCommunity", "public", "WCommunity", "private"),
            session("SNMPVersion", "V3", "User", "md5user", "AuthPass", "md5password", "PrivPass", "despassword",
                "SecurityLevel", "AuthPriv", "AuthScheme", "MD5", "PrivScheme", "DES"),
            session("SNMPVersion", "V3", "User", "shauser", "AuthPass", "shapassword", "PrivPass", "despassword",
                "SecurityLevel", "AuthPriv", "AuthScheme", "SHA", "PrivScheme", "DES")};
        for (int i = 0; i < sessions.length; i++) {
            SNMP_Session s = sessions[i];
            assertEquals(new Oid("1.3.6.1.4.1.81.17.1.17"), s.get(new Oid("1.3.6.1.2.1.1.2.0")).getValue());
            assertEquals(7, walk(s, "1.3.6.1.2.1.1").size());
            // Each session writes a value of its own, so the read that follows proves this
            // session's set and not one left from an earlier session.
            s.sendSet(new VarBind(new Oid("1.3.6.1.2.1.1.5.0"), "stack-" + i));
            assertEquals("stack-" + i, s.get(new Oid("1.3.6.1.2.1.1.5.0")).getValue());
        }
    }

    @Test
    public void rowIsCreatedAndDestroyedThroughRowStatus() throws Exception {
        SNMP_Session s = session("SNMPVersion", "V2", "RCommunity", "public", "WCommunity", "private");
        String status = "1.3.6.1.2.1.16.22.1.3.1.1.5.2049.2050";
        // RowStatus 4 (createAndGo) makes the row, which then reads as 1 (active); 6 (destroy)
        // removes it, after which one row is left under the column.
        s.sendSet(new VarBind(new Oid(status), new Integer(4)));
        assertEquals(new Integer(1), s.get(new Oid(status)).getValue());
        assertTrue(walk(s, "1.3.6.1.2.1.16.22.1.3.1.1.5").contains(new Oid(status)));
        s.sendSet(new VarBind(new Oid(status), new Integer(6)));
        assertEquals(1, walk(s, "1.3.6.1.2.1.16.22.1.3.1.1.5").size());
    }

    @Test
    public void errorsComeBackAsTheCodesOfSnmpException() throws Exception {
        // Over v1 and v2 the same absent object gives different codes, so each version is checked;
        // the wrong read community is tried on an object that exists.
        assertCode(2, session("SNMPVersion", "V1"), "1.3.6.1.2.1.1.99.0");
        assertCode(122, session("SNMPVersion", "V2"), "1.3.6.1.2.1.1.99.0");
        assertCode(112, session("SNMPVersion", "V2", "RCommunity", "wrong"), "1.3.6.1.2.1.1.5.0");
    }

    static void assertCode(int code, SNMP_Session s, String oid) {
        try {
            s.get(new Oid(oid));
            // fail throws AssertionError, which the catch below does not take, so a get that
            // succeeds fails the test.
            fail("no error for " + oid);
        } catch (SnmpException e) {
            assertEquals(e.getMessage(), code, e.getErrorCode());
        }
    }
}
