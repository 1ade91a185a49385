/*
 * A module configuration for a module number that adds nothing to ModuleP330Configuration.
 */
package unnamed;

public class SnmpSessionConfig extends ModuleP330Configuration
{
    public SnmpSessionConfig(IndexProvider moduleNumber)
    {
        super(moduleNumber);
    }
}
