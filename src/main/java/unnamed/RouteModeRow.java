package unnamed;

/**
 * Route mode of a routing module, from column 16 of the module table by module index.
 */
public class RouteModeRow extends MappedRow
{
    /**
     * Codes 1 to 4 are column 16's values. The array is public and shared, so editing it changes
     * every row.
     */
    public static final ValuePair[] modes = {
        new ValuePair(ModuleStrings.routeSecondLayer, new Integer(1)),
        new ValuePair(ModuleStrings.routeEz2, new Integer(2)),
        new ValuePair(ModuleStrings.routeRouter, new Integer(3)),
        new ValuePair(ModuleStrings.routeRouterWebSwitch, new Integer(4))
    };

    public RouteModeRow(IndexProvider module)
    {
        // Module index 2 gives .1.3.6.1.4.1.81.28.1.3.1.1.16.2.
        super(ModuleStrings.routeMode, ".1.3.6.1.4.1.81.28.1.3.1.1.16." + module.getIndex(), modes, false, true);
    }
}
