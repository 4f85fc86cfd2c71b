package com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.BitConverter;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.libs.base.ms.lang.TypeConverter;
import com.belvovio.signature.internal.ms.core.io.buffer.SubStream;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.CodecException;

import static com.belvovio.signature.internal.libs.base.ms.lang.TypeConverter.castToByte;
import static com.belvovio.signature.internal.libs.base.ms.lang.TypeConverter.castToInt32;

/**
 * The GIF format header structure.
 *
 */
public class GifHeader {
    private final byte[] signature;
    private final byte[] version;
    private int width;
    private int height;
    private byte flags;
    private byte backgroundIndex;
    private byte aspectRatio;
    private boolean changed;

    /**
     * Initializes a new instance of the {@link GifHeader} class.
     *
     * @param logicalScreenWidth
     *          Width of the logical screen.
     * @param logicalScreenHeight
     *          Height of the logical screen.
     * @param globalFlags
     *          The global flags.
     * @param backgroundColorIndex
     *          Index of the background color.
     * @param pixelAspectRatio
     *          The pixel aspect ratio.
     */
    public GifHeader(
            int logicalScreenWidth,
            int logicalScreenHeight,
            byte globalFlags,
            byte backgroundColorIndex,
            byte pixelAspectRatio) {
        // The six bytes are split by the other constructor into a three-byte signature and a
        // three-byte version.
        this(new byte[]{(byte) 71, (byte) 73, (byte) 70, (byte) 56, (byte) 57, (byte) 97},
                logicalScreenWidth,
                logicalScreenHeight,
                globalFlags,
                backgroundColorIndex,
                pixelAspectRatio);
    }

    /**
     * Initializes a new instance of the {@link GifHeader} class.
     *
     * @param formatVersion
     *          The format version.
     * @param logicalScreenWidth
     *          Width of the logical screen.
     * @param logicalScreenHeight
     *          Height of the logical screen.
     * @param globalFlags
     *          The global flags.
     * @param backgroundColorIndex
     *          Index of the background color.
     * @param pixelAspectRatio
     *          The pixel aspect ratio.
     */
    public GifHeader(
            byte[] formatVersion,
            int logicalScreenWidth,
            int logicalScreenHeight,
            byte globalFlags,
            byte backgroundColorIndex,
            byte pixelAspectRatio) {
        if (formatVersion == null) {
            throw new ArgumentNullException2("formatVersion");
        }
        // Exactly six bytes are required: the first three become the signature and the last three
        // the version.
        if (formatVersion.length != 6) {
            throw new ArgumentOutOfRangeException2("formatVersion", "Expected exactly 6 bytes.");
        }
        this.signature = new byte[3];
        this.version = new byte[3];

        ArrayConverter.copy(ArrayConverter.wrap(formatVersion), ArrayConverter.wrap(this.signature), 3);
        ArrayConverter.copy(ArrayConverter.wrap(formatVersion), 3, ArrayConverter.wrap(this.version), 0, 3);

        this.width = logicalScreenWidth;
        this.height = logicalScreenHeight;
        this.flags = globalFlags;
        this.backgroundIndex = backgroundColorIndex;
        this.aspectRatio = pixelAspectRatio;
    }

    /**
     * Gets the index of the background color.
     *
     * @return The index of the background color.
     */
    public byte getBackgroundColorIndex() {
        return this.backgroundIndex;
    }

    /**
     * Gets the logical screen width.
     *
     * @return The width of the logical screen.
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * Gets the logical screen height.
     *
     * @return The height of the logical screen.
     */
    public int getHeight() {
        return this.height;
    }

    /**
     * Gets a value indicating whether this {@link GifHeader} has palette or not.
     *
     * @return {@code true} if has palette; otherwise, {@code false}.
     */
    public boolean hasPalette() {
        // Bit 0x80 of the packed flags marks the global palette.
        return (castToInt32(this.flags, 6) & 0x0080) != 0;
    }

    /**
     * Sets the value indicating whether this {@link GifHeader} has palette or not.
     *
     * @param value
     *          The new value or flag.
     */
    public void setPalette(boolean value) {
        // The flags are rewritten and marked changed only when the value actually differs.
        if (value != this.hasPalette()) {
            if (value) // Set palette flag
            {
                this.flags = (byte) ((castToInt32(this.flags, 6) | 0x0080));
            } else // clear palette flag.
            {
                // Masking with 0xFF keeps the result within a byte before the cast.
                this.flags = (byte) (castToInt32(this.flags, 6) & (~0x0080) & 0xFF);
            }

            this.changed = true;
        }
    }

    /**
     * Gets the size of the palette.
     *
     * @return The size of the palette.
     */
    public int getPaletteSize() {
        // The low three bits store the exponent. For example, 0 gives 2 entries and 7 gives 256.
        return 2 << (castToInt32(this.flags, 6) & 0x0007);
    }

    /**
     * Sets the size of the palette.
     *
     * @param value
     *          The new palette size value.
     */
    public void setPaletteSize(int value) {
        // Stores the number of halvings needed to get from the value down to 3 or less. 256 takes
        // seven halvings, giving bits 7 and a size of 2 << 7 = 256. A size that is not a power of
        // two rounds down: 100 gives bits 5, read back as 64. Only the low three bits are cleared
        // first, so values from 2 to 256 fit the field.
        if (value != this.getPaletteSize()) {
            byte bitsCount = 0;
            int size = value;
            while (size > 0x0003) {
                size >>= 0x01;

                bitsCount++;
            }

            // Clears the old size bits before OR-ing in the new ones, so stale bits cannot
            // combine.
            this.flags = (byte) (castToInt32(this.flags, 6) & (0xFF & (~0x0007)));
            this.flags = (byte) (castToInt32(this.flags, 6) | castToInt32(bitsCount, 6));
            this.changed = true;
        }
    }

    /**
     * Builds the packed flags byte from the palette size, the sort and palette flags and the color resolution.
     */
    public static byte generateFlags(int globalPaletteSize, boolean hasGlobalPalette,
                                     boolean isGlobalColorTableSorted, byte colorResolution) {
        // Same halving as setPaletteSize. 256 gives 7 and 2 gives 0.
        int psize = globalPaletteSize;
        byte friendlyBitsCount = 0;
        while (psize > 0x0003) {
            psize >>= 0x01;
            friendlyBitsCount++;
        }

        byte flags = friendlyBitsCount;
        if (isGlobalColorTableSorted) {
            flags |= 0x08;
        }

        // The resolution occupies three bits (4 to 6), so anything above 7 is rejected. Values
        // below 0 when cast are not checked here.
        if (castToInt32(colorResolution, 6) > 0x07) {
            throw new ArgumentOutOfRangeException2("colorResolution", "The color resolution must be in 0-7 range.");
        }
        // Example: size 256, palette present, unsorted, resolution 7 gives 0x07 | 0x70 | 0x80 =
        // 0xF7.
        flags |= castToInt32(castToByte(castToInt32(colorResolution, 6) << 4, 9), 6);
        if (hasGlobalPalette) {
            flags |= (byte) 0x0080;
        }

        return flags;
    }

    /**
     * Writes the header block to stream.
     *
     * @param stream
     *          The stream.
     */
    public void writeTo(SubStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }
        // The header always goes at the start of the stream: 6 bytes of signature and version,
        // then 2 + 2 + 1 + 1 + 1, for 13 bytes in total.
        stream.setPosition(0);
        stream.write(this.signature);
        stream.write(this.version);
        stream.write(BitConverter.getBytesUInt16(this.width));
        stream.write(BitConverter.getBytesUInt16(this.height));
        stream.writeByte(this.flags);
        stream.writeByte(this.backgroundIndex);
        stream.writeByte(this.aspectRatio);

        // Writing makes the stored header match this object, so the change mark is reset.
        this.changed = false;
    }

    /**
     * Reads the header from a specific stream.
     *
     * @param stream
     *          The stream.
     * @param tryRead
     *          If set to {@code true} try read.
     * @return The gif header.
     */
    public static GifHeader read(SubStream stream, boolean tryRead) {
        // Always reads from the start of the stream, regardless of its current position.
        stream.seekBegin();
        GifHeader header = null;
        byte[] sigbytes = new byte[6];
        int sigSize = stream.read(sigbytes);
        // With tryRead, every failure (short read or unknown signature) returns null instead of
        // throwing.
        if (sigSize == sigbytes.length) {
            // Accepts only "GIF8", then '9' or '7', then 'a'.
            if (((castToInt32(sigbytes[0], 6) == 'G') && (castToInt32(sigbytes[1], 6) == 'I'))
                    && ((castToInt32(sigbytes[2], 6) == 'F') && (castToInt32(sigbytes[3], 6) == '8')
                    && ((castToInt32(sigbytes[4], 6) == '9') || (castToInt32(sigbytes[4], 6) == '7'))
                    && (castToInt32(sigbytes[5], 6) == 'a'))) {
                byte[] headerBytes = new byte[7];
                int bytesRead = stream.read(headerBytes);
                if (bytesRead == headerBytes.length) {
                    // The seven bytes after the signature are width at offset 0, height at 2, then
                    // flags, background index and aspect ratio.
                    int width = BitConverter.toUInt16(headerBytes, 0);
                    int height = BitConverter.toUInt16(headerBytes, 2);
                    byte flags = headerBytes[4];
                    byte backgroundIndex = headerBytes[5];
                    byte aspectRatio = headerBytes[6];
                    header = new GifHeader(sigbytes, width, height, flags, backgroundIndex, aspectRatio);
                } else if (!tryRead) {
                    String errorMessage = Strings.format(
                            "Cannot deserialize dat from stream. There is not enough bytes to read from. " + "Expected: {0} bytes but loaded: {1} bytes",
                            TypeConverter.boxing(headerBytes.length),
                            TypeConverter.boxing(bytesRead));
                    throw new CodecException(errorMessage);
                }
            } else if (!tryRead) {
                throw new CodecException("The GIF version is not supported.");
            }
        } else if (!tryRead) {
            String errorMessage = Strings.format(
                    "Cannot deserialize data from stream. There is not enough bytes to read from. "
                            + "Expected: {0} bytes but loaded: {1} bytes",

                    TypeConverter.boxing(sigbytes.length),
                    TypeConverter.boxing(sigSize));
            throw new CodecException(errorMessage);
        }

        return header;
    }
}
