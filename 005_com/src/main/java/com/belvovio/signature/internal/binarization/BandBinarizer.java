/*
 * Reads an axis-aligned region, spanned by its top-left and bottom-right corners, as a square grid
 * by sampling one pixel row per band. binarize calls estimatePeriod, which thresholds the region
 * at margin and counts sharp changes between consecutive rows to get the band count (rowCount) and
 * the band height in pixels (period and scale3). Only positive odd counts go on to buildBands,
 * which walks down one period at a time, turns each row into dark/light runs, converts runs to
 * cell counts and stacks the rows into a BinaryImage. estimatePeriod must run first because
 * buildBands reads the fields it sets.
 */
package com.belvovio.signature.internal.binarization;

import com.belvovio.signature.internal.core.recognition.barcode.engine.imaging.ImageFrame;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.core.recognition.barcode.engine.collections.ObjectList;
import com.belvovio.signature.internal.core.recognition.barcode.engine.drawing.Point2;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rounding.IntBits;
import com.belvovio.signature.internal.core.recognition.barcode.engine.regions.BinaryImage;
import com.belvovio.signature.internal.core.recognition.barcode.engine.regions.Quad;
import com.belvovio.signature.internal.core.recognition.barcode.engine.lists.IntList;
import com.belvovio.signature.internal.core.recognition.barcode.engine.lists.IntListList;
import com.belvovio.signature.internal.core.recognition.barcode.engine.lists.ListMath;

public class BandBinarizer extends Binarizer {
    private ImageFrame image;
    /**
     * Gray level below which a pixel counts as dark in both passes.
     */
    private final int margin;

    private Quad region;

    private Quad getRegion() {
        return region;
    }

    private void setRegion(Quad value) {
        region = value;
    }

    /**
     * Band height used to turn run lengths into cell counts; equals period after estimatePeriod.
     */
    private float scale3;
    private float period;
    /**
     * Band count from estimatePeriod and the target length of every decoded row.
     */
    private int rowCount;

    public BandBinarizer(ImageFrame image, int margin) {
        this.image = image;
        this.margin = margin;
    }

    // Reads the region as horizontal bands; only an odd row count is accepted

    @Override
    public ObjectList<BinaryImage> binarize(NodeContainer container) {
        ObjectList<BinaryImage> result = new ObjectList<BinaryImage>();
        setRegion(new Quad(container.getBounds()));
        rowCount = estimatePeriod(getRegion().topLeft, getRegion().bottomRight);
        // estimatePeriod returns -1 for a non-positive height; that and any even count give an
        // empty list, while a null from buildBands is still added.
        if (rowCount <= 0 || rowCount % 2 == 0) return result;
        result.add(buildBands(getRegion().topLeft, getRegion().bottomRight));
        return result;
    }

    //estimates the number of rows and the row period of the region
    private int estimatePeriod(Point2 start, Point2 end) {
        int h = end.getY() - start.getY();
        if (h <= 0) return -1;
        // Builds a 0/1 copy of the region, with 1 for pixels darker than margin.
        ImageFrame bmp = new ImageFrame(end.getX() - start.getX(), end.getY() - start.getY());
        for (int x = 0; x < bmp.width; x++)
            for (int y = 0; y < bmp.height; y++)
                bmp.set( x, y, (byte) (((image.getValue( start.getX() + x, start.getY() + y) & 0xff) < margin) ? 1 : 0));
        IntListList flatData = new IntListList();

        //copy the thresholded region row by row
        for (int i = 0; i < bmp.height; i++) {
            IntList s = new IntList();
            flatData.add(s);
            for (int j = 0; j < bmp.width; j++) s.add(bmp.getValue( j, i) & 0xff);
        }

        //difference between each row and the previous one
        IntList l = new IntList();
        // Each entry counts differing pixels between a row and the one above plus any length
        // difference, so l has one entry fewer than the region has rows.
        for (int x = 1; x < flatData.size(); x++) {
            IntList s1 = flatData.get(x - 1);
            IntList s2 = flatData.get(x);
            int m = MathHelper.minInt(s2.size(), s1.size());
            int e = MathHelper.absInt(s2.size() - s1.size());
            for (int i = 0; i < m; i++) e += MathHelper.absInt(s2.get(i) - s1.get(i));
            l.add(e);
        }

        //count the jumps between rows
        int c = 0;
        // Zero differences become 1 so every ratio below has a nonzero divisor.
        for (int i = 0; i < l.size(); i++)
            if (l.get(i) == 0) l.set(i, 1);
        ObjectList<Float> v = new ObjectList<Float>();
        // Each ratio is how much the difference grew from one row pair to the next, floored at 1;
        // a large growth marks an edge between bands.
        for (int i = 1; i < l.size(); i++) {
            float cc = l.get(i).floatValue() / (float) l.get(i - 1);
            if (cc <= 1) cc = 1;
            v.addItem(cc);

        }

        // Leading entries equal to 1 are reset to 0, up to the first other value.
        for (int i = 0; i < l.size() - 1; i++)
            if (l.get(i) == 1) l.set(i, 0);
            else break;
        // Consecutive ratios above 1 are multiplied into one entry, so an edge spread over several
        // rows counts once; v = [1, 2, 4, 1] becomes [1, 8, 1]. The loop starts at index 1, so
        // v[0] never begins a merge.
        for (int i = 1; i < v.size(); i++)
            if (v.getItem(i) <= 1) continue;
            else {
                if (i < v.size() - 1)
                    if (v.getItem(i + 1) > 1) {
                        v.setItem(i, v.getItem(i) * v.getItem(i + 1));
                        v.removeAt(i + 1);
                        i--;
                    }
            }
        // Only combined growths above 5 count as edges, and c edges make c + 1 bands.
        for (Float v1 : v)
            if (v1 > 5) c++;


        c++;
        int zz = -1;
        if (l.size() > 0 && l.get(l.size() - 1) > 0) {
            for (int i = l.size() - 2; i >= 0; i--)
                if (l.get(i) != 0 && l.get(i + 1) == 0) {
                    zz = i;
                    break;
                }
            if (zz >= 0 && l.size() - 1 > zz + 2) c--;
        }

        // A 210-pixel region with 21 bands gives period 10. A period within about 0.1 of a whole
        // number is replaced by it, which leaves periodDecimal in buildBands at zero.
        period = (float) h / c;
        if (MathHelper.abs(IntBits.roundBoxed(Float.valueOf(period), 13) - period) <= 0.1) period = IntBits.roundFixed(period, 13);
        else if (MathHelper.abs(IntBits.roundBoxed(Float.valueOf(period), 13) - period) >= 0.9) period = IntBits.roundFixed(period, 13) + 1;
        scale3 = period;


        return c;
    }

    //samples rows of the region one period apart and decodes each row into cells
    //only suitable for unskewed QR codes
    private BinaryImage buildBands(Point2 start, Point2 end) {
        int h = end.getY() - start.getY();
        // Returns null for an empty height or when no positive scale3 has been set.
        if (h <= 0) return null;
        if (scale3 <= 0) return null;

        // The first sample row sits half a period below the top, mid-band; top 50 with period 10
        // gives 55, and later rows step by the whole-pixel period2.
        int start_y = IntBits.roundFixed(start.getY() + period / 2, 13);
        int end_y = end.getY();
        int period2 = IntBits.roundFixed(period, 13);

        float repeatError = 0;
        float epsilon13 = 0;
        // periodDecimal is the fraction lost by stepping in whole pixels; epsilon13 accumulates it
        // per sampled row and repeatError across repeated rows.
        float periodDecimal = MathHelper.abs(IntBits.roundBoxed(Float.valueOf(period), 13) - period);

        int start_x = start.getX();
        int end_x = end.getX();
        IntListList flatData = new IntListList();
        IntList level = new IntList();
        IntList prevValue = new IntList();
        int s2 = 0;
        int s = 0;
        for (int row = start_y; row <= end_y; row += period2) {
            boolean prev = true;
            IntList f = new IntList(); // run lengths of the current row

            //move down one pixel once the accumulated fractional part of the period is large enough
            if ((periodDecimal >= 0.5 && epsilon13 >= 0.5) || (periodDecimal < 0.5 && epsilon13 >= 1)) {
                // The extra pixel is added to row itself, so it carries into every later sample.
                row++;
                epsilon13 = 0;
            }

            for (int i = start_x; i <= end_x; i++) {
                int v = image.getValue( i, row) & 0xff;
                // s2 and s count dark and total pixels over all sampled rows, including rows later
                // dropped as repeats.
                if (v < margin) s2++;
                s++;
                if (f.size() == 0) {
                    prev = (v < margin);
                    f.add(1);
                    // For a row's first pixel, level records the colour half a period to the right
                    // (0 dark, 255 light), taken as the colour of the row's first cell.
                    level.add((image.getValue( IntBits.roundBoxed(Float.valueOf(i + scale3 / 2), 13), row) & 0xff) < margin ? 0 : 255);
                } else {
                    boolean b = v < margin;
                    if (b != prev) {
                        f.add(1);

                        prev = !prev;
                    } else {
                        f.set(f.size() - 1, f.get(f.size() - 1) + 1);
                    }
                }
            }
            epsilon13 += periodDecimal;

            //merge runs of a single pixel into their neighbours
            for (int i = 0; i < f.size(); i++)
                if (f.get(i) <= 1)
                    if (i == 0) {
                        // A leading single-pixel run folds into the next run, a trailing one into
                        // the previous; a middle one merges with both neighbours so colours still
                        // alternate, e.g. [5, 1, 4, 6] becomes [10, 6].
                        f.set(i + 1, f.get(i + 1) + f.get(i));
                        f.removeAt(i);
                        i--;
                    } else if (i == f.size() - 1) {
                        f.set(i - 1, f.get(i - 1) + f.get(i));
                        f.removeAt(i);
                        i--;
                    } else {
                        //the previous run absorbs this run and the next one
                        f.set(i - 1, f.get(i - 1) + f.get(i) + f.get(i + 1));
                        f.removeAt(i);
                        f.removeAt(i);
                        i--;
                    }


            //same runs as the previous row: step back half a period and sample again
            if (f.sameAs(prevValue)) {
                // With the loop's step of period2, the next sample lands half a period below the
                // repeated row; period2 10 and a repeat at row 65 give 60, then 70.
                row -= period2 / 2;
                repeatError += periodDecimal;

                if (periodDecimal > 0)
                    if (IntBits.roundBoxed(Double.valueOf(MathHelper.roundToEven(repeatError)), 14) == 1) {
                        row = row + 1;
                        repeatError = 1 - repeatError;
                    }

                // Dropping the discarded row's level entry keeps level indexed by flatData.size()
                // for the next kept row.
                level.removeAt(level.size() - 1);
                continue;
            } else {
                prevValue = new IntList(f.toArray());

                ObjectList<Float> cc = new ObjectList<Float>();
                for (Integer v1 : f)
                    cc.addItem((float) v1.intValue());

                //convert run lengths to cell counts, carrying the rounding error to the next run
                for (int i = 0; i < cc.size(); i++) {
                    // With scale3 10 and rowCount 7, runs [30, 21, 19] give exactly 3, then 2 with
                    // 0.1 added to the next entry; the last entry is set to at least 1 and then
                    // forced so the row totals 7, giving [3, 2, 2].
                    float s23 = cc.getItem(i) / scale3;
                    int ss1 = IntBits.roundFixed(s23, 13);
                    float ss2 = s23 - ss1;
                    if (MathHelper.abs(ss2 - 0) <= 0.01) cc.setItem(i, (float) ss1); //close enough to a whole number
                    //not last element: change this and add the difference to the next
                    else if (i < cc.size() - 1) {
                        if (ss2 < 0.5) {
                            //in small part: reduce size and increase next
                            cc.setItem(i, (float) (ss1 > 0 ? ss1 : 1));
                            cc.setItem(i + 1, (cc.getItem(i + 1) + ss2));
                        } else {
                            //in a large part: increase size and reduce next
                            cc.setItem(i, (float) (ss1 + 1));
                            cc.setItem(i + 1, (cc.getItem(i + 1) - (1 - ss2)));
                        }
                    } else {
                        //last element: adjust it so that the row adds up to rowCount cells
                        cc.setItem(i, (float) (ss1 > 0 ? ss1 : 1));
                        while (ListMath.sum(cc) > rowCount) cc.setItem(cc.size() - 1, cc.getItem(cc.size() - 1) - 1);
                        while (ListMath.sum(cc) < rowCount) cc.setItem(cc.size() - 1, cc.getItem(cc.size() - 1) + 1);
                    }
                }

                f.clear();
                for (float j : cc) f.add(IntBits.roundBoxed(j, 13));
                //expand cell counts into cell values, starting with the colour sampled at the row start
                IntList decoded = new IntList(); //decoded row
                // Offset 0 when the first cell was sampled dark, so even-indexed runs become 1
                // (dark); a light start makes odd-indexed runs dark.
                int offset = level.get(flatData.size()).intValue() == 0 ? 0 : 1;
                for (int i = 0; i < f.size(); i++) {
                    boolean vv = i % 2 == offset;
                    for (int j = 0; j < f.get(i); j++) decoded.add(vv ? 1 : 0);
                }
                flatData.add(decoded);
            }
        }
        // Rejects the read when under a quarter of the sampled pixels are dark (s2·4 < s), e.g.
        // 240 dark of 1000.
        if (s2 * 100 / 25 < s) return null;

        // The row count must be odd and equal rowCount; each row is then cut or padded with dark
        // cells to exactly rowCount.
        if (flatData.size() % 2 == 0) return null;
        if (flatData.size() != rowCount) return null;
        //pad or cut every row to rowCount cells
        for (int x = 0; x < flatData.size(); x++) {
            while (flatData.get(x).size() > rowCount) flatData.get(x).removeAt(flatData.get(x).size() - 1);
            while (flatData.get(x).size() < rowCount) flatData.get(x).add(1);
        }
        int v = flatData.size();
        // The image is square with side rowCount; x is the band index, y the cell within it, and
        // only dark cells are marked.
        BinaryImage bm = new BinaryImage(v);
        for (int x = 0; x < flatData.size(); x++) {
            for (int y = 0; y < flatData.get(x).size(); y++)
                if (flatData.get(x).get(y) == 1)
                    bm.mark(x, y);
        }

        return bm;
    }
}
