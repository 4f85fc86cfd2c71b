/*
 * Lets a decoded JPEG be written into a given BufferedImage. It wraps an existing EncoderSource,
 * keeping that source's data and image, and adds a PixelFormat and a destination image. loadFrame
 * sends output to a FrameComposer through ForwardingSink, and decodeInto hands the work to a
 * FrameWriter.
 */
package com.aspose.tasks.private_.imageio;

import com.aspose.tasks.private_.loading.FrameWriter;
import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.imaging2.ColorModel2;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.jpeg.EncoderSource;

import java.awt.image.BufferedImage;

class PixelScanWriter extends EncoderSource {
	private final PixelFormat colorTable;
	private final BufferedImage image2;

	/**
	 * Takes the source data and image from the wrapped EncoderSource, so the replacement reads the
	 * same JPEG data.
	 */
	public PixelScanWriter(EncoderSource image1, PixelFormat colorTable, BufferedImage image2) {
		super(image1.getSource());
		setImage(image1.getImage());
		this.colorTable = colorTable;
		this.image2 = image2;
	}

	@Override
	public void loadFrame(Rectangle2 targetFrame, FrameComposer target) {
		// The composer is wrapped so it can receive frames as a FrameEncoder, with a ColorModel2
		// carrying the chosen pixel format.
		ForwardingSink forwardingSink = new ForwardingSink(target);
		ColorModel2 colorModel = new ColorModel2();
		colorModel.setPixelFormat(colorTable);
		decodeInto(targetFrame.toFrame(), colorModel, forwardingSink);
	}

	@Override
	public void decodeInto(Rectangle2 targetFrame, ColorModel2 colorModel, FrameEncoder target) {
		// FrameWriter gets the source, target, model, original image and destination image;
		// release then runs it on the frame.
		FrameWriter frameWriter = new FrameWriter(getSource(), target, colorModel, getImage(), image2);
		frameWriter.release(targetFrame.toFrame());
	}
}
