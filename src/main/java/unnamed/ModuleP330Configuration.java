package unnamed;

/**
 * The configuration of a stack module, from the module tables indexed by the module's place in the
 * stack: identity, plug-in, cascading, backup power supply, and the status and fault messages
 * decoded from the module fault mask.
 */
public class ModuleP330Configuration extends ConfigEntry {

    public IndexProvider module = null;

    public ModuleP330Configuration(IndexProvider module) {
        this.module = module;
        // Rows are added in this order, which matters where a later row reads an earlier one.
        addAttribute(new PortIndexRow(module));
        addAttribute(new PortRowEntry(module, null));
        addAttribute(new ChannelRow(module));
        addAttribute(new NameRow(module));
        addAttribute(new WanPortTypeOid(module));
        addAttribute(new WanPortFunctionOid(module));
        addAttribute(new MacAddressField(module));
        addAttribute(new ValueMappedIndexRow(module, ValueMappedIndexRow.defaultMappings));
        addAttribute(new IndexedRow(module));
        addAttribute(new ProfileRow(module));
        addAttribute(new ModuleP330BindingRow(module));
        addAttribute(new ThresholdRow(module));
        addAttribute(new LimitRow(module));
        addAttribute(new ShelfPortRow(module));
        addAttribute(new DeviceOidVariable(module));
        // The service row reads the backup power supply type, so that row comes first.
        addAttribute(new PolicyRow(module));
        addAttribute(new ModuleP330ServiceRow(module));
        // The status and the fault messages are decoded from the fault mask row.
        addAttribute(new ModuleP330StringField(module));
        // These two rows take no module and decode rows added before them, so they must stay after
        // those rows.
        addAttribute(new ModuleP330BytesField());
        addAttribute(new ModuleP330FaultMessagesField());
    }

    public Object getIdentifier() {
        // Returns the object passed to the constructor, which may be null.
        return module;
    }
}
