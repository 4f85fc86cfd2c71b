/*
 * Reads a BrushData as an unsigned 32-bit flags word and a 32-bit wrap mode. It then passes those
 * flags, plus the bytes left of the total size, to SizedSegmentFactory, which reads an optional
 * transform matrix and image object.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.BrushData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.ImageTransform;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * Factory for parsing and constructing a `BrushData` object from a binary data stream.
 */
public class FlagsSegmentFactory extends RecordParser {

    /**
     * Size in bytes of the whole brush data, including the two leading fields. The constructor
     * does not check it.
     */
    private final int totalSize;

    /**
     * Creates a new `FlagsSegmentFactory` with the given total size.
     *
     * @param totalSize the total size of the binary data
     */
    public FlagsSegmentFactory(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Parses the given binary data and constructs a `BrushData` object.
     * 
     * @param reader the binary reader to read from
     * @return a constructed `BrushData` object
     */
    public GraphicsElement parse(BinaryReader reader) {
        BrushData brush = new BrushData();
        brush.setBrushDataFlags(reader.readUInt32() & 0xFFFFFFFFL);
        brush.setWrapMode(reader.readInt32() & 0xFFFFFFFFL);
        // The two 32-bit fields already read account for 8 bytes, so a total of 60 leaves 52 for
        // the optional part. A total below 8 gives a negative remainder.
        int remaining = totalSize - 8;
        brush.setOptionalData((ImageTransform) new SizedSegmentFactory(brush.getBrushDataFlags(), remaining)
                .parse(reader));
        return brush;
    }
}
