package com.belvovio.signature.internal.c.a.b.i.segmentation;

import com.belvovio.signature.internal.common.imaging.processing.recognition.assignment.Assignment;
import com.belvovio.signature.internal.common.imaging.processing.recognition.bitmaps.Bitmap;
import com.belvovio.signature.internal.common.imaging.processing.recognition.collections.ObjectList;
import com.belvovio.signature.internal.common.imaging.processing.recognition.conversion.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.Histogram;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.Resampler;
import com.belvovio.signature.internal.common.imaging.processing.recognition.geometry.Size;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.engine.vision.processing.core.shapes.Point2;
import com.belvovio.signature.internal.engine.vision.processing.core.shapes.ShapeSettings;
import com.belvovio.signature.internal.engine.vision.processing.core.shapes.WeightedValue;

public class StripSplitter
{
	public static void apply(CellGrid grid)
	{
        adjust(grid, new ShapeSettings());
    }
	
	/**
	 * Keeps the tryFit result only when it found exactly the assignment's strip count. Otherwise
	 * partition overwrites stripCount and every row's cells, including any that tryFit already
	 * wrote.
	 */
	public static void adjust( CellGrid grid, ShapeSettings settings)
    {
        // Created on demand because both the count check below and partition read
        // assignment.count.
        if( null == grid.assignment )
            grid.assignment = Assignment.create(grid);

        // try to use identification results of a previous step
        if( tryFit(grid, settings) && grid.stripCount == grid.assignment.count )
            return;

        partition(grid, settings);
    }

    /**
     * Uses the assignment's count when positive, otherwise an estimate. When the derived minimum
     * is at most 1, rows are cut unscaled at even spacing. Otherwise each row is upscaled by
     * minimum in both directions before cutting.
     */
    public static void partition(CellGrid grid,  ShapeSettings settings)
    {
		// average the rows into one merged image
		Bitmap image = mergeImages(grid);

		// compute average width
		float avgWidth = averageWidth(grid);

		// use the known strip count or estimate it
		int target = 0 < grid.assignment.count ? grid.assignment.count : estimateSegments(image, avgWidth);

        // compute height of one stripe
        float segmentHeight = image.height() / IntBits.toFloat( target, 9);

        // get resolution of source image
        float resolution = grid.unit / 17.0F;

        // compute minimum radius of operations in original space
        int minimum = MathHelper.maxInt(IntBits.roundToBits( Double.valueOf((settings.radius / resolution) + 0.9), 14), IntBits.roundToBits( Float.valueOf((settings.limit / segmentHeight) + 0.9F), 13));

        // simple spacement for stripes
		if( minimum <= 1 )
            assignBoundaries(grid, spacedBoundaries(image.height(), target));
        else
		{
            // cut down the total image into segments like rows and note default height
            distributeSegments(grid, target, IntBits.roundToBits(Float.valueOf(grid.unit), 13), new Size(minimum, minimum), minimum);
		}
    }

    /**
     * stripCount is set to target even when cutStrips drops empty strips, so a row can hold fewer
     * cells. Every cell gets the same bounds, written from scale.
     */
    protected static void distributeSegments(CellGrid grid, int target, int windowLimit, Size scale,  int scanRadius)
	{
        // store the amount of strips found
        grid.stripCount = target;

        // cut all images raw and smooth
		for (int i = 0; i < grid.rows.size(); i++)
		{
            // get row
            GridRow row = grid.rows.get(i);
            // cut row into the found strips
			ObjectList<Bitmap> strips = cutStrips(row.bitmap, target, windowLimit, scale.copy(), scanRadius);
            // create list of cells
            row.cells = new ObjectList<CellValue>();

            // prepare fields structure
			for (int j = 0; j < strips.size(); j++)
			{
                // copy data
                CellValue cell = new CellValue();
                cell.image = strips.get(j);
                // set approximate position
                scale.writeTo(cell.bounds);
                // save cell image to collection
                row.cells.add(cell);
			}
		}
	}

    /**
     * Upscales the row by scale, then moves each evenly spaced boundary by up to searchWindow rows
     * to the row with the highest profile value, storing that value in y. Boundaries may cross
     * after moving. Strips of non-positive height are skipped, so the result can hold fewer than
     * target strips.
     */
    protected static ObjectList<Bitmap> cutStrips(Bitmap input,  int target,  final int windowLimit,  Size scale,  int searchWindow)
	{
        // resize original image
        input = Resampler.resampleNearest(input, new Size(input.width() * scale.width(), input.height() * scale.height()));

        // create smoothed dilation profile by image rows
        int[] columns = gradientProfile(ImageSmoother.smooth(input, 0.05F, windowLimit * MathHelper.maxInt(scale.width(), scale.height()) / 2));

        // initialize evenly spaced boundaries
        ObjectList<Point2> shifts = spacedBoundaries(input.height(), target);

        // cycle for moving left-bottom edges to the probable strip gap
        for (int i = 0; i < shifts.size() - 1; i++)
		{
            // current point
            Point2 current = shifts.get(i);
            // left-bottom edge
            int column = current.x;
            // brightest point of searching
            int intensity = columns[column];
            // search for probable gap between strips
            for (int j = -searchWindow; j <= searchWindow; j++)
			{
                // scan row from current position
                int scan = current.x + j;

                // compute and check brightness of the point
                if( columns.length <= scan || scan < 0 )
                    continue;

                // select brightest point
                if( intensity < columns[scan] )
				{
                    // The comparison is strict, so on a tie the boundary stays at the earlier
                    // position, starting with its own.
                    column = scan;
                    intensity = columns[column];
				}
			}

            // mark brightness and position of current column
            current.x = column;
            current.y = intensity;
		}

        // put boundaries for whole image
        shifts.get( shifts.size() - 1).x = input.height();
        // The search loop also moves the first boundary, so it is pinned back to row 0. The last
        // is pinned to the scaled height, so the strips cover the whole image.
        shifts.get( 0).x = 0;

        // initialize list of substrips
        ObjectList<Bitmap> results = new ObjectList<Bitmap>();
        // store pixels
        byte[] pixels = input.pixels();

        // cycle for cutting all strips by associated shifts positions
        for (int i = 0; i < shifts.size() - 1; i++)
         {
            // get probable edges
            int top = shifts.get(i).x;

            // compute strip height
            int height = gapAt(shifts, i);

            // compute top gap edge
            int bottom = top + height;

            // correct size of last item
            if( input.height() < bottom )
                height -= MathHelper.abs( input.height() - bottom );

            // check cell height
            if( height <= 0 )
                continue;

            // cropped image
            Bitmap substrip = new Bitmap(input.width(), height);
            // substrip data
            byte[] substripPixels = substrip.pixels();

            // cycle for filling substrip
            for (int r = 0; r < substrip.height(); r++)
             {
                // cycle for filling substrip
				for (int c = 0; c < substrip.width(); c++)
				{
                    // copy pixels
                    substripPixels[r * substrip.width() + c] = pixels[(r + top) * input.width() + c];
				}
			}

            // store fields
            results.add(substrip);
		}

        return results;
	}

    /**
     * Tries to find the cuts directly from peaks of the merged profile. Returns false without
     * touching the grid when some peak does not dominate its neighbourhood. Otherwise it sets
     * stripCount and replaces every row's cells, with each row upscaled by the same factor as the
     * profile.
     */
    public static boolean tryFit(CellGrid grid,  ShapeSettings settings)
    {
        // average the rows into one merged image
        Bitmap image = mergeImages(grid);

        // compute average width
        float avgWidth = averageWidth(grid);
		
		// count peaks of the merged image as initial estimation
		int target = countPeaks(image, avgWidth, 3.0F);

        // compute height of one stripe
        float segmentHeight = image.height() / IntBits.toFloat( target, 9);

        // upscale so that one stripe is at least 5 pixels high
        int scaling = 1;
        // Upscales so one strip is at least 5 pixels: a 40-pixel image with 10 strips gives
        // 4-pixel strips, scaling 2, and 8-pixel strips after upscaling.
        if( segmentHeight < 5 )
            scaling = IntBits.roundToBits( MathHelper.ceiling( 5f / segmentHeight ), 14);

        // resize original image
        if( 1 < scaling )
            image = Resampler.resampleNearest(image, new Size(image.width() * scaling, image.height() * scaling));
        // Kept in scaled units because it sets the peak check radius on the scaled profile.
        segmentHeight *= scaling;

        // create smoothed dilation profile by image rows
        int[] columns = gradientProfile(ImageSmoother.smooth(image, 0.05F, MathHelper.maxInt(IntBits.roundToBits(Float.valueOf(avgWidth / 2 * scaling + 0.5F), 13), 3)));

        // search for gaps in dilation profile
        int[] segments = suppressMinor(columns, 30, 1);

        // avoid cutting cells generally shorter than 2 pixel 
        for (int i = 0; i < segments.length; i++)
            if( segments[i] < 2 )
                segments[i] = 0;

        // check that every found peak dominates its neighborhood
        boolean valid = checkPeaks(columns, segments, MathHelper.maxInt( IntBits.roundToBits( Float.valueOf(segmentHeight / 2 - 1), 13), 1), 0.1F);
        if( !valid )
            return false;

        // initialize list of boundaries
        ObjectList<Point2> boundaries = buildBoundaries(segments, 30);

        // detect average gap
        float avgGap = averageGap(boundaries);

        // validate top boundary if exists
        int first = boundaries.get( 0).x < avgGap * 0.7f ? 1 : 0;

        // put top boundary at the image start
        ObjectList<Point2> framed = new ObjectList<Point2>();
        framed.add(new Point2(0, 30));
        for (int i = first; i < boundaries.size(); i++)
            framed.add(boundaries.get(i));
        boundaries = framed;

        // validate bottom boundary if exists
        if( gapAt(boundaries, boundaries.size() - 2) < avgGap * 0.7f )
            boundaries.removeAt( boundaries.size() - 2);

        // store the amount of strips found
        grid.stripCount = boundaries.size() - 1;

        // cut all images
        for (int i = 0; i < grid.rows.size(); i++)
         {
            // get row
            GridRow row = grid.rows.get(i);

            // copy source image
            Bitmap clone = row.bitmap;
            // resize original image
            if( 1 < scaling )
             {
                // resize original image
                clone = Resampler.resampleNearest(clone, new Size(clone.width() * scaling, clone.height() * scaling));
			}

            // cut row into the found strips
            ObjectList<Bitmap> strips = cropStrips(clone, boundaries);
            // create list of cells
            row.cells = new ObjectList<CellValue>();
            // prepare fields structure
			for (int j = 0; j < strips.size(); j++)
			{
                // copy data
                CellValue cell = new CellValue();
                cell.image = strips.get(j);
                // save cell image to collection
                row.cells.add(cell);
			}
		}

        // Always true here, since the false case has already returned.
        return valid;
    }

    /**
     * Fails when, within scanRadius of any nonzero segment, another scan value exceeds
     * extensionLimit times the value at that segment. With limit 0.1 and a peak of 200, a
     * neighbour of 25 fails (0.125), while one of 20 passes.
     */
    protected static boolean checkPeaks( int[] scan, int[] segments, int scanRadius, float extensionLimit)
     {
        // cycle for cutting by peaks
        for (int i = 0; i < segments.length; i++)
         {
            // check only cutting points
            if(0 >= segments[i] )
                continue;

            // get and compute value of peak
            float extension = 0;

            // check limited region around a peak
            for (int j = -scanRadius; j <= scanRadius; j++)
            {
                // ignore central point of peak
                if(0 == j )
                    continue;

                // get left shift position of current edge
                int probe = i + j;

                // check if position in region and computable
                if( 0 <= probe && segments.length > probe )
                    extension = MathHelper.maxFloat(extension, (float) scan[probe]);
			}

            // compare and check extension peak nearby current edge
            if( extensionLimit < extension / scan[i] )
                return false;
		}

        // validate is ok
        return true;
	}

    /**
     * Every row is cut at the same boundaries. stripCount counts the boundary gaps even when empty
     * strips are skipped.
     */
    protected static void assignBoundaries(CellGrid grid, ObjectList<Point2> boundaries)
    {
        // store the amount of strips found
        grid.stripCount = boundaries.size() - 1;

        // cut all images raw and smooth
        for (int i = 0; i < grid.rows.size(); i++)
        {
            // get row
            GridRow row = grid.rows.get(i);

            // cut row into the found strips
            ObjectList<Bitmap> strips = cropStrips(row.bitmap, boundaries);
            // create list of cells
            row.cells = new ObjectList<CellValue>();
            // prepare fields structure
            for (int j = 0; j < strips.size(); j++)
            {
                // copy data
                CellValue cell = new CellValue();
                cell.image = strips.get(j);
                // save cell image to collection
                row.cells.add(cell);
            }
        }
    }

    /**
     * Returns the mean distance between consecutive boundaries, which reduces to (last - first) /
     * (count - 1): points 0, 12, 30 give 15. A single point gives 0.
     */
    protected static float averageGap(ObjectList<Point2> boundaries)
    {
        // compute average gap
        float avgGap = 0;

        // compute sum of gaps
		for (int i = 0; i < boundaries.size() - 1; i++)
		{
        	int gap = gapAt(boundaries, i);

            avgGap += gap;
		}

        // compute average gap
        float gapsCount = boundaries.size() - 1;
        return 0 == gapsCount ? 0 : avgGap / gapsCount;
    }

    /**
     * Cuts full-width horizontal strips from boundary i to boundary i + 1, reading one byte per
     * pixel in row-major order. A strip running past the image bottom is shortened: height 100,
     * top 90 and gap 15 give 10 rows. Strips of height zero or less are skipped, so result indices
     * can fall behind boundary indices. Boundaries from the merged image reach the tallest row's
     * height, so shorter rows rely on this clipping.
     */
    protected static ObjectList<Bitmap> cropStrips(Bitmap image, ObjectList<Point2> boundaries)
	{
        // initialize list of substrips
        ObjectList<Bitmap> result = new ObjectList<Bitmap>();
        // store pixels
        byte[] pixels = image.pixels();

        // cycle for cutting all strips by associated shifts positions
        for (int i = 0; i < boundaries.size() - 1; i++)
        {
            // get probable edges
            int top = boundaries.get(i).x;

            // compute strip height
            int height = gapAt(boundaries, i);

            // compute top gap edge
            int bottom = top + height;

            // correct size of last item
            if( image.height() < bottom )
                height -= MathHelper.abs( image.height() - bottom );

            // check cell height
            if( height <= 0 )
                continue;

            // cropped image
            Bitmap substrip = new Bitmap(image.width(), height);
            // substrip data
            byte[] substripPixels = substrip.pixels();

            // cycle for filling substrip
            for (int r = 0; r < substrip.height(); r++)
             {
                // cycle for filling substrip
				for (int c = 0; c < substrip.width(); c++)
				{
                    // copy pixels
                    substripPixels[r * substrip.width() + c] = pixels[(r + top) * image.width() + c];
				}
			}

            // store fields
            result.add(substrip);
		}

        return result;
	}

    /**
     * position + 1 must be a valid index. The result is negative when boundaries are out of order.
     */
    protected static int gapAt( ObjectList<Point2> boundaries,  int position)
    {
        return boundaries.get(position + 1).x - boundaries.get(position).x;
    }

    /**
     * Adds one point per nonzero segment, with its index as x and its value as y, then a closing
     * point at segments.length whose y is bottom. An all-zero array yields only the closing point.
     */
    protected static ObjectList<Point2> buildBoundaries( int[] segments,  int bottom)
     {
        // initialize list of boundaries
        ObjectList<Point2> boundaries = new ObjectList<Point2>();

		for (int i = 0; i < segments.length; i++)
		{
            if( 0 != segments[i] )
                boundaries.add(new Point2(i, segments[i]));
		}

        boundaries.add(new Point2(segments.length, bottom));
        return boundaries;
    }

    /**
     * Returns parts + 1 points, with x at i * height / parts and the image height last. Height 100
     * in 3 parts gives about 0, 33, 67, 100. All y values are 30. For parts 0 only the closing
     * point is returned.
     */
    protected static ObjectList<Point2> spacedBoundaries(int height,  int parts)
    {
        // initialize list of boundaries
        ObjectList<Point2> boundaries = new ObjectList<Point2>();

        // compute shift
        float shift = IntBits.toFloat( height, 9) / IntBits.toFloat( parts, 9);

        for (int i = 0; i < parts; i++)
		{
            // setup position
            int bottom = IntBits.roundToBits( IntBits.toFloat( i, 9) * shift + 0.5f, 13);
            boundaries.add(new Point2(bottom, 30));
        }

        // setup bottom position
        boundaries.add(new Point2(height, 30));

        return boundaries;
    }

    /**
     * Mean bitmap width over all rows.
     */
    protected static float averageWidth(CellGrid grid)
	{
        // compute average width
        float avgWidth = 0;

		for (int i = 0; i < grid.rows.size(); i++)
			avgWidth += grid.rows.get(i).bitmap.width();
		
		return avgWidth / IntBits.toFloat( grid.rows.size(), 9);
	}

    /**
     * Places the rows side by side, each at an x offset equal to the summed widths before it. The
     * result is as wide as all rows together and as tall as the tallest, and space below shorter
     * rows keeps the 0xFF fill. Rows of 10x40 and 12x30 give 22x40, with the last 10 lines of the
     * second part left at 0xFF.
     */
    protected static Bitmap mergeImages(CellGrid grid)
	{
        // compute and store image size
        int height = 0;
        int width = 0;

		for (int i = 0; i < grid.rows.size(); i++)
		{
			Bitmap image = grid.rows.get(i).bitmap;
			width += image.width();
            height = MathHelper.maxInt(height, image.height());
		}

		// place the rows side by side into one merged image
		Bitmap image = new Bitmap(width, height, (byte)0xFF);

		// copy rows into one image
		int c = 0;
		byte[] pixels = image.pixels();
		for (int i = 0; i < grid.rows.size(); i++)
		{
			Bitmap part = grid.rows.get(i).bitmap;
			byte[] partPixels = part.pixels();

			// take one part
			for (int j = 0; j < part.height(); j++)
				for (int k = 0; k < part.width(); k++)
					pixels[j * image.width() + k + c] = partPixels[j * part.width() + k];
			c += part.width();
		}
		
		return image;
	}

    /**
     * Returns one value per image row: the sum over all columns of the absolute difference to the
     * next row, with pixels read as unsigned bytes. Callers treat high values as candidate cut
     * rows.
     */
    protected static int[] gradientProfile(Bitmap image)
	{
        // sum of vertical brightness differences per row
        int[] _rows = new int[image.height()];

		// use rows to compute dilation profile
		int width = image.width();
		int height = image.height();
		byte[] pixels = image.pixels();
		
		// iterate to height, not last row
		for (int r = 0; r < height - 1; r++)
		{
			// iterate through row
			for (int c = 0; c < width; c++)
				_rows[r] += MathHelper.abs((pixels[r * width + c] & 0xFF) - (pixels[(r + 1) * width + c] & 0xFF));
		}

        // process last row
        {
            // The last row has no row below it, so it is compared with the row above. Its value
            // therefore equals that of the row before it.
            int r = height - 1;

            // iterate through row
            for (int c = 0; c < width; c++)
                _rows[r] += MathHelper.abs((pixels[r * width + c] & 0xFF) - (pixels[(r - 1) * width + c] & 0xFF));
        }

		return _rows;
	}

    /**
     * Counts peaks once at ratio 3 and measures the resulting strip height with ratio(). It then
     * recounts at 3 divided by that value, clamped to 1.5..3, and refines the result with
     * estimateCount. A measured value of 1.5 gives ratio 2, and 0.5 gives 6, clamped to 3.
     */
    protected static int estimateSegments( Bitmap image,  float avgWidth)
	{
        int initialEstimation = 0;

        // obtain initial estimation of the segment count
        initialEstimation = countPeaks( image, avgWidth, 3.0F );

        // try to correct estimation by analyzing strip height in etalon pixels
        float resolution = ratio( image.height(), initialEstimation, avgWidth );

        // compute ratio between image resolution and target resolution
        float ratio = MathHelper.minFloat(MathHelper.maxFloat(3.0F / resolution, 1.5f), 3.0F);

        return estimateCount(image, avgWidth, countPeaks(image, avgWidth, ratio));
    }

    /**
     * Tries every count within max(initialEstimation / 10, 2) of the estimate. It keeps the count
     * whose evenly spaced boundaries score highest, e.g. 25 gives 23 to 27, and 40 gives 36 to 44.
     * If strips would be under 10 pixels, the image is first upscaled bilinearly so each strip is
     * about 10 pixels high.
     */
    protected static int estimateCount(Bitmap image,  float avgWidth,  int initialEstimation)
    {
        int count = initialEstimation;
        // compute minimum default window
        int windowLimit = MathHelper.maxInt(IntBits.roundToBits(Float.valueOf(avgWidth / 2 + 0.5F), 13), 3);

        // compute height of one stripe
        float cellHeight = image.height() / IntBits.toFloat( initialEstimation, 9);

        // keep the source image unless it has to be resized
        Bitmap _image = image;

        // resize image to compute more accurate result
        if( cellHeight < 10 )
        {
            // compute minimum height of stripe less
            float miniumStripHeight = 10f;
            // compute scaling ratio
            float scaling = miniumStripHeight / cellHeight;

            // compute new minimum window limit in scaled space
            windowLimit = IntBits.roundToBits(avgWidth / 2 * scaling + 0.5F, 13);

            // resize original image
            _image = Resampler.resampleBilinear(_image, new Size((int) (image.width() * scaling), (int) (image.height() * scaling)));
        }

        // create smoothed dilation profile by image rows
        Bitmap smoothed = ImageSmoother.smooth(_image, 0.05F, windowLimit);

        // initialize weights list
        int[] profile = gradientProfile(smoothed);

        // compute reasonable deviation from initial estimation
        int fuzzyLimit = MathHelper.maxInt( initialEstimation / 10, 2 );

        // compute minimum default window limit
        windowLimit = MathHelper.maxInt(IntBits.roundToBits( Float.valueOf(cellHeight * 0.2F + 0.5F), 13), 1);

        ObjectList<WeightedValue> estimations = new ObjectList<WeightedValue>();

        // compute weights of boundaries by shifting border in reasonable window
        for (int i = -fuzzyLimit; i <= fuzzyLimit; i++)
        {
            // candidate count and associated weight
            WeightedValue entity = new WeightedValue();

            // save candidate count
            entity.index = initialEstimation + i;

            // compute weight of boundaries obtained
            entity.weight = scoreBoundaries(spacedBoundaries(smoothed.height(), entity.index), profile, windowLimit);

            // save entity
            estimations.add(entity);
        }

        // The comparison is strict, so ties keep the earlier, smaller candidate.
        WeightedValue estimation = estimations.get(0);

        // compute heaviest weight
        for (int i = 0; i < estimations.size(); i++)
        {
            // keep the heavier candidate
            if( estimation.weight < estimations.get( i).weight )
                estimation = estimations.get( i);
        }

        // A winning count below 3 is rejected in favour of the initial estimate, which is returned
        // as is even if it is also below 3.
        return 3 <= estimation.index ? estimation.index : count;
    }

    /**
     * Returns the mean of the profile summed over rows within windowLimit of each interior
     * boundary. The first and last points are image edges and are skipped, and rows outside the
     * profile are ignored. With fewer than three points there is no interior boundary, and the
     * score is 0. For 4 points and windowLimit 1, two boundaries contribute up to 3 rows each, and
     * the sum is divided by 2.
     */
    protected static float scoreBoundaries(ObjectList<Point2> boundaries, int[] profile, int windowLimit)
    {
        // compute weight by count of items
        if( boundaries.size() < 3 )
            return 0;

        float totalBrightness = 0;

        // compute sum of dilation in neighborhood of boundary
        for (int j = 1; j < boundaries.size() - 1; j++)
        {
            // get boundary position
            int center = boundaries.get(j).x;

            // cycle for appending found brightness in neighborhood of boundary
            for (int k = -windowLimit; k <= windowLimit; k++)
            {
                // scan row from current position
                int scan = center + k;

                // compute and check brightness of the point
                if( profile.length <= scan || scan < 0 )
                    continue;

                // collect brightness focused on boundary point
                totalBrightness += profile[scan];
            }
        }

        // compute average value of brightness for whole grid
        return totalBrightness / IntBits.toFloat( boundaries.size() - 2, 9);
    }

    /**
     * Counts interior entries above 2 in the suppressed profile of the resampled image, ignoring
     * the first and last entries. n cuts give n + 1 segments, and no cuts give 0.
     */
    protected static int countPeaks( Bitmap image,  float avgWidth, float ratio)
    {
        int segments;

        // compute ratio between source and etalon resolution
        float scaling = ratio / (avgWidth / 17.0F);
        // compute minimum default window
        int windowLimit = MathHelper.maxInt(IntBits.roundToBits(Float.valueOf(avgWidth / 2 * scaling + 0.5F), 13), 3);

        // resize image to compute more accurate result
        Bitmap scaled = Resampler.resampleBilinear(image, new Size((int) (image.width() * scaling), (int) (image.height() * scaling)));

        // compute dilation profile of the smoothed image
        int[] rows = gradientProfile(ImageSmoother.smooth(scaled, 0.05F, windowLimit));

        // estimate correct edges by find local maximum
        rows = suppressMinor(rows, 30, 1);

        segments = 0;

        // find gaps
        for (int i = 1; i < rows.length - 1; i++)
        {
            // check if local maximum
            if( 2 < rows[i] )
                segments++;
        }

        if( 0 < segments )
            ++segments;

        // find gaps between segments
        return segments;
    }

    /**
     * Keeps only the top of each rise in the profile after Histogram.scaleHistogram with height
     * 30, and sets every other entry to zero. A rise starts where a value climbs by at least
     * epsilon over its predecessor, or where the first value is at least epsilon. The value just
     * before the next drop is kept. For scaled values 0,5,9,9,4,6,2 and epsilon 1, the result is
     * 0,0,0,9,0,6,0.
     */
    protected static int[] suppressMinor(int[] _rows, int height,  int epsilon)
    {
        // compute scaled weights of rows
        _rows = Histogram.scaleHistogram(_rows, height);

        // corrected dilation profile
        int[] _rowsCorrected = new int[_rows.length];

        int start = -1;

        // check head item
        if( epsilon <= _rows[0] )
        {
            start = 0;
        }

        // scan rising and falling edges of the profile
        for (int j = 1; j < _rows.length; j++)
        {
            // compute difference of brightness
            int diff = _rows[j] - _rows[j - 1];

            // check state 'out'
            if( start < 0 && epsilon <= diff )
            {
                start = j;
            }
            // check state 'in'
            else if( _rows[j] < _rows[j - 1] && 0 <= start )
            {
                // copy saved row and reset state
                _rowsCorrected[j - 1] = _rows[j - 1];

                start = -1;
            }
        }

        // check tail item
        if( 0 < start )
        {
            // copy saved row
            _rowsCorrected[_rows.length - 1] = _rows[_rows.length - 1];
        }

        return _rowsCorrected;
    }

    /**
     * Divides strip height by avgWidth / 17: a row 120 high in 4 strips with average width 34
     * gives 30 / 2 = 15.
     */
    protected static float ratio (int rowHeight,  int segments,  float avgWidth)
    {
        // compute height of one stripe
        float cellHeight = IntBits.toFloat( rowHeight, 9) / IntBits.toFloat( segments, 9);

        // compute one etalon pixel height
        float etalonHeight = avgWidth / 17.0F;

        // compute ratio between source and etalon heights
        return cellHeight / etalonHeight;
    }
}
