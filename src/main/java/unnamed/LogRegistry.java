package unnamed;

/**
 * Holds the logger used by the SNMP classes.
 */

public class LogRegistry {

    private static Logger logger = null;
    

    static {
        // Set once when the class loads, so getLogger never returns null.
        logger = new DefaultLogger();
    }


    public static Logger getLogger() {
	return logger;    
    }
}
