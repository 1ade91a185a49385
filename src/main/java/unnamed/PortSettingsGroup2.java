package unnamed;

/**
 * Field set describing one WAN port's channel group; each item is bound to the given port slot.
 */
public class PortSettingsGroup2 extends ConfigEntry {

    public PortSettingsGroup2(int portSlot) {
        addField(new ChannelIdItem(portSlot));
        addField(new ChannelGroupNameItem());
        addField(new BundleItem(portSlot));
        addField(new ChannelModeItem(portSlot));
        addField(new ChannelTypeItem(portSlot));
        addField(new SpeedItem(portSlot));
        addField(new AdminStatusItem(portSlot));
        addField(new ServiceItem(portSlot));
        addField(new ProtocolItem(portSlot));
    }

    public Object getPlaceholder() {
        return null;
    }

    /**
     * Reads the channel mode before applying so the error message can name it; any error collected
     * by the observer turns into one exception.
     */
    public void applyInterfaces(ErrorListener observer) throws Exception {
        getItem(ChannelGroupAttributes.CHANNEL_MODE).refresh();
        String channelMode = ((String) getItem(ChannelGroupAttributes.CHANNEL_MODE)
                .getValue());

        super.applyInterfaces(observer);

        // The observer must be an ApplyResult, otherwise this cast fails.
        if (!((ApplyResult) observer).getErrors().isEmpty()) {
            throw new Exception("Failed to apply changes.\n"
                    + "Please ensure that no interfaces are defined on the " + channelMode);
        }
    }
}
