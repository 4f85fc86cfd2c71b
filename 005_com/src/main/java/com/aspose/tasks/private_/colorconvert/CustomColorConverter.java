/*
 * Hands all pixel conversion to a caller-supplied FrameTransform; ConverterFactory builds this
 * class when transformType is 2 and a transform is present.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.codec.FrameTransform;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class CustomColorConverter extends BitDepthConverter
{
	private final FrameTransform colorConverter;

	public CustomColorConverter(int lineWidthPixels, int rowCount, int sourceLineStride, PixelFormat sourceFormat, Rectangle2 sourceRectangle2, PixelFormat destFormat, int destinationBitOffset, FrameTransform colorConverter)
	{
		super(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle2.copy(), destFormat, destinationBitOffset);
		// A null transform is rejected only after the superclass constructor has run.
		if (colorConverter == null)
			throw new ArgumentNullException2("colorConverter");
		this.colorConverter = colorConverter;
	}

	@Override
	protected void convertLine(byte[] source, int sourceLineOffset, int bitOffset, int lineWidthPixels, int rowCount, byte[] destination, int destinationBufferOffset, int destinationTargetLineSize)
	{
		// Passes the offsets, width, row count and both formats straight to transform;
		// destinationTargetLineSize is not passed on.
		this.colorConverter.transform(sourceFormat, source, sourceLineOffset, bitOffset, lineWidthPixels, rowCount, destinationFormat, destination, destinationBufferOffset);
	}
}
