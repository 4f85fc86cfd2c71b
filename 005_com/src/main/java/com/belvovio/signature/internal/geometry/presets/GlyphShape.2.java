/*
 * Turns one character into geometry, using a parser context's symbol table and processor and a
 * TextFormat whose line width serves as the font size. getBounds derives the size from font
 * metrics without drawing. buildPath renders the glyph outline into a GraphicsPath, scales it by
 * the default size and moves it to the stage position.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.CharClass;
import com.belvovio.signature.internal.font2.AbstractObjectReference;
import com.belvovio.signature.internal.font2.AffineMatrix;
import com.belvovio.signature.internal.font2.ContentVisitor;
import com.belvovio.signature.internal.font2.MatrixRenderer;
import com.belvovio.signature.internal.font2.ParserContext;

final class GlyphShape extends GeometryStage
{
    // Holds glyph
    private final char glyph;

    private ParserContext parserContext;

    // Holds style
    private final TextFormat style;

    // The text style
    public final TextFormat getStyle()
    {
        return style;
    }

    // Creates a new instance of the GlyphShape class
    public GlyphShape(char glyph, TextFormat style, ParserContext parserContext)
    {
        this.glyph = glyph;
        this.style = style;
        this.parserContext = parserContext;
    }

    // The bounds
    @Override
    public Point2D getBounds()
    {
        AbstractObjectReference p = parserContext.getSymbolTable().lookupChar(glyph);
        // Height term: the line width minus the processor's advance for that width, scaled by the
        // default size.
        double dt = (getStyle().getLineWidth() - parserContext.getProcessor().getAdvance(getStyle()
                .getLineWidth()))* getDefaultSize();
        // Width: the glyph measure in font units divided by units per em (masked to its low 32
        // bits as a long) gives a fraction of the em, which is then multiplied by the line width
        // and the default size; e.g. 500 of 1000 units at width 12 and size 1 gives 6.
        double dw = parserContext.getProcessor().measure(p) * getStyle().getLineWidth() / (parserContext.getProcessor().getUnitsPerEm() & 0xffffffffL) * getDefaultSize();
        return new Point2D(dw, dt);
    }

    // Builds the graphical path
    public final GraphicsPath buildPath()
    {
        GraphicsPath ret = new GraphicsPath();
        try
        {
            // whitespace characters build empty paths
            if (CharClass.isWhiteSpace(glyph))
            {
                return ret;
            }

            PathRenderer baseAdapter = new PathRenderer(ret);
            MatrixRenderer renderer = new ContentVisitor(baseAdapter);
            double fontSize = getStyle().getLineWidth();
            // Scales outline coordinates by the font size and negates y.
            AffineMatrix matrix = new AffineMatrix(new double[]{fontSize, 0, 0, -fontSize, 0, 0});
            renderer.render(parserContext, parserContext.getSymbolTable().lookupChar(glyph), matrix);
            float fontSize2 = (float)getDefaultSize();

            // correct for non-unit scale
            ret.resetState();
            // Scaling up fourfold before simplify and down by 0.25 after it leaves a net scale of
            // the default size; the translation is applied last, at the final scale.
            ret.setScale(fontSize2 * 4, fontSize2 * 4, false);
            ret.applyTransform();
            ret.simplify();
            ret.setScale(0.25, 0.25, false);
            ret.setTranslation(getPosition().posX(), getPosition().posY(), false);
            ret.applyTransform();
        }
        catch (RuntimeException r)
        {
            // The partly built path is emptied before the exception propagates.
            ret.clearPath();
            throw r;
        }

        return ret;
    }
}
