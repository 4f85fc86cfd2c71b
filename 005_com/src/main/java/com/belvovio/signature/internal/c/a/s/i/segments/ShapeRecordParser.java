/*
 * Stores an unsigned count in BlendPathData, then reads two float arrays whose lengths both come
 * from it.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.BlendPathData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays;
import com.belvovio.signature.internal.io.file.BinaryReader;

// Read a count followed by two float arrays of that length
public class ShapeRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        BlendPathData blend = new BlendPathData();
        // Both arrays use this one count; for example, a count of 3 consumes 4 + 3*4 + 3*4 = 28
        // bytes.
        blend.setCount(reader.readUInt32());
        blend.blendFactors(PrimitiveArrays.readFloatsLong(blend.getCount(), reader));
        blend.setBlendFactors(PrimitiveArrays.readFloatsLong(blend.getCount(), reader));
        return blend;
    }
}
