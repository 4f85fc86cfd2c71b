/*
 * Measures the combined bounds of every path that a clip group visits: measureWith seeds the
 * result with ZERO and lets the group drive the visitor, and each visited path widens the running
 * bounds.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.GlyphMetricsCache;
import com.belvovio.signature.internal.pdf.NodeVisitor;

final class GlyphSizeCollector extends NodeVisitor {
    private EmfPlusPoint result;
    private GlyphMetricsCache sizer = new GlyphMetricsCache();

    static EmfPlusPoint measureWith(ClipGroup group) throws Exception {
        GlyphSizeCollector collector = new GlyphSizeCollector();
        GlyphSizeCollector owner = collector;
        ClipGroup target = group;
        GlyphSizeCollector visitor = collector;
        visitor.result = EmfPlusPoint.ZERO;
        target.accept(visitor);
        return owner.result;
    }

    @Override
    public final void visit(EmfPlusPathData path) throws Exception {
        // Measures a copy with its pen cleared, so the caller's path keeps its pen.
        EmfPlusPathData copy = path.copy();
        copy.setPen(null);
        EmfPlusPoint bounds = sizer.measure(copy);
        // ZERO marks that there are no bounds yet, so the first path's bounds replace it instead
        // of being unioned with the origin.
        result = EmfPlusPoint.isEqual(result, EmfPlusPoint.ZERO) ? bounds : EmfPlusPoint.union(result, bounds);
        super.visit(path);
    }
}
