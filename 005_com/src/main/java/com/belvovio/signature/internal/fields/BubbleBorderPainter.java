/*
 * Copies a BubbleBorderFormat onto a BorderPen: applyTo passes the format's width, smoothing,
 * visibility and fill color in one setBorder call.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.BorderPen;
import com.belvovio.signature.internal.pdf.MathHelper;

final class BubbleBorderPainter extends BaseEffectVisitor {
    private BubbleBorderFormat format;

    public BubbleBorderPainter(BubbleBorderFormat format, FontResolver chart) {
        super(chart);
        this.format = format;
    }

    @Override
    public final void applyTo(BorderPen pen, int index, RenderContext context) {
        // The double width is rounded to an int by MathHelper.roundToInt before it reaches the
        // pen.
        pen.setBorder(MathHelper.roundToInt(this.format.getWidth()), this.format.isSmooth(), this.format.isVisible(), this.format.getFillColor());
    }

    @Override
    public final int getOrder() {
        return 6;
    }
}
