/*
 * Reads and writes the JFIF APP0 segment: identifier, version, density units, horizontal and
 * vertical density, and an optional uncompressed RGB thumbnail. read returns a filled header only
 * when the identifier starts with JFIF, and builds the thumbnail as a JpegImage from packed
 * 0xRRGGBB pixels. write checks the thumbnail size, then emits marker, length and fields in the
 * order read expects.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.imaging2.ImageData;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.streamerrors.ReadError;
import com.aspose.tasks.private_.numeric.ArrayConverter;

public final class JfifHeader {

    /**
     * A five-byte identifier with a trailing zero byte.
     */
    static final byte[] identifier = new byte[]{(byte) 'J', (byte) 'F', (byte) 'I', (byte) 'F', (byte) 0x0};

    private byte densityUnits;
    private ImageData thumbnail = null;
    /**
     * The default version until read replaces it.
     */
    private short version = 0x0102;
    private short xDensity;
    private short yDensity;

    public JfifHeader() {
        super();
    }

    public byte getDensityUnits() {
        return densityUnits;
    }

    public void setDensityUnits(byte densityUnits) {
        this.densityUnits = densityUnits;
    }

    public ImageData getThumbnail() {
        return thumbnail;
    }

    public short getXDensity() {
        return xDensity;
    }

    public void setXDensity(short xDensity) {
        this.xDensity = xDensity;
    }

    public short getYDensity() {
        return yDensity;
    }

    public void setYDensity(short yDensity) {
        this.yDensity = yDensity;
    }

    /**
     * Reads the length, then five identifier bytes decoded as Latin-1. If they do not begin with
     * JFIF, it returns null without reading further.
     */
    public static JfifHeader read(JpegMarkerReader reader) {
        JfifHeader result = null;

        int[] refParam = new int[]{0};
        reader.readUInt16(refParam);
        int length = refParam[0];

        byte[] buffer = new byte[5];
        reader.readBytes(buffer, 5);

        String id = EncodingProvider.getLatin1().decode(buffer, 0, buffer.length);

        if (StringHelper.startsWith(id, "JFIF")) {
            result = new JfifHeader();
            int version = 0;
            int units = 0;
            int xDensity = 0;
            int yDensity = 0;
            int thumbnailWidth = 0;
            int thumbnailHeight = 0;

            int[] refParam2 = new int[]{version};
            reader.readUInt16(refParam2);
            version = refParam2[0];
            int[] refParam4 = new int[]{units};
            reader.readUByte(refParam4);
            units = refParam4[0];
            result.densityUnits = (byte) units;
            int[] refParam5 = new int[]{xDensity};
            reader.readUInt16(refParam5);
            xDensity = refParam5[0];
            int[] refParam6 = new int[]{yDensity};
            reader.readUInt16(refParam6);
            yDensity = refParam6[0];
            result.xDensity = ArrayConverter.toShort(xDensity, 9);
            result.yDensity = ArrayConverter.toShort(yDensity, 9);
            int[] refParam7 = new int[]{thumbnailWidth};
            reader.readUByte(refParam7);
            thumbnailWidth = refParam7[0];
            int[] refParam8 = new int[]{thumbnailHeight};
            reader.readUByte(refParam8);
            thumbnailHeight = refParam8[0];

            // Thumbnail pixels follow only when both dimensions are non-zero; each takes three
            // bytes, so a 10x5 thumbnail reads 150 bytes.
            if (!((thumbnailHeight == 0) || (thumbnailWidth == 0))) {
                int[] data = new int[thumbnailHeight * thumbnailWidth];
                for (int i = 0; i < data.length; i++) {
                    int red = 0;
                    int green = 0;
                    int blue = 0;

                    int[] refParam9 = new int[]{red};
                    reader.readUByte(refParam9);
                    red = refParam9[0];
                    int[] refParam10 = new int[]{green};
                    reader.readUByte(refParam10);
                    green = refParam10[0];
                    int[] refParam11 = new int[]{blue};
                    reader.readUByte(refParam11);
                    blue = refParam11[0];

                    // Packs red into bits 16–23, green into 8–15 and blue into 0–7.
                    data[i] = (red << 16) + (green << 8) + blue;
                }

                result.thumbnail = new JpegImage(thumbnailWidth, thumbnailHeight);
                result.thumbnail.setPixels(new Rectangle2(0, 0, thumbnailWidth, thumbnailHeight), data);
            }

            result.version = ArrayConverter.toShort(version, 9);
        }

        return result;
    }

    /**
     * Each thumbnail side is written as one byte, so sides over 255 are refused.
     */
    public static void write(JfifHeader jfifHeader, JpegWriter writer) {
        if (jfifHeader.thumbnail != null) {
            if (jfifHeader.thumbnail.getHeight() > 255 || jfifHeader.thumbnail.getWidth() > 255) {
                throw new ReadError("Thumbnail width or height cannot be over 255 pixels.");
            }

            // The 16 fixed bytes plus three per thumbnail pixel must fit in the 16-bit length
            // field.
            if (16 + jfifHeader.thumbnail.getWidth() * jfifHeader.thumbnail.getHeight() * 3 > ArrayConverter.toInt(0xFFFF, 8)) {
                throw new ReadError(
                        "Thumbnail data cannot be over 21839 bytes long. Please, consider smaller thumbnail image.");
            }
        }

        writer.writeByte((byte) 0xFF);
        writer.writeByte((byte) 0xE0);
        // 16 counts the length (2), identifier (5), version (2), units (1), two densities (4) and
        // thumbnail width and height (2); a 100x70 thumbnail adds 21000, for 21016.
        writer.writeShort(ArrayConverter.toInt(
                16 + (jfifHeader.thumbnail != null ? jfifHeader.thumbnail.getWidth() * jfifHeader.thumbnail.getHeight() *
                        3 : 0), 9));

        writer.writeByte((byte) 'J');
        writer.writeByte((byte) 'F');
        writer.writeByte((byte) 'I');
        writer.writeByte((byte) 'F');
        writer.writeByte((byte) 0);
        // The version bytes are written as fixed 1 and 1; the version field is not written.
        writer.writeByte((byte) 0x01);
        writer.writeByte((byte) 0x01);
        writer.writeByte(jfifHeader.densityUnits);
        writer.writeShort(ArrayConverter.toInt(jfifHeader.xDensity, 7));
        writer.writeShort(ArrayConverter.toInt(jfifHeader.yDensity, 7));
        if (jfifHeader.thumbnail != null) {
            writer.writeByte(ArrayConverter.toByte(jfifHeader.thumbnail.getWidth(), 9));
            writer.writeByte(ArrayConverter.toByte(jfifHeader.thumbnail.getHeight(), 9));

            int[] pixels = jfifHeader.getThumbnail()
                    .getPixels(new Rectangle2(0, 0, jfifHeader.thumbnail.getWidth(), jfifHeader.thumbnail.getHeight()));
            // Each pixel goes out as red, green and blue bytes, matching the packing read uses.
            for (int pixel : pixels) {
                writer.writeByte(ArrayConverter.toByte(pixel >> 16 & 0xff, 9));
                writer.writeByte(ArrayConverter.toByte(pixel >> 8 & 0xff, 9));
                writer.writeByte(ArrayConverter.toByte(pixel & 0xff, 9));
            }
        } else {
            // Zero width and height mean no thumbnail data follows.
            writer.writeByte((byte) 0);
            writer.writeByte((byte) 0);
        }
    }
}
