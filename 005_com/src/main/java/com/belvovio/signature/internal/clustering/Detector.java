package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.common.media.core.impl.collections.ObjectList;
import com.belvovio.signature.internal.common.media.core.impl.drawing.Rect;
import com.belvovio.signature.internal.common.media.core.impl.raster.Bitmap;

/**
 * Detects pairs of mirrored rectangular clusters built from horizontal line segments.
 */

public class Detector {

    /**
     * Search for pairs of matching clusters in the given segments.
     * @param renders list of detected segments.
     * @param bitmap image used for aligning the clusters.
     * @return the list of detected linkers.
     */
	public static ObjectList<Linker> detect(ObjectList<RenderState> renders, Bitmap bitmap)
    {
        ObjectList<Linker> result = new ObjectList<Linker>();

        // test if all segments are horizontal
        if (!hasSameRows(renders)) return result;

        // cluster matched segments
        Clusterer.GrowParams growParams = null;
        // Growth is tighter than the defaults. With an average score of 50 the radius is 9,
        // clamped to 1..20, and maxRatio stays 0.5.
        growParams = new Clusterer.GrowParams();
        growParams.scaleFactor = 0.18f;
        growParams.minDistance = 1;
        growParams.maxDistance = 20;
        ObjectList<ScanState> clusters = Clusterer.growClusters(renders, growParams);
        // Bounds must exist before fillsBoxes reads them. Every cluster is checked before
        // filtering, so a single non-filling cluster rejects the whole input.
        Clusterer.computeAllStats(clusters);

        // test if segments are completely filling rectangle bounding box
        if(!fillsBoxes(clusters)) return result;

        // filter cluster list
        ObjectList<ScanState> validClusters = Clusterer.filterClusters(clusters);

        // deskewing
        SkewUtil.alignAll(validClusters, bitmap);

        // create linkers for matching clusters
        ObjectList<Linker> linkers = CornerDetector.buildQuads(validClusters);

        // test if paired clusters are the mirrored ones
        if (!isMatchedPairs(linkers)) return result;

        return linkers;
    }

    /**
     * Each linker must hold exactly one left and one right match whose source clusters share the
     * same top and bottom edges. An empty list passes.
     */
    protected static boolean isMatchedPairs(ObjectList<Linker> linkers)
    {
        for (int i = 0; i < linkers.size(); i++)
        {
            Linker linker = linkers.getItem(i);

            if (linker.leftMembers.size() != 1 || linker.rightMembers.size() != 1) return false;

            ScanState l = linker.leftMembers.getItem(0).source;
            ScanState r = linker.rightMembers.getItem(0).source;

            Rect leftRect = l.bounds.getBounds().toRect();
            Rect rightRect = r.bounds.getBounds().toRect();

            if (leftRect.getBottom() != rightRect.getBottom() || leftRect.getTop() != rightRect.getTop()) return false;
        }

        return true;
    }

    /**
     * A cluster fills its box when the summed segment lengths (end x minus start x plus 1, which
     * works because segments are horizontal) differ from the box area by at most 3 pixels. For
     * example, a 10x4 box needs 37 to 43 pixels.
     */
    protected static boolean fillsBoxes(ObjectList<ScanState> clusters)
    {
        // loop clusters
        for (int i = 0; i < clusters.size(); i++)
        {
            ScanState cluster = clusters.getItem(i);

            // sum up segment pixels
            int sum = 0;
            for (int j = 0; j < cluster.segments.size(); j++)
            {
                RenderState seg = cluster.segments.getItem(j).segment;
                sum += seg.endPoint.getX() - seg.startPoint.getX() + 1;
            }

            // test if pixels with tolerance are enough for bounding box
            Rect bounds = cluster.bounds.getBounds().toRect();
            int area = bounds.getWidth() * bounds.getHeight();
            if (3 < MathHelper.abs(area - sum)) return false;
        }
        return true;
    }

    /**
     * True when every segment starts and ends on the same y; an empty list also passes.
     */
    protected static boolean hasSameRows(ObjectList<RenderState> renders)
    {
        for (int i = 0; i < renders.size(); i++)
        {
            RenderState cur = renders.getItem(i);
            if(cur.startPoint.getY() != cur.endPoint.getY())
                return false;
        }
        return true;
    }
}
