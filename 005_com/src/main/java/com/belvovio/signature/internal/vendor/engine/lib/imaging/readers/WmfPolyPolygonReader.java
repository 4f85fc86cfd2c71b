/*
 * Reads an ExtendedFileHeader in stream order. It takes four 32-bit header fields, a 36-byte
 * palette via WmfBitmapPaletteReader and three gamma values, then a trailing file name decoded as
 * little-endian UTF-16.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.Attributes;
import com.belvovio.signature.internal.imaging.structures.ExtendedFileHeader;

public class WmfPolyPolygonReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        // The container is taken to start eight bytes before the current position, and the Size
        // field counts from there.
        long containerStartOffset = reader.getBaseStream().getPosition() - 8;
        ExtendedFileHeader g = new ExtendedFileHeader();
        g.setSignature(reader.readUInt32());
        g.setVersion(reader.readUInt32());

        g.setSize((int)reader.readUInt32());
        g.setColorSpaceType((int)reader.readUInt32());

        WmfBitmapPaletteReader wmfBitmapPaletteReader = new WmfBitmapPaletteReader();
        g.setPalette((Attributes)wmfBitmapPaletteReader.read(reader));

        g.setGammaRed(reader.readInt32());
        g.setGammaGreen(reader.readInt32());
        g.setGammaBlue(reader.readInt32());

        // The fixed fields take 64 bytes, so 72 bytes are consumed relative to the container
        // start. Size 100 leaves 28 name bytes, while Size 72 or less leaves the file name unset.
        int size = (int)(g.getSize() - (reader.getBaseStream().getPosition() - containerStartOffset));
        if (size > 0) {
            byte[] data = reader.readBytes(size);

            g.setFileName(Encoding.getLittleEndianUnicode().getString(data));
        }

        return g;
    }
}
