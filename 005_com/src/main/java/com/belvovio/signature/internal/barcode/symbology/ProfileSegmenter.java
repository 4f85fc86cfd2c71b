/*
 * Finds a band of image rows that repeat the same dark/light pattern, and hands that pattern to a
 * scanner to locate candidates. detectLines runs the stages in order: findBestProfile picks a
 * reference row, findCandidate scans other rows in parallel through ParallelCandidateSearch to
 * find the matching vertical range, buildScaledProfile collapses sampled rows into one
 * run-length-normalized row, RegionScanner scans it, and transformLines maps the results back.
 * CandidateFilter and validateLines then filter the results, and refineLine widens each box
 * vertically. Every row comparison goes through scanRange against a ProfileStats projection and
 * its mode. A stage that fails returns null or an empty list, which ends the chain.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.core.vendor.barcode.impl.raster.Bitmap;
import com.belvovio.signature.internal.core.vendor.barcode.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.vendor.barcode.impl.geometry.Point2;
import com.belvovio.signature.internal.core.vendor.barcode.impl.threading.ParallelRunner;
import com.belvovio.signature.internal.core.vendor.barcode.impl.threading.ParallelWorker;
import com.belvovio.signature.internal.core.vendor.barcode.impl.threading.WorkerState;
import com.belvovio.signature.internal.core.vendor.barcode.impl.conversion.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;

/**
 * All methods are static and pass data only through arguments and the nested holder classes;
 * ParallelCandidateSearch is the only type whose fields are written while work runs.
 */
class ProfileSegmenter
{
    /**
     * Run length that scaleProfile shrinks the shortest interior run to; a profile whose shortest
     * run is 6 pixels gets scale 3.0, and a 12-pixel run becomes 4.
     */
    private static final int MinimumRunLengthAfterScaling = 2;
    /**
     * Extra rows added past the sampling gap when probing just outside a found row range, in both
     * findCandidate and refineLine.
     */
    private static final int MinimumCandidateBoundsExtension = 4;

    /**
     * Facade method for the segmenter. Allows the segmenter to apply image transforms before returning the lines that were detected.
     */
    public static ObjectList<Candidate2> detectLines(Bitmap image, BarCodeTypeBase typeBase, DecodeOptions options)
    {
        ObjectList<Candidate2> results = new ObjectList<Candidate2>();
        // The gap of 3 means rows 3 above and 3 below the chosen row must also agree with it.
        ProfileSegmenter.ProfileStats profile = findBestProfile(image, 3);
        if (null == profile)
            return results;

        // maxCount 100 spaces the sampled rows height/100 apart, but never closer than 3 rows.
        ProfileSegmenter.CandidateRegion region = findCandidate(image, profile, 100);
        if (null == region)
            return results;

        // Returns the profile unchanged (offset 0, scale 1) when it cannot be normalized, so null
        // here comes only from the chain above.
        ProfileSegmenter.ScaledProfile scaled = buildScaledProfile(image, region);
        if (null == scaled)
            return results;

        // The scaled profile is scanned as an image of its own; offset and scale map its x values
        // back, and region.start/end supply the y extent.
        ObjectList<Candidate2> lines = transformLines(scaled.image, scaled.offset, scaled.scale, region.start, region.end, typeBase, options);
        lines = CandidateFilter.selectCandidates(lines, typeBase, image, options);
        // validateLines keeps either every candidate or none of them.
        lines = validateLines(image, region, lines, typeBase);
        // Edits the boxes in place: 3 is how far above and below each box to probe, and 30 divides
        // the distance to the image edge to get the coarse probe step.
        refineLines(image, lines, 3, 30);
        return lines;
    }

    /**
     * Verifies the adjusted bounding boxes of a set of candidates.
     */
    protected static ObjectList<Candidate2> validateLines(Bitmap image, ProfileSegmenter.CandidateRegion region, ObjectList<Candidate2> candidates, BarCodeTypeBase typeBase)
    {
        ObjectList<Candidate2> results = new ObjectList<Candidate2>();
        if (candidates.size() <= 0)
            return results;

        // Keeps rows from the first sparse scan whose dark-pixel count reaches 70% of the
        // profile's blackCount; their share of all scanned rows estimates how much of the height
        // the pattern covers.
        ObjectList<Integer> runs = selectByLength(region.profile, region.runs, 0.7);
        double validProfileRatio = (double)runs.size() / (double)region.runs.size();
        // Example: height 200 with 60 of 80 scanned rows qualifying gives a ratio of 0.75 and
        // expectedSize 150.
        int expectedSize = IntBits.convert(MathHelper.roundToEven((double)image.height * validProfileRatio), 14);
        // The horizontal bounds start inverted so the first candidate sets both of them.
        int minX = image.width - 1;
        int maxX = 0;

        for (int i = 0; i < candidates.size(); i++)
        {
            Candidate2 candidate = candidates.get(i);

            // One candidate below 0.95 rejects the whole set, not just that candidate.
            if ((double)candidate.avgWidth < 0.95)
                return results;

            // Vertical extent over all four corners, inclusive, so the corner order does not
            // matter.
            int minY = MathHelper.minInt(MathHelper.minInt(candidate.bounds.topLeft.getY(), candidate.bounds.topRight.getY()), MathHelper.minInt(candidate.bounds.bottomRight.getY(), candidate.bounds.bottomLeft.getY()));
            int maxY = MathHelper.maxInt(MathHelper.maxInt(candidate.bounds.topLeft.getY(), candidate.bounds.topRight.getY()), MathHelper.maxInt(candidate.bounds.bottomRight.getY(), candidate.bounds.bottomLeft.getY()));
            int size = maxY - minY + 1;

            double sizeRatio = (double)size / (double)image.height;
            // With expectedSize 150, a box 80 rows tall gives 0.53, and all candidates are
            // dropped.
            double sizeRatio2 = (double)size / (double)expectedSize;
            if (sizeRatio < 0.25) // lines should be almost as big as their image on their shortest axis
                return results;
            if (sizeRatio2 < 0.6) // lines should cover most of the expected profile height
                return results;

            // The horizontal span is the union over all candidates, not the span of each one.
            minX = MathHelper.minInt(minX, MathHelper.minInt(MathHelper.minInt(candidate.bounds.topLeft.getX(), candidate.bounds.topRight.getX()), MathHelper.minInt(candidate.bounds.bottomRight.getX(), candidate.bounds.bottomLeft.getX())));
            maxX = MathHelper.maxInt(maxX, MathHelper.maxInt(MathHelper.maxInt(candidate.bounds.topLeft.getX(), candidate.bounds.topRight.getX()), MathHelper.maxInt(candidate.bounds.bottomRight.getX(), candidate.bounds.bottomLeft.getX())));
        }

        // Example: width 400 with candidates covering columns 100 to 399 gives 300/400 = 0.75,
        // which passes.
        double sizeRatioX = (double)(maxX - minX + 1) / (double)image.width;
        if (sizeRatioX < 0.7) // lines should be almost as big as their image on their longest axis
            return results;

        results.addAll(candidates);
        return results;
    }

    /**
     * Attempt to improve the accuracy of line bounding boxes
     */
    protected static void refineLines(Bitmap image, ObjectList<Candidate2> candidates, int minimumRunLength, int minimumCandidateLengthMultiplier)
    {
        for (int i = 0; i < candidates.size(); i++)
            refineLine(image, candidates.get(i), minimumRunLength, minimumCandidateLengthMultiplier);
    }

    /**
     * Attempts to improve the accuracy of a line's bounding box
     */
    protected static void refineLine(Bitmap image, Candidate2 candidate, int minimumRunLength, int minimumCandidateLengthMultiplier)
    {
        // The middle row is the mean y of the four corners; begin and finish average the left and
        // right edges and are swapped if needed, so scanRange gets begin <= finish.
        int line = (candidate.bounds.topLeft.getY() + candidate.bounds.topRight.getY() + candidate.bounds.bottomRight.getY() + candidate.bounds.bottomLeft.getY()) / 4;
        int begin = (candidate.bounds.topLeft.getX() + candidate.bounds.bottomLeft.getX()) / 2;
        int finish = (candidate.bounds.topRight.getX() + candidate.bounds.bottomRight.getX()) / 2;
        if (finish < begin)
        {
            int temp = begin;
            begin = finish;
            finish = temp;
        }
        // The top and bottom edges are averaged and swapped if inverted, because non-horizontal
        // boxes from transformLines put their top corners at the larger y.
        int minY = (candidate.bounds.topLeft.getY() + candidate.bounds.topRight.getY()) / 2;
        int maxY = (candidate.bounds.bottomRight.getY() + candidate.bounds.bottomLeft.getY()) / 2;
        if (maxY < minY)
        {
            int temp = minY;
            minY = maxY;
            maxY = temp;
        }

        // A fresh reference profile is built from the box's own middle row, replacing the one
        // detectLines started with.
        ProfileSegmenter.ProfileStats profile = buildProfile(image, line);

        boolean top = false;
        boolean bottom = false;
        // Probes one row minimumRunLength above the box, only when there is room; if that row
        // still matches the profile, the box may extend upward.
        if (minimumRunLength < minY)
        {
            line = MathHelper.maxInt(minY - minimumRunLength, 0);
            int lineMismatches = countMismatchesInRange(image, profile.projection, profile.mode, line, begin, finish);
            top = isValidRunCount(profile, lineMismatches);
        }
        // The same probe below the box, clamped to the last image row.
        if (minimumRunLength < image.height - maxY)
        {
            line = MathHelper.minInt(maxY + minimumRunLength, image.height - 1);
            int lineMismatches = countMismatchesInRange(image, profile.projection, profile.mode, line, begin, finish);
            bottom = isValidRunCount(profile, lineMismatches);
        }
        // If neither neighbouring row matches, the box keeps its current bounds.
        if (!(top || bottom))
            return;

        ObjectList<Integer> lines = new ObjectList<Integer>();
        int minimumCandidateGap = 0;

        if (top)
        {
            // Coarse sampling from row 0 to the top edge. Example: minY 90 with multiplier 30
            // gives step 3, so rows 0, 3, ..., 90 are scanned. The step is never below 3.
            int step = MathHelper.maxInt(minY / minimumCandidateLengthMultiplier, 3);
            // The larger of the two steps sets how wide the later fine search band is.
            minimumCandidateGap = MathHelper.maxInt(minimumCandidateGap, step);
            for (line = 0; line <= minY; line += step)
                lines.add(line);
        }
        if (bottom)
        {
            int step = MathHelper.maxInt((image.height - maxY) / minimumCandidateLengthMultiplier, 3);
            minimumCandidateGap = MathHelper.maxInt(minimumCandidateGap, step);
            // The bottom probe rows run from the bottom edge to the last image row at its own
            // step.
            for (line = maxY; line < image.height; line += step)
                lines.add(line);
        }

        // Scanning is limited to columns begin..finish, so pixels outside the box's width do not
        // count as mismatches.
        ProfileSegmenter.ParallelCandidateSearch localTask = new ProfileSegmenter.ParallelCandidateSearch(image, profile, lines, begin, finish);
        ObjectList<ProfileSegmenter.RunInfo> runs = localTask.collectCandidates();
        // Keeps the row indices whose mismatch count passes isValidRunCount; any matching row,
        // however far away, moves the bound out to it.
        lines = filterRuns(profile, runs);
        if (lines.size() <= 0)
            return;
        ObjectList<Integer> validLines = lines;

        // Sorted so that the first and last entries are the extremes; min/max make sure bounds
        // only grow, never shrink.
        validLines.sort();
        minY = MathHelper.minInt(validLines.get(0), minY);
        maxY = MathHelper.maxInt(validLines.get(validLines.size() - 1), maxY);
        lines = new ObjectList<Integer>();

        // Fine pass over every row in a band of gap+4 rows just above the new top. Example: minY
        // 40 with gap 5 scans rows 30 to 39.
        int max = MathHelper.maxInt(minY - 1, 0);
        int min = MathHelper.maxInt(max - minimumCandidateGap - MinimumCandidateBoundsExtension, 0);
        for (line = min; line <= max; line++)
            lines.add(line);

        // The matching band just below the new bottom, clamped to the last image row.
        max = MathHelper.minInt(maxY + 1, image.height - 1);
        min = MathHelper.minInt(max + minimumCandidateGap + MinimumCandidateBoundsExtension, image.height - 1);
        for (line = max; line <= min; line++)
            lines.add(line);

        localTask = new ProfileSegmenter.ParallelCandidateSearch(image, profile, lines, begin, finish);
        runs = localTask.collectCandidates();
        lines = filterRuns(profile, runs);
        // The fine pass may find nothing, in which case the coarse bounds stand.
        if (0 < lines.size())
        {
            lines.sort();
            minY = MathHelper.minInt(lines.get(0), minY);
            maxY = MathHelper.maxInt(lines.get(lines.size() - 1), maxY);
        }

        // Uses the same test as transformLines, so the y assignment below matches the corner
        // layout that method built.
        boolean horizontal = MathHelper.abs(candidate.length) < Math.PI / 4.0;
        CornerQuad bounds = candidate.bounds;
        if (horizontal)
        {
            // Horizontal boxes keep their x values and take minY at the top corners and maxY at
            // the bottom corners; the other branch swaps them.
            int x = bounds.topLeft.getX();
            bounds.topLeft = new Point2(x, minY);
            x = bounds.topRight.getX();
            bounds.topRight = new Point2(x, minY);
            x = bounds.bottomRight.getX();
            bounds.bottomRight = new Point2(x, maxY);
            x = bounds.bottomLeft.getX();
            bounds.bottomLeft = new Point2(x, maxY);
        }
        else
        {
            int x = bounds.topLeft.getX();
            bounds.topLeft = new Point2(x, maxY);
            x = bounds.topRight.getX();
            bounds.topRight = new Point2(x, maxY);
            x = bounds.bottomRight.getX();
            bounds.bottomRight = new Point2(x, minY);
            x = bounds.bottomLeft.getX();
            bounds.bottomLeft = new Point2(x, minY);
        }
    }

    /**
     * Takes the lines found on a scaled and offset profile and transforms them to fit their position in the original result profile.
     */
    protected static ObjectList<Candidate2> transformLines(Bitmap image, double offset, double scale, int start, int end, BarCodeTypeBase typeBase, DecodeOptions options)
    {
        // RegionScanner receives the five-row scaled profile, so the x values it returns are in
        // scaled columns and its y values are discarded below.
        ObjectList<Candidate2> results = RegionScanner.scanImage(image, typeBase, options);
        for (int i = 0; i < results.size(); i++)
        {
            Candidate2 candidate = results.get(i);
            boolean horizontal = MathHelper.abs(candidate.length) < Math.PI / 4.0;

            // The scale is multiplied by the profile scale so it is expressed in original pixels.
            candidate.scale *= scale;

            int x;
            CornerQuad bounds = candidate.bounds;
            if (horizontal)
            {
                x = bounds.topLeft.getX();
                // Left edge = offset + x*scale; the right edge adds scale-1 to cover the last
                // original pixel of the scaled column. Example: offset 10, scale 3, x 4 gives left
                // 22 and right 24. y is set to the region's start or end row.
                bounds.topLeft = new Point2(IntBits.convert(offset + (double)x * scale, 14), start);
                x = bounds.topRight.getX();
                bounds.topRight = new Point2(IntBits.convert(offset + (double)x * scale + scale - 1.0, 14), start);
                x = bounds.bottomRight.getX();
                bounds.bottomRight = new Point2(IntBits.convert(offset + (double)x * scale + scale - 1.0, 14), end);
                x = bounds.bottomLeft.getX();
                bounds.bottomLeft = new Point2(IntBits.convert(offset + (double)x * scale, 14), end);
            }
            else
            {
                // Non-horizontal boxes mirror the layout: the top corners sit on end, and the left
                // corners use the right-edge formula.
                x = bounds.topLeft.getX();
                bounds.topLeft = new Point2(IntBits.convert(offset + (double)x * scale + scale - 1.0, 14), end);
                x = bounds.topRight.getX();
                bounds.topRight = new Point2(IntBits.convert(offset + (double)x * scale, 14), end);
                x = bounds.bottomRight.getX();
                bounds.bottomRight = new Point2(IntBits.convert(offset + (double)x * scale, 14), start);
                x = bounds.bottomLeft.getX();
                bounds.bottomLeft = new Point2(IntBits.convert(offset + (double)x * scale + scale - 1.0, 14), start);
            }
        }
        return results;
    }

    /**
     * Collects rows from a candidate region, flattens them into one profile, scales it and repeats it over five rows
     */
    protected static ProfileSegmenter.ScaledProfile buildScaledProfile(Bitmap image, ProfileSegmenter.CandidateRegion region)
    {
        // sampleRows returns null for fewer than five rows, and then the region's own binarized
        // projection is used unchanged.
        Bitmap source = sampleRows(image, region.starts);
        Bitmap profile = region.profile.projection;
        if (null != source)
        {
            // The five sampled rows are smoothed, then majority-voted into a single row.
            profile = reduceColumns(ImageSmoother.smooth(source));
        }

        ProfileSegmenter.ScaledProfile scaled = scaleProfile(profile, MinimumRunLengthAfterScaling);

        // The single row is copied into five rows (always from source row 0) to give RegionScanner
        // an image five rows high.
        Bitmap smoothed = new Bitmap(scaled.image.width, 5);
        for (int y = 0; y < smoothed.height; y++)
        {
            copyRow(scaled.image, smoothed, 0, y);
        }
        scaled.image = smoothed;
        return scaled;
    }

    /**
     * Takes a profile and scales it to the specified minimum run length.
     */
    protected static ProfileSegmenter.ScaledProfile scaleProfile(Bitmap image, int targetMinimumRunLength)
    {
        ProfileSegmenter.ScaledProfile scaled = new ProfileSegmenter.ScaledProfile(image, 0.0, 1.0);

        // Splits the single row into runs of equal consecutive bytes.
        ObjectList<BitmapOps.RunSegment> runs = BitmapOps.runLengthEncode(image.pixels);
        // Fewer than three runs leaves nothing between the borders, so the profile is returned
        // unscaled.
        if (runs.size() < 3)
            return scaled;

        int begin = 0;
        int end = runs.size() - 1;
        // A non-zero (light) run at either end is left out, so wide margins neither set the
        // minimum run nor appear in the rebuilt row.
        if (IntBits.convert(runs.get(begin).value, 6) != 0)
            begin++;
        if (IntBits.convert(runs.get(end).value, 6) != 0)
            end--;

        int minimumRunLength = runs.get(begin).length;
        for (int i = begin; i <= end; i++)
        {
            if (runs.get(i).length < minimumRunLength)
                minimumRunLength = runs.get(i).length;
        }

        // Profiles whose shortest run is already below the target are only ever shrunk, never
        // enlarged, so they are returned unchanged.
        if (minimumRunLength < targetMinimumRunLength)
            return scaled;

        // Every kept run must be an exact multiple of the shortest one, or the rescaled
        // proportions would distort. Runs 4, 8, 12 pass with minimum 4; runs 4, 6 abort.
        boolean divisible = true;
        for (int i = begin; i <= end; i++)
        {
            int run = runs.get(i).length;
            if (run % minimumRunLength != 0)
            {
                divisible = false;
                break;
            }
        }

        if (!divisible)
            return scaled;

        int sum = 0;
        for (int i = begin; i <= end; i++)
        {
            // Each run becomes length/minimum*target; because the lengths are exact multiples, the
            // result is whole. Example: 12/4*2 = 6.
            runs.get(i).length = IntBits.convert(MathHelper.roundToEven((double)runs.get(i).length / (double)minimumRunLength * (double)targetMinimumRunLength), 14);
            sum += runs.get(i).length;
        }

        // The row is rebuilt only from the kept runs, so its width is the sum of their new
        // lengths.
        image = new Bitmap(sum, 1);
        byte[] raster = image.pixels;
        int start = 0;
        for (int i = begin; i <= end; i++)
        {
            int length = runs.get(i).length;
            byte value = runs.get(i).value;

            for (int k = 0; k < length; k++)
                raster[start + k] = value;

            start += length;
        }
        scaled.image = image;
        // The offset is the width of the dropped leading run, so scaled x 0 maps back to its
        // original column; a dropped trailing run needs no offset.
        if (0 != begin)
            scaled.offset = (double)runs.get(0).length;
        // Original pixels per scaled pixel; a shortest run of 4 with target 2 gives 2.0.
        scaled.scale = (double)minimumRunLength / (double)targetMinimumRunLength;
        return scaled;
    }

    /**
     * Flattens a profile to a single line by majority vote per column.
     */
    protected static Bitmap reduceColumns(Bitmap source)
    {
        Bitmap result = new Bitmap(source.width, 1);
        byte[] bytes = source.pixels;
        byte[] raster = result.pixels;

        int height = source.height;
        int width = source.width;

        // First pass: the result raster is used as a per-column count of zero (dark) pixels.
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                int location = y * width + x;
                if (0 == IntBits.convert(bytes[location], 6))
                    raster[x]++;
            }
        }

        // Second pass: a column becomes 0 only if strictly more than half of the rows are dark,
        // otherwise -1; with five rows, three dark pixels are needed.
        int threshold = height / 2;
        for (int i = 0; i < width; i++)
        {
            byte value = raster[i];
            raster[i] = -1;

            if (threshold < IntBits.convert(value, 6))
                raster[i] = 0;
        }
        return result;
    }

    /**
     * Selects 5 rows from the given list of lines (returns null if there are fewer than five lines.)
     */
    protected static Bitmap sampleRows(Bitmap image, ObjectList<Integer> lines)
    {
        // Allocated before the size check, so the fewer-than-five case still returns null.
        Bitmap result = new Bitmap(image.width, 5);

        if (lines.size() < 5)
            return null;

        ObjectList<Integer> rows = new ObjectList<Integer>();
        // Takes the middle entry, its two neighbours and the quarter points. Example: with 9
        // lines, indices 4, 3, 5, 2 and 6. The lines are expected in sorted order.
        rows.add(lines.get(lines.size() / 2));
        rows.add(lines.get(MathHelper.maxInt(lines.size() / 2 - 1, 0)));
        rows.add(lines.get(MathHelper.minInt(lines.size() / 2 + 1, lines.size() - 1)));
        rows.add(lines.get(lines.size() / 4));
        rows.add(lines.get(lines.size() * 3 / 4));

        for (int i = 0; i < result.height; i++)
            copyRow(image, result, rows.get(i), i);

        return result;
    }

    /**
     * Copies one row of pixels from one buffer to another
     */
    protected static void copyRow(Bitmap source, Bitmap target, int sourceRow, int targetRow)
    {
        byte[] source2 = source.pixels;
        byte[] target2 = target.pixels;

        // source.width is used as the stride for both buffers, so the target must have the same
        // width as the source.
        for (int i = 0; i < source.width; i++)
        {
            target2[targetRow * source.width + i] = source2[sourceRow * source.width + i];
        }
    }

    /**
     * Builds a profile from a single line of an image
     */
    protected static ProfileSegmenter.ProfileStats buildProfile(Bitmap image, int line)
    {
        // Copies one row into a one-row bitmap; ProfileStats then binarizes it and counts its
        // runs.
        Bitmap result = new Bitmap(image.width, 1);
        byte[] bytes = image.pixels;
        byte[] raster = result.pixels;

        for (int i = 0; i < image.width; i++)
        {
            raster[i] = bytes[line * image.width + i];
        }
        return new ProfileSegmenter.ProfileStats(result, line);
    }

    /**
     * Scans an image for a potential line of symbols. Returns null unless five or more rows match the profile.
     */
    protected static ProfileSegmenter.CandidateRegion findCandidate(Bitmap image, ProfileSegmenter.ProfileStats profile, int maxCount)
    {
        // Example: height 600 gives a gap of 6, so rows 0, 6, 12, ... are sampled; height 150 hits
        // the floor of 3.
        double lineGap = MathHelper.maxDouble((double)image.height / (double)maxCount, (double)3);

        double y = 0.0;
        ObjectList<Integer> lines = new ObjectList<Integer>();
        // y accumulates as a double so fractional gaps do not drift; each row index is converted
        // from it.
        for (int line = 0; line < image.height; line = IntBits.convert(y, 14))
        {
            lines.add(line);
            y += lineGap;
        }

        ProfileSegmenter.ParallelCandidateSearch task = new ProfileSegmenter.ParallelCandidateSearch(image, profile, lines);
        ObjectList<ProfileSegmenter.RunInfo> runs = task.collectCandidates();
        ObjectList<Integer> validLines = filterRuns(profile, runs);

        // At least two matching rows are needed to define a range at all.
        if (validLines.size() <= 1)
            return null; // not enough candidate lines found

        validLines.sort();
        int min = validLines.get(0);
        int max = validLines.get(validLines.size() - 1);
        ObjectList<Integer> extraLines = new ObjectList<Integer>();

        // Sparse sampling can miss the true edges, so every row in a band of gap+4 rows just
        // outside the range is probed. Example: min 30 with gap 6 scans rows 19 to 29.
        int last = MathHelper.maxInt(min - 1, 0);
        int first = MathHelper.maxInt(last - IntBits.convert(lineGap, 14) - MinimumCandidateBoundsExtension, 0);
        for (int line = first; line <= last; line++)
            extraLines.add(line);

        // The matching band just below max, clamped to the last image row.
        first = MathHelper.minInt(max + 1, image.height - 1);
        last = MathHelper.minInt(first + IntBits.convert(lineGap, 14) + MinimumCandidateBoundsExtension, image.height - 1);
        for (int line = first; line <= last; line++)
            extraLines.add(line);

        task = new ProfileSegmenter.ParallelCandidateSearch(image, profile, extraLines);
        ObjectList<Integer> extraValidLines = filterRuns(profile, task.collectCandidates());
        validLines.addAll(extraValidLines);
        validLines.sort();
        min = validLines.get(0);
        max = validLines.get(validLines.size() - 1);

        // All scanned rows, sparse and extra, merged and sorted; trimRange cuts them to the rows
        // nearest min and max, so lines counts scanned rows in range whether or not they matched.
        ObjectList<Integer> candidates = new ObjectList<Integer>();
        candidates.addAll(lines);
        candidates.addAll(extraLines);
        candidates.sort();
        lines = trimRange(candidates, min, max);

        if (validLines.size() < 5 || lines.size() < 5) // needs at least 5 lines of data
            return null;

        // Example: height 600 with range 100 to 249 gives 150/600 = 0.25, which passes.
        double ratio = (double)(max - min + 1) / (double)image.height;
        if (ratio < 0.25) // Profile data lines must span at least 25% of the image height.
            return null;

        // Rejects regions where more than two scanned rows in range failed to match and the
        // matching-to-scanned ratio is below 0.9.
        int difference = lines.size() - validLines.size();
        ratio = (double)validLines.size() / (double)lines.size();
        // Example: 35 of 40 rows matching gives difference 5 and ratio 0.875, which is rejected;
        // 37 of 40 gives 0.925 and passes.
        if (2 < difference && ratio < 0.9) // reject when the scanned rows in range and the valid rows differ too much
            return null;

        ProfileSegmenter.CandidateRegion region = new ProfileSegmenter.CandidateRegion(profile);
        region.start = min;
        region.end = max;
        region.trimmed.addAll(lines);
        region.starts.addAll(validLines);
        // runs holds only the first sparse scan; validateLines later measures coverage from it.
        region.runs.addAll(runs);
        return region;
    }

    /**
     * Removes items from the front and back of a candidate region up to the provided values
     */
    protected static ObjectList<Integer> trimRange(ObjectList<Integer> values, int min, int max)
    {
        ObjectList<Integer> results = new ObjectList<Integer>();
        int smallest = Integer.MAX_VALUE;
        int first = -1;
        // Finds the index nearest min, keeping the first on ties because of the strict <; the list
        // is expected to be sorted.
        for (int i = 0; i < values.size(); i++)
        {
            int variation = MathHelper.abs(values.get(i) - min);
            if (variation < smallest)
            {
                smallest = variation;
                first = i;
            }
        }

        smallest = Integer.MAX_VALUE;
        int last = -1;
        // The same search for the index nearest max.
        for (int i = 0; i < values.size(); i++)
        {
            int variation = MathHelper.abs(values.get(i) - max);
            if (variation < smallest)
            {
                smallest = variation;
                last = i;
            }
        }

        // An empty input leaves both indices at -1 and yields an empty list.
        if (first < 0 || last < 0)
            return results;
        if (last - first < 0) // this shouldn't happen if the range is valid
            return results;

        for (int i = first; i <= last; i++)
            results.add(values.get(i));

        return results;
    }

    /**
     * determines just those runs that could potentially contain lines
     */
    protected static ObjectList<Integer> filterRuns(ProfileSegmenter.ProfileStats profile, ObjectList<ProfileSegmenter.RunInfo> runs)
    {
        ObjectList<Integer> results = new ObjectList<Integer>();

        // Keeps each run's row index in the order the runs arrive, which can vary with the
        // parallel workers, so callers sort before using the ends.
        for (int i = 0; i < runs.size(); i++)
        {
            ProfileSegmenter.RunInfo run = runs.get(i);
            if (isValidRunCount(profile, run.mismatches))
                results.add(run.start);
        }

        return results;
    }

    /**
     * determines just those runs whose match count reaches the given share of the profile's black pixels
     */
    protected static ObjectList<Integer> selectByLength(ProfileSegmenter.ProfileStats profile, ObjectList<ProfileSegmenter.RunInfo> runs, double minimumProfileLengthRatio)
    {
        ObjectList<Integer> results = new ObjectList<Integer>();
        // Example: blackCount 200 with ratio 0.7 requires at least 140 dark pixels in the row.
        int minimumLength = IntBits.convert(MathHelper.roundToEven((double)profile.blackCount * minimumProfileLengthRatio), 14);

        for (int i = 0; i < runs.size(); i++)
        {
            ProfileSegmenter.RunInfo run = runs.get(i);
            if (minimumLength <= run.matches)
                results.add(run.start);
        }

        return results;
    }

    /**
     * Returns true if the profile indicates that the line is acceptable
     */
    protected static boolean isValidRunCount(ProfileSegmenter.ProfileStats profile, int mismatches)
    {
        // Zero or one mismatch always passes.
        if (mismatches < 2)
            return true;

        // From two to five mismatches, a row passes only if the mismatches are at most 0.7 of the
        // profile's transitions. Example: 20 transitions with 5 mismatches passes; 4 transitions
        // with 3 mismatches (0.75) fails; 6 mismatches always fails.
        if (0.7 < (double)mismatches / (double)profile.transitionCount)
            return false;

        if (5 < mismatches)
            return false;

        return true;
    }

    /**
     * Scans an image for the row with the best likelihood of containing a maximum possible number of lines. Returns null if no row qualifies.
     */
    protected static ProfileSegmenter.ProfileStats findBestProfile(Bitmap image, int validCandidateGap)
    {
        // The candidate rows are the quarter, half and three-quarter rows of the image.
        int[] potentialLines = new int[]{ image.height / 4, image.height / 2, image.height * 3 / 4 };
        ObjectList<ProfileSegmenter.ProfileStats> validCandidates = new ObjectList<ProfileSegmenter.ProfileStats>();

        for (int i = 0; i < potentialLines.length; i++)
        {
            int line = potentialLines[i];
            ProfileSegmenter.ProfileStats profile = buildProfile(image, line);
            if ((double)profile.blackCount / (double)profile.width < 0.3) // no point in looking at a profile that is more than 70% white, it has no signal
                continue;
            if (profile.transitionCount < 10)
                continue; // Ignore profiles that don't seem to have 10 or more transitions (meaning can't contain five or more lines with their two transitions)

            // The rows validCandidateGap above and below (at least 1, clamped to the image) must
            // also agree, so one stray row is not chosen.
            int offset = MathHelper.maxInt(line - MathHelper.maxInt(validCandidateGap, 1), 0);
            int lineMismatches = countMismatches(image, profile.projection, profile.mode, offset);
            offset = MathHelper.minInt(line + MathHelper.maxInt(validCandidateGap, 1), image.height - 1);
            int lineMismatches2 = countMismatches(image, profile.projection, profile.mode, offset);
            if (isValidRunCount(profile, lineMismatches) && isValidRunCount(profile, lineMismatches2))
                validCandidates.add(profile);
        }

        if (validCandidates.size() <= 0)
            return null;

        // Each score is a product of the two counts, each divided by its maximum. Example: A (300
        // dark, 20 transitions) scores 1*0.5; B (200, 40) scores 0.667*1, so B wins.
        double maxBlackCount = 0.0;
        double maxTransitionCount = 0.0;
        for (int i = 0; i < validCandidates.size(); i++)
        {
            ProfileSegmenter.ProfileStats profile = validCandidates.get(i);
            maxBlackCount = MathHelper.maxDouble(maxBlackCount, profile.blackCount);
            maxTransitionCount = MathHelper.maxDouble(maxTransitionCount, profile.transitionCount);
        }

        // The strict > keeps the earlier row on ties, and the first row is the default.
        ProfileSegmenter.ProfileStats result = validCandidates.get(0);
        double bestScore = 0.0;
        for (int i = 0; i < validCandidates.size(); i++)
        {
            ProfileSegmenter.ProfileStats profile = validCandidates.get(i);

            double tiedScore = (double)profile.blackCount / maxBlackCount;
            tiedScore *= (double)profile.transitionCount / maxTransitionCount;

            if (bestScore < tiedScore)
            {
                bestScore = tiedScore;
                result = profile;
            }
        }

        return result;
    }

    /**
     * Counts the pixels of an image row that disagree with the profile over its full width
     */
    protected static int countMismatches(Bitmap image, Bitmap rawProfile, byte profileFilter, int row)
    {
        return scanRange(image, rawProfile, profileFilter, row, 0, rawProfile.width - 1).mismatches;
    }

    /**
     * Counts the pixels of an image row that disagree with the profile between min and max
     */
    protected static int countMismatchesInRange(Bitmap image, Bitmap rawProfile, byte profileFilter, int row, int min, int max)
    {
        return scanRange(image, rawProfile, profileFilter, row, min, max).mismatches;
    }

    /**
     * Thresholds an image row with the profile's filter and compares it with the profile, counting mismatches and dark pixels
     */
    protected static ProfileSegmenter.RunInfo scanRange(Bitmap image, Bitmap rawProfile, byte profileFilter, int row, int min, int max)
    {
        // max is clamped to the profile width, and min is pulled down to max if it lies past it.
        if (rawProfile.width <= max)
            max = rawProfile.width - 1;
        if (max < min)
            min = max;

        ProfileSegmenter.RunInfo run = new ProfileSegmenter.RunInfo(row, min, max);
        int mismatches = 0;
        int matches = 0;
        byte[] fullImage = image.pixels;
        byte[] profileImage = rawProfile.pixels;

        int stride = image.width;
        for (int i = min; i <= max; i++)
        {
            byte profileValue = profileImage[i];
            int expect = IntBits.convert(fullImage[row * stride + i], 6);
            int value;

            // A pixel at or below the profile's mode is taken as dark (0); matches counts these
            // dark pixels, not agreement with the profile.
            if (expect <= IntBits.convert(profileFilter, 6))
            {
                value = 0;
                matches++;
            }
            else
                value = -1;

            // A mismatch is a column where the thresholded pixel and the binarized profile differ.
            if (IntBits.convert((byte)value, 6) != IntBits.convert(profileValue, 6))
                mismatches++;
        }

        run.mismatches = mismatches;
        run.matches = matches;
        return run;
    }

    /**
     * start is the image row that was scanned; begin and finish are the inclusive column range.
     */
    protected static class RunInfo
    {
        public int start;
        public int begin;
        public int finish;
        public int mismatches = 0;
        public int matches = 0;

        public RunInfo(int start, int begin, int finish)
        {
            this.start = start;
            this.begin = begin;
            this.finish = finish;
        }
    }

    /**
     * index is the source row; projection is the row binarized at mode, and every scan compares
     * against it.
     */
    protected static class ProfileStats
    {
        public int index;
        public Bitmap image;
        public Bitmap projection;
        public byte mode;
        public int width;
        public int blackCount;
        public int transitionCount;

        public ProfileStats(Bitmap image, int index)
        {
            this.image = image;
            this.index = index;
            computeStats();
        }

        // binarizes the row and counts its black pixels and colour transitions, treating both borders as white
        protected void computeStats()
        {
            this.width = this.image.width;
            this.mode = ImageSmoother.computeMode(this.image);
            this.projection = ImageSmoother.binarize(this.image, this.mode);
            byte[] raster = this.projection.pixels;

            // The loop counts a transition at each change from the previous column; because the
            // counts add to fields that start at zero, this runs once, from the constructor.
            for (int x = 1; x < this.width; x++)
            {
                int value;
                value = raster[x];
                if (0 == IntBits.convert((byte)value, 6))
                    blackCount++;
                if (IntBits.convert(raster[x - 1], 6) != IntBits.convert((byte)value, 6))
                    transitionCount++;
            }

            // A dark first pixel counts as black and as a transition, as if light lay before it; a
            // dark last pixel adds a closing transition. Example: dark, dark, light, dark gives 3
            // black and 4 transitions, two for each dark run.
            if (IntBits.convert(raster[0], 6) == 0)
            {
                blackCount++;
                transitionCount++;
            }
            if (IntBits.convert(raster[this.width - 1], 6) == 0)
            {
                transitionCount++;
            }
        }
    }

    /**
     * An x in image maps back to the original as offset + x*scale.
     */
    protected static class ScaledProfile
    {
        public double scale;
        public double offset;
        public Bitmap image;

        public ScaledProfile(Bitmap image, double offset, double scale)
        {
            this.image = image;
            this.offset = offset;
            this.scale = scale;
        }
    }

    /**
     * start and end are inclusive rows; trimmed lists every scanned row in that range, starts the
     * matching rows, and runs the first sparse scan.
     */
    protected static class CandidateRegion
    {
        public ProfileSegmenter.ProfileStats profile;
        public int start = 0;
        public int end = 0;
        public ObjectList<Integer> trimmed = new ObjectList<Integer>();
        public ObjectList<Integer> starts = new ObjectList<Integer>();
        public ObjectList<ProfileSegmenter.RunInfo> runs = new ObjectList<ProfileSegmenter.RunInfo>();
        public ObjectList<Candidate2> lines = new ObjectList<Candidate2>();

        public CandidateRegion(ProfileSegmenter.ProfileStats profile)
        {
            this.profile = profile;
        }
    }

    protected static class ParallelCandidateSearch implements ParallelWorker
    {
        protected Bitmap image;
        protected ProfileSegmenter.ProfileStats profile;
        protected ObjectList<Integer> rows;
        protected int min;
        protected int max;
        public ObjectList<ProfileSegmenter.RunInfo> results = new ObjectList<ProfileSegmenter.RunInfo>();

        public ParallelCandidateSearch(Bitmap image, ProfileSegmenter.ProfileStats profile, ObjectList<Integer> lines)
        {
            this.image = image;
            this.profile = profile;
            this.min = 0;
            this.max = image.width - 1;
            this.rows = new ObjectList<Integer>();
            this.rows.addAll(lines);
        }

        public ParallelCandidateSearch(Bitmap image, ProfileSegmenter.ProfileStats profile, ObjectList<Integer> lines, int min, int max)
        {
            this.image = image;
            this.profile = profile;
            this.min = min;
            this.max = max;
            this.rows = new ObjectList<Integer>();
            this.rows.addAll(lines);
        }

        /**
         * About one chunk per 4000 pixels of work, clamped to 1..rows. Example: width 800 with 100
         * rows gives 20.
         */
        protected int computeChunkSize()
        {
            int biasedSize = this.profile.width * this.rows.size();
            biasedSize /= 4000;
            biasedSize = MathHelper.minInt(biasedSize, this.rows.size());
            return MathHelper.maxInt(biasedSize, 1);
        }

        public ObjectList<ProfileSegmenter.RunInfo> collectCandidates()
        {
            // The results list is replaced on every call, so earlier results are not carried over.
            this.results = new ObjectList<ProfileSegmenter.RunInfo>();
            if (this.rows.size() <= 0)
                return this.results;

            int chunkSize = computeChunkSize();
            // results is read right after execute, so this relies on execute having run every
            // worker by then.
            ParallelRunner.shared.execute(chunkSize, this);
            return this.results;
        }

        // scans every step-th row starting at the worker's start index and merges the results under the shared lock
        @Override
        public void work(WorkerState worker)
        {
            ObjectList<Integer> rows = new ObjectList<Integer>();
            ObjectList<ProfileSegmenter.RunInfo> results = new ObjectList<ProfileSegmenter.RunInfo>();
            // Each worker takes indices start, start+step, ..., collects locally, then merges once
            // under worker.lock, so the order across workers is not fixed.
            for (int i = worker.start; i < this.rows.size(); i += worker.step)
            {
                int row = this.rows.get(i);
                results.add(ProfileSegmenter.scanRange(this.image, this.profile.projection, this.profile.mode, row, this.min, this.max));
            }

            synchronized (worker.lock)
            {
                this.results.addAll(results);
            }
        }
    }
}
