/*
 * Reads the bitmap part of a metafile record, given the record's start and size and the offsets
 * and sizes of its header and pixel parts. The caller builds one instance per record and calls
 * readBitmapRecord with the stream somewhere inside the record. The header and pixel bytes are
 * copied behind a 14-byte file header into a memory buffer, and that buffer becomes the stream of
 * the returned DibBitmapData.
 */
package com.belvovio.signature.internal.c.a.i.internal.readers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.BitmapFileHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.binary.BinaryReader;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.binary.BinaryWriter;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class BitmapRecordReader {
    private final long recordStart;
    private final int recordSize;
    private final int headerRelOffset;
    private final int colorTableSize;
    private final int pixelDataRelOffset;
    private final int pixelDataSize;
    private final int reserved;

    public BitmapRecordReader(long recordStart, int recordSize, int headerRelOffset, int colorTableSize,
                              int pixelDataRelOffset, int pixelDataSize, int reserved) {
        this.recordStart = recordStart;
        this.recordSize = recordSize;
        this.headerRelOffset = headerRelOffset;
        this.colorTableSize = colorTableSize;
        this.pixelDataRelOffset = pixelDataRelOffset;
        this.pixelDataSize = pixelDataSize;
        this.reserved = reserved;
    }

    /**
     * Returns a DibBitmapData only when bytes remain in the record and colorTableSize is positive.
     * If bytes remain but colorTableSize is zero, it skips to the record end and returns null. It
     * also returns null when the stream is exactly at the end, and it throws when reading has
     * already passed the end.
     */
    public DibBitmapData readBitmapRecord(BinaryReader reader) {
        // The record end is recordStart + recordSize. Example: start 100, size 40, position 120
        // leaves 20.
        int remained = (int) ((recordStart + recordSize) - reader.getStream().getPosition());
        if (remained > 0) {
            if (colorTableSize > 0)
                return readDibBitmap(reader);
            else
                reader.getStream().seek(remained, 1);
        } else if (remained < 0)
            throw new ImageLibException("Readed more bytes than the object size.");

        return null;
    }

    /**
     * Moves the stream to absolute positions inside the record, so it ends just after the pixel
     * data, not at the record end.
     */
    private DibBitmapData readDibBitmap(BinaryReader reader) {
        // Builds an in-memory bitmap file: a 14-byte file header, the header part
        // of the record, then the pixel data.
        if (!fitsInRecord(headerRelOffset, colorTableSize)
                || !fitsInRecord(pixelDataRelOffset, pixelDataSize)
                || 14L + colorTableSize + pixelDataSize > Integer.MAX_VALUE)
            throw new ImageLibException("Bitmap data exceeds the object size.");

        ByteStream stream = reader.getStream();
        stream.seek(recordStart + headerRelOffset, 0);

        byte[] buffer = new byte[14 + colorTableSize + pixelDataSize];

        BitmapFileHeader bmpHeader = new BitmapFileHeader();
        bmpHeader.setSize(buffer.length);
        // The pixel data begins right after the 14-byte file header and the copied header block.
        // Example: a 40-byte block puts it at 54.
        bmpHeader.setOffBits(14 + colorTableSize);
        BinaryWriter writer = new BinaryWriter(new MemoryStream(buffer));
        // The writer only fills the first 14 bytes of the buffer, and it is closed even if write
        // throws.
        try {
            bmpHeader.write(writer);
        } finally {
            writer.close();
        }

        stream.read(buffer, 14, colorTableSize);

        stream.seek(recordStart + pixelDataRelOffset, 0);

        stream.read(buffer, 14 + colorTableSize, pixelDataSize);

        DibBitmapData data = new DibBitmapData();
        data.setBitmapStream(new MemoryStream(buffer, 0, buffer.length, false, true));
        return data;
    }

    /**
     * The sum is taken in long so that a large offset plus size cannot overflow past the check.
     * Example: record size 100, offset 40, size 60 fits; size 61 does not.
     */
    private boolean fitsInRecord(int relOffset, int size) {
        return relOffset >= 0 && size >= 0 && (long) relOffset + size <= recordSize;
    }
}
