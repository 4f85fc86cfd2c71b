/*
 * Draws one rectangular outer band of a stamp. The constructor takes a band of scaled height off a
 * running inset that it shares with the caller. draw fills the band in the background color, runs
 * the line's text around a rectangle path, and adds the optional outer and inner edge outlines.
 * Each step hands a rectangle to context.a, and the border rectangles are built from float values,
 * so half weights are kept as fractions.
 */
package com.belvovio.signature.domain.drawing.effects;

import com.belvovio.signature.domain.drawing.StampLayout;
import com.belvovio.signature.domain.drawing.TextPathLayout;
import com.belvovio.signature.domain.drawing.TextValueFormatter;
import com.belvovio.signature.domain.stamps.StampLine;
import com.belvovio.signature.internal.c.a.ms.a.drawing.f;
import com.belvovio.signature.internal.c.a.ms.a.drawing.i;
import com.belvovio.signature.internal.c.a.ms.a.drawing.n;
import com.belvovio.signature.internal.c.a.ms.a.drawing.p;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;
import com.belvovio.signature.internal.c.a.ms.a.drawing.s;

public class RectStampLine implements StampLineShape {
    private StampLine stampLine;

    StampLine getStampLine() {
        return stampLine;
    }

    private void setStampLine(StampLine value) {
        stampLine = value;
    }

    double scale = 1.0;
    private int borderWidth = 0;
    r bounds = new r();

    /**
     * currentInset is an in/out one-element array, raised by this band's scaled height. The bounds
     * start at (inset, inset) whatever the argument's origin; e.g. inset 0, height 8 and 120x80
     * give inset 8 and bounds (8, 8, 104, 64).
     */
    public RectStampLine(StampLine stampLine, r bounds, int[] currentInset, double scale) {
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
        if (com.belvovio.signature.internal.c.a.ms.a.d.e.a(getStampLine().getBackgroundColorValue(),
                com.belvovio.signature.internal.c.a.ms.a.d.e.fjz())) {
            int width = bounds.getWidth();
            int height = bounds.getHeight();
            // Rectangle on the middle of the band: half a band outward on each side and one band
            // wider and taller, e.g. borderWidth 8 turns (8, 8, 104, 64) into (4, 4, 112, 72).
            r imageBounds = new r(
                    bounds.getX() - borderWidth / 2,
                    bounds.getY() - borderWidth / 2,
                    width + borderWidth,
                    height + borderWidth);
            n p = new n(getStampLine().getBackgroundColorValue(), borderWidth);
            context.a(p, imageBounds);
        }

        // The text rectangle grows by this scaled offset on each side and shrinks when it is
        // negative; the text is skipped when the result has no area.
        int offsetText = StampLayout.scaleInt(getStampLine().getTextBottomIntent(), scale);

        r str1Bounds = new r(
                bounds.getX() - offsetText,
                bounds.getY() - offsetText,
                bounds.getWidth() + offsetText * 2,
                bounds.getHeight() + offsetText * 2);

        if (str1Bounds.getWidth() > 0 && str1Bounds.getHeight() > 0) {
            TextPathLayout layout = new TextPathLayout();
            com.belvovio.signature.internal.c.a.ms.a.d.a.e path = new com.belvovio.signature.internal.c.a.ms.a.d.a.e();
            // path.d adds the whole rectangle, so the path covers its four sides; the p array from
            // layoutOutline goes with its length to drawTextAlongPath.
            path.d(str1Bounds);
            p[] glyphs = layout.layoutOutline(path);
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
            // The outer rectangle starts half the weight in from the band's outer edge and spans
            // bounds plus two bands less one weight; e.g. bounds (8, 8, 104, 64), band 8 and
            // weight 2 give (1, 1, 118, 78).
            float width = bounds.getWidth() + borderWidth * 2 - borderWidth2;
            float height = bounds.getHeight() + borderWidth * 2 - borderWidth2;
            if (width > 0 && height > 0) {
                n borderPen = new n(getStampLine().getOuterBorder().getColorValue(), borderWidth2);

                // A non-zero style swaps in the dash pattern from TextValueFormatter; style 0
                // keeps the n as built.
                if (getStampLine().getOuterBorder().getStyle() != 0) {
                    if (getStampLine().getOuterBorder().getStyle() != 0) {
                        borderPen.setDashPattern(TextValueFormatter.getDashPattern(getStampLine().getOuterBorder().getStyle()));
                    }
                }

                context.a(borderPen,
                        new s(
                                bounds.getX() - borderWidth + borderWidth2 / 2,
                                bounds.getY() - borderWidth + borderWidth2 / 2,
                                width,
                                height));
            }
        }

        // Draw borders
        if (getStampLine().getInnerBorder() != null && getStampLine().getInnerBorder().isDrawable()) {
            // The inner rectangle reaches half the weight beyond bounds on every side; e.g. weight
            // 3 turns (8, 8, 104, 64) into (6.5, 6.5, 107, 67). Only the size of bounds is
            // checked.
            int width = bounds.getWidth();
            int height = bounds.getHeight();
            float borderWidth3 = StampLayout.scaleFloat(getStampLine().getInnerBorder().getWeight(), scale);
            if (width > 0 && height > 0) {
                n borderPen = new n(getStampLine().getInnerBorder().getColorValue(), borderWidth3);

                if (getStampLine().getInnerBorder().getStyle() != 0) {
                    if (getStampLine().getInnerBorder().getStyle() != 0) {
                        borderPen.setDashPattern(TextValueFormatter.getDashPattern(getStampLine().getInnerBorder().getStyle()));
                    }
                }

                context.a(borderPen,
                        new s(
                                bounds.getX() - borderWidth3 / 2,
                                bounds.getY() - borderWidth3 / 2,
                                width + borderWidth3,
                                height + borderWidth3));
            }
        }
    }

    @Override
    public StampLine getLine() {
        return getStampLine();
    }

    /**
     * Adds the given rectangle as it is, not the stored bounds, to a new e.
     */
    @Override
    public com.belvovio.signature.internal.c.a.ms.a.d.a.e createPath(r bounds) {
        com.belvovio.signature.internal.c.a.ms.a.d.a.e path = new com.belvovio.signature.internal.c.a.ms.a.d.a.e();
        path.d(bounds);
        return path;
    }
}
