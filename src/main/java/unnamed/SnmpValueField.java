/*
 * A row whose value is the raw bytes at its OID, read directly from the lookup.
 */
package unnamed;

public class SnmpValueField extends MappedRow
{
    public SnmpValueField(String labelText, String oid, ValuePair enumValues[], boolean preserveValue, boolean useDirtyFlag)
    {
        super(labelText, oid, enumValues, preserveValue, useDirtyFlag);
    }

	public boolean isModified()
	{
		Object currentValue = getValue();
		Object previousValue = getDisplayValue();

		// Byte contents are compared, not references, so a re-read with identical bytes counts as
		// unchanged; both values must be byte arrays.
		return !BitVector.equalBytes((byte[])currentValue, (byte[])previousValue);
	}

    public Object readValue()
    {
        return getContext().getLookup().getBytes(getOid());
    }
}
