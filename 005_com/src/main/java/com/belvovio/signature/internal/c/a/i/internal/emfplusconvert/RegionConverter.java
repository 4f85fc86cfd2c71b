/*
 * Builds a Region from the nodes of an EMF+ region, optionally mapping it through a matrix first.
 * Nodes are scanned in order, and the first rectangle, path, empty or infinite node alone decides
 * the result; nodes of other types are skipped. A null or identity matrix takes the second loop,
 * which converts without transforming.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplusconvert;

import com.belvovio.signature.internal.common.lib.imaging.fileformats.emf.emfplus.objects.EmfPlusRectNode;
import com.belvovio.signature.internal.common.lib.imaging.fileformats.emf.emfplus.objects.EmfPlusRegion;
import com.belvovio.signature.internal.common.lib.imaging.fileformats.emf.emfplus.objects.EmfPlusRegionNode;
import com.belvovio.signature.internal.common.lib.imaging.fileformats.emf.emfplus.objects.EmfPlusRegionNodePath;
import com.belvovio.signature.internal.common.lib.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.common.lib.imaging.internal.drawing.ImageRect;
import com.belvovio.signature.internal.common.lib.imaging.internal.drawing.Region;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.common.lib.imaging.internal.graphics.TransformMatrix;

/**
 * Converter EmfPlusRegion to Region
 */
public class RegionConverter {
    public static Region toRegion(EmfPlusRegion data, TransformMatrix matrix) {
        // A null region is rejected with ArgumentNullException, while a region with no nodes gives
        // null.
        if (data == null) {
            throw new ArgumentNullException("region");
        }

        EmfPlusRegionNode[] items = data.getNodes();

        if (items.length == 0) return null;

        //Direct transformation
        if (matrix != null && !matrix.isIdentity()) {
            // Every known node type returns at once, so any later nodes are never read.
            for (int i = 0; i < items.length; i++) {
                switch (items[i].getType()) {
                    case 268435456:// rectangle node
                        ImageRect rectF = RectConverter.toRectangleF(((EmfPlusRectNode)items[i].getData()).getRect().toRectangleF()).copy();
                        // The rectangle is mapped by the matrix's own transformRect, not by
                        // RectConverter.transformRect.
                        return new Region(matrix.transformRect(rectF.copy()).copy());

                    case 268435457:// path node
                        // toPath gives null for paths carrying point flag 0x1000. That null skips
                        // the transform and makes pathToRegion return null.
                        EmfRecord path = PathConverter.toPath(((EmfPlusRegionNodePath)items[i].getData()).getPath());

                        if (path != null) {
                            // The path is transformed in place before it becomes a region.
                            path.transform(matrix);
                        }

                        return ShapeConverter.pathToRegion(path);

                    case 268435458:// empty node
                        Region eShape = new Region();
                        eShape.makeEmpty();
                        return eShape;

                    case 268435459:// infinite node
                        Region infiniteShape = new Region();
                        infiniteShape.makeInfinite();
                        return infiniteShape;

                    default:
                        break;
                }
            }

            // This is reached only when no node has a known type; the same holds for the
            // untransformed loop below.
            return new Region();
        }

        for (int i = 0; i < items.length; i++) {
            switch (items[i].getType()) {
                case 268435456:
                    EmfPlusRectNode rect = (EmfPlusRectNode)items[i].getData();

                    // Without a transform, the rectangle only changes type and keeps its edges.
                    return new Region(RectConverter.toRectangleF(rect.getRect().toRectangleF()).copy());

                case 268435457:
                    return ShapeConverter.pathToRegion(PathConverter.toPath(((EmfPlusRegionNodePath)items[i].getData()).getPath()));

                case 268435458:
                    Region eShape = new Region();
                    eShape.makeEmpty();
                    return eShape;

                case 268435459:
                    Region infShape = new Region();
                    infShape.makeInfinite();
                    return infShape;

                default:
                    break;
            }
        }

        return new Region();
    }
}
