/*
 * Packs a sequence of values taken from a CellLayout into a compact byte stream of deltas. encode
 * writes the count as a big-endian 16-bit value. For each n it then writes the difference between
 * layout.toCellCount(2n) and the previous value, starting from 0. getEncoded returns everything
 * written to the stream so far.
 */
package com.belvovio.signature.internal.c.a.s.i.huffman;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.StreamWriter;
import com.belvovio.signature.internal.c.a.s.i.layout.CellLayout;
import com.belvovio.signature.internal.core.port.runtime.ms.System.MathUtils;

public class GlyphEncoder
{
	private static int byteLimit = 255;
	private static int smallPositiveBase;

	static
	{
		smallPositiveBase = byteLimit - 7;
	}

	private static int smallNegativeBase;

	static
	{
		smallNegativeBase = smallPositiveBase - 1;
	}

	private static int twoByteBase;

	static
	{
		twoByteBase = smallNegativeBase - 7;
	}

	private static int negativeRangeBase;

	static
	{
		negativeRangeBase = twoByteBase - 1;
	}

	private static int escapeByte;

	static
	{

		escapeByte = negativeRangeBase - 1;
	}

	private static int stepSize;

	static
	{

		// The derived values are 248, 247, 240, 239 and 238, with a step of 238. Prefix bytes from
		// 238 to 255 mark the escape form and multiples of the step. A remainder byte is always
		// below 238, so a delta under 238 written as one byte can never be mistaken for a prefix.
		stepSize = escapeByte;
	}

	private StreamWriter encoder;

	public GlyphEncoder()
	{
		this.encoder = new StreamWriter(new MemoryStream());
		this.encoder.setAutoFlush(true);
	}

	public final void encode(CellLayout layout)
	{
		int halfPoints = layout.getHalfCount();

		this.encoder.getBaseStream().writeByte((byte) (halfPoints >> 8));
		this.encoder.getBaseStream().writeByte((byte) (halfPoints & 0xff));

		int lastEndPointIndex = 0;
		for (int n = 0; n < halfPoints; n++)
		{
			int endPointIndex = layout.toCellCount(n * 2);
			// The delta is cut to 16 bits before it is encoded.
			short diffInt16 = (short) (endPointIndex - lastEndPointIndex);
			int absDiff = MathUtils.abs(diffInt16);

			int multStepSize = absDiff / stepSize;
			// Examples: a delta of 500 gives 500/238 = 2, so the bytes 249 and 24. A delta of -10
			// gives 239 and 10, and a delta of 100 gives just 100. Deltas whose magnitude exceeds
			// 2141 take the three-byte escape form.
			if (multStepSize <= 8)
			{
				if (diffInt16 < 0)
				{
					this.encoder.getBaseStream().writeByte((byte) (negativeRangeBase + multStepSize));
					this.encoder.getBaseStream().writeByte((byte) (absDiff - multStepSize * stepSize));
				}
				else
				{
					if (multStepSize > 0)
						this.encoder.getBaseStream().writeByte((byte) (smallPositiveBase + multStepSize - 1));
					this.encoder.getBaseStream().writeByte((byte) (absDiff - multStepSize * stepSize));
				}
			}
			else
			{
				this.encoder.getBaseStream().writeByte((byte) escapeByte);
				this.encoder.getBaseStream().writeByte((byte) (diffInt16 >> 8));
				this.encoder.getBaseStream().writeByte((byte) (diffInt16 & 0xff));
			}
			lastEndPointIndex = endPointIndex;
		}
	}

	public final byte[] getEncoded()
	{
		return ((MemoryStream) this.encoder.getBaseStream()).toArray();
	}
}
