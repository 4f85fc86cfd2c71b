/*
 * Lays text segments along the paths from getWarpPaths. distribute shares the segments among the
 * paths. If any segment is longer than its path, every segment goes through transform with that
 * ratio and one shared offset. Each segment's glyph points are then moved onto its path, and all
 * glyph entries are returned in path order. A single index j walks the segments across all paths
 * in both buildShape and computeScaleFactor, so the counts from distribute must cover the segments
 * in that same order. Paths 1 and 2 get special width handling.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.lib.shared.collections.Generic.IList;
import com.belvovio.signature.internal.core.lib.shared.geometry.helpers.TypeHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.lib.shared.ms.System.SystemArray;
import java.util.Iterator;

public abstract class PathArranger extends TextWarpShape {
    @Override
    PathEntry[] buildShape(GenericList<Segment> segments) {
        double maxHeight = 0;
        WarpPath[] paths = getWarpPaths();
        int[] itemCounts = distribute(segments.size(), paths.length);
        // scale stays 1 unless some segment outgrows its path; a segment 120 long on a 100-long
        // path gives 0.8.
        double scale = computeScaleFactor(segments, paths, itemCounts);

        if (scale < 1) {
            shiftItemPoints(segments, scale);
        }

        GenericList<PathEntry> allPaths = new GenericList<PathEntry>();

        // i picks the path while j keeps running across paths, so the segments of path i start
        // where the previous path's ended.
        for (int i = 0, j = 0; i < paths.length; i++) {
            WarpPath path = paths[i];
            int itemCount = itemCounts[i];

            // maxHeight and maxWidth are per path: the largest getScale and getMaxExtent among
            // this path's segments. maxHeight is also passed on to createItemPaths.
            maxHeight = 0;

            double totalWidth = 0;
            double maxWidth = 0;

            int subItems;
            for (subItems = 0; subItems < itemCount; subItems++) {
                Segment entry = segments.get_Item(j + subItems);

                if (entry.getScale() > maxHeight) {
                    maxHeight = entry.getScale();
                }

                if (entry.getMaxExtent() > maxWidth) {
                    maxWidth = entry.getMaxExtent();
                }
            }

            // With one path, several segments and shape type 10, totalWidth is the widest segment
            // rather than the sum.
            if (paths.length == 1 && itemCount > 1 && getShapeType() == 10) {
                totalWidth = maxWidth;
            } else {
                for (subItems = 0; subItems < itemCount; subItems++) {
                    Segment entry = segments.get_Item(j + subItems);

                    totalWidth += entry.getMaxExtent();

                    // A zero-extent segment adds maxWidth, the same width the placement loop below
                    // uses for it.
                    if (entry.getMaxExtent() == 0) {
                        totalWidth += maxWidth;
                    }
                }
            }

            // Path 2 negates the sum and its items then add their widths back, while path 1 with
            // several items uses three quarters of the sum. Widths 40 and 60 on path 0 give scales
            // 60 then 0. On path 2 they give -60 then 0, and on path 1, 35 then -25.
            if (i == 2) {
                totalWidth = -totalWidth;
            } else if (i == 1 && itemCount > 1) {
                totalWidth = totalWidth * 0.75D;
            }

            for (subItems = 0; subItems < itemCount; subItems++) {
                Segment entry = segments.get_Item(j);
                double itemWidth = entry.getMaxExtent() == 0 ? maxWidth : entry.getMaxExtent();

                totalWidth = totalWidth + (i == 2 ? itemWidth : -itemWidth);
                allPaths.addRange(SystemArray.asGenericList(createItemPaths(entry, path.scale(totalWidth), maxHeight)));

                j++;
            }
        }

        return ((PathEntry[]) (allPaths.toArray(new PathEntry[0])));
    }

    private void shiftItemPoints(GenericList<Segment> items, double scale) {
        // All segments are transformed about one point, the origin of their merged bounds, and
        // each call gets a fresh copy of it.
        PointD offset = Segment.merge(items).getBounds().getOrigin().copy();
        Iterator iterator = items.getIterator();

        try {
            while (iterator.hasNext()) {
                ((Segment) iterator.next()).transform(offset.copy(), scale);
            }
        } finally {
            // Disposal runs in finally, even when a transform throws, and only for an iterator
            // that is Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    // Smallest ratio of path length to segment length over all segments, capped at 1.
    private double computeScaleFactor(IList<Segment> entryMeta, WarpPath[] paths, int[] itemCounts) {
        double result = 1;
        WarpPath path;
        int itemCount;

        // Walks segments in the same j order as buildShape. A zero-length segment gives an
        // infinite ratio and leaves the result alone; a zero-length path drives it to 0.
        for (int i = 0, j = 0; i < paths.length; i++) {
            path = paths[i];
            itemCount = itemCounts[i];

            for (int k = 0; k < itemCount; k++) {
                Segment segment = entryMeta.get_Item(j);
                double scale = path.getLength() / segment.getTotalLength();

                if (scale < result) {
                    result = scale;
                }

                j++;
            }
        }

        return result;
    }

    // Moves the points of each glyph onto the path, turned to the path direction at the glyph centre.
    private PathEntry[] createItemPaths(Segment segment, WarpPath path, double maxHeight) {
        GenericList<PathEntry> result = new GenericList<PathEntry>();
        double distance = 0;

        // Index 1 centres the segment on the path, index 2 pushes it to the end, and any other
        // index starts at 0. A 60-long segment on a 100-long path starts at 20 or 40.
        if (segment.getIndex() == 1) {
            distance = (path.getLength() - segment.getTotalLength()) / 2D;
        } else if (segment.getIndex() == 2) {
            distance = path.getLength() - segment.getTotalLength();
        }

        Vector2 origin = new Vector2(getTransform().getPosition().getX(), getTransform().getPosition().getY());

        for (PathEntryBounds item : segment.getGlyphs()) {
            double k = distance / path.getLength();
            // l is the fraction of the path at the glyph's centre; distance 20, width 10 and path
            // length 100 give l = 0.25.
            double l = (distance + item.getLocalBounds().getWidth() / 2D) / path.getLength();

            PointD startPoint = path.pointAt(l).copy();
            Vector2 normalVec = path.directionAt(l, 1.0, true).toVector2();
            Vector2 floatnormal = Vector2.perpendicular(normalVec.normalized()).toVector2();

            Vector2.offsetPoint(startPoint, origin).copyTo(startPoint);

            for (PathPointCollection collection : item.getEntry().getPath().getCollections()) {
                // Each point's offset from localOrigin is localOrigin minus the point. That
                // offset's x is laid along the perpendicular and its y along the path direction,
                // around startPoint. localOrigin is the glyph's horizontal centre, raised by half
                // of maxHeight*127, which is the same for every segment on the path.
                PointD localOrigin = new PointD(item.getLocalBounds().getX() + item.getLocalBounds().getWidth() / 2D, item.getLocalBounds().getY() - maxHeight * 127.0 * 0.5D);

                for (int i2 = 0;i2 < collection.getCount(); i2++) {
                    PointD p = collection.getPoint(i2);
                    Vector2 vector = PointD.difference(localOrigin, p).toVector2();

                    // Points are overwritten in the glyph entry's own collections, and that entry
                    // is what goes into the result.
                    collection.setPoint(i2, Vector2.offsetPoint(startPoint, Vector2.add(Vector2.scaleVector(floatnormal, vector.getX()), Vector2.scaleVector(normalVec, vector.getY())).toVector2()).copy());
                }
            }

            result.addItem(item.getEntry());
            // Glyphs sit end to end, each advancing distance by its own width.
            distance += item.getLocalBounds().getWidth();
        }

        return ((PathEntry[]) (result.toArray(new PathEntry[0])));
    }
}
