/*
 * Draws one outer band of a stamp, building each shape from four corner points. The constructor
 * takes a band of scaled height off a running inset that it shares with the caller. draw then
 * fills the band in the background color, lays the line's text along a path around it, and adds
 * the optional outer and inner edge outlines. Each shape in draw is the stored bounds grown by its
 * own offset, while createPath works on the rectangle it is given.
 */
package com.belvovio.signature.domain.drawing.effects;

import com.belvovio.signature.domain.drawing.StampLayout;
import com.belvovio.signature.domain.drawing.TextPathLayout;
import com.belvovio.signature.domain.drawing.TextValueFormatter;
import com.belvovio.signature.domain.stamps.StampLine;
import com.belvovio.signature.internal.c.a.ms.a.drawing.f;
import com.belvovio.signature.internal.c.a.ms.a.drawing.i;
import com.belvovio.signature.internal.c.a.ms.a.drawing.n;
import com.belvovio.signature.internal.c.a.ms.a.drawing.o;
import com.belvovio.signature.internal.c.a.ms.a.drawing.p;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;
import com.belvovio.signature.internal.c.a.ms.c.c;

public class BorderedStampLine implements StampLineShape {
    private StampLine stampLine;

    StampLine getStampLine() {
        return stampLine;
    }

    private void setStampLine(StampLine value) {
        stampLine = value;
    }

    /**
     * Factor handed to StampLayout for the band height, text offset, border weights and font, so
     * every size drawn uses the same scale.
     */
    double scale = 1.0;
    /**
     * Scaled band thickness, fixed in the constructor; draw uses it as the background width and to
     * reach the band's outer edge.
     */
    private int borderWidth = 0;
    r bounds = new r();

    /**
     * currentInset is a one-element array used as an in/out value: it comes back raised by this
     * band's thickness, so the next shape starts inside this one. Only the width and height of the
     * bounds argument are read, and the new bounds start at (inset, inset). For example, inset 5,
     * a scaled height of 10 and a 200x100 rectangle give inset 15 and bounds (15, 15, 170, 70).
     */
    public BorderedStampLine(StampLine stampLine, r bounds, int[] currentInset, double scale) {
        setStampLine(stampLine);

        this.scale = scale;

        borderWidth = StampLayout.scaleInt(getStampLine().getHeight(), this.scale);
        currentInset[0] += borderWidth;

        this.bounds = new r(
                currentInset[0], currentInset[0],
                bounds.getWidth() - currentInset[0] * 2,
                bounds.getHeight() - currentInset[0] * 2);
    }

    @Override
    public void draw(i context) {
        // Integer halving puts the corners below half a band outside bounds, on the middle of the
        // band the constructor reserved; borderWidth 10 gives 5, and 11 also gives 5.
        int halfBorderWidth = borderWidth / 2;
        o[] outerPoints = new o[]
                {
                        new o(bounds.getX() - halfBorderWidth, bounds.getY() - halfBorderWidth),
                        new o(bounds.getX() + bounds.getWidth() + halfBorderWidth, bounds.getY() - halfBorderWidth),
                        new o(bounds.getX() + bounds.getWidth() + halfBorderWidth, bounds.getY() + bounds.getHeight() + halfBorderWidth),
                        new o(bounds.getX() - halfBorderWidth, bounds.getY() + bounds.getHeight() + halfBorderWidth)
                };

        // The background step runs only when e.a returns true for the line's background color and
        // e.fjz(); the n is made from that color and borderWidth and goes with the middle corners
        // to context.b.
        if (com.belvovio.signature.internal.c.a.ms.a.d.e.a(getStampLine().getBackgroundColorValue(),
                com.belvovio.signature.internal.c.a.ms.a.d.e.fjz())) {
            n p = new n(getStampLine().getBackgroundColorValue(), borderWidth);
            context.b(p, outerPoints);
        }

        int bitenOffset = StampLayout.scaleInt(getStampLine().getTextBottomIntent(), scale);

        r bitenBounds = new r(
                bounds.getX() - bitenOffset,
                bounds.getY() - bitenOffset,
                bounds.getWidth() + bitenOffset * 2,
                bounds.getHeight() + bitenOffset * 2);
        // bitenOffset grows the text rectangle on every side and a negative value shrinks it; no
        // text is laid out when the result has no area, e.g. 170x70 bounds with an offset of -40
        // give 90 by -10.
        if (bitenBounds.getWidth() > 0 && bitenBounds.getHeight() > 0) {

            int saveOffset = bitenOffset;

            o[] texPoints = new o[]
                    {
                            new o(bounds.getX() - saveOffset, bounds.getY() - saveOffset),
                            new o(bounds.getX() + bounds.getWidth() + saveOffset, bounds.getY() - saveOffset),
                            new o(bounds.getX() + bounds.getWidth() + saveOffset, bounds.getY() + bounds.getHeight() + saveOffset),
                            new o(bounds.getX() - saveOffset, bounds.getY() + bounds.getHeight() + saveOffset)
                    };

            TextPathLayout layout = new TextPathLayout();

            com.belvovio.signature.internal.c.a.ms.a.d.a.e bomPath = new com.belvovio.signature.internal.c.a.ms.a.d.a.e();
            bomPath.a(texPoints);
            // The p array from layoutOutline is passed with its length to drawTextAlongPath,
            // together with the line's text, its font scaled by StampLayout and its repeat type.
            p[] glyphs = layout.layoutOutline(bomPath);
            layout.setAlignment(0);
            layout.setPlacement(1);
            int glyphCount = glyphs.length;
            f scaledFont = StampLayout.createScaledFont(getStampLine().getFont(), scale);
            layout.setFont(getStampLine().getTextColorValue());
            layout.drawTextAlongPath(getStampLine().getText(), scaledFont, glyphs, glyphCount, context, getStampLine().getTextRepeatType());
        }

        // Draw borders
        if (getStampLine().getOuterBorder() != null && getStampLine().getOuterBorder().isDrawable()) {
            float borderWidth2 = StampLayout.scaleFloat(getStampLine().getOuterBorder().getWeight(), scale);
            // Span between the outer-border corners built below: with borderWidth 10 and a scaled
            // weight of 4 it is 170 + 20 - 4 = 186, the same as 170 + 2 * 8; the outline is
            // skipped when either span is not positive.
            float width = bounds.getWidth() + borderWidth * 2 - borderWidth2;
            float height = bounds.getHeight() + borderWidth * 2 - borderWidth2;
            if (width > 0 && height > 0) {
                n borderPen = new n(getStampLine().getOuterBorder().getColorValue(), borderWidth2);

                // Style 0 leaves the n without a dash pattern; any other style gets the pattern
                // TextValueFormatter returns for it.
                if (getStampLine().getOuterBorder().getStyle() != 0) {
                    if (getStampLine().getOuterBorder().getStyle() != 0) {
                        borderPen.setDashPattern(TextValueFormatter.getDashPattern(getStampLine().getOuterBorder().getStyle()));
                    }
                }
                // Corners sit borderWidth less half the weight outside bounds, which is half the
                // weight in from the band's outer edge; with 10 and 4 that is 8.
                int delta = c.castToInt32(borderWidth - borderWidth2 / 2, 13);

                o[] outerBorderPoints = new o[]
                        {
                                new o(bounds.getX() - delta, bounds.getY() - delta),
                                new o(bounds.getX() + bounds.getWidth() + delta, bounds.getY() - delta),
                                new o(bounds.getX() + bounds.getWidth() + delta, bounds.getY() + bounds.getHeight() + delta),
                                new o(bounds.getX() - delta, bounds.getY() + bounds.getHeight() + delta)
                        };
                context.b(borderPen, outerBorderPoints);
            }
        }

        // Draw borders
        if (getStampLine().getInnerBorder() != null && getStampLine().getInnerBorder().isDrawable()) {
            float borderWidth3 = StampLayout.scaleFloat(getStampLine().getInnerBorder().getWeight(), scale);
            int width = bounds.getWidth();
            int height = bounds.getHeight();
            if (width > 0 && height > 0) {
                n borderPen = new n(getStampLine().getInnerBorder().getColorValue(), borderWidth3);

                if (getStampLine().getInnerBorder().getStyle() != 0) {
                    if (getStampLine().getInnerBorder().getStyle() != 0) {
                        borderPen.setDashPattern(TextValueFormatter.getDashPattern(getStampLine().getInnerBorder().getStyle()));
                    }
                }

                // Inner corners sit half the scaled weight outside bounds, half the weight outward
                // from the band's inner edge, e.g. 2 for weight 4; only the size of bounds itself
                // was checked above.
                int delta = c.castToInt32(borderWidth3 / 2, 13);
                o[] outerBorderPoints = new o[]
                        {
                                new o(bounds.getX() - delta, bounds.getY() - delta),
                                new o(bounds.getX() + bounds.getWidth() + delta, bounds.getY() - delta),
                                new o(bounds.getX() + bounds.getWidth() + delta, bounds.getY() + bounds.getHeight() + delta),
                                new o(bounds.getX() - delta, bounds.getY() + bounds.getHeight() + delta)
                        };
                context.b(borderPen, outerBorderPoints);
            }
        }
    }

    @Override
    public StampLine getLine() {
        return getStampLine();
    }

    /**
     * Adds the four corners of the argument, not of the stored bounds, to a new e; StampOutline
     * calls it with the whole content rectangle and with the rectangle left inside the outer
     * lines.
     */
    @Override
    public com.belvovio.signature.internal.c.a.ms.a.d.a.e createPath(r bounds) {
        com.belvovio.signature.internal.c.a.ms.a.d.a.e path = new com.belvovio.signature.internal.c.a.ms.a.d.a.e();
        path.a(new o[]
                {
                        new o(bounds.getX(), bounds.getY()),
                        new o(bounds.getX() + bounds.getWidth(), bounds.getY()),
                        new o(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight()),
                        new o(bounds.getX(), bounds.getY() + bounds.getHeight()),
                });
        return path;
    }
}
