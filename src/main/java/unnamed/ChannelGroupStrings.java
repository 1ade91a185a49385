package unnamed;

/**
 * Labels of the rows of one DLCI (ChannelGroupEditor), as DlciTablePanel's columns read them.
 */
public class ChannelGroupStrings {
    /**
     * Every constant is a FrameRelayCircuitStrings label itself, so a change of wording belongs
     * there and shows in both.
     */
    public static final String CHANNEL_NAME = FrameRelayCircuitStrings.circuitDlci;
    public static final String SELECTION_STATUS_LABEL = FrameRelayCircuitStrings.circuitType;
    /**
     * The type column's two texts, the unused one first.
     */
    public static final String NO_SELECTION_TEXT = FrameRelayCircuitStrings.typeUnused;
    public static final String SELECTED_TEXT = FrameRelayCircuitStrings.typeLocal;
    public static final String STATE_LABEL = FrameRelayCircuitStrings.circuitState;
    /** frCircuitState: invalid(1), active(2), inactive(3); an active static circuit reads "Static". */
    public static final String FIRST_STATE_TEXT = FrameRelayCircuitStrings.stateDeleted;
    public static final String SECOND_STATE_TEXT = FrameRelayCircuitStrings.stateActive;
    public static final String THIRD_STATE_TEXT = FrameRelayCircuitStrings.stateInactive;
    public static final String SECOND_STATE_ALT_TEXT = FrameRelayCircuitStrings.stateStatic;
    /**
     * The column titles of the sub-interface and the role set.
     */
    public static final String SUB_INTERFACE_NAME = FrameRelayCircuitStrings.circuitLogicalIfIndex;
    public static final String SELECTION_NAME = FrameRelayCircuitStrings.dlciRoleLabel;
}
