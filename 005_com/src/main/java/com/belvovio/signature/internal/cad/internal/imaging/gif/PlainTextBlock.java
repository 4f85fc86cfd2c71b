package com.belvovio.signature.internal.cad.internal.imaging.gif;

import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.GifBlockBase;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.GifStreamUtils;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.primitives.MathUtil;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.framework.streams.ByteOutputStream;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter;

/// <summary>
/// Plain text data block.
/// </summary>
public class PlainTextBlock extends GifBlockBase
{
	/**
	 * 15 is the 12-byte fixed body plus the introducer, label and size byte.
	 */
	public static final byte BLOCK_SIZE = (byte) (MathUtil.toInt((byte) 12, 6) + 3);
	private int left;
	private int top;
	private int width;
	private int height;
	private byte foregroundColor;
	private byte backgroundColor;
	private byte cellWidth;
	private byte cellHeight;
	/**
	 * The default text is a single space, so a block made with the default constructor still has
	 * text data to write.
	 */
	private byte[] text = new byte[] { 0x20 };

	/// <summary>
	/// Initializes a new instance of the <see cref="PlainTextBlock"/> class.
	/// </summary>
	public PlainTextBlock()
	{
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="PlainTextBlock"/> class.
	/// </summary>
	/// <param name="left">The left.</param>
	/// <param name="top">The top.</param>
	/// <param name="width">The width.</param>
	/// <param name="height">The height.</param>
	/// <param name="foregroundColor">Color of the foreground.</param>
	/// <param name="backgroundColor">Color of the background.</param>
	/// <param name="cellWidth">Width of the cell.</param>
	/// <param name="cellHeight">Height of the cell.</param>
	/// <param name="blocks">The sub blocks of the text.</param>
	public PlainTextBlock(int left, int top, int width, int height, byte foregroundColor, byte backgroundColor, byte cellWidth, byte cellHeight, byte[] blocks)
	{
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.foregroundColor = foregroundColor;
		this.backgroundColor = backgroundColor;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
		// The array is kept as given, not copied, so later changes by the caller show up in the
		// written block.
		this.text = blocks;
	}

	/// <summary>
	/// Writes the block to the specified stream.
	/// </summary>
	/// <param name="stream">The stream to write to.</param>
	/// <exception cref="ArgumentNullException">stream</exception>
	@Override
	public void writeBlock(ByteOutputStream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException2("stream");
		}

		stream.writeByte((byte) 0x21);
		stream.writeByte((byte) 0x01);
		// 12 covers the four 16-bit grid values (8 bytes) and the four one-byte fields written
		// below.
		stream.writeByte((byte) 12);

		byte[] convButffer = new byte[2];

		// Each position and size value takes exactly two bytes.
		stream.write(ByteConverter.shortToBytes(this.left), 0, 2);
		stream.write(ByteConverter.shortToBytes(this.top), 0, 2);
		stream.write(ByteConverter.shortToBytes(this.width), 0, 2);
		stream.write(ByteConverter.shortToBytes(this.height), 0, 2);

		stream.writeByte(this.foregroundColor);
		stream.writeByte(this.backgroundColor);
		stream.writeByte(this.cellWidth);
		stream.writeByte(this.cellHeight);

		// The text follows the fixed fields as sub-blocks.
		GifStreamUtils.writeSubBlocks(this.text, stream);
	}
}
