/*
 * A width value with no setters, made of a type code and an integer raw value. Type 1 means auto,
 * type 2 stores percent times 50, and type 3 stores points as twips. The public factories check
 * the range first, and the raw builders then round into that raw form; getValue and toString
 * convert back. Equality and hashing use only the type and the raw value.
 */
package com.belvovio.signature.internal.fields;

public final class PreferredWidth
{
	private int type;
	private int typeCode;
	private int rawValue;

	public static PreferredWidth AUTO = new PreferredWidth(1, 0);
	private static PreferredWidth zeroPoints = createRaw(3, 0);

	static PreferredWidth createRaw(int type, int rawValue)
	{
		return new PreferredWidth(type, rawValue);
	}

	static PreferredWidth fromPointsRaw(int rawValue)
	{
		// A raw value of 0 reuses the shared zero-points instance instead of allocating a new one.
		return rawValue == 0 ? PreferredWidth.zeroPoints : new PreferredWidth(3, rawValue);
	}

	static PreferredWidth percentFromDouble(double value)
	{
		// Percent is kept in fiftieths: 25.5% becomes raw 1275, and getValue gives back 1275 / 50
		// = 25.5.
		int percentRaw = com.belvovio.signature.internal.pdf.MathHelper.roundToInt(value * 50);

		return new PreferredWidth(2, percentRaw);
	}

	static PreferredWidth pointsFromDouble(double value)
	{
		int pointsRaw = com.belvovio.signature.internal.pdf.Adapters.pointsToTwips(value);

		return new PreferredWidth(3, pointsRaw);
	}

	static double clampPercent(double percents)
	{
		return com.belvovio.signature.internal.pdf.MathHelper.clamp(percents, 0, 600);
	}

	static double clampPoints(double points)
	{
		return com.belvovio.signature.internal.pdf.MathHelper.clamp(points, 0, 1584);
	}

	public static PreferredWidth ofPercent(double percents)
	{
		// The value is checked against the 0–600 range before conversion; points are checked
		// against 0–1584 below.
		com.belvovio.signature.internal.pdf.Adapters.validateRange(percents, 0, 0, 600, 600, true, "percent");
		return PreferredWidth.percentFromDouble(percents);
	}

	public static PreferredWidth ofPoints(double points)
	{
		com.belvovio.signature.internal.pdf.Adapters.validateRange(points, 0, 0, 1584, 1584, true, "points");
		return PreferredWidth.pointsFromDouble(points);
	}

	private PreferredWidth(int type, int rawValue)
	{
		this.typeCode = type;
		// A type code of 0 is reported as auto (1), while getTypeCode keeps the code exactly as
		// passed.
		this.type = (type == 0) ? 1 : type;
		this.rawValue = rawValue;
	}

	public final int getType()
	{
		return this.type;
	}

	int getTypeCode()
	{
		return this.typeCode;
	}

	public final double getValue()
	{
		switch (this.type)
		{
			case 1:
				return 0;
			case 2:
				return (double)this.rawValue / 50;
			case 3:
				// Points are stored in twentieths, so raw 240 gives 12.0.
				return (double)this.rawValue / 20;
			default:
				throw new java.lang.IllegalStateException("Unknown preferred width type.");
		}
	}

	int getRawValue()
	{
		return this.rawValue;
	}

	int getRawWidth()
	{
		return this.rawValue;
	}

	boolean isPositive()
	{
		return rawValue > 0;
	}

	boolean isAuto()
	{
		// Any non-positive raw value counts as auto, so the shared zero-points width is auto even
		// though isPoints is true.
		return this.type == 1 || this.rawValue <= 0;
	}

	boolean isPoints()
	{
		return this.type == 3;
	}

	boolean isPercent()
	{
		return this.type == 2;
	}

	boolean equalsValue(PreferredWidth other)
	{
		if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(null, other))
		{
			return false;
		}

		if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(this, other))
		{
			return true;
		}

		return other.type == this.type && other.rawValue == this.rawValue;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(null, o))
		{
			return false;
		}
		if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(this, o))
		{
			return true;
		}
		if (o.getClass() != PreferredWidth.class)
		{
			return false;
		}
		return this.equalsValue((PreferredWidth)o);
	}

	@Override
	public final int hashCode()
	{
		int hashCode = 0;
		// Starting from 0, the first step yields the type itself. For type 3 and raw 240 the
		// result is 1191 ^ 240 = 1111.
		hashCode = (hashCode * 397) ^ this.type;
		hashCode = (hashCode * 397) ^ this.rawValue;
		return hashCode;
	}

	@Override
	public final String toString()
	{
		switch (this.type)
		{
			case 1:
				return "Auto";
			case 2:
				return com.belvovio.signature.internal.pdf.NumberFormatter.formatNumber(this.getValue()) + '%';
			case 3:
				return com.belvovio.signature.internal.pdf.NumberFormatter.formatTwips(this.rawValue);
			default:
				return super.toString();
		}
	}
}
