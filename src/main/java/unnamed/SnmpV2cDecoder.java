/*
 * Uses the same community-based encoding as SnmpV1Decoder with version field 1, the SNMPv2c value,
 * through a single shared instance.
 */
package unnamed;

/**
 * The community-based message of SNMPv2c.
 */
public class SnmpV2cDecoder extends SnmpV1Decoder {

    private static final SnmpV2cDecoder instance = new SnmpV2cDecoder();

    private SnmpV2cDecoder() {
        super(1);
    }

    public static SnmpV1Decoder getInstance() {
        return instance;
    }
}
