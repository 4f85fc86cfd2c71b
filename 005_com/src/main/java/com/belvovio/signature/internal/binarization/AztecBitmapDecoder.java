/*
 * Turns a located Aztec region into a square bit matrix by sampling horizontal rows across it,
 * comparing each pixel's low byte with a threshold. binarize reads the region and scale from
 * DecodeParams. It traces each sampled row into pixel runs and turns run lengths into module
 * counts with quantize. It then drops rows that too few other rows overlap (countIntersections)
 * and keeps one row per group of overlapping rows. The surviving rows are expanded module by
 * module into a BoolMatrix. The result list stays empty unless those rows form an odd-sized
 * square. moduleSize, color and scale4 are overwritten on every binarize call, so one instance
 * must not run two calls at once.
 */
package com.belvovio.signature.internal.binarization;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.aztec.code.RegionCalc;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.raster.ImageFrame;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.lists.IntList;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.lists.RunList;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.generic.AssignmentList;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.generic.ObjectList;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.points.Point2;
import com.belvovio.signature.internal.c.a.b.i.bits.BoolMatrix;
import com.belvovio.signature.internal.c.a.b.i.bits.Quad;
import com.belvovio.signature.internal.c.a.b.i.bits.ScanMode;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.numeric.IntBits;

/**
 * Bitmap-based decoder for Aztec images
 */
public class AztecBitmapDecoder extends Binarizer {
    /**
     * Image buffer
     */
    private ImageFrame image;

    /**
     * Region to sample, rebuilt from the parameters on each binarize call; its topLeft and
     * bottomRight bound the scan.
     */
    private Quad bitMatrix;

    private  Quad getBitMatrix()
    {
        return bitMatrix;

    }

    private void setBitMatrix(Quad value)
    {
        bitMatrix = value;

    }
    /**
     * Module size
     */

    private float moduleSize;

    /**
     * Threshold for RGB -> binary map conversion
     */
    private final int threshold;
    /**
     * Background colour (0 or 255) from the parameters; a row made of one run starting in this
     * colour is skipped as empty.
     */
    private int color;
    /**
     * Pixels per module, used by quantize to turn run lengths into module counts.
     */
    private int scale4;
    /**
     * When 1, the overlap pass below may keep an overlapping row; see the check there.
     */
    private final int mode;

    /**
     * Only stores image, threshold and mode; the other fields are filled by binarize.
     */
    public AztecBitmapDecoder(ImageFrame image, int threshold,int mode) {
        this.image = image;
        this.threshold = threshold;
        this.mode=mode;
    }

    /**
     * Decode code matrix
     *
     * @param input Decoding parameters
     * @return 1bpp-matrix of decoded code
     */
    @Override
    public ObjectList<BoolMatrix> binarize(DecodeParams input) {
        ObjectList<BoolMatrix> list = new ObjectList<BoolMatrix>();
        setBitMatrix(new Quad(input.getBitMatrix()));

        moduleSize = input.getModuleSize();
        color = input.getColor();
        scale4 = input.getScale();
        RunList runs=new RunList();
        IntList colors=new IntList();
        Point2 start = getBitMatrix().topLeft.toPoint2();
        Point2 end = getBitMatrix().bottomRight.toPoint2();
        // Samples every ScanMode.fourthCode-th row from the region's top to its bottom, both
        // inclusive.
        for(int y=start.getY();y<=end.getY();y+=ScanMode.fourthCode)
        {
            IntList line=traceLine(new Point2(start.getX(), y), new Point2(end.getX(), y), image);
            // Colour of the row's first pixel, 0 below the threshold and 255 otherwise; it fixes
            // which runs of the row are set in the matrix.
            int newColor=(image.pixelAt(start.getX(), y) & 0xff) < threshold ? 0 : 255;
            // A row with a single run in the background colour carries no modules.
            if (line.size() == 1 && newColor == color)
                continue;
            // After quantize every entry is at least 1, so getSum equals size exactly when every
            // run is one module wide.
            quantize(line, scale4);
            runs.add(line);
            colors.add(newColor);
        }
        // Rows are removed in place, so later rows are counted against the already shortened list.
        for(int i=0;i<runs.size();i++)
        {
            int count = countIntersections(runs, runs.get(i));
            // The minimum overlap count grows with moduleSize, is floored at ScanMode.fifthCode,
            // and is forced to ScanMode.fourthCode when moduleSize is no larger than that value.
            int minCount = IntBits.roundToBits(moduleSize / ScanMode.fourthCode, 13) - 2;
            if (minCount < ScanMode.fifthCode)
                minCount = ScanMode.fifthCode;
            if (moduleSize <= ScanMode.fourthCode)
                minCount = ScanMode.fourthCode;
            if (count < minCount)
            {
                runs.removeAt(i);
                colors.removeAt(i);
                // Steps back so that the row shifted into slot i is checked too.
                i--;
            }
        }
        // Index in tmpRuns of the first row whose runs are all one module wide; stays -1 until
        // such a row is seen.
        int startRun = -1;
        IntList tmpColor = new IntList();
        RunList tmpRuns=new RunList();
        for(IntList line:runs)
        {
            // Set before the overlap check, so a row can become this reference even if it is then
            // rejected.
            if(startRun<0&&line.getSum()==line.size())
                startRun=tmpRuns.size();
            boolean hasIntersections=false;


            // A row is kept only if it overlaps none of the rows kept so far, so the earliest row
            // of each overlapping group wins.
            for(IntList tmp:tmpRuns)
            {
                if (line.overlaps(tmp))
                {
                    // In mode 1, an overlapping row is still kept when all its runs are one module
                    // wide and the kept-row count differs from startRun by a multiple of 16.
                    if (mode != 1 || ((MathHelper.abs(tmpRuns.size() - startRun)%16) != 0
                            || line.getSum() != line.size()))
                    {
                        hasIntersections = true;
                        break;
                    }
                }
            }
            if (!hasIntersections)
            {
                tmpRuns.add(line);
                // The colour is looked up by the row's position in runs, so tmpColor stays aligned
                // with tmpRuns.
                tmpColor.add(colors.get(runs.indexOf(line)));
            }
        }
        runs=tmpRuns;
        colors=tmpColor;
        if ((runs.size() & 1) == 0)
            return list;
        //matrix should be square!
        for(IntList line:runs)
        {
            // Each row's module total must equal the row count, which makes the grid square.
            if(line.getSum()!=runs.size())
                return list;
        }
        int size=runs.size();
        BoolMatrix matrix=new BoolMatrix(size);
        int idxRow=0;
        int idxCol=0;
        for (int i = 0; i <= runs.size() - 1; i++) {
            for (int j = 0; j <= runs.get(i).size() - 1; j++) {
                for (int k = 1; k <= runs.get(i).get(j); k++) {

                    // Runs alternate in colour, starting with the row's first colour, and a bit is
                    // set for modules in colour-0 runs. For example, a row starting with colour 0
                    // and runs [1,2,1] sets column 0 and column 3 and leaves columns 1 and 2
                    // clear.
                    int cf = colors.get(i) != 0 ? j : j + 1;
                    if ((cf & 1) == 1) {
                        matrix.set(idxRow,idxCol);

                    }

                    idxCol++;
                }
            }

            // Rows fill matrix rows in scan order, each starting again at column 0.
            idxCol = 0;
            idxRow++;
        }
        list.addEntry(matrix);
        return list;
    }

    /**
     * Trace line, make 1px runs
     *
     * @param start Start point
     * @param end   End point
     * @param data Image data buffer
     * @return Array of runs
     */
    private static IntList traceLine(Point2 start, Point2 end, ImageFrame data) {
        return RegionCalc.traceRun(start.toPoint2(), end.toPoint2(), -1, data);
    }

    /**
     * Function quantize runs
     *
     * @param runs   Runs to quantize
     * @param scale4 Scale of one module
     */
    private
    static void quantize(IntList runs, float scale4) {
        // Rewrites each run in place. A run shorter than one module becomes 1, so no run vanishes;
        // otherwise the run is rounded through IntBits.roundToBits and raised by one when the
        // scaled value exceeds the rounded one by more than 0.5. With scale4 4, a 3-pixel run
        // gives 0.75 and becomes 1.
        for (int i = 0; i < runs.size(); i++) {
            int x = runs.get(i);
            float scaled = x / scale4;
            int rounded = IntBits.roundToBits(x / scale4, 13);
            if (scaled < 1)
                runs.set(i, 1);
            else if (scaled - rounded <= 0.5)
                runs.set(i, rounded);
            else
                runs.set(i, rounded + 1);

        }
    }

    /**
     * Counts every list in runs that overlaps line; line itself is in runs and counts if overlaps
     * reports it as overlapping itself.
     */
    private static int countIntersections(AssignmentList<IntList> runs, IntList line) {

        int res = 0;
        for (IntList tmp : runs) {
            if (line.overlaps(tmp))
                res++;
        }
        return res;
    }
}
