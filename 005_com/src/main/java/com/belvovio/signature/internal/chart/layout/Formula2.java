/*
 * Stores formula expressions in which every operand is a single long code: codes in a fixed middle
 * band are literal numbers, codes below it point into a results table (special names first, then
 * generated constants), and codes above it point into the ranges array. parseValue turns text into
 * such a code and registers adjusted names in the shared names dictionary and constants list.
 * encodeFunction either computes literal arguments at once or reuses or appends a constant entry.
 * evaluate maps a code back to a number through caller-filled result and flag arrays, and format
 * maps it back to text.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.api.shapes.collections.Generic.GenericDictionary;
import com.belvovio.signature.internal.core.api.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shapes.interop.conversion.TypeHelper;
import com.belvovio.signature.internal.core.api.shapes.ms.System.ArrayExtensions;
import com.belvovio.signature.internal.core.api.shapes.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.api.shapes.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.shapes.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.shapes.ms.System.Xml.XmlConvert;

/**
 Encoded values: numbers from -27273042329600 to 27273042316900 are literal values,
 lower numbers reference special names and constants, higher numbers reference ranges.
*/
 class Formula2 extends ObservableBase
{
	/**
	 * These eleven entries cover codes -27273042329601 down to -27273042329611; their count is
	 * also the offset that encodeIndex and parseValue add before the first constant.
	 */
	public static final String[] specialNames = new String[] { "0", "width", "height", "0", "0", "0", "0", "left", "top", "right", "bottom" };

	private int type = -1;
	private Formula2 parent;

	private TimeOffset[] ranges = new TimeOffset[0];
	private ShapePathCommand[] operators;
	private ShapePathArc[] operands;
	private Formula[] constants;
	private PathData[] references;
	/**
	 * Set only by the full constructor, as one-element arrays when lower is non-null; otherwise
	 * lowers and uppers stay null.
	 */
	private ShapePoint[] lowers;
	private ShapePoint[] uppers;

	public final TimeOffset[] getRanges()
	{
		return ranges;
	}
	public final void setRanges(TimeOffset[] value)
	{
		ranges = value;
	}

	public final ShapePathCommand[] getOperators()
	{
		return operators;
	}
	public final void setOperators(ShapePathCommand[] value)
	{
	operators = value;
	}

	public final ShapePathArc[] getOperands()
	{
		return operands;
	}
	public final void setOperands(ShapePathArc[] value)
	{
		operands = value;
	}

	public final Formula[] getConstants()
	{
		return constants;
	}
	public final void setConstants(Formula[] value)
	{
		constants = value;
	}

	public final PathData[] getReferences()
	{
		return references;
	}
	public final void setReferences(PathData[] value)
	{
		references = value;
	}

	public final ShapePoint[] getLowers()
	{
		return lowers;
	}
	public final void setLowers(ShapePoint[] value)
	{
		lowers = value;
	}

	public final ShapePoint[] getUppers()
	{
		return uppers;
	}
	public final void setUppers(ShapePoint[] value)
	{
		uppers = value;
	}

	public final int getType()
	{
		return type;
	}
	public final void setType(int value)
	{
		type = value;
	}

	public final Formula2 getParent()
	{
		return parent;
	}
	public final void setParent(Formula2 value)
	{
		parent = value;
	}

	public Formula2()
	{
	}
	public Formula2(TimeOffset[] ranges, Formula[] constants, ShapePathCommand[] operators, ShapePathArc[] operands,
		PathData[] references, ShapePoint lower, ShapePoint upper)
	{
		this.type = 0;
		this.ranges = ranges;
		this.operators = operators;
		this.operands = operands;
		this.constants = constants;
		this.references = references;

		if (lower != null)
		{
			this.lowers = new ShapePoint[1];
			this.lowers[0] = lower;
			this.uppers = new ShapePoint[1];
			this.uppers[0] = upper;
		}
	}

	/**
	 Parses a literal number or a named adjustable value and returns its encoded form.
	*/
	public static long parseValue(String value, GenericDictionary<String, Integer> names,
		GenericList<Formula> constants)
	{
		// Null or empty text encodes as Long.MAX_VALUE, which format prints as an empty string.
		if (StringExtensions.isNullOrEmpty(value))
			return Long.MAX_VALUE;

		long v = 0;

		int pos = 0;
		int len = value.length();

		while (pos < len && value.charAt(pos) == ' ')
		{
			pos++;
		}

		int sign = 1;

		if (value.charAt(pos) == '-')
		{
			sign = -1;
			pos++;

			while (pos < len && value.charAt(pos) == ' ')
			{
				pos++;
			}
		}
		else if (value.charAt(pos) == '+')
		{
			pos++;

			while (pos < len && value.charAt(pos) == ' ')
			{
				pos++;
			}
		}

		boolean only = true;

		// Leading digits accumulate in v; at the first non-digit v keeps that prefix, so "2xd3"
		// stops at pos 1 with v = 2.
		while (pos < len)
		{
			char c = value.charAt(pos);

			if (c < '0' || c > '9')
			{
				only = false;
				break;
			}

			v = v * 10 + (c - '0');
			pos++;
		}

		// A lone sign such as "-" also ends here and yields 0.
		if (only)
			return sign * v;

		Integer[] refOut1 = { 0 };
		// The whole original text is the key, so parsing the same text again reuses its first code
		// without adding another constant.
		boolean is_new = !names.tryGetValue(value, refOut1);
		int index = refOut1[0];

		if (is_new)
		{
			if (v == 0)
			{
				v = 1;
			}

			String name;
			long round = 1;
			long adjust = 0;

			// Scan back from the last character toward pos; for "2xd3" this reads 3 and leaves len
			// on the 'd' at index 2.
			len--;

			// trailing digits form the adjustment divisor
			while (pos < len && value.charAt(len) >= '0' && value.charAt(len) <= '9')
			{
				adjust += (long)(value.charAt(len--) - '0') * round;
				round *= 10;
			}

			// With no trailing digits, len steps back over the one non-digit it examined and the
			// divisor is 1; with digits, the character before them must be 'd', which the
			// substring then leaves out.
			if (adjust == 0)
			{
				len++;
				adjust = 1;
			}
			else if (len != pos && value.charAt(len) == 'd')
			{
			}
			else
			{
				throw new DocumentRuntimeArgumentException(
					StringExtensions.format("Invalid adjustable \"{0}\"", value));
			}

			name = StringExtensions.substring(value, pos, len - pos);

			// A name equal to the whole text, such as a bare unknown word, would make the
			// recursive parse look up that same text again without end, so it is rejected.
			if (StringExtensions.equalsNullSafe(value, name))
			{
				throw new DocumentRuntimeArgumentException(
					StringExtensions.format("Invalid adjustable \"{0}\"", value));
			}

			// Reserving the slot first fixes this entry's position before the recursive parse of
			// name can append constants of its own.
			constants.addItem(null); // if parsing below throws, the null entry stays in constants
			// With n constants before the call, size is now n + 1 and index is -n - 12, so the
			// code returned below equals encodeIndex(n).
			index = -constants.size() - specialNames.length;
			names.set_Item(value, index);

			// The entry holds name's code, the signed prefix and the divisor in the argument order
			// that opcode 0 folds as first * second / third, so "2xd3" stands for x * 2 / 3.
			constants.set_Item(constants.size() - 1,
				 new Formula(value, (byte)0, parseValue(name, names, constants), v * sign, adjust, true));
		}

		// A negative index -k gives -27273042329600 - k, which format reads as specialNames[k - 1]
		// for k up to 11 and as constants[k - 12] beyond; a non-negative index k gives
		// 27273042316900 + k.
		if (index < 0)
			return -27273042329600L + index;
		else
			return 27273042316900L + index;
	}

	public final float getValue(double[] result, byte[] success, long value)
	{
		// The reference flag from evaluate is dropped, so callers receive only the number.
		byte[] refOut1 = { (byte)0 };
		float ret = evaluate(result, success, value, refOut1);
		byte success2 = refOut1[0];
		return ret;
	}

	public final float getAngleValue(double[] result, byte[] success, long value)
	{
		byte[] refOut1 = { (byte)0 };
		// Angles are held in 1/60000 degree, so 5400000 yields 90.
		float ret = evaluate(result, success, value, refOut1) / 60000.0F;
		byte success2 = refOut1[0];
		return ret;
	}

	public final float evaluate(double[] result, byte[] success, long value, byte[] refer)
	{
		// Cleared first so literal and range codes report a flag of 0.
		refer[0] = 0;

		if (value < -27273042329600L)
		{
			// Code -27273042329601 - k reads slot k of both arrays, so constant i lands at slot i
			// + 11.
			refer[0] = success[(int)(-27273042329600L - value - 1)];
			return (float)result[(int)(-27273042329600L - value - 1)];
		}
		else if (value <= 27273042316900L)
		{
			// Converting to float loses precision for literals beyond about 2^24.
			return value;
		}
		else
		{
			return ranges[(int)(value - 27273042316900L - 1)].getValue();
		}
	}

	public static String format(long value, Formula[] constants, TimeOffset[] ranges, String[] names)
	{
		if (value < -27273042329600L)
		{
			// constant references come after the special names
			if (value <= -27273042329612L)
			{
				return StringExtensions.concat("?", Int32Helper.intToString(
					ArrayExtensions.indexOf(names, constants[(int)(-27273042329612L - value)].getName())));
			}

			// Codes -27273042329601 to -27273042329611 give specialNames[0] to specialNames[10].
			return specialNames[(int)(-27273042329601L - value)];
		}
		else if (value <= 27273042316900L)
		{
			return XmlConvert.toString(value);
		}
		else if (value == Long.MAX_VALUE)
		{
			return "";
		}
		else
		{
			return StringExtensions.concat("$", ranges[(int)(value - 27273042316900L - 1)].getName());
		}
	}

	public static long encodeFunction(GenericList<Formula> constants, byte opcode, long left, long right,
		long third)
	{
		// When all three arguments are literals, the function is computed now and returned as a
		// literal code.
		if (left >= -27273042329600L && left <= 27273042316900L
			&& right >= -27273042329600L && right <= 27273042316900L
			&& third >= -27273042329600L && third <= 27273042316900L)
		{
			double l = left;
			double r = right;
			double t = third;
			double result = 0;

			// 2.9088820866572157e-07 converts 1/60000 degree to radians
			switch (opcode)
			{
				case 0:
					result = l * r / t;
					break;

				case 1:
					result = l + r - t;
					break;

				case 2:
					result = (l + r) / t;
					break;

				case 3:
					// Opcodes 3, 4, 8 and 9 return exact integers and skip the rounding check
					// below.
					return left > 0 ? right : third;

				case 4:
					return MathUtils.abs(left);

				case 5:
					result = MathUtils.atan2(r, l) / 2.9088820866572157e-07;
					break;

				case 6:
					result = l * MathUtils.sin(MathUtils.atan2(t, r));
					break;

				case 7:
					result = l * MathUtils.sin(r * 2.9088820866572157e-07);
					break;

				case 8:
					return MathUtils.minLong(left, right);

				case 9:
					return MathUtils.maxLong(left, right);

				case 10:
					result = MathUtils.sqrt(l * l + r * r + t * t);
					break;

				case 11:
					// x > y ? x : y > z ? z : y
					result = l > r ? l : r > t ? t : r;
					break;

				case 12:
					result = l * MathUtils.cos(MathUtils.atan2(t, r));
					break;

				case 13:
					result = l * MathUtils.cos(r * 2.9088820866572157e-07);
					break;

				case 14:
					result = MathUtils.sqrt(l);
					break;

				case 15:
					result = l * MathUtils.tan(r * 2.9088820866572157e-07);
					break;

				case 16:
					result = l;
					break;

				default:
					break;
			}

			// A result is kept only if rounding changes it by under 1 percent relative: 10 * 7 / 3
			// = 23.33 rounds to 23 (about 0.007) and returns 23, but 1.4 rounds to 1 (0.4 / 2.4,
			// about 0.17) and gives 0, as do unknown opcodes.
			if (result != 0)
			{
				double r3 = MathUtils.roundToEven(result);

				if (MathUtils.abs((r3 - result) / (r3 + result)) < 0.01)
				{
					return TypeHelper.toInt64(r3, 14);
				}
			}

			return 0;
		}
		else if (opcode == 1 || opcode == 0)
		{
			if (left == third)
			{
				return right;
			}
			else if (right == third)
			{
				return left;
			}
			else if (opcode == 0 && (left == 0 || right == 0))
			{
				return 0;
			}
		}
		else if (opcode == 2 && third == 1)
		{
			if (left == 0)
			{
				return right;
			}
			else if (right == 0)
			{
				return left;
			}
		}
		else if (opcode == 3)
		{
			// A literal condition chooses its branch now even when both branches are references.
			if (left >= -27273042329600L && left <= 27273042316900L)
			{
				return left > 0 ? right : third;
			}
		}

		// reuse an identical existing function if there is one
		int i = 0;

		// Null slots, such as those parseValue reserves, are skipped; only a match on opcode and
		// all three argument codes is reused.
		for (i = 0; i < constants.size(); i++)
		{
			Formula c = constants.get_Item(i);

			if (c == null)
			{
			}
			else if (c.getOpcode() != opcode)
			{
				continue;
			}
			else if (c.getArg1() != left)
			{
			}
			else if (c.getArg2() != right)
			{
			}
			else if (c.getArg3() != third)
			{
			}
			else
			{
				return encodeIndex(i);
			}
		}

		// The entry is named "GT" plus its own index, so the first one in an empty list is "GT0"
		// with code -27273042329612.
		constants.addItem(new Formula(StringExtensions.concat("GT", Int32Helper.intToString(constants.size())),
			opcode, left, right, third));

		return encodeIndex(constants.size() - 1);
	}

	private static long encodeIndex(int index)
	{
		// Index i maps to -27273042329612 - i, which format reads as constants[i].
		return -27273042329600L - index - specialNames.length - 1;
	}
}
