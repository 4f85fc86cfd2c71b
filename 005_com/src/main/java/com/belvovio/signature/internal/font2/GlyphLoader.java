package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.EndOfStreamException;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

/**
 Provides lazy loading of a font table's data.
 */
public class GlyphLoader {
    private boolean fromFontData;
    private FontData fontData;
    private FontTreeNode node;
    private long offset;
    private long length;
    private long checkLength;

    /**
     Sync object for this given resource.
     */
    private Object lock = new Object();
    /**
     Indicates whether this loader is initialized.
     */
    private boolean initialized;

    /**
     Initializes a new instance of the Glyph loader instance.
     @param fontData Ready font data structure.
     @param font     Reference to the owner font.
     */
    GlyphLoader(FontData fontData, TtfFont font) {
        this.fromFontData = true;
        this.fontData = fontData;
        this.node = new FontTreeNode(null, font, this.fontData);
    }

    /**
     Initializes a new instance of the Glyph loader instance.
     @param node Node of the font that owns the table.
     */
    GlyphLoader(FontTreeNode node, long offset, long length, long checkLength) {
        this.fromFontData = false;
        this.node = node;
        this.fontData = this.node.getState();
        this.offset = offset;
        this.length = length;
        this.checkLength = checkLength;
    }

    /**
     Reference to the font data of the owner font.
     */
    public final FontData getFontData() {
        return fontData;
    }

    /**
     Reference to the font node associated with the owner font.
     */
    public final FontTreeNode getNode() {
        return node;
    }

    /**
     Indicates whether the font is loaded from font data source.
     */
    final boolean isFromFontData() {
        return fromFontData;
    }

    /**
     Table data offset.
     */
    public final long getLength() {
        return length;
    }

    /**
     Table data length.
     */
    protected final long getCheckLength() {
        return checkLength;
    }

    /**
     * Loads the table body at most once. The flag is set in finally, so a load that throws is not
     * tried again on a later call.
     */
    final void ensureLoaded() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        // A loader built from a node reads its table through a fragment of that
                        // node. A loader built from ready FontData passes a null reader, because
                        // its tables are already structured.
                        if (!isFromFontData()) {
                            OpenTypeReader tableReader = new OpenTypeReader(getNode().createFragment());
                            try {
                                loadBody(tableReader);
                            }
                            finally {
                                if (tableReader != null) {
                                    tableReader.dispose();
                                }
                            }
                        } else {
                            loadBody(null);
                        }
                    }
                    catch (EndOfStreamException e) {
                        // Only mode 1 tolerates truncated table data.
                        if (CameraSource.getInstance().getMode() != 1) {
                            throw e;
                        }
                    }
                    finally {
                        initialized = true;
                    }
                }
            }
        }
    }

    /**
     Loads the table body; overridden by concrete table loaders.
     */
    void loadBody(com.belvovio.signature.internal.font2.OpenTypeReader tableReader) {
    }

    /**
     Reads the table header; overridden by concrete table loaders.
     */
    void readHeader(com.belvovio.signature.internal.font2.OpenTypeReader tableReader) {
    }

    /**
     Reads the raw table data together with its aligned length and checksum.
     @param data Data read from font.
     */
    void readTableData(byte[][] data, long[] tableOffset, long[] checkSum) {
        // Results are returned through index 0 of the three caller-supplied arrays. data gets the
        // table bytes padded to a multiple of four, tableOffset gets their unpadded length, and
        // checkSum gets the checksum of the padded bytes.
        try {
            OpenTypeReader tableReader = new OpenTypeReader(getNode().createFragment());
            try {
                tableReader.seek(TypeHelper.convertLong(getLength(), 10));
                MemoryStream rented = new MemoryStream();
                try {
                    BinaryStreamWriter writer = new BinaryStreamWriter(rented);
                    try {
                        writer.writeBytes(tableReader.readBytes(TypeHelper.convertInt(getCheckLength(), 10)));
                        writeTable(writer, rented, data, tableOffset, checkSum);
                    }
                    finally {
                        if (writer != null) {
                            writer.dispose();
                        }
                    }
                }
                finally {
                    if (rented != null) {
                        rented.dispose();
                    }
                }
            }
            finally {
                if (tableReader != null) {
                    tableReader.dispose();
                }
            }
        }
        catch (EndOfStreamException ex) {
            // Only mode 1 tolerates truncated table data; an empty table is used then.
            if (CameraSource.getInstance().getMode() != 1) {
                throw ex;
            }

            // The checksum is computed the same way as for real data, so it stays consistent with
            // the empty array.
            data[0] = new byte[0];
            tableOffset[0] = 0;
            checkSum[0] = computeChecksum(data[0]);
        }
    }

    final void writeTable(BinaryStreamWriter writer, MemoryStream rented, byte[][] data,
                          long[] tableOffset, long[] checkSum) {
        // This is the position before padding. Because the stream starts empty, it equals the
        // unpadded byte count. For example, 13 bytes give 13 here, then three zero bytes pad the
        // table to 16.
        tableOffset[0] = TypeHelper.convertUnsigned(writer.getPosition(), 11);
        // pad the table to a four byte boundary
        while ((writer.getPosition() % 4 != 0)) {
            writer.writeByte((byte) 0);
        }

        // The stream is closed before its contents are taken, so data holds the padded bytes.
        rented.close();
        data[0] = rented.toArray();
        checkSum[0] = computeChecksum(data[0]);
    }

    /**
     * Sums the data as big-endian 32-bit words, wrapping at 2^32. Bytes past the last multiple of
     * four are ignored. Each byte lane is summed separately and shifted at the end, which gives
     * the same wrapped total. For example, bytes 00 00 01 02 00 00 00 03 give b1=1 and b0=5, so
     * the result is 0x105.
     */
    static long computeChecksum(byte[] data) {
        int length = data.length / 4;
        int pos = 0;
        int b0 = 0;
        int b1 = 0;
        int b2 = 0;
        int b3 = 0;
        for (int i = 0; i < length; i++) {
            b3 += TypeHelper.convertInt(data[pos++], 6) & 0xFF;
            b2 += TypeHelper.convertInt(data[pos++], 6) & 0xFF;
            b1 += TypeHelper.convertInt(data[pos++], 6) & 0xFF;
            b0 += TypeHelper.convertInt(data[pos++], 6) & 0xFF;
        }

        return TypeHelper.convertUnsigned(b0 + (b1 << 8) + (b2 << 16) + (b3 << 24), 9);
    }
}
