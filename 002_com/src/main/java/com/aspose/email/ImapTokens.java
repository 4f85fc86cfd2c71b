/*
 * Supplies fixed strings and formatted numbers as static helpers. Each getter decodes its string
 * through TextDecoder on every call instead of caching it. Each format method passes its number,
 * plus a digit count in the padded form, to StringHelper.format with a format string decoded the
 * same way.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

class ImapTokens {
    public static String getPrefix() {
        return TextDecoder.decode(new byte[]{});
    }

    public static String getSuffix() {
        return TextDecoder.decode(new byte[]{});
    }

    public static String getHeader() {
        return TextDecoder.decode(new byte[]{});
    }

    public static String getFooter() {
        return TextDecoder.decode(new byte[]{});
    }

    public static String formatLong(long uid) {
        return StringHelper.format(TextDecoder.decode(new byte[]{}), uid);
    }

    public static String formatLongPadded(long uid, int digits) {
        // digits is passed to the format call as a second argument, after uid.
        return StringHelper.format(TextDecoder.decode(new byte[]{}), uid, digits);
    }

    public static String formatInt(int uid) {
        return StringHelper.format(TextDecoder.decode(new byte[]{}), uid);
    }

    public static String formatIntAlt(int uid) {
        return StringHelper.format(TextDecoder.decode(new byte[]{}), uid);
    }

    public static String getMarker() {
        return TextDecoder.decode(new byte[]{});
    }

    public static String getTerminator() {
        return TextDecoder.decode(new byte[]{});
    }
}
