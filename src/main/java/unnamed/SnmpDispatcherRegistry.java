package unnamed;

/**
 * The codec of each SNMP version: 0 is v1, 1 is v2c, 3 is v3.
 */
public class SnmpDispatcherRegistry {

    public static SnmpDispatcher getDispatcher(int version) throws IllegalArgumentException {
        // Version 2 and every other number throw; 0, 1 and 3 are the version numbers SNMP messages
        // carry.
        switch (version) {
            case 0:
                return SnmpV1Decoder.getInstance();
            case 1:
                return SnmpV2cDecoder.getInstance();
            case 3:
                return SnmpV3Decoder.getInstance();
            default:
                throw new IllegalArgumentException("SNMP version " + version + " unknown");
        }
    }
}
