/*
 * Reads a FontData in stream order. It reads a payload, the em size as a float, and four unsigned
 * 32-bit values for style flags, size unit, a reserved value and a length. It finishes with the
 * family name, whose size comes from the length just read.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.FontData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * Factory responsible for parsing binary data to construct
 * a `GraphicsElement` for font parameters.
 */
public class ParamSegmentFactory extends RecordParser {

    /**
     * Parses the provided binary data and populates a `FontData` object
     * with the extracted values.
     *
     * @param reader the binary reader used to read data from a source
     * @return a `FontData` object containing the parsed values
     */
    public GraphicsElement parse(BinaryReader reader) {
        FontData data = new FontData();
        data.setFontData(OperandFactory.createPayload(reader));
        data.setEmSize(reader.readSingle());
        // Flags and unit are cast to int, while reserved and length keep the type that readUInt32
        // returns.
        data.setFontStyleFlags((int)reader.readUInt32());
        data.setSizeUnit((int)reader.readUInt32());
        data.setReserved(reader.readUInt32());
        // The length must be set before the next line, because getLength supplies the count that
        // readStringLong uses for the family name.
        data.setLength(reader.readUInt32());
        data.setFamilyName(PrimitiveArrays.readStringLong(data.getLength(), reader));
        return data;
    }
}
