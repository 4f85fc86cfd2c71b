/*
 * Declares a single call that takes a frame rectangle to release.
 */
package com.aspose.tasks.private_.codec;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public interface FrameReleaser
{
	void release(Rectangle2 frame);
}
