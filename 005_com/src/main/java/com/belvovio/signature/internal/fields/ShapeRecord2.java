/*
 * Holds a shape record with a fixed binary layout. One constructor reads the record field by field
 * from a BinaryReader, another fills it from a ShapeBase, and write emits the same layout back. In
 * both directions, version 0x3A selects the compact margin encoding and every other version
 * selects the extended one. applyScale goes the other way: it turns the stored size, scale and
 * insets into the shape's width and height and moves the four margin attributes onto the shape.
 * Sizes travel packed in a long whose low 32 bits are read as float bits for the width, while the
 * height comes from PageSizeUtil.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.Rounding;

/**
 Shape record that is read from and written to a binary stream.
 */
final class ShapeRecord2 {
    int headerSize;
    int version;
    int kind;
    private int wrapStyle;
    private int styleA;
    private int styleB;
    private int shapeCode;
    private byte[] reserved;

    private int width;
    private int height;

    private int insetLeft;
    private int insetTop;
    private int insetRight;
    private int insetBottom;

    private int wrapMode;

    private boolean flipH;
    private boolean flipV;

    private boolean hidden;

    private boolean locked;

    private int alignment;

    private BorderAttribute marginLeft;
    private BorderAttribute marginTop;
    private BorderAttribute marginRight;
    private BorderAttribute marginBottom;

    private int trailerA;
    private int trailerB;
    private int trailerC;

    private int scaleX;
    private int scaleY;

    ShapeRecord2() {
        this.marginLeft = new BorderAttribute();
        this.marginTop = new BorderAttribute();
        this.marginRight = new BorderAttribute();
        this.marginBottom = new BorderAttribute();

        // Version 68 is not 0x3A, so a record built this way writes its margins in the extended
        // form. Scales of 1000 give applyScale a factor of one when the size has no insets.
        version = 68;
        scaleX = 1000;
        scaleY = 1000;
    }

    ShapeRecord2(BinaryReader reader) throws Exception {
        this();

        this.headerSize = reader.readInt32();

        // The masks keep each unsigned 16-bit field in 0..65535 as an int. The insets below are
        // read as signed values instead.
        this.version = reader.readUInt16() & 0xFFFF;
        this.kind = reader.readUInt16() & 0xFFFF;
        this.wrapStyle = reader.readUInt16() & 0xFFFF;
        this.styleA = reader.readUInt16() & 0xFFFF;
        this.styleB = reader.readUInt16() & 0xFFFF;
        // These 14 bytes are kept as read. In the same 14-byte span, write emits shapeCode
        // followed by zero fields (4+4+2+4 bytes).
        this.reserved = reader.readBytes(14);

        this.width = reader.readUInt16() & 0xFFFF;
        this.height = reader.readUInt16() & 0xFFFF;
        this.scaleX = reader.readUInt16() & 0xFFFF;
        this.scaleY = reader.readUInt16() & 0xFFFF;

        this.insetLeft = reader.readInt16();
        this.insetTop = reader.readInt16();
        this.insetRight = reader.readInt16();
        this.insetBottom = reader.readInt16();

        // Bits 0-3 hold wrapMode, bits 4-7 hold the four booleans and the high byte holds
        // alignment. For example, 0x0312 gives wrapMode 2, flipH true, the other three flags false
        // and alignment 3.
        int flags = reader.readUInt16() & 0xFFFF;
        this.wrapMode = flags & 0xF;
        this.flipH = (flags & 0x10) != 0;
        this.flipV = (flags & 0x20) != 0;
        this.hidden = (flags & 0x40) != 0;
        this.locked = (flags & 0x80) != 0;
        this.alignment = (flags >> 8) & 0xFF;

        // Version 0x3A uses the compact margin form and every other version the extended one,
        // and write picks the form the same way.
        if (this.version == 0x3A) {
            ShapeUtils.readCompact(reader, this.marginLeft);
            ShapeUtils.readCompact(reader, this.marginTop);
            ShapeUtils.readCompact(reader, this.marginRight);
            ShapeUtils.readCompact(reader, this.marginBottom);
        } else {
            ShapeUtils.readExtended(reader, this.marginLeft);
            ShapeUtils.readExtended(reader, this.marginTop);
            ShapeUtils.readExtended(reader, this.marginRight);
            ShapeUtils.readExtended(reader, this.marginBottom);
        }

        this.trailerA = reader.readInt16();
        this.trailerB = reader.readInt16();
        this.trailerC = reader.readInt16();
    }

    /**
     Swaps the width and height packed in the given size when the rotation
     is 90 or 270 degrees.
     */
    static long rotateSize(long longSize, double rotation) {
        long result = longSize;
        // The angle is normalised into 0..360 and truncated to int, so -90 becomes 270 and 90.5
        // becomes 90; both cases swap.
        switch ((int) normalizeAngle(rotation)) {
            case 90:
            case 270:
                float realHeight =
                        PageSizeUtil.getHeight(longSize);
                // The new size takes the old height as its width and the old low-32-bit float as
                // its height.
                result = PageSizeUtil.create(realHeight, Float.intBitsToFloat((int) longSize));
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative result is shifted up by 360: -30
     * gives 330, and 450 gives 90.
     */
    private static double normalizeAngle(double degrees) {
        double result = degrees % 360;
        if (result < 0) return result + 360;
        return result;
    }

    /**
     * Chooses kind and shapeCode by checking for a horizontal rule first, then word art, then the
     * shape type. A horizontal rule of type 75 therefore gets 0x000C, not the image codes.
     */
    ShapeRecord2(ShapeBase shape) throws Exception {
        this();

        if (shape.isHorizontalRule()) {
            this.kind = 100;
            this.shapeCode =
                    shape.getShapeType() == 75 ? 0x000C : 0x000E;
        } else if (shape.isWordArt()) {
            this.kind = 100;
            this.shapeCode = 0x0006;
        } else {
            switch (shape.getShapeType()) {
                case -2:
                case 201:
                    this.kind = 100;
                    this.shapeCode = 0x000A;
                    break;
                case 75:
                    // A type-75 shape is cast to DrawingShape. Link-only image data gives kind
                    // 0x66; otherwise kind is 0x64, which equals the 100 used in the other
                    // branches.
                    kind = ((DrawingShape) shape).getImageData()
                            .isLinkOnly() ? 0x66
                            : 0x64;
                    shapeCode = 8;
                    break;

                default:
                    kind = 100;
                    shapeCode = 2;
                    break;
            }
        }

        if (shape.isTopLevel()) {
            width = Adapters.toInt(shape.getWidth());
            height = Adapters.toInt(shape.getHeight());
        } else {
            width = (int) shape.getWidth();
            height = (int) shape.getHeight();
        }

        ShapeDefaults defaults = shape.getShapeAttributes();

        // The margins created by this() are replaced by the shape's attributes 4106 to 4109 for
        // left, top, right and bottom, the same ids applyScale writes back.
        marginLeft = ((BorderAttribute) defaults.fetchAttribute(
                4106));
        marginTop = ((BorderAttribute) defaults.fetchAttribute(
                4107));
        marginRight = ((BorderAttribute) defaults.fetchAttribute(
                4108));
        marginBottom = ((BorderAttribute) defaults.fetchAttribute(
                4109));

        long rotatedSize =
                rotateSize(shape.getSize(), shape.getRotation());

        // Scale is the rotated size over the shape size, times 1000. A rotated width of 200
        // against a shape width of 100 gives 2000. At 90 or 270 degrees the rotated width is the
        // size's height.
        scaleX = (int) Rounding.round(
                Float.intBitsToFloat((int) rotatedSize) / shape.getWidth() * 1000.0);
        scaleY = (int) Rounding.round(
                PageSizeUtil.getHeight(rotatedSize) / shape.getHeight() *
                        1000.0);
    }

    /**
     * Writes fields in the order the reading constructor consumes them. headerSize and version are
     * written unchanged, and version 0x3A selects the compact margin form.
     */
    final void write(BinaryWriter writer) throws Exception {
        writer.writeInt32(headerSize);
        writer.writeUInt16((short) version);
        writer.writeUInt16((short) kind);

        writer.writeUInt16((short) wrapStyle);
        writer.writeUInt16((short) styleA);
        writer.writeUInt16((short) styleB);

        writer.writeUInt32(shapeCode);
        writer.writeUInt32(0);
        writer.writeUInt16((short) 0);
        writer.writeUInt32(0);

        writer.writeUInt16((short) width);
        writer.writeUInt16((short) height);

        writer.writeUInt16((short) scaleX);
        writer.writeUInt16((short) scaleY);

        writer.writeInt16((short) insetLeft);
        writer.writeInt16((short) insetTop);
        writer.writeInt16((short) insetRight);
        writer.writeInt16((short) insetBottom);

        // Rebuilds the flag word with the same bit layout the reading constructor unpacks.
        int flags = 0;
        flags |= wrapMode;
        flags |= flipH ? 16 : 0;
        flags |= flipV ? 32 : 0;
        flags |= hidden ? 64 : 0;
        flags |= locked ? 128 : 0;
        flags |= alignment << 8;
        writer.writeUInt16((short) flags);

        ShapeUtils.write(marginLeft, writer, version == 0x3A);
        ShapeUtils.write(marginTop, writer, version == 0x3A);
        ShapeUtils.write(marginRight, writer, version == 0x3A);
        ShapeUtils.write(marginBottom, writer, version == 0x3A);

        writer.writeInt16((short) trailerA);
        writer.writeInt16((short) trailerB);
        writer.writeInt16((short) trailerC);
    }

    /**
     * Original scale is the rotated size divided by the size minus insets, times 1000, and the
     * stored scale divided by it gives a factor. For example, width 1440, no insets, no rotation
     * and scaleX 500 give origScaleX 1000, factor 0.5, width 720 and a set value of 36.
     */
    final void applyScale(ShapeBase shape) {
        long rotatedSize = rotateSize(
                PageSizeUtil.create(width, height), shape.getRotation());

        // A zero width or height falls back to the stored scale, which makes that factor 1 instead
        // of dividing by zero.
        double origScaleX = width == 0 ? scaleX : Float.intBitsToFloat((int) rotatedSize) /
                (float) (width - insetLeft - insetRight) * 1000.0f;

        double origScaleY = height == 0 ? scaleY : PageSizeUtil.getHeight(
                rotatedSize) / (float) (height - insetTop - insetBottom) * 1000.0f;

        // A zero original scale or a zero factor is replaced by 1, so that axis keeps the unscaled
        // record size.
        double scaleFactorX = MathHelper.isZero(origScaleX) ? 1 : (double) scaleX / origScaleX;
        double scaleFactorY = MathHelper.isZero(origScaleY) ? 1 : (double) scaleY / origScaleY;

        if (MathHelper.isZero(scaleFactorX)) {
            scaleFactorX = 1;
        }
        if (MathHelper.isZero(scaleFactorY)) {
            scaleFactorY = 1;
        }

        // At 90 or 270 degrees the two factors are exchanged, because rotateSize swapped the axes
        // they were computed from.
        int rotation = (int) normalizeAngle(shape.getRotation());
        boolean inverseScale = rotation == 90 || rotation == 270;

        double twipWidth = (double) width * (inverseScale ? scaleFactorY : scaleFactorX);
        double twipHeight = (double) height * (inverseScale ? scaleFactorX : scaleFactorY);

        // Both sizes are divided by 20 before they are stored, and applyHorizontalRuleSize runs
        // only after both are set.
        shape.setHeightValue(twipHeight / 20);
        shape.setWidthValue(twipWidth / 20);

        shape.applyHorizontalRuleSize();

        // Each margin moves from its old id (923-926) to its new id (4106-4109).
        moveProperty(marginTop, shape, 4107, 924);
        moveProperty(marginLeft, shape, 4106, 923);
        moveProperty(marginBottom, shape, 4109, 926);
        moveProperty(marginRight, shape, 4108, 925);
    }

    /**
     * If the shape has a direct attribute at oldId, it is read as a Brush2, copied into value's
     * colour and then removed. value is then stored at newId whether or not the old attribute
     * existed.
     */
    private static void moveProperty(BorderAttribute value, ShapeBase shape, int newId, int oldId) {
        ShapeDefaults defaults = shape.getShapeAttributes();
        if (defaults.hasDirectAttribute(oldId)) {
            Brush2 border = (Brush2) defaults.getDirectAttribute(
                    oldId);
            value.setColorValue(border);
            defaults.remove(oldId);
        }
        defaults.setAttribute(newId, value);
    }

    /**
     * Only a record whose width and height are both zero is invalid; a record with one zero side
     * still passes.
     */
    final boolean isValid() {
        if (width == 0 && height == 0) return false;
        return true;
    }
}
