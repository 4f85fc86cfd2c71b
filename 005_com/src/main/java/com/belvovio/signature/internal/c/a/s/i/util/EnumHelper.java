/*
 * Parses a single enumeration name into its numeric value for a given type.
 */
package com.belvovio.signature.internal.c.a.s.i.util;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.ms.System.CharClass;
import com.belvovio.signature.internal.c.a.s.ms.System.ClrType;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public final class EnumHelper {
    public static long parseEnum(ClrType enumType, String value) {
        if (!enumType.isEnumType())
            throw new ArgumentException2("Not an enumeration type", "enumType");
        // Rejects an empty string, a first character that is not a letter, and any comma, so
        // combined names such as "A,B" fail. A null value throws on length().
        if (value.length() <= 0 || !CharClass.isLetter(value.charAt(0)) || StringUtils.indexOfChar(value, ',') >= 0)
            throw new ArgumentException2();
        // Hyphens become underscores, so "line-cap" is parsed as "line_cap".
        String normalizedString = StringUtils.replaceChar(value, '-', '_');
        return Enum.parseFor(enumType, normalizedString, false);
    }
}
