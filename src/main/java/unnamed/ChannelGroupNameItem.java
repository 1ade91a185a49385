/*
 * Supplies a value row labelled by the public groupName field, whose display value is always the
 * fixed text "Channel Group".
 */
package unnamed;

public class ChannelGroupNameItem extends ValueRow {

    public String groupName = ChannelGroupAttributes.GROUP_NAME;

    public Object getDisplayValue() {
        return "Channel Group";
    }

    public String getLabel() {
        return groupName;
    }
}
