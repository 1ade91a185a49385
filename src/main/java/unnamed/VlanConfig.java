package unnamed;

/**
 * The choices of one VLAN setting of a port: their labels and the codes the device uses for them.
 */
public class VlanConfig {
    public ValuePair[] choices = null;

    public VlanConfig(ValuePair[] choices) {
        this.choices = choices;
    }

    public String[] getOptions() {
        String[] options = new String[choices.length];
        for (int i = 0; i < choices.length; i++)
            options[i] = (String) choices[i].first;
        return options;
    }

    /** The code of the label, or null for a label that is not a choice. */
    public Object toCode(String label) {
        for (int i = 0; i < choices.length; i++)
            if (choices[i].first.equals(label))
                return choices[i].second;
        return null;
    }

    /** The label of the code, or null for a code that is not a choice. */
    public String toLabel(Object code) {
        for (int i = 0; i < choices.length; i++)
            if (choices[i].second.toString().equals(String.valueOf(code)))
                return (String) choices[i].first;
        return null;
    }
}
