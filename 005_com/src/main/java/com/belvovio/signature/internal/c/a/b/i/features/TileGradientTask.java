/*
 * Computes per-cell edge statistics over a bitmap for one chunk of a parallel run. run picks a
 * band of rows from the chunk's index and count and scans the 3x3 neighborhood of every interior
 * pixel. Each pixel adds its strongest axis contrast and its axis dominance values into the
 * cell-indexed arrays held in the fields. Callers must set every field and size the arrays to the
 * cell grid before running.
 */
package com.belvovio.signature.internal.c.a.b.i.features;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.engine.vision.processing.analysis.raster.Bitmap;
import com.belvovio.signature.internal.engine.vision.processing.analysis.parallel.ChunkRange;
import com.belvovio.signature.internal.engine.vision.processing.analysis.parallel.ParallelTask;
import com.belvovio.signature.internal.engine.vision.processing.analysis.numerics.IntBits;

// accumulates per-cell gradient maxima and directional differences over a band of rows
class TileGradientTask implements ParallelTask
{
    public Bitmap bitmap;
    /**
     * A pixel whose largest axis sum exceeds this adds 255 instead of that sum.
     */
    public float threshold;
    public int cellSize;
    public int columns;
    /**
     * Counted in cell rows, since the chunk bounds derived from it are multiplied by cellSize.
     */
    public int totalHeight;

    // per-cell sum of the strongest directional gradient
    public float[] maxValues;
    
    // per-cell sums of directional differences
    public float[] firstDeltas;
    /**
     * Mapping of excesses to arrays: firstDeltas takes N-S, secondDeltas W-E, thirdDeltas NE-SW
     * and fourthDeltas NW-SE.
     */
    public float[] thirdDeltas;
    public float[] secondDeltas;
    public float[] fourthDeltas;
    
    @Override
    public void run(ChunkRange chunk)
    {
        int offset;

        // dimensions - 1:
        int limit = bitmap.width - 1;

        double ratio = (double)this.totalHeight / (double)chunk.count;
        // Consecutive chunks compute their shared bound from the same expression, so their bands
        // meet without overlap. Non-final bounds are whole multiples of cellSize, so each cell row
        // is written by only one chunk.
        int range0 = IntBits.fromDouble(ratio * chunk.index, 14) * cellSize;
        int range1 = IntBits.fromDouble(ratio * (chunk.index + 1), 14) * cellSize;
        
        // last chunk covers remainder of area
        if (chunk.index == chunk.count - 1)
        {
            // Any rows left after the last full cell band go to the final chunk.
            range1 = bitmap.height - 1;
        }

        // don't do first and last rows of pixels
        range0 = MathHelper.maxInt(range0, 1);
        // Border rows are skipped here, and border columns through limit, so every neighbor read
        // stays inside pixels.
        range1 = MathHelper.minInt(range1, bitmap.height - 1);

        for (int y = range0; y < range1; y++)
        {
            for (int x = 1; x < limit; x++)
            {
                // offset is the NW neighbor's index. The other neighbors follow from it, since
                // offset+2+(width-2) equals offset+width, the same column one row down.
                offset = (y - 1) * bitmap.width + (x - 1);

                int NW = IntBits.fromByte(bitmap.pixels[offset], 6);
                int N = IntBits.fromByte(bitmap.pixels[offset + 1], 6);
                int NE = IntBits.fromByte(bitmap.pixels[offset + 2], 6);
                int W = IntBits.fromByte(bitmap.pixels[offset + 2 + (bitmap.width - 2)], 6);
                int center = IntBits.fromByte(bitmap.pixels[offset + 3 + (bitmap.width - 2)], 6);
                int E = IntBits.fromByte(bitmap.pixels[offset + 4 + (bitmap.width - 2)], 6);
                int SW = IntBits.fromByte(bitmap.pixels[offset + 4 + (bitmap.width - 2) * 2], 6);
                int S = IntBits.fromByte(bitmap.pixels[offset + 5 + (bitmap.width - 2) * 2], 6);
                int SE = IntBits.fromByte(bitmap.pixels[offset + 6 + (bitmap.width - 2) * 2], 6);

                // Each delta is the absolute difference between a neighbor and the center.
                int deltaN = N > center ? (N - center) : (center - N);
                int deltaNE = NE > center ? (NE - center) : (center - NE);
                int deltaNW = NW > center ? (NW - center) : (center - NW);

                int deltaW = W > center ? (W - center) : (center - W);
                int deltaE = E > center ? (E - center) : (center - E);
                
                int deltaSW = SW > center ? (SW - center) : (center - SW);
                int deltaS = S > center ? (S - center) : (center - S);
                
                int deltaSE = SE > center ? (SE - center) : (center - SE);

                // Sums over opposite neighbors give the contrast along each axis. Center 10 with N
                // 30 and S 20 gives NS 30.
                int WE = deltaW + deltaE;
                int NESW = deltaNE + deltaSW;
                int NS = deltaN + deltaS;
                int NWSE = deltaNW + deltaSE;

                int max = NS;
                if (max < NESW)
                {
                    max = NESW;
                }
                if (max < WE)
                {
                    max = WE;
                }
                if (max < NWSE)
                {
                    max = NWSE;
                }
                if (this.threshold < max)
                {
                    max = 255;
                }

                // Subtracting the smaller of each perpendicular pair leaves the stronger axis's
                // excess and 0 for the weaker one. NS 30 with WE 12 adds 18 to firstDeltas and 0
                // to secondDeltas.
                int min = MathHelper.minInt(NS, WE);
                int deltaDN_DS = NS - min;
                int deltaDWE_DE = WE - min;

                min = MathHelper.minInt(NESW, NWSE);
                int deltaDNE_DSW = NESW - min;
                int deltaDNW_DSE = NWSE - min;

                // Cells are row-major with columns cells per row, so each array needs an entry for
                // every cell the interior pixels reach.
                int vcell = (y / cellSize) * columns + (x / cellSize);

                maxValues[vcell] += (float)max;

                firstDeltas[vcell] += (float)deltaDN_DS;
                
                thirdDeltas[vcell] += (float)deltaDNE_DSW;
                
                secondDeltas[vcell] += (float)deltaDWE_DE;
                
                fourthDeltas[vcell] += (float)deltaDNW_DSE;
            }
        }
    }
}
