/*
 * Sets the required flag to the given state on each MappedRow among the entry's attributes,
 * leaving other attribute types untouched.
 */
package unnamed;

public class TableUtils {

	public static void setEnabledForAll(ConfigEntry table, boolean state) {
		
		Attribute[] rows = table.getAttributes();
		
		for (int i = 0; i < rows.length; i++) {
			if (rows[i] instanceof MappedRow) {
				((MappedRow)rows[i]).setRequired(state);
			}
		}
		
	}
	
}
