/*
 * Resolves status and configuration values for several device element kinds on top of the base
 * status manager. Status requests for ATM uplinks and channel groups go to another object. Cascade
 * links report OK when they have a status and no fault messages, and WAN port status values are
 * mapped onto the shared status labels. The remaining getters each read one configuration value by
 * label through getConfigValue.
 */
package unnamed;

import jaltatia.p330dm.element.CascadeModuleP330;
import jaltatia.p330dm.element.Port10_100BaseTPower;
import jaltatia.p330dm.element.atm.PluginATM_Uplink;
import jaltatia.p330dm.element.mg.MediaModule;
import jaltatia.p330dm.element.mg.PortMM;
import jaltatia.p330dm.element.wan.PortChannelGroup;
import jaltatia.p330dm.element.wan.PortWAN;

import java.util.Vector;

public class ElementAttributeResolver extends StatusManager
{
    public ElementAttributeResolver(Config config)
    {
        super(config);
    }

    /**
     * Built once and cached in statusFields. Later calls return the same Vector, so a caller that
     * changes it changes it for every caller.
     */
    public Vector getStatusFields() {
        if (statusFields != null)
            return statusFields;
        statusFields = new Vector();
        statusFields.add(StatusLabels.operationalStatusLabel);
        statusFields.add(StatusLabels.faultMessagesLabel);
        statusFields.add(Attr.stateLabel);
        statusFields.add(Attr.deviceLabel);
        statusFields.add(ConfigLabels.mgIdentifier);
        statusFields.add(ConfigLabels.portIdentifier);
        statusFields.add(Dot1xStrings.dot1xMode);
        statusFields.add(Dot1xStrings.dot1xReauthEnabled);
        statusFields.add(PoeStrings.poeAdminStatus);
        statusFields.add(PoeStrings.poeDetectionStatus);
        return statusFields;
    }

    public Object getStatus(Titled obj)
    {
        // An ATM uplink reports the status of its first port, and a channel group reports the
        // status of its parent object.
        if (obj instanceof PluginATM_Uplink)
            return getUplinkValue((PluginATM_Uplink)obj);
        else if (obj instanceof PortChannelGroup)
            return getStatus((Titled)((PortChannelGroup)obj).getParentObject());
        return super.getStatus(obj);
    }

    /**
     * Cascade up and down links report the OK label when they have a status and an empty fault
     * message list. Otherwise, and for every other element, the base class decides.
     */
    public String getFaultText(Titled obj)
    {
        if ((obj instanceof CascadeModuleP330.Up) ||
            (obj instanceof CascadeModuleP330.Down))
        {
            Object value = getStatus(obj);
            // The fault value is cast to Vector, so it must be non-null for these elements.
            if (((Vector)getConfigValue(obj, StatusLabels.faultMessagesLabel)).isEmpty() &&
                value != null)
            {
                return StatusLabels.okLabel;
            }
        }
        return super.getFaultText(obj);
    }

    /**
     * Powered ports return their status as a string, or null when there is none. WAN ports map
     * their raw value to a label.
     */
    public  Object computeStatus(Titled titledObject) {
        if (titledObject instanceof Port10_100BaseTPower) {
            Object val = getStatus(titledObject);
            return (val == null)?null:val.toString();
        } else if (titledObject instanceof PortWAN) {
            Object val = getStatus(titledObject);
            if (val == null)
                return null;

            // Both fatal and fault values give the fatal label, and an ignored value gives no
            // status. Any unmatched value falls through to the base computation.
            if (WanStatusValues.okValue.equals(val))
                return StatusLabels.okLabel;
            else if (WanStatusValues.fatalValue.equals(val))
                return StatusLabels.fatalLabel;
            else if (WanStatusValues.warningValue.equals(val))
                return StatusLabels.warningLabel;
            else if (WanStatusValues.faultValue.equals(val))
                return StatusLabels.fatalLabel;
            else if (WanStatusValues.ignoredValue.equals(val))
                return null;
        }
        return super.computeStatus(titledObject);
    }

    /**
     * Calls the base getStatus directly for the first item. The uplink must hold at least one
     * item, and the overrides in this class are skipped.
     */
    public Object getUplinkValue(PluginATM_Uplink obj)
    {
        return super.getStatus((Titled)obj.getItems().elementAt(0));
    }

    public Object getDeviceValue(PortElement obj)
    {
        return getConfigValue(obj, Attr.deviceLabel);
    }

    public Object getPortValue(PortMM obj)
    {
        return getConfigValue(obj, ConfigLabels.portIdentifier);
    }

    public Object getModuleValue(MediaModule obj)
    {
        return getConfigValue(obj, ConfigLabels.mmIdentifier);
    }

    /**
     * True only when the PoE admin status equals the enable value; a missing value gives false
     * because equals is called on the constant.
     */
    public boolean isAutoNegotiated(Port10_100BaseTPower obj)
    {
        Object status = getConfigValue(obj, PoeStrings.poeAdminStatus);
        return PoeStrings.poeEnable.equals(status);
    }

    /**
     * True only when the PoE detection status equals the delivering value; a missing value gives
     * false.
     */
    public boolean isFullDuplex(Port10_100BaseTPower obj)
    {
        Object status = getConfigValue(obj, PoeStrings.poeDetectionStatus);
        return PoeStrings.detectDelivering.equals(status);
    }
}
