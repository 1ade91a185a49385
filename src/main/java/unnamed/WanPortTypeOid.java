/*
 * Maps the module software-version attribute to a fixed OID followed by the row's index.
 */
package unnamed;

public class WanPortTypeOid extends MappedRow {

    public WanPortTypeOid(IndexProvider row) {
        super(ModuleStrings.moduleSwVersion, ".1.3.6.1.4.1.81.8.1.1.2." + row.getIndex(),null,true, true);

    }
}
