/*
 * Builds a DrawingPath from a path record by pairing the point array from getBounds with one type
 * byte per item from getPoints. Region, brush and pen conversion in this package all use
 * convertPath for outlines.
 */
package com.belvovio.signature.internal.emfplus.convert;

import com.belvovio.signature.internal.c.a.s.i.conversion.PointConverter;
import com.belvovio.signature.internal.c.a.s.i.drawing.AbstractItem;
import com.belvovio.signature.internal.c.a.s.i.drawing.PackedFlags;
import com.belvovio.signature.internal.c.a.s.i.drawing.PathRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.Tag;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class PathDataConverter
{
    public static DrawingPath convertPath(PathRecord path)
    {
        byte[] types = extractPathTypes(path.getPoints());
        SystemArray points = path.getBounds();

        // Only bit 0x800 of the flags is tested. For example, flags 0x0801 give true and 0x0401
        // give false; the result is passed as the first boolean to convertPoints.
        boolean shadow = (path.getFlags() & 0x800) > 0;
        return new DrawingPath(PointConverter.convertPoints(points, shadow, false), types);
    }
    
    private static byte[] extractPathTypes(AbstractItem[] pathData)
    {
        // One byte is made per item, so the types array always has the same length as the item
        // array, and an empty item array gives an empty types array.
        byte[] pathTypes = new byte[pathData.length];

        int index = 0;
        for(AbstractItem data : pathData)
        {
            // Every item must be a PackedFlags or a Tag, since anything else fails the cast to
            // Tag. Only the low 8 bits are kept, so a packed value of 0x1A3 becomes the byte 0xA3.
            if(data instanceof PackedFlags)
                pathTypes[index] = (byte) (((PackedFlags) pathData[index++]).getPacked() & 0xff);
            else
                pathTypes[index] = (byte) (((Tag) pathData[index++]).getValue() & 0xff);
        }

        return pathTypes;
    }
}
