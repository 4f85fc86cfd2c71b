package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.imageexport;

import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.ObjectEquality;
import com.belvovio.signature.internal.drawing.RasterImage;

public class EpsFormatHandler implements FormatHandler
{
	/** 
	 Returns the file format of this handler.
	 
	 @return long
	*/
	@Override
	public long getSupportedFormat()
	{
		return 262144L;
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
		// Because this always returns false, the handler is never selected and its exporter is
		// never used for dispatch.
		return false;
	}

	/** 
	 Creates an exporter specific to the format represented by
	 this handler.
	 
	 @return the exporter
	*/
	@Override
	public ObjectEquality createExporter()
	{
		return new EpsExporter();
	}
}
