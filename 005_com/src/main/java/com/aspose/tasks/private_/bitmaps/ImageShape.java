/*
 * Holds one image-drawing record. parse reads a 100-byte fixed block of geometry, flag bytes,
 * color, style id and four offset/size fields, then loads pixel and palette bytes from elsewhere
 * in the same buffer into an ImageData. write emits the same fixed block in the same order and
 * appends the ImageData bytes, so payloadSize must agree with what write produces. renderContent
 * builds a transform from matrix, destRect and cropRect on first use, caches it, and draws the
 * image through a ShapePainter installed on the render context.
 */
package com.aspose.tasks.private_.bitmaps;

import java.io.IOException;

import com.aspose.tasks.private_.core.ProcessOptions;
import com.aspose.tasks.private_.painting.ShapePainter;
import com.aspose.tasks.private_.images.ImageData;
import com.aspose.tasks.private_.payloads.Payload;
import com.aspose.tasks.private_.rendering.RenderContext;
import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;

public final class ImageShape extends Payload
{
	/**
	 * Set on the first renderContent call and never recomputed, so later changes to matrix,
	 * destRect or cropRect do not affect rendering once this is set.
	 */
	private java.awt.geom.AffineTransform imageTransform;

	ImageData imageData;
	java.awt.Rectangle frame;

	@Override
	public int getSize()
	{
		return 114;
	}

	/**
	 * These bytes are kept raw and written back unchanged; mode also decides in ensureOpaqueImage
	 * whether the loaded image is converted.
	 */
	byte flags, borderFlags;

	byte alphaMode;
	byte mode;
	java.awt.Rectangle cropRect;
	java.awt.Rectangle destRect;

	java.awt.geom.AffineTransform matrix;
	java.awt.Color color;
	int styleId;

	@Override
	public int payloadSize()
	{
		// The fixed block is 16+16+4+8+24+4+4+16+8 = 100 bytes, the sum of the fields parse reads
		// and write emits.
		return 100 + (imageData == null? 0: imageData.getByteCount());
	}

	@Override
	public void parse(byte[] source, int index, int recordLength)
		throws ParsingException, IOException
	{
		// This is the payload start, so the offsets below are reduced by 8 to land at record start
		// plus stored offset.
		int documentPosition = index;

		frame = BinaryIO.readRectangle(source, index);
		index += 16;

		// The crop rectangle is a point at index and a size 8 bytes later, 16 bytes in all.
		cropRect = new java.awt.Rectangle(BinaryIO.readPoint(source, index), BinaryIO.readDimension(source, index + 8));
		index += 16;
		flags = source[index++];
		borderFlags = source[index++];
		alphaMode = source[index++];

		mode = source[index++];

		java.awt.Point position = BinaryIO.readPoint(source, index);
		index += 8;

		matrix = BinaryIO.readTransform(source, index);
		index += 24;

		color = BinaryIO.readColor(source, index);
		index += 4;

		styleId = BinaryIO.readInt32(source, index);
		index += 4;

		// stored offsets count from the record start, 8 bytes before the payload
		int imageOffset = (BinaryIO.readInt32(source, index)) - 8;
		index += 4;

		int imageSize = (BinaryIO.readInt32(source, index));
		index += 4;

		int paletteOffset = (BinaryIO.readInt32(source, index)) - 8;
		index += 4;

		int paletteSize = (BinaryIO.readInt32(source, index));
		index += 4;

		// The destination size is stored after the offset fields, so destRect can only be
		// assembled here, from the position read earlier.
		java.awt.Dimension scale = BinaryIO.readDimension(source, index);
		index += 8;

		destRect = new java.awt.Rectangle(position, scale);

		int pos = documentPosition + imageOffset;
		// Both ranges are checked before ImageData.read touches the buffer. For example, with the
		// payload at index 8 and a stored image offset of 108, imageOffset is 100 and pos is 108,
		// directly after the 100-byte fixed block.
		checkDataRange(source, (long) documentPosition + imageOffset, imageSize);
		checkDataRange(source, (long) documentPosition + paletteOffset, paletteSize);
		imageData = new ImageData();
		imageData.read(source, pos, imageSize, documentPosition + paletteOffset, paletteSize);

		// This must run after imageData is set, because it inspects the loaded image.
		ensureOpaqueImage();
	}

	@Override
	public int write(byte[] dest, int index)
		{
			int flagPosition = index - 8; // start of the record header

			BinaryIO.writeRectangle(dest, index, frame);
			index += 16;

			BinaryIO.writePoint(dest, index, cropRect.getLocation());
			index += 8;
			BinaryIO.writeDimension(dest, index, cropRect.getSize());
			index += 8;
			dest[index++] = flags;
			dest[index++] = borderFlags;
			dest[index++] = alphaMode;
			dest[index++] = mode;

			BinaryIO.writePoint(dest, index, destRect.getLocation());
			index += 8;
			BinaryIO.writeTransform(dest, index, matrix);
			index += 24;

			BinaryIO.writeColor(dest, index, color);
			index += 4;

			BinaryIO.writeInt32(dest, index, styleId);
			index += 4;

			int imageOffset = 0;
			int imageSize = 0;
			int paletteOffset = 0;
			int paletteSize = 0;

			// Without imageData, all four offset and size fields are written as zero.
			if (imageData != null)
			{
				// image data follows the 108 byte fixed part of the record
				imageOffset = 108;
				imageSize = imageData.getImageSize();
				// The palette is placed directly after the pixel bytes, so 400 image bytes give a
				// paletteOffset of 108 + 400 = 508.
				paletteOffset = imageOffset + imageSize;
				paletteSize = imageData.getPaletteSize();
			}
			BinaryIO.writeInt32(dest, index, imageOffset);
			index += 4;
			BinaryIO.writeInt32(dest, index, imageSize);
			index += 4;
			BinaryIO.writeInt32(dest, index, paletteOffset);
			index += 4;
			BinaryIO.writeInt32(dest, index, paletteSize);
			index += 4;

			BinaryIO.writeDimension(dest, index, destRect.getSize());
			index += 8;

			// The returned index is the position after the last byte written, so the caller can
			// continue from there.
			if (imageData != null)
				index = imageData.write(dest, index);
			return index;
		}

	@Override
	public void renderContent(RenderContext target, ProcessOptions options, int availableSpace)
		throws ParsingException
	{
		// The transform is built lazily and then reused on every later render.
		if (imageTransform == null)
		{
			// maps the transformed destination bounds onto the crop rectangle
			java.awt.Rectangle transformedLogicShapeRect = matrix.createTransformedShape(new java.awt.Rectangle(destRect)).getBounds();

			// The crop size is scaled by the transformed bounds and translated by their
			// difference. For example, a crop of 0,0,100,50 with bounds 10,20,200,100 gives scale
			// 0.5,0.5 and translation -10,-20. The division is done in double, so a zero-width
			// bound yields an infinite or NaN scale rather than an exception.
			imageTransform = new java.awt.geom.AffineTransform(cropRect.getWidth() / transformedLogicShapeRect.width, 0.0,
				0.0,
				cropRect.getHeight() / transformedLogicShapeRect.height,
				cropRect.x - transformedLogicShapeRect.x,
				cropRect.y - transformedLogicShapeRect.y);
		}

		// The painter is installed before drawing and reset afterwards, so only this image is
		// drawn with this shape's painter.
		ShapePainter painter = new ShapePainter(this);
		target.setPainter(painter);

			target.drawImage(imageData.getImage(), imageTransform);

			target.resetPainter(-1);
	}

	private static void checkDataRange(byte[] source, long start, int length) throws IOException
	{
		// Widening to long keeps start + length from overflowing int. A zero length passes for any
		// start and a negative length always fails; start 90 with length 20 in a 100-byte buffer
		// fails because 110 > 100.
		if (length < 0 || (length > 0 && (start < 0 || start + length > source.length)))
			throw new IOException("Image data lies outside the record buffer");
	}

	// images without alpha channel are converted to ARGB when mode is 1
	private void ensureOpaqueImage()
	{
		// Conversion happens only when the image lacks an alpha channel and mode is 1; otherwise
		// the image is kept as loaded.
		boolean noAlpha = !imageData.getImage().getColorModel().
			hasAlpha();
		if (noAlpha && mode == 1)
		{
			imageData.setImage(toArgbImage(imageData.getImage()));
		}
	}

	private java.awt.image.BufferedImage toArgbImage(java.awt.image.BufferedImage
		img)
	{
		java.awt.image.BufferedImage
			newImage = new java.awt.image.BufferedImage(img.getWidth(), img.getHeight(), java.awt.image.BufferedImage.TYPE_INT_ARGB);

		// Both rasters must be backed by int buffers, otherwise the cast throws
		// ClassCastException. The pixel ints are copied as they are, with no per-pixel conversion.
		java.awt.image.DataBufferInt newBuffer = (java.awt.image.DataBufferInt) newImage.getRaster().getDataBuffer();
		java.awt.image.DataBufferInt sourceBuffer = (java.awt.image.DataBufferInt) img.getRaster().getDataBuffer();

		int[] newArray = newBuffer.getData();
		int[] sourceArray = sourceBuffer.getData();

		System.arraycopy(sourceArray, 0, newArray, 0, sourceArray.length);

		return newImage;
	}


	public final byte getAlphaMode()
	{
		return alphaMode;
	}

	public final byte getMode()
	{
		return mode;
	}
}
