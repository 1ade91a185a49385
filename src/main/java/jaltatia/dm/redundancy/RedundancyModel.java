package jaltatia.dm.redundancy;

import unnamed.PortElement;
import unnamed.NodeRecord;

/**
 * Redundancy operations over port elements; a port may be primary, backup, or not redundant.
 */
public interface RedundancyModel {

    /**
     * Get list of redundancy groups
     */
    NodeRecord[] getRedundancyGroups();

    /**
     * Test if a Port element is part of redundancy group
     */
    boolean isRedundant(PortElement port);

    /**
     * Add or remove a redundant port
     */
    void configure(NodeRecord group) throws Exception;

    /**
     * Check if product supports redundancy
     * 
     * @return true if supported.
     */
    boolean isSupported();

    /**
     * Check if port is redundant & primary
     */
    boolean isPrimary(PortElement port);

    /**
     * Check if port is redundant & backup
     */
    boolean isBackup(PortElement port);

}
