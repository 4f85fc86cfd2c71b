package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.imageexport;

import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.ObjectEquality;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.emf.EmfMetafile;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.DefaultPageOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PdfOptions;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.lang.TypeHelper;

/**
 * Selects EmfRasterExporter for EMF images that carry DefaultPageOptions and are not going to PDF.
 */
public class EmfFormatHandler implements FormatHandler
{
	/** 
	 Returns the file format of this handler.
	 
	 @return long
	*/
	@Override
	public long getSupportedFormat()
	{
		return 0;
	}

	/** 
	 Helps to decide which format handler to use.
	 
	 @param image The image to export
	 @param imageOptionsBase Format to check
	 @return boolean
	*/
	@Override
	public boolean canHandle(RasterImage image, ImageOptionsBase imageOptionsBase)
	{
		// PdfOptions are excluded so that PDF output never reaches the raster exporter. The
		// compression options check mirrors resolvePageOptions, so any image accepted here passes
		// that check.
		return !TypeHelper.isInstance(imageOptionsBase, PdfOptions.class)
				&& TypeHelper.isInstance(imageOptionsBase.getCompressionOptions(), DefaultPageOptions.class)
				&& TypeHelper.isInstance(image, EmfMetafile.class);
	}

	/** 
	 Creates an exporter specific to the format represented by
	 this handler.
	 
	 @return the exporter
	*/
	@Override
	public ObjectEquality createExporter()
	{
		return new EmfRasterExporter();
	}
}
