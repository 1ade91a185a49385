/*
 * Wraps one object for drag-and-drop under the JVM-local object-reference MIME type, so a drop
 * target in the same JVM receives the object reference itself. If the DataFlavor cannot be built,
 * the error is logged and flavor stays null.
 */
package unnamed;

import jaltatia.javalog.LogManager;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/** This is used to hold the object that is being dragged. */
public class DraggableObject implements Transferable
{
	private DataFlavor flavor;
	private Object payload;
	public DraggableObject(Object payload)
	{
		this.payload = payload;
		try
		{
			this.flavor =  new DataFlavor("application/x-java-jvm-local-objectref");
		}
		catch (Exception e)
		{
			LogManager.getDefaultLog().error("Failed in: DragableObject.DragableObject ",e);
		}
	}
	public DataFlavor[] getTransferDataFlavors()
	{
		return new DataFlavor[] { this.flavor };
	}
	/**
	 * Returns the payload whatever flavor is asked for; it never throws
	 * UnsupportedFlavorException.
	 */
	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
	{
		return payload;
	}
	public boolean isDataFlavorSupported(DataFlavor flavor)
	{
		// Only a flavor equal to the one built in the constructor is reported as supported.
		return flavor.equals(this.flavor);
	}

}
