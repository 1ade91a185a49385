package unnamed;

/**
 * Marker subtype of ObjectFilter that adds no methods.
 */
public interface ExtendedObjectFilter extends ObjectFilter {
	// no new methods
}
