/*
 * Holds the path type and segment count decoded from a packed 16-bit path-info value. Parse splits
 * the low 16 bits into type, escape and segment fields, and checks the type and escape against the
 * PathType and EscapeType registries. It returns an EscapePathInfo for types 5 and 6 and a plain
 * PathInfo otherwise; toPackedValue puts the fields back into one value.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.ported.slides.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.lib.ported.slides.binary.util.ArrayHelper;
import com.belvovio.signature.internal.lib.ported.slides.exceptions.ArgumentException;
import com.belvovio.signature.internal.lib.ported.slides.ms.System.Enum;
import com.belvovio.signature.internal.lib.ported.slides.ms.System.StringUtils;

public class PathInfo
{

    /**
     * Example: 0x4005 gives type 2, escape 0 and 5 segments, and so a plain PathInfo; the 0xFFFF
     * mask drops bits above 15 before any field is taken.
     */
    public static PathInfo Parse(int data)
    {
        // bits 13-15: path type, bits 8-12: escape, bits 0-7: segment count
        int type = (data & 0xFFFF) >> 13;
        int escape = (data & 0xFFFF) >> 8 & 0x1F;
        if (!Enum.isDefinedValue(TypeHelper.toEnumType(PathType.class), type))
            throw new ArgumentException("Unknown path type.", "data");
        // The escape field is checked even for plain types and then thrown away, so a value of 23
        // to 31 there is rejected whatever the type.
        if (!Enum.isDefinedValue(TypeHelper.toEnumType(EscapeType.class), escape))
            throw new ArgumentException("Unknown path escape", "data");
        // Stored as a signed byte, so counts above 127 come back negative from getSegments; the
        // 0xFF masks in toPackedValue restore them.
        byte segments = (byte) (data & 0xFFFF & 0xFF);

        if (type != 0x5 && type != 0x6)
            return new PathInfo(type, segments);
        else
            return new EscapePathInfo(type, escape, segments);
    }

    public PathInfo(int pathType, byte segments)
    {
        if (pathType != 0x5 && pathType != 0x6)
        {
            this.pathType = pathType;
            this.segments = segments;
        }
        else
            throw new ArgumentException("Path type can't be Escape (0x5) and ClientEscape (0x6) in MSPATHINFO structure.", "type");
    }

    public final byte getSegments()
    {
        return segments;
    }

    public final int getPathType()
    {
        return pathType;
    }

    public int toPackedValue()
    {
        // Leaves the escape bits 8-12 at zero; for example, type 2 with 5 segments packs to
        // 0x4005.
        return ArrayHelper.intToUnsigned(ArrayHelper.intToUnsigned((getPathType() & 0x7) << 13) & 0xFFFF | getSegments() & 0xFF & 0xFF);
    }

    @Override
    public String toString()
    {
        return StringUtils.format("EsPathInfoStructure: Type: {0}, Segments: {1}.", Enum.getEnumName(TypeHelper.toEnumType(PathType.class), Integer.valueOf(getPathType())), getSegments());
    }

    // Skips the path type check, for escape subclasses
    protected PathInfo(int pathType, byte segments, boolean unchecked)
    {
        this.pathType = pathType;
        this.segments = segments;
    }

    private final int pathType;
    private final byte segments;
}
