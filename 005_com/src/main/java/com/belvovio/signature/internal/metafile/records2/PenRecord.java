/*
 * Describes a pen read from a metafile record and builds a drawing Pen from it. Three readers
 * cover the 16-bit, 32-bit and extended layouts, and each ends by calling normalizeBrushType.
 * brushType then chooses in createPen between a solid color, a pattern brush, a texture or no pen
 * at all. The bits of flags then set the dash style, end cap, join and dash cap.
 */
package com.belvovio.signature.internal.metafile.records2;

import com.belvovio.signature.internal.core.api.shared.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.c.a.s.i.matrix.BinaryElement;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Connector;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;
import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;

/**
 * Pen record.
 */
public class PenRecord implements GdiObject {

    private int flags;
    private float width;
    private Color2 color;
    private int id;
    private int style;
    private byte[] data;

    private int brushType;

    public PenRecord() {
        flags = 0;
        width = 1f;
        color = Color2.BLACK;
        style = 0;
        brushType = 1;
    }

    /**
     * Width is forced to at least 1, so a stored 0 gives 1.
     */
    public final void readFromStream(StreamRecordReader r) {
        flags = r.readInt16();
        width = MathUtils.maxShort(r.readInt16(), (short) 1);
        r.readInt16();
        color = r.readColor();
        normalizeBrushType();
    }

    public final void readFromReader(RecordReader r) {
        id = r.readInt32();
        flags = r.readInt32();
        width = MathUtils.maxInt(r.readInt32(), 1);
        r.readInt32();
        color = r.readColor();
        normalizeBrushType();
    }

    /**
     * Reads the extended layout: id, bitmap size fields, flags, width, brush style, color, hatch
     * style and a counted int array that is read and dropped. For brush style 6 the record also
     * carries bitmap bits, which are converted to BMP bytes.
     */
    public final void readExtendedFromReader(RecordReader r) {
        id = r.readInt32();
        r.readInt32();
        int bmWidth = r.readInt32();
        r.readInt32();
        int bmHeight = r.readInt32();
        flags = r.readInt32();
        width = MathUtils.maxInt(r.readInt32(), 1);
        int brushStyle = r.readInt32();
        // Only brush styles 0 and 2 carry a color. For the others the four bytes are skipped and
        // the earlier color (black by default) stays.
        if (brushStyle == 0 || brushStyle == 2) {
            color = r.readColor();
        } else {
            r.readInt32();
        }

        style = r.readInt32();

        // Any style with bit 2 set selects the pattern brush. Style 6 passes this test, but the
        // check below then overrides it with the texture type 3.
        if ((brushStyle & 2) == 2) {
            brushType = 2;
        }
        r.readIntArrayCounted();
        if (brushStyle == 6) {
            brushType = 3;
            r.readInt32();
            data = ImageHeaderReader.toBmpBytesWithPalette(r, bmWidth, bmHeight);
        }
        // This runs last, so a dash style of 5 turns the pen off even when a texture was just
        // read.
        normalizeBrushType();
    }

    /**
     * Returns null when brushType is 0. Otherwise it builds the pen from the brush type and then
     * decodes flags. Bits 0 to 3 set the dash style, 0x0F00 the end cap and join, and 0xF000 the
     * dash cap. Example: flags 0x1102 gives dash 2, cap 1 and dash cap 1.
     */
    public final Pen createPen(Color2 backgroundColor) {
        Pen pen;
        switch (brushType) {
            case 0:
                return null;
            case 2:
                Connector pathBrush = new Connector(style, color, backgroundColor);
                pen = new Pen(pathBrush, width);
                break;
            case 3:
                BinaryElement texture = new BinaryElement(data, 0);
                pen = new Pen(texture, width);
                break;
            default:
                pen = new Pen(color, width);
                break;
        }

        // Set dash style
        applyDashStyle(pen, flags & 0xf);
        // Set cap style
        applyCapStyle(pen, flags & 0xf00);
        // Set dashcap
        applyDashCap(pen, flags & 0xf000);

        return pen;
    }

    /**
     * A dash style of 5 in the low nibble marks the pen as empty. createPen then returns null.
     */
    private void normalizeBrushType() {
        if ((flags & 0xf) == 5) {
            brushType = 0;
        }
    }

    /**
     * Passes dash values 0 to 4 through unchanged. Values 6 to 15 leave the pen's own default, and
     * 5 never gets here because createPen has already returned null.
     */
    private static void applyDashStyle(Pen pen, int dashStyle) {
        switch (dashStyle) {
            case 0:
                pen.setDashStyle(0);
                break;
            case 1:
                pen.setDashStyle(1);
                break;
            case 2:
                pen.setDashStyle(2);
                break;
            case 3:
                pen.setDashStyle(3);
                break;
            case 4:
                pen.setDashStyle(4);
                break;
            default:
                break;
        }
    }

    /**
     * Maps 0 to 2, 256 to 1 and 512 to 0, and applies the same value to both the end cap and the
     * join. Any other value, such as 0x300, throws InvalidOperationException and aborts createPen.
     */
    private static void applyCapStyle(Pen pen, int capStyle) {
        int cap;
        switch (capStyle) {
            case 0:
                cap = 2;
                break;
            case 256:
                cap = 1;
                break;
            case 512:
                cap = 0;
                break;
            default:
                throw new InvalidOperationException("Unknown pen end cap style.");
        }

        pen.setEndCap(cap);
        pen.setJoinStyle(cap);
    }

    /**
     * Maps 0 to 2, 4096 to 1 and 8192 to 0. Any other masked value, such as 0x3000, throws
     * InvalidOperationException.
     */
    private static void applyDashCap(Pen pen, int joinStyle) {
        switch (joinStyle) {
            case 0:
                pen.setDashCap(2);
                break;
            case 4096:
                pen.setDashCap(1);
                break;
            case 8192:
                pen.setDashCap(0);
                break;
            default:
                throw new InvalidOperationException("Unknown pen join style.");
        }
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final void setId(int value) {
        id = value;
    }

    /**
     * Re-runs the empty-pen check, so flags with dash style 5 set here also make createPen return
     * null.
     */
    public final void setFlags(int value) {
        flags = value;
        normalizeBrushType();
    }

    public final void setColor(Color2 value) {
        color = value;
    }
}
