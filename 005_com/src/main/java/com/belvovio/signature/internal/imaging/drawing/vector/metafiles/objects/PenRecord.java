/*
 * Holds a pen as a style word, a width and a color, built from a Pen object, from a single color,
 * or from ten bytes read from a buffer. write emits the same ten bytes. Processing turns the style
 * and width into a stroke and adds a pen with that stroke and color to the renderer's object
 * table.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.BaseRecord;

import java.awt.Color;
import java.io.IOException;

public final class PenRecord extends BaseRecord
{
    short penStyle;
    short penWidth;
    Color color;

    public PenRecord()
    {
    }

    public PenRecord(Color brushColor)
    {
        this.color = brushColor;
    }

    public PenRecord(Pen pen)
    {
        this.color = ArgbColor.toColorOrNull(pen.getBrushColor());

        // Join and cap map to separate bit groups that are ORed with the dash style. For example,
        // dash style 1 with join 1 and cap 0 gives 0x1000 | 0x0200 | 1 = 0x1201, and any other
        // join or cap value adds no bits.
        int lineStyle = 0;
        switch (pen.getLineJoin())
        {
            case 0:
                lineStyle = 0x2000;
                break;
            case 1:
                lineStyle = 0x1000;
                break;
            default:
                break;
        }
        int endStyle = 0;
        switch (pen.getEndCap())
        {
            case 0:
                endStyle = 0x0200;
                break;
            case 1:
                endStyle = 0x0100;
                break;
            default:
                break;
        }
        this.penStyle = (short) (pen.getDashStyle() | lineStyle | endStyle);
        // The width is narrowed to short because the record stores it in 16 bits.
        this.penWidth = (short) (pen.getWidth());
    }

    @Override
    public void read(byte[] buffer, int offset, int length) throws MetafileException, IOException
    {
        penStyle = LittleEndianUtil.readShort(buffer, offset);
        offset += 2;
        penWidth = LittleEndianUtil.readShort(buffer, offset);
        // The width sits in a four-byte field, but only its first two bytes are read, so the color
        // starts four bytes after the width.
        offset += 4;
        color = LittleEndianUtil.readColor(buffer, offset);
    }

    @Override
    public int getRecordNumber()
    {
        return 0x2fa;
    }

    @Override
    public int getDataSize()
    {
        // The size is two style bytes, a four-byte width field and a four-byte color.
        return 10;
    }

    @Override
    public int write(byte[] buffer, int offset)
    {
        LittleEndianUtil.writeShort(buffer, offset, penStyle);
        offset += 2;
        LittleEndianUtil.writeShort(buffer, offset, penWidth);
        offset += 2;
        // The width is written into both halves of its four-byte field.
        LittleEndianUtil.writeShort(buffer, offset, penWidth);
        offset += 2;
        LittleEndianUtil.writeColor(buffer, offset, color);
        offset += 4;
        return offset;
    }

    @Override
    public void process(GraphicsRenderer renderer, Metafile metafile, int recordNumber) throws MetafileException
    {
        renderer.addObject(new com.belvovio.signature.internal.imaging.drawing.vector.metafiles.emfrecords.Pen(com.belvovio.signature.internal.imaging.drawing.vector.metafiles.emfrecords.Pen.createStroke(penStyle, penWidth), color));
        super.process(renderer, metafile, recordNumber);
    }
}
