package com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifparsers;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.codecexceptions.DecodingException;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.GifBlock;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.GifStreamUtils;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.io.Cell2;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.containers.NodeContainer;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.primitives.MathUtil;
import com.belvovio.signature.internal.cad.internal.imaging.gif.GraphicsControlBlock;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter;

/// <summary>
/// Graphics control extension block parser.
/// </summary>
/// <seealso cref=
/// "GifBlockParser"
/// /&gt;
public class GraphicsControlParser extends BlockParser
{
	public GraphicsControlParser()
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

		boolean result = false;

		byte[] buffer = new byte[2];
		// A short read gives no match rather than an error.
		if (streamContainer.read(buffer) == buffer.length)
		{
			// 0x21 is the extension introducer and 0xF9 the graphic control label.
			result = MathUtil.toInt(buffer[0], 6) == 0x21 && MathUtil.toInt(buffer[1], 6) == 0xF9;
		}

		return result;
	}

	/// <summary>
	/// Parses the block in the specified stream.
	/// </summary>
	/// <param name="streamContainer">The stream to use.</param>
	/// <param name="parent">Parent container.</param>
	/// <returns>The parsed gif block.</returns>
	/// <exception cref="DecodingException">
	/// Extension introducer is unexpected for graphics control block.
	/// or
	/// Extension label is unexpected for graphics control block.
	/// or
	/// Extension block size is unexpected for graphics control block.
	/// or
	/// Extension block terminator value is unexpected for graphics control block.
	/// </exception>
	/// <seealso cref=
	/// "GifBlock"
	/// /&gt;
	@Override
	public GifBlock parse(Cell2 streamContainer, NodeContainer parent)
	{
		// 8 bytes: introducer, label, size (4), packed flags, two delay bytes, transparent index
		// and terminator.
		byte[] buffer = GifStreamUtils.readBytes(streamContainer, 8);

		if (MathUtil.toInt(buffer[0], 6) != MathUtil.toInt((byte) 0x21, 6))
		{
			throw new DecodingException("Extension introducer is unexpected for graphics control block.");
		}
		if (MathUtil.toInt(buffer[1], 6) != MathUtil.toInt((byte) 0xF9, 6))
		{
			throw new DecodingException("Extension label is unexpected for graphics control block.");
		}
		// The size must be exactly 4 for the fixed layout read below to hold.
		if (MathUtil.toInt(buffer[2], 6) != MathUtil.toInt((byte) 4, 6))
		{
			throw new DecodingException("Extension block size is unexpected for graphics control block.");
		}
		// The terminator is checked before any field is taken, so a block carrying extra data is
		// rejected rather than partly read.
		if (MathUtil.toInt(buffer[7], 6) != 0)
		{
			throw new DecodingException("Extension block terminator value is unexpected for graphics control block.");
		}

		byte packedFlags = buffer[3];
		// The delay is read from bytes 4–5 as an unsigned 16-bit value in the range 0–65535.
		int delayTime = ByteConverter.readUInt16(buffer, 4);
		byte transparentIndex = buffer[6];

		// The packed flags are passed on unchecked, unlike the constructor that goes through
		// packFlags.
		return new GraphicsControlBlock(packedFlags, delayTime, transparentIndex);
	}
}
