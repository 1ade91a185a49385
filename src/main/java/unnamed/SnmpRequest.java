/*
 * A serializable, cloneable SNMP request that holds a command, a Vector of variable bindings and
 * transport settings. Each constructor first resets every field to its default and then validates
 * the command. Only Get, Set, Get Next and Get Bulk are accepted. Clones share the binding list
 * but start as not sent, and isRead classifies the command.
 */
package unnamed;

import java.io.Serializable;
import java.util.Vector;

public class SnmpRequest
implements Cloneable, Serializable {

    /**
     * Defaults are -1 for timeout, retries and request id, 1 for version and max repetitions, and
     * null for the object settings. The varBinds Vector is stored as given and not copied.
     */
    public SnmpRequest(String command, Vector varBinds) {
        this.varBinds = null;
        timeout = -1;
        retries = -1;
        requestId = -1;
        this.command = "Get";
        retrieveAll = false;
        autoCommit = null;
        responseExpected = null;
        binding = null;
        offset = 0;
        maxRepetitions = 1;
        community = null;
        version = 1;
        payload = null;
        sent = false;
        pending = false;
        // An invalid command throws IllegalArgumentException here, so no request is ever created
        // with a command outside the accepted four.
        validateCommand(command);
        this.command = command;
        this.varBinds = varBinds;
    }

    /**
     * The single binding is wrapped in a new Vector, so the caller never holds this request's
     * list.
     */
    public SnmpRequest(String command, VarBind varBind) {
        this.varBinds = null;
        timeout = -1;
        retries = -1;
        requestId = -1;
        this.command = "Get";
        retrieveAll = false;
        autoCommit = null;
        responseExpected = null;
        binding = null;
        offset = 0;
        maxRepetitions = 1;
        community = null;
        version = 1;
        payload = null;
        sent = false;
        pending = false;
        validateCommand(command);
        this.command = command;
        varBinds = new Vector();
        varBinds.add(varBind);
    }

    public void validateCommand(String command) throws IllegalArgumentException {
        // Matching is exact and case-sensitive: "get" or "GetNext" are rejected. A null command
        // fails every equals check and throws with a message starting "null".
        if(!"Get".equals(command) && !"Set".equals(command) && !"Get Next".equals(command) && !"Get Bulk".equals(command)) throw new IllegalArgumentException((new StringBuffer()).append(command).append(": Illegal SNMP Reques Command").toString());
        else return;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the varBinds Vector and the binding.
     * Only sent is reset to false. If cloning throws, null is returned.
     */
    public Object clone() {
        try  {
            SnmpRequest req = (SnmpRequest)super.clone();
            req.sent = false;
            return req;
        } catch(Exception e) {
            return null;
        }
    }

    public Vector getVarBinds() {
        return varBinds;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setRetrieveAll(boolean retrieveAll) {
        this.retrieveAll = retrieveAll;
    }

    public void setAutoCommit(Boolean autoCommit) {
        this.autoCommit = autoCommit;
    }

    public UserBase getBinding() {
        return binding;
    }

    /**
     * These factories cover Get, Get Next and Set. A Get Bulk request has to go through the
     * constructor.
     */
    public static SnmpRequest getRequest(Vector varBinds) {
        return new SnmpRequest("Get", varBinds);
    }

    public static SnmpRequest getNextRequest(Vector varBinds) {
        return new SnmpRequest("Get Next", varBinds);
    }

    public static SnmpRequest setRequest(Vector varBinds) {
        return new SnmpRequest("Set", varBinds);
    }

    /**
     * Since the command is always one of the four accepted strings, this returns false only for
     * Set.
     */
    public boolean isRead() {
        return command.equals("Get") || command.equals("Get Next") || command.equals("Get Bulk");
    }

    public Vector varBinds;
    public int timeout;
    public int retries;
    public int requestId;
    public String command;
    public boolean retrieveAll;
    public Boolean autoCommit;
    public Boolean responseExpected;
    public UserBase binding;
    public int offset;
    public int maxRepetitions;
    public String community;
    public int version;
    public Object payload;
    public boolean sent;
    public boolean pending;
}
