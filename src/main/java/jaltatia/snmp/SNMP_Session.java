/*
 * Holds the settings for talking to one SNMP agent (host, port, version, context and security) and
 * sends requests to it. Sessions are built by createFromMap or create, which fill in defaults and
 * then call validate, while the constructor registers each one in the static sessions list. send
 * blocks on sendAsync, which hands the request to a new SnmpRequestHandler; resolveSession picks a
 * security setting and getCachedSession builds a ConnectionInfo for it through createSession once
 * and reuses it. Listeners hear about send, receive and failure events through notifyListeners,
 * and the static block sets up system properties, a crypto provider and the transport service when
 * the class loads.
 */
package jaltatia.snmp;

import java.net.InetAddress;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import unnamed.SnmpService;
import unnamed.TransportFactory;
import unnamed.SnmpException;
import unnamed.ConnectionInfo;
import unnamed.SnmpSessionListener;
import unnamed.ErrorListener;
import unnamed.ValueCache;
import unnamed.IpAddress;
import unnamed.CommunitySecurity;
import unnamed.UserBase;
import unnamed.SessionList;
import unnamed.SnmpConfig;
import unnamed.VarBind;
import unnamed.Oid;
import unnamed.SnmpRequest;
import unnamed.Callback;
import unnamed.SnmpRequestHandler;
import unnamed.SnmpRequest2;
import unnamed.DebugFlags;
import unnamed.SnmpLocalInterfaces;

public class SNMP_Session
{

    public String host;
    public IpAddress address;
    /**
     * Standard SNMP agent port; create and createFromMap keep it when they get a negative port.
     */
    public int port = 161;
    public byte contextEngineId[] = new byte[0];
    public String contextName = "";
    public String version = "V1";
    /**
     * Community security is the default; validate rejects any other kind unless version is "V3".
     */
    public UserBase security = new CommunitySecurity();
    /**
     * Milliseconds, since send multiplies it into the wait passed to Object.wait; a request's own
     * positive timeout takes precedence.
     */
    public int timeout = 5000;
    /**
     * Used by send only when the request's own retries is not positive.
     */
    public int retries = 2;
    public int maxRepetitions = 40;
    public boolean cacheEnabled = true;
    public boolean localOnly = false;
    public ValueCache statistics = null;
    /**
     * Shared by all instances; every constructor call adds the new session here.
     */
    public static SessionList sessions = new SessionList();
    public Vector pendingRequests = new Vector(2);
    public Vector listeners = null;
    /**
     * Both caches are keyed by UserBase: engineCache holds connections made with the flag set,
     * plainCache those made without it (see getCachedSession).
     */
    public HashMap engineCache = new HashMap(4, 1.0F);
    public HashMap plainCache = new HashMap(4, 1.0F);
    /**
     * Next value handed out by nextId.
     */
    public static int idCounter = 0;
    public static SnmpService transportFactory;
    public static int EVENT_SEND;
    public static int EVENT_RECEIVE;
    public static int EVENT_ERROR;
    public static Class sessionClass;
    /**
     * Runs once at class load: it sets the two system properties first, then tries to register the
     * SunJCE provider by reflection and to fetch and configure the transport service. Each failure
     * is only printed, so transportFactory can stay null.
     */
    static 
    {
        System.setProperty("jsnmp.ignoreV1V2PduSizeLimit", "true");
        System.setProperty("jsnmp.cacheDisable", "true");
        try
        {
            Security.addProvider((Provider)Class.forName("com.sun.crypto.provider.SunJCE").newInstance());
        }
        catch(Throwable _ex)
        {
            System.out.println("Could Not Set Cryptography Provider");
        }
        try
        {
            transportFactory = SnmpLocalInterfaces.getService();
            DebugFlags debugflags = SnmpLocalInterfaces.getServiceConfiguration(transportFactory);
            debugflags.setDebugLevel(0);
            debugflags.setTraceLevel(1);
        }
        catch(Throwable t)
        {
        	t.printStackTrace();
        }
        // Event codes that notifyListeners compares against.
        EVENT_SEND = 1;
        EVENT_RECEIVE = 2;
        EVENT_ERROR = 3;
    }
	
    /**
     * A non-null "IP" entry is copied over "Host", so the map must be mutable and the caller sees
     * the change. Null strings or bytes and negative integers from SnmpConfig leave the defaults
     * in place. validate then throws IllegalArgumentException for an unresolvable host or for
     * non-community security outside V3.
     */
    public static SNMP_Session createFromMap(Map map)
        throws IllegalArgumentException
    {
        // The constructor has already put the session in sessions before validate runs.
        SNMP_Session session = new SNMP_Session();
        if(map.get("IP") != null)
            map.put("Host", map.get("IP"));
        UserBase security = SnmpConfig.createSecurityParams(map);
        if(security != null)
            session.security = security;
        String s = SnmpConfig.getString("Host", map);
        if(s != null)
            session.host = s;
        s = SnmpConfig.getString("SNMPVersion", map);
        if(s != null)
            session.version = s;
        map.get("ContextEngineID");
        byte abyte0[] = SnmpConfig.getBytes("ContextEngineID", map);
        if(abyte0 != null)
            session.contextEngineId = abyte0;
        s = SnmpConfig.getString("ContextName", map);
        if(s != null)
            session.contextName = s;
        int i = SnmpConfig.getInt("Port", map);
        if(i >= 0)
            session.port = i;
        i = SnmpConfig.getInt("Retries", map);
        if(i >= 0)
            session.retries = i;
        i = SnmpConfig.getInt("Timeout", map);
        if(i >= 0)
            session.timeout = i;
        session.validate();
        return session;
    }

    /**
     * Copies each argument as given, nulls included, except that a negative port keeps 161; then
     * validates.
     */
    public static SNMP_Session create(String s, String s1, int i, byte abyte0[], String s2, UserBase userbase)
    {
        SNMP_Session session = new SNMP_Session();
        session.version = s;
        session.host = s1;
        if(i >= 0)
            session.port = i;
        session.contextEngineId = abyte0;
        session.contextName = s2;
        session.security = userbase;
        session.validate();
        return session;
    }

    /**
     * Passes -1 so that create keeps the default port 161.
     */
    public static SNMP_Session createDefaultPort(String s, String s1, byte abyte0[], String s2, UserBase userbase)
    {
        return create(s, s1, -1, abyte0, s2, userbase);
    }

    public SNMP_Session()
    {
        sessions.add(this);
    }

    /**
     * Example: version "V2" with a non-community UserBase throws with the message "USM Cannot Be
     * Used With SNMP Version V2". Resolving the address here also fills the address field that
     * createSession reads.
     */
    public void validate()
        throws IllegalArgumentException
    {
        if(getAddress() == null)
            throw new IllegalArgumentException("Invalid Host/IP Address");
        if(!version.equals("V3") && !(security instanceof CommunitySecurity))
            throw new IllegalArgumentException((new StringBuffer()).append("USM Cannot Be Used With SNMP Version ").append(version).toString());
        else
            return;
    }

    /**
     * Resolves once and caches the result. It first treats host as an address literal via
     * IpAddress and, if that throws, looks it up through InetAddress.getByName. When both fail it
     * returns null and leaves address unset, so the next call tries again.
     */
    public IpAddress getAddress()
    {
        if(address != null)
            return address;
        try
        {
            address = new IpAddress(host);
        }
        catch(Exception _ex)
        {
            try
            {
                address = new IpAddress(InetAddress.getByName(host));
            }
            catch(Exception _ex1) { }
        }
        return address;
    }

    public void setRetries(int i)
    {
        retries = i;
    }

    public int getRetries()
    {
        return retries;
    }

    public void setTimeout(int i)
    {
        timeout = i;
    }

    public int getTimeout()
    {
        return timeout;
    }

    public UserBase getSecurity()
    {
        return security;
    }

    public void setMaxRepetitions(int i)
    {
        maxRepetitions = i;
    }

    public String getVersion()
    {
        return version;
    }

    public boolean getCacheEnabled()
    {
        return cacheEnabled;
    }

    public boolean getLocalOnly()
    {
        return localOnly;
    }

    /**
     * Created lazily under the session's lock, so concurrent callers share one instance.
     */
    public synchronized ValueCache getStatistics()
    {
        if(statistics == null)
            statistics = new ValueCache();
        return statistics;
    }

    public synchronized Vector getListeners()
    {
        if(listeners == null)
            listeners = new Vector(5);
        return listeners;
    }

    /**
     * Vector keeps duplicates, so a listener added twice is notified twice, and removeListener
     * drops only one occurrence.
     */
    public void addListener(SnmpSessionListener snmplistener)
    {
        getListeners().add(snmplistener);
    }

    public void removeListener(SnmpSessionListener snmplistener)
    {
        getListeners().remove(snmplistener);
    }

    /**
     * Blocking wrapper over sendAsync. The callback is locked before the request starts, so its
     * notify() cannot run until wait() has released the lock. The null check covers a response
     * delivered before waiting. If the response holds an error, that error is thrown; none within
     * the request's timeouts and retries is thrown as a timeout.
     */
    public SnmpRequest2 send(SnmpRequest snmprequest, ErrorListener errorlistener)
        throws SnmpException
    {
        // handle runs on whichever thread delivers the response; it stores the response and wakes
        // the thread waiting in send, both under the callback's own lock.
        class ResponseCallback implements Callback {
            public SnmpRequest2 response;
            private final SNMP_Session session;

            public synchronized void handle(SnmpRequest2 snmpresponse)
		    {
            	response = snmpresponse;
		        notify();
		    }
        
        	{
		            session = SNMP_Session.this;
		            response = null;
		    }

		}
        ResponseCallback callback = new ResponseCallback();
        // Block until the asynchronous request hands back its response
        synchronized(callback)
        {
            sendAsync(snmprequest, callback, true, errorlistener, null);
            // A lost answer ends as the engine's timeout (112) once each value had every retry
            long wait = (long)(snmprequest.timeout > 0 ? snmprequest.timeout : timeout)
                * ((snmprequest.retries > 0 ? snmprequest.retries : retries) + 1)
                * ((snmprequest.varBinds == null ? 0 : snmprequest.varBinds.size()) + 1);
            // Example: a request timeout and retries of 0 fall back to 5000 ms and 2 retries; with
            // three varbinds the wait is 5000 × 3 × 4 = 60000 ms, and with no varbinds the last
            // factor is 1.
            if(callback.response == null)
                try
                {
                    // An interrupt is swallowed and ends the wait early, which leads to the same
                    // checks as running out of time.
                    callback.wait(wait);
                }
                catch(Exception _ex) { }
        }
        if(callback.response == null)
            throw new SnmpException(this, null, 112, null);
        if(!callback.response.isErrorFree())
        {
            // Refills the error's stack trace with the current thread's stack, so it points at
            // this send call rather than where the error was created.
            callback.response.getError().fillInStackTrace();
            throw callback.response.getError();
        } else
        {
            return callback.response;
        }
    }

    public SnmpRequest2 send(SnmpRequest snmprequest)
        throws SnmpException
    {
        return send(snmprequest, ((ErrorListener) (null)));
    }

    public VarBind get(Oid oid)
        throws SnmpException
    {
        return sendGet(new VarBind(oid));
    }

    /**
     * Returns only the first varbind of the response, which send has already checked for errors.
     */
    public VarBind sendGet(VarBind varbind)
        throws SnmpException
    {
        return (VarBind)send(new SnmpRequest("Get", varbind)).getVarBinds().elementAt(0);
    }

    /**
     * Same as sendGet, but sent as a Set request.
     */
    public VarBind sendSet(VarBind varbind)
        throws SnmpException
    {
        return (VarBind)send(new SnmpRequest("Set", varbind)).getVarBinds().elementAt(0);
    }

    public void sendAsync(SnmpRequest snmprequest, Callback callback, boolean flag)
    {
        sendAsync(snmprequest, callback, flag, ((ErrorListener) (null)));
    }

    public void sendAsync(SnmpRequest snmprequest, Callback callback, boolean flag, ErrorListener errorlistener)
    {
        sendAsync(snmprequest, callback, flag, errorlistener, null);
    }

    /**
     * Each call starts a fresh SnmpRequestHandler; the shorter overloads pass null for the error
     * listener and the trailing Vector.
     */
    public void sendAsync(SnmpRequest snmprequest, Callback callback, boolean flag, ErrorListener errorlistener, Vector vector)
    {
        (new SnmpRequestHandler()).start(snmprequest, this, callback, errorlistener, flag, vector);
    }

    /**
     * flag selects engineCache or plainCache. The map's lock covers lookup, creation and insert,
     * so concurrent callers with keys the map treats as equal get one ConnectionInfo. If
     * createSession throws, nothing is stored and the exception propagates. The entry is stored
     * under userbase.clone() rather than the caller's object.
     */
    public ConnectionInfo getCachedSession(UserBase userbase, boolean flag)
        throws Exception
    {
        HashMap hashmap = flag ? engineCache : plainCache;
        synchronized(hashmap)
        {
            ConnectionInfo connectioninfo = (ConnectionInfo)hashmap.get(userbase);
            if(connectioninfo == null)
            {
                connectioninfo = createSession(userbase, flag);
                hashmap.put(userbase.clone(), connectioninfo);
            }
            return connectioninfo;
        }
    }

    /**
     * There are four cases. V3 with flag calls connect with the context engine ID and context name
     * bytes; V3 without flag, and any other version without flag, call listen; other versions with
     * flag call connectById. Null context values become empty. It reads the address field
     * directly, which getAddress fills in and validate calls.
     */
    public ConnectionInfo createSession(UserBase userbase, boolean flag)
        throws Exception
    {
        Object obj = null;
        TransportFactory transportfactory = SnmpLocalInterfaces.getDefaultConfig();
        byte abyte0[] = contextEngineId == null ? new byte[0] : contextEngineId;
        String s = contextName != null ? contextName : "";
        return "V3".equals(version) ? (flag ? transportfactory.connect(address.toString(), port, abyte0, s.getBytes(), userbase.toSecurityParams()) : transportfactory.listen(address.toString(), port, SnmpConfig.parseVersion(version), userbase.toSecurityParams())) : (flag ? transportfactory.connectById(address.toString(), port, SnmpConfig.parseVersion(version), userbase.toSecurityParams()) : transportfactory.listen(address.toString(), port, SnmpConfig.parseVersion(version), userbase.toSecurityParams()));
    }

    /**
     * Uses the request's own binding when present, otherwise the session security, and always asks
     * the engine cache (flag true).
     */
    public ConnectionInfo resolveSession(SnmpRequest snmprequest)
        throws Exception
    {
        UserBase userbase = snmprequest.getBinding();
        if(userbase == null)
            userbase = getSecurity();
        return getCachedSession(userbase, true);
    }

    /**
     * Any code other than EVENT_SEND or EVENT_RECEIVE, including EVENT_ERROR, goes to
     * requestFailed. An exception from one listener is printed, and the listeners after it are
     * skipped.
     */
    public void notifyListeners(int i, SnmpRequest snmprequest, SnmpException snmpexception)
    {
        try
        {
            Vector vector = getListeners();
            for(int j = 0; j < vector.size(); j++)
            {
                SnmpSessionListener snmplistener = (SnmpSessionListener)vector.elementAt(j);
                if(i == EVENT_SEND)
                    snmplistener.requestSent(this, snmprequest);
                else
                if(i == EVENT_RECEIVE)
                    snmplistener.resultReceived(this, snmprequest, snmpexception);
                else
                    snmplistener.requestFailed(this, snmprequest, snmpexception);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    // Hands out increasing numbers, guarded by the class lock
    public static int nextId()
    {
        // sessionClass is looked up once and then reused. The post-increment means the first call
        // returns 0, and after Integer.MAX_VALUE the counter wraps to negative.
        Class class1 = sessionClass == null ? (sessionClass = loadClass("jaltatia.snmp.SNMP_Session")) : sessionClass;
        synchronized(class1)
        {
            return idCounter++;
        }
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers need no
     * throws clause.
     */
    public static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
