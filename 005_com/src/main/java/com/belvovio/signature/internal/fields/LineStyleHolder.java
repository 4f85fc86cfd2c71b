/*
 * Captures one side's border line and a distance from a style declaration, then copies them into
 * other BorderAttribute objects on request.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.core.Operators;

final class LineStyleHolder
{
    private BorderAttribute style;
    private double width;
    
    /**
     * n selects the side passed to BorderLine2.forSide and s names the numeric property read for
     * the width; s must be non-null.
     */
    LineStyleHolder(final CssStyleDeclaration cssStyleDeclaration, final int n, final String s) {
        Operators.checkNotNull(s);
        this.style = new BorderAttribute();
        final BorderAttribute borderAttribute = this.style;
        final int n2 = n;
        final CssStyleDeclaration cssStyleDeclaration2 = cssStyleDeclaration;
        final BorderLine2 forSide;
        // An unspecified line leaves style as a fresh BorderAttribute.
        if (!(forSide = BorderLine2.forSide(cssStyleDeclaration2, n2)).isUnspecified()) {
            forSide.writeTo(borderAttribute);
        }
        this.width = cssStyleDeclaration.getDouble(s);
    }
    
    /**
     * Nothing is copied when the captured style is not visible, so the target keeps its own line
     * style, width and color.
     */
    final void copyStyleTo(final BorderAttribute borderAttribute) {
        if (this.style.isVisible()) {
            borderAttribute.setLineStyle(this.style.getLineStyle());
            borderAttribute.setLineWidth(this.style.getLineWidth());
            borderAttribute.setColorValue(this.style.getColorValue());
        }
    }
    
    final void applyWidthTo(final BorderAttribute borderAttribute) {
        if (this.hasWidth()) {
            borderAttribute.setDistanceClamped(this.width);
        }
    }
    
    final boolean isVisible() {
        return this.style.isVisible();
    }
    
    final int getLineStyle() {
        return this.style.getLineStyle();
    }
    
    /**
     * A width for which MathHelper.isNegativeMax is true counts as absent; getWidth then yields
     * 0.0 and applyWidthTo leaves the target unchanged.
     */
    final boolean hasWidth() {
        return !MathHelper.isNegativeMax(this.width);
    }
    
    final double getWidth() {
        if (this.hasWidth()) {
            return this.width;
        }
        return 0.0;
    }
}
