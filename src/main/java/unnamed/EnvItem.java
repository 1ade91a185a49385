package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public class EnvItem
    extends NamedProperty
{

    public EnvItem(DM_AppEnv appEnv, Titled titledItem)
    {
        env = null;
        item = null;
        // The titled item is required; the environment may be null.
        if(titledItem == null)
            throw new NullPointerException();
        item = titledItem;
        env = appEnv;
    }

    public String getName()
    {
        return StatusLabels.propagateStatusLabel;
    }

    /**
     * With no environment there is no provider, and the value falls back to the operational status
     * property.
     */
    public ConfigProvider getConfigProvider()
    {
        return env == null ? null : env.getTableModel();
    }

    public Object getCurrentValue()
    {
        ConfigProvider configprovider = getConfigProvider();

        if(configprovider == null)
			return getProperty(StatusLabels.operationalStatusLabel).getCurrentValue();
        else
            return configprovider.getValueFor(item);
    }

    public Cell getParentValue()
    {
        NamedProperty namedproperty = findProperty(StatusLabels.operationalStatusLabel);

        return namedproperty == null ? null : namedproperty.getParentValue();
    }

    public Cell getCell()
    {
        return null;
    }

    public Object getValue()
    {
        return null;
    }

    public void setValue(Object obj)
    {
    }

    /**
     * Read-only and holds no value of its own; hasValue reports whether a current value can be
     * looked up.
     */
    public boolean isReadOnly()
    {
        return true;
    }

    public Object[] getChoices()
    {
        return null;
    }

    public boolean hasValue()
    {
        return getCurrentValue() != null;
    }

    private DM_AppEnv env;
    public Titled item;
}
