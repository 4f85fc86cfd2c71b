package com.belvovio.signature.internal.cad.internal.imaging.gif;

import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.GifBlockBase;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.GifStreamUtils;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.framework.streams.ByteOutputStream;

/// <summary>
/// Custom extension block.
/// </summary>
public class RawExtensionBlock extends GifBlockBase
{
	private byte label;
	/**
	 * May be null; writeBlock handles that case.
	 */
	private byte[] data;

	/// <summary>
	/// Initializes a new instance of the <see cref="RawExtensionBlock"/> class.
	/// </summary>
	public RawExtensionBlock()
	{
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="RawExtensionBlock"/> class.
	/// </summary>
	/// <param name="label">The label.</param>
	/// <param name="data">The block data.</param>
	public RawExtensionBlock(byte label, byte[] data)
	{
		this.label = label;
		this.data = data;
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

		// The label is written as given; no label value is checked.
		stream.writeByte((byte) 0x21);
		stream.writeByte(this.label);
		// With null data only a zero terminator is written, so the output is still a complete
		// extension with no data.
		if (this.data != null)
		{
			GifStreamUtils.writeSubBlocks(this.data, stream);
		}
		else
		{
			stream.writeByte((byte) 0);
		}
	}
}
