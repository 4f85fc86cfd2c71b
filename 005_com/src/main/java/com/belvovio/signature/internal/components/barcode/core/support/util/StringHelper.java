/*
 * Small string utilities: splitting on one delimiter into a list, reversing, appending lines
 * through a one-slot array, and testing whether a string parses as an integer within an inclusive
 * range.
 */
package com.belvovio.signature.internal.components.barcode.core.support.util;

import com.belvovio.signature.internal.components.barcode.core.impl.collections.ObjectList;
import com.belvovio.signature.internal.components.barcode.core.impl.system.StringUtils;






public class StringHelper {

    public static ObjectList<String> splitToList(String string, String delimeter) {
        ObjectList<String> list = new ObjectList<String>();
        list.addRange(StringUtils.split(string, new String[]{delimeter}, 1));
        return list;
    }

    /**
     * Empty input is returned as is; otherwise characters are copied from the end, e.g. "abc"
     * gives "cba".
     */
    public static String reverse(String string) {
        if (StringUtils.isEmpty(string)) {
            return string;
        }

        String reversed = StringUtils.EMPTY;
        for (int i = string.length() - 1; i >= 0; i--) {
            reversed = reversed + string.charAt(i);
        }

        return reversed;
    }

    /**
     * string[0] is updated in place, and a newline is added only when it is already non-empty,
     * e.g. "" with "x" and count 2 gives "x", a newline, "x".
     */
    public static void appendLines(String[] string, String append, int count) {
        for (int i = 0; i < count; i++) {
            if (!string[0].equals("")) {
                string[0] = string[0] + ("\n") + (append);
            } else {
                string[0] += (append);
            }
        }
    }

    /**
     * Both bounds are inclusive. Null, non-integer or out-of-int-range text returns false because
     * every exception is caught.
     */
    public static boolean isIntInRange(String value, int rangeFrom, int rangeTo) {
        try {
            int val = Integer.parseInt(value);
            if (val >= rangeFrom && val <= rangeTo) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exc) {
            return false;
        }
    }
}
