/*
 * Measures text widths in pixels and finds how many leading characters of a text fit a given pixel
 * width. The style-based entry points take the style's font, but a font with no defined flags
 * counts as absent. An absent font is measured with a default font built from the render context's
 * settings. fitCharCount estimates a count from a per-character width, corrects it through
 * fitErrorAt, and caches each result by font, text and width.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.cells.biff.records.common.fonts.FontMetricsFactory;
import com.belvovio.signature.internal.cells.biff.records.render.system.drawing.DrawingFont;
import com.belvovio.signature.internal.cells.biff.records.render.system.drawing.GraphicsContext;
import com.belvovio.signature.internal.cells.biff.records.render.system.drawing.ImageSurface;

import java.util.HashMap;

class TextWidthCalculator
{
    private GraphicsContext fontRenderContext = null;
    private DrawingFont defaultFont = null;
    private int dpi = 96;

    private HashMap widthCache = new HashMap();
    private HashMap fitCache = new HashMap();

    TextWidthCalculator(RenderContext2 context)
    {
        this.fontRenderContext = GraphicsContext.fromImage(new ImageSurface(10, 10));
        // Default font for texts whose style gives no usable font. A null settings font falls back
        // to Arial, size 10.
        this.defaultFont = this.createFont(context.getSettings().getDefaultFont());
        this.dpi = PointConverter.getDpi();
    }

    int measureWidth(CellStyle style, String text) throws Exception
    {
        FontInfo font = null;

        if (style != null)
        {
            font = style.getFont();

            if (font != null && font.getDefinedFlags() == 0)
                font = null;
        }
        return this.measureTextWidth(font, text);
    }

    int measureTextWidth(FontInfo font, String text) throws Exception
    {
        int width;
        // Empty or null text measures 0, before any cache key is built.
        if ((text == null) || (text.length() == 0))
            return 0;

        MeasureKey metricsKey = new MeasureKey(font, text);

        Object found = this.widthCache.get(metricsKey);
        if (found != null)
            return (int)found;

        if (font != null)
        {
            width = TextMeasurer.measureWidth(text, font, 1.0, 0);
        }
        else
        {
            DrawingFont xf = this.defaultFont;
            float wi = FontMetricsFactory.getInstance().getMetrics(xf.getName(), xf.getStyle(), false).measureText(text, xf.getSize());
            width = UnitConverter.toPixels(this.dpi, wi);
        }

        return width;
    }

    int fitLength(CellStyle style, String text, int width) throws Exception
    {
        FontInfo font = null;

        if (style != null)
        {
            font = style.getFont();
            if (font != null && font.getDefinedFlags() == 0)
                font = null;
        }

        return this.fitCharCount(font, text, width);
    }

    /**
     * Returns width minus the measured first charCount characters minus a 4-pixel margin. A
     * positive result means the prefix fits with room left; a negative one means it overflows.
     */
    int fitErrorAt(FontInfo font, String text, int width, int charCount) throws Exception
    {
        String cellValue = text.substring(0, 0 + charCount);
        return width - this.measureTextWidth(font, cellValue) - 4;
    }

    // Returns how many leading characters fit into the width: -1 if the whole text is narrower, 0 if it fits exactly.
    int fitCharCount(FontInfo font, String text, int width) throws Exception
    {
        int charCount = -1;

        MeasureKey widthKey = new MeasureKey(font, text, width);

        Object found = this.fitCache.get(widthKey);
        if (found != null)
            return (int)found;

        int totalWidth = this.measureTextWidth(font, text);
        if (totalWidth < width)
            charCount = -1;
        else if (totalWidth == width)
            charCount = 0;
        else
        {
            int totalChars = text.length();
            float charWidth = (float)totalWidth / (float)totalChars;

            int error = 0;

            // For very wide text the estimate uses the width of "A" instead of the average
            // character width.
            if (totalWidth > 1600)
            {
                charWidth = this.measureTextWidth(font, "A");
                charCount = (int)(width / charWidth);
                if (charCount > totalChars)
                    charCount = totalChars;

                error = this.fitErrorAt(font, text, width, charCount);
            }
            else
            {
                // Example: 10 characters totalling 200 px give a charWidth of 20, so for width 100
                // the estimate is 5. If those 5 characters measure 100 px, the error is -4.
                charCount = (int)(width / charWidth);
                if (charCount > totalChars)
                    charCount = totalChars;

                error = this.fitErrorAt(font, text, width, charCount);
            }
            // Corrections run only when the error exceeds one character width, so the -4 above
            // keeps the count at 5.
            if (Math.abs(error) > charWidth)
            {
                if (error > 0)
                {
                    // Grows until a prefix no longer fits, then steps back one, so the result is
                    // the last count with a positive error.
                    while (error > 0)
                    {
                        charCount++;
                        error = this.fitErrorAt(font, text, width, charCount);
                    }

                    if (error <= 0)
                        charCount--;
                }
                else
                {
                    // Shrinks until the error is zero or more, so the result is the first count
                    // that fits within the margin.
                    while (error < 0)
                    {
                        charCount--;
                        error = this.fitErrorAt(font, text, width, charCount);
                    }
                }
            }
        }
        this.fitCache.put(widthKey, charCount);
        return charCount;
    }

    private DrawingFont createFont(FontInfo sourceFont)
    {
        String name = "Arial";
        int style = 0;
        int size = 10;

        if (sourceFont != null)
        {
            name = sourceFont.getName();
            size = sourceFont.getSize();

            // Style bits are bold 1, italic 2, underline 4 and strikeout 8; for example, bold and
            // underlined gives 5.
            if (sourceFont.isBold())
                style = style | 1;
            if (sourceFont.isItalic())
                style = style | 2;
            if (sourceFont.isStrikeout())
                style = style | 8;
            if (sourceFont.getUnderline() != 0)
                style = style | 4;
        }

        return new DrawingFont(name, size, style, 3);
    }

    /**
     * Uses 72 points per inch: at 96 dpi, 12 points give 16 pixels, with any fraction dropped by
     * the cast.
     */
    int pointsToPixels(double points)
    {
        return (int)(points * this.dpi / 72.0);
    }

    /**
     * Inverse of pointsToPixels without truncation: at 96 dpi, 16 pixels give 12.0 points.
     */
    double pixelsToPoints(int pixels)
    {
        return pixels * 72.0 / this.dpi;
    }
}
