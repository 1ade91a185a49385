package unnamed;

/**
 * Codes of the WAN router's frame relay sub-interfaces.
 */
public interface WanConstants {

    /**
     * Sub-interface types, the last index of a sub-interface row
     * (.1.3.6.1.4.1.6889.2.1.6.2.4.3.1.<column>.<frIf>.<sub>.<type>), in the order
     * SubInterfaceStrings lists their labels: "Point to point", then "Point to multipoint", which
     * is the type any other name gets.
     */
    Integer POINT_TO_POINT_TYPE = new Integer(1);
    /**
     * Interface fields are implicitly public, static and final, so these are shared constants.
     */
    Integer DEFAULT_TYPE = new Integer(2);

    /**
     * Roles (priorities) of a DLCI, the last index of a DLCI priority row
     * (.1.3.6.1.4.1.6889.2.1.6.2.4.2.1.<column>.<sub>.<dlci>.<priority>): the primary role alone,
     * or the four priorities spread over the DLCIs of one sub-interface.
     */
    Integer PRIMARY_PRIORITY = new Integer(1);
    Integer HIGH_PRIORITY = new Integer(2);
    Integer MEDIUM_PRIORITY = new Integer(3);
    Integer NORMAL_PRIORITY = new Integer(4);
    Integer LOW_PRIORITY = new Integer(5);
}
