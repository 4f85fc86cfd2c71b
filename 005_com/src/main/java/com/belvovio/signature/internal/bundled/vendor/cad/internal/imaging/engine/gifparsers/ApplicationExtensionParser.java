package com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifparsers;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.codecexceptions.DecodingException;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.GifBlock;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.GifStreamUtils;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.text.TextEncoding;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.io.Cell2;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.containers.NodeContainer;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.primitives.MathUtil;
import com.belvovio.signature.internal.cad.internal.imaging.gif.ApplicationExtension;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;

/// <summary>
/// Application extension block parser.
/// </summary>
/// <seealso cref=
/// "GifBlockParser"
/// /&gt;
public class ApplicationExtensionParser extends BlockParser
{
	public ApplicationExtensionParser()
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
				// 0x21 is the extension introducer and 0xFF the application extension label.
				result = MathUtil.toInt(buffer[0], 6) == MathUtil.toInt((byte) 0x21, 6) && MathUtil.toInt(buffer[1], 6) == MathUtil.toInt((byte) 0xFF, 6);
			}

		return result;
	}

	/// <summary>
	/// Parses the block in the specified stream.
	/// </summary>
	/// <param name="streamContainer">The stream to use.</param>
	/// <param name="parent">Parent container.</param>
	/// <returns>Parsed gif block.</returns>
	/// <exception cref="DecodingException">
	/// Extension introducer is unexpected for gif application extension block.
	/// or
	/// Extension label is unexpected for gif application extension block.
	/// or
	/// Block size is incorrect for gif application extension block.
	/// </exception>
	/// <seealso cref="
	/// "GifBlock"
	/// /&gt;
	@Override
	public GifBlock parse(Cell2 streamContainer, NodeContainer parent)
	{
		// 14 bytes: introducer, label, size byte, 8-byte identifier and 3-byte authentication
		// code.
		byte[] buffer = GifStreamUtils.readBytes(streamContainer, 14);

		if (MathUtil.toInt(buffer[0], 6) != MathUtil.toInt((byte) 0x21, 6))
		{
			throw new DecodingException("Extension introducer is unexpected for gif application extension block.");
		}
		if (MathUtil.toInt(buffer[1], 6) != MathUtil.toInt((byte) 0xFF, 6))
		{
			throw new DecodingException("Extension label is unexpected for gif application extension block.");
		}
		// The fixed part must be exactly 11 bytes (8 + 3). Any other size is rejected rather than
		// skipped.
		if (MathUtil.toInt(buffer[2], 6) != MathUtil.toInt((byte) 11, 6))
		{
			throw new DecodingException("Block size is incorrect for gif application extension block.");
		}

		// The identifier is decoded as ASCII from bytes 3–10.
		String identifier = TextEncoding.getAscii().getString(buffer, 3, 8);
		byte[] authCode = new byte[3];
		// Bytes 11–13 are the authentication code.
		ArrayRef.copy(ArrayRef.wrap(buffer), 11, ArrayRef.wrap(authCode), 0, authCode.length);
		// The application data follows as sub-blocks after the fixed part.
		byte[] applicationData = GifStreamUtils.readSubBlocks(streamContainer);

		return new ApplicationExtension(identifier, authCode, applicationData);
	}
}
