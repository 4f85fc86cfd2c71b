/*
 * Turns a quadrilateral region of a grayscale frame into square binary grids, one per region
 * reading. binarize estimates an odd cell count from the bounds and module size and calls
 * binarizeRegion. For large grids with big modules, binarizeRegion first warps the region through
 * QuadWarp and recounts cells with countCells, then picks a local or global threshold and hands
 * the region to renderGrid. renderGrid maps the cells×cells grid onto the region with a
 * perspective transform, then either lets GridTracer build the grid or averages each cell itself.
 * binarize must set scale2 before binarizeRegion reads it, and renderGrid stores a contrast
 * measure in the base class scale.
 */
package com.belvovio.signature.internal.binarization;

import com.belvovio.signature.internal.core.recognition.barcode.engine.imaging.Bitmap;
import com.belvovio.signature.internal.core.recognition.barcode.engine.imaging.ImageFrame;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.core.recognition.barcode.engine.collections.ObjectList;
import com.belvovio.signature.internal.core.recognition.barcode.engine.drawing.Point2;
import com.belvovio.signature.internal.core.recognition.barcode.engine.drawing.PointF;
import com.belvovio.signature.internal.core.recognition.barcode.engine.drawing.Rect;
import com.belvovio.signature.internal.core.recognition.barcode.engine.statistics.ImageStats;
import com.belvovio.signature.internal.barcode.detection.BitMatrix;
import com.belvovio.signature.internal.core.recognition.barcode.engine.transforms.BreakType;
import com.belvovio.signature.internal.barcode.detection.ClampingTransform;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rounding.IntBits;
import com.belvovio.signature.internal.core.recognition.barcode.engine.regions.BinaryImage;
import com.belvovio.signature.internal.core.recognition.barcode.engine.regions.Quad;
import com.belvovio.signature.internal.aztec.code.RegionCalc;
import com.belvovio.signature.internal.c.a.b.i.linetrace.GridTracer;
import com.belvovio.signature.internal.core.recognition.barcode.engine.lists.IntList;
import com.belvovio.signature.internal.c.a.b.i.imaging.QuadWarp;

/**
 * QR code binarization: reads a square cell grid from a region by sampling every cell.
 */

public class AdaptiveBinarizer extends Binarizer {
    private ImageFrame image;
    /**
     * Gray level that separates dark from light in the per-cell fallback of renderGrid, and the
     * level passed to RegionCalc.scan in countCells.
     */
    private final int margin;

    private Quad region;
    private Quad getRegion() { return region; }
    private void setRegion(Quad value) { region = value; }
    /**
     * Module size in pixels taken from the container; written by binarize and read by
     * binarizeRegion to decide whether to warp.
     */
    private float scale2;

    public AdaptiveBinarizer(ImageFrame image, int margin) {
        this.image = image;
        this.margin = margin;
    }

    @Override
    public ObjectList<BinaryImage> binarize(NodeContainer container) {
        ObjectList<BinaryImage> result = new ObjectList<BinaryImage>();
        setRegion(new Quad(container.getBounds()));
        scale2 = container.getModuleSize();

        // Averages height and width in modules (each edge length plus one, divided by scale2),
        // adds one, halves, rounds, doubles and subtracts one, so the count is odd. Example: a
        // 100×100 pixel box with module size 4 gives 25.25 both ways, plus one 26.25, halved
        // 13.125, rounded 13, doubled 26, minus one 25 cells.
        int cells = IntBits.roundFixed(MathHelper.roundToEven(((MathHelper.absInt(1 + getRegion().bottomRight.getY() - getRegion().topLeft.getY()) / scale2
                + MathHelper.absInt(1 + getRegion().bottomRight.getX() - getRegion().topLeft.getX()) / scale2) / 2f + 1) / 2f) * 2.0, 14) - 1;

        boolean tryAdditional = false;
        if (cells == 11)
            tryAdditional = true;
        // binarizeRegion returns null when the rendered matrix is not square, so the list can hold
        // null entries.
        result.addItem(binarizeRegion(getRegion(), cells));
        // The second reading keeps the top corners and moves both bottom corners down by one
        // module size, so an 11-cell estimate yields two images.
        if (tryAdditional) {
            Quad region2 = new Quad(container.getBounds());

            region2.bottomLeft.setY(getRegion().bottomLeft.getY() + IntBits.roundBoxed(Float.valueOf(container.getModuleSize()), 13));
            region2.bottomRight.setY(getRegion().bottomRight.getY() + IntBits.roundBoxed(Float.valueOf(container.getModuleSize()), 13));
            result.addItem(binarizeRegion(region2, cells));
        }
        return result;
    }

    private BinaryImage binarizeRegion(Quad region, int cells) {
        Bitmap oversampledBitmap = this.image;
        // Only grids above 60 cells with modules over 12 pixels are warped; the warped region
        // replaces the local region, and countCells on the warped bitmap with a 10-pixel border
        // overrides the estimate only when it finds a positive count.
        if (cells > 60 && scale2 > 12) {
            Quad[] regionTransformCorrected = {null};
            Quad[] regionTransform = {null};

            oversampledBitmap = QuadWarp.warp(this.image, getRegion(), 10, 1, regionTransformCorrected, regionTransform);
            region = regionTransform[0];
            int c = countCells(new Point2(oversampledBitmap.width / 2, oversampledBitmap.height / 2), oversampledBitmap, 10);
            if (c > 0) //count cells correctly
                cells = c;
        }

        //get threshold of region
        float threshold;
        // Width comes from the top edge and height from the left edge; a local threshold is used
        // only when this rectangle is smaller than the frame both ways, otherwise the whole
        // frame's threshold applies.
        Rect regionRect = new Rect(region.topLeft.getX(), region.topLeft.getY(), region.topRight.getX() - region.topLeft.getX(), region.bottomLeft.getY() - region.topLeft.getY());

        if (regionRect.getWidth() < this.image.width && regionRect.getHeight() < this.image.height)
        {
            threshold = ImageStats.thresholdInRect(this.image, regionRect.copy());

        }
        else threshold = ImageStats.thresholdOf(this.image);

        BitMatrix matrix = renderGrid(region, cells, margin, oversampledBitmap, threshold);
        // A non-square matrix counts as a failed reading; otherwise cells are copied into the
        // BinaryImage with the same index order.
        if (matrix.getWidth() != matrix.getHeight()) return null; //incorrect region reading
        BinaryImage image = new BinaryImage(matrix.getHeight());

        for (int i = 0; i < matrix.getHeight(); i++)
            for (int j = 0; j < matrix.getWidth(); j++)
                image.set(i, j, matrix.get(i, j));
        return image;
    }

    // Do binarization
    public BitMatrix renderGrid(Quad region, int cells, int margin, Bitmap source, float threshold) {
        //maps grid coordinates to image coordinates

        this.setScale(0);
        // Grid corners (0,0), (cells,0), (cells,cells) and (0,cells) map to the region's top-left,
        // top-right, bottom-right and bottom-left corners, so grid point (x,y) is the top-left of
        // cell (x,y).
        ClampingTransform transform = new ClampingTransform(BreakType.perspective( 0, 0, cells, 0, cells, cells, 0, cells, region.topLeft.getX(), region.topLeft.getY(),
                region.topRight.getX(), region.topRight.getY(),
                region.bottomRight.getX(), region.bottomRight.getY(),
                region.bottomLeft.getX(), region.bottomLeft.getY()));
        transform.setSize(source.width, source.height);
        BitMatrix bits = null;
        // Grids above 60 cells go to GridTracer with the threshold first; scale was reset to 0
        // above and stays 0 if that succeeds. A null result, or 60 cells or fewer, falls through
        // to the per-cell average, which compares against margin rather than threshold.
        if (cells > 60)
        {
            bits = GridTracer.buildGrid(source, region, cells, cells, margin, transform, threshold);
        }
        if (bits == null)
        {
            //otherwise average every cell and compare it with the margin value
            bits = new BitMatrix(cells,cells);
            // Half the larger distance from margin to either end of the 0–255 range; margin 100
            // gives 155/2 = 77. A cell whose mean lies farther than this from margin counts as
            // fully certain.
            int sens = (MathHelper.maxInt(margin, 255 - margin) / 2);
            float p = 1;
            for (int cellY = 0; cellY < cells; cellY++)
            {
                for (int cellX = 0; cellX < cells; cellX++)
                {

                    PointF start = transform.transformPoint(cellX, cellY).toPointF();
                    PointF end = transform.transformPoint(cellX + 1, cellY + 1).toPointF();

                    float filled = 0;
                    float notfilled = 0;
                    for (int x = IntBits.roundFixed(start.getX(), 13); x < end.getX(); x++)
                    {
                        // Weights rise linearly from zero at the cell edges to a peak at the
                        // centre, in both axes, so edge pixels are skipped and central ones
                        // dominate. Example: start.x 10 and end.x 14 give weights 1, 2, 1 for x =
                        // 11, 12, 13.
                        float W = MathHelper.minFloat((x- start.getX()) ,  ( end.getX() -x));
                        if (W <= 0) continue;
                        for (int y = IntBits.roundFixed(start.getY() , 13); y < end.getY(); y++)
                        {
                            float H = MathHelper.minFloat(y- start.getY() , end.getY() - y);
                            if (H <= 0) continue;
                            float w = W * H;
                            notfilled += w;
                            filled += (source.getPixel( x, y) & 0xFF) * w;
                        }
                    }

                    // filled becomes the weighted mean gray level; notfilled holds the total
                    // weight.
                    filled /= notfilled;

                    if (filled < margin)
                        bits.set( cellY, cellX);

                    // p starts at 1 and adds 1 per confident cell, otherwise the fraction |mean −
                    // margin| / sens; dividing by cells² gives a value near 1 for a high-contrast
                    // grid, exactly (cells²+1)/cells² when every cell is confident.
                    if (MathHelper.abs(filled - margin) > sens) p++;
                    else p += MathHelper.abs(filled - margin) / sens;
                }
            }
            this.setScale(p / (cells * cells));
        }

        return bits;
    }

    private int countCells(Point2 start, Bitmap bitmap, int margin) {
        //Count cells in region from the runs along lines running from its edges to the bitmap border
        Point2 TopLeft = RegionCalc.scan( start.copy(), 1, bitmap, this.margin).copy();
        // RegionCalc.scan runs from the bitmap centre in four directions with the instance margin;
        // the results are shifted one pixel up, down, left and right respectively before tracing.
        TopLeft.setY( TopLeft.getY() - 1);
        Point2 BottomLeft = RegionCalc.scan( start.copy(), 3, bitmap, this.margin).copy();
        BottomLeft.setY( BottomLeft.getY() + 1);
        Point2 TopRight = RegionCalc.scan(  start.copy(), 0, bitmap, this.margin).copy();
        TopRight.setX( TopRight.getX() - 1);
        Point2 BottomRight = RegionCalc.scan(  start.copy(), 2, bitmap, this.margin).copy();
        BottomRight.setX( BottomRight.getX() + 1);

        // Four run lists are read from those points toward the border minus margin: up and down at
        // constant x, left and right at TopRight's y.
        IntList top = bitmap.scanLine( TopLeft.copy(), new Point2( TopLeft.getX(), margin));
        IntList bottom = bitmap.scanLine( BottomLeft.copy(), new Point2( BottomLeft.getX(), bitmap.height - 1 - margin));

        IntList left = bitmap.scanLine( TopRight.copy(), new Point2( margin, TopRight.getY()));
        IntList right = bitmap.scanLine( BottomRight.copy(), new Point2( bitmap.width - 1 - margin, TopRight.getY()));

        trimTail(top);
        trimTail(bottom);
        trimTail(left);
        trimTail(right);

        int c = 0;
        // A count is returned only when all four lists share one length n, as 2n + 1; 12 runs each
        // give 25 cells. Any mismatch or empty lists give 0, which the caller ignores.
        if (top.size() == right.size() && top.size() == left.size() && top.size() == bottom.size())
            c = top.size() * 2;
        if (c > 0) c += 1;
        return c;

    }

    // Drops the last run when it is much shorter than the average of the first runs
    private static void trimTail(IntList l) {
        if (l.size() > 7)
        {
            // Only lists longer than 7 are checked: the sum of slice(1, 7) divided by 7 is
            // compared with the last run, so a sum of 28 against a last run of 1 gives 4 ≥ 3 and
            // the last run is removed.
            if ((float)l.slice( 1, 7).sum().intValue() / 7f / (float)l.get( l.size() - 1).intValue() >= 3) l.removeAt( l.size() - 1);
        }
    }
}
