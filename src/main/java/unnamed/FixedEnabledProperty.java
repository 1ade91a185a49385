/*
 * Toggle property for a port whose isEnabled always returns true, overriding whatever
 * ToggleProperty would decide.
 */
package unnamed;

public class FixedEnabledProperty extends ToggleProperty {

    public FixedEnabledProperty( PropertyGroup gr, PortIdentity port) {
        super( port);
    }

    @Override
	public boolean isEnabled() {
        return true;
    }

}
