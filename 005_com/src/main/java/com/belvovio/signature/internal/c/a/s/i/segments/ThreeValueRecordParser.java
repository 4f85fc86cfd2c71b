/*
 * Reads a clamp data block in a fixed order: a header, a wrap mode, an unsigned clamp word, a
 * clamp color through RectangleReader, a clamp mode and a reserved word.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.ImageClampData;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ThreeValueRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        ImageClampData clampData = new ImageClampData();
        clampData.setHeader(OperandFactory.readHeader(reader));
        clampData.setWrapMode(reader.readInt32());
        // Masking keeps this word unsigned inside a long.
        clampData.setObjectClamp(reader.readUInt32() & 0xffffffffL);
        clampData.setClampColor((ArgbColor) new RectangleReader().read(reader));
        clampData.setClampMode(reader.readInt32());
        // The reserved word is still read, so the stream ends past the whole block.
        clampData.setReserved(reader.readInt32());

        return clampData;
    }
}
