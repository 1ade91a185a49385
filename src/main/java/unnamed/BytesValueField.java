/*
 * An enabled field that turns the fault-mask attribute's bytes into a single operational-status
 * value, with subclasses supplying decode.
 */
package unnamed;

public abstract class BytesValueField extends NamedProperty
{
	public abstract Object decode(byte[] faultMask);

	public String getLabel()
	{
		return StatusLabels.operationalStatusLabel;
	}

	public Object getValue()
	{
		try
		{
			byte faultMask[] = (byte[])getAttribute(StatusLabels.faultMaskLabel).getValue();
			return decode(faultMask);
		}
		catch(Exception e)
		{
			// Any exception while reading or decoding, including a missing fault mask, gives null
			// instead of propagating.
			return null;
		}
	}

	public Cell getOidProvider()
	{
		// It uses the fault mask's OID provider, so fetching this field fetches the bytes that
		// decode reads.
		return getProperty(StatusLabels.faultMaskLabel).getOidProvider();
	}

	public Object getDisplayValue()
	{
		return null;
	}

	public boolean isEnabled()
	{
		return true;
	}

	public Object[] getMappedValues()
	{
		return null;
	}

	public Cell getValueProvider()
	{
		return null;
	}

	public boolean hasValue()
	{
		return getValue() != null;
	}
}
