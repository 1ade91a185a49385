/*
 * Holds translatable fault texts for the media gateway's bit masks. The constants cover module
 * bits 0 to 6, 8 to 14 and 16, MGP bits 0 to 11, 14 and 15, and RTP bit 7. Each text is fetched
 * once through loader.c when the class is first initialised.
 */
package unnamed;

import lucent.util.StringLoader;

/**
 * Fault messages of the media gateway: one per bit of its module, media module, MGP and RTP fault
 * masks.
 */
public class FaultMaskBits {
    /**
     * Declared before the constants because static fields initialise in textual order. A constant
     * placed above it would call c on a null loader, and class initialisation would fail with an
     * exception.
     */
    private static final StringLoader loader = StringLoader.getInstance();

    /**
     * The numeral in each name matches the bit named in its text, so faultBit8 carries the message
     * for module bit 8.
     */
    public static final String faultBit0 = loader.c("Module fault bit 0");
    public static final String faultBit1 = loader.c("Module fault bit 1");
    public static final String faultBit2 = loader.c("Module fault bit 2");
    public static final String faultBit3 = loader.c("Module fault bit 3");
    public static final String faultBit4 = loader.c("Module fault bit 4");
    public static final String faultBit5 = loader.c("Module fault bit 5");
    public static final String faultBit6 = loader.c("Module fault bit 6");
    public static final String faultBit8 = loader.c("Module fault bit 8");
    public static final String faultBit9 = loader.c("Module fault bit 9");
    public static final String faultBit10 = loader.c("Module fault bit 10");
    public static final String faultBit11 = loader.c("Module fault bit 11");
    public static final String faultBit12 = loader.c("Module fault bit 12");
    public static final String faultBit13 = loader.c("Module fault bit 13");
    public static final String faultBit14 = loader.c("Module fault bit 14");
    public static final String faultBit16 = loader.c("Module fault bit 16");

    /**
     * MGP constants use the mgpFault prefix, which keeps them apart from the module's faultBit
     * names.
     */
    public static final String mgpFault0 = loader.c("MGP fault bit 0");
    public static final String mgpFault1 = loader.c("MGP fault bit 1");
    public static final String mgpFault2 = loader.c("MGP fault bit 2");
    public static final String mgpFault3 = loader.c("MGP fault bit 3");
    public static final String mgpFault4 = loader.c("MGP fault bit 4");
    public static final String mgpFault5 = loader.c("MGP fault bit 5");
    public static final String mgpFault6 = loader.c("MGP fault bit 6");
    public static final String mgpFault7 = loader.c("MGP fault bit 7");
    public static final String mgpFault8 = loader.c("MGP fault bit 8");
    public static final String mgpFault9 = loader.c("MGP fault bit 9");
    public static final String mgpFault10 = loader.c("MGP fault bit 10");
    public static final String mgpFault11 = loader.c("MGP fault bit 11");
    public static final String mgpFault14 = loader.c("MGP fault bit 14");
    public static final String mgpFault15 = loader.c("MGP fault bit 15");

    /**
     * RTP fault bit 7 is the only RTP message held here.
     */
    public static final String rtpFault7 = loader.c("RTP fault bit 7");
}
