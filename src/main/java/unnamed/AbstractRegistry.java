package unnamed;

import jaltatia.config.Configuration;
import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;
import jaltatia.dm.lag.LAG_LogicalPort;

/**
 * The configurations of the device's elements, each made on first use by the builder registered
 * for the element's class (or the nearest superclass with one). A configuration reads and writes
 * over the session of its element's agent; builders that set a session of their own
 * (SessionInitConfigurator) do so themselves.
 */
public abstract class AbstractRegistry extends Config {

    public DM_AppEnv appEnv = null;

    /**
     * The builders, by element class.
     */
    public ConfigMap builders = new ConfigMap();

    public AbstractRegistry(DM_AppEnv appEnv) {
        this.appEnv = appEnv;
        // Registration runs in this constructor, before a subclass's own fields are set, so
        // registerConfigurations can rely on appEnv but not on those fields.
        registerConfigurations(builders);
    }

    /**
     * Puts a ConfigurationBuilder into the map for each element class.
     */
    public abstract void registerConfigurations(ConfigMap configs);

    public Object createEntry(Object key) {
        // resolve may give the builder of a superclass; a null key gives no configuration rather
        // than a lookup.
        ConfigurationBuilder builder = key == null ? null : (ConfigurationBuilder)builders.resolve(key);
        if(builder == null)
            return null;
        Configuration configuration = builder.build(key);
        // A builder that sets its own session is left to do so; the owner's session is not applied
        // over it.
        if(builder instanceof SessionInitConfigurator)
            ((SessionInitConfigurator)builder).initSession(configuration, key);
        else if(configuration instanceof ConfigEntry && key instanceof AbstractNode) {
            OwnerRef owner = ((AbstractNode)key).getOwner();
            // A node without an owner gets a configuration with no session.
            if(owner != null)
                ((ConfigEntry)configuration).setSession(owner.getSession());
        }
        return configuration;
    }

    /**
     * The port's number and its module's index, which end the port table OIDs as .port.module.
     */
    public PortIdentity portIdentityOf(final Port port) {
        // The identity asks the port on each call, so it follows the port's current index rather
        // than keeping the one it had here.
        return new PortIdentity() {
            public int getPort() {
                return port.getIndex();
            }

            public int getModule() {
                return port.getModuleIndex();
            }

            public String toString() {
                return "[Module: " + getModule() + ", Port: " + getPort() + "]";
            }
        };
    }

    /**
     * A LAG is a port of its base port's module, numbered 100 + n; its slot is the LAG's
     * identifier, which ends the LAG table OIDs.
     */
    public SlotNumbered slotOf(final LAG_LogicalPort lag) {
        // The slot comes from the LAG group, while port and module come from the LAG itself; all
        // three are read on each call.
        return new SlotNumbered() {
            public int getSlot() {
                return lag.getLagGroup().identifier;
            }

            public int getPort() {
                return lag.getIndex();
            }

            public int getModule() {
                return lag.getModule().getIndex();
            }

            public String toString() {
                return "[LAG: " + getSlot() + ", Module: " + getModule() + ", Port: " + getPort() + "]";
            }
        };
    }

    /**
     * The module's index in the stack.
     */
    public SlotInfo moduleInfoOf(final Module module) {
        return new SlotInfo() {
            public int getIndex() {
                return module.getIndex();
            }

            public String toString() {
                return "[Module: " + getIndex() + "]";
            }
        };
    }
}
