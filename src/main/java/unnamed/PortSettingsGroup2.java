/*
 * Gathers the nine settings rows for one port slot into one config entry. It also turns any errors
 * collected while applying them into a single exception.
 */
package unnamed;

public class PortSettingsGroup2 extends ConfigEntry {

    public PortSettingsGroup2(int portSlot) {
        addAttribute(new ChannelIdItem(portSlot));
        addAttribute(new ChannelGroupNameItem());
        addAttribute(new BundleItem(portSlot));
        addAttribute(new ChannelModeItem(portSlot));
        addAttribute(new ChannelTypeItem(portSlot));
        addAttribute(new SpeedItem(portSlot));
        addAttribute(new AdminStatusItem(portSlot));
        addAttribute(new ServiceItem(portSlot));
        addAttribute(new ProtocolItem(portSlot));
    }

    public Object getPlaceholder() {
        return null;
    }

    /**
     * The channel mode is refreshed and read before super.applyChanges runs, and its value is used
     * in the message. The observer must be an ApplyResult, or the cast throws ClassCastException.
     * Any collected error produces one exception.
     */
    public void applyChanges(ErrorListener observer) throws Exception {
        getAttribute(ChannelGroupAttributes.CHANNEL_MODE).refresh();
        String channelMode = ((String) getAttribute(ChannelGroupAttributes.CHANNEL_MODE)
                .getValue());

        super.applyChanges(observer);

        if (!((ApplyResult) observer).getErrors().isEmpty()) {
            throw new Exception("Failed to apply changes.\n"
                    + "Please ensure that no interfaces are defined on the " + channelMode);
        }
    }
}
