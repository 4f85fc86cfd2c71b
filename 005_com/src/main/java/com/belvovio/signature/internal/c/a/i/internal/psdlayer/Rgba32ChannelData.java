/*
 * Converts between interleaved four-byte pixels and the zip channel's planar row layout. writeFrom
 * splits each row's pixel bytes into four planes, delta-encodes the row byte by byte, and
 * compresses it. readInto decompresses, undoes the delta and interleaves the planes again. Both
 * directions work on a scratch array the size of the caller's buffer and only read the caller's
 * bytes when writing, which is why needsCopy returns false.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

// 32-bit data is stored as separate byte planes per row, delta encoded.
public class Rgba32ChannelData extends ChannelData {
    private ZipChannelData zipData;

    public Rgba32ChannelData(byte[] array, com.belvovio.signature.internal.drawing.Size size) {
        super(size.copy(), 32);
        zipData = new ZipChannelData(array, size.copy(), 32);
    }

    @Override
    protected boolean needsCopy() {
        return false;
    }

    @Override
    public byte[] getPixelData() {
        return zipData.getPixelData();
    }

    @Override
    public void readInto(byte[] buffer) {
        if (buffer.length == 0)
            return;

        // Decompression fills a separate array, so the planar bytes never overwrite the
        // interleaved result being assembled in buffer.
        byte[] sixteenBitData = new byte[buffer.length];
        zipData.readInto(sixteenBitData);

        mergeChannels(sixteenBitData, buffer);
    }

    @Override
    public void writeFrom(byte[] buffer) {
        if (buffer.length == 0)
            return;

        byte[] sixteenBitData = new byte[buffer.length];
        splitChannels(buffer, sixteenBitData);

        zipData.writeFrom(sixteenBitData);
    }

    private void splitChannels(byte[] input, byte[] output) {
        int line = 0;
        int size = 0;
        for (int i = 0; i < getImage().getHeight(); i++) {

            int channel0 = 0;
            int channel1 = getImage().getWidth();
            int channel2 = 2 * getImage().getWidth();
            int channel3 = 3 * getImage().getWidth();
            int nextLine = getRowStride();
            int value;

            // Byte j+3 of each pixel goes to the first plane and byte j to the last, reversing
            // byte order. With width 2, the bytes A0 A1 A2 A3 B0 B1 B2 B3 become A3 B3 A2 B2 A1 B1
            // A0 B0.
            for (int j = size; j < size + 4 * getImage().getWidth(); j += 4) {
                output[channel0++ + line] = input[j + 3];
                output[channel1++ + line] = input[j + 2];
                output[channel2++ + line] = input[j + 1];
                output[channel3++ + line] = input[j];
            }

            // Runs right to left over the whole row, across all planes, so each byte is reduced by
            // its original left neighbour. Byte 0 stays raw, and the cast wraps the result to 8
            // bits, so 5, 3 becomes 5, 254.
            for (int j = nextLine - 1; j > 0; j--) {
                value = com.belvovio.signature.internal.external.imaging.core.internal.runtime.TypeHelper.unboxToInt32(Byte.valueOf(output[j + line]), 6);
                value -= com.belvovio.signature.internal.external.imaging.core.internal.runtime.TypeHelper.unboxToInt32(Byte.valueOf(output[j + line - 1]), 6);
                output[j + line] = (byte) value;
            }

            line += nextLine;
            size += 4 * getImage().getWidth();
        }
    }

    private void mergeChannels(byte[] input, byte[] output) {
        int line = 0;
        int size = 0;
        for (int i = 0; i < getImage().getHeight(); i++) {

            // Planar rows are rowStride bytes apart, while interleaved output rows advance by 4
            // times width.
            int nextLine = line + getRowStride();
            int value;

            // Left to right so input[j-1] is already restored, which undoes the delta before the
            // planes are read; 5, 254 returns to 5, 3.
            for (int j = line + 1; j < nextLine; j++) {
                value = com.belvovio.signature.internal.external.imaging.core.internal.runtime.TypeHelper.unboxToInt32(Byte.valueOf(input[j]), 6);
                value += com.belvovio.signature.internal.external.imaging.core.internal.runtime.TypeHelper.unboxToInt32(Byte.valueOf(input[j - 1]), 6);
                input[j] = (byte) value;
            }

            int channel0 = line;
            int channel1 = line + getImage().getWidth();
            int channel2 = line + 2 * getImage().getWidth();
            int channel3 = line + 3 * getImage().getWidth();

            for (int j = size; j < size + 4 * getImage().getWidth(); j += 4) {
                // Mirror of splitChannels: the first plane supplies byte 3 of each pixel and the
                // last plane supplies byte 0.
                output[j + 3] = input[channel0++];
                output[j + 2] = input[channel1++];
                output[j + 1] = input[channel2++];
                output[j] = input[channel3++];
            }

            line = nextLine;
            size += 4 * getImage().getWidth();
        }
    }
}
