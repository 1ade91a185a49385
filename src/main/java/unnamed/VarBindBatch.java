/*
 * Holds one slice of a request's bindings, sent as a single transport order, and collects the
 * per-binding answers through the ElementListener callbacks. send() resets the per-attempt
 * counters and places a Get, Get Next, Set or Inform order based on the owner's command. Each
 * answer passes through onResponse, which loads it into its binding and counts down outstanding.
 * When none remain, finish() either resends the batch, splits it in two, or reports success or
 * failure to the owning handler. Each stored VarBind is read through its next field for the OID,
 * value and type.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Iterator;
import java.util.Vector;

public class VarBindBatch implements ElementListener {
    public Vector varBinds;
    /**
     * Number of answers still awaited for the current send; finish() runs when it reaches zero.
     */
    public int outstanding;
    /**
     * Counts answers whose status isRetryable flags, not all answers.
     */
    public int responseCount;
    /**
     * Index of the first recorded failing binding, or -1 when none has been recorded.
     */
    public int errorIndex;
    public VarBindBatch next;
    public int errorStatus;
    public boolean retry;
    public boolean fatalError;

    private final SnmpRequestHandler owner;

    public VarBindBatch(final SnmpRequestHandler owner) {
        this.owner = owner;
        this.responseCount = 0;
        this.errorIndex = -1;
        this.next = null;
        this.errorStatus = 0;
        this.retry = false;
        this.fatalError = false;
    }

    /**
     * Works from an array copy so that removing bindings does not disturb the loop; it drops every
     * binding whose status is nonzero and not 120 or 121.
     */
    public void removeFailed() {
        VarBind[] bindings = (VarBind[])this.varBinds.toArray(new VarBind[0]);

        for(int i = 0; i < bindings.length; ++i) {
            if(this.isRetryable(bindings[i].status)) {
                this.varBinds.remove(bindings[i]);
            }
        }

    }

    /**
     * getOids, getValues and getTypes build parallel arrays in varBinds order, so the index
     * carried by an answer maps straight back to varBinds.
     */
    public String[] getOids() {
        String[] oids = new String[this.varBinds.size()];

        for(int i = 0; i < oids.length; ++i) {
            oids[i] = ((VarBind)this.varBinds.elementAt(i)).next.getOid().toString();
        }

        return oids;
    }

    public Object[] getValues() {
        Object[] values = new Object[this.varBinds.size()];

        for(int i = 0; i < values.length; ++i) {
            values[i] = ((VarBind)this.varBinds.elementAt(i)).next.getValue();
        }

        return values;
    }

    public byte[] getTypes() {
        byte[] types = new byte[this.varBinds.size()];

        for(int i = 0; i < types.length; ++i) {
            types[i] = ((VarBind)this.varBinds.elementAt(i)).next.getType();
        }

        return types;
    }

    /**
     * Every send clears the per-attempt state first, so a resend after removeFailed starts fresh;
     * values and types are gathered only for the Set and Inform orders.
     */
    public void send() {
        this.retry = false;
        this.outstanding = this.varBinds.size();
        this.responseCount = 0;
        this.errorStatus = 0;
        this.errorIndex = -1;
        String[] oids = this.getOids();

        byte[] vtypes;
        Object[] values;
        if("Get" == this.owner.request.command) {
            SNMP_Session.transportFactory.placeGetOrder(owner.operation, owner.retryPolicy, true, oids, this, 0);
        } else if("Get Next" == this.owner.request.command) {
            SNMP_Session.transportFactory.placeGetNextOrder(owner.operation, owner.retryPolicy, true, oids, this, 0);
        } else {
            values = this.getValues();
            vtypes = this.getTypes();
            if("Set" == this.owner.request.command) {
                SNMP_Session.transportFactory.placeSetOrder(owner.operation, owner.retryPolicy, true, oids, vtypes, values, this, 0);
            } else if("Send Inform" == this.owner.request.command) {
                SNMP_Session.transportFactory.placeInformOrderSimple(owner.operation, owner.retryPolicy, owner.request.community, owner.request.version, oids, vtypes, values, this, 0);
            }
        }

    }

    public Vector getVarBinds() {
        Vector result = new Vector();
        Iterator iterator = this.varBinds.iterator();

        while(iterator.hasNext()) {
            VarBind varBind = (VarBind)iterator.next();
            result.add(varBind.next);
        }

        return result;
    }

    /**
     * An index of -1 builds the exception with a null target binding; the full list of the batch's
     * next bindings is attached in either case.
     */
    public SnmpException buildError(int index, int status) {
        VarBind target = null;
        if(index >= 0) {
            VarBind varBind = (VarBind)this.varBinds.elementAt(index);
            target = varBind.next;
        }

        SnmpException error = new SnmpException(this.owner.session, target, status, this.owner.state);
        error.variables = this.getVarBinds();
        return error;
    }

    public int abs(int value) {
        return value < 0?-value:value;
    }

    /**
     * True for any nonzero status other than 120 and 121; for example 0 gives false and 5 gives
     * true.
     */
    public boolean isRetryable(int status) {
        return status != 0 && status != 120 && status != 121;
    }

    /**
     * A successful element carries status 0, which onResponse does not count as an error.
     */
    public void onElementSet(int index, Element element) {
        this.onResponse(index, element, 0);
    }

    /**
     * Negative statuses and fatal codes record only the first failing index, stored with the sign
     * removed. Other error statuses set fatalError. When outstanding reaches zero, finish() runs
     * once. The clerks deliver the elements of one answer on several pool threads, so the count is
     * kept under the batch's lock.
     */
    public synchronized void onResponse(int index, Element element, int status) {
        // The sign is removed before the test, so a negative status such as -5 is judged as 5.
        // Later negatives after the first recorded one keep their sign when they are loaded into
        // the binding.
        boolean retryable = this.isRetryable(this.abs(status));
        if(retryable) {
            if(status <= 0 || SnmpException.isFatalCode(status)) {
                if(this.errorIndex == -1) {
                    this.errorIndex = index;
                    this.errorStatus = status = this.abs(status);
                }
            } else {
                this.fatalError = true;
                this.errorStatus = status;
            }

            ++this.responseCount;
        }

        // Under retrieveAll, an answer with no element and a non-error status marks the batch for
        // one more send once every answer is in.
        if(element == null && !retryable && this.owner.request.retrieveAll) {
            this.retry = true;
        }

        ((VarBind)this.varBinds.elementAt(index)).loadFrom(element, status);
        // Under retrieveAll each non-fatal error is reported to the handler's context at once and
        // the batch carries on; exceptions from that listener are ignored.
        if(retryable && !this.fatalError && this.owner.request.retrieveAll) {
            SnmpException error = this.buildError(index, status);

            try {
                this.owner.context.onError(error);
            } catch (Exception e) {
                ;
            }
        }

        --this.outstanding;
        if(this.outstanding == 0) {
            this.finish();
        }

    }

    /**
     * Checks run in this order: a pending retry resends the remaining bindings without telling the
     * handler. Next comes failure, meaning a fatal error, or any error when retrieveAll is off.
     * When the status is 1 in bulk mode with at least two bindings, the batch splits instead of
     * failing. Everything else is success.
     */
    public void finish() {
        if(this.retry) {
            this.removeFailed();
            this.send();
        } else if(this.fatalError || this.responseCount != 0 && !this.owner.request.retrieveAll) {
            if(this.errorStatus == 1 && this.owner.bulkMode && this.varBinds.size() >= 2) {
                this.split();
            } else {
                SnmpException e = this.buildError(this.errorIndex, this.errorStatus);
                this.owner.onBatchFailed(this, e);
            }
        } else {
            this.owner.onBatchDone(this);
        }

    }

    public void onElementSwapped(int index, int status) {
        this.onResponse(index, null, status);
    }

    /**
     * The first half takes size/2 bindings and the second takes the rest, so 5 bindings split into
     * 2 and 3. The two halves replace this batch in the chain and raise the handler's count by
     * one. In sequential mode only the first half is sent; the second follows through onBatchDone.
     */
    public void split() {
        VarBindBatch first = new VarBindBatch(this.owner);
        VarBindBatch second = new VarBindBatch(this.owner);
        first.varBinds = new Vector();
        second.varBinds = new Vector();

        int i;
        for(i = this.varBinds.size() / 2; i < this.varBinds.size(); ++i) {
            second.varBinds.add(this.varBinds.elementAt(i));
        }

        for(i = 0; i < this.varBinds.size() / 2; ++i) {
            first.varBinds.add(this.varBinds.elementAt(i));
        }

        first.next = second;
        second.next = this.next;
        ++this.owner.batchCount;
        first.send();
        if(!this.owner.sequential) {
            second.send();
        }

    }
}
