/*
 * Joins the ISO-2022-JP encoder and decoder into one encoding and gives the buffer-size bounds
 * that callers use to size arrays.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.Encoder;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

public class Iso2022JpEncoding2 extends EncodingBase
{
    public Iso2022JpEncoding2()
    {
        super(50225);
    }

    @Override
    public int getMaxByteCount(int charCount)
    {
        if (charCount < 0)
            throw new ArgumentOutOfRangeException2("charCount");
        // Three bytes per char plus eight for the header and closing SI; for 10 chars this gives
        // 38.
        return charCount * 3 + 8;
    }

    @Override
    public int getMaxCharCount(int byteCount)
    {
        if (byteCount < 0)
            throw new ArgumentOutOfRangeException2("byteCount");
        // For 10 bytes this gives 13, the same size the decoder uses for its counting scratch
        // array.
        return byteCount + 3;
    }

    @Override
    public Encoder createEncoder()
    {
        return new Iso2022JpEncoder2();
    }

    @Override
    public Decoder createDecoder()
    {
        return new Iso2022JpDecoder2();
    }
}
