/*
 * Holds four edge values as unparsed strings and turns them into an EmfPlusPoint on demand,
 * parsing each edge through parseLength with the caller's UnitContext. Any exception raised during
 * that conversion yields EmfPlusPoint.EMPTY instead of propagating to the caller.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPoint;

final class BoundsRect implements Cloneable {
    private String left;
    private String top;
    private String right;
    private String bottom;
    
    BoundsRect(final String left, final String top, final String right, final String bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    /**
     * A shallow clone is enough here because the four fields are immutable Strings.
     */
    final BoundsRect copy() {
        return (BoundsRect)this.memberwiseClone();
    }
    
    /**
     * Tries WmlElementReader.parseDoubleMeasure first and falls back to the UnitContext only when
     * that returns NaN; either double is narrowed to float.
     */
    private static float parseLength(final String s, final UnitContext unitContext) {
        final double parseDoubleMeasure = WmlElementReader.parseDoubleMeasure(s, null);
        if (!Double.isNaN(parseDoubleMeasure)) {
            return (float)parseDoubleMeasure;
        }
        return (float)unitContext.parseDoubleValue(s);
    }
    
    final String getLeft() {
        return this.left;
    }
    
    final String getTop() {
        return this.top;
    }
    
    final String getRight() {
        return this.right;
    }
    
    final String getBottom() {
        return this.bottom;
    }
    
    /**
     * When b is set, the rect is rebuilt with the parsed x kept, the parsed height in the second
     * slot, the parsed width in the third, and the literal "h" run through parseLength minus that
     * height in the fourth.
     */
    final EmfPlusPoint toRect(final UnitContext unitContext, final boolean b) {
        try {
            EmfPlusPoint emfPlusPoint = EmfPlusPoint.fromBounds(parseLength(this.left, unitContext), parseLength(this.top, unitContext), parseLength(this.right, unitContext), parseLength(this.bottom, unitContext));
            if (b) {
                final float fullHeight = parseLength("h", unitContext);
                emfPlusPoint = new EmfPlusPoint(emfPlusPoint.getX(), emfPlusPoint.getHeight(), emfPlusPoint.getWidth(), fullHeight - emfPlusPoint.getHeight());
            }
            return emfPlusPoint;
        }
        catch (Exception ex) {
            return EmfPlusPoint.EMPTY;
        }
    }
    
    private Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
