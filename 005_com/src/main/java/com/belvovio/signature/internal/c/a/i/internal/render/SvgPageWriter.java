/*
 * Writes a rendered page to a byte stream. writePage renders the page to an SVG string with
 * SvgRenderer and encodes it as ASCII. With a licensed type the bytes go out directly. Otherwise
 * writeAsImage loads them as an image, saves a PNG sized to the given image, reloads that PNG and
 * saves it to the stream with SVG options.
 */
package com.belvovio.signature.internal.c.a.i.internal.render;

import com.belvovio.signature.internal.drawing.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.c.a.i.internal.bytes.License2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.LicenseType;
import com.belvovio.signature.internal.c.a.i.internal.svgparse.DataReader;
import com.belvovio.signature.internal.c.a.i.internal.svgparse.SvgRenderer;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLimitException;
import com.belvovio.signature.internal.core.api.imaging.fileformats.svg.SvgImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PngOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.ScaleOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.SvgOptions;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class SvgPageWriter {
		 
    /**
	 * Initializes a new instance of the SvgPageWriter class.
	 * @param stream
	 * @param resources
	 */
	public SvgPageWriter(ByteStream stream, DataReader resources) {
	    // A null stream makes the constructor throw; resources is stored as given and passed to
	    // every render.
	    outputStream = stream;
        this.resources = resources;
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }
	}
 
	/**
	 * Output stream.
	 */
	private ByteStream outputStream;
	private DataReader resources;
	
	

	/**
	 * Renders the page and writes the result to the output stream; without a license it is written through an image.
	 * @param page Page to render.
	 */
	public void writePage(PointElement page, boolean selectable, SvgImage image)
	{
		if (page == null)
			throw new ArgumentNullException2("page");

		// Render page to string
        String xgfx = SvgRenderer.render(page, false, resources, selectable);
		
		// Write text to output stream
		byte[] byteArray = AsciiEncoding.getInstance().getBytes(xgfx);
		
		if (License2.getType() == LicenseType.Licensed)
		{
			outputStream.write(byteArray, 0, byteArray.length);
		}
		else
		{
			writeAsImage(image, byteArray, outputStream);
		}
	}	
	
	/**
	 * Requires a non-null image, which supplies only the page width, height and tag; data must be
	 * bytes that RasterImage.loadDefault can read.
	 */
	public static void writeAsImage(RasterImage image, byte[] data, ByteStream stream)
	{
		if (image == null)
            throw new ImageLimitException("Image can not be empty");
 
		MemoryStream ms = new MemoryStream();
		try
		{
			MemoryStream memoryStream = new MemoryStream();
			try
			{
				memoryStream.write(data, 0, data.length);
				// The position is reset to 0 after writing, otherwise the load would start at the
				// end of the data.
				memoryStream.setPosition(0);
				RasterImage tempImage = RasterImage.loadDefault(memoryStream);
 
				try
				{
					// The PNG is sized to the target image's width and height and uses default
					// scale options.
					PngOptions pngOptions = new PngOptions();
					pngOptions.setScaleOptions(new ScaleOptions());
					pngOptions.getCompressionOptions().setPageWidth(image.getWidth());
					pngOptions.getCompressionOptions().setPageHeight(image.getHeight());
					
					tempImage.saveToSource(ms, pngOptions, Rectangle2.getEmpty());
					pngOptions.close();
				}
				finally 
				{
					// tempImage is closed before its source stream is disposed, as the nested
					// finally blocks ensure.
					tempImage.close();
				}
			}
			finally
			{
				memoryStream.dispose();
			}
 
			// The same rewind is needed before the PNG is read back.
			ms.setPosition(0);
			RasterImage rasterImage = RasterImage.loadDefault(ms);
 
			try
			{
				// The tag of the passed image is copied onto the reloaded image before it is saved
				// as SVG into the caller's stream.
				rasterImage.setTag(image.getTag());
				SvgOptions imageOptions = new SvgOptions();
				imageOptions.setScaleOptions(new ScaleOptions());
				imageOptions.getCompressionOptions().setPageWidth(image.getWidth());
				imageOptions.getCompressionOptions().setPageHeight(image.getHeight());
				rasterImage.saveToSource(stream, imageOptions, Rectangle2.getEmpty());
			}
			finally
			{
				rasterImage.close();
			}
		}
		finally
		{
			// ms is closed last, after the reloaded image that was read from it.
			ms.close();
		}
	}	
}
