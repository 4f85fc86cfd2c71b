/*
 * Returns five fixed lowercase font file extensions, each without a leading dot, through static
 * getters; the class holds no state.
 */
package com.belvovio.signature.internal.font2;

class FontExtensions {
    public static String getTtfExtension() {
        return "ttf";
    }

    public static String getOtfExtension() {
        return "otf";
    }

    public static String getTtcExtension() {
        return "ttc";
    }

    public static String getEotExtension() {
        return "eot";
    }

    public static String getFntdataExtension() {
        return "fntdata";
    }
}
