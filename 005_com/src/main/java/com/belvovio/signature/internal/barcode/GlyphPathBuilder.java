package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.generator.runtime.collections.ObjectList;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.conversion.IntBits;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.diagnostics.Debug;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.drawing.Font;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.drawing.PointF;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.drawing.RectangleF;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.drawing2d.GraphicsPath;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.text.TextBuilder;

/**
 * 
 * This class builds a glyph path from specified string.
 * 
 */
class GlyphPathBuilder
{
    /** The font */
    private final Font font;

    /** The renderSettings */
    private final RenderSettings renderSettings;

    /**
     * Initializes a new instance of the {@link GlyphPathBuilder} class.
     * 
     * @param font The text font
     * @param renderSettings The render settings
     */
    public GlyphPathBuilder(Font font, RenderSettings renderSettings)
    {
        // Both arguments are required.
        Debug.assertTrue(font != null);
        Debug.assertTrue(renderSettings != null);

        // Set the render settings
        this.renderSettings = renderSettings;

        // Set the font
        this.font = font;
    }

    /**
     * Build a path for the glyph, representing specified string.
     * 
     * @param glyphs The glyphs, representing a text.
     * @return Glyph path data in SVG string format
     */
    private static String buildPath(GraphicsPath glyphs)
    {
        // The null check below still guards the loop when assertions are off.
        Debug.assertTrue(glyphs != null);

        // No path points give an empty string.
        TextBuilder sb = new TextBuilder();
        if (glyphs != null && glyphs.getPathPoints() != null)
        {
            final ObjectList<PointF> curve = new ObjectList<>();

            for (int i = 0; i < glyphs.getPathPoints().length; i++)
            {
                final PointF pointF = glyphs.getPathPoints()[i].copy();
                final int commandFull = IntBits.toInt(glyphs.getPathTypes()[i], 6);

                // Split command byte into command and flags.
                final int command = commandFull & 0x07;
                // Bit 0x80 in the upper flags closes the subpath after this point.
                final int flagGroup = commandFull & 0xF8;

                switch (command)
                {
                    // Type 0 starts a figure (M) and type 1 draws a line (L). Other types except 3
                    // are skipped.
                    case 0x00:
                    {
                        sb.append("M ");
                        sb.append(StringUtils.format("{0} {1} ",
                                new Object[] {NumberFormatter.formatNumber(pointF.getX()),
                                        NumberFormatter.formatNumber(pointF.getY())}));
                    }
                        break;

                    case 0x01:
                    {
                        sb.append("L ");
                        sb.append(StringUtils.format("{0} {1} ",
                                new Object[] {NumberFormatter.formatNumber(pointF.getX()),
                                        NumberFormatter.formatNumber(pointF.getY())}));
                    }
                        break;

                    // Bezier points are buffered and written as one C command when the third
                    // arrives. A group left short at the end is dropped.
                    case 0x03:
                    {
                        curve.addItem(pointF.copy());
                        if (curve.size() == 3)
                        {
                            sb.append("C ");
                            for (int j = 0; j < curve.size(); j++)
                            {
                                sb.append(StringUtils.format("{0} {1} ",
                                        new Object[] {NumberFormatter.formatNumber(curve.getItem(j).getX()),
                                                NumberFormatter.formatNumber(curve.getItem(j).getY())}));
                            }
                            curve.clear();
                        }
                    }
                        break;

                    default:
                        break;
                }

                if ((flagGroup & 0x80) > 0)
                    sb.append("Z ");
            }
        }

        return sb.toString();
    }

    /**
     * Converts the specified text to path.
     * 
     * @param text The text.
     * @param rectangle The rectangle, holding text.
     * @return Glyph path data in SVG string format
     */
    public String glyphToPath(String text, RectangleF rectangle)
    {
        Debug.assertTrue(text != null);
        GraphicsPath glyphs = new GraphicsPath();
        // The em size is in pixels at 96 per inch: 12 points gives 16. The path is released even
        // if building fails.
        try
        {
            // Get the font size in pixels
            float emSize = font.getSize() * 96 / 72;

            // Fill the glyphs structure
            glyphs.addString(text, font.getFontFamily(), font.getStyle(), emSize,
                    rectangle.copy(), this.renderSettings.getRenderHints());
           

            // Return the path data.
            return GlyphPathBuilder.buildPath(glyphs);
        }
        finally
        {
            if (glyphs != null)
            {
                glyphs.release();
            }
        }

    }

}
