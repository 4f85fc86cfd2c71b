/*
 * Reads the optional part of a brush, bounded by a byte length supplied by the caller. It reads a
 * transform matrix when flag bit 2 is set, then an image object when enough bytes remain. The
 * stream position at entry is recorded so the bytes consumed can be measured against that length.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.ImageObject;
import com.belvovio.signature.internal.c.a.s.i.brush.ImageTransform;
import com.belvovio.signature.internal.c.a.s.i.brush.TransformMatrix;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * Factory responsible for parsing sized segments and constructing
 * ImageTransform objects based on the provided input.
 */
public class SizedSegmentFactory extends RecordParser {

    /**
     * Only the bit worth 2 is tested.
     */
    private final long flags;
    /**
     * Bytes available to this segment, counted from the stream position at entry.
     */
    private final int length;

    /**
     * Constructs a SizedSegmentFactory with the specified flags and length.
     * 
     * @param flags the flags indicating which data fields to parse
     * @param length the total length of the segment to be parsed
     */
    public SizedSegmentFactory(long flags, int length) {
        this.flags = flags;
        this.length = length;
    }

    /**
     * Parses the binary data from the BinaryReader and constructs an
     * ImageTransform object based on the specified flags and length.
     * 
     * @param reader the BinaryReader containing the data to parse
     * @return a GraphicsElement representing the parsed data
     */
    public GraphicsElement parse(BinaryReader reader) {
        // Captured before any read, so the bytes consumed can be computed below.
        long position = reader.getStream().getPosition();

        ImageTransform transform = new ImageTransform();

        if ((this.flags & 2L) > 0) {
            transform.setTransformMatrix((TransformMatrix)new DefaultStateFactory().parse(reader));
        }
        // The image object is read only when more than 24 bytes remain. With a length of 40 and 8
        // bytes consumed, 32 remain and the object is read; with 20 consumed, 20 remain and it is
        // skipped. Exactly 24 remaining is not enough.
        if (this.length - (int)(reader.getStream().getPosition() - position) > 24) {
            transform.setImageObject((ImageObject)new TypeSwitchRecordParser().parse(reader));
        }

        return transform;
    }
}
