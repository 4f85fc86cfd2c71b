package com.belvovio.signature.internal.imagesize;

import com.belvovio.signature.internal.vendor.drawing.engine.internal.binary.BinaryReader;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.binary.BinaryWriter;

class DibHeader {
    int headerSize = 40;
    int width;
    int height;
    int planes;
    int bitsPerPixel;
    long compression;
    long imageSize;
    int xPixelsPerMeter;
    int yPixelsPerMeter;
    long colorsUsed;
    long colorsImportant;

    /**
     * A 12-byte header stores 16-bit fields. headerSize is rewritten to 40 so writeTo emits the
     * 40-byte layout, and compression and the fields after it keep their prior values.
     */
    void readFrom(BinaryReader reader) {
        headerSize = reader.readInt32();
        switch (headerSize) {
            case 12:
                headerSize = 40;
                width = reader.readUInt16();
                height = reader.readUInt16();
                planes = reader.readUInt16();
                bitsPerPixel = reader.readUInt16();
                break;
            // Every other size is read as the 40-byte layout; bytes past 40 are skipped, except
            // with compression 3, whose masks start at byte 40 and are read as the palette.
            default:
                width = reader.readInt32();
                height = reader.readInt32();
                planes = reader.readUInt16();
                bitsPerPixel = reader.readUInt16();
                compression = reader.readUInt32();
                imageSize = reader.readUInt32();
                xPixelsPerMeter = reader.readInt32();
                yPixelsPerMeter = reader.readInt32();
                colorsUsed = reader.readUInt32();
                colorsImportant = reader.readUInt32();
                if (headerSize > 40) {
                    for (int i = 40; i < headerSize && compression != 3L; i += 4) {
                        reader.readInt32();
                    }
                    headerSize = 40;
                }
                break;
        }
    }

    /**
     * Always 40 bytes: nine 4-byte fields and two 2-byte ones, in header order.
     */
    void writeTo(BinaryWriter writer) {
        writer.writeInt32(headerSize);
        writer.writeInt32(width);
        writer.writeInt32(height);
        writer.writeInt16((short) planes);
        writer.writeInt16((short) bitsPerPixel);
        writer.writeInt32((int) compression);
        writer.writeInt32((int) imageSize);
        writer.writeInt32(xPixelsPerMeter);
        writer.writeInt32(yPixelsPerMeter);
        writer.writeInt32((int) colorsUsed);
        writer.writeInt32((int) colorsImportant);
    }

    /**
     * Size in bytes of the table after the header. At 16 or 32 bpp with compression 3 it holds three
     * 4-byte entries (12). Otherwise it holds colorsUsed entries, or 1 << bitsPerPixel when
     * colorsUsed is 0, at 4 bytes each: 8 bpp gives 1024 and 1 bpp gives 8.
     */
    int getPaletteSize() {
        int paletteEntries;
        if (this.bitsPerPixel == 32 || this.bitsPerPixel == 16) {
            return this.compression == 3L ? 12 : 0;
        } else if (this.bitsPerPixel == 24) {
            return 0;
        } else {
            paletteEntries = this.colorsUsed != 0L ? (int) this.colorsUsed : 1 << this.bitsPerPixel;
            return paletteEntries * 4;
        }
    }

}
