/*
 * Static pass-throughs to ByteDecoder for reading bytes from strings and to TextEncoder for
 * turning a byte into text, each with a caller-supplied Transformer.
 */
package com.belvovio.signature.internal.arrays;

import com.belvovio.signature.internal.compat.dotnet.base.system.conversion.ByteDecoder;
import com.belvovio.signature.internal.compat.dotnet.base.system.conversion.TextEncoder;

public final class ByteEncoder
{
    public static byte readByte(String s, Transformer transformer)
    {
        return ByteDecoder.readByte(s, transformer);
    }

    public static byte readByteAt(String s, int index, Transformer transformer)
    {
        return ByteDecoder.readByteAt(s, index, transformer);
    }

    public static String decodeText(byte b, String format, Transformer transformer)
    {
        // TextEncoder.decodeText takes the format before the byte, the reverse of this method's
        // parameter order.
        return TextEncoder.decodeText(format, b, transformer);
    }
}
