/*
 * Grows connected pixel regions over a shared binarization state and hands back the ones that pass
 * a shape check. detectRegions sorts the unmarked pixels into intensity buckets, brightest first,
 * and seeds growRegion from each pixel still unmarked. growRegion floods outward through the 8
 * neighbours, accepting a pixel only when canAddPixel finds its values close to the region's
 * running means. binarization.result acts as the shared visited mask: addPixel writes 255 there,
 * and every later seed and neighbour test skips marked pixels. Regions that fail the check are
 * split by rows or regrown with a tighter tolerance.
 */
package com.belvovio.signature.internal.c.a.b.i.features;

import com.belvovio.signature.internal.core.vision.base.processing.drawing.Bitmap;
import com.belvovio.signature.internal.core.vision.base.processing.collections.ObjectList;
import com.belvovio.signature.internal.core.vision.base.processing.shapes.Point2;
import com.belvovio.signature.internal.core.vision.base.processing.numerics.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Histogram;
import com.belvovio.signature.internal.arrays.MathHelper;

class RegionGrowing {
	/**
	 * Adds one pixel to the region and updates the running statistics that canAddPixel compares
	 * against. minValues and scale hold sums over the region, while maxValues and ratio hold
	 * means, each divided by the current pixel count in boxes.
	 */
	public static void addPixel(BinarizationState binarization, FeatureSet feature, ObjectList<Point2> added, int x, int y)
    {
        Point2 point = new Point2(x, y);
        added.add(point.copy());
        binarization.result.set(x, y, (byte)255);
        feature.boxes.add(point.copy());
        for (int i = 0; i < feature.minValues.length; i++)
        {
            feature.minValues[i] += binarization.channels[i].get(x, y);
        }

        // threshold only builds a sum of the energy values and is never turned into a mean here.
        feature.threshold += binarization.energy.get(x, y);
        feature.scale += binarization.image.get(x, y);
        feature.ratio = feature.scale / feature.boxes.size();
        for (int i = 0; i < feature.minValues.length; i++)
        {
        	feature.maxValues[i] = feature.minValues[i] / feature.boxes.size();
        }

        // pick the channel with the highest mean
        float best = 0.0F;
        int bestIndex = 0;
        for (int i = 0; i < feature.maxValues.length; i++)
        {
            float value = feature.maxValues[i];
            if (best < value)
            {
                bestIndex = i;
                best = value;
            }
        }

        // count stores the index of the channel with the highest mean, so later tests read that
        // channel. Ties keep the lower index, and if every mean is 0 or less, channel 0 is kept.
        feature.count = bestIndex;
    }
	
	/**
	 * Rejects pixels outside the image or already claimed by any region, then applies two ratio
	 * tests against the region's means. With tolerance 1.9, a channel mean of 100 accepts values
	 * from about 52.6 to 190.
	 */
	public static boolean canAddPixel(BinarizationState binarization, FeatureSet feature, int x, int y, float tolerance)
    {
        if (((x < 0) || (y < 0)) || ((binarization.result.width() <= x) || (binarization.result.height() <= y)))
        {
            return false;
        }

        if (binarization.result.get(x, y) != 0)
        {
            return false;
        }

        float value = binarization.channels[feature.count].get(x, y);
        float mean = feature.maxValues[feature.count];
        float lower = MathHelper.minFloat(value, mean);
        // The larger value is divided by the smaller, so the test does not depend on which side of
        // the mean the pixel lies.
        if (tolerance < (MathHelper.maxFloat(value, mean) / lower))
        {
            return false;
        }

        float intensity = binarization.image.get(x, y);
        float ratio = feature.ratio;
        float lowerIntensity = MathHelper.minFloat(intensity, ratio);
        if (tolerance < (MathHelper.maxFloat(intensity, ratio) / lowerIntensity))
        {
            return false;
        }

        return true;
    }

    public static boolean tryAddPixel(BinarizationState binarization, FeatureSet feature, ObjectList<Point2> added, int x, int y, float tolerance)
    {
        if (canAddPixel(binarization, feature, x, y, tolerance))
        {
            addPixel(binarization, feature, added, x, y);
            return true;
        }

        return false;
    }
    
    /**
     * Breadth-first growth from one seed. Each frontier holds only the pixels accepted in the
     * previous round, and the loop ends when a round accepts nothing.
     */
    public static void growRegion(BinarizationState binarization, FeatureSet feature, Point2 point, float tolerance)
    {
        ObjectList<Point2> frontier = new ObjectList<Point2>();
        addPixel(binarization, feature, frontier, point.x(), point.y());
        while (0 < frontier.size())
        {
            ObjectList<Point2> next = new ObjectList<Point2>();
            // The 3x3 loops also test the centre pixel itself, which canAddPixel rejects because
            // it is already marked.
            for (Point2 current : (ObjectList<Point2>)frontier)
            {
                int x = current.x();
                int y = current.y();
                for (int j = -1; j <= 1; j++)
                {
                    for (int k = -1; k <= 1; k++)
                    {
                        tryAddPixel(binarization, feature, next, x + k, y + j, tolerance);
                    }
                }
            }

            frontier = next;
        }

        // second pass starts again from every pixel of the region
        ObjectList<Point2> items = new ObjectList<Point2>();
        // The region's means have shifted during growth, so neighbours rejected in an early round
        // can pass now. This pass tests all of them again until no more pixels are accepted.
        items.addAll(feature.boxes);
        while (0 < items.size())
        {
            ObjectList<Point2> next = new ObjectList<Point2>();
            for (Point2 current : (ObjectList<Point2>)items)
            {
                int x = current.x();
                int y = current.y();
                for (int j = -1; j <= 1; j++)
                {
                    for (int k = -1; k <= 1; k++)
                    {
                        tryAddPixel(binarization, feature, next, x + k, y + j, tolerance);
                    }
                }
            }

            items = next;
        }
    }

    /**
     * Returns count lists of unmarked pixels, grouped by a linear mapping of intensity onto the
     * bucket range. For example, with count 100, min 0 and max 1, the step is 1/99, so intensity 1
     * maps to bucket 99 and intensity 0.5 maps to bucket 49.5 before rounding.
     */
    protected static ObjectList<Point2>[] bucketPixelsByIntensity(BinarizationState binarization, int count)
    {
        ObjectList<Point2>[] buckets = new ObjectList[count];
        for (int i = 0; i < buckets.length; i++)
        {
        	buckets[i] = new ObjectList<Point2>();
        }

		float[] data = binarization.image.data;
        float min = data[0];
		float max = data[0];
        for (int j = 0; j < data.length; j++)
        {
            float value = data[j];
            if (value < min)
			{
				min = value;
			}
			if (max < value)
			{
				max = value;
			}
        }
        float step = (max - min) / (count - 1);
        // When every pixel has the same intensity, the step would be 0. Using max instead sends
        // every pixel to bucket 0.
        if (step == 0f)
		{
			step = max;
		}
        int width = binarization.image.width;
        int height = binarization.image.height;
        for (int k = 0; k < height; k++)
        {
        	for (int l = 0; l < width; l++)
			{
				if (binarization.result.get(l, k) != 0)
				{
					continue;
				}
				float intensity = binarization.image.get(l, k);
				buckets[(int)MathHelper.roundToEven((intensity - min) / step)].add(new Point2(l, k));
			}
        }
        return buckets;
    }
    
    /**
     * Splits a region into horizontal bands. It builds a darkness profile with one value per row
     * of the region, then turns each long enough run from Histogram.findRuns into a new
     * FeatureSet. Rows are indexed from scan.minRow, so every point in boxes must lie between
     * scan.minRow and scan.maxRow.
     */
    protected static ObjectList<FeatureSet> splitRegions(FeatureSet feautre, Bitmap bitmap, BinarizationState binarization)
    {
        feautre.state.scan.buffer.clear();
        int minRow = feautre.state.scan.minRow.value();
        int length = feautre.state.scan.maxRow.value() - feautre.state.scan.minRow.value() + 1;
        ObjectList<Point2>[] rows = new ObjectList[length];
        for (int i = 0; i < rows.length; i++)
        {
            rows[i] = new ObjectList<Point2>();
        }

        for (int i = 0; i < feautre.boxes.size(); i++)
        {
            Point2 point = feautre.boxes.get(i);
            rows[point.y() - minRow].add(point.copy());
        }

        // darkness of each row of the region
        int[] darkness = new int[length];
        byte[] pixels = bitmap.pixels();
        int stride = bitmap.stride();
        for (int j = 0; j < darkness.length; j++)
        {
            ObjectList<Point2> row = rows[j];
            for (int k = 0; k < row.size(); k++)
            {
                Point2 point = row.get(k).copy();
                // Darkness is 255 minus the bitmap's gray byte, so black pixels count 255 and
                // white pixels count 0.
                int value = 0xff - (pixels[point.y() * stride + point.x()] & 0xFF);
                darkness[j] += value;
            }
        }

        int start;
        int streamLength;
        darkness = Histogram.smoothHistogram(darkness, 2);
        darkness = Histogram.equalizeLevels(darkness);
        ObjectList<Histogram.Run> runs = Histogram.findRuns(darkness, 0xff);
        int padding = 3;
        ObjectList<FeatureSet> result = new ObjectList<FeatureSet>();
        for (int m = 0; m < runs.size(); m++)
        {
        	Histogram.Run run = runs.get(m);
        	streamLength = run.length;
        	int value = run.value;
            start = run.start;
            // Runs with a non-positive value, or shorter than 3 rows, produce no part.
            if ((value <= 0) || (streamLength < 3))
            {
                continue;
            }

            // Each kept run is widened by 3 rows on both sides and clamped to the region. For
            // example, start 10 and length 5 give rows 7 through 18, inclusive. Padded ranges of
            // nearby runs can overlap, so one row can feed more than one part.
            int from = start - padding;
            int to = start + streamLength + padding;
            if (from < 0)
            {
                from = 0;
            }
            if (length <= to)
            {
                to = length - 1;
            }

            FeatureSet item = new FeatureSet();
            item.stepX = feautre.stepX;
            item.stepY = feautre.stepY;
            int y = from;
            while (y <= to)
            {
                ObjectList<Point2> row = rows[y];
                ObjectList<Point2> added = new ObjectList<Point2>();
                for (int i = 0; i < row.size(); i++)
                {
                    Point2 point = row.get(i).copy();
                    // These pixels are already marked in result, so addPixel only rebuilds the new
                    // part's statistics. It bypasses canAddPixel.
                    addPixel(binarization, item, added, point.x(), point.y());
                }
                y++;
            }

            result.add(item);
        }

        return result;
    }

    /**
     * Main entry point. It fills featuresets with accepted regions and fills stat[0] with
     * counters: total is the number of regions grown, first is the largest bounding-box area seen,
     * second is the largest accepted area, and hits counts regions of area 2 or less or with a
     * zero major axis.
     */
    public static void detectRegions(BinarizationState binarization, Bitmap bitmap, int stepX, int stepY, int width, int height, ObjectList<FeatureSet> featuresets, RegionStats[] stat)
    {
        ObjectList<Point2>[] items = bucketPixelsByIntensity(binarization, 100);
        // highest intensity buckets first
        for (int k = 0; k < items.length / 2; k++)
        {
        	ObjectList<Point2> tmp = items[k];
        	items[k] = items[items.length - k - 1];
        	items[items.length - k - 1] = tmp;
        }
        stat[0] = new RegionStats();
        stat[0].bitmap = bitmap;
        stat[0].total = 0;
        int i = 0;
        while (i < items.length)
        {
            ObjectList<Point2> bucket = items[i];
            int j = 0;
            while (j < bucket.size())
            {
                Point2 point = bucket.get(j).copy();
                int y = point.y();
                int x = point.x();
                // Pixels claimed by an earlier region are skipped, so each pixel seeds at most one
                // growth unless it is released below.
                if (binarization.result.get(x, y) == 0)
                {
                    FeatureSet item = new FeatureSet();
                    item.stepX = stepX;
                    item.stepY = stepY;
                    Point2 seed = new Point2(x, y);
                    growRegion(binarization, item, seed, 1.9f);
                    FillFormat.fill(item, bitmap);
                    stat[0].total++;
                    int count = item.state.box.width() * item.state.box.height();
                    if (stat[0].first < count)
                    {
                        stat[0].first = count;
                    }
                    if (count <= 2 || item.state.major == 0.0)
                    {
                    	stat[0].hits++;
                    }
                    if (!FillFormat.check(item, bitmap, width, height))
                    {
                    	float val = IntBits.quantize(Geometry.angleDifference(item.state.angle, Math.PI / 2), 14);
                    	float area = IntBits.quantize(item.state.major * item.state.minor, 14);
                    	float pixelCount = item.boxes.size();
                    	// Near-vertical regions whose pixels fill less than a third of the major
                    	// times minor area are split into row bands. Only the parts that pass
                    	// FillFormat.check are kept.
                    	if (val <= Math.PI / 8 && pixelCount * 3 < area)
                        {
                            ObjectList<FeatureSet> parts = splitRegions(item, bitmap, binarization);
                            for (int n = 0; n < parts.size(); n++)
                            {
                            	FeatureSet feature = parts.get(n);
                                FillFormat.fill(feature, bitmap);
                                if (FillFormat.check(feature, bitmap, width, height))
                                {
                                    featuresets.add(feature);
                                }
                            }
                        }
                        else if (pixelCount * 2 < area)
                        {
                            // release the pixels and grow again with a tighter tolerance
                            for (int m = 0; m < item.boxes.size(); m++)
                            {
                                binarization.result.set(item.boxes.get(m).x(), item.boxes.get(m).y(), (byte)0);
                            }

                            FeatureSet retry = new FeatureSet();
                            retry.stepX = stepX;
                            retry.stepY = stepY;
                            Point2 retrySeed = new Point2(x, y);
                            growRegion(binarization, retry, retrySeed, 1.75f);
                            FillFormat.fill(retry, bitmap);
                            if (FillFormat.check(retry, bitmap, width, height))
                            {
                                featuresets.add(retry);
                            }
                        }
                    }
                    else
                    {
                    	featuresets.add(item);
                        if (stat[0].second < count)
                        {
                        	stat[0].second = count;
                        }
                    }
                }
                j++;
            }
            i++;
        }
    }
}
