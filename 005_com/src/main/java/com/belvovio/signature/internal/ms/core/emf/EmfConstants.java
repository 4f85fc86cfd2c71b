package com.belvovio.signature.internal.ms.core.emf;

/**
 Constants used in EMF records and the graphics state.

 */
final class EmfConstants {

    /* Enhanced-Metafile Records*/

    final static int EMR_HEADER = 1;


    /* Possible values for EMR_SETMAPMODE */

    final static int MM_TEXT = 1;


    /* Possible values for EMR_SETBKMODE */

    final static int TRANSPARENT = 1;


    /* Possible values for EMR_SETPOLYFILLMODE */

    final static int ALTERNATE = 1;
    final static int WINDING = 2;


    /* Possible values for EMR_SETROP2 */
    final static int R2_COPYPEN = 13;


    /* Pen styles*/
    final static int PS_DASH = 1;
    final static int PS_DOT = 2;
    final static int PS_DASHDOT = 3;
    final static int PS_DASHDOTDOT = 4;
    final static int PS_NULL = 5;

    final static int PS_ENDCAP_SQUARE = 256;
    final static int PS_ENDCAP_FLAT = 512;

    final static int PS_JOIN_BEVEL = 4096;
    final static int PS_JOIN_MITER = 8192;

    final static int PS_GEOMETRIC = 65536;

    /**
     * Masks: style is in bits 0–3, end cap in bits 8–11, join in bits 12–15, and PS_GEOMETRIC is
     * bit 16. For example, 8704 (512 + 8192) is a flat cap with a miter join.
     */
    final static int PS_STYLE_MASK = 15;
    final static int PS_ENDCAP_MASK = 3840;
    final static int PS_JOIN_MASK = 61440;
}
