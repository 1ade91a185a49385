/*
 * Fills a ConfigMap with a ConfigurationBuilder for each of the P330 element classes named below,
 * so that a caller can find the builder for an element by its class and have it build that
 * element's Configuration. Each key class is loaded by name only once and then kept in a static
 * field. Port builders turn the element into a PortIdentity or SlotNumbered address, wrap it in a
 * property group, and let attachSessionListener add a redundancy status attribute. Module builders
 * use a SlotInfo from moduleInfoOf, and the static helpers below adapt WAN ports, media-module
 * ports and media modules to the address types that their configurations take. Lookups only find
 * builders after registerConfigurations has run.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;
import jaltatia.dm.lag.LAG_LogicalPort;
import jaltatia.dm.redundancy.RedundancyModel;
import jaltatia.p330dm.element.CascadeModuleP330;
import jaltatia.p330dm.element.atm.PortATM;
import jaltatia.p330dm.element.mg.MediaModule;
import jaltatia.p330dm.element.mg.ModuleG700;
import jaltatia.p330dm.element.mg.PortMM;
import jaltatia.p330dm.element.wan.PortWAN;
import jaltatia.p330dm.element.wan.PortWAN_Ether;
import jaltatia.p330dm.element.wan.PortWAN_V35;
import jaltatia.p330dm.element.wan.kernel.PPPSession;

/**
 * Registers a configuration builder for each P330 element class.
 */
public class ElementConfigRegistry extends AbstractRegistry {

    /**
     * Each of these static fields caches the Class of one element type. A field stays null until
     * registerConfigurations first loads that class by name, and later calls reuse it, so the
     * cache is shared by every instance of this registry.
     */
    public static Class StackP330Class = null;
    public static Class Port10100BaseTClass = null;
    public static Class Port10100BaseTPowerClass = null;
    public static Class Port10100BaseTP334TMLClass = null;
    public static Class Port1000BaseXClass = null;
    public static Class Port1000BaseTXClass = null;
    public static Class Port1000BaseTXMLClass = null;
    public static Class Port100BaseFClass = null;
    public static Class Port100BaseFXMTRJClass = null;
    public static Class PortGBICClass = null;
    public static Class LagLogicalPortClass = null;
    public static Class PortATMClass = null;
    public static Class PortWANClass = null;
    public static Class PPPSessionClass = null;
    public static Class ModuleG700Class = null;
    public static Class ModuleG700MGClass = null;
    public static Class ModuleG700MGPClass = null;
    public static Class MediaModuleClass = null;
    public static Class PortMMClass = null;
    public static Class ModuleP330Class = null;
    public static Class ModuleP333TPowerClass = null;
    public static Class ModuleP333RClass = null;
    public static Class ModuleP333RLBClass = null;
    public static Class ModuleP332GMLClass = null;
    public static Class ModuleP332GTMLClass = null;
    public static Class ModuleP334TMLClass = null;
    public static Class ModuleP330UnknownClass = null;
    public static Class CascadeModuleP330UpClass = null;
    public static Class CascadeModuleP330DownClass = null;

    /**
     * Constructor set class DM_AppEnv to work on.
     * @param appEnv a <code>DM_AppEnv</code> value
     */
    public ElementConfigRegistry(DM_AppEnv appEnv) {
        // The environment is kept in the superclass, and attachSessionListener later reads it as
        // super.appEnv to find the redundancy model.
        super(appEnv);

    }

    /**
     * Registers a configuration builder for each element class.
     */
    public void registerConfigurations(ConfigMap configs) {
        // Every key uses the same pattern: if the cached Class is null, it is loaded through
        // classForName and stored, otherwise it is reused. A class that cannot be found stops the
        // whole registration with NoClassDefFoundError, and the entries already put stay in the
        // map. The stack builder ignores the element it is given and returns a new Registry on
        // each call.
        configs.put(StackP330Class == null ? (StackP330Class = classForName("jaltatia.p330dm.element.StackP330")) : StackP330Class,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        return new Registry();                        
                    }
                }
        );
        
        // register the port groups:
        configs.put(Port10100BaseTClass == null ? (Port10100BaseTClass = classForName("jaltatia.p330dm.element.Port10_100BaseT")) : Port10100BaseTClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        // Port builders follow one recipe: get the port's identity, wrap it in a
                        // group class chosen for that port type, then hand both to
                        // attachSessionListener. The cast to Port throws ClassCastException if
                        // this builder is ever given an element that is not a Port.
                        PortIdentity info = portIdentityOf((Port)value);

                        PortPropertyGroup conf = new PortPropertyGroup(info);

                        // The element itself is passed along with its identity, because
                        // attachSessionListener only adds the redundancy attribute when the
                        // element is a PortElement.
                        attachSessionListener(conf, value, info);

                        return conf;
                    }
                }
        );

        // Powered 10/100BaseT ports get a PoePortGroup instead of the plain PortPropertyGroup.
        // Through ConfigMap.resolve, a subclass that has no key of its own falls back to its
        // nearest registered superclass.
        configs.put(Port10100BaseTPowerClass == null ? (Port10100BaseTPowerClass = classForName("jaltatia.p330dm.element.Port10_100BaseTPower")) : Port10100BaseTPowerClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        PortIdentity info = portIdentityOf((Port)value);

                        PoePortGroup conf = new PoePortGroup(info);

                        attachSessionListener(conf, value, info);

                        return conf;
                    }
                }
        );

        // The P334TML variant of the 10/100BaseT port is registered under its own class, so
        // ConfigMap finds this builder directly and does not walk up to a superclass entry.
        configs.put(Port10100BaseTP334TMLClass == null ? (Port10100BaseTP334TMLClass = classForName("jaltatia.p330dm.element.Port10_100BaseTP334TML")) : Port10100BaseTP334TMLClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        PortIdentity info = portIdentityOf((Port)value);

                        AlternatePortGroup conf = new AlternatePortGroup(info);

                        attachSessionListener(conf, value, info);

                        return conf;
                    }
                }
        );

        // Port1000BaseX, Port1000BaseTX and Port1000BaseTX_ML each have their own key and build
        // BridgeGroup, SecurityTableGroup and PortMonitorGroup respectively.
        configs.put(Port1000BaseXClass == null ? (Port1000BaseXClass = classForName("jaltatia.p330dm.element.Port1000BaseX")) : Port1000BaseXClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        PortIdentity info = portIdentityOf((Port)value);

                        BridgeGroup conf = new BridgeGroup(info);

                        attachSessionListener(conf, value, info);

                        return conf;
                    }
                }
        );

        configs.put(Port1000BaseTXClass == null ? (Port1000BaseTXClass = classForName("jaltatia.p330dm.element.Port1000BaseTX")) : Port1000BaseTXClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        PortIdentity info = portIdentityOf((Port)value);

                        SecurityTableGroup conf = new SecurityTableGroup(info);

                        attachSessionListener(conf, value, info);

                        return conf;
                    }
                }
        );

        configs.put(Port1000BaseTXMLClass == null ? (Port1000BaseTXMLClass = classForName("jaltatia.p330dm.element.Port1000BaseTX_ML")) : Port1000BaseTXMLClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        PortIdentity info = portIdentityOf((Port)value);

                        PortMonitorGroup conf = new PortMonitorGroup(info);

                        attachSessionListener(conf, value, info);

                        return conf;
                    }
                }
        );

        // This builder is created once and stored under the two fiber keys below. It holds no
        // fields, so calls for one class cannot affect calls for the other.
        ConfigurationBuilder extendedPortGroupBuilder = new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        PortIdentity info = portIdentityOf((Port)value);

                        ExtendedPortGroup conf = new ExtendedPortGroup(info);

                        attachSessionListener(conf, value, info);

                        return conf;
                    }
        };

        //Shared by both fiber port types.
        configs.put(Port100BaseFClass == null ? (Port100BaseFClass = classForName("jaltatia.p330dm.element.Port100BaseF")) : Port100BaseFClass,
                extendedPortGroupBuilder);

        configs.put(Port100BaseFXMTRJClass == null ? (Port100BaseFXMTRJClass = classForName("jaltatia.p330dm.element.Port100BaseFXMTRJ")) : Port100BaseFXMTRJClass,
                extendedPortGroupBuilder);

        // GBIC ports build a SwitchGroup using the same identity and redundancy steps as the other
        // port types.
        configs.put(PortGBICClass == null ? (PortGBICClass = classForName("jaltatia.p330dm.element.PortGBIC")) : PortGBICClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        PortIdentity info = portIdentityOf((Port)value);

                        SwitchGroup conf = new SwitchGroup(info);

                        attachSessionListener(conf, value, info);

                        return conf;
                    }
                }
        );

        //This one is for LAG ports:
        configs.put(LagLogicalPortClass == null ? (LagLogicalPortClass = classForName("jaltatia.dm.lag.LAG_LogicalPort")) : LagLogicalPortClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        // The group type for a LAG port depends on the class of its group's base
                        // port, tested in this order: Ethernet, ATM, WAN. The first match wins.
                        LAG_LogicalPort port = (LAG_LogicalPort)value;

                        // basePort is read as a field of the LAG group, so if getLagGroup returns
                        // null this line throws NullPointerException.
                        Port physicalPort = port.getLagGroup().basePort;

                        if(physicalPort instanceof LagEthernetPort) {
                            // The address is taken from the logical LAG port, not from the
                            // physical base port. The redundancy step then sees the LAG port as
                            // the element.
                            SlotNumbered info = slotOf(port);

                            AtmSlotGroup conf = new AtmSlotGroup(info);

                            attachSessionListener(conf, value, info);

                            return conf;
                        }

                        if(physicalPort instanceof LagAtmPort) {
                            SlotNumbered info = slotOf(port);

                            AtmPortGroup conf = new AtmPortGroup(info);

                            attachSessionListener(conf, value, info);

                            return conf;
                        }

                        if(physicalPort instanceof LagWanPort) {
                            SlotNumbered info = slotOf(port);

                            AtmServiceGroup conf = new AtmServiceGroup(info);

                            attachSessionListener(conf, value, info);

                            return conf;
                        }

                        // This point is reached when the base port matches none of the three
                        // types, including when it is null, since instanceof is false for null.
                        // The caller then gets no configuration.
                        return null;
                    }
                }
        );

        //This one is for ATM ports:
        configs.put(PortATMClass == null ? (PortATMClass = classForName("jaltatia.p330dm.element.atm.PortATM")) : PortATMClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        // ATM ports skip the identity and redundancy steps, and their
                        // configuration takes the port object itself.
                        return new PortATMConfiguration((PortATM)value);
                    }
                }
        );

        //WAN ports: the configuration depends on the port type.
        configs.put(PortWANClass == null ? (PortWANClass = classForName("jaltatia.p330dm.element.wan.PortWAN")) : PortWANClass,
                new SessionInitConfigurator() {
                    // Unlike the port builders, this one extends SessionInitConfigurator, whose
                    // initSession can later set the port's SNMP session on the result. build does
                    // not call it.
                    public Configuration build(Object value) {
                        // PortWAN_Ether is checked before the general case; PortWANConfiguration
                        // holds the settings of the router's 10/100 Ethernet port.
                        if(value instanceof PortWAN_Ether)
                            return new PortWANConfiguration(createWanPortInfo((PortWAN)value));

                        // PortWAN_V35 ports get a PortSettingsConfig keyed only by the SNMP index.
                        // Every other WAN port gets a PortWANConfiguration over the address from
                        // createWanPortInfo.
                        if(value instanceof PortWAN_V35)
                            return new PortSettingsConfig(((PortWAN)value).getSnmpIndex());

                        return new PortWANConfiguration(createWanPortInfo((PortWAN)value));
                    }
                }
        );

        configs.put(PPPSessionClass == null ? (PPPSessionClass = classForName("jaltatia.p330dm.element.wan.kernel.PPPSession")) : PPPSessionClass,
                new SessionInitConfigurator() {
                    public Configuration build(Object value) {
                        // The PPP session table is keyed only by the session's port number.
                        // Setting the SNMP session is left to initSession in the base class.
                        int info = ((PPPSession)value).getPortNumber();

                        return new PppSessionTable(info);
                    }
                }
        );

        // register module components:
        configs.put(ModuleG700Class == null ? (ModuleG700Class = classForName("jaltatia.p330dm.element.mg.ModuleG700")) : ModuleG700Class,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        // Module builders take their address from moduleInfoOf and, unlike the
                        // port builders, never add a redundancy attribute.
                        SlotInfo info = moduleInfoOf((ModuleG700)value);

                        SnmpSessionConfig conf = new SnmpSessionConfig(info);

                        return conf;
                    }
                }
        );

        // Nested classes must be named with their binary name, with '$' between the outer and
        // inner class, for Class.forName to find them.
        configs.put(ModuleG700MGClass == null ? (ModuleG700MGClass = classForName("jaltatia.p330dm.element.mg.ModuleG700$MG")) : ModuleG700MGClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        // The MG and MGP builders never read the element, so each call returns a
                        // new configuration in its default state.
                        ModuleTable conf = new ModuleTable();

                        return conf;
                    }
                }
        );

        configs.put(ModuleG700MGPClass == null ? (ModuleG700MGPClass = classForName("jaltatia.p330dm.element.mg.ModuleG700$MGP")) : ModuleG700MGPClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        Mg700ConfigForm conf = new Mg700ConfigForm();

                        return conf;
                    }
                }
        );

        configs.put(MediaModuleClass == null ? (MediaModuleClass = classForName("jaltatia.p330dm.element.mg.MediaModule")) : MediaModuleClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        // createMediaModuleInfo does not copy the module's index or title into
                        // fields. Its getters call the module each time they are used.
                        MediaModuleInfo info = createMediaModuleInfo((MediaModule)value);

                        return new ModuleConfiguration(info);                        
                    }
                }
        );

        configs.put(PortMMClass == null ? (PortMMClass = classForName("jaltatia.p330dm.element.mg.PortMM")) : PortMMClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        // The media-module port's address comes from createMmPortInfo. No
                        // redundancy attribute is added, because this group is never passed to
                        // attachSessionListener.
                        SlotPortAddress info = createMmPortInfo((PortMM)value);

                        SlotStatusGroup conf = new SlotStatusGroup(info);

                        return conf;
                    }
                }
        );

        configs.put(ModuleP330Class == null ? (ModuleP330Class = classForName("jaltatia.p330dm.element.ModuleP330")) : ModuleP330Class,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        // Through ConfigMap.resolve, any subclass of ModuleP330 that has no entry
                        // of its own falls back to this builder.
                        SlotInfo info = moduleInfoOf((Module)value);

                        ModuleP330Configuration conf = new ModuleP330Configuration(info);

                        return conf;                        
                    }
                }
        );

        configs.put(ModuleP333TPowerClass == null ? (ModuleP333TPowerClass = classForName("jaltatia.p330dm.element.ModuleP333TPower")) : ModuleP333TPowerClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        // ModuleP333TPower, ModuleP333R and ModuleP333RLB each get their own
                        // configuration class from the same slot info.
                        SlotInfo info = moduleInfoOf((Module)value);

                        PortCounterGroup conf = new PortCounterGroup(info);

                        return conf;
                    }
                }
        );

        configs.put(ModuleP333RClass == null ? (ModuleP333RClass = classForName("jaltatia.p330dm.element.ModuleP333R")) : ModuleP333RClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        SlotInfo info = moduleInfoOf((Module)value);

                        ModuleP333RConfiguration conf = new ModuleP333RConfiguration(info);

                        return conf;
                    }
                }
        );

        configs.put(ModuleP333RLBClass == null ? (ModuleP333RLBClass = classForName("jaltatia.p330dm.element.ModuleP333RLB")) : ModuleP333RLBClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        SlotInfo info = moduleInfoOf((Module)value);

                        ModuleP333RLBConfiguration conf = new ModuleP333RLBConfiguration(info);

                        return conf;
                    }
                }
        );

        //Shared by the P332 and P334 modules.
        ConfigurationBuilder moduleP332PageBuilder = new ConfigurationBuilder() {
                    // This builder is created once and stored under the P332GML, P332GTML and
                    // P334TML keys below, so all three module types build a
                    // ModuleP332Configuration.
                    public Configuration build(Object value) {
                        SlotInfo info = moduleInfoOf((Module)value);

                        ModuleP332Configuration conf = new ModuleP332Configuration(info);

                        return conf;
                    }
        };

        configs.put(ModuleP332GMLClass == null ? (ModuleP332GMLClass = classForName("jaltatia.p330dm.element.ModuleP332GML")) : ModuleP332GMLClass,
                moduleP332PageBuilder);

        configs.put(ModuleP332GTMLClass == null ? (ModuleP332GTMLClass = classForName("jaltatia.p330dm.element.ModuleP332GTML")) : ModuleP332GTMLClass,
                moduleP332PageBuilder);

        configs.put(ModuleP334TMLClass == null ? (ModuleP334TMLClass = classForName("jaltatia.p330dm.element.ModuleP334TML")) : ModuleP334TMLClass,
                moduleP332PageBuilder);

        configs.put(ModuleP330UnknownClass == null ? (ModuleP330UnknownClass = classForName("jaltatia.p330dm.element.ModuleP330Unknown")) : ModuleP330UnknownClass,
                new ConfigurationBuilder() {
                    // Unknown modules are given a builder that returns null. Because the key is
                    // present, the ConfigMap lookup stops here and does not fall through to a
                    // superclass entry, but the caller gets no configuration.
                    public Configuration build(Object value) {                        
                        return null;
                    }
                }
        );

        configs.put(CascadeModuleP330UpClass == null ? (CascadeModuleP330UpClass = classForName("jaltatia.p330dm.element.CascadeModuleP330$Up")) : CascadeModuleP330UpClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        // Cascade Up and Down elements take their slot info from the module
                        // returned by getModule(). The two directions then build different
                        // configuration classes.
                        SlotInfo info = moduleInfoOf(((CascadeModuleP330.Up)value).getModule());

                        CascadeUpConfiguration conf = new CascadeUpConfiguration(info);

                        return conf;
                    }
                }
        );

        configs.put(CascadeModuleP330DownClass == null ? (CascadeModuleP330DownClass = classForName("jaltatia.p330dm.element.CascadeModuleP330$Down")) : CascadeModuleP330DownClass,
                new ConfigurationBuilder() {
                    public Configuration build(Object value) {
                        SlotInfo info = moduleInfoOf(((CascadeModuleP330.Down)value).getModule());

                        CascadeDownConfiguration conf = new CascadeDownConfiguration(info);

                        return conf;
                    }
                }
        );

    }

    /**
     * The RedundancyStatusProperty is built from the port address, the environment's redundancy
     * model, the port and this registry. The method does nothing when the group is null or the
     * element is not a PortElement, and only in the PortElement case is the redundancy model
     * looked up.
     */
    public void attachSessionListener(PropertyGroup group, Object value, PortIdentity moduleAddr) {
        if(group != null) {
            if(value instanceof PortElement) {
                RedundancyModel redModel = ModelLookup.getRedundancyModel(super.appEnv);

                group.addAttribute(new RedundancyStatusProperty(moduleAddr, redModel, (PortElement)value, this));
            }
        }        
    }

    /**
     * Adapts a WAN port to PortIdentity. getModule reads the port's SNMP index on every call, and
     * getPort always returns 1, so a port with SNMP index 7 gives module 7, port 1.
     */
    public static PortIdentity createWanPortInfo(final PortWAN portWan) {
        return new PortIdentity() {
            private final PortWAN wan = portWan;

            public int getModule() {
                return wan.getSnmpIndex();
            }

            public int getPort() {
                return 1;
            }

            public String toString() {
                StringBuffer out = new StringBuffer();

                out.append("[");
                out.append("Module: ").append(getPort());
                out.append(", Port: ").append(getModule());
                out.append("]");

                return out.toString();
            }
        };
    }

    /**
     * Adapts a media-module port to SlotPortAddress. The port number is the port's own index.
     * Module and slot are both the index of its media module. Name and value are that module's
     * title and the port's type id, all read on every call.
     */
    public static SlotPortAddress createMmPortInfo(final PortMM portMm) {
        return new SlotPortAddress() {
            private final PortMM mm = portMm;

            public int getPort() {
                return mm.getIndex();
            }

            public int getModule() {
                return mm.getMediaModule().getIndex();
            }

            public int getSlot() {
                return mm.getMediaModule().getIndex();
            }

            public String getName() {
                return mm.getMediaModule().getTitle();
            }
            
            public Object getValue() {
                return mm.getTypeId();
            }
        };
    }

    /**
     * The location number and name come from the module returned by getModule(), while the slot is
     * the media module's own index.
     */
    public static MediaModuleInfo createMediaModuleInfo(final MediaModule mediaModule) {
        return new MediaModuleInfo() {
            private final MediaModule module = mediaModule;

            public int getLocationNumber() {
                return module.getModule().getIndex();
            }

            public String getLocationName() {
                return module.getModule().getTitle();
            }

            public int getSlot() {
                return module.getIndex();
            }
        };
    }

    //Rethrows a missing class as NoClassDefFoundError.
    public static Class classForName(String name) {
        // Class.forName also initializes the class, so the first load of each key runs that
        // class's static initializers.
        try {
            return Class.forName(name);
        }
        catch(ClassNotFoundException error) {
            // NoClassDefFoundError is unchecked, so the key expressions in registerConfigurations
            // need no try block. It carries only the message of the ClassNotFoundException.
            throw new NoClassDefFoundError(error.getMessage());
        }
    }
}
