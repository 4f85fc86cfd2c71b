/*
 * Length-prefixed byte key. save writes a four-byte prefix and then the raw bytes, and getLength
 * counts both. The prefix is four zero bytes when zeroPrefix is set, otherwise the big-endian byte
 * count.
 */
package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

public class UnicodeString
{
    private final byte[] data;
    private boolean zeroPrefix = true;

    public UnicodeString(byte[] classId)
    {
        if (classId == null)
        {
            throw new com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentNullException2("classID");
        }
        this.data = classId;
        // zeroPrefix is true exactly for four-byte arrays. Example: 4 bytes get prefix 00 00 00
        // 00, while 6 bytes get 00 00 00 06.
        this.zeroPrefix = (data.length == 4);
    }

    public UnicodeString(int id)
    {
        // Always yields four bytes and keeps the default zeroPrefix of true, so save writes four
        // zero bytes and then the id.
        data = BigEndianConverter.intToBytes(id);
    }

    public String getClassName()
    {
        // The name ends at the first zero byte, or covers the whole array if there is none.
        // Example: bytes 'a', 'b', 0, 'c' give "ab".
        int index = data.length;
        for (int i = 0; i < data.length; i++)
        {
            if ((data[i] & 0xFF) == 0)
            {
                index = i;
                break;
            }
        }

        return com.belvovio.signature.internal.core.api.imaging.internal.text.AsciiEncoding.getInstance().getString(data, 0, index);
    }

    public int getLength()
    {
        // Counts the four prefix bytes in both prefix modes, so it always matches what save
        // writes.
        return 4 + data.length;
    }

    public void save(OffsetStream oStream)
    {
        if (zeroPrefix)
        {
            oStream.write(new byte[4]);
        }
        else
        {
            oStream.write(BigEndianConverter.intToBytes(data.length));
        }
        oStream.write(data);
    }
}
