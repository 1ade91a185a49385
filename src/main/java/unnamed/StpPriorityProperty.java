/*
 * Priority row whose choices come from getMappedValues rather than from a value table, which is
 * why null is passed as the table.
 */
package unnamed;

public class StpPriorityProperty extends MappedRow {

    /**
     * Sixteen values from 0 to 0xF000 in steps of 0x1000 (4096), so 0x8000 is 32768, and each
     * instance holds its own copy of the array.
     */
    public Integer[] priorities = {
            new Integer(0), new Integer(0x1000),
            new Integer(0x2000), new Integer(0x3000),
            new Integer(0x4000), new Integer(0x5000),
            new Integer(0x6000), new Integer(0x7000),
            new Integer(0x8000), new Integer(0x9000),
            new Integer(0xA000), new Integer(0xB000),
            new Integer(0xC000), new Integer(0xD000),
            new Integer(0xE000), new Integer(0xF000)
        };

    public StpPriorityProperty() {
        super(SwitchStrings.spanningTreePriority, ".1.3.6.1.2.1.17.2.2.0", null, false, true);
    }

    @Override
	public Object[] getMappedValues() {
        return priorities;
    }
}
