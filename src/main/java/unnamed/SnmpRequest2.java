package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Wraps an SnmpRequest so each of its entries becomes a fresh VarBind that keeps a link to the
 * VarBind it came from.
 */
public class SnmpRequest2 implements Serializable
{
    /**
     * The request's VarBinds, each linked to its original VarBind
     */
    public Vector varBinds;

    /**
     * A regular instance of a SNMPDataRequest
     */
    public SnmpRequest request;

    /**
     * A copy of the changed vars in the above
     */
    public Vector changedVarBinds;

    /**
     * Error of this request, null if there is none
     */
    public SnmpException error;

    /**
     * Current SNMP Session in use
     */
    public transient SNMP_Session session;

    /**
     * A write request must hold only VarBind elements; a read may also hold Oid or string entries.
     */
    public SnmpRequest2(SnmpRequest r, SNMP_Session session)
    {
        // Save Request Parameter
        this.request = r;
        this.session = session;

        // Create a varbinds vector
        Iterator e = request.varBinds.iterator();
        varBinds = new Vector(request.varBinds.size());

        while( e.hasNext() )
        {
            Object next = e.next();

            // When reading, and the next object is an Oid
            // simply create VarBinds From position
            VarBind bindChain = null;

            // But.. A Write MUST be passed with a VarBind List
            if( next instanceof VarBind ) {
                bindChain = (VarBind) next;
            }
            else {

                // Only read requests may name plain OIDs, because a write needs a value to send.
                if ( !request.isRead() )
                    throw new IllegalArgumentException(request.command + " Request Must Contain VarBind Elements");

                // Any entry that is neither a VarBind nor an Oid is turned into a VarBind from its
                // string form.
                if ( next instanceof Oid )
                    bindChain = new VarBind( (Oid) next );
                else
                    bindChain = new VarBind( next.toString() );
            }

            // Reset the VarBinder Chain
            bindChain.next = null;

            // Create a non reference VarBind
            VarBind newVar = new VarBind();

            // Link New VarBind to Old VarBind Chain
            newVar.next = bindChain;

            // The new VarBind stays empty; its next field points at the source bind, which
            // getLinked returns.
            varBinds.add( newVar );
        }
    }

    /**
     * Returns the VarBinds of this request
     *
     **/
    public Vector getVarBinds()
    {
        return varBinds;
    }

    /**
     * Construct a Vector of all changed VarBinds
     *
     **/
    public Vector getChangedVarBinds()
    {
        // The result is cached, so status changes made after the first call are not seen.
        if( changedVarBinds != null )
            return changedVarBinds;

        changedVarBinds = new Vector();

        // Return a vector containing only altered values
        for( int i = 0; i < varBinds.size(); i++ )
            if(((VarBind)varBinds.elementAt(i)).status != 0 )
                changedVarBinds.add( (VarBind)varBinds.elementAt(i) );

        return changedVarBinds;
    }

    /**
     * Return The VarBind in the link chain
     *
     **/
    public VarBind getLinked( VarBind v )
    {
        // Returns the source VarBind that a VarBind built in the constructor is linked to.
        return v.next;
    }

    /**
     * Gets whether there are no errors
     *
     * @return true if all is well
     */
    public boolean isErrorFree()
    {
        return error == null;
    }

    /**
     * Gets the error
     *
     * @return the error
     */
    public SnmpException getError()
    {
        return error;
    }
}
