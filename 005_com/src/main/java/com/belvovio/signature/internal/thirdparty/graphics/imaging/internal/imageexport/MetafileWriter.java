/*
 * Records a raster image into a metafile and saves it to the stream. writeImage checks its
 * arguments, falls back to the image bounds when the rectangle is empty, and draws the source
 * region through a MetafileRecorder sized from that region and the image size. It then saves and
 * disposes the result.
 */
package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Resolution;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.metafile.MetafileRecorder;
import com.belvovio.signature.internal.imaging.fileformats.metafile.ShapeState;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.awt.Dimension;

public class MetafileWriter extends AbstractImageExporter
{
	/** 

	 @param image The image to export
	 @param dest  Destination stream
	 @param imageOptionsBase Image options
	 @param src  Bounds
	*/
	@Override
	public void writeImage(RasterImage image, ByteStream dest, ImageOptionsBase imageOptionsBase, Rectangle2 src)
	{
		// A null image, stream or options throws ArgumentNullException2, and options without
		// encoder settings throw InvalidValueException, all before anything is created.
		if (image == null)
		{
			throw new ArgumentNullException2("image");
		}

		if (dest == null)
		{
			throw new ArgumentNullException2("stream");
		}

		if (imageOptionsBase == null)
		{
			throw new ArgumentNullException2("optionsBase");
		}

		Resolution resolutionSettings = imageOptionsBase.getEncoderSettings();
		if (resolutionSettings == null)
		{
			throw new InvalidValueException("optionsBase", "ResolutionSettings");
		}

		// ShapeState images are refused here, matching the MetafileFormatHandler test that
		// excludes them.
		if (image instanceof ShapeState)
		{
			throw new InvalidValueException("image", "Can not save emf to emf!");
		}

		if (src.isEmpty())
		{
			src = image.getBounds();
		}

		// The frame is one pixel larger than the region on each axis, e.g. a 100 x 50 region gives
		// a 101 x 51 rectangle, and the resolution comes from the encoder settings.
		MetafileRecorder metafileRecorder =
				ShapeState.create(
						new java.awt.Rectangle(src.getWidth() + 1, src.getHeight() + 1),
						new Dimension(image.getWidth(), image.getHeight()),
						(float)resolutionSettings.getHorizontalResolution(),
						(float)resolutionSettings.getVerticalResolution()
				);
		try
		{
			metafileRecorder.drawImage(image,
					0,
					0,
					src.getRight(),
					src.getBottom(),
					src.getX(),
					src.getY(),
					src.getRight(), src.getBottom(),
					null);

			ShapeState metafile = metafileRecorder.createMetafile();
			// The nested finally blocks dispose the metafile first and the recorder last, even
			// when drawing or saving throws.
			try
			{
				metafile.save(dest.toOutputStream());
			} finally {
				metafile.dispose();
			}
		} finally {
			metafileRecorder.dispose();
		}
	}
}
