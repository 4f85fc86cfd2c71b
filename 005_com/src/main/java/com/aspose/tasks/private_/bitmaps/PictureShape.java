/*
 * Holds a picture record. parse reads a 92-byte fixed block of frame, destination rectangle,
 * picture type, origin, matrix, color, style id and four offset/size fields, and loads image and
 * palette bytes only when the image offset is non-zero. write mirrors that layout and appends the
 * ImageData bytes after the fixed block, writing zeros for the offset fields when there is no
 * image. renderContent draws the bitmap into a normalized destination or, with no image, maps a
 * few pictureType values to a fill or a raster operation.
 */
package com.aspose.tasks.private_.bitmaps;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Arrays;

import com.aspose.tasks.private_.core.ProcessOptions;
import com.aspose.tasks.private_.images.ImageData;
import com.aspose.tasks.private_.payloads.Payload;
import com.aspose.tasks.private_.rendering.RenderContext;
import com.aspose.tasks.private_.rendering.RenderTarget;
import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;

public final class PictureShape extends Payload
{
	java.awt.Rectangle frame;
	java.awt.Rectangle destRect;
	int pictureType;
	java.awt.Point origin;
	java.awt.geom.AffineTransform matrix;
	java.awt.Color color;
	int styleId;
	ImageData imageData;

	@Override
	public void parse(byte[] source, int index, int recordLength)
		throws ParsingException, IOException
	{
		// start of the record, 8 header bytes before the payload
		int documentPosition = index - 8;
		frame = BinaryIO.readRectangle(source, index);
		index += 16;

		java.awt.Point position = BinaryIO.readPoint(source, index);
		index += 8;

		java.awt.Dimension scale = BinaryIO.readDimension(source, index);
		index += 8;

		destRect = new java.awt.Rectangle(position, scale);

		pictureType = BinaryIO.readInt32(source, index);
		index += 4;

		origin = BinaryIO.readPoint(source, index);
		index += 8;

		matrix = BinaryIO.readTransform(source, index);
		index += 24;

		color = BinaryIO.readColor(source, index);
		index += 4;

		styleId = BinaryIO.readInt32(source, index);
		index += 4;

		int imageOffset = BinaryIO.readInt32(source, index);
		index += 4;

		int imageSize = BinaryIO.readInt32(source, index);
		index += 4;

		int paletteOffset = BinaryIO.readInt32(source, index);
		index += 4;

		int paletteSize = BinaryIO.readInt32(source, index);
		index += 4;

		// Stored offsets are used as they stand, counted from documentPosition; with the payload
		// at 8 and an offset of 100, imageStart is 100, right after the 92-byte fixed block.
		int imageStart = documentPosition + imageOffset;

		// A zero offset means no image: imageData stays null and the range checks are skipped.
		if (imageOffset != 0)
		{
			checkDataRange(source, (long) documentPosition + imageOffset, imageSize);
			checkDataRange(source, (long) documentPosition + paletteOffset, paletteSize);
			imageData = new ImageData();
			imageData.read(source, imageStart, imageSize, documentPosition + paletteOffset, paletteSize);
		}
	}

	@Override
	public int getSize() { return 76; }

	@Override
	public int payloadSize()
	{
		// The 92 bytes are the fixed block, 16+8+8+4+8+24+4+4+16.
		return 92 + (imageData == null? 0: imageData.getByteCount());
	}

	@Override
	public int write(byte[] dest, int index)
	{

		BinaryIO.writeRectangle(dest, index, frame);
		index += 16;

		BinaryIO.writePoint(dest, index, destRect.getLocation());
		index += 8;

		BinaryIO.writeDimension(dest, index, destRect.getSize());
		index += 8;

		BinaryIO.writeInt32(dest, index, pictureType);
		index += 4;

		BinaryIO.writePoint(dest, index, origin);
		index += 8;

		BinaryIO.writeTransform(dest, index, matrix);
		index += 24;

		BinaryIO.writeColor(dest, index, color);
		index += 4;

		BinaryIO.writeInt32(dest, index, styleId);
		index += 4;

		// The 16 zero bytes stand in the four offset and size fields, so the fixed block keeps its
		// length.
		if (imageData == null)
		{
			Arrays.fill(dest, index, index + 16, (byte) 0);
			index += 16;
		}
		else
		{
			// image data follows the 100 byte fixed part of the record
			int imageOffset = 100;
			int imageSize = imageData.getImageSize();

			// The palette follows the pixels directly, so 256 image bytes put the palette at 100 +
			// 256 = 356.
			int paletteOffset = imageOffset + imageSize;
			int paletteSize = imageData.getPaletteSize();

			BinaryIO.writeInt32(dest, index, imageOffset);
			index += 4;

			BinaryIO.writeInt32(dest, index, imageSize);
			index += 4;

			BinaryIO.writeInt32(dest, index, paletteOffset);
			index += 4;

			BinaryIO.writeInt32(dest, index, paletteSize);
			index += 4;

			index = imageData.write(dest, index);

		}
		return index;
	}

	@Override
	public void renderContent(RenderContext target, ProcessOptions options, int availableSpace)
		throws ParsingException
	{
		BufferedImage image = null;
		// without an image, only the raster operation codes below are drawn
		if (imageData != null)
		{
			image = imageData.getImage();

			// Only the bitmap path normalizes; the fallback branches below pass destRect as
			// stored.
			java.awt.Rectangle logicalShapeRect = normalizeRect(destRect);

			// Any pictureType is passed through together with the image. Only the no-image
			// branches test specific values, and a value matching none of them draws nothing.
			target.drawBitmap(pictureType, image, logicalShapeRect, null);
		}
		else if (pictureType == 0xF00021)
			target.fillRect(destRect);
		else if (pictureType == 0x5A0049)
			target.applyRasterOp(RenderTarget.PAT_INVERT, destRect);
		else if (pictureType == 0xA000C9)
			target.applyRasterOp(RenderTarget.PAT_AND, destRect);
		else if (pictureType == 0xAA0029)
			target.applyRasterOp(RenderTarget.DEST_ONLY, destRect);
	}

	private static void checkDataRange(byte[] source, long start, int length) throws IOException
	{
		// Long arithmetic keeps start + length from overflowing int. A zero length passes for any
		// start, and a negative length always throws.
		if (length < 0 || (length > 0 && (start < 0 || start + length > source.length)))
			throw new IOException("Image data lies outside the record buffer");
	}

	// turns a negative width or height into a positive size with a shifted origin
	private java.awt.Rectangle normalizeRect(java.awt.Rectangle
		r)
	{
		// Returns r itself when neither size is negative. Otherwise it builds a new rectangle
		// covering the same span; for example, x 10 with width -30 becomes x -20 with width 30.
		int height = r.height;
		int width = r.width;
		if (height >= 0 && width >= 0)
			return r;

		int x = r.x;
		int y = r.y;
		if (height < 0)
		{
			height = -height;
			y -= height;
		}
		if (width < 0)
		{
			width = -width;
			x -= width;
		}

		return new java.awt.Rectangle(x, y, width, height);
	}
}
