/*
 * Converts single characters to upper or lower case under the current culture's rules, so the same
 * character can map differently between cultures.
 */
package com.belvovio.signature.internal.support;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.platform.shared.ms.System.CharClass;

public class CharCase {
    public static char toUpper(char c) {
        return CharClass.toUpperCulture(c, Culture.getCurrentCulture());
    }

    public static char toLower(char c) {
        return CharClass.toLowerCulture(c, Culture.getCurrentCulture());
    }
}
