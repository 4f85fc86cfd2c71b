/*
 * Upper-cases or lower-cases a single character using the invariant culture, so the result does
 * not change with the machine's default locale or language settings.
 */
package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.c.a.s.ms.System.CharClass;

/**
 * Culture-independent single-character case conversion helpers.
 */
public class CharCaseConverter {

    public static char toUpperInvariant(char c) {
        return CharClass.toUpperCulture(c, Culture.getInvariant());
    }

    public static char toLowerInvariant(char c) {
        return CharClass.toLowerCulture(c, Culture.getInvariant());
    }
}
