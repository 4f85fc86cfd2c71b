/*
 * Converts packed int pixels into a byte stream of four bytes per pixel, in alpha, red, green,
 * blue order, for the next FrameEncoder in the writer chain.
 */
package com.aspose.tasks.private_.imageio;

import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.jpeg.ImageWriterBase;

class ArgbToBytes extends ImageWriterBase {
	public ArgbToBytes(FrameEncoder nextWriter, PixelFormat pixelModel) {
		this.nextWriter = nextWriter;
		this.pixelModel = pixelModel;
	}

	@Override
	protected void convertPixels(int[] pixels, byte[] bytes) {
		// bytes needs at least 4 * pixels.length entries. For example, pixel 0x80FF0010 becomes
		// 0x80, 0xFF, 0x00, 0x10 at positions 4i through 4i+3.
		int idx = 0;
		for (int i = 0; i < pixels.length; i++) {
			int pixel = pixels[i];
			byte a = (byte) ((pixel >> 24) & 0xFF);
			byte r = (byte) ((pixel >> 16) & 0xFF);
			byte g = (byte) ((pixel >> 8) & 0xFF);
			byte b = (byte) (pixel & 0xFF);
			bytes[idx++] = a;
			bytes[idx++] = r;
			bytes[idx++] = g;
			bytes[idx++] = b;
		}
	}
}
