/*
 * Scales the source image into the destination by exact area averaging. resample first runs
 * computeRowMapping and computeColumnMapping, which split each axis into overlap pieces with
 * integer weights. It then adds every premultiplied source pixel into per-column accumulators for
 * the current destination row and writes that row to the destination byte buffer once all its
 * pieces are done. The destination must be backed by a DataBufferByte with four bytes per pixel.
 */
package com.belvovio.signature.internal.c.a.b.i.scaling;

import com.belvovio.signature.internal.core.render.base.imaging.pixels.PixelReader;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.util.ArrayList;
import java.util.List;

public class ImageResampler
{
    private BufferedImage srcImage;
    private BufferedImage dstImage;
    private int srcWidth;
    private int srcHeight;
    private int dstWidth;
    private int dstHeight;

    public ImageResampler(BufferedImage src, BufferedImage dst)
    {
	srcImage = src;
	dstImage = dst;

	srcWidth = src.getWidth();
	srcHeight = src.getHeight();

	dstWidth = dst.getWidth();
	dstHeight = dst.getHeight();
    }

    public void resample()
    {
	computeRowMapping();
	computeColumnMapping();

	// Each destination pixel's weights add up to srcWidth * srcHeight, so this is the divisor that
	// turns the sums into averages.
	int sourceArea = srcWidth * srcHeight;

	// accumulators for red, green, blue, and alpha samples in the current row
	float[] rowRed = new float[dstWidth];
	float[] rowGreen = new float[dstWidth];
	float[] rowBlue = new float[dstWidth];
	float[] rowAlpha = new float[dstWidth];

	int[] imagePixels = PixelReader.readArgb(srcImage);
		
	// direct access to the pixel byte array... ugh
	byte[] pixelByteData = ((DataBufferByte) dstImage.getRaster().getDataBuffer()).getData();

	int rowWeightCount = rowSources.size();
	int colWeightCount = colSources.size();

	for (int r = 0; r < rowWeightCount; r++)
	{
	    int rowWeight = rowWeights.get(r);
	    int rowSource = rowSources.get(r);
	    int rowOffset = rowOffsets.get(r);
	    // -1 after the last entry so the final destination row is always written
	    int nextRowOffset = (r < rowWeightCount - 1) ? rowOffsets.get(r + 1) : -1;

	    for (int c = 0; c < colWeightCount; c++)
	    {
		int colWeight = colWeights.get(c);
		int colSource = colSources.get(c);
		int colOffset = colOffsets.get(c);
		int totalWeight = colWeight * rowWeight;

		int argb = imagePixels[colSource + rowSource * srcWidth];

		float alpha = ((argb >> 24) & 0xff);
		float red = ((argb >> 16) & 0xff); 
		float green = ((argb >> 8) & 0xff); 
		float blue = (argb & 0xff);
			
		// Pre-multiply
		if (alpha != 255.0f)
		{ 
		    float proportion = alpha / 255f; 
		    red *= proportion;
		    green *= proportion;
		    blue *= proportion;
		}

		rowAlpha[colOffset] += alpha * totalWeight;
		rowRed[colOffset] += red * totalWeight;
		rowGreen[colOffset] += green * totalWeight;
		rowBlue[colOffset] += blue * totalWeight;
	    }

	    // A different destination row in the next entry means the current row has received all its
	    // weight.
	    if (rowOffset != nextRowOffset)
	    { 
		// Rows are taken as four bytes per pixel with no padding, so row r starts at byte r *
		// dstWidth * 4.
		int dap = rowOffset * dstWidth * 4;

		for (int i = 0; i < dstWidth; i++)
		{		    
		    // note that the array is reordered! you think I am lying? read on.
		    int alpha = Math.round(rowAlpha[i] / sourceArea); 
		    float norm = sourceArea; 
		    if (alpha <= 0)
		    {
			alpha = 0; 
		    }
		    else if (alpha >= 255)
		    {
			alpha = 255; 
		    }
		    else
		    {
			// For partial alpha, norm is the alpha-weighted sum divided by 255, which undoes the
			// premultiplication; e.g. a lone pixel with alpha 128 and red 200, stored as about
			// 100, comes back as 200.
			norm = rowAlpha[i] / 255f; 
		    }
		    int red = Math.round(rowRed[i] / norm);
		    int green = Math.round(rowGreen[i] / norm); 
		    int blue = Math.round(rowBlue[i] / norm);

		    if (red < 0)
		    {
			red = 0; 
		    }
		    else if (red > 255)
		    {
			red = 255; 
		    }
			
		    if (green < 0)
		    {
			green = 0; 
		    }
		    else if (green > 255)
		    {
			green = 255; 
		    }
			
		    if (blue < 0)
		    {
			blue = 0; 
		    }
		    else if (blue > 255)
		    {
			blue = 255; 
		    }
			
		    // yes, this looks odd.
		    // the raster is ABGR8.
		    pixelByteData[dap++] = (byte)alpha;
		    pixelByteData[dap++] = (byte)blue;
		    pixelByteData[dap++] = (byte)green;
		    pixelByteData[dap++] = (byte)red;
		}

		// reset the accumulator array
		for (int i = 0; i < dstWidth; i++)
		{
		    rowBlue[i] = 0;
		    rowGreen[i] = 0;
		    rowRed[i] = 0;
		    rowAlpha[i] = 0;
		}
	    }
	}	
    } // end of resample()


    List<Integer> rowWeights;
    List<Integer> rowSources;
    List<Integer> rowOffsets;

    /**
     * Walks both axes in units where a source row is dstHeight long and a destination row is
     * srcHeight long, emitting one entry per overlap with its length as the weight. E.g. 3 source
     * rows into 2 gives (weight, source, dest) = (2,0,0), (1,1,0), (1,1,1), (2,2,1), so each
     * destination row sums to 3 and each source row to 2.
     */
    private void computeRowMapping()
    {
	rowWeights = new ArrayList<Integer>();
	rowSources = new ArrayList<Integer>();
	rowOffsets = new ArrayList<Integer>();

	int sourceRowsRemaining;
	sourceRowsRemaining = srcHeight;
	int targetRowsRemaining = dstHeight;
	int nextSourceRow = 0;
	int nextDestRow = 0;

	// Entries come in order of source and destination row, so entries for the same destination row
	// are consecutive, as resample's row flush relies on.
	while (nextSourceRow < srcHeight)
	{
	    int rows = (targetRowsRemaining < sourceRowsRemaining) ? targetRowsRemaining : sourceRowsRemaining;
	    rowWeights.add(rows);
	    rowSources.add(nextSourceRow);
	    rowOffsets.add(nextDestRow);

	    targetRowsRemaining -= rows;
	    sourceRowsRemaining -= rows;

	    if (targetRowsRemaining == 0)
	    {
		targetRowsRemaining = dstHeight;
		nextSourceRow++;
	    }

	    if (sourceRowsRemaining == 0)
	    {
		nextDestRow++;
		sourceRowsRemaining = srcHeight;
	    }
	}

	return;
    }

    List<Integer> colWeights;
    List<Integer> colSources;
    List<Integer> colOffsets;

    /**
     * Same scheme as computeRowMapping applied to columns; colOffsets can repeat, and resample
     * adds every entry into the accumulators at its offset.
     */
    private void computeColumnMapping()
    {
	colWeights = new ArrayList<Integer>();
	colSources = new ArrayList<Integer>();
	colOffsets = new ArrayList<Integer>();

	int targetColumnsRemaining = dstWidth;
	int sourceColumnsRemaining = srcWidth;
	int nextSourceColumn = 0;
	int nextDestColumn = 0;

	while (nextSourceColumn < srcWidth)
	{
	    int cols = (targetColumnsRemaining < sourceColumnsRemaining) ? targetColumnsRemaining :
		sourceColumnsRemaining;
	    colWeights.add(cols);
	    colSources.add(nextSourceColumn);
	    colOffsets.add(nextDestColumn);

	    targetColumnsRemaining -= cols;
	    sourceColumnsRemaining -= cols;

	    if (targetColumnsRemaining == 0)
	    {
		nextSourceColumn++;
		targetColumnsRemaining = dstWidth;
	    }

	    if (sourceColumnsRemaining == 0)
	    {
		nextDestColumn++;
		sourceColumnsRemaining = srcWidth;
	    }
	}

	return;
    }
}
