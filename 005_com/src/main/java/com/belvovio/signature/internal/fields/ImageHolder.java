/*
 * Keeps an image's bytes and source link behind a SourceImageAccessor and normalises every byte
 * array stored through it. setImageBytes routes input by format. Codec-convertible data goes to
 * the DocumentConverter. BMP, with or without a 512-byte header, is re-rendered through
 * ImageLoader and ImageSaver. ICO yields its first frame. Anything else goes through
 * normalizeImageBytes, which keeps the listed formats and re-encodes the rest. Reads fall back
 * from stored bytes to bytes loaded by source name, and the decoded size is cached until the next
 * store.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ByteUtils;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageLoader;
import com.belvovio.signature.internal.pdf.LoadedImage;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.PngValidator;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Helper class contains image bytes and image creation logic.
 */
final class ImageHolder
{
	private static boolean enabled = false;

	private Document2		loadOptions;
	private SourceImageAccessor imageSource;
	private DocumentConverter	imageCodec;
	/**
	 * Cached result of getImageSize; null means not yet computed, and setImageBytes clears it on
	 * every store.
	 */
	private ImageSize	imageSize;

	/**
	 * Initializes a new instance of the ImageHolder class.
	 *
	 * @param loadOptions The load options.
	 * @param imageSource The image source.
	 * @param imageCodec The image codec used to convert convertible formats.
	 */
	ImageHolder(Document2 loadOptions, SourceImageAccessor imageSource, DocumentConverter imageCodec)
	{
		this.loadOptions = loadOptions;
		this.imageSource = imageSource;
		this.imageCodec = imageCodec;
	}

	final void setImageStream(PageSource stream) throws Exception
	{
		// Null is rejected here, before Adapters.toBytes sees it, with the parameter name as the
		// message.
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}

		setImageBytes(Adapters.toBytes(stream));
	}

	/**
	 * Returns image as byte array.
	 *
	 * @return The byte array.
	 */
	final byte[] toByteArray() throws Exception
	{
		byte[] bytes;
		// Stored bytes win when hasBytes accepts them; otherwise the source link is read, and a
		// null result from it falls through to ImageHeaders.emptyBytes().
		if (ByteUtils.hasBytes((bytes = getImageBytes())))
		{
			return bytes;
		}
		if ((bytes = readSourceBytes()) != null)
		{
			return bytes;
		}

		// Return empty array.
		return ImageHeaders.emptyBytes();
	}

	/**
	 * Sets image content as byte array.
	 *
	 * @param value The image bytes.
	 * @return True if image bytes are set.
	 */
	final boolean trySetImageBytes(byte[] value) throws Exception
	{
		// Any exception from conversion or from the accessor is turned into false, although the
		// cached size has already been cleared.
		try
		{
			setImageBytes(value);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/// <summary>
	/// Reads image bytes from the source referenced by the source full name.
	/// </summary>
	/// <returns>Byte array with image source.</returns>
	final byte[] readSourceBytes() throws Exception
	{
		// Delegates to ShapeUtils with the current source name and load options; toByteArray
		// treats a null return as nothing found.
		return ShapeUtils.readImageBytes(imageSource.getSourceFullName(), loadOptions);
	}

	final String getSourceFullName() throws Exception
	{
		return imageSource.getSourceFullName();
	}
	final void setSourceFullName(String value) throws Exception
	{
		imageSource.setSourceFullName(value);
	}

	/// <summary>
	/// Gets image as byte array.
	/// </summary>
	final byte[] getImageBytes() throws Exception
	{
		return imageSource.getImageBytes();
	}

	/**
	 * Sets image as byte array.
	 *
	 * @param value the image source bytes to set.
	 */
	final void setImageBytes(byte[] value) throws Exception
	{
		// Remove stored size.
		imageSize = null;

		// Null or empty input clears the stored bytes by storing null rather than an empty array.
		if (!ByteUtils.hasBytes(value))
		{
			imageSource.setImageBytes(null);
			return;
		}

		// Formats handled by the image codec.
		if (imageCodec != null)
		{
			// The codec check runs before the BMP and ICO checks, so when a codec is set, any
			// input that isConvertible accepts is handled by the codec.
			if (ImageHeaders.isConvertible(value))
			{
				imageSource.setImageBytes(imageCodec.convertDocument(value, loadOptions));
				return;
			}
		}

		{
			if (ImageHeaders.isBmp(value))
			{
				imageSource.setImageBytes(this.convertToRaster(value, false));
				return;
			}

			// Tested after isBmp, so input that isBmp matches never reaches the header-stripping
			// path.
			if (ImageHeaders.isBmpWithHeader(value))
			{
				imageSource.setImageBytes(this.convertToRaster(value, true));
				return;
			}

			if (ImageHeaders.isIco(value))
			{
				imageSource.setImageBytes(extractIcoImage(value,  /*  image index */0));
				return;
			}
		}

		// All remaining input, including bytes already in a supported format, is normalised before
		// storing.
		imageSource.setImageBytes(normalizeImageBytes(value));
	}
	/**
	 * Re-renders a BMP through ImageLoader and ImageSaver and returns the saved bytes; the save
	 * options come from DocumentLoader2.getPrimaryCode(6).
	 */
	private byte[] convertToRaster(byte[] value, boolean headerPresent) throws Exception
	{
		byte[] bmpSource = value;
		if (headerPresent)
		{
			// Removes a leading header of fixed size (512 bytes).
			bmpSource = new byte[value.length - 512];
			// Input of fewer than 512 bytes gives a negative length, so the allocation above
			// throws NegativeArraySizeException; exactly 512 bytes yields an empty source.
			System.arraycopy(value, 512, bmpSource, 0, bmpSource.length);
		}

		ImageLoader imageLoader = new ImageLoader(loadOptions.getMacroHandler());
		LoadedImage loadedImage = imageLoader.load(bmpSource);

		ImageSaveOptions saveOptions = new ImageSaveOptions(DocumentLoader2.getPrimaryCode(6));
		ClipGroup clipGroup = new ClipGroup();
		clipGroup.setMatrix(new Matrix());
		// Shifts the drawing so the image bounds start at the origin: bounds at X3 = 10, Y3 = 20
		// give a translation of (-10, -20).
		clipGroup.getMatrix().translate(-loadedImage.getBounds().getX3(), -loadedImage.getBounds().getY3());
		clipGroup.setClipPath(loadedImage.getClipPath());
		ByteSource stream = new ByteSource();
		try
		{
			ImageSaver.save(clipGroup, loadedImage.getBounds().getSize(), stream, saveOptions, null, loadOptions.getMacroHandler());
			return Adapters.toBytes(stream);
		}
		finally
		{
			// The stream is closed even when saving fails; toBytes has already run inside the try
			// block by then.
			stream.close();
		}
	}
	/**
	 * Extracts the first BMP/PNG frame (image) from .ico file.
	 *
	 * @param source .ico file source bytes.
	 * @param index  The index of frame to extract (not used, the first frame is always extracted).
	 * @return The byte array represented first BMP/PNG frame extracted from .ico file.
	 */
	private static byte[] extractIcoImage(byte[] source, int index) throws Exception
	{
		ByteSource bitsStream = new ByteSource(source);
		try
		{
			PageSource stream = bitsStream;
			int origin = 0; // The first frame is always used.

			// Prepare binary reader.
			BinaryReader reader;
			(reader = new BinaryReader(stream)).readUInt16(); // Reserved.
			reader.readUInt16(); // Image type.
			// Masking keeps the count unsigned; with origin fixed at 0, the check below fails only
			// when the count is 0.
			int frameCount = reader.readUInt16() & 0xffff; // Number of BMP/PNG frames in .ico file.
			if (!(origin >= 0 && origin < frameCount))
			{
				throw new IllegalArgumentException("Couldn't extract image with index " + origin + " from .ico file, " + "because it contains only " + frameCount + " image(s).");
			}

			// Image info.
			for (int i = 0; i < frameCount; i++)
			{
				// Each 16-byte directory entry is read field by field; because origin is 0, the
				// first entry is the one returned.
				int width;
				int height;
				int bytesInRes;

				if ((width = reader.readByte() & 0xff) == 0)
				{
					// 256 coded as 0.
					width = 256;
				}
				if ((height = reader.readByte() & 0xff) == 0)
				{
					// 256 coded as 0.
					height = 256;
				}
				reader.readByte(); // Number of colors in image.
				reader.readByte(); // Reserved.
				reader.readUInt16(); // Color planes.
				reader.readUInt16(); // Bits per pixel.
				// A stored size of 2^31 or more comes out negative after the cast, and the bounds
				// check below rejects it.
				bytesInRes = (int)(long)reader.readUInt32(); // Size of image data.
				long imageOffset = reader.readUInt32() & 0xFFFFFFFFL; // Offset of image data.

				if (i == origin)
				{
					// The subtraction form avoids overflowing offset plus size: in a 1000-byte
					// file, an entry with offset 900 and size 200 fails because 200 > 1000 - 900.
					if (bytesInRes < 0 || imageOffset > source.length || bytesInRes > source.length - imageOffset)
					{
						throw new IllegalStateException("Couldn't extract BMP/PNG image from .ico file.");
					}

					byte[] image = new byte[bytesInRes];
					long streamPosition = stream.getPosition();
					stream.seek(imageOffset);
					reader.read(image, 0, image.length);

					if (frameCount > 1 && streamPosition != imageOffset)
					{
						// Move back to the image offset.
						stream.seek(imageOffset);
					}
					else
					{
						// Restore the position after the directory entry.
						stream.seek(streamPosition);
					}

					// The DIB is decoded from the reader's current position using the entry's
					// size, width and height.
					return ImageHeaders.readDibImage(reader, bytesInRes, width, height);
				}
			}

			// Wrong image offset.
			throw new IllegalStateException("Couldn't extract BMP/PNG image from .ico file.");
		}
		finally
		{
			bitsStream.close();
		}
	}

	/**
	 * Keeps bytes in the listed format codes, reducing a multi-frame image to the frame that
	 * getFrameIndex picks, and re-encodes every other format through recompressImage.
	 */
	static byte[] normalizeImageBytes(byte[] source) throws Exception
	{
		byte[] result = source;

		// Recompress non-supported image formats.
		boolean supportedFormat;
		int imageFormat;
		switch (imageFormat = ImageHeaders.detectFormat(source))
		{
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 41:
				supportedFormat = true;
				break;
			default:
				supportedFormat = false;
				break;
		}

		if (supportedFormat)
		{
			// Extracts a single frame from a multi-frame image.
			if (ImageHeaders.isMultiFrame(result))
			{
				int index = ImageHeaders.getFrameIndex(result);
				result = ImageHeaders.extractFrame(result, index);
			}
		}
		else
		{
			result = recompressImage(source);
		}

		return result;
	}

	/**
	 * Decodes the source and encodes it with code 6; a PNG that PngValidator accepts is first
	 * round-tripped through recompressStream. The decoder is disposed and the stream closed even
	 * on failure.
	 */
	private static byte[] recompressImage(byte[] source) throws Exception
	{
		byte[] result;

		ImageDecoder imageDecoder = new ImageDecoder(source);
		try
		{
			ByteSource stream = new ByteSource();
			try
			{
				PngValidator validator;
				if (ImageHeaders.isPng(source) ? (validator = new PngValidator(source)).isValid() : false)
				{
					// Re-encode through an intermediate stream first.
					ImageDecoder recompressed;
					(recompressed = recompressStream(imageDecoder)).encodeTo(stream, 6);
				}
				else
				{
					imageDecoder.encodeTo(stream, 6);
				}

				// Converts a stream to a byte array.
				result = Adapters.toBytes(stream);
			}
			finally
			{
				stream.close();
			}
		}
		finally
		{
			imageDecoder.dispose();
		}

		return result;
	}
	/**
	 * Encodes with code 7 into memory, rewinds, and decodes the resulting bytes into a new
	 * ImageDecoder.
	 */
	private static ImageDecoder recompressStream(ImageDecoder source) throws Exception
	{
		// Encode to an intermediate stream and decode it again.
		ByteSource stream = new ByteSource();
		try
		{
			source.encodeTo(stream, 7);
			stream.seek(0L);
			return new ImageDecoder(stream.toArray());
		}
		finally
		{
			stream.close();
		}
	}

	final ImageSize getImageSize() throws Exception
	{
		if (imageSize == null)
		{
			// Computed lazily from the stored bytes, which are already converted or normalised;
			// empty bytes give a 0 by 0 size.
			imageSize = ByteUtils.hasBytes(getImageBytes()) ? new ImageSize(ImageHeaders.readSize(getImageBytes())) : new ImageSize(0, 0);
		}

		return imageSize;
	}

	final boolean isLink() throws Exception
	{
		// True when StringHelper2.isUrl judges the source name to be a URL.
		return StringHelper2.isUrl(imageSource.getSourceFullName());
	}

	/**
	 * Gets a value indicating whether image is not empty.
	 *
	 * @return a value indicating whether image is not empty.
	 */
	final boolean hasImageBytes() throws Exception
	{
		return ByteUtils.hasBytes(getImageBytes());
	}


	/**
	 * Gets image format.
	 *
	 * @return The image format code, or 0 if it is unknown.
	 */
	final int getImageFormat() throws Exception
	{
		// Detection from bytes takes priority; the link name is consulted only when no bytes are
		// stored, and 0 means neither source gave a format.
		if (ByteUtils.hasBytes(getImageBytes()))
		{
			return ImageHeaders.detectFormat(getImageBytes());
		}

		// Retrieve image format from link.
		if (this.isLink() && imageSource.getSourceFullName().length() > 0)
		{
			return ImageHeaders.detectFormatFromName(imageSource.getSourceFullName());
		}

		return 0;
	}
}
