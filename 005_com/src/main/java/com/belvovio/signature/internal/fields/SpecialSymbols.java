/*
 * Holds four single-character Unicode symbol strings as static fields.
 */
package com.belvovio.signature.internal.fields;

final class SpecialSymbols {
    static String bulletOperator = "\u2219";
    static String degreeSign = "\u00b0";
    static String enclosingScreen = "\u20de";
    static String blackSquare = "\u25a3";
}
