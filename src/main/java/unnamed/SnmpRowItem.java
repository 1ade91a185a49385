/*
 * String value field bound to one fixed OID with the instance suffix added.
 */
package unnamed;

public class SnmpRowItem extends StringValueField
{
    public SnmpRowItem()
    {
        super(OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.1.15"));
    }
   
}
