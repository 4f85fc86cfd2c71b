/*
 * Turns a byte array into a String in one of two ways, chosen by the constructor used: through a
 * Charset, or by looking each byte up in a character table. The instance also holds an integer
 * scale, starting at 1, that callers can read and set.
 */
package com.belvovio.signature.internal.binaryio;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class ByteDecoder
{
    Charset charset = null;
    char[]  charMap = null;
    int     scale   = 1;

    public ByteDecoder(Charset charset) throws MetafileException
    {
        this.charset = charset;
    }

    public ByteDecoder(char[] charMap) throws MetafileException
    {
        this.charMap = charMap;
    }

    public String decode(byte[] b)
    {
        if (charset != null)
        {
            return charset.decode(ByteBuffer.wrap(b, 0, b.length)).toString();
        }
        else
        {
            // Without a charset, each byte indexes the character table directly.
            char[] charBytes = new char[b.length];

            for (int i = 0; i < b.length; i++)
            {
                // The & 0x0FF maps a signed byte to 0..255, so byte -1 reads charMap[255]; a table
                // shorter than the largest byte value present throws
                // ArrayIndexOutOfBoundsException.
                charBytes[i] = charMap[(int) (b[i] & 0x0FF)];
            }

            return new String(charBytes);
        }
    }

    public int getScale()
    {
        return scale;
    }

    public void setScale(int value)
    {
        scale = value;
    }
}
