package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Defines anchor information for a shape.
 */
final class ShapeAnchorRecord implements NodeVisitor2 {
    /**
     * Stored layout: five 32-bit ints (shape ID, left, top, right, bottom), a 16-bit flag word and
     * a reserved int, 26 bytes in all.
     */
    int shapeId;
    int left;
    int top;
    int right;
    int bottom;
    private boolean headerFlag;
    int relHorz;
    int relVert;
    int wrapType;
    int wrapSide;
    private boolean rcaSimple;
    boolean behindText;
    boolean anchorLocked;
    private int reserved;
    private static boolean unusedFlag = false;

    //  Reads the anchor information.
    ShapeAnchorRecord(BinaryReader reader) throws Exception {
        //  Read the bounding coordinates of the shape.
        shapeId = reader.readInt();
        left = reader.readInt();
        top = reader.readInt();
        right = reader.readInt();
        bottom = reader.readInt();

        //  The flags.
        int flags = reader.readShort() & 0xFFFF;
        // The mask keeps the flag word non-negative. For example, 0x8025 gives header true,
        // relHorz 2, relVert 0, wrapType 1 and anchorLocked true.
        headerFlag = (flags & 0x1) != 0;
        relHorz = (flags & 0x06) >> 1;
        relVert = (flags & 0x18) >> 3;
        wrapType = (flags & 0x01E0) >> 5;
        wrapSide = (flags & 0x1E00) >> 9;
        rcaSimple = (flags & 0x2000) != 0;
        behindText = (flags & 0x4000) != 0;
        anchorLocked = (flags & 0x8000) != 0;

        //  Reserved.
        reserved = reader.readInt();

        //  The formatted description of the flags is not used.
        StringHelper.format("(fHdr:{0}, bx: {1}, by: {2}, wr: {3}, wrk: {4}, fRcaSimple: {5}, fAnchorLock: {6})",
                headerFlag, relHorz, relVert, wrapType, wrapSide, rcaSimple, anchorLocked);
    }

    //  Creates the anchor information from a shape.
    ShapeAnchorRecord(ShapeBase shape) {
        //  Create the anchor header using the coordinates of the shape.
        shapeId = shape.getId();
        headerFlag = false;
        rcaSimple = false;

        //  Create the shape bounds.
        ShapeBounds bounds = ShapeBounds.fromShape(shape);

        // A wrap type of 0 moves the anchor to 0,0 and uses fixed defaults instead of the shape's
        // settings.
        if (shape.getWrapType() != 0) {
            //  Read the anchor settings.
            relHorz = shape.getRelativeHorizontalPosition();
            // Values above 2 are clamped to 2 so they stay inside the two-bit field in the flag
            // word.
            if (relHorz > 2)
                relHorz = 2;

            relVert = shape.getRelativeVerticalPosition();
            if (relVert > 2)
                relVert = 2;

            //  Read the wrap settings of the shape.
            wrapType = shape.getWrapType();
            wrapSide = shape.getWrapSide();
            behindText = shape.getBehindText();
            anchorLocked = shape.getAnchorLocked();
        } else {
            //  Reset the position of the shape.
            bounds.left = 0;
            bounds.top = 0;

            //  Use the default anchor and wrap settings.
            relHorz = 2;
            relVert = 2;
            wrapType = 3;
            wrapSide = 0;
            behindText = false;
            anchorLocked = true;
        }

        //  Copy the bounds to the floating header.
        left = Adapters.toInt(bounds.left);
        // right and bottom are edges, not sizes. For example, left 10 and width 20 give right 30.
        top = Adapters.toInt(bounds.top);
        right = Adapters.toInt(bounds.left + bounds.width);
        bottom = Adapters.toInt(bounds.top + bounds.height);

        //  Reserved.
        reserved = 0;
    }

    //  Writes the anchor information.
    @Override
    public final void visit(BinaryWriter e) throws Exception {
        e.writeInt(shapeId);
        e.writeInt(left);
        e.writeInt(top);
        e.writeInt(right);
        e.writeInt(bottom);

        // Flag layout: bit 0 header, bits 1-2 relHorz, bits 3-4 relVert, bits 5-8 wrapType, bits
        // 9-12 wrapSide, bit 13 rcaSimple, bit 14 behindText, bit 15 anchorLocked. Fields are
        // shifted without masking, so a wrapType or wrapSide of 16 or more spills into the
        // neighbouring bits.
        int flags = 0;
        flags |= (headerFlag ? 0x1 : 0);
        flags |= (relHorz << 1);
        flags |= (relVert << 3);
        flags |= (wrapType << 5);
        flags |= (wrapSide << 9);
        flags |= (rcaSimple ? 0x2000 : 0);
        flags |= (behindText ? 0x4000 : 0);
        flags |= (anchorLocked ? 0x8000 : 0);
        // The short keeps the low 16 bits. With anchorLocked set the short is negative, and the
        // reader's 0xFFFF mask restores it.
        e.writeShort((short) flags);

        e.writeInt(reserved);
    }
}
