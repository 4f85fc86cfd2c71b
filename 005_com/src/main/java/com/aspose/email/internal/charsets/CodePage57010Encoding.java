/*
 * Double-byte encoding for code page 57010 that passes the byte 0x4A to a new DoubleByteEncoder or
 * DoubleByteDecoder on each call.
 */
package com.aspose.email.internal.charsets;

import com.aspose.email.internal.text.Decoder;
import com.aspose.email.internal.text.Encoder;

public class CodePage57010Encoding extends DoubleByteEncoding
{
    public CodePage57010Encoding()
    {
        super(57010);
    }

    @Override
    public Encoder getEncoder()
    {
        return new DoubleByteEncoder((byte)0x4A );
    }

    @Override
    public Decoder getDecoder()
    {
        return new DoubleByteDecoder((byte)0x4A );
    }

}
