package com.belvovio.signature.internal.c.a.s.i.metafileregion;

import java.awt.Font;

import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.readChar;
import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.readInt;
import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.readShort;
import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.writeChar;
import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.writeInt;
import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.writeShort;

/**
 * Logical font fields in two byte layouts. Full (readFields/writeFields) uses 4-byte ints and a
 * 32-char UTF-16 name for 92 bytes; compact uses 2-byte values and a single-byte name for 50
 * bytes.
 */
public class FontRecord
{
    // height and width of the font in logical units
    int height;
    int width;

    // escapement describes the direction of the font,
    // in tenth of a degree
    int escapement;
    // orientation of the font base line
    int orientation;

    // weight
    // 700 means bold.
    int weight;

    // italic is 1 for italic or 0 for non-italic
    byte italic;

    // underline is 1 for underlined
    byte underline;

    // strikeOut is 1 for a struck-out font appearence
    byte strikeOut;

    // font charset
    byte charSet;

    // output precision
    byte outPrecision;

    // precision for clipping the outline of the font.
    byte clipPrecision;

    // output quality
    byte quality;

    // font flags: pitch and family (the family in the high bits)
    byte pitchAndFamily;

    // the font
    String faceName;
    byte[] faceNameBytes;

    /**
     * Constructs an empty FontRecord to be filled by reading from a byte array.
     */
    public FontRecord()
    {
    }

    public FontRecord(Font f)
    {
        // A negative height is used unchanged as the size by FontSpec: a 12-point font gives -12
        // and a size of 12, with no 1.2 division.
        this.height = -f.getSize();
        this.width = 0;
        this.escapement = 0;
        this.orientation = 0;

        // Only bold and italic carry over. A weight of 0 makes FontSpec set no WEIGHT attribute.
        this.weight = (f.getStyle() & Font.BOLD) != 0 ? 700 : 0;
        this.italic = (f.getStyle() & Font.ITALIC) != 0 ? (byte) 1 : (byte) 0;
        this.underline = 0;
        this.strikeOut = 0;

        this.charSet = 0;
        this.outPrecision = 0;
        this.clipPrecision = 0;
        this.quality = 0;
        this.pitchAndFamily = 0;
        this.faceName = f.getFamily();
        // With a String name and no raw bytes, writeCompact takes the per-character path.
        this.faceNameBytes = null;
    }

    /*
    * Read and write for conventional WMF objects
    */

    int readFields(byte[] data, int offset)
    {
        int oldIndex = offset;

        this.height = readInt(data, offset);
        offset += 4;
        this.width = readInt(data, offset);
        offset += 4;
        this.escapement = readInt(data, offset);
        offset += 4;
        this.orientation = readInt(data, offset);
        offset += 4;

        this.weight = readInt(data, offset);
        offset += 4;

        this.italic = data[offset++];
        this.underline = data[offset++];
        this.strikeOut = data[offset++];

        this.charSet = data[offset++];
        this.outPrecision = data[offset++];
        this.clipPrecision = data[offset++];
        this.quality = data[offset++];
        this.pitchAndFamily = data[offset++];

        // Always consumes 64 bytes for the name, even when a NUL ends it early.
        char[] chars = new char[32];
        for (int i = 0; i < 32; i++)
        {
            chars[i] = readChar(data, offset);
            offset += 2;
        }
        int l = 0;
        while (l < 32 && chars[l] != 0)
            l++;
        if (l < 32)
        {
            char[] chars2 = new char[l];
            for (int i = 0; i < l; i++)
                chars2[i] = chars[i];
            chars = chars2;
        }
        this.faceName = new String(chars);

        // Returns the byte count, whereas writeFields returns the new offset.
        return offset - oldIndex;
    }

    int getSize()
    {
        return 4 + 4 + 4 + 4 + // height, width, escapement, orientation
                4 +    // weight
                8 +    // italic, underline, strikeout, charset, outputprecision, clipprecision, quality, pitch+family
                32 * 2;   // facename
    }

    int writeFields(byte[] data, int offset)
    {
        writeInt(data, offset, this.height);
        offset += 4;
        writeInt(data, offset, this.width);
        offset += 4;
        writeInt(data, offset, this.escapement);
        offset += 4;
        writeInt(data, offset, this.orientation);
        offset += 4;

        writeInt(data, offset, this.weight);
        offset += 4;

        data[offset++] = this.italic;
        data[offset++] = this.underline;
        data[offset++] = this.strikeOut;

        data[offset++] = this.charSet;
        data[offset++] = this.outPrecision;
        data[offset++] = this.clipPrecision;
        data[offset++] = this.quality;
        data[offset++] = this.pitchAndFamily;

        int c = (this.faceName.length() < 32 ? this.faceName.length() : 32);
        for (int i = 0; i < c; i++)
        {
            writeChar(data, offset, this.faceName.charAt(i));
            offset += 2;
        }
        if (c < 32)
        {
            java.util.Arrays.fill(data, offset, offset + (32 - c) * 2, (byte) 0);
            offset += (32 - c) * 2;
        }

        return offset;
    }

    /*
    * Read and write for compact WMF objects
    */

    /**
     * Read in a FontRecord in compact format.
     *
     * @param array			The byte array.
     * @param offset        The offset.
     *
     * @return The amount of bytes read.
     */
    public int readCompact(byte[] array, int offset)
    {
        int oldIndex = offset;
        this.height = readShort(array, offset);
        offset += 2;
        this.width = readShort(array, offset);
        offset += 2;
        // Escapement and orientation both take the first of the two 2-byte values; the second one
        // is passed over.
        this.escapement = this.orientation = readShort(array, offset);
        offset += 4;
        this.weight = readShort(array, offset);
        offset += 2;
        this.italic = array[offset++];
        this.underline = array[offset++];
        this.strikeOut = array[offset++];
        this.charSet = array[offset++];
        this.outPrecision = array[offset++];
        this.clipPrecision = array[offset++];
        this.quality = array[offset++];
        this.pitchAndFamily = array[offset++];
        char[] chars = new char[32];
        int tmpIdx = offset;
        for (int i = 0; i < 32; i++)
        {
            if (array[offset] < 0) {
                // Signed bytes are seen as non-unicode; the raw bytes are kept.
                chars = null;
                break;
            }
            // Each byte becomes one char, and a zero ends the scan just past the terminator, not
            // at the end of the 32-byte field.
            chars[i] = (char) array[offset++];
            if (chars[i] == 0)
                break;
        }
        if (chars != null)
        {
            int l = 0;
            while (l < 32 && chars[l] != 0)
                l++;
            if (l < 32)
            {
                char[] chars2 = new char[l];
                for (int i = 0; i < l; i++)
                    chars2[i] = chars[i];
                chars = chars2;
            }
            faceName = new String(chars);
        }
        else
        {
            // The raw copy starts again at the name's start and stops at the first zero or after
            // 32 bytes; faceName keeps whatever it held before.
            int l = 0;
            while (l < 32 && array[tmpIdx + l] != 0)
                l++;
            faceNameBytes = new byte[l];
            for (int i = 0; i < faceNameBytes.length; i++)
                faceNameBytes[i] = array[tmpIdx + i];
        }

        // The count always covers the whole 32-byte name field, matching getCompactSize().
        return tmpIdx + 32 - oldIndex;
    }

    /**
     * Gets the byte count this FontRecord will use in compact format.
     *
     * @return The size.
     */
    public int getCompactSize()
    {
        return 50;
    }

    /**
     * Write this FontRecord in compact format.
     *
     * @param array			The byte array.
     * @param offset        The offset.
     *
     * @return The offset index.
     */
    public int writeCompact(byte[] array, int offset)
    {

        // The (short) casts keep only the low 16 bits, so only values in -32768..32767 are stored
        // unchanged.
        writeShort(array, offset, (short) this.height);
        offset += 2;
        writeShort(array, offset, (short) this.width);
        offset += 2;
        writeShort(array, offset, (short) this.escapement);
        offset += 2;
        writeShort(array, offset, (short) this.orientation);
        offset += 2;

        writeShort(array, offset, (short) this.weight);
        offset += 2;

        array[offset++] = this.italic;
        array[offset++] = this.underline;
        array[offset++] = this.strikeOut;

        array[offset++] = this.charSet;
        array[offset++] = this.outPrecision;
        array[offset++] = this.clipPrecision;
        array[offset++] = this.quality;
        array[offset++] = this.pitchAndFamily;

        // the face name is written with single byte characters here.
        int tmpOfs = offset;
        // Raw bytes are copied as they are. Otherwise each char keeps only its low 8 bits, and one
        // zero follows when the name is shorter than 32. The rest of the field is left as it was,
        // and offset always advances 32.
        if (this.faceNameBytes != null)
            System.arraycopy(this.faceNameBytes, 0, array, offset, this.faceNameBytes.length);
        else
        {
            int j;
            for (j = 0; j < this.faceName.length() && j < 32; j++)
                array[offset + j] = (byte) this.faceName.charAt(j);
            if (j < 32)
                array[offset + j++] = 0;
        }
        offset += 32;

        return offset;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj)
    {
        if (obj == null || !(obj instanceof FontRecord))
            return false;
        FontRecord f = (FontRecord) obj;
        if (this.height != f.height)
            return false;
        if (this.width != f.width)
            return false;
        if (this.escapement != f.escapement)
            return false;
        if (this.orientation != f.orientation)
            return false;
        if (this.weight != f.weight)
            return false;
        if (this.italic != f.italic)
            return false;
        if (this.underline != f.underline)
            return false;
        if (this.strikeOut != f.strikeOut)
            return false;
        if (this.charSet != f.charSet)
            return false;
        if (this.outPrecision != f.outPrecision)
            return false;
        if (this.clipPrecision != f.clipPrecision)
            return false;
        if (this.quality != f.quality)
            return false;
        if (this.pitchAndFamily != f.pitchAndFamily)
            return false;
        // Names match when both are null or both are equal strings.
        if (this.faceName != f.faceName &&
                (this.faceName == null || f.faceName == null || !this.faceName.equals(f.faceName)))
            return false;
        // Byte names compare element by element; both null also counts as equal.
        if (this.faceNameBytes != f.faceNameBytes)
        {
            if (this.faceNameBytes == null || f.faceNameBytes == null || this.faceNameBytes.length != f.faceNameBytes.length)
                return false;
            for (int i = 0; i < this.faceNameBytes.length; i++)
                if (this.faceNameBytes[i] != f.faceNameBytes[i])
                    return false;
        }

        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        // Mixes every field equals() checks, so equal records get the same hash; int overflow just
        // wraps.
        int c = height;
        c = c * 11 + width;
        c = c * 13 + escapement;
        c = c * 17 + orientation;
        c = c * 19 + weight;
        c = c * 23 + italic;
        c = c * 29 + underline;
        c = c * 31 + strikeOut;
        c = c * 39 + charSet;
        c = c * 41 + outPrecision;
        c = c * 43 + clipPrecision;
        c = c * 53 + quality;
        c = c * 11 + pitchAndFamily;

        if (faceName != null)
            c = c * 11 + faceName.hashCode();
        if (faceNameBytes != null)
            for (int i = 0; i < faceNameBytes.length; i++)
                c = c * 31 + faceNameBytes[i];
        return c;
    }
}
