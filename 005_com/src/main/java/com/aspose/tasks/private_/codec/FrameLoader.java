/*
 * Adds to ImageSource a call that loads a frame rectangle into a FrameComposer.
 */
package com.aspose.tasks.private_.codec;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public interface FrameLoader extends ImageSource
{
	void loadFrame(Rectangle2 frame, FrameComposer dst);
}
