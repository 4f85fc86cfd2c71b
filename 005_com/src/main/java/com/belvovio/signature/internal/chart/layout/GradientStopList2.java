/*
 * Holds gradient stops in an OrderedDictionary keyed by position. It serves them by index and by
 * enumerator, in the order the dictionary's values come in. GradientState uses it as its stop list
 * and clears it before each copyFrom.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.SystemArray;

import java.util.Iterator;

public class GradientStopList2 implements GradientColorStops {
    GradientStopList2() {
        sortedStops = new OrderedDictionary<Float, GradientStopInfo>();
    }

    @Override
    public final int size() {
        return sortedStops.size();
    }

    @Override
    public final GradientStopInfo getStop(int index) {
        return sortedStops.getValues().get_Item(index);
    }

    final void addStop(float position, ArgbColor color) {
        // Keying by position means a second stop at the same position replaces the first. For
        // example, adding red at 0.5 and then blue at 0.5 leaves one stop, blue at 0.5.
        sortedStops.set_Item(position, new GradientStopValue(position, color.copyOf()));
    }

    final void clearStops() {
        sortedStops.clear();
    }

    private OrderedDictionary<Float, GradientStopInfo> sortedStops;

    final void copyFrom(GradientColorStops stops) {
        // Adds without clearing, so existing stops at other positions stay. Each color passes
        // through java.awt.Color and back into an ArgbColor.
        IEnumerator<GradientStopInfo> enum_ = stops.getStopEnumerator();
        try {
            while (enum_.hasNext()) {
                GradientStopInfo info = enum_.next();
                this.addStop(info.getPosition(), ArgbColor.fromColor(info.getColor()).copyOf());
            }
        } finally {
            // Disposal in finally releases the enumerator even when reading a stop throws.
            if (TypeHelper.isInstance(enum_, Disposable.class)) {
                ((Disposable) enum_).dispose();
            }
        }
    }

    @Override
    public final IEnumerator<GradientStopInfo> getStopEnumerator() {
        return sortedStops.getValues().getStopEnumerator();
    }

    @Override
    public final void copyTo(SystemArray array, int arrayIndex) {
        ((ICollection) sortedStops.getValues()).copyTo(array, arrayIndex);
    }

    @Override
    public final Object getSyncRoot() {
        return this;
    }

    @Override
    public com.belvovio.signature.internal.core.api.slides.collections.IEnumerator getEnumerator() {
        return this.getStopEnumerator();
    }

    @Override
    public Iterator iterator() {
        return this.getStopEnumerator();
    }

}
