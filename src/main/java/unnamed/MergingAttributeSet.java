package unnamed;

/**
 * Port attribute set that also folds in the attributes of the WAN settings property stored under
 * Dot1xStrings.dot1xMode.
 */
public class MergingAttributeSet extends PaeReauthProperty
{
    public MergingAttributeSet(PortIdentity portIdentity)
    {
        super(portIdentity);
    }

    /**
     * Combines the port's own attributes with every attribute of the WAN settings, whether or not
     * they are enabled.
     */
    public Cell getOidProvider()
    {
        ValueCombiner combiner = new ValueCombiner();
        combiner.add(super.getOidProvider());
        combiner.add(getWanSettings().getOidProvider());
        return combiner;
    }

    public Cell getValueProvider()
    {
        // Unlike the combined view, the WAN attributes join the filtered view only while the WAN
        // settings report enabled, and then only their active ones.
        Cell attrs = super.getValueProvider();
        // only merge dot1x when enabled
        if (getWanSettings().isAvailable())
        {
            attrs = ValueCombiner.combine(attrs, getWanSettings().getValueProvider());
        }
        return attrs;
    }

    public boolean isEnabled()
    {
        // Show extra settings if we have settings on the real port or
        // if the dot1x setting for the WAN settings differs from dot1xEnable.
        if (super.isEnabled())
        {
            return true;
        }
        else
        {
            // Reached only when the port itself has nothing extra; any WAN value other than
            // dot1xEnable counts as an extra setting.
            return !Dot1xStrings.dot1xEnable.equals(getWanSettings().getValue());
        }
    }

    public NamedProperty getWanSettings()
    {
        // Assumes the property map holds a NamedProperty under this key; another type fails the
        // cast, and a missing entry makes callers fail on null.
        return (NamedProperty) getGroup().getAttribute(Dot1xStrings.dot1xMode);
    }
}
