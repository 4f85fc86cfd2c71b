/*
 * Expands 8-bit gray pixels into four bytes each, the gray value written three times and then an
 * opaque 0xFF, for height rows of width pixels.
 */
package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

class GrayToBgra32Converter extends PixelConverter {
	@Override
	protected void convertRow(byte[] inputData, int startRow, int count, int width, int height, byte[] outputData, int startIndex, int endIndex)
	{
		for(int pos = 0; pos < height; pos++)
		{
			int i = startRow + _sourceStride * pos;
			// Output rows start endIndex bytes apart, shifted by startIndex, while source rows
			// start _sourceStride bytes apart from startRow.
			int ctr = pos * endIndex + startIndex;

			for(int j = 0; j < width; j++)
			{
                byte iv = inputData[j + i];
				outputData[ctr++] = iv;
				outputData[ctr++] = iv;
				outputData[ctr++] = iv;
				outputData[ctr++] = (byte) 0xFF;
			}
		}
	}
}
