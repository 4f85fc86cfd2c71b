/*
 * Turns 8-bit CMYK pixels into three output bytes per pixel, whether the pixels are interleaved or
 * split into one plane per channel. Each source byte is inverted into a fraction from 0 to 1, and
 * the four fractions go to convertSample. Its three results are then scaled by 255 back to bytes.
 * Both paths write the results last-to-first when the destination pixel format is 1, and
 * first-to-last otherwise.
 */
package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.components.graphics.imaging.internal.conversion.TypeHelper;

/// <summary>
/// Converts CMYK color data into RGB or BGR color data.
/// </summary>
public class CmykToRgbConverter extends ConverterBase
{
    @Override
    protected void convertRow(byte[] data, int dataOffset, int bitOffset, int w, int h, byte[] outputData, int outputDataOffset, int destSize)
    {
    	// Per-pixel strides: the source advances by its channel count and the destination by its
    	// own. Only three bytes are written per pixel, so any further destination bytes are left
    	// as they were.
    	int sampleWidth = this.srcFormat.getChannelsCount();
    	int destSampleWidth = this.destFormat.getChannelsCount();
    	double[] sample = new double[4];
    	double[] converted = new double[3];
    	int srcOffset = dataOffset;
    	int destOffset = outputDataOffset;
    	// Pixel format 1 stores the channels in reversed order
    	int reversedOrder = this.destFormat.getPixelFormat() == 1 ? 1 : 0;
	
    	for (int y = 0; y < h; y++)
    	{
    		// Per-row cursors restart from the row bases, so any padding past the pixel data in a
    		// source line (lineSize) or an output row (destSize) is skipped rather than read.
    		int currentSrcOfset = srcOffset;
    		int currentDestOfset = destOffset;
	
    		// Each source byte b becomes (255 - b) / 255, so 255 gives 0.0, 0 gives 1.0 and 51
    		// gives 204 / 255 = 0.8.
    		for (int x = 0; x < w; x++)
    		{
    			// Inverse
    			sample[0] = (double)(255 - ((int)(data[currentSrcOfset] & 0xFF))) / 255.0;
    			sample[1] = (double)(255 - ((int)(data[currentSrcOfset + 1] & 0xFF))) / 255.0;
    			sample[2] = (double)(255 - ((int)(data[currentSrcOfset + 2] & 0xFF))) / 255.0;
    			sample[3] = (double)(255 - ((int)(data[currentSrcOfset + 3] & 0xFF))) / 255.0;
	
    			this.convertSample(sample, converted);
	
    			if (reversedOrder != 0)
    			{
    				outputData[currentDestOfset] = TypeHelper.toByte(converted[2] * 255.0);
    				outputData[currentDestOfset + 1] = TypeHelper.toByte(converted[1] * 255.0);
    				outputData[currentDestOfset + 2] = TypeHelper.toByte(converted[0] * 255.0);
    			}
    			else
    			{
    				outputData[currentDestOfset] = TypeHelper.toByte(converted[0] * 255.0);
    				outputData[currentDestOfset + 1] = TypeHelper.toByte(converted[1] * 255.0);
    				outputData[currentDestOfset + 2] = TypeHelper.toByte(converted[2] * 255.0);
    			}
	
    			currentSrcOfset += sampleWidth;
    			currentDestOfset += destSampleWidth;
    		}
	
    		srcOffset += this.lineSize;
    		destOffset += destSize;
    		}
    }
    @Override
    protected void convertPlanar(Rectangle2 convertedArea, byte[][] inputPlanes, int planeOffset, int bitOffset, int w, int h, byte[] outputData, int outputDataOffset, int destSize, int planeStride)
    {
    	int top = planeOffset;
    	int dstofs = outputDataOffset;
	
    	double[] sample = new double[4];
    	double[] converted = new double[3];
	
    	// Pixel format 1 stores the channels in reversed order
    	int reversedOrder = this.destFormat.getPixelFormat() == 1 ? 1 : 0;
    	int right =(int) convertedArea.getRight();
	
    	for (int y = 0; y < h; y++)
    	{
    		int currentDestOfset = dstofs;
		
    		// Walks the absolute columns of the converted area and adds each column to the row
    		// base to index every plane. Here w is not used, and output advances exactly three
    		// bytes per pixel.
    		for (int left =(int) convertedArea.getLeft(); left < right; left++)
    		{
    			int sampleIndex = top + left;
    			// Inverse
    			sample[0] = (double)(255 - ((int)(inputPlanes[0][sampleIndex] & 0xFF))) / 255.0;
    			sample[1] = (double)(255 - ((int)(inputPlanes[1][sampleIndex] & 0xFF))) / 255.0;
    			sample[2] = (double)(255 - ((int)(inputPlanes[2][sampleIndex] & 0xFF))) / 255.0;
    			sample[3] = (double)(255 - ((int)(inputPlanes[3][sampleIndex] & 0xFF))) / 255.0;
	
    			this.convertSample(sample, converted);
	
    			if (reversedOrder != 0)
    			{
    				outputData[currentDestOfset++] = TypeHelper.toByte(converted[2] * 255.0);
    				outputData[currentDestOfset++] = TypeHelper.toByte(converted[1] * 255.0);
    				outputData[currentDestOfset++] = TypeHelper.toByte(converted[0] * 255.0);
    			}
    			else
    			{
    				outputData[currentDestOfset++] = TypeHelper.toByte(converted[0] * 255.0);
    				outputData[currentDestOfset++] = TypeHelper.toByte(converted[1] * 255.0);
    				outputData[currentDestOfset++] = TypeHelper.toByte(converted[2] * 255.0);
    			}
    		}
	
    		// Plane rows advance by planeStride, while output rows advance by destSize.
    		top += planeStride;
    		dstofs += destSize;
    		}
    }
    

}
