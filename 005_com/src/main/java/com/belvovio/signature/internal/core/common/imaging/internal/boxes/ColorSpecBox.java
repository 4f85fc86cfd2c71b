package com.belvovio.signature.internal.core.common.imaging.internal.boxes;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageDataException;
import com.belvovio.signature.internal.core.common.imaging.internal.binaryio.ByteOrderConverter;
import com.belvovio.signature.internal.core.common.imaging.internal.binaryio.EndianBinaryWriter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * Represents a Color Specification box
 */
public class ColorSpecBox extends DataBox {
    /**
     * An encoding of an ICC profile. Use this field only when Method value is {@link ColorSpecBox#method} == 2
     */
    private ByteStream colorSpaceData;

    /**
     * A value indicating which method is used to specify the color space of the decompressed image data
     */
    private int method = 0;

    /**
     * A value indicating which color space is used to interpret image data.
     * Use this field only when Method value is {@link ColorSpecBox#method} == 1
     */
    private int colorSpace = 16;

    /**
     * Initializes a new instance of the ColorSpecBox with default values
     */
    public ColorSpecBox() {
        // 16 is the default enumerated color space. The box is created with method 1.
        this(16);
    }

    /**
     * Initializes a new instance of the ColorSpecBox with the specified color space
     *
     * @param colorSpace Image color space
     */
    public ColorSpecBox(int colorSpace) {
        // The box data is built from the color space at construction time, so a color space of 0
        // throws before the box exists.
        super(1668246642, encodeColorSpace(colorSpace));
        this.colorSpace = colorSpace;
        method = 1;
    }

    /**
     * Initializes a new instance from the specified box data
     *
     * @param boxType Box type identifier
     */
    public ColorSpecBox(int boxType, byte[] existingBoxData) {
        super(boxType, existingBoxData);

        // The method byte plus two more bytes and a 4-byte enumerated value come to at least 7
        // bytes. Shorter data throws.
        if (data.length < 7) {
            throw new ImageDataException(
                    StringHelper.format("Invalid length of box data {0}", new Object[]{Integer.valueOf(data.length)})
            );
        }

        // read Method value
        method = data[0] & 0xFF;
        // Skips the method byte and the two bytes that follow it. The payload always starts at
        // index 3.
        int offset = 3;
        switch (method) {
            case 1:
                // read color space value
                colorSpace = (int) (BigEndianConverter.readUnsignedInt(data, offset) & 0xFFFFFFFFL);
                break;

            case 2:
                // read color space data stream
                colorSpaceData = new MemoryStream(data, offset, data.length - offset);
                break;

            default:
                throw new ImageDataException(
                        StringHelper.format("Invalid method identifier value {0}", new Object[]{Integer.valueOf(method)})
                );
        }
    }

    /**
     * Gets the stream holding additional color space data
     *
     * @return Stream holding additional color space data
     */
    public ByteStream getColorSpaceStream() {
        return colorSpaceData;
    }

    /**
     * Encodes the box data for the specified enumerated color space
     */
    public static byte[] encodeColorSpace(int colorSpace) {
        // Zero is rejected and any other int is accepted. It is written as an unsigned 32-bit
        // big-endian value.
        if (colorSpace == 0) {
            throw new ImageDataException(
                    StringHelper.format("Invalid color space {0}", new Object[]{Integer.valueOf(colorSpace)})
            );
        }

        byte[] result = new byte[]{1, 0, 0};
        long colorSpaceBuffer = colorSpace;
        MemoryStream writeStream = new MemoryStream();
        writeStream.write(result, 0, result.length);
        try {
            EndianBinaryWriter binaryWriter = new EndianBinaryWriter(ByteOrderConverter.getBigEndian(), writeStream);
            try {
                binaryWriter.writeUInt32(colorSpaceBuffer);
            } finally {
                binaryWriter.dispose();
            }
            // The returned array is the stream's contents after writing, not the initial
            // three-byte literal.
            result = writeStream.toArray();
        } finally {
            writeStream.close();
        }

        return result;
    }
}
