/*
 * Builds a new TransformDecoder from the decoder state on every call, whatever component is
 * passed.
 */
package com.aspose.tasks.private_.decoding;

import com.aspose.tasks.private_.jpeg.ComponentInfo;
import com.aspose.tasks.private_.jpeg.DecoderState;

public class DecoderFactory {
	public static Decoder create(DecoderState state, ComponentInfo component) {
		return new TransformDecoder(state);
	}
}
