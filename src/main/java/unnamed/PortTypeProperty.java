/*
 * Media or transceiver type of a port, given to AtmPortTable as eight label and code pairs. Codes
 * 45 to 48, 53 and 54 have no label, so raw values like those find no pair in this table.
 */
package unnamed;

public class PortTypeProperty extends AtmPortTable {

    public PortTypeProperty( PortIdentity port) {
        super( port, new ValuePair[] {
                   new ValuePair( PortConfigStrings.mediaGigaBaseSx, new Integer(43)),
                   new ValuePair( PortConfigStrings.mediaGigaBaseLx, new Integer(44)),
                   new ValuePair( PortConfigStrings.mediaGigaBaseT, new Integer(49)),
                   new ValuePair( PortConfigStrings.mediaGigaBaseC, new Integer(50)),
                   new ValuePair( PortConfigStrings.gbicNotPresent, new Integer(51)),
                   new ValuePair( PortConfigStrings.gbicNotSupported, new Integer(52)),
                   new ValuePair( PortConfigStrings.noTransceiver, new Integer(55)),
                   new ValuePair( PortConfigStrings.transceiverNotSupported, new Integer(56))
               });
    }
}
