package unnamed;

import java.io.Serializable;

/**
 * A serializable filter whose accepts method decides whether an object passes.
 */
public interface SerializableObjectFilter extends Serializable {
	/**
	 * Determines whether given object passes filter.
	 *
	 * @param input object to examine
	 * @return true if object is matched by this filter
	 */
	boolean accepts(Object input);
}
