/*
 * Extends ConfigurationBuilder with initSession, which finds the SNMP session of a PortWAN or
 * PPPSession element and sets it on a ConfigEntry configuration.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.p330dm.element.wan.PortWAN;
import jaltatia.p330dm.element.wan.kernel.PPPSession;
import jaltatia.snmp.SNMP_Session;

/**
 * Builder that sets the SNMP session of WAN ports and PPP sessions on their configurations.
 */
public abstract class SessionInitConfigurator extends ConfigurationBuilder {

    /**
     * Nothing happens unless the configuration is a ConfigEntry. For an argument of any other
     * type, setSession receives null.
     */
    public void initSession(Configuration instance, Object argument) {
        if(instance instanceof ConfigEntry) {
            SNMP_Session session = null;
        
            if(argument instanceof PortWAN)
                session = ((PortWAN)argument).getConfig().getSession();
            else if(argument instanceof PPPSession)
                session = ((PPPSession)argument).getShelf().pppTracker.getSession();
        
            // Any exception from setSession is printed to standard error and not rethrown, so the
            // caller is not told that the session was not set.
            try {
                ((ConfigEntry)instance).setSession(session);
            } catch(Exception ex) {
                System.err.println("Failed init configuration session for: " + argument);
                ex.printStackTrace();
            }
        }
    }
}
