/*
 * Declares a source that reports whether more remains, exposes a ColorModel2, and decodes a frame
 * rectangle through a FrameEncoder.
 */
package com.aspose.tasks.private_.codec;

import com.aspose.tasks.private_.imaging2.ColorModel2;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public interface ImageSource
{
	boolean hasNext();

	ColorModel2 getInfo();

	void decodeInto(Rectangle2 frame, ColorModel2 ctx, FrameEncoder encoder);
}
