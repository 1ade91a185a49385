/*
 * Defines the system uptime row at a fixed identifier, with no value choices.
 */
package unnamed;

public class SystemUptimeItem extends MappedRow {

    public SystemUptimeItem() {
        super(SwitchStrings.systemUpTime, ".1.3.6.1.2.1.1.3.0", null, true, true);
    }
}
