/*
 * Config entry bound to one port that builds toggle and port-mode attributes for their labels and
 * defers any other label to ConfigEntry.
 */
package unnamed;

public class DevicePortGroup extends ConfigEntry {

    @Override
	public Object getPort()
	{
		return port;
	}

	/**
	 * Stays null until the constructor assigns it, and getPort returns it as a plain Object.
	 */
	public PortIdentity port = null;

	public DevicePortGroup( PortIdentity port) {
        this.port = port;
    }

    @Override
	public Attribute createProperty( String label) {
        if( Attr.toggleAttribute.equals( label)) {
            return new ToggleProperty( port);
        } else if( Attr.modeAttribute.equals( label)) {
            return new PortModeProperty( port);
        }
        return super.createProperty( label);
    }
}
