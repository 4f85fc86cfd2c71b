/*
 * Tone curve read from a 'curv' tag. An empty table means identity, a single entry means a power
 * curve, and more entries are samples spread evenly over [0,1] that evaluate interpolates
 * linearly.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

class CurveTag extends ToneCurve
{
	public CurveTag()
	{
	}

	@Override
	public void parse(ProfileStream reader)
	{
		this.signature = TypeHelper.toInt(reader.readUInt32(), 10);
		checkSignature();
		this.reserved = reader.readUInt32();
		// The entry count is read first and sizes the array.
		this.table = reader.readUInt16Array(TypeHelper.toInt(reader.readUInt32(), 10));
	}

	@Override
	protected void checkSignature()
	{
		// 'curv'
		if (this.signature != 1668641398)
		{
			throw new ClutTransformException();
		}
	}

	@Override
	public boolean isIdentity()
	{
		if (getTable().length == 0) return true;
		// A single entry gives the exponent table[0]*65535/256, e.g. table[0]=256/65535 gives 1
		// and counts as identity.
		if (getTable().length == 1) return ColorUtils.isOne((float) this.table[0] * 65535.0f / 256.0f);

		int last = this.table.length - 1;
		for (int i = 0; i < this.table.length; i++)
		{
			// A sampled table is identity only if entry i equals i/last within 1e-7.
			if (MathUtils.abs(this.table[i] - (float) i / last) > 0.0000001f)
			{
				return false;
			}
		}

		return true;
	}

	@Override
	public float evaluate(float value)
	{
		if (value < 0) value = 0;
		if (value > 1) value = 1;

		if (this.table.length == 0) return value;
		if (this.table.length == 1) return (float) MathUtils.pow(value, (float) ((double) this.table[0] * 65535.0 / 256.0));

		int last = this.table.length - 1;

		int b = TypeHelper.toInt(value * (float) last, 13);
		// Input 1 gives b == last, which is returned directly because there is no b+1 entry.
		if (b == last)
		{
			return (float) this.table[b];
		}

		// Linear interpolation between neighbouring table entries
		float prop = value * (float) last - (float) b;
		// E.g. entries 0.2 and 0.6 with prop 0.25 give 0.3; results above 1 are capped, negatives
		// aren't.
		float e = this.table[b];
		e += (this.table[b + 1] - e) * prop;

		if (e > 1) e = 1;
		return e;
	}
}
