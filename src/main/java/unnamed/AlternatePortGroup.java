/*
 * Specializes the port property factory so that two dot1x labels get different attribute classes,
 * while every other label falls through to PortPropertyGroup.
 */
package unnamed;

public class AlternatePortGroup extends PortPropertyGroup {

    public AlternatePortGroup(PortIdentity port) {
        super(port);
    }

    @Override
	public Attribute createProperty(String label) {
		if (Dot1xStrings.paeInitializeLabel.equals(label)) {
			return new WanChannelRow(port);
		}else if (Dot1xStrings.paeReauthenticteLabel.equals(label)) {
		  return new MergingAttributeSet(port);
		}
		return super.createProperty(label);
    }
}
