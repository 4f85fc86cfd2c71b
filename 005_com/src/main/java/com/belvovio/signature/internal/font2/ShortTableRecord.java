/*
 * Keeps a font table both as raw bytes and as an array of 16-bit values, which readTable fills
 * together. On writing, a composite table emits its own bytes and then its child tables, and any
 * other table uses the base class.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.MemoryStream;

//short table record

public class ShortTableRecord extends GlyphLoader {
    public ShortTableRecord(FontData owner, TtfFont parentTable) {
        super(owner, parentTable);
    }

    public ShortTableRecord(FontTreeNode owner, long offset, long length, long checkSum) {
        super(owner, offset, length, checkSum);
    }

    @Override
    public void readFrom(GlyphReader reader) {
        super.readFrom(reader);
    }

    @Override
    public void readTable(GlyphReader reader) {
        super.readTable(reader);
        // Masked to the low 32 bits so the offset is treated as unsigned.
        reader.seek(this.getOffset() & 0xffffffffL);
        long tableLength = this.getLength();
        // Lengths outside 0 to Integer.MAX_VALUE are rejected, because readBytes takes an int.
        if (tableLength < 0 || tableLength > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Invalid table length: " + tableLength);
        }
        data = reader.readBytes((int) tableLength);
        GlyphReader gaspReader = new GlyphReader(new CachedGlyphSource(this.data));
        try {
            // A trailing odd byte is dropped: with 7 bytes the array holds 3 values read at 0, 2
            // and 4, and the loop stops at 6 because 6 > 5.
            this.shortValues = new short[data.length / 2];
            int index = 0;
            while (gaspReader.getPosition() <= (data.length - 2))
                this.shortValues[index++] = gaspReader.readInt16();
        } finally {
            if (gaspReader != null) {
                gaspReader.dispose();
            }
        }
    }

    private short[] shortValues;

    private short[] getShortValues() {
        // Calls ensureLoaded before handing out the array, so getShort and setShort both go
        // through it.
        ensureLoaded();
        return this.shortValues;
    }

    public final short getShort(int index) {
        // An index at or past the end returns 0 instead of throwing.
        if (index < getShortValues().length)
            return getShortValues()[index];
        return 0;
    }

    public final void setShort(int index, short value) {
        // Writes at or past the end are silently ignored.
        if (index < getShortValues().length)
            getShortValues()[index] = value;
    }

    public byte[] data;

    @Override
    public void writeTo(byte[][] buffers, long[] currentOffset, long[] checksum) {
        // Composite tables write data and then their child tables into one stream through
        // writeTables.
        if (isComposite()) {
            MemoryStream stream = new MemoryStream();
            try {
                BinaryStreamWriter writer = new BinaryStreamWriter(stream, true);
                try {
                    if (data != null) {
                        writer.writeBytes(data);
                    }
                    writeTables(writer, stream, buffers, currentOffset, checksum);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } else {
            super.writeTo(buffers, currentOffset, checksum);
        }

    }
}
