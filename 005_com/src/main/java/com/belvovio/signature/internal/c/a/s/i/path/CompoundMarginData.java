/*
 * Margin data for a closed, compound alignment: it keeps its own bounds plus one child MarginData
 * per child Offset, all built from the same origin and target objects.
 */
package com.belvovio.signature.internal.c.a.s.i.path;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.CompoundAlignment;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.Offset;

import java.util.ArrayList;
import java.util.List;

public class CompoundMarginData extends MarginData {
    public List<MarginData> compoundMargins;

    public CompoundMarginData(CompoundAlignment alignment, PointF origin, PointF pt) {
        super(alignment, origin, pt);
        List<Offset> children = alignment.getChildren();
        compoundMargins = new ArrayList<>(children.size());
        // Child order follows getChildren, and each child is a plain MarginData because it is
        // built directly, not through create.
        for (Offset child : children) {
            compoundMargins.add(new MarginData(child, origin, pt));
        }
    }

    @Override
    public boolean isCompound() {
        return true;
    }

    @Override
    public List<MarginData> getCompoundMargins() {
        return compoundMargins;
    }
}
