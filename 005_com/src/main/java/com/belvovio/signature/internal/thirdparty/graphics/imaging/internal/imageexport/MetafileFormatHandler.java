package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.imageexport;

import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.ObjectEquality;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.imaging.fileformats.metafile.ShapeState;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TgaOptions;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.lang.TypeHelper;

/**
 * Routes TgaOptions exports of raster images to MetafileWriter. Images that are already ShapeState
 * are left to other handlers.
 */
public class MetafileFormatHandler implements FormatHandler
{
	/** 
	 Helps to decide which format handler to use.
	 
	 @param image The image to export
	 @param imageOptionsBase Format to check
	 @return boolean
	*/
	@Override
	public boolean canHandle(RasterImage image, ImageOptionsBase imageOptionsBase)
	{
		// Excluding ShapeState matches the check in MetafileWriter, so this handler never selects
		// an image that the writer would reject.
		return TypeHelper.isInstance(imageOptionsBase, TgaOptions.class) &&
				TypeHelper.isInstance(image, RasterImage.class) &&
				!TypeHelper.isInstance(image, ShapeState.class);
	}

	/** 
	 Creates an exporter specific to the format represented by
	 this handler.
	 
	 @return the exporter
	*/
	@Override
	public ObjectEquality createExporter()
	{
		return new MetafileWriter();
	}

	/** 
	 Returns the file format of this handler.
	 
	 @return long
	*/
	@Override
	public long getSupportedFormat()
	{
		return 4096L;
	}
}
