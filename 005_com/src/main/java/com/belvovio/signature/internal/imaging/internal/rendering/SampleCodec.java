/*
 * Sample arithmetic for integer samples of a given precision. The maximum is 1 << getBits(), the
 * mask is one below it, and the constructor sets fixed threshold and limit values. It sign-extends
 * decoded differences, wraps sums with the mask, and clamps out-of-range values to 0 or the mask.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

public class SampleCodec extends Codec
{

	public SampleCodec(int precision)
	{
		setMinValue(0);
		setPrecision(precision);
		setSampleBits(precision);
		setMaxValue(1 << getBits());
		setMask(getMaxValue() - 1);
		// Example: precision 12 gives a threshold of 2 * (12 + 12) = 48, and precision 6 gives 2 *
		// (6 + 8) = 28.
		setThreshold(2 * (precision + com.belvovio.signature.internal.environment.MathUtils.max(8, precision)));
		setLimit(64);
	}

	@Override
	public int decodeSample(int v)
	{
		return signExtend(v);
	}

	@Override
	public boolean sameValue(int val1, int val2)
	{
		return val1 == val2;
	}

	public int signExtend(int v)
	{
		// Shifting left and then arithmetically right copies the top kept bit over the high bits.
		// With getBits() equal to 8, 0xFF becomes -1 and 0x7F stays 127.
		return ((v << (32 - getBits())) >> (32 - getBits()));
	}

	@Override
	public int wrapSum(int sum, int delta)
	{
		// The sum wraps modulo the maximum value. With mask 255, 250 + 10 gives 4.
		return getMask() & (sum + delta);
	}

	@Override
	public int clampToMask(int v)
	{
		if ((v & getMask()) == v)
		{
			return v;
		}

		// An out-of-range value is clamped to 0 when negative (its sign bit is 1) and to the mask
		// when too large. With mask 255, -3 gives 0 and 300 gives 255.
		return (~(v >> 31)) & getMask();
	}
}
