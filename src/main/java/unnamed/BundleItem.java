/*
 * Defines the bundle row for one port. It offers five labelled flag values, and four of them share
 * the label "ds0 bundle".
 */
package unnamed;

public class BundleItem extends MappedRow {

    public BundleItem(int portSlot) {
        // The identifier suffix is not the slot itself. It is the base channel index that
        // ChannelGroupManager derives from the slot's group type.
        super(BundleOids.BUNDLE_ID, ".1.3.6.1.2.1.10.18.6.1.5."
                + ChannelGroupManager.toBaseChannelIndex(ChannelGroupManager
                        .groupTypeOf(portSlot)),
                new ValuePair[] {
                        new ValuePair("ds0 bundle", FlagValues.flag2_2),
                        new ValuePair("ds0 bundle", FlagValues.flag3_3),
                        new ValuePair("ds0 bundle", FlagValues.flag4_4),
                        new ValuePair("ds0 bundle", FlagValues.flag5_5),
                        new ValuePair("Unframed E1", FlagValues.flag9) },
                true, true);

    }

}
