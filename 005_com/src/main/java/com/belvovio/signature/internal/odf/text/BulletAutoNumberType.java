/*
 * Converts the 41 auto-numbering scheme names listed below to byte codes and back, with parse and
 * toName both delegating to one package-visible table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BulletAutoNumberType {
    /**
     * The codes come from this table's indexOf, so inserting or reordering names can change the
     * code an existing name parses to.
     */
    static final StringIndexTable names = new StringIndexTable(new String[]{"alphaLcPeriod", "alphaUcPeriod",
            "arabicParenR", "arabicPeriod", "romanLcParenBoth", "romanLcParenR", "romanLcPeriod", "romanUcPeriod",
            "alphaLcParenBoth", "alphaLcParenR", "alphaUcParenBoth", "alphaUcParenR", "arabicParenBoth", "arabicPlain",
            "romanUcParenBoth", "romanUcParenR", "ea1ChsPlain", "ea1ChsPeriod", "circleNumDbPlain",
            "circleNumWdWhitePlain", "circleNumWdBlackPlain", "ea1ChtPlain", "ea1ChtPeriod", "arabic1Minus",
            "arabic2Minus", "hebrew2Minus", "ea1JpnKorPlain", "ea1JpnKorPeriod", "arabicDbPlain", "arabicDbPeriod",
            "thaiAlphaPeriod", "thaiAlphaParenR", "thaiAlphaParenBoth", "thaiNumPeriod", "thaiNumParenR",
            "thaiNumParenBoth", "hindiAlphaPeriod", "hindiNumPeriod", "ea1JpnChsDbPeriod", "hindiNumParenR",
            "hindiAlpha1Period"});

    public static byte parse(String s) {
        // The narrowing cast keeps only the low eight bits of the int from indexOf, so only a
        // value from -128 to 127 comes through unchanged.
        return (byte) names.indexOf(s);
    }

    public static String toName(byte value) {

        return names.nameAt(value);
    }
}
