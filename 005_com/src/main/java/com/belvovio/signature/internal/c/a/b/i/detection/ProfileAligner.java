/*
 * Nudges interior entries of edges[0], used as column positions, one pixel left or right. A move
 * happens when, across the listed rows, the neighbouring column has at least two more samples
 * below 0x80 (after IntBits.toInt with 6) than the current one, and at least six rows differ
 * between the adjacent edge and the shifted column. Entries are updated in place, so entry i sees
 * the already-moved entry i - 1.
 */
package com.belvovio.signature.internal.c.a.b.i.detection;

import com.belvovio.signature.internal.core.render.base.imaging.bitmap.Bitmap;
import com.belvovio.signature.internal.core.render.base.imaging.collections.IntList;
import com.belvovio.signature.internal.core.render.base.imaging.conversion.IntBits;

public class ProfileAligner
{
    public static void alignLeftEdges(Bitmap bytes, IntList[] edges, IntList rows) 
    {
	// The first and last entries are never moved; they only serve as the neighbours i - 1 and i +
	// 1.
	for (int i = 1; i < edges[0].size() - 1; i++)
	{ 
	    int equal = 0;
	    int left = 0;
	    int right = 0;

	    int col = edges[0].getItem(i);

	    for (int j = 0; j < rows.size(); j++)
	    {
		int row = rows.getItem(j);

		byte pixel = bytes.getByte(row, col); 
		byte pixelRight = bytes.getByte(row, col + 1); 
		byte pixelLeft = bytes.getByte(row, col - 1); 

		if (IntBits.toInt(pixel, 6) < 0x80) { equal++; }
		if (IntBits.toInt(pixelLeft, 6) < 0x80) { left++; }
		if (IntBits.toInt(pixelRight, 6) < 0x80) { right++; }
	    }

	    if (right >= equal + 2 &&
		countDifferingSamples(bytes, rows, edges[0].get(i + 1), edges[0].getItem(i) + 1, false) >= 6)
	    {
		edges[0].set(i, edges[0].get(i) + 1);
	    }

	    // Tested after the right shift, so both shifts can fire, and this one then reads the
	    // shifted value.
	    if (left >= equal + 2 &&
		countDifferingSamples(bytes, rows, edges[0].getItem(i - 1), edges[0].getItem(i) - 1, false) >= 6)
	    {
		edges[0].set(i, edges[0].get(i) - 1);
	    }
	}
    }

    public static void alignRightEdges(Bitmap bytes, IntList rows, IntList[] edges)
    {
	for (int i = 1; i < edges[0].size() - 1; i++)
	{ 
	    int equal = 0;
	    int left = 0;
	    int right = 0;
	    int isolatedLeft = 0;
	    int isolatedRight = 0;

	    int col = edges[0].getItem(i);

	    for (int j = 0; j < rows.size(); j++)
	    {
		int row = rows.getItem(j);

		byte pixel = bytes.getByte(col, row); 
		byte pixelRight = bytes.getByte(col + 1, row); 
		byte pixelLeft = bytes.getByte(col - 1, row); 

		if (IntBits.toInt(pixel, 6) < 0x80) 
		{ 
		    equal++;
		    if (IntBits.toInt(pixelLeft, 6) >= 0x80) { isolatedLeft++; }
		    if (IntBits.toInt(pixelRight, 6) >= 0x80) { isolatedRight++; }
		}
		if (IntBits.toInt(pixelLeft, 6) < 0x80) { left++; }
		if (IntBits.toInt(pixelRight, 6) < 0x80) { right++; }
	    }

	    // Right edges also need no row where the centre is below 0x80 but its right neighbour is
	    // not, and a gap of at most 4 to the previous edge.
	    if (right >= equal + 2 &&
		countDifferingSamples(bytes, rows, edges[0].get(i + 1), edges[0].get(i) + 1, true) >= 6 &&
		isolatedRight < 1 &&
		edges[0].get(i) - edges[0].get(i - 1) <= 4)
	    {
		edges[0].set(i, edges[0].get(i) + 1);
	    }

	    if (left >= equal + 2 &&
		countDifferingSamples(bytes, rows, edges[0].get(i - 1), edges[0].get(i) - 1, true) >= 6 &&
		isolatedLeft < 1 &&
		edges[0].get(i + 1) - edges[0].get(i) <= 4)
	    {
		edges[0].set(i, edges[0].get(i) - 1);
	    }
	}
    }

    public static int countDifferingSamples(Bitmap bytes, IntList rows, int x1, int x2, boolean circular)
    {
	int count = 0;

	for (int i = 0; i < rows.size(); i++)
	{
	    int y1 = rows.get(i);
	    
	    // The circular flag is passed straight to getSample.
	    byte s1 = bytes.getSample(y1, x1, circular);
	    byte s2 = bytes.getSample(y1, x2, circular);

	    if (IntBits.toInt(Byte.valueOf(s1), 6) -
		IntBits.toInt(Byte.valueOf(s2), 6) != 0) { count++; }
	}

	return count;
    }
}
