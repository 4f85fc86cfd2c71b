package com.belvovio.signature.internal.gif.blocks;

import com.belvovio.signature.internal.core.ported.sdk.ex.ArgumentNullException;
import com.belvovio.signature.internal.core.ported.sdk.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.decoder.AbstractPixelHandler;
import com.belvovio.signature.internal.core.ported.sdk.imaging.ops.Operators;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.ported.sdk.ms.System.BitConverter;

/**
 * This class implements the GIF graphic control extension block.
 */
public class GraphicControlExtension extends AbstractPixelHandler {
    /**
     * Bit 0 holds the transparency flag, bit 1 the user-input flag and bits 2..4 the disposal
     * method.
     */
    private byte packedFields;
    private int delayTime;
    private byte transparentColorIndex;

    public GraphicControlExtension() {
    }

    public GraphicControlExtension(byte packedFields, int delayTime, byte transparentColorIndex) {
        this.packedFields = packedFields;
        this.delayTime = delayTime;
        this.transparentColorIndex = transparentColorIndex;
    }

    public GraphicControlExtension(int delayTime, boolean transparent, byte transparentColorIndex, boolean userInput, int disposalMethod) {
        this.packedFields = computePackedFields(transparent, userInput, disposalMethod);
        this.delayTime = delayTime;
        this.transparentColorIndex = transparentColorIndex;
    }

    public byte getTransparentColorIndex() {
        return transparentColorIndex;
    }

    /**
     * Tests bit 0 of the packed fields only.
     */
    public boolean isTransparent() {
        return (Operators.toInt(packedFields, 6) & 1) > 0;
    }

    /**
     * Sets or clears the transparent color flag.
     *
     * @param value Whether the transparent color flag is set.
     */
    public void setTransparent(boolean value) {
        byte fields = value ? (byte) (Operators.toInt(packedFields, 6) | 1) : (byte) (Operators.toInt(packedFields, 6) & 0xfe); //0xfe -> 0b11111110
        // setReady(true) is called only when bit 0 actually changes. All other bits are kept as
        // they were.
        if (Operators.toInt(Byte.valueOf(packedFields), 6) != Operators.toInt(Byte.valueOf(fields), 6)) {
            packedFields = fields;
            setReady(true);
        }
    }

    /**
     * Computes packed fields for the specified transparent flag, user input flag, and disposal method.
     *
     * @param transparent           If set to <c>true</c> image has transparent color.
     * @param userInput             If set to <c>true</c> wait user input to proceed to next frame.
     * @param disposalMethod        The disposal method, 0 to 7.
     * @return Packed fields value.
     */
    public static byte computePackedFields(boolean transparent, boolean userInput, int disposalMethod) {
        // Example: transparent, no user input and disposal 2 give 0x01 | (2 << 2) = 0x09.
        byte result = (byte) 0;
        if (transparent) {
            result = 1;
        }

        if (userInput) {
            result |= 0x2; //0b10
        }

        byte correctDisposalMethod = (byte) disposalMethod;
        // Values above 7 would not fit in the three bits at 2..4, so they are rejected.
        if (Operators.toInt(correctDisposalMethod, 6) > 7) {
            throw new ArgumentOutOfRangeException("disposalMethod", "The disposal method value is not supported.");
        }

        // The disposal method occupies bits 2..4.
        result |= Operators.toInt(Operators.toByte(Operators.toInt(correctDisposalMethod, 6) << 2, 9), 6);

        return result;
    }

    /**
     * Writes block into stream.
     *
     * @param stream File stream to write block into.
     */
    @Override
    public void writeBlock(RandomAccessStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        stream.writeByte((byte) 0x21); //0x21
        stream.writeByte((byte) 0xf9); //0xf9
        // Fixed block size 4: the packed byte, two delay bytes and the transparent index.
        stream.writeByte((byte) 0x04); //0x4
        stream.writeByte(packedFields);
        // The delay is written as an unsigned 16-bit value.
        byte[] bytes = BitConverter.getBytesUInt16(delayTime);
        stream.write(bytes, 0, bytes.length);
        stream.writeByte(transparentColorIndex);
        // A zero-length sub-block ends the extension.
        stream.writeByte((byte) 0);
    }
}
