package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Export to EPS is unsupported, and every call throws NotSupportedException.
 */
public class EpsExporter extends AbstractImageExporter
{
	/** 
	 Always fails, as EPS export is not supported.
	 
	 @param image The image to export
	 @param dest Destination stream
	 @param imageOptionsBase Image options
	 @param src Boundaries
	*/
	@Override
	public void writeImage(RasterImage image, ByteStream dest, ImageOptionsBase imageOptionsBase, Rectangle2 src)
	{
		throw new NotSupportedException("EPS format is currently not supported for export to");
	}
}
