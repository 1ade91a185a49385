package unnamed;

public class PortTypeProperty extends AtmPortTable {

    public PortTypeProperty( PortIdentity port) {
        // Media codes 43 to 56 are listed with gaps, and an unlisted code has no label.
        super( port, new ValueOption[] {
                   new ValueOption( PortConfigStrings.mediaGigaBaseSx, new Integer(43)),
                   new ValueOption( PortConfigStrings.mediaGigaBaseLx, new Integer(44)),
                   new ValueOption( PortConfigStrings.mediaGigaBaseT, new Integer(49)),
                   new ValueOption( PortConfigStrings.mediaGigaBaseC, new Integer(50)),
                   new ValueOption( PortConfigStrings.gbicNotPresent, new Integer(51)),
                   new ValueOption( PortConfigStrings.gbicNotSupported, new Integer(52)),
                   new ValueOption( PortConfigStrings.noTransceiver, new Integer(55)),
                   new ValueOption( PortConfigStrings.transceiverNotSupported, new Integer(56))
               });
    }
}
