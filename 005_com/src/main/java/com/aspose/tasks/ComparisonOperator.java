/*
 * Evaluates a comparison between two operands and returns a boxed Double: -1.0 when the comparison
 * holds and 0.0 when it does not. Both evalDateAware and evalBinary route to compareValues, which
 * takes the first interpretation that fits, in a fixed order: doubles, text parsed as doubles,
 * dates, text parsed as dates, booleans, boolean against double, then strings. The kind of
 * comparison comes from getType(), which the constructor sets. applyOp, dateDifference and
 * compareStrings each switch on the same type codes 14 to 19.
 */
package com.aspose.tasks;

class ComparisonOperator extends Operator
{
	public ComparisonOperator(int n, String c, int p)
	{
		super(n, c, p);
	}

	@Override
	public Object evalDateAware(Object left, Object right, int tokenType)
	{
		return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(Double.valueOf(compareValues(left, right)));
	}

	@Override
	public Object evalBinary(Object left, Object right)
	{
		return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(Double.valueOf(compareValues(left, right)));
	}

	/**
	 * Order matters here: a value whose text parses as a number is compared numerically even if it
	 * could also be read as a date. The date branches therefore only see pairs where at least one
	 * side fails numeric parsing.
	 */
	private double compareValues(Object left, Object right)
	{
		if (left instanceof Double && right instanceof Double)
		{
			return applyOp(
				(Double)left,
				(Double)right);
		}

		Double dl = toDouble(left);
		Double dr = toDouble(right);

		if (dl != null && dr != null)
		{
			// Both operands are Doubles now, so this recursion ends in the first branch.
			return compareValues(dl, dr);
		}

		if (left instanceof com.aspose.tasks.private_.decimal.DateValue && right instanceof com.aspose.tasks.private_.decimal.DateValue)
		{
			return dateDifference((com.aspose.tasks.private_.decimal.DateValue)left, (com.aspose.tasks.private_.decimal.DateValue)right);
		}

		com.aspose.tasks.private_.decimal.DateValue dt1 = toDate(left);
		com.aspose.tasks.private_.decimal.DateValue dt2 = toDate(right);
		if (dt1 != null && dt2 != null)
		{
			return dateDifference(dt1, dt2);
		}

		if (left instanceof Boolean && right instanceof Boolean)
		{
			return compareBooleans((Boolean)left, (Boolean)right);
		}

		if (left instanceof Boolean && right instanceof Double)
		{
			return applyOp(
				boolToDouble((Boolean)left),
				(Double)right);
		}

		if (right instanceof Boolean && left instanceof Double)
		{
			return applyOp(
				boolToDouble((Boolean)right),
				(Double)left);
		}

		if (left instanceof String && right instanceof String)
		{
			return compareStrings((String)left, (String)right);
		}

		// Any pairing not matched above falls back to boolToDouble(false).
		return boolToDouble(false);
	}

	/**
	 * Types 14 and 15 compare with a tolerance. For left 3 and right 3.00000001 the difference
	 * 1e-08 is below 1e-07, so type 14 gives -1.0 and type 15 gives 0.0. A type with no case
	 * leaves result at 0 and gives 0.0.
	 */
	private double applyOp(double left, double right)
	{
		int result = 0;

		switch (getType())
		{
		case 14:
			result = com.aspose.tasks.private_.decimal.MathHelper.abs(left - right) < 1e-07 ? 1 : 0;
			break;

		case 15:
			result = com.aspose.tasks.private_.decimal.MathHelper.abs(left - right) >= 1e-07 ? 1 : 0;
			break;

		case 16:
			result = left < right ? 1 : 0;
			break;

		case 17:
			result = left <= right ? 1 : 0;
			break;

		case 18:
			result = left > right ? 1 : 0;
			break;

		case 19:
			result = left >= right ? 1 : 0;
			break;

		default:
			break;
		}

		return result != 0 ? -1.0 : 0.0;
	}

	private double dateDifference(com.aspose.tasks.private_.decimal.DateValue left, com.aspose.tasks.private_.decimal.DateValue right)
	{
		boolean result = false;

		switch (getType())
		{
		case 14:
			result = left.equals(right.copy());
			break;

		case 15:
			result = !left.equals(right.copy());
			break;

		case 16:
			result = com.aspose.tasks.private_.decimal.DateValue.lessThan(left, right);
			break;

		case 17:
			result = com.aspose.tasks.private_.decimal.DateValue.lessThanOrEqual(left, right);
			break;

		case 18:
			result = com.aspose.tasks.private_.decimal.DateValue.greaterThan(left, right);
			break;

		case 19:
			result = com.aspose.tasks.private_.decimal.DateValue.greaterThanOrEqual(left, right);
			break;

		default:
			break;
		}

		return result ? -1.0 : 0.0;
	}

	private double compareBooleans(boolean left, boolean right)
	{
		return applyOp(
			boolToDouble(left),
			boolToDouble(right));
	}

	/**
	 * Only types 14 and 15 are handled for text, by ordinal comparison; the ordering types give
	 * 0.0 for strings.
	 */
	private double compareStrings(String left, String right)
	{
		boolean result = false;

		switch (getType())
		{
		case 14:
			result = com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(left, right);
			break;

		case 15:
			result = !com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(left, right);
			break;

		default:
			break;
		}

		return result ? -1.0 : 0.0;
	}

	/**
	 * Parses the operand's text with the invariant culture and style 0, passing a one-element
	 * array as the out slot; returns null when parsing fails.
	 */
	private com.aspose.tasks.private_.decimal.DateValue toDate(Object obj)
	{
		com.aspose.tasks.private_.decimal.DateValue r = new com.aspose.tasks.private_.decimal.DateValue();

		com.aspose.tasks.private_.decimal.DateValue[] parsed = new com.aspose.tasks.private_.decimal.DateValue[]
		{
			r
		};

		boolean b = com.aspose.tasks.private_.decimal.DateValue.tryParse(obj.toString(), com.aspose.tasks.private_.calendar.Culture.getInvariantCulture(), 0, parsed);

		parsed[0].copyTo(r);

		if (b)
		{
			return r;
		}

		return null;
	}

	/**
	 * Uses the same out-slot pattern as toDate and returns the parsed double, or null when the
	 * text is not a number, so compareValues can test both sides before picking the numeric
	 * branch.
	 */
	private Double toDouble(Object obj)
	{
		double[] parsed = new double[]
		{
			0.0
		};

		boolean b = com.aspose.tasks.private_.decimal.DoubleUtil.tryParseDouble(obj.toString(), parsed);

		double r = parsed[0];

		if (b)
		{
			return r;
		}

		return null;
	}
}
