/*
 * A single-tab form of ten line and signal settings, all read from the first configuration it is
 * given. The labels are localized static strings built when the class loads. createFields pairs
 * each label with one attribute and an editor or renderer.
 */
package unnamed;

import jaltatia.config.Configuration;

import lucent.util.StringLoader;

/**
 * The tab title comes from the public title field, which the constructor sets and getTitle returns
 * unchanged.
 */
public class AdvancedForm extends ConfigFormBase {

    public AdvancedForm() {
        title = "Advanced";
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only configs[0] is read, so an empty array throws ArrayIndexOutOfBoundsException before any
     * field is built. Each array slot holds exactly one attribute. Nine of the ten fields get a
     * ChoiceEditor, and the transmitter delay is the only one converted as a number.
     */
    public FormField[] createFields(Configuration configs[]) {
        FormField fields[] = new FormField[10];
        fields[0] = new FormField(linecode, configs[0].getAttribute(IdleCharAttributes.linecode), new ChoiceEditor());
        fields[1] = new FormField(dcd, configs[0].getAttribute(IdleCharAttributes.dcd), new ChoiceEditor());
        fields[2] = new FormField(dsr, configs[0].getAttribute(IdleCharAttributes.dsr), new ChoiceEditor());
        fields[3] = new FormField(dtr, configs[0].getAttribute(IdleCharAttributes.dtr), new ChoiceEditor());
        fields[4] = new FormField(rts, configs[0].getAttribute(IdleCharAttributes.rts), new ChoiceEditor());
        fields[5] = new FormField(cts, configs[0].getAttribute(IdleCharAttributes.cts), new ChoiceEditor());
        fields[6] = new FormField(invertTxClock, configs[0].getAttribute(IdleCharAttributes.invertTxClock), new ChoiceEditor());
        fields[7] = new FormField(ignoreDcd, configs[0].getAttribute(IdleCharAttributes.ignoreDcd), new ChoiceEditor());
        // ValueConverter2.INTEGER sits between the attribute and a CellRenderer, so this delay is
        // treated as an integer value rather than picked from a list of choices.
        fields[8] = new FormField(transmitterDelay, configs[0].getAttribute(IdleCharAttributes.transmitterDelay), ValueConverter2.INTEGER,
                 new CellRenderer());
        fields[9] = new FormField(loopback, configs[0].getAttribute(IdleCharAttributes.loopback), new ChoiceEditor());
        return fields;
    }

    public String title;
    /**
     * Each label is resolved once, when the class initializes, through StringLoader's c method on
     * the key text.
     */
    public static final String linecode = StringLoader.getInstance().c("Linecode");
    public static final String dcd = StringLoader.getInstance().c("DCD");
    public static final String dsr = StringLoader.getInstance().c("DSR");
    public static final String dtr = StringLoader.getInstance().c("DTR");
    public static final String rts = StringLoader.getInstance().c("RTS");
    public static final String cts = StringLoader.getInstance().c("CTS");
    public static final String invertTxClock = StringLoader.getInstance().c("Invert Tx Clock");
    public static final String ignoreDcd = StringLoader.getInstance().c("Ignore DCD");
    public static final String transmitterDelay = StringLoader.getInstance().c("Transmitter Delay");
    public static final String loopback = StringLoader.getInstance().c("Loopback");
}
