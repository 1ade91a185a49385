/*
 * Finds the LAG and redundancy models registered in an application environment, keyed by their
 * interface classes, and attaches a LAG highlighter to an edit session.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.lag.LAG_Model;
import jaltatia.dm.redundancy.RedundancyModel;

public class ModelLookup {
	
	public static Class lagModelClass;
	public static Class redundancyModelClass;
	
	public static LAG_Model getLagModel(DM_AppEnv appenv)
    {
        try
        {
        	// The Class is loaded once and cached in the static field. Any Exception, such as a
        	// cast failure or a null appenv, makes this method return null. A NoClassDefFoundError
        	// from classForName is an Error, so it is not caught here.
        	Class objClass = lagModelClass != null?lagModelClass:(lagModelClass=classForName("jaltatia.dm.lag.LAG_Model"));
            Object obj = appenv.getModels().get(objClass);
            return (LAG_Model)obj;
        }
        catch(Exception exception)
        {
        }
        return null;
    }
	
	 public static RedundancyModel getRedundancyModel(DM_AppEnv appenv)
	    {
	        try
	        {
	        	Class classRedun = redundancyModelClass != null?redundancyModelClass:(redundancyModelClass=classForName("jaltatia.dm.redundancy.RedundancyModel"));
	            Object obj = appenv.getModels().get(classRedun);
	            return (RedundancyModel)obj;
	        }
	        catch(Exception exception)
	        {
	        }
	        return null;
	    }
	 
	 public static void registerListeners(EditSession editsession)
	    {
	        LagHighlighter laghighlighter = new LagHighlighter();
	        editsession.addListener(laghighlighter);
	        // One highlighter object serves as both the listener and the painter.
	        editsession.addPainter(laghighlighter);
	    }
	 
	 
	 public static Class classForName(String className)
	 {
		 try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
				// The checked exception becomes an unchecked Error that keeps the original
				// message.
				Error err = new NoClassDefFoundError(e.getMessage());
				throw err;
		}
		 
	 }
}
