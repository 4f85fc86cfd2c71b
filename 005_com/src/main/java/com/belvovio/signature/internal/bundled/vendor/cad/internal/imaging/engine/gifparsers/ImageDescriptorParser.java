package com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifparsers;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.codecexceptions.DecodingException;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.GifBlock;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.GifStreamUtils;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.io.Cell2;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.io.ColorCollection;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.containers.NodeContainer;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.primitives.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.cad.internal.imaging.gif.GifImageBlock;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.ImageData;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter;

/// <summary>
/// Image descriptor block parser.
/// </summary>
/// <seealso cref=
/// "GifBlockParser"
/// /&gt;
public class ImageDescriptorParser extends BlockParser
{
	public ImageDescriptorParser()
	{
	}

	/// <summary>
	/// Checks whether current block parser can parse the block of specific format.
	/// </summary>
	/// <param name="streamContainer">The stream to use.</param>
	/// <returns>
	/// "true"/"><c>true</c> if block parse can parse this block; otherwise, "false"/"><c>false</c>.
	/// </returns>
	@Override
	public boolean matches(Cell2 streamContainer)
	{
		if (streamContainer == null)
		{
			throw new ArgumentNullException2("streamContainer");
		}

		// One byte is enough, since 0x2C is the image separator.
		return streamContainer.readByte() == 0x2C;
	}

	/// <summary>
	/// Parses the block in the specified stream.
	/// </summary>
	/// <param name="streamContainer">The stream to use.</param>
	/// <param name="parent">Parent container.</param>
	/// <returns>The parsed gif block.</returns>
	/// <exception cref="DecodingException">Extension label is unexpected for image descriptor block.</exception>
	/// <seealso cref=
	/// "GifBlock"
	/// /&gt;
	@Override
	public GifBlock parse(Cell2 streamContainer, NodeContainer parent)
	{
		// 10 bytes: separator, then left, top, width and height as 16-bit values, then the packed
		// field.
		byte[] header = GifStreamUtils.readBytes(streamContainer, 10);
		if (MathUtil.toInt(header[0], 6) != 0x2C)
		{
			throw new DecodingException("Extension label is unexpected for image descriptor block.");
		}

		int left = ByteConverter.readUInt16(header, 1);
		int top = ByteConverter.readUInt16(header, 3);
		int width = ByteConverter.readUInt16(header, 5);
		int height = ByteConverter.readUInt16(header, 7);
		byte packedField = header[9];

		NodeContainer colorTable = null;
		// Bit 7 of the packed field means a local color table follows the descriptor.
		if ((MathUtil.toInt(packedField, 6) & 128) != 0)
		{
			// Bits 0–2 hold N, and the table has 2 << N entries. N = 0 gives 2 and N = 7 gives
			// 256.
			colorTable = GifStreamUtils.readColorTable(streamContainer, 2 << (MathUtil.toInt(packedField, 6) & 7));
		}

		byte lzwMinimumCodeSize = MathUtil.toByte((int)streamContainer.readByte(), 9);

		long containerLength = streamContainer.getLength();

		// This is the position just after the LZW minimum code size byte, where the image
		// sub-blocks begin. ImageData receives it below.
		long streamBlockStartPosition = streamContainer.getPosition();

		//Skip subblocks
		long currentEndingPosition = streamBlockStartPosition;
		// Starting at 1 makes the loop run at least once; a zero size byte ends it.
		byte blockSize = 1;
		while (MathUtil.toInt(blockSize, 6) != 0)
		{
			int nextByte = streamContainer.readByte();
			// End of stream stops the walk without an error.
			if (nextByte < 0)
			{
				break;
			}

			currentEndingPosition++;

			blockSize = MathUtil.toByte((int)nextByte, 9);
			// The size is clamped to the container length so a truncated sub-block cannot reach
			// past the end. For example, with length 100, position 95 and size 10, only 5 bytes
			// are allowed.
			long sizeLeft = MathUtils.min(currentEndingPosition + MathUtil.toLong(blockSize, 6), containerLength);
			long blockSizeAllowed = sizeLeft - currentEndingPosition;

			// When the size was clamped, only the bytes that exist are skipped and the walk stops.
			if (MathUtil.toInt(blockSize, 6) != blockSizeAllowed)
			{
				streamContainer.seek(blockSizeAllowed, 1);
				break;
			}
			else
			{
				streamContainer.seek(MathUtil.toLong(blockSize, 6), 1);
				currentEndingPosition += MathUtil.toLong(blockSize, 6);
			}
		}

		// ImageData gets the stream and the start position of the sub-blocks, not bytes read here.
		ImageData imageData = new ImageData(
				streamContainer,
				streamBlockStartPosition,
				(MathUtil.toInt(packedField, 6) & 64) != 0, //Interlace flag
				new ColorCollection(GifImageBlock.selectPalette(
						colorTable, //Local color table
						parent).getColors()), //Global color table
				width, //Image width
				height, //Image height
				MathUtil.toInt(lzwMinimumCodeSize, 6)); //LzwMinCodeSize

		GifImageBlock imageBlock = new GifImageBlock(
			imageData,
			left, //Left coordinate
			top, //Top coordinate
			width, //Image width
			height, //Image height
			colorTable, //Local color table to use
			(MathUtil.toInt(packedField, 6) & 32) > 0, //Sort flag
			(MathUtil.toInt(packedField, 6) & 64) > 0, //Interlace flag
			lzwMinimumCodeSize); //Stored LZW minimum code size

		// The stream is now past the terminator of the sub-blocks, or at the point where
		// truncation was found.
		imageBlock.readContent(streamContainer);
		
		return imageBlock;
	}
}
