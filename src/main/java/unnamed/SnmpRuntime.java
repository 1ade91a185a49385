package unnamed;

/**
 * The service's clock: TimeTicks, hundredths of a second, since it started.
 */
public class SnmpRuntime {

    /**
     * Set when the class loads, so currentTicks counts even if initialize is never called.
     */
    private static long startTime = System.currentTimeMillis();

    public static synchronized void initialize() {
        startTime = System.currentTimeMillis();
    }

    public static synchronized long currentTicks() {
        // Milliseconds divided by ten: 1234 ms after the start gives 123 ticks.
        return (System.currentTimeMillis() - startTime) / 10;
    }
}
