/*
 * Binds one Attribute to one FieldEditor, converting between stored and shown values with a
 * ValueConverter2. updateEditor pushes the attribute's value, choices and flags to the editor. The
 * editor sends input back through setValue, which parses and checks it, stores it, and notifies
 * ChangeListeners on the Swing event thread when the stored value changed.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.javalog.LogManager;

import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FormField
{
    public FieldEditor editor = null;
	public Attribute attribute;
	public String title;
	public ValueConverter2 converter = ValueConverter2.IDENTITY;
	public Vector listeners = new Vector();
	public boolean changed = false;

    /**
     * Basic attribute constructor.
     */
    public FormField(String title, Attribute attribute, ValueConverter2 converter, FieldEditor editor)
	{
		this.attribute = attribute;

		// A null attribute is swapped for the shared dummyValue row, so later calls on attribute
		// do not hit null.
		if(attribute == null)
		{
			LogManager.getDefaultLog().warn("item is null (for Field with title: " + title + ") !");
			this.attribute = dummyValue;
		}

		this.title = title;
		if (converter != null)
            this.converter = converter;
		if (editor != null)
            setEditor(editor);
	}

    public FormField(String title, Attribute item, FieldEditor editor)
	{
        this(title, item, null, editor);
    }


	public void setEditor(FieldEditor editor)
	{
		this.editor = editor;
		// The link runs both ways: the editor reaches this field through getField.
		editor.setField(this);
	}

	public boolean isChanged()
	{
		return changed;
	}

	/**
	 * Requires an editor to be set. "Missing Input" is raised only when isChanged() is true and
	 * the attribute holds null.
	 */
	public void validate() throws Exception
	{
		if (!editor.isInputValid())
        {			
			throw new Exception(getTitle() + " : " + "Illegal Input");
        }
		else if(isChanged() && getValue().getValue() == null)
        {
            throw new Exception(getTitle() + " : " + "Missing Input");
        }
	}


	public void addChangeListener(ChangeListener l)
	{
		listeners.addElement(l);
	}

	public String getTitle()
	{
		return title;
	}

	public FieldEditor getEditor()
	{
		return editor;
	}

	public Attribute getValue()
	{
		return attribute;
	}

	public void updateEditor(boolean force)
	{
		Object displayValues[] = convertAll(attribute.getMappedValues());
		Object editorValue = attribute.getValue();

		if (editorValue != null)
		{
			editorValue = converter.format(attribute.getValue());
		}


		Configuration owner = attribute.getGroup();
		boolean hidden = !attribute.isAvailable() || (owner != null && owner.isDisabled());
		// The isReadOnly flag passed to the editor is the attribute's isEnabled() result. Either
		// that flag or hidden forces the update.
		boolean readonly = attribute.isEnabled();

		if (hidden || readonly)
			force = true;


		editor.update(getTitle(), editorValue, displayValues, hidden, readonly, force);
	}

	public Object[] convertAll(Object values[])
	{
		if (values == null)
			return null;

		// With IDENTITY the caller receives the very same array, not a copy.
		if (converter == ValueConverter2.IDENTITY)
			return values;
        Object v[] = new Object[values.length];

		for (int i = 0 ; i < v.length ; i++)
		{
			v[i] = converter.format(values[i]);
		}
		return v;
	}


	/**
	 * With INTEGER, "0x10" parses to Integer 16, which is stored if the attribute accepts it.
	 * "abc" fails to parse, marks the attribute invalid, stores nothing and makes this return
	 * false.
	 */
	public boolean setValue(Object value)
	{
		Object v = null;
		Object old = attribute.getValue();
		boolean success = true;
		try
		{
			v = convert(value);
		}
		catch(Exception e)
		{
			attribute.markInvalid();
			success = false;
		}

		// only change if the conversion never failed!
		if(success)
			attribute.setValue(v);

		// Compared through valuesEqual, so storing an equal but distinct object fires nothing.
		if (!valuesEqual(old, attribute.getValue()))
			fireChange();

		return success;
	}

    public static Attribute dummyValue = new ValueRow() {
        public String getLabel() { return "Dummy"; }
        public Object getDisplayValue() { return null; }
        public boolean isEnabled() { return true; } // read-only
    };

    public boolean valuesEqual(Object v1, Object v2)
    {
        return v1 == v2 || (v1 != null && v2 != null && v1.equals(v2));
    }


    public Object convert(Object value) throws Exception
	{
		Object u = null;
		// Built up front so that a parse failure and a value the attribute rejects give the same
		// message, e.g. "Illegal Value For VLAN ID: x". A parse failure here includes a
		// ClassCastException from non-String input to INTEGER or LONG. The underlying cause is
		// dropped.
		Exception e = new Exception("Illegal Value For " + getTitle() + ": " + value);
		Object converted;
		try
		{
			converted = converter.parse(value);
		}
		catch (Exception ex)
		{
			throw e;
		}
		if (!attribute.isValid(converted))
			throw e;
		u = converted;

		return u;
	}

	public void fireChange()
	{
		// Listeners run later on the Swing event thread, and each receives its own ChangeEvent
		// whose source is this field. The listener list is read when the task runs, not when
		// fireChange is called.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				for (int i = 0 ; i < listeners.size() ; i++)
				{
					((ChangeListener)listeners.elementAt(i)).stateChanged(new ChangeEvent(FormField.this));
				}
			}
		});

	}

}
