/*
 * Defines the system contact row at a fixed identifier, accepting values whose length ValueChecker
 * finds within 0 to 255.
 */
package unnamed;

public class SystemContactItem extends MappedRow {

    public SystemContactItem() {
        super(SwitchStrings.systemContact, ".1.3.6.1.2.1.1.4.0", null, false, true);
    }

    public boolean isValid(Object value) {
        return ValueChecker.hasLengthInRange(value, 0, 255);
    }

}
