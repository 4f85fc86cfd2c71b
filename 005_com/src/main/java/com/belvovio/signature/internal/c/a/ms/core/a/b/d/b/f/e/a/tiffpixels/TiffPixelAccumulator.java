/*
 * Feeds pixel areas into a JPEG encoder sized to the whole image. Once the areas written add up to
 * the full image, it encodes the image into memory and passes the bytes and the row count to a
 * BufferProcessor.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiffpixels;

import com.belvovio.signature.internal.vendor.platform.ms.convert.io.MemoryStream;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.formats.jpeg.EncoderSettings;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.formats.jpeg.JpegEncoder;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.ArrayHelper;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.ObjectEquality;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.options.JpegOptions;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.processing.BufferProcessor;

/**
 *  This class accumulates all incoming pixels and then passes the encoded result to the buffer processor.

 */
public class TiffPixelAccumulator 
{
	private final BufferProcessor rowProcessor;

	private final JpegEncoder jpegEncoder;

	private final int imageHeight;

	private final int imageWidth;

	/**
	 * Pixels still expected; output is produced only when this reaches exactly zero, e.g. a 100×50
	 * image written as five 100×10 bands flushes on the fifth call.
	 */
	private int remainingPixels;

	public TiffPixelAccumulator(int imageWidth, int imageHeight, BufferProcessor rowProcessor, TiffOptions options)
	{
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.rowProcessor = rowProcessor;

		this.remainingPixels = this.imageHeight * this.imageWidth;

		JpegOptions settings = new JpegOptions();
		// The JPEG color space follows the TIFF photometric interpretation.
		settings.setColorType(ObjectEquality.tiffPhotometricToJpegColorSpace(options.getPhotometric()));
		this.jpegEncoder = new JpegEncoder(settings, imageWidth, imageHeight);
		this.jpegEncoder.setSettings(new EncoderSettings());
	}

	public void writePixels(int[] values, ArrayHelper area)
	{
		this.jpegEncoder.addPixels(area.getBounds(), values);

		this.remainingPixels -= area.getWidth() * area.getHeight();

		if (this.remainingPixels == 0)
		{
			MemoryStream stream = new MemoryStream();
			try
			{
				this.jpegEncoder.writeTo(stream);
				byte[] buffer = stream.toArray();

				// All encoded bytes are handed over in one call, then finishRows reports every
				// image row as done.
				this.rowProcessor.processBuffer(buffer, buffer.length);

				this.rowProcessor.finishRows(this.imageHeight);
			}
			finally
			{
				if (stream != null)
				{
					stream.dispose();
				}
			}
		}
	}
}
