/*
 * Rasterizes an EmfMetafile: writeImage checks the bounds, gets page options through
 * resolvePageOptions, builds a scene with an EmfRenderer in mode 1 and passes it to
 * RasterPixelWriter. resolvePageOptions is public and static, and the PDF path in
 * MetafileToPdfExporter calls it for the same option checks.
 */
package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.emf.EmfMetafile;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.DefaultPageOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageSettings;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.common.StringHelper;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.lang.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class EmfRasterExporter extends AbstractImageExporter
{
	/** 
	 Writes image bounds into the destination stream.
	 
	 @param image The image to export
	 @param dest  Destination stream
	 @param imageOptionsBase  Options that influence decoding, encoding and rasterization
	 @param src  Bounds
	*/
	@Override
	public void writeImage(RasterImage image, ByteStream dest, ImageOptionsBase imageOptionsBase, Rectangle2 src)
	{
		// The cast result is tested for null below, and the else branch throws for every image
		// that test does not accept.
		EmfMetafile legacyMetafile = TypeHelper.cast(image, EmfMetafile.class);
		if (legacyMetafile != null)
		{
			// Only an empty rectangle, standing for the whole image, is accepted.
			if (!src.isEmpty())
			{
				throw (new ArgumentException2("boundsRectangle", "Support only image bounds rectangle."));
			}

			DefaultPageOptions emfOptions = resolvePageOptions(imageOptionsBase);

			// The last argument is true when the options' background colour is empty, and it is
			// read from the same options the renderer was built with.
			RasterPixelWriter.save(image,
					new EmfRenderer(legacyMetafile, 1).createRenderer(emfOptions),
					dest,
					imageOptionsBase,
					emfOptions.getBackgroundColor().isEmpty());
		}
		else
		{
			throw new InvalidValueException("Export of this type is not supported.");
		}
	}

	/** 
	 Returns the rasterization options of the given options and checks their page size.

	 @param options Options holding the rasterization options
	 @return the rasterization options
	*/
	public static DefaultPageOptions resolvePageOptions(ImageOptionsBase options)
	{
		// Both checks here throw InvalidValueException: first when the compression options are not
		// DefaultPageOptions, then when either page side is zero or negative, e.g. width 800 with
		// height 0 fails.
		DefaultPageOptions emfOptions = TypeHelper.cast(options.getCompressionOptions(), DefaultPageOptions.class);
		if (emfOptions == null)
		{
			throw new InvalidValueException(StringHelper.concat(new String[]{"Expect valid ", TypeHelper.typeOf(DefaultPageOptions.class).getName(), " instance for ", TypeHelper.typeOf(PageSettings.class).getName(), " property of ", ArrayHelper.getType(options).getName(), "."}));
		}
		if (emfOptions.getPageWidth() <= 0 || emfOptions.getPageHeight() <= 0)
		{
			throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(emfOptions).getName(), " page size incorrect."}));
		}

		return emfOptions;
	}
}
