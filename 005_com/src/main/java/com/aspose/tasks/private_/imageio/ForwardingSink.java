/*
 * Adapts a FrameComposer to the FrameEncoder interface, so that decoded frames are handed to the
 * composer rather than encoded.
 */
package com.aspose.tasks.private_.imageio;

import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.Rectangle2;

class ForwardingSink implements FrameEncoder {
	private final FrameComposer target;

	public ForwardingSink(FrameComposer target) {
		this.target = target;
	}

	@Override
	public void encodeFrame(Rectangle2 targetRect, byte[] source, Dimension2 sourceFrame, Dimension2 cacheFrame) {
		// The source bytes are not passed on; the composer gets null in their place, plus the
		// target rectangle and both dimensions converted to its own types.
		target.compose(targetRect.toFrame(), null, sourceFrame.toDimension(), cacheFrame.toDimension());
	}

	@Override
	public void encodeFrameWithOptions(Rectangle2 targetRect, byte[] source, Dimension2 sourceFrame, Dimension2 cacheFrame, ColorSetting options) {
		throw new NotImplementedException();
	}
}
