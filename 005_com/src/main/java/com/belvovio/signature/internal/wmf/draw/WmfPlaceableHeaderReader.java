/*
 * Checks for a fixed 32-bit key at the start of the stream. When the key is present, it fills the
 * caller's ImageHeader in place with flags, a rectangle read by WmfRectangleReader, a 16-bit
 * value, a reserved word and a final 16-bit field. Unlike the record handlers, it changes the
 * object in imageHeaderRef[0] instead of replacing it.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.ImageHeader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectangleReader;
import com.belvovio.signature.internal.imaging.structures.DirectoryHeader;

public class WmfPlaceableHeaderReader
{
    /**
     * Returns false after consuming only 4 bytes when the key does not match, and the header is
     * left untouched. A nonzero reserved word throws ArgumentException2, but only after the
     * earlier fields have already been set on the header.
     */
    public final boolean readPlaceableHeader(ImageHeader[] imageHeaderRef, RandomAccessStream stream)
    {
        final BinaryReader reader = new BinaryReader(stream);
        long signature = reader.readUInt32();
        // Key
        if ((signature & 0xFFFFFFFFL) != 0x9AC6CDD7L)
            return false;
        // imageHeaderRef[0] must already hold a header, because this code fills an existing object
        // and never creates one.
        ImageHeader header = imageHeaderRef[0];
        header.setSignature(signature);
        header.setFlags(reader.readInt16());
        header.setColorSpace((DirectoryHeader)((new WmfRectangleReader()).read(reader)));
        header.setLength(reader.readUInt16());
        int reserved = reader.readInt32();
        if (reserved != 0)
            throw new ArgumentException2("MUST be 0x00000000");
        header.setReserved(reserved);
        header.setType(reader.readInt16());
        return true;
    }
}
