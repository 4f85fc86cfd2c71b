/*
 * Base class for scan writers that sit between a pixel source and the JPEG encoder stage. As a
 * FrameComposer, it takes int pixels, has the subclass convert them into a byte buffer, and
 * forwards the bytes to the next FrameEncoder. As a FrameEncoder, it forwards byte pixels
 * unchanged. createWriter picks the subclass from the options' color type code.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.IccProfiles;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.tiff2.JpegOptions;
import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.scanwriters.CmykScanWriter;
import com.aspose.tasks.private_.scanwriters.GrayscaleScanWriter;
import com.aspose.tasks.private_.scanwriters.RgbScanWriter;
import com.aspose.tasks.private_.scanwriters.YCbCrScanWriter;
import com.aspose.tasks.private_.scanwriters.YcckScanWriter;

public abstract class ImageWriterBase implements FrameComposer, FrameEncoder {
	protected FrameEncoder nextWriter;
	protected PixelFormat pixelModel;

	// Picks the scan writer for the color type of the options.
	public static ImageWriterBase createWriter(FrameEncoder wrappedPixelSink, JpegOptions imageHeader) {
		// Codes 0 to 4 give grayscale, YCbCr, CMYK, YCCK and RGB writers, the same order as
		// JpegImage.toColorModel; any other code throws.
		switch (imageHeader.getSubsampling()) {
			case 0:
				return new GrayscaleScanWriter(wrappedPixelSink);
			case 1:
				return new YCbCrScanWriter(wrappedPixelSink);
			case 2:
				return new CmykScanWriter(wrappedPixelSink);
			case 3:
				{
					// YCCK needs both profile streams. A missing luma profile is replaced with the
					// default profile and a missing chroma profile with the SWOP profile, while an
					// existing one is rewound to position 0 so the writer reads it from the start.
					// The options object is changed in place.
					if (imageHeader.getLumaTable() == null) {
						imageHeader.setLumaTable(IccProfiles.createDefaultProfile());
					} else {
						imageHeader.getLumaTable().getStream().seek(0L, 0);
					}
					if (imageHeader.getChromaTable() == null) {
						imageHeader.setChromaTable(IccProfiles.createSwopProfile());
					} else {
						imageHeader.getChromaTable().getStream().seek(0L, 0);
					}
					return new YcckScanWriter(wrappedPixelSink, imageHeader.getLumaTable().getStream(),
							imageHeader.getChromaTable().getStream()
					);
				}
			case 4:
				return new RgbScanWriter(wrappedPixelSink);
			default:
				throw new ArgumentOutOfRangeException2();
		}
	}

	protected abstract void convertPixels(int[] pixels, byte[] pixels2);

	@Override
	public void compose(Rectangle2 area, int[] pixels, Dimension2 dimension2, Dimension2 resolution) {
		// The buffer holds width × height × channels bytes; for example, a 10×2 area with 3
		// channels gives 60. pixelModel is not set here, so a subclass must assign it before
		// compose runs.
		byte[] bytePixels = new byte[(area.getWidth()) * (area.getHeight()) * pixelModel.getChannelCount()];
		convertPixels(pixels, bytePixels);
		nextWriter.encodeFrame(area.copy(), bytePixels, dimension2.copy(), resolution.copy());
	}

	@Override
	public void encodeFrame(Rectangle2 area, byte[] pixels, Dimension2 dimension2, Dimension2 resolution) {
		nextWriter.encodeFrame(area.copy(), pixels, dimension2.copy(), resolution.copy());
	}

	@Override
	public void encodeFrameWithOptions(Rectangle2 area, byte[] pixels, Dimension2 dimension2, Dimension2 resolution, ColorSetting colorSetting) {
		throw new NotImplementedException();
	}
}
