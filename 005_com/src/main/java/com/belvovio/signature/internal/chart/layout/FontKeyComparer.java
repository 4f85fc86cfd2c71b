/*
 * An equality comparer for ShapeHyperlinks that treats two values as equal when both their click
 * and mouse-over hyperlinks match under DefaultEquality.
 */
package com.belvovio.signature.internal.chart.layout;

class FontKeyComparer extends AbstractEqualityComparer {

    public static final FontKeyComparer INSTANCE = new FontKeyComparer();

    protected boolean keysEqual(ShapeHyperlinks x, ShapeHyperlinks y) {
        return DefaultEquality.INSTANCE.equals(x.getClickHyperlink(), y.getClickHyperlink())
                && DefaultEquality.INSTANCE.equals(x.getMouseOverHyperlink(), y.getMouseOverHyperlink());
    }

    protected int computeKeyHash(ShapeHyperlinks l) {
        // The hash is (seed plus click hash) times the multiplier, plus the mouse-over hash, with
        // int overflow wrapping. It uses the same two fields as keysEqual, so equal keys hash
        // alike.
        return (-324743029 + DefaultEquality.INSTANCE.hashCodeOf(l.getClickHyperlink())) * 486187739
                + DefaultEquality.INSTANCE.hashCodeOf(l.getMouseOverHyperlink());
    }

    @Override
    protected int hashCodeCore(Object obj) {
        return computeKeyHash((ShapeHyperlinks) obj);
    }

    @Override
    protected boolean equalsCore(Object x, Object y) {
        return keysEqual((ShapeHyperlinks) x, (ShapeHyperlinks) y);
    }
}
