package com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifparsers;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.codecexceptions.DecodingException;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.GifBlock;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.GifStreamUtils;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.text.TextEncoding;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.io.Cell2;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.containers.NodeContainer;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.primitives.MathUtil;
import com.belvovio.signature.internal.cad.internal.imaging.gif.CommentExtension;

/// <summary>
/// Comment extension block parser.
/// </summary>
/// <seealso cref=
/// "GifBlockParser"
/// /&gt;
public class CommentExtensionParser extends BlockParser
{
	public CommentExtensionParser()
	{

	}
	/// <summary>
	/// Checks whether current block parser can parse the block of specific format.
	/// </summary>
	/// <param name="streamContainer">The stream to use.</param>
	/// <returns>
	/// <c>true</c> if block parse can parse this block; otherwise, <c>false</c>.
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
			// -2 is the comment label 0xFE written as a signed byte value.
			result = MathUtil.toInt(buffer[0], 6) == MathUtil.toInt((byte) 0x21, 6) && MathUtil.toInt(buffer[1], 6) == -2;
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
	/// Extension introducer is unexpected for gif comment block.
	/// or
	/// Extension label is unexpected for gif comment block.
	/// </exception>
	/// <seealso cref=
	/// "GifBlock"
	/// /&gt;
	@Override
	public GifBlock parse(Cell2 streamContainer, NodeContainer parent)
	{
		// Only the introducer and label are fixed; a comment has no fixed-size part.
		byte[] buffer = GifStreamUtils.readBytes(streamContainer, 2);

		if (MathUtil.toInt(buffer[0], 6) != MathUtil.toInt( (byte) 0x21, 6))
		{
			throw new DecodingException("Extension introducer is unexpected for gif comment block.");
		}
		if (MathUtil.toInt(buffer[1], 6) != -2)
		{
			throw new DecodingException("Extension label is unexpected for gif comment block.");
		}

		// All comment data comes from the sub-blocks and is decoded as ASCII below.
		byte[] bytes = GifStreamUtils.readSubBlocks(streamContainer);
		String comment = TextEncoding.getAscii().getString(bytes, 0, bytes.length);

		return new CommentExtension(comment);
	}
}
