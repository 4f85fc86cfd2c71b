/*
 * Channel data at 16 bits per sample whose rows are delta-encoded before compression. writeFrom
 * replaces each sample with its difference from the left neighbour, then passes the buffer through
 * an EndianSwappedData wrapper over a zip channel. readInto runs the chain backwards: it
 * decompresses and swaps first, then sums the differences back. needsCopy returns true because
 * applyDelta rewrites the caller's buffer in place.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

public class Delta16ZipChannelData extends ChannelData {

    private final ChannelData decoder;

    public Delta16ZipChannelData(byte[] array, com.belvovio.signature.internal.drawing.Size size) {
        super(size.copy(), 16);
        ZipChannelData baseDecoder = new ZipChannelData(array, size.copy(), 16);
        decoder = new EndianSwappedData(baseDecoder);
    }

    @Override
    protected boolean needsCopy() {
        return true;
    }

    @Override
    public byte[] getPixelData() {
        return decoder.getPixelData();
    }

    @Override
    public void readInto(byte[] buffer) {
        // An empty buffer skips both decompression and the delta step.
        if (buffer.length == 0)
            return;

        decoder.readInto(buffer);
        reverseDelta(buffer);
    }

    @Override
    public void writeFrom(byte[] buffer) {
        if (buffer.length == 0)
            return;

        applyDelta(buffer);
        decoder.writeFrom(buffer);
    }

    private void applyDelta(byte[] buffer) {
        int line = 0;

        com.belvovio.signature.internal.drawing.Size size = getImage();
        int height = size.getHeight();
        int width = size.getWidth();

        for (int i = 0; i < height; i++) {
            // Rows are taken as packed, width times two bytes apart, with no padding between them.
            int nextLine = line + (width * 2);
            int value = 0;

            int[] shorts = new int[width];

            for (int j = 0; j < width; j++) {
                shorts[j] = com.belvovio.signature.internal.environment.ByteConverter.readUInt16(buffer,
                        line + j * 2);
            }

            // Walks right to left so each subtraction uses the original left neighbour, still
            // unchanged in shorts, and the first sample stays raw. For example, the row 10, 13, 11
            // becomes 10, 3, 65534, since 11 minus 13 wraps under the 0xFFFF mask.
            for (int j = width - 1; j > 0; j--) {
                value = (shorts[j] & 0xFFFF);
                value -= shorts[j - 1] & 0xFFFF;

                shorts[j] = value & 0xFFFF;
                System.arraycopy(com.belvovio.signature.internal.environment.ByteConverter.toBytes(shorts[j]),
                        0, buffer, line + (j * 2), 2);
            }

            line = nextLine;
        }
    }

    private void reverseDelta(byte[] buffer) {
        int line = 0;

        com.belvovio.signature.internal.drawing.Size size = getImage();
        int height = size.getHeight();
        int width = size.getWidth();

        for (int i = 0; i < height; i++) {
            int nextLine = line + (width * 2);
            int value = 0;

            int[] shorts = new int[width];
            shorts[0] = com.belvovio.signature.internal.environment.ByteConverter.readUInt16(buffer, line);

            // Walks left to right so shorts[j-1] already holds the restored value. The row 10, 3,
            // 65534 returns to 10, 13, 11, since 13 plus 65534 wraps to 11 under the mask.
            for (int j = 1; j < width; j++) {
                shorts[j] = com.belvovio.signature.internal.environment.ByteConverter.readUInt16(buffer,
                        line + j * 2);

                value = (shorts[j] & 0xFFFF);
                value += shorts[j - 1] & 0xFFFF;

                shorts[j] = value & 0xFFFF;
                System.arraycopy(com.belvovio.signature.internal.environment.ByteConverter.toBytes(shorts[j]),
                        0, buffer, line + (j * 2), 2);
            }

            line = nextLine;
        }
    }
}
