/*
 * Finds stroke regions in a bitmap and turns them into a list of PatchInfo results. The
 * constructor runs the whole pipeline: analyze builds regions at one scale and may rerun region
 * building at full scale or on a thinned copy, appending every pass's FeatureSets to segments.
 * process then filters segments and merges them into results, which getResults returns. Each
 * buildRegions call replaces mask with that pass's stroke mask, so after construction mask holds
 * the last pass's mask.
 */
package com.belvovio.signature.internal.c.a.b.i.features;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.detection.EdgeThinner;
import com.belvovio.signature.internal.engine.vision.processing.analysis.raster.Bitmap;
import com.belvovio.signature.internal.engine.vision.processing.analysis.collections.ObjectList;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;

public class StrokeAnalyzer
{    
    /**
     * Passed as the blocks argument on every pass. buildRegions multiplies it by the shrink factor
     * to get the region-growing scale.
     */
    protected int blockSize = 5;
    /**
     * Used as the tolerance for mask refinement and for building the directional maps.
     */
    protected int overlap = 2;

    /**
     * Passed as the float threshold when the directional buffers are filled.
     */
    protected int tileSize = 10;

    // passed into this object:
    protected Bitmap source;

    // data grids:
    public Bitmap mask = new Bitmap(1, 1);
    
    /**
     * Grows with every buildRegions call in a run, retries included, and process replaces it with
     * the filtered list.
     */
    protected ObjectList<FeatureSet> segments = new ObjectList<FeatureSet>();
    
    protected ObjectList<PatchInfo> results = new ObjectList<PatchInfo>();

    // methods:
    
    protected void buildRegions(Bitmap image, int blocks, int shrink, int tolerance, float threshold, int limit0, int limit1, RegionStats[] result)
    {
        // gradients and mask:
        FilterWorkspace gradients = new FilterWorkspace();
        BinarizationState binary = new BinarizationState();

        // The order matters. The buffers must be filled and refined before gradients.result is
        // taken as the mask, and binarize works on maps built from those buffers.
        ImageBinarizer.fillDirectionalBuffers(image, blocks, threshold, gradients);
        ImageBinarizer.refineBinaryMask(gradients, tolerance);

        // store the stroke mask:
        this.mask = gradients.result;

        ImageBinarizer.buildDirectionalMaps(gradients, binary, tolerance);

        ImageBinarizer.binarize(binary);

        // Region growing gets this cropped copy together with the binarized maps, scaled by
        // blocks*shrink. With blockSize 5 at level 2 that scale is 20.
        Bitmap work = ImageCropper.crop(image, blocks);

        ObjectList<FeatureSet> region = new ObjectList<FeatureSet>();

        // Its stats come back through the one-element result array, which the caller reads after
        // this method returns.
        RegionGrowing.detectRegions(binary, work, blocks * shrink, shrink, limit0, limit1, region, result);

        this.segments.addAll(region);
    }

    /**
     * Level 0 uses the image as given, with shrink 1. Any other level crops with factor 2*level,
     * passes that same factor as shrink, and may then run extra passes.
     */
    protected void analyze(Bitmap image, int level)
    {
        // first, obtain stats on the current image state:
        float size = (float)MathHelper.minInt(image.width, image.height);
        RegionStats result = null;

        if (level == 0)
        {
        	RegionStats[] out_result = new RegionStats[] { result };

            buildRegions(image, blockSize, 1, overlap, tileSize, source.width, source.height, out_result);
            
            result = out_result[0];
        }
        else
        {
        	RegionStats[] out_result = new RegionStats[] { result };

            // temp is kept in a local because a candidate result later quantizes and thins it.
            Bitmap temp = ImageCropper.crop(image, 2 * level);
            buildRegions(temp, blockSize, 2 * level, overlap, tileSize, source.width, source.height, out_result);
            
            // The level-1 retry needs all of these: a bitmap taller than 100 rows, total above
            // 200, over half of total counted as hits, and no run of inked rows longer than 6. It
            // then rebuilds regions from the uncropped image at shrink 1, adding to segments.
            result = out_result[0];

            // if we find enough candidates, retry:
            if (level == 1 && result.bitmap != null && result.bitmap.height > 100 && result.total > 200 && result.hitPercent() > 50.0f)
            {
                // check max run length of rows:
                if (maxRun(result.bitmap) <= 6)
                {
                	RegionStats[] out_result2 = new RegionStats[] { null };

                    buildRegions(image, blockSize, 1, overlap, tileSize, source.width, source.height, out_result2);
                    
                    RegionStats tempResult = out_result2[0];
                }
            }
            else if (size <= 100.0f && level == 1 && result.bitmap != null && result.bitmap.height > 2 && result.second < 200 && maxRun(result.bitmap) <= 7)
            {
            	// Reached only when the first combined test was false, not when it passed but
            	// maxRun exceeded 6. It covers images whose shorter side is at most 100 pixels.
            	RegionStats[] out_result2 = new RegionStats[] { null };

                buildRegions(image, blockSize, 1, overlap, tileSize, source.width, source.height, out_result2);
                
                RegionStats tempResult = out_result2[0];
            }

            // A candidate quantizes temp in place, thins it and builds regions again at the same
            // scale, so segments gets another batch.
            if (isCandidate(result))
            {
                binarize(temp);
                
                Bitmap thin = EdgeThinner.thinEdges(temp);
                
                out_result = new RegionStats[] { result };

                buildRegions(thin, blockSize, 2 * level, overlap, tileSize, source.width, source.height, out_result);
                
                RegionStats tempResult = out_result[0];
            }
        }
    }

    // longest run of consecutive rows that contain a non-white pixel
    private static int maxRun(Bitmap image)
    {
        // state is true while the current streak is of blank rows, meaning every pixel's low byte
        // is at least 250. run counts the rows in that streak.
        boolean state = false;
        int best = 0;
        int run = 0;

        for (int y = 0; y < image.height; y++)
        {
            boolean next = true;
            for (int x = 0; x < image.width; x++)
            {
                // white pixel?:
                if ((int)(image.pixelAt(x, y) & 0x000000FF) < 250)
                {
                    // pixel is not white:
                    next = false;
                    break;
                }
            }

            // The first row only sets the streak's kind and length.
            if (y == 0)
            {
                state = next;
                run++;
                continue;
            }
            
            boolean last = (y == image.height - 1);

            // A streak continues while the row kind repeats. The last row always falls through, so
            // a streak still open gets closed.
            if (state == next && !last)
            {
                run++;
                continue;
            }

            // Only inked streaks are scored. Rows inked, inked, blank, inked give 2, from the pair
            // before the blank row.
            if (state == false)
            {
                if (last)
                {
                    run++;
                }

                if (run > best)
                {
                    best = run;
                }
            }

            // The kind flips and the current row starts a new streak of length 1.
            state = !state;
            run = 0;
            run++;
        }

        return best;
    }

    /**
     * Quantizes to three levels in place. Values below 10 become 0, values from 10 to 119 become
     * 120, and the rest become 255, so 5, 60 and 200 map to 0, 120 and 255.
     */
    private static void binarize(Bitmap image)
    {
        for (int x = 0; x < image.width; x++)
        {
            for (int y = 0; y < image.height; y++)
            {
                if ((int)(image.getPixel(x, y) & 0x000000FF) < 10)
                {
                    image.setPixel(x, y,(byte)0x00);
                }
                else if ((int)(image.getPixel(x, y)& 0x000000FF) < 120)
                {
                    image.setPixel(x, y, (byte)120);
                }
                else
                {
                    image.setPixel(x, y, (byte)0xFF);
                }
            }
        }
    }

    /**
     * Only totals strictly between 200 and 300 can return true, because the inner test narrows the
     * outer range of 200 to 400.
     */
    private boolean isCandidate(RegionStats result)
    {
        if (result.total >= 200 && result.total <= 400)
        {
            if (result.bitmap == null)
            {
                return false;
            }

            int count = this.segments.size();
            
            int first = result.first;
            int second = result.second;
            int hits = result.total;

            // Segment count as a percentage of total, counting segments from every pass so far.
            // For example, 4 segments with a total of 250 give 1.6.
            float hitPercent = 100.0f * (float)count / (float)hits;

            if (hits > 200 && hits < 300)
            {
                // close:
                float percent0 = 100.0f * (float)first / (float)(result.bitmap.width * result.bitmap.height);
                float percent1 = 100.0f * (float)second / (float)(result.bitmap.width * result.bitmap.height);
                
                // first and second are taken as percentages of the bitmap area. If they differ by
                // less than 15 points, the result is rejected before the rate tests run.
                if (MathHelper.abs(percent0 - percent1) < 15)
                {
                    return false;
                }

                // hit rate:
                if (hitPercent < 2)
                {
                    return true;
                }

                // far:
                if (hitPercent < 2 + 1 && MathHelper.abs(percent0 - percent1) > 35)
                {
                    // For a rate from 2 up to 3, the two shares must differ by more than 35
                    // points. For example, 6 segments with a total of 250 give 2.4.
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Analysis runs first so that filtering sees every pass's segments. Merging then appends into
     * results using the source dimensions.
     */
    protected void process(Bitmap image, int level)
    {
        analyze(image, level);

        segments = RegionFilter.filter(segments);

        RegionMerger.mergeRegions(segments, results, source.width, source.height);
    }

    /**
     * All the work happens here, so results are ready once construction returns. source is
     * assigned before process because every pass reads its width and height.
     */
    public StrokeAnalyzer(Bitmap bfm, int level)
    {
        this.source = bfm;

        process(source, level);
    }

    public ObjectList<PatchInfo> getResults()
    {
        return results;
    }
}
