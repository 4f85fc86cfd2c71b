/*
 * Reads PointF values as pairs of floats, either a single point or an array whose size is the
 * count the caller passes in.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PointF;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class EmfPlusPointFReader {
    public static PointF readPointF(BinaryReader reader) 
    {
        // Java evaluates arguments left to right, so the first float read becomes the first
        // constructor argument.
        return new PointF(reader.readFloat(), reader.readFloat());
    }
    
    public static PointF[] readPointFArray(int count, BinaryReader reader) 
    {
        // Each element of the array from SystemArray.newArray receives its values through copyTo
        // instead of assignment, so the elements must already be present. Count n consumes 2n
        // floats.
        PointF[] pointArray = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.arrayTypeOf(PointF.class), count));
        
        for (int i = 0; i < pointArray.length; i++) 
        {
            PointF point = new PointF(reader.readFloat(), reader.readFloat());
            point.copyTo(pointArray[i]);
        }

        return pointArray;
    }
}
