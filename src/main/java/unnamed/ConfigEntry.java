package unnamed;

import jaltatia.config.Configuration;
import jaltatia.snmp.SNMP_Session;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Vector;

/**
 * A configuration made of rows (Attribute), read and written over one SNMP session.
 * <ul>
 * <li>refresh reads: it gathers the getOidProvider chains of the rows and sends one GET; the
 * answers land in the session's ValueCache (getLookup), where the rows look their values up.
 * Chains that depend on values just read are asked again until they ask for nothing new.</li>
 * <li>applyChanges writes: it gathers the getValueProvider chains of the rows set and not yet
 * applied and sends one SET; the answer updates the ValueCache and the rows are reset.</li>
 * </ul>
 */
public class ConfigEntry extends Configuration {

    /**
     * The rows in the order they were added. The first one is the key field (getKeyField).
     */
    public Vector attributes = new Vector();

    public SNMP_Session session = null;

    public ConfigEntry() {
    }

    public void addAttribute(Attribute attribute) {
        // The row is tied to this configuration before it is listed. A row added twice is listed
        // twice.
        attribute.group = this;
        attributes.add(attribute);
    }

    public Attribute[] getAttributes() {
        return (Attribute[])attributes.toArray(new Attribute[attributes.size()]);
    }

    /**
     * The row carrying the label. A label no row carries yet is passed to createProperty, and the
     * row it makes is added; null when it makes none.
     */
    public Attribute getAttribute(String label) {
        for(int i = 0; i < attributes.size(); i++) {
            Attribute attribute = (Attribute)attributes.elementAt(i);
            // A null label never matches a row, so it goes straight to createProperty.
            if(label != null && label.equals(attribute.getLabel()))
                return attribute;
        }
        Attribute created = createProperty(label);
        if(created != null)
            addAttribute(created);
        return created;
    }

    /**
     * Makes the row for a label on first use; this configuration makes none.
     */
    public Attribute createProperty(String label) {
        return null;
    }

    /**
     * What the configuration describes (a port identity, a module index...); null here.
     */
    public Object getIdentifier() {
        return null;
    }

    /**
     * The row that names what the configuration describes: the first one added, or null while
     * there is none.
     */
    public Attribute getKeyField() {
        return attributes.isEmpty() ? null : (Attribute)attributes.elementAt(0);
    }

    public void setSession(SNMP_Session session) {
        this.session = session;
    }

    public SNMP_Session getSession() {
        return session;
    }

    /**
     * Where the rows look their values up: the configuration itself.
     */
    public ConfigEntry getContext() {
        return this;
    }

    /**
     * The values read and written through the session, by OID.
     */
    public ValueCache getLookup() {
        // Throws a NullPointerException while no session is set.
        return getSession().getStatistics();
    }

    /**
     * The rows carrying the labels, made on first use; every row when labels is null.
     */
    public Attribute[] getAttributes(Vector labels) {
        if(labels == null)
            return getAttributes();
        Vector rows = new Vector();
        for(int i = 0; i < labels.size(); i++) {
            Attribute attribute = getAttribute((String)labels.elementAt(i));
            if(attribute != null)
                rows.add(attribute);
        }
        return (Attribute[])rows.toArray(new Attribute[rows.size()]);
    }

    /**
     * Reads the rows carrying the labels (every row when labels is null) in one GET. A chain that
     * asks for more once the first answers are in gets a further GET, until nothing new is asked.
     * Failures go to the listener when there is one, else they are thrown.
     */
    public void refresh(Vector labels, ErrorListener listener) throws Exception {
        Attribute[] rows = getAttributes(labels);
        // Holds the OIDs asked for in earlier rounds. Each round must ask for something new, so
        // the loop ends once the chains only repeat what was asked.
        HashSet requested = new HashSet();
        while(true) {
            // Keeps the order in which the rows gather their OIDs and drops duplicates across
            // rows.
            LinkedHashSet oids = new LinkedHashSet();
            for(int i = 0; i < rows.length; i++) {
                if(rows[i] instanceof NamedProperty)
                    Cell.gather(((NamedProperty)rows[i]).getOidProvider(), oids);
            }
            oids.removeAll(requested);
            if(oids.isEmpty())
                return;
            requested.addAll(oids);
            Vector request = new Vector();
            for(java.util.Iterator it = oids.iterator(); it.hasNext(); )
                request.add(new VarBind(((VarBind)it.next()).getOid()));
            try {
                getSession().send(new SnmpRequest("Get", request), listener);
            }
            catch(Exception exception) {
                // With a listener, the failure is reported and the remaining rounds are dropped.
                // Without one, the failure is thrown.
                if(listener == null)
                    throw exception;
                listener.onError(exception);
                return;
            }
        }
    }

    /**
     * Writes every row set and not yet applied.
     */
    public void applyChanges(ErrorListener listener) throws Exception {
        applyChanges(getAttributes(), listener);
    }

    /**
     * Writes those of the rows that are set and not yet applied, in one SET; the rows written are
     * then reset, so they show the value the device answered. Failures go to the listener when
     * there is one, else they are thrown; the rows then keep their values.
     */
    public void applyChanges(Attribute[] rows, ErrorListener listener) throws Exception {
        Vector written = new Vector();
        LinkedHashSet values = new LinkedHashSet();
        for(int i = 0; i < rows.length; i++) {
            // Only rows that are NamedProperty and modified take part. Others are neither sent nor
            // reset.
            if(rows[i] instanceof NamedProperty && rows[i].isModified()) {
                Cell.gather(((NamedProperty)rows[i]).getValueProvider(), values);
                written.add(rows[i]);
            }
        }
        // When nothing is set, no SET is sent and no row is reset.
        if(values.isEmpty())
            return;
        try {
            getSession().send(new SnmpRequest("Set", new Vector(values)), listener);
        }
        catch(Exception exception) {
            if(listener == null)
                throw exception;
            listener.onError(exception);
            return;
        }
        // Rows are reset only after the send returns, so a failed SET leaves their values in
        // place.
        for(int i = 0; i < written.size(); i++)
            ((Attribute)written.elementAt(i)).reset();
    }
}
