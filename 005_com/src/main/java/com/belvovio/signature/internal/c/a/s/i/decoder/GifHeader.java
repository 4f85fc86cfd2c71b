/*
 * Holds the fields of a GIF logical screen header and moves them to and from a stream. readFrom
 * rewinds the stream, checks a 6-byte signature and version, then reads 7 more bytes for the
 * sizes, packed flags, background index and aspect ratio. writeTo writes the same 13 bytes from
 * position 0. The global color table flag and size live only inside packedFields, so the getters
 * and setters decode and patch its bits there instead of keeping separate fields.
 */
package com.belvovio.signature.internal.c.a.s.i.decoder;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.exceptions.ProcessingException;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.BitConverter;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * GIF Header
 *
 */
public class GifHeader {
    /**
     * Both arrays are always exactly 3 bytes long, filled from the 6-byte block the constructor is
     * given.
     */
    private final byte[] signature;
    private final byte[] version;
    private int width;
    private int height;
    private byte packedFields;
    private byte backgroundColorIndex;
    private byte pixelAspectRatio;
    /**
     * Set by the packed-field setters when a value actually changes, and cleared after writeTo.
     */
    private boolean modified;

    /**
     * Uses a fixed default 6-byte signature and version, the same bytes readFrom accepts when byte
     * 4 is 0x39.
     */
    public GifHeader(int width, int height, byte packedFields, byte backgroundColorIndex, byte pixelAspectRatio) {
        this(new byte[]{0x47, 0x49, 0x46, 0x38, 0x39, 0x61}, width, height, packedFields, backgroundColorIndex, pixelAspectRatio);
    }

    /**
     * Rejects a null block or any length other than 6, since the split below assumes exactly 3
     * plus 3 bytes.
     */
    public GifHeader(byte[] formatVersion, int width, int height, byte packedFields, byte backgroundColorIndex, byte pixelAspectRatio) {
        if (formatVersion == null) {
            throw new ArgumentNullException2("formatVersion");
        }

        if (formatVersion.length != 6) {
            throw new ArgumentOutOfRangeException2("formatVersion", "Expected exactly 6 bytes.");
        }

        this.signature = new byte[3];
        this.version = new byte[3];
        // The first three bytes become the signature and the last three become the version.
        SystemArray.copy(SystemArray.wrap(formatVersion), SystemArray.wrap(signature), 3);
        SystemArray.copy(SystemArray.wrap(formatVersion), 3, SystemArray.wrap(version), 0, 3);

        this.width = width;
        this.height = height;
        this.packedFields = packedFields;
        this.backgroundColorIndex = backgroundColorIndex;
        this.pixelAspectRatio = pixelAspectRatio;
    }

    /**
     * Gets background color index.
     *
     * @return The index of background color in palette.
     */
    public byte getBackgroundColorIndex() {
        return this.backgroundColorIndex;
    }

    /**
     * Gets the width.
     *
     * @return The width.
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * Gets the height.
     *
     * @return The height.
     */
    public int getHeight() {
        return this.height;
    }

    /**
     * Checks whether GIF document has global palette or not.
     *
     * @return <c>true</c> if this document defines global palette; otherwise, <c>false</c>.
     */
    public boolean hasGlobalColorTable() {
        // The global color table flag is the top bit (0x80) of the packed byte.
        return ((TypeHelper.toUnsigned(Byte.valueOf(this.packedFields), 6) & 0x80) != 0);
    }

    public void setHasGlobalColorTable(boolean value) {
        // Only a real change rewrites the bit and marks the header modified.
        if (value != this.hasGlobalColorTable()) {
            if (value) {
                this.packedFields = (byte) (TypeHelper.toUnsigned(this.packedFields, 6) | 0x80);
            } else {
                this.packedFields = (byte) (TypeHelper.toUnsigned(this.packedFields, 6) & 0x7F);
            }

            this.modified = true;
        }
    }

    /**
     * Gets global palette size.
     *
     * @return The size of the global palette.
     */
    public int getGlobalColorTableSize() {
        // The low three bits n encode a size of 2 << n, so n = 0 gives 2 and n = 7 gives 256.
        return 2 << (TypeHelper.toUnsigned(this.packedFields, 6) & 7);
    }

    public void setGlobalColorTableSize(int value) {
        if (value != this.getGlobalColorTableSize()) {

            byte log2 = 0;
            // Shifts the size down to 2 or 3 while counting steps; 256 takes 7 steps and stores 7,
            // which reads back as 256. A size that is not a power of two rounds down: 100 stops at
            // 3 after 5 steps and reads back as 64.
            while (value > 3) {
                value >>= 1;
                log2++;
            }


            // Clears the old size bits before OR-ing in the new count, so the other flags are
            // kept.
            this.packedFields = (byte) (TypeHelper.toUnsigned(this.packedFields, 6) & 0xF8);
            this.packedFields = (byte) (TypeHelper.toUnsigned(this.packedFields, 6) | (TypeHelper.toUnsigned(log2, 6)));
            this.modified = true;
        }
    }

    /*
     * Packed fields layout: bits 0-2 global color table size, bit 3 sort flag,
     * bits 4-6 color resolution, bit 7 global color table flag.
     */
    public static byte buildPackedFields(int globalColorTableSize, boolean globalColorTableFlag, boolean globalColorTableSortFlag, byte colorResolution) {
        // Encodes the size the same way as setGlobalColorTableSize, so 16 becomes 3.
        byte encodedSize = 0;
        while (globalColorTableSize > 3) {
            globalColorTableSize >>= 1;
            encodedSize++;
        }

        byte result = encodedSize;  // value of globalColorTableSize
        if (globalColorTableSortFlag) {
            result = (byte) (TypeHelper.toUnsigned(result, 6) | 8);    //set globalColorTableSortFlag
        }

        // Throws before any color resolution bits are merged when the value is above 7.
        if (TypeHelper.toUnsigned(colorResolution, 6) > 7) {
            throw new ArgumentOutOfRangeException2("colorResolution", "The color resolution must be in 0-7 range.");
        }
        result = (byte) (TypeHelper.toUnsigned(result, 6) | TypeHelper.toUnsigned(TypeHelper.shiftRight(TypeHelper.toUnsigned(colorResolution, 6) << 4, 9), 6));

        if (globalColorTableFlag) {
            result = (byte) (TypeHelper.toUnsigned(result, 6) | 0x80); //set globalColorTableFlag
        }

        return result;
    }

    public void writeTo(OffsetStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        // The header always goes at the start of the stream, whatever its current position.
        stream.setPosition(0L);

        stream.writeBytes(this.signature);
        stream.writeBytes(this.version);

        // Writes 13 bytes in all: 3 signature, 3 version, 2 width, 2 height, then one byte each
        // for packed fields, background index and aspect ratio.
        stream.writeBytes(BitConverter.getBytesUInt16(this.width));
        stream.writeBytes(BitConverter.getBytesUInt16(this.height));
        stream.writeByte(this.packedFields);
        stream.writeByte(this.backgroundColorIndex);
        stream.writeByte(this.pixelAspectRatio);

        this.modified = false;
    }

    /**
     * In lenient mode, a short read or an unknown signature returns null instead of throwing, so
     * callers must check for null.
     */
    public static GifHeader readFrom(OffsetStream stream, boolean lenient) {
        stream.rewind();
        GifHeader result = null;

        byte[] signatureAndVersion = new byte[6];

        int length = stream.readBuffer(signatureAndVersion);
        if (length == signatureAndVersion.length) {
            // Byte 4 may hold either of two values, so two version variants pass this check; every
            // other byte must match exactly.
            if (!(TypeHelper.toUnsigned(Byte.valueOf(signatureAndVersion[0]), 6) == 0x47 &&
                    TypeHelper.toUnsigned(Byte.valueOf(signatureAndVersion[1]), 6) == 0x49 &&
                    TypeHelper.toUnsigned(Byte.valueOf(signatureAndVersion[2]), 6) == 0x46 &&
                    TypeHelper.toUnsigned(Byte.valueOf(signatureAndVersion[3]), 6) == 0x38 &&
                    (TypeHelper.toUnsigned(Byte.valueOf(signatureAndVersion[4]), 6) == 0x39 || TypeHelper.toUnsigned(Byte.valueOf(signatureAndVersion[4]), 6) == 0x37) &&
                    TypeHelper.toUnsigned(Byte.valueOf(signatureAndVersion[5]), 6) == 0x61)) {
                if (!lenient) {
                    throw new ProcessingException("The GIF version is not supported.");
                }
            } else {
                // These 7 bytes are width and height as unsigned 16-bit values at offsets 0 and 2,
                // then the packed fields, background index and aspect ratio.
                byte[] buffer = new byte[7];
                int bytesRead = stream.readBuffer(buffer);
                if (bytesRead == buffer.length) {
                    int width = BitConverter.toUInt16(buffer, 0);
                    int height = BitConverter.toUInt16(buffer, 2);

                    byte packedFields = buffer[4];
                    byte backgroundColorIndex = buffer[5];
                    byte pixelAspectRatio = buffer[6];

                    // The checked 6 bytes are passed on, so the header keeps the version it was
                    // read with.
                    result = new GifHeader(signatureAndVersion, width, height, packedFields, backgroundColorIndex, pixelAspectRatio);
                } else if (!lenient) {
                    String message = StringUtils.format("Cannot deserialize dat from stream. There is not enough bytes to read from. Expected: {0} bytes but loaded: {1} bytes", TypeHelper.box(buffer.length), TypeHelper.box(bytesRead));
                    throw new ProcessingException(message);
                }
            }
        } else if (!lenient) {
            String message = StringUtils.format("Cannot deserialize data from stream. There is not enough bytes to read from. Expected: {0} bytes but loaded: {1} bytes", TypeHelper.box(signatureAndVersion.length), TypeHelper.box(length));
            throw new ProcessingException(message);
        }

        return result;
    }
}
