/*
 * Orders strings regardless of case as a raw Comparator whose arguments must be Strings. The same
 * reference compares equal, and null sorts before any string.
 */
package com.belvovio.signature.internal.support;

import java.util.Comparator;

public class IgnoreCaseComparer implements Comparator {
    public final static Comparator instance = new IgnoreCaseComparer();

    private IgnoreCaseComparer() {
    }

    @Override
    public final int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        }

        if (a == null) {
            return -1;
        }

        if (b == null) {
            return 1;
        }

        String sa = (String) a;
        String sb = (String) b;
        int len1 = sa.length();
        int len2 = sb.length();
        // Characters are compared position by position. For "abc" against "ABD", 'c' folds to 0x43
        // and 'D' is 0x44, so the result is -1.
        for (int i = 0, j = 0; i < len1 && j < len2; i++, j++) {
            int va = sa.charAt(i);
            int vb = sb.charAt(j);
            // The OR of both characters is at most 0x7F only when both are ASCII.
            int vx = va | vb;

            // ASCII letters are folded directly; other characters go through upper and then lower case
            if (vx <= 0x7F) {
                if (va >= 'a' && va <= 'z') {
                    // XOR with 0x20 turns lowercase into uppercase; 'a' (0x61) becomes 'A' (0x41).
                    va ^= 0x20;
                }
                if (vb >= 'a' && vb <= 'z') {
                    vb ^= 0x20;
                }
                if (va != vb) {
                    return va - vb;
                }
                continue;
            }

            if (va == vb) {
                continue;
            }

            // Upper-casing with the current culture can make non-ASCII characters equal even
            // though their code values differ.
            char ua = CharCase.toUpper((char) va);
            char ub = CharCase.toUpper((char) vb);
            if (ua == ub) {
                continue;
            }

            char la = CharCase.toLower(ua);
            char lb = CharCase.toLower(ub);

            if (la != lb) {
                return la - lb;
            }
        }

        // Every shared position matched, so the shorter string sorts first; "ab" against "ABC"
        // gives -1.
        return len1 - len2;
    }
}
