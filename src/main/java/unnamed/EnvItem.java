/*
 * Exposes one status value for a Titled item as a property: when an application environment is
 * present, the value comes from its table model's status for the item, otherwise from the
 * operational-status property. Writes are ignored and isEnabled returns true.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public class EnvItem
    extends NamedProperty
{

    /**
     * A null item is rejected at once; a null environment is allowed and makes getValue use the
     * fallback property.
     */
    public EnvItem(DM_AppEnv appEnv, Titled titledItem)
    {
        env = null;
        item = null;
        if(titledItem == null)
            throw new NullPointerException();
        item = titledItem;
        env = appEnv;
    }

    public String getLabel()
    {
        return StatusLabels.propagateStatusLabel;
    }

    public StatusManager getConfigProvider()
    {
        return env == null ? null : env.getTableModel();
    }

    public Object getValue()
    {
        StatusManager configprovider = getConfigProvider();

        if(configprovider == null)
			return getProperty(StatusLabels.operationalStatusLabel).getValue();
        else
            return configprovider.getStatus(item);
    }

    public Cell getOidProvider()
    {
        NamedProperty namedproperty = getProperty(StatusLabels.operationalStatusLabel);

        return namedproperty == null ? null : namedproperty.getOidProvider();
    }

    public Cell getValueProvider()
    {
        return null;
    }

    public Object getDisplayValue()
    {
        return null;
    }

    public void setValue(Object obj)
    {
    }

    public boolean isEnabled()
    {
        return true;
    }

    public Object[] getMappedValues()
    {
        return null;
    }

    public boolean hasValue()
    {
        return getValue() != null;
    }

    private DM_AppEnv env;
    public Titled item;
}
