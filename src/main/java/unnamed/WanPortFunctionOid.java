/*
 * Maps the module configuration-symbol attribute to a fixed OID followed by the row's index.
 */
package unnamed;

public class WanPortFunctionOid extends MappedRow {

    public WanPortFunctionOid(IndexProvider row) {
        super(ModuleStrings.moduleConfigSymbol, ".1.3.6.1.4.1.81.8.1.1.21." + row.getIndex(),null,true, true);

    }
}
