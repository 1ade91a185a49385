package unnamed;

import jaltatia.dm.element.HubLannet;

import java.util.Map;

/**
 * What every part of the window reaches through its environment: the device's root element, the
 * models the window registered by class, and the components told of each change.
 */
public interface AppEnvBase {

    /** The device's root element. */
    HubLannet getDeviceContext();

    /** The window's models, by class. */
    Map getModels();

    /** The model registered under the class, as a Config. */
    Config getModel(Class c);

    /** Adds a component that is told of each change. */
    void register(ManagedComponent component);

    /** The element whose change means that everything changed. */
    Titled getRefreshEvent();
}
