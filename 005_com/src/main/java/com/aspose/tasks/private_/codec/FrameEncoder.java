/*
 * Declares encoding of a frame rectangle's byte buffer between source and destination dimensions.
 * The second method takes the same arguments plus a ColorSetting.
 */
package com.aspose.tasks.private_.codec;

import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public interface FrameEncoder
{
	void encodeFrame(Rectangle2 frame, byte[] buf, Dimension2 src, Dimension2 dst);

	void encodeFrameWithOptions(Rectangle2 frame, byte[] buf, Dimension2 src, Dimension2 dst, ColorSetting state);
}
