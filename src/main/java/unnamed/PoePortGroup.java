package unnamed;

import java.util.Vector;

public class PoePortGroup extends PortPropertyGroup {

        public PoePortGroup( PortIdentity port){
            super( port);

            // This VarBind is given a preset value and is only passed to session.clear in refresh.
            this.statusOid = new VarBind( ".1.3.6.1.2.1.10.7.20.1.1.1.11" + PortOidUtil.slotPortSuffix( port));
            statusOid.setValue( AttributeCodes.statusValue); 

            addProperty( new MappedRow( PoeStrings.poeAdminStatus, ".1.3.6.1.2.1.10.7.20.1.1.1.3" + PortOidUtil.slotPortSuffix( port),
                                        new ValueOption[]{ new ValueOption( PoeStrings.poeEnable, PoeValues.enableValue),
                                                  new ValueOption( PoeStrings.poeDisable, PoeValues.disableValue)}, false, true));

            addProperty( new MappedRow( PoeStrings.poePowerStatus, ".1.3.6.1.2.1.10.7.20.1.1.1.10" + PortOidUtil.slotPortSuffix( port),
                                        new ValueOption[]{ new ValueOption( PoeStrings.powerOk, PoeValues.powerOkValue),
                                                  new ValueOption( PoeStrings.powerUnderCurrent, PoeValues.powerUnderCurrentValue),
                                                  new ValueOption( PoeStrings.powerOverCurrent, AttributeCodes.powerOverCurrentValue),
                                                  new ValueOption( PoeStrings.powerBoth, AttributeCodes.powerBothValue)}, true, true));

            addProperty( new MappedRow( PoeStrings.poePriority, ".1.3.6.1.2.1.10.7.20.1.1.1.8" + PortOidUtil.slotPortSuffix( port),
                                        new ValueOption[] { new ValueOption( PoeStrings.priorityCritical, PoeValues.priorityCriticalValue),
                                                   new ValueOption( PoeStrings.priorityHigh, PoeValues.priorityHighValue),
                                                   new ValueOption( PoeStrings.priorityLow, PoeValues.priorityLowValue)}, false, true));

            addProperty( new MappedRow( PoeStrings.poeClassifications, ".1.3.6.1.2.1.10.7.20.1.1.1.13" + PortOidUtil.slotPortSuffix( port),
                                        new ValueOption[] { new ValueOption( PoeStrings.class0, AttributeCodes.class0Value),
                                                   new ValueOption( PoeStrings.class1, AttributeCodes.class1Value),
                                                   new ValueOption( PoeStrings.class2, AttributeCodes.class2Value),
                                                   new ValueOption( PoeStrings.class3, AttributeCodes.class3Value),
                                                   new ValueOption( PoeStrings.class4, AttributeCodes.class4Value),
                                                   new ValueOption( PoeStrings.class5, AttributeCodes.class5Value)}, true, true));

            // A second detection status row is added further down with an explicit OID, after the
            // bitmap row.
            addProperty( new PoeDetectionStatusProperty());

            addProperty( new PortBitmapProperty(){
                @Override
				public Vector parseBits( byte[] data){
                    Vector v = super.parseBits( data);
                    // Pos: 1 * 8 + 5 = 37 
                    if( BitVector.getBit( data, 1*8+5)){
                        v.add( PoeStrings.poeInlineFailure);
                    }
                    return v;
                } // parseBits
            });
            addProperty( new MappedRow( PoeStrings.poeDetectionStatus, ".1.3.6.1.2.1.10.7.20.1.1.1.7" + PortOidUtil.slotPortSuffix( port),
                                        new ValueOption[] { new ValueOption( PoeStrings.detectDelivering, AttributeCodes.detectionDeliveringValue),
                                                   new ValueOption( PoeStrings.detectOff, AttributeCodes.detectionOffValue),
                                                   new ValueOption( PoeStrings.detectSearching, AttributeCodes.detectionSearchingValue),
                                                   new ValueOption( PoeStrings.detectFault, AttributeCodes.detectionFaultValue),
                                                   new ValueOption( PoeStrings.detectDenyLowPriority, AttributeCodes.detectionDenyLowPriorityValue)}, true, true));
        }

        /**
         * Refreshes the values, then clears the status OID in the session
         * when the power status is not OK.
         */
        @Override
        public void refresh( Vector v, ErrorListener listener)
            throws Exception
        {
            // Values must be refreshed first so the power status comparison reads the current
            // value.
            super.refresh( v, listener);
            // If the power status row is missing, status is null and the next line throws.
            Attribute status = getProperty( PoeStrings.poePowerStatus);
            // A null power status also counts as not OK, so it triggers the clear.
            if( !PoeStrings.powerOk.equals( status.getCurrentValue())){
                System.err.println( "\t\t ! PoEProperty.Status_ok -> set clear !");
                session.clear( statusOid);
            }
        }

        public VarBind statusOid = null;

    }
