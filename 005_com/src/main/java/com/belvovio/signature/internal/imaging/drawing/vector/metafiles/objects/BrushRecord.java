/*
 * Wraps a BrushStyle as a metafile record. The style is built from a paint object, given directly,
 * or read from a compact binary form, and write emits that same form. When processed, the record
 * creates the brush and adds it to the renderer's object table. A separate outline color is kept
 * only when the brush came from a SymbolPaint.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.BrushStyle;
import com.belvovio.signature.internal.c.a.s.i.gradient.SymbolPaint;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.BaseRecord;

import java.awt.Color;
import java.io.IOException;

public final class BrushRecord extends BaseRecord
{
    /**
     * This is null after the no-argument constructor until read fills it, and getDataSize, write
     * and process all depend on it.
     */
    BrushStyle brush;
    private Color outlineColor=null;

    public BrushRecord()
    {
    }

    public BrushRecord(BrushStyle brush)
    {
        this.brush = brush;
    }

    public BrushRecord(int brushType, Color color, int hatchSize)
    {
        // BrushStyle takes the hatch size first and the type last, the reverse of this
        // constructor's order.
        this.brush = new BrushStyle(hatchSize, color, brushType);
    }

    public static BrushRecord fromPen(TransformedPaint paint)
    {
        // These defaults, type 0 and black, stay in place for any paint that is neither a
        // SymbolPaint nor a SolidBrush2.
        int brushType = 0;
        Color color = Color.BLACK;
        int hatchSize = 0;

        if (paint instanceof SymbolPaint)
        {
            brushType = 2;
            SymbolPaint pen = (SymbolPaint) paint;
            // Types above 6 leave the hatch size at 0, while a SymbolPaint of type 4 gets hatch
            // size 4.
            if (pen.getType() <= 6)
                hatchSize = pen.getType();
            color = ArgbColor.toColorOrNull(pen.getPrimaryPaint());
        }
        else if (paint instanceof SolidBrush2)
        {
            color = ArgbColor.toColorOrNull(((SolidBrush2) paint).getBrushData());
        }
        BrushRecord result = new BrushRecord(brushType, color, hatchSize);
        if(paint instanceof SymbolPaint)
            result.outlineColor = ArgbColor.toColorOrNull(((SymbolPaint)paint).getSecondaryPaint());
        return result;
    }

    /**
     * Builds a PenRecord that carries only the brush color, with its style and width left at zero.
     */
    public PenRecord createBrushObject()
    {
        return new PenRecord(this.brush.getColor());
    }

    @Override
    public void read(byte[] buffer, int offset, int length) throws MetafileException, IOException
    {
        brush = new BrushStyle();
        brush.readCompact(buffer, offset);
    }

    @Override
    public int getRecordNumber()
    {
        return 0x2fc;
    }

    @Override
    public int getDataSize()
    {
        return brush.getCompactSize();
    }

    @Override
    public int write(byte[] buffer, int offset)
    {
        return brush.writeCompact(buffer, offset);
    }

    @Override
    public void process(GraphicsRenderer renderer, Metafile metafile, int recordNumber) throws MetafileException
    {
        // This adds one entry to the renderer's object table. DeleteObjectRecord and
        // SelectObjectRecord refer to such entries by index.
        renderer.addObject(brush.createBrush());
        super.process(renderer, metafile, recordNumber);
    }

    public Color getOutlineColor()
    {
        return outlineColor;
    }
}
