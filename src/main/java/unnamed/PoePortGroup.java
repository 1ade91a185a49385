/*
 * Groups the power-over-Ethernet attributes of one port. Each MappedRow reads an OID whose last
 * two arcs come from slotPortSuffix, for example .1.4 for port 1 on module 4, and maps its raw
 * codes to labels. refresh first updates the values through the parent. Then, if the power status
 * was part of that refresh and is not OK, it sends a SET of the preset statusOid through the
 * session. The constructor therefore builds statusOid before anything else, and it must exist
 * before any refresh.
 */
package unnamed;

import java.util.Vector;

public class PoePortGroup extends PortPropertyGroup {

        public PoePortGroup( PortIdentity port){
            super( port);

            // Built once per group and reused by every refresh, so each clear sends the same
            // VarBind with the same value.
            this.statusOid = new VarBind( ".1.3.6.1.2.1.10.7.20.1.1.1.11" + PortOidUtil.slotPortSuffix( port));
            statusOid.setValue( AttributeCodes.statusValue); 

            addAttribute( new MappedRow( PoeStrings.poeAdminStatus, ".1.3.6.1.2.1.10.7.20.1.1.1.3" + PortOidUtil.slotPortSuffix( port),
                                        new ValuePair[]{ new ValuePair( PoeStrings.poeEnable, PoeValues.enableValue),
                                                  new ValuePair( PoeStrings.poeDisable, PoeValues.disableValue)}, false, true));

            // refresh looks this row up by its label, so the label must stay
            // PoeStrings.poePowerStatus for the clear logic to find it.
            addAttribute( new MappedRow( PoeStrings.poePowerStatus, ".1.3.6.1.2.1.10.7.20.1.1.1.10" + PortOidUtil.slotPortSuffix( port),
                                        new ValuePair[]{ new ValuePair( PoeStrings.powerOk, PoeValues.powerOkValue),
                                                  new ValuePair( PoeStrings.powerUnderCurrent, PoeValues.powerUnderCurrentValue),
                                                  new ValuePair( PoeStrings.powerOverCurrent, AttributeCodes.powerOverCurrentValue),
                                                  new ValuePair( PoeStrings.powerBoth, AttributeCodes.powerBothValue)}, true, true));

            addAttribute( new MappedRow( PoeStrings.poePriority, ".1.3.6.1.2.1.10.7.20.1.1.1.8" + PortOidUtil.slotPortSuffix( port),
                                        new ValuePair[] { new ValuePair( PoeStrings.priorityCritical, PoeValues.priorityCriticalValue),
                                                   new ValuePair( PoeStrings.priorityHigh, PoeValues.priorityHighValue),
                                                   new ValuePair( PoeStrings.priorityLow, PoeValues.priorityLowValue)}, false, true));

            addAttribute( new MappedRow( PoeStrings.poeClassifications, ".1.3.6.1.2.1.10.7.20.1.1.1.13" + PortOidUtil.slotPortSuffix( port),
                                        new ValuePair[] { new ValuePair( PoeStrings.class0, AttributeCodes.class0Value),
                                                   new ValuePair( PoeStrings.class1, AttributeCodes.class1Value),
                                                   new ValuePair( PoeStrings.class2, AttributeCodes.class2Value),
                                                   new ValuePair( PoeStrings.class3, AttributeCodes.class3Value),
                                                   new ValuePair( PoeStrings.class4, AttributeCodes.class4Value),
                                                   new ValuePair( PoeStrings.class5, AttributeCodes.class5Value)}, true, true));

            addAttribute( new PoeDetectionStatusProperty());

            // Anonymous bitmap property that keeps the labels the parent decodes and appends
            // poeInlineFailure when one extra bit is set.
            addAttribute( new PortBitmapProperty(){
                @Override
				public Vector decodeBits( byte[] data){
                    Vector v = super.decodeBits( data);
                    // Pos: 1 * 8 + 5 = 37 
                    if( BitVector.getBit( data, 1*8+5)){
                        v.add( PoeStrings.poeInlineFailure);
                    }
                    return v;
                } // parseBits
            });
            addAttribute( new MappedRow( PoeStrings.poeDetectionStatus, ".1.3.6.1.2.1.10.7.20.1.1.1.7" + PortOidUtil.slotPortSuffix( port),
                                        new ValuePair[] { new ValuePair( PoeStrings.detectDelivering, AttributeCodes.detectionDeliveringValue),
                                                   new ValuePair( PoeStrings.detectOff, AttributeCodes.detectionOffValue),
                                                   new ValuePair( PoeStrings.detectSearching, AttributeCodes.detectionSearchingValue),
                                                   new ValuePair( PoeStrings.detectFault, AttributeCodes.detectionFaultValue),
                                                   new ValuePair( PoeStrings.detectDenyLowPriority, AttributeCodes.detectionDenyLowPriorityValue)}, true, true));
        }

        /**
         * Refreshes the values, then clears the status OID in the session
         * when the power status is not OK.
         */
        @Override
        public void refresh( Vector v, ErrorListener listener)
            throws Exception
        {
            // This call must come first, so that the power status read below reflects the values
            // just fetched.
            super.refresh( v, listener);
            Attribute status = getAttribute( PoeStrings.poePowerStatus);
            // A null power status also counts as not OK, so it triggers the clear; a refresh of
            // other rows (the LAG model's) leaves the power status unread and clears nothing.
            if( ( v == null || v.contains( PoeStrings.poePowerStatus)) && !PoeStrings.powerOk.equals( status.getValue())){
                System.err.println( "\t\t ! PoEProperty.Status_ok -> set clear !");
                // Sends the preset statusOid value, and any exception the send throws propagates
                // out of refresh.
                session.sendSet( statusOid);
            }
        }

        /**
         * Assigned in the constructor before any attribute is added, and within this class read
         * only by refresh.
         */
        public VarBind statusOid = null;

    }
