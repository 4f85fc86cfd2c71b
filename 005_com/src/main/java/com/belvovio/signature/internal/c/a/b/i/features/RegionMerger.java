/*
 * Turns grown regions into merged patches. mergeRegions first scales each region's box into image
 * coordinates, then widens some of them. It then joins regions into connected groups and finally
 * stretches very large patches to cover the whole image. The region flag isValid serves as the
 * visited marker while groups are formed. Grouping reads bounds, so the bounds steps must run
 * first.
 */
package com.belvovio.signature.internal.c.a.b.i.features;

import com.belvovio.signature.internal.core.vision.base.processing.collections.ObjectList;
import com.belvovio.signature.internal.core.vision.base.processing.shapes.Rect;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.MathHelper;

import java.util.Comparator;

class RegionMerger {
	/**
	 * Returns the smallest rectangle that covers both inputs. The Rect is built from left, top,
	 * width and height.
	 */
	public static Rect mergeBounds(Rect rect1, Rect rect2)
    {
        int top, left, right, bottom;
		int value = MathHelper.minInt(rect1.top(), rect2.top());
		top = value;
		value = MathHelper.minInt(rect1.left(), rect2.left());
		left = value;
		value = MathHelper.maxInt(rect1.right(), rect2.right());
		right = value;
		value = MathHelper.maxInt(rect1.bottom(), rect2.bottom());
		bottom = value;
        return new Rect(left, top, right - left, bottom - top);
    }
	
	/**
	 * True when either rectangle lies entirely inside the other, edges included.
	 */
	public static boolean isContained(Rect one, Rect two)
    {
        if ((((one.x() >= two.x()) && ((one.x() + one.width()) <= (two.x() + two.width()))) && (one.y() >= two.y())) && ((one.y() + one.height()) <= (two.y() + two.height())))
        {
            return true;
        }

        if ((((two.x() >= one.x()) && ((two.x() + two.width()) <= (one.x() + one.width()))) && (two.y() >= one.y())) && ((two.y() + two.height()) <= (one.y() + one.height())))
        {
            return true;
        }

        return false;
    }
	
	/**
	 * Connects regions that share stepY, differ in angle by less than pi/8 (0.3927), and whose
	 * union box is at most 1.2 times the sum of their own areas. It then emits one patch for each
	 * connected group. Regions already marked isValid on entry are skipped and produce no patch.
	 */
	public static void groupRegions(ObjectList<FeatureSet> featuresets, ObjectList<PatchInfo> patches)
    {
        ObjectList<FeatureSet> items = new ObjectList<FeatureSet>();
        items.addAll(featuresets);
        items.sort(new AreaComparator());
        items.sortNatural();
        // adjacency[i][j] is set when regions i and j may be merged
        boolean[][] adjacency = new boolean[items.size()][items.size()];
        for (int i = 0; i < items.size(); i++)
        {
        	FeatureSet region = items.get(i);
            PatchInfo patch = new PatchInfo();
            patch.score = region.state.angle;
            patch.count = region.stepY;
            region.bounds.copyTo(patch.area);
            patch.isTerminal = region.isDone;
            patch.weight = region.state.weight;
            for (int j = i + 1; j < items.size(); j++)
            {
                FeatureSet next = items.get(j);
                if (patch.count != next.stepY)
                {
                    continue;
                }
                if (0.39269908169872414 <= (float)Geometry.angleDifference(patch.score, next.state.angle))
                {
                    continue;
                }
                // For example, two 10x10 boxes that touch side by side have a union of 200, which
                // is not more than 240, so they may merge. The same boxes 10 pixels apart have a
                // union of 300, so they may not.
                Rect rect = mergeBounds(patch.area.copy(), next.bounds.copy()).copy(); 
                float separateArea = (patch.area.width() * patch.area.height()) + (next.bounds.width() * next.bounds.height());
                float mergedArea = rect.width() * rect.height();
                if ((1.2 * separateArea) < mergedArea)
                {
                    continue;
                }
                adjacency[i][j] = true;
                adjacency[j][i] = true;
            }
        }

        for (int k = 0; k < items.size(); k++)
        {
            FeatureSet region = items.get(k);
            if (region.isValid)
            {
                continue;
            }
            PatchInfo patch = new PatchInfo();
            patch.score = region.state.angle;
            patch.count = region.stepY;
            region.bounds.copyTo(patch.area);
            patch.isTerminal = region.isDone;
            patch.weight = region.state.weight;
            region.isValid = true;
            // A region with isDone becomes a patch on its own. Such a region can still be absorbed
            // into a group started by an earlier region, because the search below does not check
            // isDone.
            if (patch.isTerminal)
            {
                patches.add(patch);
            }
            else
            {
            	ObjectList<Integer> queue = new ObjectList<Integer>();
                queue.add(k);
                int i = 0;
                // Breadth-first search over the adjacency matrix. Marking each region isValid as
                // it joins keeps it from being queued twice.
                while (i < queue.size())
                {
                    int index = queue.get(i++);
                    for (int m = 0; m < items.size(); m++)
                    {
                    	FeatureSet next = items.get(m);
                        if (next.isValid)
                        {
                            continue;
                        }
                        if (adjacency[index][m])
                        {
                            queue.add(m);
                            boolean contained = isContained(patch.area.copy(), next.bounds.copy());
                            mergeBounds(patch.area.copy(), next.bounds.copy()).copy().copyTo(patch.area);
                            // isClosed and isEdge describe only the most recently merged region.
                            // weight keeps the maximum over the whole group.
                            patch.isClosed = !contained;
                            patch.isEdge = contained;
                            if (next.state.weight > patch.weight)
                            {
                                patch.weight = next.state.weight;
                            }
                            next.isValid = true;
                        }
                    }
                }
                patches.add(patch);
            }
        }
    }
	
	/**
	 * Scales the region's box by stepX on both axes and clamps it to the image. For example, a
	 * left edge of 3 and a right edge of 10 with stepX 4 become 12 and 40.
	 */
	public static void computeRegionBounds(FeatureSet region, int imgWidth, int imgHeight)
    {
        int stepX = region.stepX;
        Rect rect = region.state.box.copy();
        int top = MathHelper.maxInt(rect.top() * stepX, 0);
        int left = MathHelper.maxInt(rect.left() * stepX, 0);
        int right = MathHelper.minInt(rect.right() * stepX, imgWidth - 1);
        int bottom = MathHelper.minInt(rect.bottom() * stepX, imgHeight - 1);
        region.bounds = new Rect(left, top, right - left, bottom - top);
    }
	
	public static void computeAllBounds(ObjectList<FeatureSet> featuresets, int imgWidth, int imgHeight)
    {
        for (int i = 0; i < featuresets.size(); i++)
        {
            computeRegionBounds(featuresets.get(i), imgWidth, imgHeight);
        }
    }
	
	/**
	 * Regions with isDone are left alone. Regions within pi/8 of a diagonal grow by 2*stepX on
	 * every side. Other regions grow only when minor/major is at least 0.5: vertically if their
	 * angle is closer to 0, horizontally otherwise. Elongated regions that are not diagonal are
	 * unchanged.
	 */
	public static void expandBounds(ObjectList<FeatureSet> featuresets, int imgWidth, int imgHeight)
    {
        for (int i = 0; i < featuresets.size(); i++)
        {
        	FeatureSet region = featuresets.get(i);
            if (region.isDone)
            {
                continue;
            }
            // diagonal regions grow on all sides
            if (MathHelper.minFloat((float)Geometry.angleDifference(region.state.angle, Math.PI / 4), (float)Geometry.angleDifference(region.state.angle, -Math.PI / 4)) < Math.PI / 8)
            {
                int shift = region.stepX * 2;
                Rect rect = region.bounds.copy();
                int top = MathHelper.maxInt(rect.top() - shift, 0);
                int left = MathHelper.maxInt(rect.left() - shift, 0);
                int right = MathHelper.minInt(rect.right() + shift, imgWidth - 1);
                int bottom = MathHelper.minInt(rect.bottom() + shift, imgHeight - 1);
                region.bounds = new Rect(left, top, right - left, bottom - top);
            }
            else if (!((region.state.minor / region.state.major) < 0.5))
            {
                if ((float)Geometry.angleDifference(region.state.angle, 0.0) < (float)Geometry.angleDifference(region.state.angle, Math.PI / 2))
                {
                	int shift = 2 * region.stepX;
                	Rect rect3 = region.bounds.copy();
                	int top = MathHelper.maxInt(rect3.top() - shift, 0);
                	int bottom = MathHelper.minInt(rect3.bottom() + shift, imgHeight);
                	int left = rect3.left();
                	int right = rect3.right();
                	region.bounds = new Rect(left, top, right - left, bottom - top);
                }
                else
                {
                	int shift = 2 * region.stepX;
                	Rect rect3 = region.bounds.copy();
                	int left = MathHelper.maxInt(rect3.left() - shift, 0);
                	int right = MathHelper.minInt(rect3.right() + shift, imgWidth);
                	int top = rect3.top();
                	int bottom = rect3.bottom();
                	region.bounds = new Rect(left, top, right - left, bottom - top);
                }
            }
        }
    }
	
	/**
	 * Skipped for images larger than 1,500,000 pixels. Otherwise, any patch covering at least 65%
	 * of the image becomes the full image. For a 1000x1000 image, that threshold is 650,000.
	 */
	public static void resetLargeRegions(ObjectList<PatchInfo> patches, int imgWidth, int imgHeight)
    {
        float imageArea = imgWidth * imgHeight;
        if (1500000 < imageArea)
        {
            return;
        }
        for (int i = 0; i < patches.size(); i++)
        {
        	PatchInfo patch = patches.get(i);
            if ((0.65f * imageArea) <= (patch.area.width() * patch.area.height()))
            {
                patch.area = new Rect(0, 0, imgWidth, imgHeight);
            }
        }
    }
	
	public static void mergeRegions(ObjectList<FeatureSet> featuresets, ObjectList<PatchInfo> patches, int imgWidth, int imgHeight)
    {
        computeAllBounds(featuresets, imgWidth, imgHeight);
        expandBounds(featuresets, imgWidth, imgHeight);
        groupRegions(featuresets, patches);
        resetLargeRegions(patches, imgWidth, imgHeight);
    }
	
	/**
	 * Orders FeatureSets by ascending bounds area, so bounds must be set before sorting. Any
	 * element that is not a FeatureSet causes a ClassCastException.
	 */
	public static class AreaComparator implements Comparator
	{
		public int compareByArea(FeatureSet one, FeatureSet two)
        {
        	int area1 = one.bounds.width() * one.bounds.height();
        	int area2 = two.bounds.width() * two.bounds.height();
        	
        	return CharStringUtils.compareInts(area1, area2);
        }

        @Override
		public int compare(Object o1, Object o2)
        {
           return compareByArea((FeatureSet)o1, (FeatureSet)o2); 
        }
	}
}
