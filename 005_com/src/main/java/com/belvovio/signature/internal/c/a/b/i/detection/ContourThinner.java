/*
 * Builds a reduced bit grid from a grey bitmap. thin maps each cell centre of the given matrix
 * through the transform to a bitmap pixel and marks the cell when that pixel is below the
 * threshold. It then clears marked cells that fail neighbour tests mixing bitmap samples with the
 * matrix's own bits. coverageRatio and horizontalSpan use the same transform to measure how many
 * bitmap pixels and columns correspond to matrix cells, and TraceHelper.roundBounds hands back
 * each mapped point through one-element arrays.
 */
package com.belvovio.signature.internal.c.a.b.i.detection;

import com.belvovio.signature.internal.core.render.base.imaging.bitmap.Bitmap;
import com.belvovio.signature.internal.barcode.detection.BitMatrix;
import com.belvovio.signature.internal.barcode.detection.ClampingTransform;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.c.a.b.i.linetrace.TraceHelper;

public class ContourThinner
{
    public static BitMatrix thin(Bitmap bytes, int threshold, BitMatrix matrix, ClampingTransform transform)
    {
	int width = matrix.getWidth();
	int height = matrix.getHeight();
	BitMatrix result = new BitMatrix(width, height);

	for (int y = 0; y < height; y++)
	{
	    for (int x = 0; x < width; x++)
	    {
	        int[] sampleX = {0};
	        int[] sampleY = {0};
	        // Adding 0.5 samples the centre of cell (x, y) rather than its corner.
	        TraceHelper.roundBounds(transform, x + 0.5f, y + 0.5f, sampleX, sampleY);
	        int bx = sampleX[0];
	        int by = sampleY[0];
		if ((bytes.getPixel(bx, by) & 0xff) < threshold)
		{
		    result.set(y,x);
		}
		// Since result starts empty and each cell is visited once, this holds only for a cell
		// marked just above.
		if (result.get(y,x))
		{
		    // Counts the eight bitmap neighbours brighter than the threshold, or gives 0 when the
		    // pixel touches the bitmap border; edge is 8 minus the set matrix neighbours, or -1
		    // off the interior.
		    int dark = countDarkNeighbors(bytes, threshold, bx, by);
		    int edge = countBackgroundNeighbors(matrix, y, x);
		    // isInterior keeps the x±1 and y±1 lookups below inside the matrix.
		    if (dark >= 1 && matrix.isInterior(y,x))
		    {
			boolean skip = false;

			// A cell inside a horizontal run of the matrix is dropped when either horizontal
			// bitmap neighbour is above the threshold; a sample equal to the threshold counts on
			// neither side.
			if (matrix.get(y,x+1) && matrix.get(y,x-1) &&
			    ((bytes.getPixel(bx+1, by) & 0xff) > threshold ||
			     (bytes.getPixel(bx-1, by) & 0xff) > threshold) )
			{
			    result.clear(y,x);
			    skip = true;
			}

			if (matrix.get(y+1,x) && matrix.get(y-1,x) &&
			    ((bytes.getPixel(bx, by+1) & 0xff) > threshold ||
			     (bytes.getPixel(bx, by-1) & 0xff) > threshold) )
			{
			    result.clear(y,x);
			    skip = true;
			}

			if (skip)
			{
			    continue;
			}

			skip = false;
			// At the right end of a run, the cell is dropped when its left neighbour's centre maps
			// within two bitmap pixels of this one; the next test mirrors this for a left end.
			if (matrix.get(y,x-1) &&
			    !matrix.get(y,x+1) &&
			    isNearPoint(transform, x + .5f - 1, y + .5f, bx, by))
			{
			    result.clear(y,x);
			    skip = true;
			}
			if (!matrix.get(y,x-1) &&
			    matrix.get(y,x+1) &&
			    isNearPoint(transform, x + .5f + 1, y + .5f, bx, by))
			{
			    result.clear(y,x);
			    skip = true;
			}

			if (skip)
			{
			    continue;
			}
		    }

		    // Reached for every marked cell not skipped above; e.g. 4 bright bitmap neighbours and
		    // 6 set matrix neighbours (edge 2) clear the cell.
		    if (dark >= 4 && edge <= 2)
		    {
			result.clear(y,x);
		    }
		}
	    }
	}
	
	return result;
    } 


    public static float coverageRatio(Bitmap bytes, int threshold, BitMatrix matrix, ClampingTransform transform, float delta)
    {
	final int length = 8;

	int[] startX = {0};
	int[] startY = {0};
	TraceHelper.roundBounds(transform, 0f, 0f, startX, startY);
	int x1 = startX[0];
	int y1 = startY[0];

	int[] endX = {0};
	int[] endY = {0};
	TraceHelper.roundBounds(transform, length, length, endX, endY);
	int x2 = endX[0];
	int y2 = endY[0];

	int[] lowX = {x1};
	int[] highX = {x2};
	// Orders the mapped corners so the loops run low to high even when the transform flips an
	// axis; the upper bounds are exclusive.
	TraceHelper.swapIfGreater(lowX, highX);
	int minX = lowX[0];
	int maxX = highX[0];

	int[] lowY = {y1};
	int[] highY = {y2};
	TraceHelper.swapIfGreater(lowY, highY);
	int minY = lowY[0];
	int maxY = highY[0];

	int dark = 0;
	for (int x = minX; x < maxX; x++)
	{
	    for (int y = minY; y < maxY; y++)
	    {
	        if ((bytes.getPixel(x, y) & 0xff) < threshold)
	        {
		    dark++;
	        }
	    }
	}
	
	int total = 0;
	for (int x = 0; x < length; x++)
	{
	    for (int y = 0; y < length; y++)
	    {
	        if (matrix.get(y,x))
	        {
		    total++;
	        }
	    }
	}
	
	// E.g. 32 dark pixels over 16 set cells gives 2, and delta 5 turns that into 2 * 100 / 25 = 8;
	// with no set cells the float division gives Infinity or NaN.
	float pxPerSpan = (float)(1f * dark / total);
	float spansInSquare = pxPerSpan * 100f / (delta * delta);
	
	return spansInSquare;
    }

    public static float horizontalSpan(int pixelOffset, int spanCount, ClampingTransform transform)
    {
	int[] startX = {0};
	int[] startY = {0};
	TraceHelper.roundBounds(transform, 0f, 0f, startX, startY);
	int x1 = startX[0];

	int[] endX = {0};
	int[] endY = {0};
	TraceHelper.roundBounds(transform, pixelOffset, spanCount, endX, endY);
	int x2 = endX[0];

	// Only the x coordinates are used: e.g. pixelOffset 10 mapping to bitmap columns 25 apart
	// gives 2.5.
	float numerator =  (float)MathHelper.abs(x2 - x1);
	float denominator = pixelOffset;
	return (float)(1f * numerator / denominator);
    }
    
    private static boolean isNearPoint(ClampingTransform transform, float desiredX, float desiredY, int lastX, int lastY)
    {
	int[] pointX = {0};
	int[] pointY = {0};
        float deviation = (float)2.1;
	TraceHelper.roundBounds(transform, desiredX, desiredY, pointX, pointY);
	int x = pointX[0];
	int y = pointY[0];
        // The coordinates are integers, so the 2.1 limit accepts a distance of at most 2 on each
        // axis.
        return 
            MathHelper.abs(lastX - x) <= deviation &&
            MathHelper.abs(lastY - y) <= deviation;
    }

    private static int countDarkNeighbors(Bitmap bytes, int threshold, int x, int y)
    {
	int count = 0;

	if (x > 0 && x + 1 < bytes.width &&
	    y > 0 && y + 1 < bytes.height)
	{
	    if ((bytes.getPixel(x-1, y-1) & 0xff) > threshold) count++;
	    if ((bytes.getPixel(x+1, y+1) & 0xff) > threshold) count++;
	    if ((bytes.getPixel(x-1, y+1) & 0xff) > threshold) count++;
	    if ((bytes.getPixel(x+1, y-1) & 0xff) > threshold) count++;
	    if ((bytes.getPixel(x, y-1) & 0xff) > threshold) count++;
	    if ((bytes.getPixel(x, y+1) & 0xff) > threshold) count++;
	    if ((bytes.getPixel(x-1, y) & 0xff) > threshold) count++;
	    if ((bytes.getPixel(x+1, y) & 0xff) > threshold) count++;
	}

	return count;
    }

    private static int countBackgroundNeighbors(BitMatrix m, int x, int y)
    {
	if (m.isInterior(x, y))
	{
	    int count = 0;

	    if (m.get(x-1,y-1)) count++;
	    if (m.get(x+1,y+1)) count++;
	    if (m.get(x-1,y+1)) count++;
	    if (m.get(x+1,y-1)) count++;
	    if (m.get(x,y-1)) count++;
	    if (m.get(x,y+1)) count++;
	    if (m.get(x-1,y)) count++;
	    if (m.get(x+1,y)) count++;

	    return 8 - count;
	}
	else
	{
	    return -1;
	}
    }

}
