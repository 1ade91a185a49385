/*
 * Keeps a hub's module list in step with the device: load calls updateModules, which reads a
 * packed id table over the owner's SNMP session. The modules array holds one Module per slot;
 * slots are numbered from 1 and element 0 stays unused. A module is recreated only where the id in
 * its slot changed. When any slot changed, moduleList, which getItems returns, is rebuilt and
 * passed to the subclass through onModulesChanged, while createModule decides what a given id
 * becomes.
 */
package jaltatia.dm.element;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Map;
import java.util.Vector;

import unnamed.ConfigSource;
import unnamed.AbstractNode;
import unnamed.Oid;

public abstract class HubLannet extends AbstractNode implements ConfigSource {
    private static final Log log = LogManager
            .getLogger("jaltatia.dm.element.HubLannet");

    public static final Oid moduleCountOid = new Oid(".1.3.6.1.4.1.81.7.18.0");

    public int[] moduleIds = new int[0];

    public Module[] modules = new Module[100];

    public Vector moduleList = new Vector();

    public void load(Map params) throws Exception {
        updateModules();
    }

    public Vector getItems() {
        return moduleList;
    }

    public void updateModules() throws Exception {
        Object m;
        boolean modified = false;
        int[] newIds = readModuleIds(getOwner().getSession());
        // The array has 100 elements and slot 0 is unused, so at most 99 ids are kept; any further
        // ids are dropped.
        if (newIds.length > modules.length - 1) {
            int[] trimmed = new int[modules.length - 1];
            System.arraycopy(newIds, 0, trimmed, 0, trimmed.length);
            newIds = trimmed;
        }

        if (log.isDebugEnabled())
            log.debug("moule list is: ");
        logIndexes(newIds);

        int trimmedListSize = Math.max(newIds.length, moduleIds.length);
        // Runs over the longer of the old and new lists so that slots which disappeared are
        // cleared too.
        for (int i = 0; i < trimmedListSize; i++) {
            if (i >= newIds.length) {
                modules[i + 1] = null;
                modified = true;
            } else if (i >= moduleIds.length || moduleIds[i] != newIds[i]) {
                Module module = null;
                // An id of 0 marks an empty slot and stores null without calling createModule.
                if (newIds[i] != 0) {
                    module = createModule(newIds[i], i + 1);
                    if (module != null) {
                        module.setOwner(getOwner());
                    }
                }
                modules[i + 1] = module;
                modified = true;
            }
        }
        moduleIds = newIds;
        if (!modified)
            return;

        // A new Vector rather than clearing the old one, so a list handed out earlier by getItems
        // keeps its contents.
        moduleList = new Vector();
        for (int i = 0; i < newIds.length; i++) {
            m = modules[i + 1];
            if (m != null)
                moduleList.add(m);
        }

        onModulesChanged(moduleList);
    }

    public abstract Module createModule(int index, int position);

    public abstract void onModulesChanged(Vector moduleNodes);

    public int[] readModuleIds(SNMP_Session session) throws Exception {
        return parseIndexes(session.get(moduleCountOid).getRawBytes());
    }

    // layout: [0] entry count, [2] bytes per entry, entries from offset 3
    public static int[] parseIndexes(byte[] moduleData) {
        if (moduleData == null || moduleData.length < 3)
            return new int[0];
        int length = toUnsigned(moduleData[0]);
        int byteCount = toUnsigned(moduleData[2]);
        int[] result = new int[length];
        // Stops at the declared count or at the end of the data, and entries it cannot read stay
        // 0, which updateModules treats as empty. Example: the bytes 2, 0, 1, 5, 7 give count 2,
        // width 1 and the ids 5 and 7.
        for (int offset = 3, i = 0; offset + byteCount <= moduleData.length && i < length; offset += byteCount, i++) {
            result[i] = readUnsignedValue(moduleData, offset, byteCount);
        }
        return result;
    }

    /**
     * Reads the bytes most significant first, so 0x01 then 0x02 gives 258; more than four bytes
     * overflow the int.
     */
    public static int readUnsignedValue(byte[] data, int offset, int length) {
        int result = 0;
        for (int i = 0; i < length; i++) {
            result = result * 256 + toUnsigned(data[offset + i]);
        }
        return result;
    }

    public static int toUnsigned(byte value) {
        return value & 0xff;
    }

    public static void logIndexes(int[] indexes) {
        for (int i = 0; i < indexes.length; i++) {
            if (log.isDebugEnabled())
                log.debug("index = " + i + " value = " + indexes[i]);
        }
    }

}
