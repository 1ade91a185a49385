package unnamed;

import java.awt.GridBagLayout;

import javax.swing.JScrollPane;

/**
 * Table view over an ElanTableLoader; it registers its four columns on that loader when
 * constructed.
 */
public class ElanTableView extends DataTable
{

    //-------------------------------------------------------------------------
    // Attributes
    //-------------------------------------------------------------------------

    public ElanTableLoader model;// the model
    public JScrollPane scrollPane = new JScrollPane();
    public GridBagLayout layout = new GridBagLayout();


    //-------------------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------------------
    
    /**
     *   - keeps model reference for later use
     *   - initializes the columns
     *
     * @param model the loader that supplies the rows
     */
    public ElanTableView(ElanTableLoader model)
    {
		super(model);
        this.model = model;
        // Columns must be added before buildRows runs, since it looks each one up by name via
        // findColumn.
        addColumns();
    }

    //-------------------------------------------------------------------------
    // Methods
    //-------------------------------------------------------------------------

    /** 
     * Creates and adds the columns to to the model.
     * 
     */

    public void addColumns()
    {
	// Columns are added in array order: ID, ELAN Name, ATM Address, Status.
	Accessor[] columns = createColumns();
	
	for(int i=0; i < columns.length; i++)
	    {
		model.addColumn(columns[i]);
	    }
    }

    /**
     * Creates all the columns for this table
     */

    public Accessor[] createColumns()
    {
	//elanId part of the variableBind
	ConfigField ElanIds = new ConfigField("ID", true) 
	    {
		// Returns null for a missing id instead of calling toString on it.
		public String toDisplayString(Object itemAt) 
		{
		    Object val = getValue(itemAt);
		    if (val == null) 
		    { 
			return null; 
		    }
		    return val.toString();
		}
		
	    };
	
	//elanName is part of the variableBind
	ConfigField ElanName = new ConfigField("ELAN Name", true) 
	    { 
		public String toDisplayString(Object itemAt) 
		{		
		    return (String)getValue(itemAt);
		}
	    };

	//atmAddress is part of the variableBind
	ConfigField Addr = new ConfigField("ATM Address", true) 
	    {
		public String toDisplayString(Object itemAt) 
		{		
		    return (String)getValue(itemAt);
		}
	    };

	// gives up, down or testing
	ConfigField Stat = new ConfigField("Status", true) 
	    {
		public String toDisplayString(Object itemAt) 
		{		
		    return (String)getValue(itemAt);
		}
	    };



	// The names here must match the strings passed to findColumn in ElanTableLoader.buildRows.
	Accessor[] columns = new Accessor[]
	    {
		ElanIds, ElanName, Addr, Stat
	    };
		
	return columns;
    }
}
