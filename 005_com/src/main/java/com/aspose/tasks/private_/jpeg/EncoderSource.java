/*
 * Adapts a progressive decoder to the frame-loader interface, so that decoded pixels can be pulled
 * into a frame composer or a frame encoder. Both load paths end in decodeInto. That method builds
 * a FrameWriter from the decoder, the target, the pixel sink and the JpegImage, which may still be
 * null, and releases the requested area to it.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.imaging2.ColorModel2;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.jpeg2.ProgressiveDecoder;
import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.codec.FrameLoader;

public class EncoderSource implements FrameLoader {
	private final ProgressiveDecoder source;
	private JpegImage image;

	public EncoderSource(ProgressiveDecoder src) {
		source = src;
	}

	@Override
	public boolean hasNext() {
		// More frames are reported until the decoder's current scan index equals 5.
		return getSource().getCurrentScan() != 5;
	}

	@Override
	public ColorModel2 getInfo() {
		return getSource().getPixelSink();
	}

	public ProgressiveDecoder getSource() {
		return source;
	}

	public JpegImage getImage() {
		return image;
	}

	public void setImage(JpegImage value) {
		image = value;
	}

	@Override
	public void loadFrame(Rectangle2 area, FrameComposer rasterComposer) {
		// Wraps the composer in an adapter and fixes the pixel format at 24-bit BGR, then reuses
		// decodeInto for the actual work.
		RgbToArgbAdapter destination = new RgbToArgbAdapter(rasterComposer);
		ColorModel2 pixelSink = new ColorModel2();
		pixelSink.setPixelFormat(PixelFormat.createRgb24BppBgr());
		decodeInto(area.copy(), pixelSink, destination);
	}

	@Override
	public void decodeInto(Rectangle2 area, ColorModel2 pixelSink, FrameEncoder destination) {
		new FrameWriter(getSource(), destination, pixelSink, getImage())
				.release(area.copy());
	}
}
