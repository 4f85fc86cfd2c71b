/*
 * Draws one inner text line of a stamp inside the rectangle the composer assigns to its bounds. It
 * paints a background fill, then the line's text repeated to the width, drawn into a rectangle
 * raised by the text offset, then an optional border along the top and along the bottom edge.
 * createPath returns a new e with nothing added.
 */
package com.belvovio.signature.domain.drawing.effects;

import com.belvovio.signature.domain.drawing.StampLayout;
import com.belvovio.signature.domain.drawing.TextPathLayout;
import com.belvovio.signature.domain.drawing.TextValueFormatter;
import com.belvovio.signature.domain.stamps.StampLine;
import com.belvovio.signature.internal.c.a.ms.convert.D;
import com.belvovio.signature.internal.c.a.ms.a.drawing.f;
import com.belvovio.signature.internal.c.a.ms.a.drawing.i;
import com.belvovio.signature.internal.c.a.ms.a.drawing.n;
import com.belvovio.signature.internal.c.a.ms.a.drawing.p;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;
import com.belvovio.signature.internal.c.a.ms.a.drawing.s;
import com.belvovio.signature.internal.c.a.ms.a.drawing.w;
import com.belvovio.signature.internal.c.a.ms.a.drawing.x;
import com.belvovio.signature.internal.c.a.ms.c.c;

/**
 * The Class TextStampLine.
 */
class TextStampLine implements StampLineShape {
    private StampLine stampLine;

    /**
     * Getter for StampLine
     * 
     * @return the stampLine
     */
    public StampLine getStampLine() {
        return stampLine;
    }

    /**
     * Setter for stampLine
     * 
     * @param value
     *            the stampLine to set
     */
    private void setStampLine(StampLine value) {
        stampLine = value;
    }

    double scale = 1.0;
    /**
     * StampComposer sets bounds after construction; draw reads it for the fill, the text
     * rectangle, the text width and both borders.
     */
    r bounds = new r();

    /**
     * Instantiates a new text line.
     * 
     * @param stampLine
     *            the text line
     * @param scale
     *            the scale
     */
    public TextStampLine(StampLine stampLine, double scale) {
        setStampLine(stampLine);
        this.scale = scale;
    }

    @Override
    public void draw(i context) {
        // Every step, borders included, sits inside this size check.
        if (bounds.getWidth() > 0 && bounds.getHeight() > 0) {
            if (com.belvovio.signature.internal.c.a.ms.a.d.e.a(getStampLine().getBackgroundColorValue(),
                    com.belvovio.signature.internal.c.a.ms.a.d.e.fjz())) {
                w backgroundBrush = new w(getStampLine().getBackgroundColorValue());
                context.a(backgroundBrush, bounds);
            }

            // At scale 1.0 the offset is used unchanged; otherwise it is scaled and converted by
            // c.castToInt32. E.g. offset 4 at scale 1.5 gives 6, which lifts the text rectangle 6
            // above bounds.
            int biteDelta = D.equals(scale, 1.0) ? getStampLine().getTextBottomIntent() : c.castToInt32(
                    getStampLine().getTextBottomIntent() * scale, 14);
            r layoutRect = new r(bounds.getX(), bounds.getY() - biteDelta, bounds.getWidth(), bounds.getHeight());
            f font = StampLayout.createScaledFont(getStampLine().getFont(), scale);
            w textBrush = new w(getStampLine().getTextColorValue());
            x textFomarter = new x(20480);

            textFomarter.setAlignment(1);
            textFomarter.setLineAlignment(1);
            textFomarter.setTrimming(1);

            // repeatTextToFill gets the text, context, scaled font, repeat type and bounds width;
            // its result, not the raw text, is what gets drawn.
            String repeatedString = TextPathLayout.repeatTextToFill(getStampLine().getText(), context,
                    font, getStampLine().getTextRepeatType(), bounds.getWidth());

            context.a(
                    repeatedString,
                    font,
                    textBrush,
                    s.i(layoutRect),
                    textFomarter);


                // Draw borders
                if (getStampLine().getOuterBorder() != null && getStampLine().getOuterBorder().isDrawable()) {
                    // The outer border's two points lie half the scaled weight below the top edge,
                    // so a weight of 4 puts them at y + 2, at the left and right edges of bounds.
                    float borderWidth = StampLayout.scaleFloat(getStampLine().getOuterBorder().getWeight(), scale);
                    n borderPen = new n(getStampLine().getOuterBorder().getColorValue(), borderWidth);

                    // Any non-zero style replaces the plain n with the dash pattern
                    // TextValueFormatter gives for it.
                    if (getStampLine().getOuterBorder().getStyle() != 0) {
                        if (getStampLine().getOuterBorder().getStyle() != 0){
                            borderPen.setDashPattern(TextValueFormatter.getDashPattern(getStampLine().getOuterBorder().getStyle()));
                        }
                    }

                    context.a(
                            borderPen,
                            new p(bounds.getX(), bounds.getY() + borderWidth / 2),
                            new p(bounds.getX() + bounds.getWidth(), bounds.getY() + borderWidth / 2));
                }

                // Draw borders
                if (getStampLine().getInnerBorder() != null && getStampLine().getInnerBorder().isDrawable()) {
                    // The inner border mirrors this at the bottom edge, half the weight above it;
                    // weight 4 at bounds (20, 20, 160, 10) puts both points at y = 28.
                    float borderWidth = StampLayout.scaleFloat(getStampLine().getInnerBorder().getWeight(), scale);
                    n borderPen = new n(getStampLine().getInnerBorder().getColorValue(), borderWidth);

                    if (getStampLine().getInnerBorder().getStyle() != 0) {
                        if (getStampLine().getInnerBorder().getStyle() != 0){
                            borderPen.setDashPattern(TextValueFormatter.getDashPattern(getStampLine().getInnerBorder().getStyle()));
                        }
                    }

                    context.a(
                            borderPen,
                            new p(bounds.getX(), bounds.getY() + bounds.getHeight() - borderWidth / 2),
                            new p(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight() - borderWidth / 2));
                }

        }
    }

    @Override
    public StampLine getLine() {
        return getStampLine();
    }

    /**
     * Returns a new e with nothing added, whatever rectangle is passed.
     */
    @Override
    public com.belvovio.signature.internal.c.a.ms.a.d.a.e createPath(r bounds) {
        return new com.belvovio.signature.internal.c.a.ms.a.d.a.e();
    }
}
