/*
 * Turns a numeric status into a readable name: standard SNMP error statuses come from a table
 * indexed by code, the service's own codes come from a switch, and anything else gets a generic
 * label.
 */
package unnamed;

/**
 * The names of the SNMP error statuses and of the service's own error codes.
 */
public class SnmpErrorNames {

    /**
     * Each name's position equals its status code, from noError at 0 to inconsistentName at 18, so
     * reordering entries would mislabel statuses.
     */
    private static final String[] STATUS = {"noError", "tooBig", "noSuchName", "badValue", "readOnly", "genErr",
        "noAccess", "wrongType", "wrongLength", "wrongEncoding", "wrongValue", "noCreation", "inconsistentValue",
        "resourceUnavailable", "commitFailed", "undoFailed", "authorizationError", "notWritable", "inconsistentName"};

    public static String getName(int code) {
        // Codes 0 to 18 are read from the table; negative codes and codes from 19 up fall through
        // to the switch.
        if (code >= 0 && code < STATUS.length)
            return STATUS[code];
        switch (code) {
            case 112: return "Timeout";
            case 114: return "Send failed";
            case 115: return "Unsupported version or PDU";
            case 117: return "Invalid arguments";
            case 118: return "SNMP service not started";
            case 119: return "Session error";
            case 120: return "Not processed (before the failing variable)";
            case 121: return "Not processed (after the failing variable)";
            case 122: return "noSuchObject";
            case 123: return "noSuchInstance";
            case 124: return "endOfMibView";
            case 125: return "usmStatsUnsupportedSecLevels";
            case 126: return "usmStatsNotInTimeWindows";
            case 127: return "usmStatsUnknownUserNames";
            case 128: return "usmStatsUnknownEngineIDs";
            case 129: return "usmStatsWrongDigests";
            case 130: return "usmStatsDecryptionErrors";
            case 131: return "Response too short";
            case 134: return "Invalid response";
            // Unlisted codes, such as 113 or -1, yield "Error 113" or "Error -1".
            default: return "Error " + code;
        }
    }
}
