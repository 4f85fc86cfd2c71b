/*
 * Turns an uncompressed bitmap's raw bytes into a PixelData that holds an optional palette and
 * tightly packed rows. The header supplies the width, height, stride and pixel format.
 * readPixelData first reads a palette when the format has the extended flag. It then copies each
 * row's meaningful bytes and skips the stride padding, so the result carries no padding between
 * rows.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.BitmapHeader;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.PixelData;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.bits.BitUtils;
import com.belvovio.signature.internal.system.io.ByteStream;

public class BitmapDataReader {

    /**
     * Header fixed at construction; every read takes its dimensions, stride and format from it.
     */
    private final BitmapHeader bitmapHeader;

    public BitmapDataReader(BitmapHeader headerBitmapObject) {
        bitmapHeader = headerBitmapObject;
    }

    public PixelData readPixelData(ByteStream stream) {
        PixelData pixelData = new PixelData();

        if (BitUtils.hasExtendedFlag(bitmapHeader.getPixelFormat())) {
            BinaryReader reader = new BinaryReader(stream);
            pixelData.setPalette(PaletteParser.readPalette(reader));
        }

        // Row length is bits per pixel (high byte of the pixel format) times width, rounded up to
        // whole bytes; e.g. 24 bits by 5 pixels gives (120 + 7) / 8 = 15 bytes. It is computed in
        // long so a large product does not wrap before the checks below.
        long rowLength = ((long) BitUtils.getHighByte(bitmapHeader.getPixelFormat()) * bitmapHeader.getWidth() + 7) / 8;
        long dataLength = rowLength * bitmapHeader.getHeight();
        // Rejects negative sizes and any total larger than the bytes left in the stream before
        // anything is allocated or read.
        if (bitmapHeader.getWidth() < 0 || bitmapHeader.getHeight() < 0 || rowLength < 0
                || rowLength > Integer.MAX_VALUE
                || dataLength > stream.getLength() - stream.getPosition()) {
            throw new ImageLibException("Bitmap dimensions exceed the available pixel data.");
        }
        int rowBytes = (int) rowLength;
        // Padding after each row; e.g. stride 16 with 15 row bytes skips 1 byte.
        int skipBytes = bitmapHeader.getStride() - rowBytes;
        byte[] buffer = new byte[bitmapHeader.getHeight() * rowBytes];
        int start = 0;
        for (int i = 0; i < bitmapHeader.getHeight(); i++) {
            stream.read(buffer, start, rowBytes);
            start += rowBytes;

            // skip the stride padding relative to the current position
            stream.seek(skipBytes, 1);
        }
        pixelData.setPixelData(buffer);
        return pixelData;
    }
}
