/*
 * Equality comparer for PatternFill2 values. It compares pattern style, then foreground, then
 * background, and delegates the colors to ColorStyleComparer.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.common.chart.layout.ms.System.EnumUtils;

class PatternFillComparer extends AbstractEqualityComparer {
    public static final PatternFillComparer INSTANCE = new PatternFillComparer();

    protected boolean areEqual(PatternFill2 x, PatternFill2 y) {
        if (x.getPatternStyle() != y.getPatternStyle()) {
            return false;
        } else if (!ColorStyleComparer.INSTANCE.equals(x.getForeground(), y.getForeground())) {
            return false;
        } else {
            return ColorStyleComparer.INSTANCE.equals(x.getBackground(), y.getBackground());
        }
    }

    protected int computeHash(PatternFill2 z) {
        // The hash mixes the same three fields that the equality test uses, with the style read as
        // unsigned. Equal fills therefore hash alike as long as ColorStyleComparer is consistent.
        return ((-324743029 + EnumUtils.toUnsignedInt(z.getPatternStyle())) * 486187739 + ColorStyleComparer.INSTANCE.hashCodeOf(z.getForeground())) * 486187739 + ColorStyleComparer.INSTANCE.hashCodeOf(z.getBackground());
    }

    @Override
    protected int hashCodeCore(Object obj) {
        // Both Core overrides cast to PatternFill2, so other types throw ClassCastException.
        return this.computeHash((PatternFill2) obj);
    }

    @Override
    protected boolean equalsCore(Object a, Object b) {
        return this.areEqual((PatternFill2) a, (PatternFill2) b);
    }
}
