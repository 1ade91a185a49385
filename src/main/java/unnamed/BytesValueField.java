package unnamed;

/**
 * Read-only status view that derives its value from the fault mask attribute through decode.
 */
public abstract class BytesValueField extends NamedProperty
{
	public abstract Object decode(byte[] faultMask);

	public String getName()
	{
		return StatusLabels.operationalStatusLabel;
	}

	/**
	 * Any failure, such as a missing mask or a bad cast, gives null, so hasValue reports false.
	 */
	public Object getValue()
	{
		try
		{
			byte faultMask[] = (byte[])getAttribute(StatusLabels.faultMaskLabel).getValue();
			return decode(faultMask);
		}
		catch(Exception e)
		{
			return null;
		}
	}

	/**
	 * Writes go through the fault mask property, because this field has no storage of its own.
	 */
	public Cell getSetValue()
	{
		return getProperty(StatusLabels.faultMaskLabel).getSetValue();
	}

	public Object getDefault()
	{
		return null;
	}

	public boolean isEditable()
	{
		return true;
	}

	public Object[] getOptions()
	{
		return null;
	}

	public Cell getTable()
	{
		return null;
	}

	public boolean hasValue()
	{
		return getValue() != null;
	}
}
