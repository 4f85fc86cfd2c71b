package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.io.file.MemoryStream;

/**
 Converts image bytes.
 */
public class Converter
{
	/**
	 Convert array of image bytes.
	 
	 @param imageBytes Array of image bytes
	 @param quality Quality value for image compression
	 @return Array of image bytes
	 */
	public static byte[] convertBytes(byte[] imageBytes, int quality)
	{
		// Types 5 and 7 are returned as the same array that was passed in, without decoding.
		if (needsNoConversion(imageBytes))
		{
			return imageBytes;
		}

		try
		{
			TextureBrush2 image = new TextureBrush2(imageBytes);
			try
			{
				return convertDocument(image, quality);
			}
			finally
			{
				if (image != null)
				{
					image.dispose();
				}
			}
		}
		catch (RuntimeException e)
		{
			// Any runtime failure while decoding or encoding yields the placeholder image bytes,
			// so callers never see the exception.
			return CodecUtils.getNoImageBytes();
		}
	}

	/**
	 Saves the image into an array of bytes.
	 
	 @param image Image.
	 @param quality Quality value for image compression
	 @return Array of image bytes.
	 */
	private static byte[] convertDocument(TextureBrush2 image, int quality)
	{
		MemoryStream memoryStream = new MemoryStream();
		// Pixel formats 5 and 7 are saved in their own format. Every other format is re-encoded as
		// JPEG at the given quality.
		switch (image.getPixelFormat())
		{
			case 5:
			case 7:
				image.save(memoryStream, image.getPixelFormat());
				break;
			default:
				image.saveJpeg(memoryStream, quality);
				break;
		}

		return CodecUtils.readAllBytes(memoryStream);
	}

	/**
	 Determines whether converting is not needed.
	 
	 @param imageBytes Array of image bytes.
	 @return <c>true</c> if the image needs no conversion; otherwise, <c>false</c>.
	 */
	private static boolean needsNoConversion(byte[] imageBytes)
	{
		switch (ImageHeaderReader.detectImageType(imageBytes))
		{
			case 5:
			case 7:
				return true;
			default:
				return false;
		}
	}
}
