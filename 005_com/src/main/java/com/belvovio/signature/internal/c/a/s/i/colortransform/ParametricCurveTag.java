/*
 * Parses and evaluates a 'para' tone curve. functionType 0 to 4 sets how many fixed-point
 * parameters follow (1, 3, 4, 5 or 7) and which piecewise power function evaluate applies. An
 * unknown type reads no parameters, counts as identity and returns its clamped input. Unlike
 * CurveTag, evaluated results aren't capped at 1.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

class ParametricCurveTag extends ToneCurve
{
	private int functionType;
	private int reserved10;

	@Override
	public void parse(ProfileStream reader)
	{
		this.signature = TypeHelper.toInt(reader.readUInt32(), 10);
		checkSignature();
		this.reserved = reader.readUInt32();
		this.functionType = reader.readUInt16();
		// Read only to move past two bytes.
		this.reserved10 = reader.readUInt16();

		int parameterCount = 0;
		switch (this.functionType)
		{
			case 0x00:
				parameterCount = 1;
				break;
			case 0x01:
				parameterCount = 3;
				break;
			case 0x02:
				parameterCount = 4;
				break;
			case 0x03:
				parameterCount = 5;
				break;
			case 0x04:
				parameterCount = 7;
				break;
		}

		if (TypeHelper.toNullableInt32(parameterCount, 8) != 0)
		{
			this.table = reader.readFixed16Array(TypeHelper.toInt(parameterCount, 8));
		}
	}

	@Override
	protected void checkSignature()
	{
		// 'para'
		if (this.signature != 1885434465)
		{
			throw new ClutTransformException();
		}
	}

	@Override
	public boolean isIdentity()
	{
		// Only type 0 with an exponent within 1e-7 of 1 is identity; types 1 to 4 always report
		// false, whatever their parameters.
		switch (this.functionType)
		{
			case 0x00:
				return ColorUtils.isOne(this.table[0]);

			case 0x01:
				return false;

			case 0x02:
				return false;

			case 0x03:
				return false;

			case 0x04:
				return false;
		}

		return true;
	}

	@Override
	public float evaluate(float value)
	{
		if (value < 0) value = 0;
		if (value > 1) value = 1;

		float result;

		switch (this.functionType)
		{
			case 0x00:
				// E.g. table[0]=2 maps 0.5 to 0.25.
				result = (float) MathUtils.pow(value, this.table[0]);
				return result;

			case 0x01:
				// Below the threshold -table[2]/table[1] the result is 0. E.g. parameters 1, 2,
				// -0.5 give threshold 0.25, so 0.5 maps to 0.5 and 0.2 to 0.
				if (value >= -this.table[2] / this.table[1])
					result = (float) MathUtils.pow(this.table[1] * value + this.table[2],
					                               this.table[0]);
				else
					result = 0;

				return result;

			// Like type 1, but table[3] is added above the threshold and returned as is below it.
			case 0x02:
				if (value >= -this.table[2] / this.table[1])
					result = (float) MathUtils.pow(this.table[1] * (double) value + this.table[2],
					                               this.table[0]) + this.table[3];
				else
					result = this.table[3];

				return result;

			// The threshold is table[4]; below it the curve is linear, table[3]*value.
			case 0x03:
				if (value >= this.table[4])
					result = (float) MathUtils.pow(this.table[1] * (double) value + this.table[2],
					                               this.table[0]);
				else
					result = this.table[3] * value;

				return result;

			// Like type 3, with table[5] added to the power part and table[6] to the linear part.
			case 0x04:
				if (value >= this.table[4])
					result = (float) MathUtils.pow(this.table[1] * (double) value + this.table[2],
					                               this.table[0]) + this.table[5];
				else
					result = this.table[3] * value + this.table[6];

				return result;
		}

		return value;
	}
}
