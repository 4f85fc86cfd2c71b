package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

/**
 * Shape record with the shape id and the shape flags.
 */
class OfficeArtShape extends OfficeArtRecord {
    /**
     * Shape id.
     */
    private int shapeId;
    /**
     * Flags describing the shape.
     */
    private int shapeRecordFlags;

    /**
     * Creates a new instance of a shape.
     */
    OfficeArtShape() {
        // Record type 0xF00A, version 2. The header length is filled in by write, not here.
        super(0xF00A, 2);
    }

    @Override
    public String toString() {
        // First line is the base record dump, second the id and flags in hex, with the flags again
        // in decimal.
        StringBuilder sb = new StringBuilder();
        Adapters.appendFormat(sb, "{0}\n", new Object[]{super.toString()});
        Adapters.appendFormat(sb, "ShapeId:{0:X}, ShapeRecordFlags:{1:X} ({2})\n",
                new Object[]{shapeId, shapeRecordFlags, shapeRecordFlags});
        return sb.toString();
    }

    /**
     * Gets the shape id.
     */
    final int getShapeId() {
        return shapeId;
    }

    /**
     * Sets the shape id.
     */
    final void setShapeId(int value) {
        shapeId = value;
    }

    /**
     * Returns <b>true</b> if this shape is a group.
     */
    final boolean isGroup() {
        // Each flag accessor tests one bit of shapeRecordFlags. Bits this class does not name stay
        // as read and are written back unchanged.
        return (shapeRecordFlags & 1) != 0;
    }

    /**
     * Sets if this shape is a group.
     */
    final void setGroup(boolean value) {
        shapeRecordFlags = Adapters.setBit(shapeRecordFlags, 1, value);
    }

    /**
     * Returns <b>true</b> if this is a child shape.
     */
    final boolean isChild() {
        return (shapeRecordFlags & 2) != 0;
    }

    /**
     * Sets if this is a child shape.
     */
    final void setChild(boolean value) {
        shapeRecordFlags = Adapters.setBit(shapeRecordFlags, 2, value);
    }

    /**
     * Returns <b>true</b> if this is a patriarch shape.
     */
    final boolean isPatriarch() {
        return (shapeRecordFlags & 4) != 0;
    }

    /**
     * Sets the patriarch flag. The flag is always set, whatever the value.
     */
    final void setPatriarch(boolean value) {
        shapeRecordFlags = Adapters.setBit(shapeRecordFlags, 4, true);
    }

    /**
     * Returns <b>true</b> if this shape has been deleted.
     */
    final boolean isDeleted() {
        return (shapeRecordFlags & 8) != 0;
    }

    /**
     * Returns <b>true</b> if this shape is an OLE shape.
     */
    final boolean isOleShape() {
        return (shapeRecordFlags & 0x10) != 0;
    }

    /**
     * Sets if this shape is an OLE shape.
     */
    final void setOleShape(boolean value) {
        shapeRecordFlags = Adapters.setBit(shapeRecordFlags, 0x10, value);
    }

    /**
     * Returns <b>true</b> if shape has been flipped horizontally.
     */
    private boolean isFlipH() {
        return (shapeRecordFlags & 0x40) != 0;
    }

    /**
     * Sets if shape has been flipped horizontally.
     */
    private void setFlipH(boolean value) {
        shapeRecordFlags = Adapters.setBit(shapeRecordFlags, 0x40, value);
    }

    /**
     * Returns <b>true</b> if shape has been flipped vertically.
     */
    private boolean isFlipV() {
        return (shapeRecordFlags & 0x80) != 0;
    }

    /**
     * Sets if shape has been flipped vertically.
     */
    private void setFlipV(boolean value) {
        shapeRecordFlags = Adapters.setBit(shapeRecordFlags, 0x80, value);
    }

    /**
     * Sets if this shape is a connector shape.
     */
    final void setConnector(boolean value) {
        shapeRecordFlags = Adapters.setBit(shapeRecordFlags, 0x100, value);
    }

    /**
     * Gets if shape is the background shape.
     */
    final boolean isBackground() {
        return (shapeRecordFlags & 0x400) != 0;
    }

    /**
     * Sets if shape is the background shape.
     */
    final void setBackground(boolean value) {
        shapeRecordFlags = Adapters.setBit(shapeRecordFlags, 0x400, value);
    }

    /**
     * Sets the anchor flag. The flag is always set, whatever the value.
     */
    final void setHaveAnchor(boolean value) {
        shapeRecordFlags = Adapters.setBit(shapeRecordFlags, 0x200, true);
    }

    /**
     * Sets if shape has a shape type.
     */
    final void setHaveSpt(boolean value) {
        shapeRecordFlags = Adapters.setBit(shapeRecordFlags, 0x800, value);
    }

    /**
     * Sets the instance of the record header.
     */
    final void setRecordInstance(int value) {
        getHeader().setInstance(value);
    }

    /**
     * Gets the flip type of the shape.
     */
    final int getFlipType() {
        // Both flips map to 3, horizontal alone to 1, vertical alone to 2. Bits 0x40 and 0x80 are
        // read directly, so setFlipType followed by getFlipType returns the same value for 0 to 3.
        if (isFlipH() && isFlipV()) {
            return 3;
        }
        if (isFlipH()) {
            return 1;
        }
        if (isFlipV()) {
            return 2;
        }
        return 0;
    }

    /**
     * Sets the flip type of the shape.
     */
    final void setFlipType(int value) {
        // Each case sets both bits, so no flip left over from before survives. Any value outside 0
        // to 3 throws and leaves the flags unchanged.
        switch (value) {
            case 0:
                setFlipH(false);
                setFlipV(false);
                break;
            case 1:
                setFlipH(true);
                setFlipV(false);
                break;
            case 2:
                setFlipH(false);
                setFlipV(true);
                break;
            case 3:
                setFlipH(true);
                setFlipV(true);
                break;
            default:
                throw new IllegalStateException("Unknown flip type.");
        }
    }

    /**
     * Reads data from the stream.
     *
     * @param reader The reader to read from.
     */
    @Override
    protected final void readData(BinaryReader reader) throws Exception {
        // The body is exactly 8 bytes: the id, then the full 32-bit flags word. writeData must
        // keep the same order.
        shapeId = reader.readInt32();
        shapeRecordFlags = reader.readInt32();
    }

    /**
     * Writes data to the stream. This method must not include writing of the header.
     *
     * @param writer The writer to write to.
     */
    @Override
    protected final void writeData(BinaryWriter writer) throws Exception {
        // The order matches readData so a read record writes back byte for byte.
        writer.writeInt32(shapeId);
        writer.writeInt32(shapeRecordFlags);
    }
}
