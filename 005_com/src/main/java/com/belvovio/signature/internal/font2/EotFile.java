/*
 * Reads a font file in the EOT format from a stream and writes out the plain font it carries. The
 * constructor reads the header, then a metadata block for version 2.2, then the font data, all in
 * one pass. write decodes a copy of the stored bytes, removing the XOR mask and decompressing as
 * the header flags require.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.common.api.shared.ex.ArgumentNullException;
import com.belvovio.signature.internal.common.api.shared.ex.InvalidOperationException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.api.shared.ms.System.ArrayUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.SystemArray;

/**
 * Represents a file in Embedded OpenType (EOT) format.
 */
public class EotFile {
    public EotHeader header;
    public byte[] metadataBytes;
    public byte[] fontData;

    public EotFile(RandomAccessStream input) {
        if (input == null) {
            throw new ArgumentNullException("Input stream can not be null", "input");
        }
        this.header = new EotHeader();
        this.read(input);
    }

    /**
     * Writes the decoded font data to the stream.
     *
     * @param output The stream to write output font.
     */
    public final void write(RandomAccessStream output) {
        if (output == null) {
            throw new ArgumentNullException("Output stream can not be null", "output");
        }
        //We will modify source bytes array. So we need to create copy of it
        byte[] fontBytes = new byte[fontData.length];
        ArrayUtils.copy(SystemArray.wrap(fontData), 0, SystemArray.wrap(fontBytes), 0, fontData.length);
        // The mask is removed before decompression, so the decompressor always reads unmasked
        // bytes. fontData itself stays unchanged, so write can run more than once.
        if ((this.header.getFlags() & 0x10000000) == 0x10000000) {
            this.applyXorMask(fontBytes);
        }
        if ((this.header.getFlags() & 0x04) == 0x04) {
            fontBytes = this.decompress(fontBytes);
        }
        output.write(fontBytes, 0, fontBytes.length);
    }

    private void read(RandomAccessStream input) {
        BinaryReader reader = new BinaryReader(input);
        this.header.readHeader(reader);
        // Only version 2.2 reads this block, and its length comes from the header's code page
        // field. Masking with 0xFFFF compares just the low 16 bits of each version part.
        if ((this.header.getVersion().majorVersion & 0xFFFF) == 2 &&
                (this.header.getVersion().minorVersion & 0xFFFF) == 2) {

            this.metadataBytes = reader.readBytes(toLength(this.header.getCodePage(), "Metadata"));
        }
        this.fontData = reader.readBytes(toLength(this.header.getFontDataSize(), "Font data"));
    }

    private static int toLength(long size, String name) {
        // Sizes are unsigned 32-bit values. Anything above Integer.MAX_VALUE, such as 0x80000000,
        // is rejected instead of wrapping to a negative array length.
        if (size < 0 || size > Integer.MAX_VALUE) {
            throw new InvalidOperationException(name + " size is incorrect. Maybe file is corrupted");
        }
        return (int) size;
    }

    /**
     * Apply XOR mask to the font bytes.
     *
     * @param fontBytes Array of bytes with font data
     */
    private static void applyXorMask(byte[] fontBytes) {
        int xorKey_4080 = 0x50;
        // XOR is its own inverse, so one pass with 0x50 restores each byte; for example, 0x41 ^
        // 0x50 = 0x11.
        for (int i = 0; i < fontBytes.length; i++) {
            fontBytes[i] = (byte) ((fontBytes[i] & 0xFF) ^ xorKey_4080);
        }
    }

    private static byte[] decompress(byte[] fontBytes) {
        return new TrueTypeWriter(new MtxFontParts(fontBytes)).build();
    }
}
