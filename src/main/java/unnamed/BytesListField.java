/*
 * A read-only field that derives a list of fault messages from the fault-mask attribute's bytes,
 * leaving the decoding to subclasses through decodeBits.
 */
package unnamed;

import java.util.Vector;

public abstract class BytesListField extends NamedProperty
{
	public abstract Vector decodeBits(byte[] faultMask);

	public String getLabel()
	{
		return StatusLabels.faultMessagesLabel;
	}

	public Object getValue()
	{
		try
		{
			byte faultMask[] = (byte[])getAttribute(StatusLabels.faultMaskLabel).getValue();
			return decodeBits(faultMask);
		}
		catch(Exception e)
		{
			// Any failure, such as a missing fault-mask attribute or a value that is not a byte
			// array, gives null, so hasValue then reports false.
			return null;
		}
	}

	public Cell getOidProvider()
	{
		// It borrows the fault mask's OID provider because this field has no value of its own to
		// fetch.
		return getProperty(StatusLabels.faultMaskLabel).getOidProvider();
	}

	public Object getDisplayValue()
	{
		return null;
	}

	public Object[] getMappedValues()
	{
		return null;
	}

	public boolean isEnabled()
	{
		return false;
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
