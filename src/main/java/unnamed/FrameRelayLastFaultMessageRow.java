/*
 * Maps the last-fault-message attribute at index sub to an SNMP row, translating ten fault message
 * constants between PortAttributes and DslAttributes.
 */
package unnamed;

/**
 * Port row set
 */
public class FrameRelayLastFaultMessageRow extends MappedRow {
    public FrameRelayLastFaultMessageRow(final int sub) {
        // The object identifier ends with sub, e.g. sub 4 gives the fixed prefix followed by .4;
        // each pair sets a fault message constant of one class beside the matching one of the
        // other.
        super(PortAttributes.LAST_FAULT_MESSAGE, ".1.3.6.1.2.1.10.32.3.1.2." + sub, new ValuePair[] {
              new ValuePair(PortAttributes.FAULT_MESSAGE_1, DslAttributes.FAULT_MESSAGE_1),
              new ValuePair(PortAttributes.FAULT_MESSAGE_2, DslAttributes.FAULT_MESSAGE_2),
              new ValuePair(PortAttributes.FAULT_MESSAGE_3, DslAttributes.FAULT_MESSAGE_3),
              new ValuePair(PortAttributes.FAULT_MESSAGE_4, DslAttributes.FAULT_MESSAGE_4),
              new ValuePair(PortAttributes.FAULT_MESSAGE_5, DslAttributes.FAULT_MESSAGE_5),
              new ValuePair(PortAttributes.FAULT_MESSAGE_6, DslAttributes.FAULT_MESSAGE_6),
              new ValuePair(PortAttributes.FAULT_MESSAGE_7, DslAttributes.FAULT_MESSAGE_7),
              new ValuePair(PortAttributes.FAULT_MESSAGE_8, DslAttributes.FAULT_MESSAGE_8),
              new ValuePair(PortAttributes.FAULT_MESSAGE_9, DslAttributes.FAULT_MESSAGE_9),
              new ValuePair(PortAttributes.FAULT_MESSAGE_10, DslAttributes.FAULT_MESSAGE_10),
        }, true, true);
    }
}
