/*
 * Declares one call that composes a frame rectangle from an int buffer, given source and
 * destination dimensions.
 */
package com.aspose.tasks.private_.codec;

import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public interface FrameComposer
{
	void compose(Rectangle2 frame, int[] buf, Dimension2 src, Dimension2 dst);
}
