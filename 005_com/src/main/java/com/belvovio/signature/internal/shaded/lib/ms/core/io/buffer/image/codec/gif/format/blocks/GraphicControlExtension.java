package com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.blocks;

import com.belvovio.signature.internal.shaded.lib.ms.util.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.ms.convert.BitConverter;
import com.belvovio.signature.internal.shaded.lib.ms.convert.io.DataStream;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif.ChangeTrackedObject;

/**
 * The graphics control extension class.
 */
public class GraphicControlExtension extends ChangeTrackedObject {
    /**
     * Frame delay, written by writeTo as two bytes. GIF counts it in hundredths of a second.
     */
    private int delayTime;
    /**
     * Packed GIF field: bit 0 is the transparent color flag, bit 1 the user input flag, and bits 2
     * to 4 the disposal method. After construction only setTransparentColor changes it.
     */
    private byte flags;
    private byte transparentColorIndex;

    /**
     * Initializes a new instance of the {@link GraphicControlExtension} class.
     */
    public GraphicControlExtension() {
    }

    /**
     * Initializes a new instance of the {@link GraphicControlExtension} class.
     *
     * @param flags                  The flags.
     * @param delayTime              The delay time.
     * @param transparentColorIndex  Index of the transparent color.
     */
    public GraphicControlExtension(byte flags, int delayTime, byte transparentColorIndex) {
        // Flags are stored as given, with no range check. The other constructor builds them from
        // their parts through createFlags.
        this.flags = flags;
        this.delayTime = delayTime;
        this.transparentColorIndex = transparentColorIndex;
    }

    /**
     * Initializes a new instance of the {@link GraphicControlExtension} class.
     *
     * @param delayTime              The delay time.
     * @param hasTransparentColor    True if a transparent color is specified.
     * @param transparentColorIndex  Index of the transparent color.
     * @param userInputFlag          The user input flag.
     * @param disposalMethod         The disposal method.
     */
    public GraphicControlExtension(int delayTime, boolean hasTransparentColor, byte transparentColorIndex, boolean userInputFlag, int disposalMethod) {
        this.flags = createFlags(hasTransparentColor, userInputFlag, disposalMethod);
        this.delayTime = delayTime;
        this.transparentColorIndex = transparentColorIndex;
    }

    /**
     * Gets the index of the transparent color.
     *
     * @return The index of the transparent color.
     */
    public byte getTransparentColorIndex() {
        return this.transparentColorIndex;
    }

    public void setTransparentColorIndex(byte value) {
        // The object is marked changed only when the value really differs, so setting the same
        // index again leaves the change state alone.
        if (TypeConverter.castToInt32(Byte.valueOf(value), 6) != TypeConverter.castToInt32(Byte.valueOf(this.transparentColorIndex), 6)) {
            this.transparentColorIndex = value;
            this.setChanged(true);
        }
    }

    /**
     * Gets a value indicating whether this instance has transparent color index.
     *
     * @return True if this instance has transparent color index, false if not.
     */
    public boolean hasTransparentColor() {
        return (TypeConverter.castToInt32(this.flags, 6) & 0x01) > 0;
    }

    /**
     * Sets whether this instance has a transparent color.
     *
     * @param value True to set the transparent color flag.
     */
    public void setTransparentColor(boolean value) {
        // Clearing masks with 0xFE so the user input and disposal bits survive.
        byte newFlags = value ? (byte) (TypeConverter.castToInt32(this.flags, 6) | 0x01) : (byte) (TypeConverter.castToInt32(this.flags, 6) & 0xFE);
        if (TypeConverter.castToInt32(Byte.valueOf(this.flags), 6) != TypeConverter.castToInt32(Byte.valueOf(newFlags), 6)) {
            this.flags = newFlags;
            this.setChanged(true);
        }
    }

    /**
     * Creates flag based on graphic control extension's properties.
     *
     * @param hasTransparentColor    True if this instance has transparent color.
     * @param userInputFlag          The user input flag.
     * @param disposalMethod         The disposal method.
     * @return The flags.
     */
    public static byte createFlags(boolean hasTransparentColor, boolean userInputFlag, int disposalMethod) {
        // Example: transparent color, user input and disposal method 2 give 1 | 2 | (2 << 2) =
        // 0x0B.
        byte result = hasTransparentColor ? (byte) 1 : (byte) 0;
        if (userInputFlag) {
            result = (byte) (TypeConverter.castToInt32(result, 6) | 0x02);
        }
        // The disposal method has three bits, so values above 7 are rejected rather than spilling
        // into higher bits.
        if (TypeConverter.castToInt32((byte) disposalMethod, 6) > 7) {
            throw new ArgumentOutOfRangeException2("disposalMethod", "The disposal method value is not supported.");
        }

        result = (byte) (TypeConverter.castToInt32(result, 6) | TypeConverter.castToInt32(TypeConverter.castToByte(TypeConverter.castToInt32((byte) disposalMethod, 6) << 2, 9), 6));
        return result;
    }

    /**
     * Write this instance to stream.
     *
     * @param stream the stream.
     */
    @Override
    public void writeTo(DataStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        // Eight bytes in GIF order: introducer 0x21, label 0xF9, block size 4, flags, two delay
        // bytes, transparent index and a zero block terminator. GraphicControlReader reads back
        // exactly this layout.
        stream.writeByte((byte) 33);
        stream.writeByte((byte) -7);
        stream.writeByte((byte) 4);
        stream.writeByte(this.flags);
        byte[] bytes = BitConverter.getBytesUInt16(this.delayTime);
        stream.write(bytes, 0, bytes.length);
        stream.writeByte(this.transparentColorIndex);
        stream.writeByte((byte) 0);
    }
}
