/*
 * Int-valued port property whose value table pairs each BundleOids label with the integer that
 * matches the number in its name. The codes run from 2504 to 2549, with gaps from 2511 to 2521 and
 * from 2529 to 2539. The 24 pairs are built anew for each instance and handed to
 * MappedIntProperty, which handles the mapping. A raw value inside a gap, for example 2515, has no
 * pair in this table.
 */
package unnamed;

public class InterfaceTypeProperty extends MappedIntProperty {

    public InterfaceTypeProperty( PortIdentity port){
        // Each code is boxed separately, so codes from other sources compare equal to these only
        // through equals, not by identity.
        super( port, new ValuePair[]{
                    new ValuePair( BundleOids.bundle2504, new Integer( 2504)),
                    new ValuePair( BundleOids.bundle2505, new Integer( 2505)),
                    new ValuePair( BundleOids.bundle2506, new Integer( 2506)),
                    new ValuePair( BundleOids.bundle2507, new Integer( 2507)),
                    new ValuePair( BundleOids.bundle2508, new Integer( 2508)),
                    new ValuePair( BundleOids.bundle2509, new Integer( 2509)),
                    new ValuePair( BundleOids.bundle2510, new Integer( 2510)),
                    new ValuePair( BundleOids.bundle2522, new Integer( 2522)),
                    new ValuePair( BundleOids.bundle2523, new Integer( 2523)),
                    new ValuePair( BundleOids.bundle2524, new Integer( 2524)),
                    new ValuePair( BundleOids.bundle2525, new Integer( 2525)),
                    new ValuePair( BundleOids.bundle2526, new Integer( 2526)),
                    new ValuePair( BundleOids.bundle2527, new Integer( 2527)),
                    new ValuePair( BundleOids.bundle2528, new Integer( 2528)),
                    new ValuePair( BundleOids.bundle2540, new Integer( 2540)),
                    new ValuePair( BundleOids.bundle2541, new Integer( 2541)),
                    new ValuePair( BundleOids.bundle2542, new Integer( 2542)),
                    new ValuePair( BundleOids.bundle2543, new Integer( 2543)),
                    new ValuePair( BundleOids.bundle2544, new Integer( 2544)),
                    new ValuePair( BundleOids.bundle2545, new Integer( 2545)),
                    new ValuePair( BundleOids.bundle2546, new Integer( 2546)),
                    new ValuePair( BundleOids.bundle2547, new Integer( 2547)),
                    new ValuePair( BundleOids.bundle2548, new Integer( 2548)),
                    new ValuePair( BundleOids.bundle2549, new Integer( 2549))
                 });
    }

}
