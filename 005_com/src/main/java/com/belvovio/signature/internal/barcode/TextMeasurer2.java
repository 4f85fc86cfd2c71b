package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.generator.runtime.conversion.IntBits;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.drawing.Bitmap;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.drawing.Font;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.drawing.Graphics;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.drawing.SizeF;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.drawing.StringFormat;
import com.belvovio.signature.internal.arrays.Releasable;

/**
 * Utility class which implements basic text measuring methods.
 * 
 */
public class TextMeasurer2 implements Releasable
{
    /**
     * These values matter only through the scratch bitmap's resolution.
     */
    private final float dpiX;
    private final float dpiY;

    /**
     * Initializes a new instance of the {@link TextMeasurer2} class.
     */
    public TextMeasurer2(float dpiX, float dpiY)
    {
        this.dpiX = dpiX;
        this.dpiY = dpiY;
    }

    /**
     * This method measures the specified text.
     * 
     * @param text Text to be measured.
     * @param fontSize The width of the layout area.
     * @param fontFamily The font.
     * @return Size of the specified string.
     */
    public SizeF measureText(String text, float fontSize, Font fontFamily)
    {
        Graphics g = this.createGraphicsContext();
        StringFormat ro = StringFormat.getGenericTypographic();
        ro.setFormatFlags(ro.getFormatFlags() | 0x4000);
        // The fontSize argument is used as the layout width; the 10000 height leaves the height
        // effectively unbounded.
        SizeF layoutRectangle = new SizeF(fontSize, 10000.0F);
        SizeF measureString = g.measureString(text, fontFamily, layoutRectangle, ro);
        // The size is copied before the graphics context is released.
        SizeF size = new SizeF(measureString.getWidth(), measureString.getHeight());
        g.release();
        return size;
    }

    private Graphics createGraphicsContext()
    {
        final int DpiX = 96, DpiY = 96;

        Graphics g = null;
        Bitmap b = null;
        try
        {
            b = new Bitmap(1, 1);
            // The 1x1 bitmap's resolution changes only when a requested DPI differs from 96.
            if (DpiX != IntBits.toInt((Object)this.dpiX, 13) || DpiY != IntBits.toInt((Object)this.dpiY, 13)) b.setResolution(this.dpiX, this.dpiY);
            g = Graphics.fromImage(b);
            g.setTextRenderingHint(2);
            return g;
        }
        finally
        {
            if (b != null) b.release();
        }
    }

    /**
     * This measurer holds nothing to free between calls.
     */
    @Override
    public void release()
    {
    }
}
