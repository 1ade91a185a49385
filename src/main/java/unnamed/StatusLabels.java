/*
 * Holds status label strings, each looked up once through the `StringLoader` in the static block,
 * and a shared combiner that keeps the more severe of two status labels.
 */
package unnamed;

import lucent.util.StringLoader;

public class StatusLabels
{

    public static StatusCombiner getStatusCombiner()
    {
        return statusCombiner;
    }

    public static final String operationalStatusLabel;
    public static final String okLabel;
    public static final String warningLabel;
    public static final String fatalLabel;
    public static final String propagateStatusLabel;
    // Keeps the more severe of two status values.
    public static StatusCombiner statusCombiner = new StatusCombiner() {
          
        public Object combine(Object oFirst, Object oSecond)
        {
            int iFirst = rank(oFirst);
            int iSecond = rank(oSecond);
            if(iFirst > iSecond)
                return oFirst;
            else
                return oSecond;
        }

        // OK ranks 1, Warning 2 and Fatal 3; null and unknown values rank 0. `combine(Warning,
        // Fatal)` yields Fatal, and a tie, such as two unknown values, returns the second
        // argument.
        public int rank(Object obj)
        {
            if(StatusLabels.okLabel.equals(obj))
                return 1;
            if(StatusLabels.warningLabel.equals(obj))
                return 2;
            if(StatusLabels.fatalLabel.equals(obj))
                return 3;
            return 0;
        }

    }
;
    public static final String faultMessagesLabel;
    public static final String faultMaskLabel;
    /**
     * Declared before the static block, so it is initialized before the block reads it; textual
     * order matters here.
     */
    private static final StringLoader stringLoader = StringLoader.getInstance();

    static 
    {
        operationalStatusLabel = stringLoader.c("Operational Status");
        okLabel = stringLoader.c("OK");
        warningLabel = stringLoader.c("Warning");
        fatalLabel = stringLoader.c("Fatal");
        propagateStatusLabel = stringLoader.c("Propagate Status");
        faultMessagesLabel = stringLoader.c("Fault Messages");
        faultMaskLabel = stringLoader.c("Fault Mask");
    }


}
