/*
 * Holds a traced shape: two lists of pivots, the hull it lies in, its two end pivots, horizontal,
 * vertical and overall scales, and an anchor point. CurveRefiner reads the anchor, hull and ends,
 * and may replace the end pivots.
 */
package com.belvovio.signature.internal.tracing;

import com.belvovio.signature.internal.core.engine.recognition.impl.primitives.PointF;
import com.belvovio.signature.internal.core.engine.recognition.impl.collections.ObjectList;
import com.belvovio.signature.internal.c.a.b.i.imaging.Hull;

public class Outline {
    public ObjectList<Pivot> primaryItems = new ObjectList<Pivot>();

    public Hull context = null;

    public ObjectList<Pivot> secondaryItems = new ObjectList<Pivot>();

    public Pivot primaryEnd = null;

    public Pivot secondaryEnd = null;

    public float scaleX = 0.0F;

    public float scaleY = 0.0F;

    public PointF anchor = new PointF();

    public double scale = 1.0;

    public Outline() {
    }

    /**
     * Deep copy through the Pivot and Hull copy constructors; m's anchor is written into this
     * outline's own PointF.
     */
    public Outline(Outline m) {
        for (int y = 0; y < m.primaryItems.size(); y++)
            primaryItems.add(new Pivot(m.primaryItems.get(y)));
        context = new Hull(m.context);
        for (int y = 0; y < m.secondaryItems.size(); y++)
            secondaryItems.add(new Pivot(m.secondaryItems.get(y)));
        primaryEnd = new Pivot(m.primaryEnd);
        secondaryEnd = new Pivot(m.secondaryEnd);
        scaleX = m.scaleX;
        scaleY = m.scaleY;
        m.anchor.set(anchor);
        scale = m.scale;
    }
}
