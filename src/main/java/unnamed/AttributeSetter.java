package unnamed;

import java.util.Vector;

/**
 * The policy of a table whose rows are indexed by their own values: one RowStatus column, a row
 * created with the value set here and destroyed with destroy (6), edits written in place.
 */
public class AttributeSetter implements SnmpPolicy {
    public AttributeAccessor status;
    /**
     * Stays Policy.DEFAULT until setPolicy is called; every new row gets this same value.
     */
    public Integer createValue = Policy.DEFAULT;
    public boolean enabled = false;

    public AttributeSetter(AttributeAccessor status) {
        this.status = status;
    }

    public void setPolicy(Integer createValue) {
        this.createValue = createValue;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean useRecreate() {
        return false;
    }

    /**
     * In-place updates are allowed only after setEnabled(true); the model and rows are not looked
     * at.
     */
    public boolean canUpdateInPlace(SnmpTableModel model, Vector rows) {
        return enabled;
    }

    public String getIndexPrefix(SnmpTableModel model) {
        return "";
    }

    public String getIndexPrefix(Object prev, int index, SnmpTableModel model) {
        return "";
    }

    /**
     * Every row shares the one status accessor given to the constructor.
     */
    public AttributeAccessor getRowAccessor(SnmpTableModel model, Object row) {
        return status;
    }

    public Object getCreateValue(Object row, SnmpTableModel model) {
        return createValue;
    }

    public Object getDeleteValue(Object row, SnmpTableModel model) {
        // A new Integer on each call, the same value for every row.
        return new Integer(6);
    }
}
