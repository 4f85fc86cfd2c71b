/*
 * Writes each input byte and then two 0x80 bytes across the whole input array, ignoring the row,
 * width and height arguments, so the output needs three bytes per input byte.
 */
package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

class GrayToYuvConverter extends PixelConverter {
	@Override
	protected void convertRow(byte[] inputData, int startRow, int count, int width, int height, byte[] outputData, int startIndex, int endIndex)
	{
		for (int i = 0, j = 0; i < inputData.length; i++)
		{
			outputData[j++] = inputData[i];
			outputData[j++] = (byte) 0x80;
			outputData[j++] = (byte) 0x80;
		}
	}
}
