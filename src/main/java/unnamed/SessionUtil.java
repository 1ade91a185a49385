package unnamed;

import java.net.InetAddress;

/**
 * Establishes the USM security context of an SNMPv3 session: the agent's engine, discovered in
 * the background.
 */
public class SessionUtil {

    /** How long the discovery waits for each answer, in milliseconds. */
    public static final long DISCOVERY_TIMEOUT = 5000;

    /** The context of a discovered engine. */
    public static class EngineContext implements Encodable {
        final byte[] engineId;

        public EngineContext(byte[] engineId) {
            this.engineId = engineId;
        }

        /**
         * The engine ID as hex text.
         */
        public String toString2() {
            return AddressFormat.toHexString(engineId);
        }
    }

    /** The engine ID of an established context. */
    public static byte[] extractKey(Encodable context) {
        // Throws ClassCastException for any context not made by establish.
        return ((EngineContext) context).engineId;
    }

    /**
     * Discovers the agent's engine on a thread of its own, then hands the callback the context,
     * or null and the failure.
     */
    public static void establish(final InetAddress address, final int version, final int port,
            final SecurityParamsV3 params, final SessionCallback callback) {
        // Returns at once; the callback runs later on this new thread, not on the caller's.
        new Thread("SessionUtil.establish") {
            public void run() {
                Encodable context = null;
                Exception error = null;
                try {
                    context = new EngineContext(SnmpV3Decoder.getInstance().discover(address, port, params,
                        DISCOVERY_TIMEOUT));
                } catch (Exception e) {
                    error = e;
                }
                // Reached exactly once per call, with a context and null or with null and the
                // exception; an Error skips it.
                callback.onResult(context, error);
            }
        }.start();
    }
}
