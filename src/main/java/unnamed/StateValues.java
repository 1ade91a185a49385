package unnamed;

/**
 * Values of frCircuitState (.1.3.6.1.2.1.10.32.2.1.3): invalid, active, inactive.
 */
public interface StateValues {
    /**
     * These follow the class comment's order: first invalid, second active, third inactive.
     */
    Integer FIRST_STATE = new Integer(1);
    Integer SECOND_STATE = new Integer(2);
    Integer THIRD_STATE = new Integer(3);
}
