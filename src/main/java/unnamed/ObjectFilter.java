package unnamed;

/**
 * Decides whether an object passes a filter.
 */
public interface ObjectFilter {
	/**
	 * Determines whether given object passes filter.
	 *
	 * @param input object to examine
	 * @return true if object is matched by this filter
	 */
	boolean accepts(Object input);
}
