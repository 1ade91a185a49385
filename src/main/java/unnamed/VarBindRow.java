package unnamed;

/**
 * A row of an SNMP table model; its values are kept in the row's NodeNameTable (IndexFactory).
 */
public class VarBindRow {
}
