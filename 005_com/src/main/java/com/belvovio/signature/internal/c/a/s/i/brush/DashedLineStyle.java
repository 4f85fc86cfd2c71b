/*
 * Pairs a dash line-style code with a PathData pattern and gives the pair value equality and a
 * hash code that agrees with it.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

public class DashedLineStyle extends FormatElement {

    private int lineStyle;

    public final int getLineStyle() {
        return this.lineStyle;
    }

    public final void setLineStyle(int value) {
        this.lineStyle = value;
    }

    private PathData pattern;

    public final PathData getPattern() {
        return this.pattern;
    }

    public final void setPattern(PathData value) {
        this.pattern = value;
    }


    /**
     * Both fields must match, and the pattern comparison goes to PathData's own equality through
     * ObjectHelper.objectEquals.
     */
    protected final boolean equalsFields(DashedLineStyle style) {
        return this.getLineStyle() == style.getLineStyle()
                && ObjectHelper.objectEquals(this.getPattern(), style.getPattern());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Exact type match is required, so subclasses are never equal to a base instance.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return this.equalsFields((DashedLineStyle) obj);
    }

    @Override
    public int hashCode() {
        // Example: style 1 with no pattern hashes to 1 * 397 ^ 0 = 397.
        return ((this.getLineStyle() * 397)
                ^ ((this.getPattern() != null) ? this.getPattern().hashCode() : 0));
    }
}
