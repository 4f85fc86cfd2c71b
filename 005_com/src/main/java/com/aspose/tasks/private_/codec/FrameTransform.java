/*
 * Declares one call that converts data between two pixel formats, given lengths, an offset, a
 * stride and a row, and returns an int.
 */
package com.aspose.tasks.private_.codec;

import com.aspose.tasks.private_.imaging2.PixelFormat;

public interface FrameTransform
{
	int transform(PixelFormat format1, byte[] data1, int length1, int offset1, int stride1, int y1, PixelFormat format2, byte[] data2, int length2);
}
