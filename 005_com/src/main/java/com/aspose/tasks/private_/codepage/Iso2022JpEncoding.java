/*
 * Supplies worst-case size limits and hands out a new Iso2022JpEncoder or Iso2022JpDecoder on each
 * request, so no state is shared; the remaining methods come from EncodingBase.
 */
package com.aspose.tasks.private_.codepage;

public class Iso2022JpEncoding extends EncodingBase {

    public Iso2022JpEncoding() {
        super(50227);
    }

    @Override
    public int getMaxByteCount(int charCount) {
        if (charCount < 0) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("charCount");
        }
        // Two bytes per char plus two spare; e.g. 4 chars give 10.
        return charCount * 2 + 2;
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("byteCount");
        }
        // One char per byte plus one spare slot for a flushed lead byte.
        return byteCount + 1;
    }

    @Override
    public com.aspose.tasks.private_.encoding.Encoder getEncoder() {
        return new Iso2022JpEncoder();
    }

    @Override
    public com.aspose.tasks.private_.encoding.Decoder getDecoder() {
        return new Iso2022JpDecoder();
    }
}
