/*
 * Per-port property factory that turns a label into a new attribute instance. It covers speed,
 * flow control, auto-negotiation and a set of dot1x and RSTP labels, and unmatched labels go to
 * PropertyGroup. Each call creates a fresh object, so repeated calls for the same label return
 * distinct instances. It differs from PortPropertyGroup in the classes it picks for speed and flow
 * control, and it handles auto-negotiation where that class handles duplex mode.
 */
package unnamed;

public class ExtendedPortGroup extends PropertyGroup {

    public ExtendedPortGroup( PortIdentity port) {
        super(port);
    }

    @Override
	public Attribute createProperty( String label) {
        if( PortConfigStrings.portSpeed.equals( label)){
            return new AtmPortRow( port);
        } else if( PortConfigStrings.flowControl.equals( label)){
            
            // getMappedValues below returns this two-element array instead of the labels of all
            // three pairs, so flowProprietary appears in the mapping but not in the returned
            // values.
            final Object[] names = { 
                PortConfigStrings.noFlowControl, 
                PortConfigStrings.flowSym 
            };
            return new SnmpPolicyRow( port, new ValuePair[] {
                    new ValuePair( PortConfigStrings.noFlowControl, IntegerConstants.noFlowControlValue),
                    new ValuePair( PortConfigStrings.flowSym, IntegerConstants.flowSymValue),
                    new ValuePair( PortConfigStrings.flowProprietary, IntegerConstants.flowProprietaryValue)
                }, false){
                @Override
				public Object[] getMappedValues() {
                    return names;
                }
            };
        } else if( PortConfigStrings.autoNegotiation.equals( label)){
            // This anonymous subclass reports itself enabled no matter what state AccessRow would
            // compute.
            return new AccessRow( port){
                @Override
				public boolean isEnabled() { return true; }
            };
        }else if ( Dot1xStrings.backendAuthState.equals( label)) {
			return new BackendAuthStateProperty( port); 
		}else if ( Dot1xStrings.rstpPortControl.equals( label)) {
			return new RstpPortControlProperty( port); 
		}else if ( Dot1xStrings.rstpPortStatus.equals( label)) {
			return new RstpPortStatusProperty( port); 
		}else if (Dot1xStrings.paeInitializeLabel.equals(label)) {
		  return new PaeInitializeProperty(port);  
		}else if (Dot1xStrings.dot1xMode.equals(label)) {
		  // Unlike the other dot1x cases, this constructor takes no port, because LldpProperty
		  // reads a single scalar OID with no port suffix.
		  return new LldpProperty();  
		}else if (Dot1xStrings.dot1xMaxReq.equals(label)) {
		  return new Dot1xMaxReqProperty(port);
		}else if (Dot1xStrings.paeState.equals(label)) {
		  return new PaeStateProperty(port);
		}else if (Dot1xStrings.dot1xQuietPeriod.equals(label)) {
		  return new Dot1xQuietPeriodProperty(port);
		}else if (Dot1xStrings.paeReauthenticteLabel.equals(label)) {
		  return new PaeReauthProperty(port);
		}else if (Dot1xStrings.dot1xReauthPeriod.equals(label)) {
		  return new Dot1xReauthPeriodProperty(port);
		}else if (Dot1xStrings.dot1xServerTimeout.equals(label)) {
		  return new Dot1xServerTimeoutProperty(port);
		}else if (Dot1xStrings.dot1xSuppTimeout.equals(label)) {
            return new Dot1xSuppTimeoutProperty(port);
        }else if (Dot1xStrings.dot1xTxPeriod.equals(label)) {
            return new Dot1xTxPeriodProperty(port);
        }else if (Dot1xStrings.dot1xReauthEnabled.equals(label)) {
            return new Dot1xReauthEnabledProperty(port);
        }
        
        return super.createProperty( label);
    }

}
