/*
 * Extends FrameReleaser with per-frame encoded and decoded sizes, both as longs, and an overall
 * limit.
 */
package com.aspose.tasks.private_.codec;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public interface FrameSizeReporter extends FrameReleaser
{
	long getEncodedSize(Rectangle2 frame);
	
	long getDecodedSize(Rectangle2 frame);
	
	long getLimit();
}
