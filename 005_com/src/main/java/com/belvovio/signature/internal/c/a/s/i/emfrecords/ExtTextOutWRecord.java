/*
 * Reads and writes the body of a text-output record. The body is a fixed 40-byte part (point,
 * character count, text offset, encoding field, bounding rectangle, DX offset), then the text,
 * then an optional array of per-character offsets. isMetafile selects two bytes per character
 * decoded as UTF-16LE, or one raw byte per character kept only in data. computeSize predicts the
 * length that writeData lays out, including the padding before the DX array.
 */
package com.belvovio.signature.internal.c.a.s.i.emfrecords;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

import java.io.UnsupportedEncodingException;

public final class ExtTextOutWRecord extends TextRecord {
    public int readData(byte[] data, int index, int dataSize, boolean isMetafile) throws MetafileException {
        int startIndex = index;
        this.location = LittleEndianUtil.readPoint(data, index);
        index += 8;
        int charCount = LittleEndianUtil.readInt(data, index);
        index += 4;
        int textOffset = LittleEndianUtil.readInt(data, index);
        index += 4;
        this.encoding = LittleEndianUtil.readInt(data, index);
        index += 4;
        this.bounds = LittleEndianUtil.readRectangle(data, index);
        index += 16;
        int dxOffset = LittleEndianUtil.readInt(data, index);
        index += 4;

        if (charCount < 0)
            throw new MetafileException("Invalid character count in ExtTextOutW record.");
        // Offsets are added to dataSize, not to index, and in long arithmetic, so a negative or
        // huge offset yields an out-of-range start that checkRange rejects instead of an int
        // overflow.
        long textStart = (long) dataSize + textOffset;
        checkRange(data, textStart, isMetafile ? 2L * charCount : charCount);
        index = (int) textStart;
        if (isMetafile) {
            try {
                // Try parsing Unicode text
                this.data = copyBytes(data, index, charCount * 2);
                this.text = new String(data, index, charCount * 2, "UTF-16LE");
                index += charCount * 2;
            } catch (UnsupportedEncodingException ex) {
                char[] chars = new char[charCount];
                for (int i = 0; i < charCount; i++) {
                    chars[i] = LittleEndianUtil.readChar(data, index);
                    index += 2;
                }

                this.text = new String(chars);
            }
        } else {
            // In the single-byte branch only the raw bytes are kept; text is not assigned.
            this.data = copyBytes(data, index, charCount);
        }

        if (dxOffset > 0) {
            long dxStart = (long) dataSize + dxOffset;
            // with flag 0x2000 set the DX array holds two values per character
            long dxCount = (this.encoding & 0x2000) != 0 ? 2L * charCount : charCount;
            checkRange(data, dxStart, dxCount * 4L);
            index = (int) dxStart;
            this.offsets = new int[(int) dxCount];
            for (int i = 0; i < this.offsets.length; i++) {
                this.offsets[i] = LittleEndianUtil.readInt(data, index);
                index += 4;
            }
        }

        // Returns the distance from startIndex to the end of the last block read, which is the DX
        // array when present and the text otherwise.
        return index - startIndex;
    }

    private static void checkRange(byte[] data, long start, long length) throws MetafileException {
        // Using long keeps start + length from wrapping: a count of 0x40000000 doubles to 2^31,
        // which stays positive and fails the bound.
        if (start < 0 || length < 0 || start + length > data.length)
            throw new MetafileException("Invalid ExtTextOutW record data.");
    }

    public int computeSize(boolean isMetafile, int dataSize) {
        // Skip headers
        int result = 40;
        if (isMetafile) {
            // Account for alignment
            result += LittleEndianUtil.roundUpToEven(dataSize) - dataSize;
        }
        if (this.offsets != null) {
            // The DX array starts at the text end rounded up to a multiple of 4, matching the
            // dxOffset that writeData computes, and takes 4 bytes per entry.
            return LittleEndianUtil.roundUpTo4(result + this.text.length() * (isMetafile ? 2 : 1)) +
                    this.offsets.length * 4; // account for DX array
        }

        return result + this.text.length() * (isMetafile ? 2 : 1);
    }

    public int writeData(byte[] data, int index, int dataSize, boolean isMetafile) {
        int startIndex = index;
        LittleEndianUtil.writePoint(data, index, this.location);
        index += 8;
        LittleEndianUtil.writeInt(data, index, this.text.length());
        index += 4;
        int textOffset = 40 + dataSize;
        byte[] textBytes = null;

        if (isMetafile) {
            try {
                textBytes = this.text.getBytes("UTF-16LE");
                textOffset = LittleEndianUtil.roundUpToEven(textOffset);
            } catch (Exception ex) {
            }
        } else {
            textBytes = this.data;
        }

        int dxOffset = this.offsets != null ? LittleEndianUtil.roundUpTo4(textOffset + textBytes.length) : 0;
        LittleEndianUtil.writeInt(data, index, textOffset);
        index += 4;
        LittleEndianUtil.writeInt(data, index, this.encoding);
        index += 4;
        LittleEndianUtil.writeRectangle(data, index, this.bounds);
        index += 16;

        LittleEndianUtil.writeInt(data, index, dxOffset);
        // The text goes textOffset - dataSize bytes past startIndex, that is 40 bytes in plus any
        // metafile alignment padding, just after the 36 header bytes and the DX offset written
        // above.
        index = startIndex + (textOffset - dataSize);
        System.arraycopy(textBytes, 0, data, index, textBytes.length);

        index += textBytes.length;
        if (dxOffset > 0) {
            index = startIndex + (dxOffset - dataSize);
            for (int i = 0; i < this.offsets.length; i++) {
                LittleEndianUtil.writeInt(data, index, offsets[i]);
                index += 4;
            }
        }

        // Unlike readData, this returns the absolute end position in data, not a length.
        return index;
    }
}
