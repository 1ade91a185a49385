/*
 * Port group that adds a single-choice trap row and a flow-control row, and reports itself
 * disabled.
 */
package unnamed;

public class AtmPortGroup extends AtmBaseGroup {
	public AtmPortGroup(SlotNumbered occurreceOf) {
		super(occurreceOf);

		addAttribute(new AtmPortRow(occurreceOf));
		addAttribute(new AtmPortRowFields(occurreceOf));
	}

	public boolean isEnabled() {
		return false;
	}
}
