/*
 * A fill built from two ColorSpec entries and an order value. resolveFill computes both colors
 * from the series context and hands them to ColorPairCandidate, while resolveColor yields only the
 * second color. Both entries are created lazily as ColorEntry, so copying, equality and hashing
 * never meet a null entry.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.ColorPairCandidate;

/**
 * Holds a pair of colors that are combined into a single fill.
 */
final class ColorPair extends FillBase {
    private int order;
    private ColorSpec first;
    private ColorSpec second;

    @Override
    final Candidate resolveFill(SeriesContext context) throws Exception {
        Brush2 base1 = evaluateSecond(context);
        Brush2 base0 = getFirst().computeColor(context.getAxisInfo(), context.getNextSeries());
        // The constructor receives the order, then the second color, then the first.
        return new ColorPairCandidate(order, base1, base0);
    }

    private Brush2 evaluateSecond(SeriesContext context) throws Exception {
        return getSecond().computeColor(context.getAxisInfo(), context.getNextSeries());
    }

    @Override
    public final void onChanged(ColorSpec sender) {
        // The notification is forwarded to both entries, second first.
        getSecond().onChanged(sender);
        getFirst().onChanged(sender);
    }

    @Override
    final FillBase duplicate() {
        ColorPair copy = new ColorPair();
        copy.order = order;
        // Because the getters are used, a missing entry is first created in this pair and then
        // duplicated.
        copy.first = getFirst().duplicate();
        copy.second = getSecond().duplicate();
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        ColorPair other = (ColorPair) obj;
        return other.order == order && Adapters.equals(other.getFirst(), getFirst()) && Adapters.equals(other.getSecond(), getSecond());
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        // XOR ignores which entry is first, so swapping the two entries keeps the same hash.
        // equals still tells such pairs apart.
        hashCode ^= order;
        hashCode ^= getFirst().hashCode();
        hashCode ^= getSecond().hashCode();
        return hashCode;
    }

    @Override
    final Brush2 resolveColor(SeriesContext series) throws Exception {
        return evaluateSecond(series);
    }

    @Override
    final int getType2() {
        return 4;
    }

    final int getOrder() {
        return order;
    }

    final void setOrder(int value) {
        order = value;
    }

    final ColorSpec getFirst() {
        if (first == null) {
            first = new ColorEntry();
        }
        return first;
    }

    final void setFirst(ColorSpec value) {
        first = value;
    }

    final ColorSpec getSecond() {
        if (second == null) {
            second = new ColorEntry();
        }
        return second;
    }

    final void setSecond(ColorSpec value) {
        second = value;
    }
}
