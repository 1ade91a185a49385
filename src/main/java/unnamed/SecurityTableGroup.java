package unnamed;

/**
 * The configuration of a gigabit switch port; its rows are the ones every port has.
 */
public class SecurityTableGroup extends PropertyGroup {
    /**
     * The group adds no rows or behaviour of its own; everything it holds is keyed to the given
     * port.
     */
    public SecurityTableGroup(PortIdentity port) {
        super(port);
    }
}
