/*
 * Gives the Type 1 font and metrics file extensions, each without a leading dot.
 */
package com.belvovio.signature.internal.font2;

class NumberOperand {
    public static String pfbExtension() {
        return "pfb";
    }

    public static String pfaExtension() {
        return "pfa";
    }

    public static String afmExtension() {
        return "afm";
    }

    public static String pfmExtension() {
        return "pfm";
    }
}
