/*
 * Adds a 5-bit escape code to the path info, allowed only for path types 5 and 6, and packs all
 * three fields back into one 16-bit value.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.ported.slides.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.lib.ported.slides.binary.util.ArrayHelper;
import com.belvovio.signature.internal.lib.ported.slides.exceptions.ArgumentException;
import com.belvovio.signature.internal.lib.ported.slides.ms.System.Enum;
import com.belvovio.signature.internal.lib.ported.slides.ms.System.StringUtils;

public class EscapePathInfo extends PathInfo
{

    public EscapePathInfo(int pathType, int escapeType, byte segments)
    {
        // Uses the unchecked base constructor, because the base's public constructor rejects
        // exactly the two types this class requires.
        super(pathType, segments, true);
        this.escapeType = escapeType;
        if (pathType != 0x5 && pathType != 0x6)
            throw new ArgumentException("Path type can be Escape (0x5) or ClientEscape (0x6).", "type");
        else
            return;
    }

    public final int getEscapeType()
    {
        return escapeType;
    }

    @Override
    public int toPackedValue()
    {
        // Example: type 5, escape 3 and 2 segments pack to 0xA000 | 0x300 | 0x02 = 0xA302, and
        // Parse splits that back into the same three fields.
        return ((ArrayHelper.intToUnsigned((getPathType() & 0x7) << 13) & 0xFFFF | (getEscapeType() & 0x1F) << 8 & 0xFFFF) & 0xFFFF & 0xFFFF | getSegments() & 0xFF & 0xFFFF) & 0xFFFF;
    }

    @Override
    public String toString()
    {
        return StringUtils.format("EsPathEscapeInfoStructure: Type: {0}, Segments: {1}, Escape: {2}.", Enum.getEnumName(TypeHelper.toEnumType(PathType.class), Integer.valueOf(getPathType())), getSegments(), Enum.getEnumName(TypeHelper.toEnumType(EscapeType.class), Integer.valueOf(getEscapeType())));
    }

    private final int escapeType;
}
