/*
 * Converts the 41 text-effect names listed below, textNoShape through textCascadeDown, to byte
 * codes and back, and parse and toName both use one private table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class WordArtTextEffect {
    /**
     * The codes are what indexOf reports for this list, so changing its order can change the code
     * an existing name yields.
     */
    private static final StringIndexTable names = new StringIndexTable(new String[]{"textNoShape", "textPlain", "textStop",
            "textTriangle", "textTriangleInverted", "textChevron", "textChevronInverted", "textRingInside",
            "textRingOutside", "textArchUp", "textArchDown", "textCircle", "textButton", "textArchUpPour",
            "textArchDownPour", "textCirclePour", "textButtonPour", "textCurveUp", "textCurveDown", "textCanUp",
            "textCanDown", "textWave1", "textWave2", "textDoubleWave1", "textWave4", "textInflate", "textDeflate",
            "textInflateBottom", "textDeflateBottom", "textInflateTop", "textDeflateTop", "textDeflateInflate",
            "textDeflateInflateDeflate", "textFadeRight", "textFadeLeft", "textFadeUp", "textFadeDown", "textSlantUp",
            "textSlantDown", "textCascadeUp", "textCascadeDown"});

    public static byte parse(String s) {
        // Narrowing to byte keeps only the low eight bits of the int from indexOf.
        return (byte) names.indexOf(s);
    }

    public static String toName(byte value) {

        return names.nameAt(value);
    }
}
