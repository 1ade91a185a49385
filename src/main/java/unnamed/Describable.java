package unnamed;

/**
 * Something that describes a WAN interface to the user.
 */
public interface Describable {
}
