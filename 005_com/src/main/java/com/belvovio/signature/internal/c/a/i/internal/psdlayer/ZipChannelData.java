/*
 * Channel data held as a compressed stream in memory, with the direction chosen at construction. A
 * null array selects writing: header bytes are written up front, each writeFrom call compresses
 * into the stream, and getPixelData closes the stream and returns its bytes. A non-null array
 * selects reading: the header bytes are skipped, and readInto decompresses one full image of
 * rowStride times height bytes. needsCopy returns false because writeFrom only reads its buffer.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

public class ZipChannelData extends ChannelData {
    private com.belvovio.signature.internal.system.io.MemoryStream stream;
    private com.belvovio.signature.internal.external.imaging.core.internal.zip.ZipStream zipStream;

    public ZipChannelData(byte[] array, com.belvovio.signature.internal.drawing.Size size, int bitDepth) {
        super(size.copy(), bitDepth);
        if (array == null) {
            initForWriting();
        } else {
            initForReading(array);
        }
    }


    @Override
    protected boolean needsCopy() {
        return false;
    }

    @Override
    public byte[] getPixelData() {
        // The stream is closed before its length is checked; when it holds only the two header
        // bytes written by initForWriting, an empty array is returned instead.
        zipStream.close();

        if (stream.getLength() == 2) {
            return new byte[0];
        }

        return stream.toArray();
    }

    @Override
    public void readInto(byte[] buffer) {
        // Computed as a long and passed to checkLength before narrowing to int for the read; for
        // example, height 1000 and stride 4000 ask for 4000000 bytes.
        long length = ((long) getImage().getHeight()) * getRowStride();
        com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils.checkLength(length);

        long read = zipStream.read(buffer, 0, (int) length);

        // A read that returns fewer bytes than the full image throws, instead of leaving the rest
        // of the buffer unfilled.
        if (read != length) {
            throw new com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.InvalidFormatException("ZIP stream " +
                    "was not fully decompressed.");
        }
    }

    @Override
    public void writeFrom(byte[] buffer) {
        zipStream.write(buffer, 0, buffer.length);
    }

    private void initForWriting() {
        stream = new com.belvovio.signature.internal.system.io.MemoryStream();

        // Write the zlib header
        stream.writeByte((byte) 0x48);
        stream.writeByte((byte) 0x89);

        zipStream = new com.belvovio.signature.internal.external.imaging.core.internal.zip.ZipStream(stream, 0, true);
    }

    private void initForReading(byte[] array) {
        stream = new com.belvovio.signature.internal.system.io.MemoryStream(array);

        // Seek past the zlib header
        stream.readByte();
        stream.readByte();

        zipStream = new com.belvovio.signature.internal.external.imaging.core.internal.zip.ZipStream(stream, 1, true);
    }
}
