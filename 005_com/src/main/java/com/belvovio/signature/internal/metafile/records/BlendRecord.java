/*
 * Packs and unpacks four blend bytes held in the low 32 bits of a long. From low to high they are
 * the blend operation, the flags, a constant source alpha and the alpha format. The constructor
 * splits a packed value through the setters, and getPacked rebuilds it. The flags setter rejects
 * any non-zero byte, so building from a value whose second byte is set throws. equals, hashCode
 * and toString all work on the four byte fields.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.dotnet.System.ByteHelper;
import com.belvovio.signature.internal.dotnet.System.Enum;
import com.belvovio.signature.internal.dotnet.System.EnumUtils;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;

public class BlendRecord {
    public BlendRecord(long packed) {
        // Each byte is masked out and shifted down. For example, 0x01FF0000 gives operation 0,
        // flags 0, source alpha (byte) 0xFF, which is -1, and format 1. Bits above 31 are ignored.
        setBlendOperation((byte) ((packed & 0xffL) & 0xffffffffL));
        // Fails with ArgumentOutOfRangeException2 when bits 8 to 15 of packed are non-zero. The
        // operation byte has already been stored by then, but the exception leaves the
        // constructor, so the partial object is never returned.
        setBlendFlags((byte) (((packed & 0xff00L) & 0xffffffffL) >> 8));
        setSrcConstantAlpha((byte) (((packed & 0xff0000L) & 0xffffffffL) >> 16));
        setAlphaFormat((byte) (((packed & 0xff000000L) & 0xffffffffL) >> 24));
    }

    public final long getPacked() {
        // Each signed byte is masked to 0 to 255 before shifting so that negative bytes do not
        // smear ones into higher bits. The alpha format is widened to long before the shift by 24.
        // That way a format of 0x80 yields 0x80000000L rather than a sign-extended negative.
        // Unpacking 0x01FF0000 and repacking gives 0x01FF0000 again.
        return (getBlendOperation() & 0xff) | ((getBlendFlags() & 0xff) << 8) | ((getSrcConstantAlpha() & 0xff) << 16) | (((getAlphaFormat() & 0xff) & 0xffffffffL) << 24);
    }

    /**
     * Byte that indicate the blending operation to perform
     */
    private byte blendOperation;

    public final byte getBlendOperation() {
        return blendOperation;
    }

    public final void setBlendOperation(byte value) {
        blendOperation = value;
    }

    /**
     * Byte that must always be zero. Other values are invalid.
     */
    private byte blendFlags;

    public final byte getBlendFlags() {
        return blendFlags;
    }

    public final void setBlendFlags(byte value) {
        // Only exact zero passes, so the stored flags byte is always 0.
        byte byteValue = (byte) (value & 0xff);
        if (byteValue != 0) {
            throw new ArgumentOutOfRangeException2("value");
        }

        blendFlags = byteValue;
    }

    /**
     * Byte that contains an alpha value for the source
     */
    private byte srcConstantAlpha;

    public final byte getSrcConstantAlpha() {
        return srcConstantAlpha;
    }

    public final void setSrcConstantAlpha(byte value) {
        srcConstantAlpha = value;
    }

    /**
     * Byte that contains format information for the source alpha channel
     */
    private byte alphaFormat;

    public final byte getAlphaFormat() {
        return alphaFormat;
    }

    public final void setAlphaFormat(byte value) {
        alphaFormat = value;
    }

    // Named values of the alpha format
    public static final class BlendConstants extends Enum {
        static {
            // Registers the two named alpha-format values with the enum helper so that
            // EnumUtils.formatEnum can print a name instead of a raw byte in toString.
            Enum.register(new Enum.PlainEnumInfo(BlendConstants.class, Byte.class) {{
                addConstant("NotTransparency", 0L);
                addConstant("AC_SRC_ALPHA", 1L);
            }});
        }

        private BlendConstants() {
        }
    }

    @Override
    public String toString() {
        // Only the alpha format is shown by name. The other bytes print as signed numbers, so a
        // source alpha of 0xFF appears as -1.
        return StringUtils.format("Data: {0}, BlendOperation: {1}, BlendFlags: {2}, SrcConstantAlpha: {3}, AlphaFormat: {4}", getPacked(), getBlendOperation(), getBlendFlags(), getSrcConstantAlpha(), EnumUtils.formatEnum(BlendConstants.class, getAlphaFormat()));
    }

    protected final boolean isEqualTo(BlendRecord record) {
        return blendOperation == record.blendOperation && blendFlags == record.blendFlags && srcConstantAlpha == record.srcConstantAlpha && alphaFormat == record.alphaFormat;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        // Requires exactly the same runtime type before comparing the four bytes in isEqualTo.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return isEqualTo((com.belvovio.signature.internal.metafile.records.BlendRecord) obj);
    }

    @Override
    public int hashCode() {
        // Folds the four bytes as unsigned values with hash = hash * 397 ^ byte. For example,
        // operation 0 and flags 0 give 0, then a source alpha of 0xFF gives 255.
        int hashCode = ByteHelper.toUnsignedInt(blendOperation);
        hashCode = (hashCode * 397) ^ ByteHelper.toUnsignedInt(blendFlags);
        hashCode = (hashCode * 397) ^ ByteHelper.toUnsignedInt(srcConstantAlpha);
        hashCode = (hashCode * 397) ^ (alphaFormat & 0xff);
        return hashCode;
    }
}
