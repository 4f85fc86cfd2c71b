package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

/// <summary>
/// Format convertor from gray to rgba8888, reading the first byte of every two-byte source pixel.
/// </summary>
class Gray8ToRgba extends ColorConverterBase {

    @Override
    protected void convertLine(byte[] source, int sourceIndex, int alignment, int length, int bytesPerScanLine, byte[] destination, int destinationIndex, int stride) {
        // bytesPerScanLine is used as the row count. Source rows start lineSize bytes apart and
        // destination rows stride bytes apart, so padding in either buffer is skipped.
        for (int y = 0; y < bytesPerScanLine; y++) {
            int readIndex = sourceIndex + this.lineSize * y;
            int writeIndex = y * stride + destinationIndex;
            int z = readIndex;
            for (int x = 0; x < length; x++) {
                //copy pixel data
                byte value = source[z];
                destination[writeIndex++] = value; //red
                destination[writeIndex++] = value; //green
                destination[writeIndex++] = value; //blue
                // -1 as a byte is 0xFF, so alpha is always fully opaque.
                destination[writeIndex++] = (byte) -1; //alpha
                // Each pixel reads two source bytes and writes four.
                z += 2;
            }
        }
    }
}
