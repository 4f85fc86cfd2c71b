package com.belvovio.signature.internal.cad.internal.imaging.gif;

import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.GifBlockBase;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.primitives.MathUtil;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.framework.streams.ByteOutputStream;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter;

/// <summary>
/// Graphics control extension block.
/// </summary>
public class GraphicsControlBlock extends GifBlockBase
{
	/**
	 * Packed field layout as used by packFlags: bit 0 is the transparency flag, bit 1 the user
	 * input flag, and bits 2–4 the disposal method.
	 */
	private byte packedFlags;
	/**
	 * Written into the two-byte delay field of the block.
	 */
	private int delayTime;
	private byte transparentIndex;

	/// <summary>
	/// Initializes a new instance of the <see cref="GraphicsControlBlock"/> class.
	/// </summary>
	public GraphicsControlBlock( )
	{
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="GraphicsControlBlock"/> class.
	/// </summary>
	/// <param name="packedFlags">The packed flags of the block.</param>
	/// <param name="delayTime">The delay time parameter.</param>
	/// <param name="transparentIndex">The transparent index parameter.</param>
	public GraphicsControlBlock(byte packedFlags, int delayTime, byte transparentIndex)
	{
		this.packedFlags = packedFlags;
		this.delayTime = delayTime;
		this.transparentIndex = transparentIndex;
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="GraphicsControlBlock"/> class.
	/// </summary>
	/// <param name="delayTime">The delay time parameter.</param>
	/// <param name="hasTransparentColor">Indicates whether image has color filled with transparency.</param>
	/// <param name="transparentIndex">The transparent color index.</param>
	/// <param name="userInput">Specifies whether block may wait for user input before it goes to next block.</param>
	/// <param name="disposalMethod">Disposal method.</param>
	public GraphicsControlBlock(int delayTime, boolean hasTransparentColor, byte transparentIndex, boolean userInput, int disposalMethod)
	{
		// The flags go through packFlags, so a disposal method above 7 throws here before any
		// field is set.
		this.packedFlags = GraphicsControlBlock.packFlags(hasTransparentColor, userInput, disposalMethod);
		this.delayTime = delayTime;
		this.transparentIndex = transparentIndex;
	}

	/// <summary>
	/// Gets or sets the transparent color index.
	/// </summary>
	/// <value>
	/// The index of the color.
	/// </value>
	public byte getTransparentIndex()
	{
		return this.transparentIndex;
	}

	public void setTransparentIndex(byte value)
	{
		// The block is marked modified only on a real change, so setting the same index leaves the
		// modified state untouched.
		if (MathUtil.toInt(value, 6) != MathUtil.toInt(this.transparentIndex, 6))
		{
			this.transparentIndex = value;
			this.setModified(true);
		}
	}

	/// <summary>
	/// Gets a value indicating whether this block has transparent color filled areas.
	/// </summary>
	/// <value>
	/// <c>true</c> if block has transparent color; otherwise, <c>false</c>.
	/// </value>
	public boolean hasTransparentColor()
	{
		return (MathUtil.toInt(this.packedFlags, 6) & 1) > 0;
	}

	/// <summary>
	/// Sets this block to 'with transparent color' state.
	/// </summary>
	/// <param name="value">if set to <c>true</c> [value].</param>
	public void setTransparentColor(boolean value)
	{
		// 254 clears bit 0 only, so the user input and disposal bits are kept.
		byte newPackedFlags = value ? (byte) (MathUtil.toInt(this.packedFlags, 6) | 1) : (byte) (MathUtil.toInt(this.packedFlags, 6) & 254);
		if (MathUtil.toInt(this.packedFlags, 6) != MathUtil.toInt(newPackedFlags, 6))
		{
			this.packedFlags = newPackedFlags;
			this.setModified(true);
		}
	}

	/// <summary>
	/// Packs the flags into single byte.
	/// </summary>
	/// <param name="hasTransparentColor">Indicates whether block has transparent colors.</param>
	/// <param name="userInput">Specifies whether block may wait for user input before it goes to next block.</param>
	/// <param name="disposalMethod">Disposal method.</param>
	/// <returns>
	/// The byte containing all packed flags.
	/// </returns>
	/// <exception cref="ArgumentOutOfRangeException">The disposal method value is not supported.</exception>
	public static byte packFlags(boolean hasTransparentColor, boolean userInput, int disposalMethod)
	{
		byte result = 0;

		result = (byte) (hasTransparentColor ? 1 : 0);

		if (userInput)
		{
			result = (byte) (MathUtil.toInt(result, 6) | 2);
		}

		// The value is narrowed to a byte before the range check, so only its low eight bits are
		// tested. For example, 260 becomes 4 and passes.
		byte modifiedDisposalMethod = (byte) disposalMethod;
		if (MathUtil.toInt(modifiedDisposalMethod, 6) > 7)
		{
			throw new ArgumentOutOfRangeException2("disposalMethod", "The disposal method value is not supported.");
		}

		// The disposal method goes into bits 2–4. For example, transparency on, no user input and
		// method 2 give 1 | 8 = 9. Method 7 gives 28, which leaves bits 0–1 free.
		result = (byte) (MathUtil.toInt(result, 6) | MathUtil.toInt(MathUtil.toByte(MathUtil.toInt(modifiedDisposalMethod, 6) << 2, 9), 6));

		return result;
	}

	/// <summary>
	/// Writes the block to the stream.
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

		// Extension introducer, then the graphic control label.
		stream.writeByte((byte) 0x21);
		stream.writeByte((byte) 0xF9);
		// Size 4 counts the packed byte, the two delay bytes and the index, but not the terminator
		// after them. The whole block is 8 bytes, which is what GraphicsControlParser reads back.
		stream.writeByte((byte) 4);
		stream.writeByte(this.packedFlags);

		byte[] delayBytes = ByteConverter.shortToBytes(this.delayTime);
		stream.write(delayBytes, 0, delayBytes.length);

		stream.writeByte(this.transparentIndex);
		// Block terminator.
		stream.writeByte((byte) 0);
	}
}
