/*
 * Turns a quadrilateral region of a grayscale image into an m-by-n bitmap with one value per grid
 * cell, and offers several pipelines for it. Each pipeline warps the quad into an image of m*s by
 * n*s pixels, so one cell becomes an s-by-s block, and then smooths it. One route counts
 * zero-valued pixels around each cell centre. The other route finds the row and column bands of
 * the grid from thin strips and gradient profiles. It checks those bands against m, n and s, falls
 * back to peak-based bands when they fail, and then classifies each cell from the pixels inside
 * its two bands.
 */
package com.belvovio.signature.internal.c.a.b.i.layout;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.core.shared.base.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.shared.base.impl.detection.FloatHelper;
import com.belvovio.signature.internal.core.shared.base.impl.geometry.Point2;
import com.belvovio.signature.internal.core.shared.base.impl.geometry.PointF;
import com.belvovio.signature.internal.core.shared.base.impl.geometry.Rect;
import com.belvovio.signature.internal.core.shared.base.impl.geometry.Size;
import com.belvovio.signature.internal.c.a.b.i.imaging.Histogram;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.core.shared.base.impl.imaging.RunDecoder;
import com.belvovio.signature.internal.core.shared.base.impl.imaging.RunDecoder.RunSegment;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps;
import com.belvovio.signature.internal.core.shared.base.impl.numeric.IntBits;
import com.belvovio.signature.internal.core.shared.base.impl.raster.Bitmap;
import com.belvovio.signature.internal.core.shared.base.impl.statistics.ImageStats;

/**
 * Has only static methods and no instance state, so every result depends only on the bitmaps,
 * lists and sizes passed in.
 */
class ImageBinarizer {

    /**
     * Warps the quad into an image of m*s by n*s pixels. The bilinear flag selects the bilinear
     * warp instead of the nearest-pixel warp.
     */
    public static Bitmap applyOrientedFilter(WarpOps.Quad quad, Bitmap target, int m, int n, int s, boolean bilinear) {
        // generate the homographic transformation
        Size destinationSize = new Size(m * s, n * s);
        Bitmap outBmapGray = null;
        if(bilinear) {
            outBmapGray = WarpOps.warpBilinearToQuad(target, destinationSize.toDimensions(), quad, (byte)255);
        }
        else {
            outBmapGray = WarpOps.warpNearestToQuad(target, destinationSize.toDimensions(), quad, (byte)255);
        }
        return outBmapGray;
    }

    /**
     * Takes one sample per cell and no smoothing. Each grid point (x+0.5, y+0.5) is mapped through
     * a homography built from the m-by-n rectangle to the source quad, and the pixel under the
     * mapped point is read.
     */
    public static Bitmap sampleWarpedGrid(WarpOps.Quad quad, Bitmap target, int m, int n) {
        // get sampling points
        PointF[] points = new PointF[m*n];
        for(int y=0; n>y; y++) {
            for(int x=0; m>x; x++) {
                points[(y*m)+x] = new PointF(0.5f + (float)x, 0.5F + (float)y);
            }
        }
        WarpOps.Quad destination = new WarpOps.Quad(
                new PointF(0, 0),
                new PointF(m-1, 0),
                new PointF(m-1, n-1),
                new PointF(0, n-1)
        );

        WarpOps.Homography homography = new WarpOps.Homography(destination, quad);
        // map them
        PointF[] mappedPoints = homography.mapPoints(points);
        // sample them
        Bitmap mappedBmapGray = new Bitmap(m, n);
        byte[] mBytes = mappedBmapGray.data;
        byte[] targetBytes = target.data;
        for(int i=0; mappedPoints.length > i ; ++i) {
            PointF pos = mappedPoints[i];
            // The mapped coordinates are converted with IntBits.floatToInt, and the bounds test
            // below rejects any result that falls outside the target.
            int x = IntBits.floatToInt(pos.getX(), 13);
            int y = IntBits.floatToInt(pos.getY(), 13);
            // A sample that maps outside the target leaves its cell at whatever value the new
            // Bitmap starts with.
            if(0 <= y && 0 <= x && target.height > y && target.width > x) {
                mBytes[i] = targetBytes[(y * target.width) + x];
            }
        }
        return mappedBmapGray;
    }

    /**
     * Output cells are inverted with respect to the smoothed samples. Any non-zero smoothed value
     * gives 0, and only a value of exactly 0 gives 1.
     */
    public static Bitmap binarizeByBlur(WarpOps.Quad quad, Bitmap target, int m, int n) {
        Bitmap outBmapbw = new Bitmap(m, n);
        Bitmap mappedBmapClearedGray = sampleWarpedGrid(quad, target, m, n);
        Bitmap mappedBmapClearedBw = ImageSmoother.smooth(mappedBmapClearedGray, 0.05f, 3);
        byte[] mInts = outBmapbw.data;
        byte[] mBytes = mappedBmapClearedBw.data;
        for(int i=0; i<mInts.length; ++i) {
            if(0 < (mBytes[i]&0xff)) {
                mInts[i] = 0;
            }
            else {
                mInts[i] = 1;
            }
        }
        return outBmapbw;
    }

    /**
     * Votes per cell in a window of (2k+1) by (2k+1) pixels centred in the cell's s-by-s block,
     * where k is numberOfImmediateNeighbours. Indices are not bounds-checked, so every window must
     * fit inside outBmapNeighbour.
     */
    public static Bitmap computeLocalDensity(Bitmap outBmapNeighbour, int m, int n, int s, int numberOfImmediateNeighbours) {
        Bitmap outBmapbw = new Bitmap(m, n);
        // mark is half a cell, which moves the window centre from the block's corner to its
        // middle.
        int mark = IntBits.floatToInt(s / 2.0f, 13);
        int marks = numberOfImmediateNeighbours * 2 + 1;
        int phase = marks * marks;
        byte[] mInts = outBmapNeighbour.data;
        byte[] xBytes = outBmapbw.data;
        for(int yd=0; yd<outBmapbw.height; ++yd) {
            for(int xd=0; xd<outBmapbw.width; ++xd) {
                int cntr = 0;
                int yc = (yd*s + mark);
                int xc = (xd*s + mark);
                for(int y=-numberOfImmediateNeighbours; y<=numberOfImmediateNeighbours; ++y) {
                    for(int x=-numberOfImmediateNeighbours; x<=numberOfImmediateNeighbours; ++x) {
                        if(0==(mInts[(yc+y)*outBmapNeighbour.width+(xc+x)]&0xff)) ++cntr;
                    }
                }
                xBytes[yd*outBmapbw.width+xd] = 0; // undecided
                // A cell gets 1 when at least half the window is zero-valued. With k=1 the window
                // has phase=9 pixels: 5 zeros gives 10>=9 and sets 1, while 4 zeros gives 8<9 and
                // leaves 0.
                if(phase <= cntr*2) xBytes[yd*outBmapbw.width+xd] = 1; // mark = 1 if there are more darker than brighter
            }
        }
        return outBmapbw;
    }

    /**
     * Runs the warp, smooth and vote pipeline once. It then writes the cell value at each point of
     * cornerSet into listOfCornerSamples, starting at indexOffset, so the array needs at least
     * indexOffset + cornerSet.size() slots.
     */
    public static void fillSamplesFiltered(WarpOps.Quad quad, Bitmap target, int m, int n, int s, ObjectList<Point2> cornerSet, int indexOffset, int numberOfImmediateNeighbours, byte[] listOfCornerSamples, boolean bilinear){
        Bitmap memoBmapbw = filterAndCountNeighbors(quad, target, m, n, s, numberOfImmediateNeighbours, bilinear);
        for(int i = 0;i<cornerSet.size();++i) {
            listOfCornerSamples[i+indexOffset] = memoBmapbw.getSample(cornerSet.getItem(i).getX(), cornerSet.getItem(i).getY());
        }
    }

    /**
     * Does the same copying as fillSamplesFiltered but reads target directly. Point coordinates
     * are passed to getSample as (x, y).
     */
    public static void fillSamples(Bitmap target, ObjectList<Point2> cornerSet, int indexOffset, byte[] listOfCornerSamples){
        for(int i = 0;i<cornerSet.size();++i) {
            listOfCornerSamples[i+indexOffset] = target.getSample(cornerSet.getItem(i).getX(), cornerSet.getItem(i).getY());
        }
    }

    public static Bitmap filterAndCountNeighbors(WarpOps.Quad quad, Bitmap target, int m, int n, int s, int numberOfImmediateNeighbours, boolean bilinear) {
        Bitmap filteredMapGrey = applyOrientedFilter(quad, target, m, n, s, bilinear);
        // The smoothing argument grows with the cell size s, so larger cells get proportionally
        // wider smoothing before the vote.
        Bitmap mappedSharpMapGray = ImageSmoother.smooth(filteredMapGrey, 0.05f, s*3);
        Bitmap memoBmapbw = computeLocalDensity(mappedSharpMapGray, m, n, s, numberOfImmediateNeighbours);
        return memoBmapbw;
    }

    /**
     * Builds a sparse marker array in which chosen positions get 255 and everything else stays 0.
     * Index 0 is always marked. Probing starts at m-1 and steps by m, and each probe looks at a
     * window of plus or minus radius around its position.
     */
    public static int[] smoothPeaks(int[] signature, int m, int radius) {
        int[] outSignature = new int[signature.length];
        int threshold = 255;
        outSignature[0] = threshold;
        for(int i=m-1; i+radius<signature.length; i+=m) {
            int max = 0, maxIdx = -1;
            int min = Integer.MAX_VALUE;
            for(int k=-radius; k<=radius; ++k) {
                if(i+k < 0 || signature.length <= i+k) continue;
                // The comparison uses <=, so when several values tie for the maximum, the last one
                // in the window is kept.
                if(max <= signature[i+k]) { max = signature[i+k]; maxIdx = i+k;}
                if(min > signature[i+k]) min = signature[i+k];
            }

            // maxIdx can stay -1 only when every in-range value of the window is negative. In that
            // case the walk stops.
            if(0 > maxIdx) break;

            // When the window has strong contrast (max more than twice min), the marker snaps to
            // the peak, and the next probe steps from the peak, so later markers follow drift.
            // Example with m=8 and radius=4: the probe at 7 looks at 3..11; if the peak is at 9,
            // index 9 is marked and the next probe is 17.
            if(min*2 < max)  {
                i = maxIdx;
                outSignature[i] = threshold;
            }
            else {
                // With weak contrast the marker stays at the nominal grid position.
                outSignature[i] = threshold;
            }
        }
        return outSignature;
    }

    /**
     * Each non-zero index of signature starts a new segment, and that segment ends where the next
     * one starts. Example: markers at 0, 8 and 17 in a signature of length 24 give segments (0,8),
     * (8,9) and (17,7). The parameter n is also the length cap below.
     */
    public static ObjectList<Segment> findSegments(int[] signature, int m, int n) {
        ObjectList<Segment> segments = new ObjectList<Segment>();

        Segment seg = null;
        for(int i=0; i<signature.length; ++i) {
            if(0 != signature[i]) {
                if(null != seg) {
                    seg.length = i - seg.start;
                }
                seg = new Segment(i, 0);
                segments.addItem(seg);
            }
        }
        if(null != seg) {
            // The final segment runs to the end of the signature.
            seg.length = signature.length - seg.start;
        }

        int offset = n / 2;
        if(0 < segments.size()) {
            Segment firstSeg = segments.getItem(0);
            // When the first marker lies more than n/2 into the signature, a leading segment from
            // 0 is prepended. Input from smoothPeaks always marks index 0, so in that case nothing
            // is prepended.
            if(offset < firstSeg.start) {
                Segment del = new Segment(0, firstSeg.start+1);
                segments.insertItem(0, del);
            }
        }

        for(int i=0; i < segments.size(); ++i) {
            Segment del = segments.getItem(i);
            // Lengths are capped at n+1. With n=8, a segment of length 12 becomes 9.
            if(n+1 <  del.length) {
                del.length = n+1;
            }
        }

        return segments;
    }

    /**
     * Gives the cell's share of zero-valued pixels, read first from its border transitions.
     * scoreBoundaryTransitions returns only 0, 0.5 or 1, so only the 0.5 result falls through to
     * the weighted window ratio.
     */
    private static double computeDarkRatio(Bitmap outBmapbw, int r, int h, int c, int w) {
        double idealOrientation = scoreBoundaryTransitions(outBmapbw, r, h, c, w);

        if( !(idealOrientation < 0.4) && !(idealOrientation > 0.6) )  {
            idealOrientation = computeWindowDarkRatio(outBmapbw, r, h, c, w);
        }

        return idealOrientation;
    }

    /**
     * Measures the weighted share of zero-valued pixels among the cell's interior pixels, from
     * rows r+1..r+h-1 and columns c+1..c+w-1, clipped to the image.
     */
    private static double computeWindowDarkRatio(Bitmap outBmapbw, int r, int h, int c, int w) {
        int maxr = MathHelper.minInt(outBmapbw.height, r+h), maxc = MathHelper.minInt(outBmapbw.width, c+w);
        int den = 0;
        int numHist = 0;
        byte[] mInts = outBmapbw.data;
        for(int iy=r+1; iy<maxr; ++iy) {
            for(int ix=c+1; ix<maxc; ++ix) {
                // Each pixel's weight is the product of its distances to the nearer column edge
                // and the nearer row edge, so pixels near the centre count most. Example with c=10
                // and w=5 (maxc=15): columns 11, 12, 13 and 14 get column factors 2, 3, 2 and 1.
                int gvec = MathHelper.minInt(ix-(c-1), maxc-ix)*MathHelper.minInt(iy-(r-1), maxr-iy);
                den+=gvec;
                if(0==(mInts[iy*outBmapbw.width+ix]&0xff)) numHist+=gvec;
            }
        }

        // A cell with no interior pixels, for example one of length 2 or less, returns 0 instead
        // of dividing by zero.
        if(0 == den) return 0.0d;

        return ((double)numHist/den);
    }

    /**
     * Classifies a short strip of values by the value it ends on. The result is non-zero only when
     * the strip changes value at least once and its last entry is not -1, the marker for positions
     * outside the image.
     */
    private static RunCounts countTransitions(ObjectList<Integer> raster) {
        int lastBit=-1;
        int flips=0;
        for(int i=0; i<raster.size(); ++i) {
            if(raster.getItem(i) != lastBit) {
                lastBit = raster.getItem(i);
            }
            // Values are Integer objects, so neighbours are compared with equals instead of by
            // reference.
            if(i>0 && !raster.getItem(i).equals(raster.getItem(i-1))) ++flips;
        }

        int onelast = 0;
        int zerolast = 0;
        if(0<flips && -1 != lastBit) {
            // The RunCounts constructor takes (zeros, ones), so ending on 0 sets the zeros field
            // and ending on any other value sets the ones field.
            if( 0 == lastBit) ++onelast;
            else ++zerolast;
        }

        return new RunCounts(onelast, zerolast);
    }

    /**
     * For each row in [r, h), reads a strip of 5 pixels centred on column c, with -1 for columns
     * outside the image. The final RunCounts again puts zero-ending strips in the zeros field.
     */
    private static RunCounts countRowTransitions(Bitmap outBmapbw, int r, int h, int c, int nn) {
        int onelast = 0;
        int zerolast = 0;
        for(int i=r; i<h; ++i) {
            ObjectList<Integer> raster = new ObjectList<Integer>();
            for(int ix=c-2; ix<=c+2; ++ix) {
                if(0<=ix && ix<outBmapbw.width) {
                    raster.add(outBmapbw.getPixel(ix, i)&0xff);
                }
                else raster.addItem(-1);
            }
            // nn=-1 is used for the right edge. Reversing the strip makes it end at c-2 instead of
            // c+2, so on both edges the last value read lies toward the cell interior.
            if(-1==nn) raster.reverse();
            RunCounts runCounts= countTransitions(raster);
            onelast+=runCounts.getZeros();
            zerolast+=runCounts.getOnes();
        }
        return new RunCounts(onelast, zerolast);
    }

    /**
     * Mirrors countRowTransitions with the axes swapped. Here r and h bound the columns that are
     * walked, and c is the row the vertical strip of 5 pixels is centred on.
     */
    private static RunCounts countColumnTransitions(Bitmap outBmapbw, int r, int h, int c, int nn) {
        int onelast = 0;
        int zerolast = 0;
        for(int i=r; i<h; ++i) {
            ObjectList<Integer> raster = new ObjectList<Integer>();
            for(int iy=c-2; iy<=c+2; ++iy) {
                if(0<=iy && iy<outBmapbw.height) {
                    raster.add(outBmapbw.getPixel(i, iy)&0xff);
                }
                else raster.addItem(-1);
            }
            if(-1==nn) raster.reverse();
            RunCounts n1n0 = countTransitions(raster);
            onelast+=n1n0.getZeros();
            zerolast+=n1n0.getOnes();
        }
        return new RunCounts(onelast, zerolast);
    }

    /**
     * Adds up strip endings on all four cell edges. It returns 1.0 when zero-ending strips
     * outnumber the others by at least 2, 0.0 when the others lead by at least 2, and 0.5
     * otherwise. Example: 6 against 3 gives 1.0, and 4 against 3 gives 0.5.
     */
    private static double scoreBoundaryTransitions(Bitmap outBmapbw, int r, int h, int c, int w) {
        RunCounts n1n0left = countRowTransitions(outBmapbw, r, r+h, c, 1);
        RunCounts n1n0right = countRowTransitions(outBmapbw, r, r+h, c+w, -1);
        RunCounts n1n0top = countColumnTransitions(outBmapbw, c, c+w, r, 1);
        RunCounts n1n0bottom = countColumnTransitions(outBmapbw, c, c+w, r+h, -1);
        int onelast = n1n0left.getZeros() + n1n0right.getZeros() + n1n0top.getZeros() + n1n0bottom.getZeros();
        int zerolast = n1n0left.getOnes() + n1n0right.getOnes() + n1n0top.getOnes() + n1n0bottom.getOnes();
        if(onelast-1 > zerolast) return 1.0d;
        else if(onelast+1 < zerolast) return 0.0d;
        else return 0.5d;
    }

    /**
     * Counts zero-valued pixels on the cell's first and last interior row and column, the same
     * interior that computeWindowDarkRatio uses. Each count is compared with half the line's
     * length, and the segment and count fields of the DecodeState are adjusted.
     */
    private static void refineBoundary(Bitmap outBmapbw, DecodeState idealDistNColor) {
        Segment yseg = idealDistNColor.primaryRef;
        Segment xseg = idealDistNColor.secondaryRef;
        double idealOrientation = idealDistNColor.ratio;

        // Example: a row segment (20,9) gives maxr=28, so interior rows run from 21 to 27. That is
        // 7 rows, and a left or right count is tested against 3.5.
        int maxr = MathHelper.minInt(outBmapbw.height, yseg.start+yseg.length-1), maxc = MathHelper.minInt(outBmapbw.width, xseg.start+xseg.length-1);
        int minr = yseg.start, minc = xseg.start;

        int leftCount = 0, rightCount = 0, topCount = 0, bottomCount = 0;
        byte[] mInts = outBmapbw.data;
        for(int iy=minr+1; iy<maxr; ++iy) {
            for(int ix=minc+1; ix<maxc; ++ix) {
                if(0!=(mInts[iy*outBmapbw.width+ix]&0xff)) continue;
                if(ix==minc+1) {
                    ++leftCount;
                }
                if(ix==maxc-1) {
                    ++rightCount;
                }
                if(iy==minr+1) {
                    ++topCount;
                }
                if(iy==maxr-1) {
                    ++bottomCount;
                }
            }
        }

        // For a ratio of at most 0.5 an edge line triggers an adjustment when more than half of it
        // is zero-valued. For a ratio above 0.5 it triggers when at most half is zero-valued.
        if(idealOrientation<=0.5) {
            if(leftCount > (maxr-minr-1)/2.0f) {
                idealDistNColor.segment--;
            }
            if(rightCount > (maxr-minr-1)/2.0f) {
                idealDistNColor.segment++;
            }
            if(topCount > (maxc-minc-1)/2.0f) {
                idealDistNColor.count--;
            }
            if(bottomCount > (maxc-minc-1)/2.0f) {
                idealDistNColor.segment++;
            }
        }
        else if(idealOrientation>0.5) {
            if(leftCount <= (maxr-minr-1)/2.0f) {
                idealDistNColor.segment--;
            }
            if(rightCount <= (maxr-minr-1)/2.0f) {
                idealDistNColor.segment++;
            }
            if(topCount <= (maxc-minc-1)/2.0f) {
                idealDistNColor.count--;
            }
            if(bottomCount <= (maxc-minc-1)/2.0f) {
                idealDistNColor.segment++;
            }
        }
    }

    /**
     * Takes a full-width band 2s rows tall that starts 5.5 cells down, then narrows it around row
     * s-1 of the band. Example with s=8: rows 44..59 are kept, the centre is 7, and the allowed
     * range is 5 to 12 rows.
     */
    public static Bitmap extractHorizontalRidges(Bitmap outBmapbw, int s) {
        Bitmap lineBitmap = ImageCropper.crop(outBmapbw, new Rect(0, s*5 + s/2, outBmapbw.width, 2*s).toRectangle());
        Bitmap cutted = cropToRidgeRange(lineBitmap, s, s - 1, s + s/2, s/2 + 1);
        return cutted;
    }

    public static Bitmap extractVerticalRidges(Bitmap outBmapbw, int s) {
        Bitmap lineBitmap = ImageCropper.crop(outBmapbw, new Rect(s*5 + s/2, 0, 2*s, outBmapbw.height).toRectangle());
        // Rotating makes the band's columns into rows, so cropToRidgeRange can treat both
        // directions as rows.
        Bitmap rotatedBitmap = ImageCropper.rotate(lineBitmap);
        Bitmap cutted = cropToRidgeRange(rotatedBitmap, s, s - 1, s + s/2, s/2 + 1);
        return cutted;
    }

    /**
     * Narrows a band to the rows between two profile maxima, one on each side of row dc. It takes
     * the strongest value at or above dc (lower indices) and the strongest value at or below dc
     * (higher indices).
     */
    public static Bitmap cropToRidgeRange(Bitmap lineBitmap, int s, int dc, int maxRange, int minRange) {
        int[] verticalStrip = Histogram.rowGradientSums(lineBitmap);

        int maxp = dc, maxval = verticalStrip[dc];
        // Only a strictly greater value replaces the current best, so among equal maxima the one
        // nearest dc wins, in both searches.
        for(int i=dc; 0<=i; --i) {
            if(maxval < verticalStrip[i]) {
                maxval = verticalStrip[i];
                maxp = i;
            }
        }
        // The crop starts one row past the upper maximum and ends at the lower maximum, inclusive.
        int minPos = maxp + 1;
        int dm = dc;
        maxval = verticalStrip[dc];
        for(int i=dc; i<verticalStrip.length; ++i) {
            if(maxval < verticalStrip[i]) {
                maxval = verticalStrip[i];
                dm = i;
            }
        }

        int range = dm - minPos + 1;

        // A range outside [minRange, maxRange] falls back to s/2 rows on each side of dc. Example
        // with s=8 and dc=7: maxima at 6 and 7 give range 1 < 5, so rows 3..11 are used.
        if(maxRange < range || range < minRange) {
            minPos = dc - s/2;
            range = dc + s/2 - minPos + 1;
        }
        return ImageCropper.crop(lineBitmap, new Rect(0, minPos, lineBitmap.width, range).toRectangle());
    }

    public static ObjectList<RunSegment> findRidgeRuns(Bitmap line, int b) {
        ObjectList<RunSegment> runList = new ObjectList<RunSegment>();
        RunSegment baseRun = new RunSegment((byte)0, line.width, 0);
        runList.addItem(baseRun);

        // Holds, for each column, how many rows are exactly 0. The counts are bytes read with
        // &0xff, so they stay exact only for line heights below 256.
        byte[] mInts = new byte[line.width];
        byte[] mBytes = line.data;
        for(int y=0; y<line.height; ++y) {
            for(int x=0; x<line.width; ++x) {
                if(0 == mBytes[y*line.width+x])
                    ++mInts[x];
            }
        }

        int threshold = line.height / 2;
        for(int i=0; i<mInts.length; ++i) {
            // A column becomes 0 when at least half of its rows are 0, and 255 otherwise, which
            // gives a one-row profile for run-length encoding.
            if( threshold <= (mInts[i]&0xff) ) mInts[i] = 0;
            else mInts[i] = (byte) 255;
        }

        runList = RunDecoder.runLengthEncode(mInts);
        // absorbShortRuns is given b as its limit. The two blocks below then handle short runs at
        // either end of the line.
        runList = RunDecoder.absorbShortRuns(runList, b);

        // account edge effect for first element
        if(0<runList.size()) {
            RunSegment feature = runList.getItem(0);
            if(feature.length <= b) {
                if (1 < runList.size()) {
                    // A short first run is folded into the second run, which takes over its start,
                    // so coverage still begins at the same column.
                    runList.getItem(1).length += runList.getItem(0).length;
                    runList.get(1).start = runList.get(0).start;
                    runList.removeAt(0);
                }
            }
        }

        // account edge effect for last element
        if(0<runList.size()) {
            RunSegment feature = runList.getItem(runList.size() - 1);
            if(feature.length <= b) {
                if (1 < runList.size()) {
                    // A short last run is folded into the run before it by extending that run's
                    // length, so its start does not change.
                    runList.getItem(runList.size() - 2).length += runList.getItem(runList.size() - 1).length;
                    runList.removeAt(runList.size() - 1);
                }
            }
        }

        return runList;
    }

    /**
     * Splits one long run at the peaks of the profile slice it covers. Example with s=8 and a run
     * at 40 of length 20: markers at 0, 7 and 15 give sub-runs [40,47), [47,55) and [55,60).
     */
    public static ObjectList<RunSegment> splitRunByPeaks(RunSegment pivot, int[] lineTransitionSum, int symbolResolution) {
        ObjectList<RunSegment> segmentList = new ObjectList<RunSegment>();

        int[] feature =  new int[pivot.length];
        // The slice is copied, so smoothPeaks works on the run's own coordinates starting at 0,
        // and the offset is added back afterwards.
        System.arraycopy(lineTransitionSum, pivot.start, feature, 0, pivot.length);

        feature =  smoothPeaks(feature, symbolResolution, symbolResolution / 2);

        int[] signature = feature;

        RunSegment seg = null;
        for(int i=0; i<signature.length; ++i) {
            if(0 != signature[i]) {
                if(null != seg) {
                    seg.length = i - seg.start;
                }
                // Each sub-run keeps the pivot's value. Its length is filled in when the next
                // marker is found, or at the end of the slice.
                seg = new RunSegment(pivot.value, 0, i);
                segmentList.addItem(seg);
            }
        }
        if(null != seg) {
            seg.length = signature.length - seg.start;
        }

        // offset
        for(int i=0; i < segmentList.size(); ++i) {
            RunSegment del = segmentList.getItem(i);
            del.start += pivot.start;
        }
        return segmentList;
    }

    /**
     * Normalises runs to about one cell each. The threshold is s + s/2 + 1, for example 13 when
     * s=8.
     */
    public static ObjectList<RunSegment> mergeRuns(ObjectList<RunSegment> runList, int[] lineTransitionSum, int symbolResolution) {
        int deltaticThreshold = symbolResolution + symbolResolution/2 + 1;
        final ObjectList<RunSegment> mergedRunList = new ObjectList<RunSegment>();
        for(int i = 0; runList.size() > i; ++i) {
            // The runs are copied, so runList is not changed by the merging below.
            mergedRunList.addItem(new RunSegment(runList.getItem(i)));
        }
        for(int i = 0; i<mergedRunList.size()-1;) {
            RunSegment ataticRun = mergedRunList.getItem(i);
            RunSegment deltaticRun = mergedRunList.getItem(i+1);
            // Two adjacent runs that are both at least the threshold long are joined. i is not
            // advanced, so a chain of long runs collapses into one, which is then split at profile
            // peaks below.
            if(deltaticThreshold <= ataticRun.length && deltaticThreshold <= deltaticRun.length) {
                ataticRun.length += deltaticRun.length;
                mergedRunList.removeAt(i+1);
                continue;
            }
            ++i;
        }

        ObjectList<RunSegment> normalizedRunList = new ObjectList<RunSegment>();
        for(int i = 0; mergedRunList.size() > i; ++i) {
            RunSegment run = mergedRunList.getItem(i);
            // Runs below the threshold already look like single cells and are kept as they are.
            if(run.length < deltaticThreshold) {
                normalizedRunList.addItem(run);
            }
            else {
                ObjectList<RunSegment> segmentList = splitRunByPeaks(run, lineTransitionSum, symbolResolution);
                normalizedRunList.addRange(segmentList);
            }
        }

        return normalizedRunList;
    }

    /**
     * Converts runs into Segments, with each length capped at s+1.
     */
    public static ObjectList<Segment> toSegments(ObjectList<RunSegment> runList, int symbolResolution) {
        ObjectList<Segment> ataticLineTransitions = new ObjectList<Segment>();
        for(int i = 0; runList.size() > i; ++i) {
            RunSegment run = runList.getItem(i);
            Segment seg = new Segment(run.start, MathHelper.minInt(run.length, symbolResolution + 1));
            ataticLineTransitions.addItem(seg);
        }
        return ataticLineTransitions;
    }

    /**
     * pivot*m is the expected start of the band in pixels. Example: band 2 with m=8 expects 16.
     * The current index is kept when its start is within threshold; otherwise the indices within
     * plus or minus range are searched for one strictly closer to the expected start.
     */
    protected static int findNearestSegment(ObjectList<Segment> ataticLinetransitions, int pivotIndex, int pivot, int m, int threshold, int range) {
        int index = pivotIndex;
        pivot *= m;
        int distance = MathHelper.abs(ataticLinetransitions.getItem(pivotIndex).start - pivot);
        if(distance <= threshold) return index;
        for(int k=-range; k<=range; ++k) {
            if (pivotIndex + k < 0 || ataticLinetransitions.size() <= pivotIndex + k) continue;
            int nextDistance = MathHelper.abs(ataticLinetransitions.getItem(pivotIndex + k).start - pivot);
            if (nextDistance < distance) {
                index = pivotIndex + k;
                distance = nextDistance;
            }
        }
        return index;
    }

    /**
     * Classifies each cell by pairing a row segment with a column segment. The running indices yp
     * and xp move forward by one per cell, and findNearestSegment pulls them back into line when a
     * segment was missed or extra.
     */
    public static Bitmap buildGridMask(Bitmap target, int m, int n, int s, ObjectList<Segment> ataticLinetransitions, ObjectList<Segment> deltaticLinetransitions, float variance) {
        Bitmap out = new Bitmap(m, n);
        byte[] mInts = out.data;
        int xp = 0;
        int yp = 0;
        DecodeState[][] idealDistsAndColorMatrix = new DecodeState[m][n];
        for(int iy = 0; iy<n; ++iy) {
            // xp restarts for every row, while yp carries on from row to row.
            xp = 0;
            for(int ix = 0; ix<m; ++ix) {
                // Once either index runs past its list, the rest of the row is skipped, and those
                // cells keep the new bitmap's initial values.
                if(ataticLinetransitions.size() <= yp) continue;
                if(deltaticLinetransitions.size() <= xp) continue;

                yp = findNearestSegment(ataticLinetransitions, yp, iy, s, s, 2);
                xp = findNearestSegment(deltaticLinetransitions, xp, ix, s, s, 2);

                Segment yseg = ataticLinetransitions.getItem(yp);
                Segment xseg = deltaticLinetransitions.getItem(xp);

                double idealOrientation = computeDarkRatio(target, yseg.start, yseg.length, xseg.start, xseg.length);

                // With a variance above 0.15 the cell's ratio of zero-valued pixels decides, and
                // at least 0.75 gives 1. Otherwise the single pixel at the cell centre decides,
                // and a value below 127 gives 1.
                if(0.15 < variance) {
                    int outColor = idealOrientation >= 0.75?1:0;

                    mInts[iy*out.width+ix] = (byte)(outColor);
                }
                else {
                    // The centre offset is half the segment length plus 0.5 before conversion. For
                    // example, a length of 9 gives 5.0.
                    int xcentercorrection = IntBits.floatToInt(((float) xseg.length / 2) + 0.5f, 13);
                    int ycentercorrection = IntBits.floatToInt(((float) yseg.length / 2) + 0.5f, 13);
                    int outColor = (target.getSample(xseg.start+xcentercorrection, yseg.start+ycentercorrection)&0xff)<127?1:0;
                    mInts[iy*out.width+ix] = (byte)(outColor);
                }

                DecodeState idealDistNColor = new DecodeState();
                idealDistNColor.primaryRef = yseg;
                idealDistNColor.secondaryRef = xseg;
                idealDistNColor.ratio = idealOrientation;
                if (idealOrientation <= 0.5) {
                    // level is the ratio's distance from the nearer of 0 and 1, scaled to 100.
                    // Both 0.25 and 0.75 give 25.
                    idealDistNColor.level = IntBits.doubleToInt(idealOrientation*100.0, 14); // normalize to 100
                }
                else {
                    idealDistNColor.level = 100 - IntBits.doubleToInt(idealOrientation*100.0, 14);
                }

                refineBoundary(target, idealDistNColor);

                idealDistsAndColorMatrix[ix][iy] = idealDistNColor;

                ++xp;
            }
            ++yp;
        }

        if (ataticLinetransitions.size() != deltaticLinetransitions.size()) {
            return out;
        }

        return out;
    }

    /**
     * Accepts the bands only when there are exactly n row segments and m column segments and every
     * length lies strictly between s/2 and s + s/2. With s=8, only lengths 5 to 11 pass.
     */
    protected static boolean isGridValid(ObjectList<Segment> ataticLinetransitions, ObjectList<Segment> deltaticLinetransitions, int m, int n, int symbolResolution) {
        boolean symbolResolutionStatus = true;
        if(ataticLinetransitions.size() != n) {
            symbolResolutionStatus = false;
        }
        if(deltaticLinetransitions.size() != m) {
            symbolResolutionStatus = false;
        }
        int maxInvolvedRun = 0;
        int minInvolvedRun = Integer.MAX_VALUE;
        for(int i = 0; i<ataticLinetransitions.size(); ++i) {
            maxInvolvedRun = MathHelper.maxInt(maxInvolvedRun, ataticLinetransitions.getItem(i).length);
            minInvolvedRun = MathHelper.minInt(minInvolvedRun, ataticLinetransitions.getItem(i).length);
        }
        for(int i = 0; i<deltaticLinetransitions.size(); ++i) {
            maxInvolvedRun = MathHelper.maxInt(maxInvolvedRun, deltaticLinetransitions.getItem(i).length);
            minInvolvedRun = MathHelper.minInt(minInvolvedRun, deltaticLinetransitions.getItem(i).length);
        }

        if(minInvolvedRun <= symbolResolution/2) {
            symbolResolutionStatus = false;
        }
        if(symbolResolution + symbolResolution/2 <= maxInvolvedRun) {
            symbolResolutionStatus = false;
        }

        return symbolResolutionStatus;
    }

    /**
     * Locates the grid bands from ridge strips and gradient profiles, then builds the cell mask.
     * Column bands (deltatic) come from the horizontal strip and the column sums, and row bands
     * (atatic) come from the vertical strip and the row sums.
     */
    private static Bitmap extractSignatureMask(Bitmap target, int m, int n, int s, float variance) {
        Bitmap edgeLine = extractHorizontalRidges(target, s);
        Bitmap sideLine = extractVerticalRidges(target, s);
        ObjectList<RunSegment> deltaticRun = findRidgeRuns(edgeLine, s / 2 + 1);
        ObjectList<RunSegment> ataticRun = findRidgeRuns(sideLine, s / 2 + 1);

        int[] verticalStrip =  Histogram.rowGradientSums(target);
        int[] horizontalStrip =  Histogram.columnGradientSums(target);

        // mergeRuns splits long runs at peaks of the whole image's gradient sums, which are
        // indexed in the same pixel coordinates as the strip runs.
        deltaticRun = mergeRuns(deltaticRun, horizontalStrip, s);
        ataticRun = mergeRuns(ataticRun, verticalStrip, s);

        ObjectList<Segment> deltaticLinetransitions = toSegments(deltaticRun, s);
        ObjectList<Segment> ataticLinetransitions = toSegments(ataticRun, s);

        // when there is no defect
        ObjectList<Segment> finalataticLinetransitions = ataticLinetransitions;
        ObjectList<Segment> finaldeltaticLinetransitions = deltaticLinetransitions;

        // when there are line defect
        if(!isGridValid(finalataticLinetransitions, finaldeltaticLinetransitions, m, n, s)) {
            verticalStrip =  smoothPeaks(verticalStrip, s, s/2);
            horizontalStrip =  smoothPeaks(horizontalStrip, s, s/2);
            // In the fallback, s is passed as findSegments' length cap, so every segment is
            // clipped to s+1.
            finalataticLinetransitions = findSegments(verticalStrip, m, s);
            finaldeltaticLinetransitions = findSegments(horizontalStrip, n, s);
        }

        // Exactly one extra band is dropped from the end, which lets a grid with an extra trailing
        // band still match n rows and m columns.
        if(finalataticLinetransitions.size() == n + 1) {
            finalataticLinetransitions.removeAt(finalataticLinetransitions.size() - 1);
        }

        if(finaldeltaticLinetransitions.size() == m + 1) {
            finaldeltaticLinetransitions.removeAt(finaldeltaticLinetransitions.size() - 1);
        }

        if(isGridValid(finalataticLinetransitions, finaldeltaticLinetransitions, m, n, s)) {
            return buildGridMask(target, m, n, s, finalataticLinetransitions, finaldeltaticLinetransitions, variance);
        }

        // When the bands still fail the check, grids no wider than FloatHelper.thresholds[2] use
        // the neighbourhood vote with k=s/3. Larger grids still go through the grid mask.
        if(m <= FloatHelper.thresholds[2]) {
            return computeLocalDensity(target, m, n, s, s/3);
        }

        return buildGridMask(target, m, n, s, finalataticLinetransitions, finaldeltaticLinetransitions, variance);
    }

    public static Bitmap binarizeWithCorrection(WarpOps.Quad quad, Bitmap target, int m, int n, int s, boolean bilinear){
        Bitmap bmapGray = applyOrientedFilter(quad, target, m, n, s, bilinear);
        // Variance is measured on the warped image before smoothing, and buildGridMask later uses
        // it to choose between the ratio test and the centre-pixel test.
        float variance = ImageStats.computeVariance(bmapGray);
        bmapGray = ImageSmoother.smooth(bmapGray, 0.05f, s*8);
        Bitmap out = extractSignatureMask(bmapGray, m, n, s, variance);
        return out;
    }

    /**
     * Before extracting the mask, labels bright regions, grows the small ones by one pixel and
     * flips isolated pixels. Components are 4-connected regions of pixels above 128.
     */
    public static Bitmap filterSmallComponents(WarpOps.Quad quad, Bitmap target, int m, int n, int s, boolean bilinear) {
        Bitmap bmapGray = applyOrientedFilter(quad, target, m, n, s, bilinear);
        float variance = ImageStats.computeVariance(bmapGray);
        bmapGray = ImageSmoother.smooth(bmapGray, 0.05f, s*8);

        int []dx = {-1,0,1,0};
        int []dy = {0,-1,0,1};

        // mark holds a component label for each pixel, where 0 means unlabelled. Labels start at
        // 1, so the size of label L is size.getItem(L-1).
        int [][]mark = new int[bmapGray.width][bmapGray.height];
        int count = 0;
        ObjectList<java.lang.Integer> size = new ObjectList();

        // Seeds are taken only from inside a margin of s/2, but the fill can spread into the
        // margin.
        for(int ix=s/2; ix<bmapGray.width-s/2; ++ix) {
            for(int iy=s/2; iy<bmapGray.height-s/2; ++iy) {
                if((bmapGray.getPixel(ix, iy) & 0xff) > 128 && 0 == mark[ix][iy]) {
                    ObjectList<Point2> queue = new ObjectList();
                    queue.addItem(new Point2(ix, iy));
                    ++count;
                    mark[ix][iy] = count;
                    int localSize = 1;
                    while(0<queue.size()) {
                        // Items are taken from the end of the list, so the fill works as a stack.
                        // Pixels are labelled when they are queued, which stops any pixel from
                        // being queued twice.
                        Point2 pick = queue.getItem(queue.size()-1).copy();
                        queue.removeAt(queue.size() - 1);
                        for(int k=0; k<4; ++k) {
                            int rx = pick.getX()+dx[k];
                            int ry = pick.getY()+dy[k];
                            if(!(0>ry || 0>rx || bmapGray.width<=rx || bmapGray.height<=ry)) {
                                if((bmapGray.getPixel(rx, ry) & 0xff) > 128) {
                                    if (0 == mark[rx][ry]) {
                                        queue.addItem(new Point2(rx, ry));
                                        mark[rx][ry] = count;
                                        ++localSize;
                                    }
                                }
                            }
                        }
                    }
                    size.addItem(localSize);
                }
            }
        }
        // A component of at most s*s pixels counts as small. With s=8 the tolerance is 65.
        int tolerance = s*s+1;
        int tolerated = 0;
        for(int ic=0; ic<size.size(); ++ic) {
            if(size.getItem(ic) < tolerance) ++tolerated;
        }

        // When fewer than a third of the components are small, a fresh m-by-n bitmap is returned
        // at once. Integer division applies here, so with 10 components at least 3 must be small.
        if(tolerated < (size.size() / 3)) {
            return new Bitmap(m, n);
        }

        for(int ix=0; ix<bmapGray.width; ++ix) {
            for(int iy=0; iy<bmapGray.height; ++iy) {
                if(0 != mark[ix][iy]) {
                    int amount = size.getItem(mark[ix][iy]-1);
                    // Only small components larger than s/2 pixels grow. Growth is decided by
                    // labels, not pixel values, so pixels whitened in this pass do not make the
                    // growth spread further.
                    if(amount < tolerance && amount > s/2) {
                        for(int k=0; k<4; ++k) {
                            int rx = ix+dx[k];
                            int ry = iy+dy[k];
                            if(0>ry || 0>rx || bmapGray.width<=rx || bmapGray.height<=ry) continue;
                            if(0 != mark[rx][ry] ) continue;
                            bmapGray.setPixel(rx, ry, (byte)255);
                        }
                    }
                }
            }
        }

        // Neighbour values are read from outBmapbw while the flips are written to bmapGray, so a
        // flip does not affect the test for later pixels in the same pass.
        Bitmap outBmapbw = new Bitmap(bmapGray);
        for(int ix=0; ix<bmapGray.width; ++ix) {
            for(int iy=0; iy<bmapGray.height; ++iy) {
                int countDifferentNeighbors = 0;
                byte current = outBmapbw.getPixel(ix, iy);
                for(int k=0; k<4; ++k) {
                    int rx = ix+dx[k];
                    int ry = iy+dy[k];
                    if(0>ry || 0>rx || bmapGray.width<=rx || bmapGray.height<=ry) continue;
                    if(current != outBmapbw.getPixel(rx, ry)) {
                        ++countDifferentNeighbors;
                    }
                }
                // A pixel that differs from at least 3 of its in-bounds 4-neighbours has its grey
                // value inverted.
                if(3 <= countDifferentNeighbors) {
                    bmapGray.setPixel(ix, iy, (byte)(255-(current&0xff)));
                }
            }
        }

        return extractSignatureMask(bmapGray, m, n, s, variance);
    }

    /**
     * Keeps the top 1.5 cells of rows, then narrows them around row s/2+1 within a range of s/2+1
     * to s+1 rows. Example with s=8: rows 0..11, centre 5, range 5 to 9.
     */
    public static Bitmap extractTopEdges(Bitmap outBmapbw, int s) {
        Bitmap lineBitmap = ImageCropper.crop(outBmapbw, new Rect(0, 0, outBmapbw.width, s + s/2).toRectangle());
        Bitmap cutted = cropToRidgeRange(lineBitmap, s, s/2 + 1, s + 1, s/2 + 1);
        return cutted;
    }

    /**
     * Does the same as extractTopEdges for the leftmost 1.5 cells of columns, rotated so that they
     * become rows.
     */
    public static Bitmap extractLeftEdges(Bitmap outBmapbw, int s) {
        Bitmap lineBitmap = ImageCropper.crop(outBmapbw, new Rect(0, 0, s + s/2, outBmapbw.height).toRectangle());
        Bitmap rotatedBitmap = ImageCropper.rotate(lineBitmap);
        Bitmap cutted = cropToRidgeRange(rotatedBitmap, s, s/2 + 1, s + 1, s/2 + 1);
        return cutted;
    }

    /**
     * Follows extractSignatureMask, but its ridge strips come from the first band of cells at the
     * top and left, with a short-run limit of s/2. If the peak fallback also fails, it goes back
     * to the ridge-based bands, and it always builds the grid mask.
     */
    public static Bitmap binarizeWithEdgeProfile(WarpOps.Quad quad, Bitmap target, int m, int n, int s, boolean bilinear) {
        Bitmap bmapGray = applyOrientedFilter(quad, target, m, n, s, bilinear);
        float variance = ImageStats.computeVariance(bmapGray);
        bmapGray = ImageSmoother.smooth(bmapGray, 0.05f, s*8);
        Bitmap edgeLine = extractTopEdges(bmapGray, s);
        Bitmap sideLine = extractLeftEdges(bmapGray, s);
        ObjectList<RunSegment> deltaticRun = findRidgeRuns(edgeLine, s/2);
        ObjectList<RunSegment> ataticRun = findRidgeRuns(sideLine, s/2);

        int[] verticalStrip =  Histogram.rowGradientSums(bmapGray);
        int[] horizontalStrip =  Histogram.columnGradientSums(bmapGray);

        deltaticRun = mergeRuns(deltaticRun, horizontalStrip, s);
        ataticRun = mergeRuns(ataticRun, verticalStrip, s);

        ObjectList<Segment> deltaticLinetransitions = toSegments(deltaticRun, s);
        ObjectList<Segment> ataticLinetransitions = toSegments(ataticRun, s);

        // when there is no defect
        ObjectList<Segment> finalataticLinetransitions = ataticLinetransitions;
        ObjectList<Segment> finaldeltaticLinetransitions = deltaticLinetransitions;

        // when there are line defect
        if(!isGridValid(finalataticLinetransitions, finaldeltaticLinetransitions, m, n, s)) {
            verticalStrip =  smoothPeaks(verticalStrip, s, s / 2);
            horizontalStrip =  smoothPeaks(horizontalStrip, s, s / 2);
            finalataticLinetransitions = findSegments(verticalStrip, m, s);
            finaldeltaticLinetransitions = findSegments(horizontalStrip, n, s);
            if(!isGridValid(finalataticLinetransitions, finaldeltaticLinetransitions, m, n, s)) {
                finalataticLinetransitions = ataticLinetransitions;
                finaldeltaticLinetransitions = deltaticLinetransitions;
            }
        }

        return buildGridMask(bmapGray, m, n, s, finalataticLinetransitions, finaldeltaticLinetransitions, variance);
    }

    /**
     * Pairs two counts: strips that end on 0 in zeros, and strips that end on any other value in
     * ones.
     */
    static private class RunCounts {
        private int zeros;
        private int ones;

        public final int getZeros() {
            return zeros;
        }

        public final void setZeros(int value) {
            zeros = value;
        }

        public final int getOnes() {
            return ones;
        }

        public final void setOnes(int value) {
            ones = value;
        }

        public RunCounts(int zerosValue, int onesValue) {
            this.setZeros(zerosValue);
            this.setOnes(onesValue);
        }
    }

    /**
     * Describes one grid band along one axis as a start pixel and a length in pixels. Both fields
     * default to -1 until they are set.
     */
    static class Segment {
       public Segment() {}

       public Segment(int startValue, int lengthValue) {
           this.start = startValue;
           this.length = lengthValue;
       }

       public int start = -1;
       public int length = -1;
    }
}
