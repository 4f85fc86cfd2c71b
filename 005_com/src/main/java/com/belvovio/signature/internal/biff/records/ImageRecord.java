/*
 * Converts a bitmap into record type 0xE9, which holds an uncompressed picture at three bytes per
 * pixel. readBitmap decodes the image and computes the padded row size and the total size. If the
 * picture fits, it builds one header array holding the 20-byte prefix and all pixels. Otherwise it
 * keeps the 20-byte prefix as header and splits the pixels into pictureChunks. write then emits
 * either the single record, or a first record followed by one 0x3C record per extra chunk, so
 * readBitmap must run before write.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.shaded.office.cells.common.colors.ColorUtils;
import com.belvovio.signature.internal.shaded.office.cells.runtime.system.ByteConverter;
import com.belvovio.signature.internal.shaded.office.cells.runtime.system.collections.ListHelper;
import com.belvovio.signature.internal.shaded.office.cells.runtime.system.drawing.Bitmap;
import com.belvovio.signature.internal.shaded.office.cells.runtime.system.drawing.ImageLoader;
import com.belvovio.signature.internal.shaded.office.cells.runtime.system.io.MemoryStream;

import java.util.ArrayList;

class ImageRecord extends BiffRecord
{
    ImageRecord()
    {
        setRecordType(0xE9);

    }

    /**
     * Holds the pixel byte arrays for the split case, in output order. It stays null when the
     * picture fits in one record, which is how write tells the two cases apart.
     */
    private ArrayList pictureChunks;

    /**
     * Lays out the 20-byte prefix: 9 and 1 in bytes 0 and 2, dataSize at 4, the value 12 at 8,
     * width at 12, height at 14, 1 at 16 and 24 at 18. The 12 bytes from offset 8 on are counted
     * in dataSize.
     */
    static byte[] createHeader(int dataSize, int width, int height)
    {
        byte[] rec = new byte[20];
        rec[0] = 9;
        rec[2] = 1;
        System.arraycopy(ByteConverter.getBytes(dataSize), 0, rec, 2 + 2, 4);
        int offset = 2 + 2 + 4;
        rec[offset] = 0xC;
        offset += 2 + 2;
        System.arraycopy(ByteConverter.getBytes(width), 0, rec, offset, 2);
        System.arraycopy(ByteConverter.getBytes(height), 0, rec, offset + 2, 2);
        offset += 2 + 2;
        rec[offset] = 1;
        rec[offset + 2] = 24;
        offset += 2 + 2;
        return rec;
    }

    void readBitmap(byte[] bmp) throws Exception {
        final MemoryStream imageStream = new MemoryStream(bmp);
        Bitmap image = new Bitmap(ImageLoader.fromStream(imageStream));
        int width = image.getWidth();
        int height = image.getHeight();
        // 24-bit rows are padded to a multiple of 4 bytes
        int bytesInLine = (width & 0xFFFF) * (24 / 8);
        // A width of 5 gives 15 bytes with remainder 3, so one pad byte brings the row to 16.
        int dummyByteCount = bytesInLine % 4;
        if (dummyByteCount != 0) {
            dummyByteCount = 4 - dummyByteCount;
            bytesInLine += dummyByteCount;
        }
        // Width and height are masked to 16 bits, matching their two-byte header fields. A 5 by 10
        // image gives 12 + 16 * 10 = 172 bytes.
        int dataSize = 12 + bytesInLine * (height & 0xFFFF);
        int index = 20;
        final int maxSize = 8212;
        // 172 is under 8212, so that image takes the single-record path with a 180-byte header
        // array.
        if (dataSize < maxSize) {
            // the whole picture fits into a single record
            header = new byte[dataSize + 2 + 2 + 4];
            setLength((short) header.length);
            System.arraycopy(createHeader(dataSize, width, height), 0, header, 0, 2 + 2 + 4 + 12);
            // Rows are written from the bottom row up, each pixel as blue, green and red, followed
            // by the row's pad bytes.
            for (int y = (height & 0xFFFF) - 1; y >= 0; y--) {
                for (int x = 0; x < (width & 0xFFFF); x++) {
                    ArgbColor color = image.getPixel(x, y);
                    // An all-zero ARGB value, which is transparent black, is written as white.
                    if (color.toArgb() == 0)
                        color = ArgbColor.white();
                    header[index++] = ColorUtils.getBlue(color);
                    header[index++] = ColorUtils.getGreen(color);
                    header[index++] = ColorUtils.getRed(color);
                }
                if (dummyByteCount != 0) {
                    for (int i = 0; i < dummyByteCount; i++) {
                        header[index++] = 0;
                    }
                }
            }
        } else {
            // pixel data is split into continuation chunks
            header = createHeader(dataSize, width, height);
            setDataOffset(2 + 2 + 4 + 12);
            pictureChunks = new ArrayList();
            // The first chunk is 12 bytes short of the maximum because the first record also
            // carries the header. From here on dataSize counts pixel bytes only.
            byte[] pictureData = new byte[maxSize - 12];
            dataSize -= 12;
            int dataIndex = 0;
            for (int y = (height & 0xFFFF) - 1; y >= 0; y--) {
                for (int x = 0; x < (width & 0xFFFF); x++) {
                    int color = image.getPixel(x, y).toArgb();

                    int alpha = color >> 24 & 0xFF;
                    int red = color >> 16 & 0xFF;
                    int green = color >> 8 & 0xFF;
                    int blue = color & 0xFF;

                    // blend translucent pixels over white
                    if (alpha != 0xFF) {
                        // Translucent pixels are blended toward white by their transparent share.
                        // With alpha 128 and red 0, alphaK is about 0.498 and red becomes 127.
                        double alphaK = (255 - alpha) / 255.0F;

                        red += (int) ((0xFF - red) * alphaK);
                        green += (int) ((0xFF - green) * alphaK);
                        blue += (int) ((0xFF - blue) * alphaK);
                    }
                    pictureData[dataIndex++] = (byte)blue;
                    if (dataIndex == pictureData.length) {
                        ListHelper.add(pictureChunks, pictureData);
                        dataSize -= pictureData.length;
                        // Each new chunk is the smaller of 8212 and the bytes still owed, so 20000
                        // pixel bytes split into chunks of 8200, 8212 and 3588.
                        pictureData = new byte[dataSize > maxSize ? maxSize : dataSize];
                        dataIndex = 0;
                    }
                    pictureData[dataIndex++] = (byte)green;
                    if (dataIndex == pictureData.length) {
                        ListHelper.add(pictureChunks, pictureData);
                        dataSize -= pictureData.length;
                        pictureData = new byte[dataSize > maxSize ? maxSize : dataSize];
                        dataIndex = 0;
                    }
                    pictureData[dataIndex++] = (byte)red;
                    if (dataIndex == pictureData.length) {
                        ListHelper.add(pictureChunks, pictureData);
                        dataSize -= pictureData.length;
                        pictureData = new byte[dataSize > maxSize ? maxSize : dataSize];
                        dataIndex = 0;
                    }
                }
                if (dummyByteCount != 0) {
                    for (int i = 0; i < dummyByteCount; i++) {
                        pictureData[dataIndex++] = 0;
                        if (dataIndex == pictureData.length) {
                            ListHelper.add(pictureChunks, pictureData);
                            dataSize -= pictureData.length;
                            pictureData = new byte[dataSize > maxSize ? maxSize : dataSize];
                            dataIndex = 0;
                        }
                    }
                }
            }
            // The last, possibly partial, chunk is added after the loops end.
            ListHelper.add(pictureChunks, pictureData);
        }
    }

    @Override
    void write(final RecordWriter writer) throws Exception {
        writer.writeShort(getRecordType());
        if (pictureChunks == null) {
            writer.writeShort(getHeaderSize());
            writer.writeBytes(header);
        } else {
            byte[] data = (byte []) pictureChunks.get(0);
            // The length of the first record covers the header plus the first chunk.
            writer.writeShort((short) (getHeaderSize() + data.length));
            writer.writeBytes(header);
            writer.writeBytes(data);
            for (int i = 1; i < pictureChunks.size(); i++) {
                // continuation record
                writer.writeShort((short) 0x3C);
                data = (byte[]) pictureChunks.get(i);
                writer.writeShort((short) data.length);
                writer.writeBytes(data);
            }
        }
    }
}
