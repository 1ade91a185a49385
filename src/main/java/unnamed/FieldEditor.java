/*
 * Abstract panel that shows one FormField and sends input back to it through apply. Loading the
 * class registers infoLogger with ComponentInspector, so a click anywhere inside a field editor
 * logs the description of that editor's attribute.
 */
package unnamed;

import jaltatia.javalog.LogManager;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JPanel;

public abstract class FieldEditor extends JPanel {

	// Logs the description of the attribute behind a clicked field editor.
	public static ComponentInspector.ClickListener infoLogger = new ComponentInspector.ClickListener() {
		public void componentClicked(Component clicked, Point location)
		{
			Component parent = clicked;
			// Climbs from the clicked component through its parents to the nearest enclosing
			// FieldEditor. A click outside any editor logs nothing.
			while (parent != null && !(parent instanceof FieldEditor))
				parent = parent.getParent();
			if (parent instanceof FieldEditor)
			{
				FieldEditor field = (FieldEditor)parent;
				LogManager.getDefaultLog().info(field.getField().getValue().describe());
			}
		}
	};

	static
	{
		ComponentInspector.getInstance().addClickListener(infoLogger);
	}

	public FormField field;
	public String status = "N/A";

	public void setField(FormField field)
	{
		this.field = field;
	}

	public abstract void update(
                                String label,
                                Object editorValue,
                                Object displayValues[],
                                boolean isHidden,
                                boolean isReadOnly,
                                boolean isPending);


	public FormField getField()
	{
		return field;
	}

	/**
	 * The refresh runs with force false. Any Throwable from it, for example when no field is set
	 * yet, is discarded and the new status is kept.
	 */
	public void setStatus(String status)
	{
		this.status = status;
		try
		{
			field.updateEditor(false);
		}
		catch (Throwable e)
		{
		}
	}

	public String getStatus()
	{
		return status;
	}


	/**
	 * Returns true only when the field's converter and the attribute's validity check accepted
	 * value.
	 */
	public boolean apply(Object value)
	{
		return getField().setValue(value);
	}

	public boolean isInputValid()
	{
		return true;
	}



}
