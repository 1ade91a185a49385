/*
 * Defines the system name row at a fixed identifier, accepting values whose length ValueChecker
 * finds within 0 to 255.
 */
package unnamed;

public class SystemNameItem extends MappedRow {

    public SystemNameItem() {
        super(SwitchStrings.systemName, ".1.3.6.1.2.1.1.5.0", null, false, true);
    }

    public boolean isValid(Object value) {
        return ValueChecker.hasLengthInRange(value, 0, 255);
    }

}
