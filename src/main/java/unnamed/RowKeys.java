package unnamed;

import lucent.util.StringLoader;

/**
 * The circuit type row of a DLCI (frCircuitType, .1.3.6.1.2.1.10.32.2.1.16: static(1),
 * dynamic(2)) and the label of a static circuit.
 */
public class RowKeys {
    /**
     * These keys are fixed once the class loads. Later changes to the loaded strings do not reach
     * them.
     */
    public static final String INDEX_KEY = StringLoader.getInstance().c("CircuitKind");
    public static final String ALTERNATE_TYPE = StringLoader.getInstance().c("Static");
    public static final String DYNAMIC_TYPE = StringLoader.getInstance().c("Dynamic");
}
