/*
 * Applies a matrix to a glyph's geometry and can replay the glyph's path into a builder. applyTo
 * first transforms the structure and shifts it by the matrix's E and F values. When the builder is
 * an ElementVisitor, it then walks the metrics items in order, forwarding points, path points and
 * Bezier segments, and calling finish on a close-path item.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.common.api.shared.impl.lang.TypeHelper;

public class ContentVisitor extends GlyphSubstitution {
    public ContentVisitor(ElementVisitor builder) {
        super(builder);
    }

    @Override
    public void applyTo(AffineMatrix matrix, FontDescriptor glyphStructure, ElementMarker builder) {
        glyphStructure.transform(matrix);
        glyphStructure.shiftPosition(matrix.getE(), matrix.getF());

        ElementVisitor gb = TypeHelper.castAs(builder, ElementVisitor.class);
        // With any other builder type only the geometry changes. Items of unlisted types are
        // skipped.
        if (gb != null) {
            for (PointTransform source : glyphStructure.getMetrics().getItems()) {
                Point2 p2;
                if ((p2 = TypeHelper.castAs(source, Point2.class)) != null) {
                    gb.add(p2);
                } else {
                    PathPoint pp;
                    if ((pp = TypeHelper.castAs(source, PathPoint.class)) != null) {
                        gb.add(pp);
                    } else {
                        BezierSegment segm;
                        if ((segm = TypeHelper.castAs(source, BezierSegment.class)) != null) {
                            gb.add(segm);
                        } else if (TypeHelper.isInstance(source, ClosePath.class)) {
                            gb.finish();
                        }
                    }
                }
            }
        }
    }
}
