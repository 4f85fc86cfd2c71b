/*
 * Reads and writes a font description: a FontRecord, then fixed-size UTF-16 name fields and, in
 * one layout, integer metrics and ten panose bytes. read picks one of two layouts from how many
 * bytes remain in the array. write and getSize always use the metrics layout. Name fields are
 * zero-padded on write and cut at the first zero char on read.
 */
package com.belvovio.signature.internal.c.a.s.i.metafileregion;

import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.readChar;
import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.readInt;
import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.writeChar;
import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.writeInt;

public final class FontHeader
{
    FontRecord info;

    String name;
    String styleName;
    String fullName;
    int weight;
    int ascent;
    int descent;
    int lineGap;
    int capHeight;
    byte[] panose;

    private String readString(byte[] array, int index, int length)
    {
        // Reads exactly length two-byte chars, so the caller advances by length*2 whatever the
        // text. The result stops at the first zero char, e.g. "Arial" followed by zeros gives a
        // five-char string.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++)
        {
            chars[i] = readChar(array, index);
            index += 2;
        }
        int l = 0;
        while (l < length && chars[l] != 0)
            l++;
        if (l < length)
        {
            char[] chars2 = new char[l];
            for (int i = 0; i < l; i++)
                chars2[i] = chars[i];
            chars = chars2;
        }
        return new String(chars);
    }

    public int read(byte[] data, int offset)
    {
        int oldIndex = offset;
        info = new FontRecord();
        offset += info.readFields(data, offset);
        panose = new byte[10];
        // Counts bytes from the start offset to the array end. At most 320 selects the metrics
        // layout; anything longer selects the layout with a third 32-char name field.
        if (data.length - oldIndex <= 320)
        {
            name = readString(data, offset, 64);
            offset += 128;
            styleName = readString(data, offset, 32);
            offset += 64;
            weight = readInt(data, offset);
            offset += 4;
            ascent = readInt(data, offset);
            offset += 4;
            descent = readInt(data, offset);
            // Skips four extra bytes after descent; write fills that slot with zero.
            offset += 8;
            lineGap = readInt(data, offset);
            offset += 4;
            capHeight = readInt(data, offset);
            offset += 4;
            for (int i = 0; i < 10; i++)
                panose[i] = data[offset++];
        }
        else
        {
            name = readString(data, offset, 64);
            offset += 128;
            styleName = readString(data, offset, 32);
            offset += 64;
            fullName = readString(data, offset, 32);
            offset += 64;
        }
        return offset - oldIndex;
    }

    public int getSize()
    {
        // 192 bytes are the two name fields (64 and 32 chars, two bytes each), 10 are panose and
        // 24 are six ints, including the zero slot.
        return info.getSize() + 192 + 10 + 24;
    }

    public int write(byte[] data, int offset)
    {
        offset = info.writeFields(data, offset);
        // Longer names are truncated to 64 chars; shorter ones are zero-padded so the field is
        // always 128 bytes and later fields stay at fixed offsets.
        int c = (name.length() < 64 ? name.length() : 64);
        for (int i = 0; i < c; i++)
        {
            writeChar(data, offset, name.charAt(i));
            offset += 2;
        }
        if (c < 64)
        {
            java.util.Arrays.fill(data, offset, offset + (64 - c) * 2, (byte) 0);
            offset += (64 - c) * 2;
        }
        int d = (styleName.length() < 32 ? styleName.length() : 32);
        for (int i = 0; i < d; i++)
        {
            writeChar(data, offset, styleName.charAt(i));
            offset += 2;
        }
        if (d < 32)
        {
            java.util.Arrays.fill(data, offset, offset + (32 - d) * 2, (byte) 0);
            offset += (32 - d) * 2;
        }
        writeInt(data, offset, weight);
        offset += 4;
        writeInt(data, offset, ascent);
        offset += 4;
        writeInt(data, offset, descent);
        offset += 4;
        writeInt(data, offset, 0);
        offset += 4;
        writeInt(data, offset, lineGap);
        offset += 4;
        writeInt(data, offset, capHeight);
        offset += 4;
        System.arraycopy(panose, 0, data, offset, 10);
        offset += 10;
        return offset;
    }
}
