/*
 * Wraps a headerless bitmap block, which starts with a 40-byte little-endian info header, into a
 * complete BMP byte array by putting a 14-byte file header in front of it. wrapDibAsBmp parses the
 * info header into DibHeader and works out any missing image size and palette count. It checks
 * that the whole block fits inside the input and an int, then builds the file header with
 * BitmapFileHeader and copies the block after it. It returns null when input is short or
 * inconsistent, or when a BaseException is thrown.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.lib.office.slides.ms.System.MathUtils;

class BitmapConverter {

    /**
     * Holds the file header; with a two-character signature it takes 2 + 12 = 14 bytes, and the
     * numeric fields follow the signature in little-endian order.
     */
    private static class BitmapFileHeader
    {
        char[] signature;
        int fileSize = 0;
        short reserved1 = 0;
        short reserved2 = 0;
        int dataOffset = 0;

        int getHeaderLength(){
            return (signature == null ? 0 : signature.length) + 12;
        }

        void writeTo(byte[] buffer, int offset){
            // Writes nothing if the target is too short; signature must already be set, because
            // the loop below reads its length directly.
            if (buffer.length < getHeaderLength() + offset) return;

            int idx = offset;
            for (int i = 0; i < signature.length; i++){
                buffer[idx++] = (byte)signature[i];
            }
            LittleEndianConverter.writeInt(buffer, idx, fileSize);
            LittleEndianConverter.writeShort(buffer, idx + 4, reserved1);
            LittleEndianConverter.writeShort(buffer, idx + 6, reserved2);
            LittleEndianConverter.writeInt(buffer, idx + 8, dataOffset);
        }
    }

    private static class DibHeader
    {
        int size = 0;
        int width = 0;
        int height = 0;
        short planes = 0;
        short bitCount = 0;
        int compression = 0;
        int imageSize = 0;
        int xPelsPerMeter = 0;
        int yPelsPerMeter = 0;
        int clrUsed = 0;
        int clrImportant = 0;

        /**
         * Reads the eleven fields from 40 consecutive bytes starting at offset; the caller must
         * make sure those bytes exist.
         */
        DibHeader(byte[] buffer, int offset)
        {
            size = LittleEndianConverter.readInt(buffer, offset);
            width = LittleEndianConverter.readInt(buffer, offset + 4);
            height = LittleEndianConverter.readInt(buffer, offset + 8);
            planes = LittleEndianConverter.readShort(buffer, offset + 12);
            bitCount = LittleEndianConverter.readShort(buffer, offset + 14);
            compression = LittleEndianConverter.readInt(buffer, offset + 16);
            imageSize = LittleEndianConverter.readInt(buffer, offset + 20);
            xPelsPerMeter = LittleEndianConverter.readInt(buffer, offset + 24);
            yPelsPerMeter = LittleEndianConverter.readInt(buffer, offset + 28);
            clrUsed = LittleEndianConverter.readInt(buffer, offset + 32);
            clrImportant = LittleEndianConverter.readInt(buffer, offset + 36);
        }

    }

    static byte[] wrapDibAsBmp(byte[] buffer)
    {
        try
        {
            if (buffer == null || buffer.length < 40) {
                return null;
            }

            DibHeader dib = new DibHeader(buffer, 0);

            long imageSize = dib.imageSize;
            if (imageSize == 0){
                // Each row is padded to a multiple of 32 bits, so for width 10 at 24 bits: 240 +
                // 31 = 271, masked to 256 bits, shifted to 32 bytes.
                long rowBytes = (((long) dib.width * dib.bitCount + 31) & ~31L) >> 3;
                long absHeight = Math.abs((long) dib.height);
                // Keeps rowBytes times absHeight no larger than the input length, so the product
                // cannot overflow; with a height of 5, 32-byte rows give 160 bytes.
                if (rowBytes < 0 || (absHeight != 0 && rowBytes > buffer.length / absHeight)) {
                    return null;
                }
                imageSize = rowBytes * absHeight;
            }

            long clrUsed = dib.clrUsed;
            // With fewer than 16 bits per pixel and no stated count, the palette gets 2^bitCount
            // entries, so 8 bits gives 256 entries and 1024 bytes.
            if (clrUsed == 0 && dib.bitCount >= 0 && dib.bitCount < 16) {
                clrUsed = (1 << dib.bitCount);
            }

            long maskLength = clrUsed * 4;
            long totalLength = 14L + (long) dib.size + maskLength + imageSize;
            // Rejects negative parts, blocks longer than the input (the 14 header bytes are not in
            // the input), and totals too large for the int casts below.
            if (dib.size < 0 || maskLength < 0 || imageSize < 0
                    || totalLength - 14L > buffer.length || totalLength > Integer.MAX_VALUE) {
                return null;
            }

            dib.imageSize = (int) imageSize;
            dib.clrUsed = (int) clrUsed;

            BitmapFileHeader fileHeader = new BitmapFileHeader();

            int mask = dib.clrUsed * 4;
            int header = 14;
            int size = header + dib.size + mask + dib.imageSize;

            fileHeader.signature = new char[] { 'B', 'M' };
            fileHeader.fileSize = size;
            fileHeader.dataOffset = header + dib.size + mask;

            byte[] result = new byte[fileHeader.fileSize];
            fileHeader.writeTo(result, 0);

            // Copies the info header, palette and pixels, which is totalLength minus 14 bytes,
            // from the start of the input to just after the file header.
            System.arraycopy(buffer, 0, result, header, size - header);
            return result;
        }
        catch (BaseException ex)
        {
            // Any BaseException raised while parsing or copying makes the method return null.
            ArrayHelper.ignoreException(ex);

            return null;
        }
    }

}
