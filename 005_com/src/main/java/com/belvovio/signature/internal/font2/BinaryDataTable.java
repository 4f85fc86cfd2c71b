package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.MemoryStream;

/**
 * Represents a table whose contents are not parsed and are instead stored as a binary blob.
 */
public class BinaryDataTable extends GlyphLoader {
    /**
     * Null until read() runs; write() skips it when it is still null.
     */
    public byte[] data;

    /**
     * Initializes a new instance of the {@link BinaryDataTable} class.
     *
     * @param tag   The table tag.
     * @param owner The font to which this table belongs.
     */
    public BinaryDataTable(FontData tag, TtfFont owner) {
        super(tag, owner);
    }

    /**
     * Initializes a new instance of the {@link BinaryDataTable} class.
     *
     * @param font   The font program to which this table belongs.
     * @param offset The offset from the beginning of the font program at which this table is located.
     * @param size   The size of this table.
     * @param flags  The flags.
     */
    public BinaryDataTable(FontTreeNode font, long offset, long size, long flags) {
        super(font, offset, size, flags);
    }

    /**
     * Gets the binary data for the current table.
     *
     * @return Returns the binary representation of this table.
     */
    public final byte[] getData() {
        parseDone();
        return data;
    }

    /**
     * Parses the table data.
     *
     * @param params The parameters used to parse the table.
     */
    @Override
    public void parse(GlyphReader params) {
        // Adds no parsing of its own; the bytes stay exactly as read() loaded them.
        super.parse(params);
    }

    /**
     * Reads the table data from the file.
     *
     * @param params The parameters used to read the table.
     */
    @Override
    public void read(GlyphReader params) {
        super.read(params);

        // Offset and size are unsigned 32-bit values; masking keeps values at or above 2^31
        // positive as longs.
        params.seek(getOffset() & 0xffffffffL);
        long tableSize = getSize() & 0xffffffffL;
        // A Java array cannot hold more than Integer.MAX_VALUE bytes. Larger sizes fail here
        // instead of wrapping negative in the int cast.
        if (tableSize > Integer.MAX_VALUE) {
            throw new FontTableException("Incorrect table size");
        }
        data = params.readBytes((int) tableSize);
    }

    /**
     * Writes the table data.
     *
     * @param fontStreamWriter The output for the written table data.
     * @param checksums        The checksums of the font tables.
     * @param offsets          The offsets of the font tables.
     */
    @Override
    public void write(byte[][] fontStreamWriter, long[] checksums, long[] offsets) {
        // Without data, the base class writes the table.
        if (hasData()) {
            MemoryStream ms = new MemoryStream();
            try {
                BinaryStreamWriter writer = new BinaryStreamWriter(ms, true);
                try {
                    // With null data nothing is written before writeTo, so the table is emitted
                    // empty.
                    if (data != null) {
                        writer.writeBytes(data);
                    }

                    writeTo(writer, ms, fontStreamWriter, checksums, offsets);
                } finally {
                    // Writer and stream are released in nested finally blocks, so both are
                    // disposed even when writeTo throws.
                    writer.dispose();
                }
            } finally {
                ms.dispose();
            }
        } else {
            super.write(fontStreamWriter, checksums, offsets);
        }
    }
}
