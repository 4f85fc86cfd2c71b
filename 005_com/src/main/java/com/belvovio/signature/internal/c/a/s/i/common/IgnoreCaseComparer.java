/*
 * Orders strings ignoring case, and null sorts before any string. ASCII characters are compared
 * after lower-case letters are folded to upper case. Other characters go through invariant
 * upper-case and then lower-case conversion. When one string is a prefix of the other, length
 * decides. One shared instance is exposed as ignoreCase.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

import java.util.Comparator;

import com.belvovio.signature.internal.c.a.s.i.fontrender.CharCaseConverter;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class IgnoreCaseComparer implements Comparator {

    public static final Comparator<String> ignoreCase = new IgnoreCaseComparer();

    private IgnoreCaseComparer() {
    }

    public final int compareIgnoreCase(String x, String y) {
        if (StringUtils.equalsNullSafe(x, y)) {
            return 0;
        }
        if (x == null) {
            return -1;
        }
        if (y == null) {
            return 1;
        }
        String xSz = x;
        String ySz = y;
        int xLen = xSz.length();
        int yLen = ySz.length();
        int i;
        for (i = 0; i < xLen; i++) {
            if (i >= yLen) {
                break;
            }
            int xc = (int) xSz.charAt(i);
            int yc = (int) ySz.charAt(i);
            if (xc != yc) {
                // Both codes are ASCII here. Because letters fold to upper case, '_' (95) sorts
                // after 'a' (folded to 65).
                if ((xc | yc) <= 127) {
                    // ASCII: fold lower case letters to upper case
                    if ((xc >= 97) && (xc <= 122)) {
                        xc ^= 32;
                    }
                    if ((yc >= 97) && (yc <= 122)) {
                        yc ^= 32;
                    }
                    if (xc != yc) {
                        return xc - yc;
                    }
                } else {
                    // A pair that matches after upper-casing counts as equal. A pair that still
                    // differs is lower-cased and compared again, and that difference is returned.
                    char tmpChar1 = CharCaseConverter.toUpperInvariant((char) xc);
                    char tmpChar2 = CharCaseConverter.toUpperInvariant((char) yc);
                    if (tmpChar1 != tmpChar2) {
                        tmpChar1 = CharCaseConverter.toLowerInvariant(tmpChar1);
                        tmpChar2 = CharCaseConverter.toLowerInvariant(tmpChar2);
                        if (tmpChar1 != tmpChar2) {
                            return tmpChar1 - tmpChar2;
                        }
                    }
                }
            }
        }
        // Reached when one string is a case-insensitive prefix of the other, so "abc" against
        // "ABCD" gives -1.
        return xLen - yLen;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast to String, so non-string objects throw ClassCastException.
        return compareIgnoreCase((String)o1, (String)o2);
    }
}
