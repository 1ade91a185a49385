package unnamed;

import java.util.Vector;

/**
 * Every SNMP session the program has created.
 */
public class SessionList extends Vector {
}
