/*
 * Packs a typed value into the low 32 bits of a long: bits 27 to 31 hold a type tag and bits 0 to
 * 26 hold a payload. Constructors and setScaledFloat choose the tag and scale the payload, the
 * boolean checks compare the tag, and the scaled getters divide the payload by matching factors.
 * toString formats the payload by tag. Copying, equality and hashing all use the single long, so
 * two instances with the same bits are interchangeable.
 */
package com.aspose.email;

import com.aspose.email.internal.b.BooleanHelper;
import com.aspose.email.internal.b.FloatHelper;
import com.aspose.email.internal.b.IntegerHelper;
import com.aspose.email.internal.b.MathUtil;
import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.kz.StructFactory;
import com.aspose.email.system.Struct;

class TypedValue2 extends Struct
{
	/**
	 * The tag and payload accessors read only the low 32 bits. A zero field is tag 0, which is
	 * what a default instance holds.
	 */
	private long value;

	// Pre-defined constants
	static final TypedValue2 EMPTY = new TypedValue2();
	static final TypedValue2 TRUE_VALUE = new TypedValue2(true);
	static final TypedValue2 FALSE_VALUE = new TypedValue2(false);

	static
	{
		// Registers a factory so ObjectConverter can create default instances of this struct,
		// which start with tag 0.
		ObjectConverter.registerFactory(TypedValue2.class, new StructFactory()
		{
			public TypedValue2 newValue()
			{
				return new TypedValue2();
			}

			@Override
			public Object create()
			{
				return newValue();
			}
		});
	}

	// ==================== Constructors ====================

	public TypedValue2()
	{
		// Default: EMPTY
	}

	TypedValue2(boolean boolVal)
	{
		value = boolBits(boolVal);
	}

	/**
	 * Java's overload rules pick the constructor: a byte first argument selects raw packing, and a
	 * short selects the unit scaling of packScaledInt.
	 */
	TypedValue2(byte type, int value)
	{
		this.value = packBits(type, value);
	}

	TypedValue2(short units, int value0)
	{
		value = packScaledInt(units, value0);
	}

	TypedValue2(NumericValue twipValue)
	{
		value = packNumeric(twipValue.copy());
	}

	static TypedValue2 withValue(int value)
	{
		TypedValue2 v = new TypedValue2();
		// Tag 5 with the low 27 bits of value; withValue(10), for example, packs to 0x2800000A.
		v.value = typeBits((byte)5) & 0xffffffffL | value & 134217727 /* 0x7FFFFFF */ & 0xffffffffL;
		return v;
	}

	final void setScaledFloat(short units, float value)
	{
		this.value = packScaledFloat(units, value);
	}

	// ==================== Packing helpers ====================

	private static long boolBits(boolean b)
	{
		// Tag 2, with a payload of 1 for true and 0 for false, which hasBits reads back.
		return typeBits((byte)2) & 0xffffffffL | (b ? 1L : 0L);
	}

	private static long packBits(byte type, int lowBits)
	{
		// The type is shifted as an int, and only the low 27 bits of lowBits are kept, so
		// 134217728 packs as 0.
		return (type << 27) |
			(lowBits & 134217727 /* 0x7FFFFFF */);
	}

	/**
	 * Units 0 to 6 all store tag 10 with the value multiplied by that unit's factor, while units 7
	 * to 12 pick tags 15, 12, 13, 14, 16 and 9. Unknown units return 0, an empty value. For units
	 * 4 and 1.5f the payload is 1.5 times 11520 = 17280, which getInchesFloat turns back into 1.5.
	 * The product is truncated toward zero and only its low 27 bits are kept, so -1 is stored as
	 * 134217727.
	 */
	private static long packScaledFloat(short units, float value)
	{
		switch (units)
		{
			case 0:
				return typeBits((byte)10) & 0xffffffffL | ((long) value & 134217727 /* 0x7FFFFFF */);
			case 1:
				return typeBits((byte)10) & 0xffffffffL | ((long) (value * 8f) & 134217727 /* 0x7FFFFFF */);
			case 2:
				return typeBits((byte)10) & 0xffffffffL | ((long) (value * 160f) & 134217727 /* 0x7FFFFFF */);
			case 3:
				return typeBits((byte)10) & 0xffffffffL | ((long) (value * 1920f) & 134217727 /* 0x7FFFFFF */);
			case 4:
				return typeBits((byte)10) & 0xffffffffL | ((long) (value * 11520f) & 134217727 /* 0x7FFFFFF */);
			case 5:
				return typeBits((byte)10) & 0xffffffffL | ((long) (value * 4535.433f) & 134217727 /* 0x7FFFFFF */);
			case 6:
				return typeBits((byte)10) & 0xffffffffL | ((long) (value * 453.5433f) & 134217727 /* 0x7FFFFFF */);
			case 7:
				return typeBits((byte)15) & 0xffffffffL | ((long) value & 134217727 /* 0x7FFFFFF */);
			case 8:
				return typeBits((byte)12) & 0xffffffffL | ((long) (value * 96f) & 134217727 /* 0x7FFFFFF */);
			case 9:
				return typeBits((byte)13) & 0xffffffffL | ((long) (value * 160f) & 134217727 /* 0x7FFFFFF */);
			case 10:
				return typeBits((byte)14) & 0xffffffffL | ((long) (value * 160f) & 134217727 /* 0x7FFFFFF */);
			case 11:
				return typeBits((byte)16) & 0xffffffffL | ((int) value & 134217727 /* 0x7FFFFFF */);
			case 12:
				return typeBits((byte)9) & 0xffffffffL | ((long) value & 134217727 /* 0x7FFFFFF */);
			default:
				return 0;
		}
	}

	/**
	 * Mirrors packScaledFloat with whole numbers, but the product is computed in int, so it can
	 * overflow before masking. Units 5 and 6 use factors 4535 and 453 instead of 4535.433 and
	 * 453.5433, so value 10 in units 6 stores 4530 here and 4535 there.
	 */
	private static long packScaledInt(short units, int value)
	{
		switch (units)
		{
			case 0:
				return typeBits((byte)10) & 0xffffffffL | ((long) value & 134217727 /* 0x7FFFFFF */);
			case 1:
				return typeBits((byte)10) & 0xffffffffL | ((long) (value * 8) & 134217727 /* 0x7FFFFFF */);
			case 2:
				return typeBits((byte)10) & 0xffffffffL | ((long) (value * 160) & 134217727 /* 0x7FFFFFF */);
			case 3:
				return typeBits((byte)10) & 0xffffffffL | ((long) (value * 1920) & 134217727 /* 0x7FFFFFF */);
			case 4:
				return typeBits((byte)10) & 0xffffffffL | ((long) (value * 11520) & 134217727 /* 0x7FFFFFF */);
			case 5:
				return typeBits((byte)10) & 0xffffffffL | ((long) (value * 4535) & 134217727 /* 0x7FFFFFF */);
			case 6:
				return typeBits((byte)10) & 0xffffffffL | ((long) (value * 453) & 134217727 /* 0x7FFFFFF */);
			case 7:
				return typeBits((byte)15) & 0xffffffffL | ((long) value & 134217727 /* 0x7FFFFFF */);
			case 8:
				return typeBits((byte)12) & 0xffffffffL | ((long) (value * 96) & 134217727 /* 0x7FFFFFF */);
			case 9:
				return typeBits((byte)13) & 0xffffffffL | ((long) (value * 160) & 134217727 /* 0x7FFFFFF */);
			case 10:
				return typeBits((byte)14) & 0xffffffffL | ((long) (value * 160) & 134217727 /* 0x7FFFFFF */);
			case 11:
				return typeBits((byte)16) & 0xffffffffL | ((long) value & 134217727 /* 0x7FFFFFF */);
			case 12:
				return typeBits((byte)9) & 0xffffffffL | ((long) value & 134217727 /* 0x7FFFFFF */);
			default:
				return 0;
		}
	}

	private static long packNumeric(NumericValue v)
	{
		// Tag 6 with the low 27 bits of the argument's value; toNumericValue rebuilds a
		// NumericValue from those bits.
		return typeBits((byte)6) & 0xffffffffL | (v.getValue() & 0xffffffffL & 134217727L /* 0x7FFFFFF */);
	}

	// ==================== Type access ====================

	final long getTypeBits()
	{
		return value & 0xffffffffL & 0xf8000000L;
	}

	static long typeBits(byte type)
	{
		// Tags 16 to 31 shift into the int sign bit and come back negative, so they must be masked
		// with 0xffffffffL before comparing with getTypeBits.
		return type << 27;
	}

	final byte getType()
	{
		// Masks before shifting, so tags up to 31 come back as non-negative bytes.
		return (byte) ((value & 0xffffffffL & ~134217727L /* ~0x7FFFFFF */) >> 27);
	}

	final int getValue()
	{
		// The shifts cancel out on the masked long, so the result is just the 27 payload bits,
		// from 0 to 134217727; no sign is restored.
		return (int) (((value & 0xffffffffL & 134217727L /* 0x7FFFFFF */) << 5 & 0xffffffffL) >> 5);
	}

	final long getLowBits()
	{
		return value & 0xffffffffL & 134217727L /* 0x7FFFFFF */;
	}

	// ==================== Type checks ====================

	final boolean isEmpty()
	{
		return getTypeBits() == typeBits((byte)0);
	}

	final boolean isBoolean()
	{
		return getTypeBits() == typeBits((byte)2);
	}

	final boolean isIntType()
	{
		return getTypeBits() == typeBits((byte)3);
	}

	final boolean isNumeric()
	{
		if (!isIntType())
			return isFloatType();
		return true;
	}

	final boolean isFloatType()
	{
		return getTypeBits() == typeBits((byte)4);
	}

	final boolean isStructured()
	{
		return getTypeBits() == typeBits((byte)6);
	}

	final boolean isPercent()
	{
		return getTypeBits() == typeBits((byte)9);
	}

	final boolean isDimensioned()
	{
		return getTypeBits() == typeBits((byte)10);
	}

	final boolean isPointSize()
	{
		return getTypeBits() == typeBits((byte)12);
	}

	final boolean isEmptyUnit()
	{
		return getTypeBits() == typeBits((byte)15);
	}

	final boolean isUnset()
	{
		// typeBits sign-extends type 16, so mask it like getTypeBits does
		return getTypeBits() == (typeBits((byte)16) & 0xffffffffL);
	}

	// Type 10, 11 or 12
	final boolean isDimensionedOrPoints()
	{
		if (getTypeBits() != typeBits((byte)10) && getTypeBits() != typeBits((byte)11))
			return getTypeBits() == typeBits((byte)12);
		return true;
	}

	// ==================== Value access ====================

	final int getIndex()
	{
		return getValue();
	}

	final int getCount()
	{
		return getValue();
	}

	final boolean hasBits()
	{
		// Any non-zero payload counts, so a boolean built with true reads back as true.
		return (getLowBits() & 0xffffffffL) != 0L;
	}

	final int getLowInt()
	{
		return (int) (getLowBits() & 0xffffffffL);
	}

	final NumericValue toNumericValue()
	{
		return new NumericValue(getLowBits());
	}

	final float getFraction()
	{
		// Payload 2500 gives 0.25; getPercentValue uses the same scale.
		return getValue() / 10000f;
	}

	final int getCountValue()
	{
		return getValue();
	}

	final float getPercentValue()
	{
		return getValue() / 10000f;
	}

	final int getSpacing()
	{
		return getValue();
	}

	final int getIndentation()
	{
		return getValue();
	}

	final int getMinValue()
	{
		return getValue();
	}

	final int getMaxValue()
	{
		return getValue();
	}

	final int getLength()
	{
		return getValue();
	}

	// ==================== Scaled float access (for conversion) ====================

	final int getEighths()
	{
		// Integer division truncates, so payload 20 gives 2.
		return getValue() / 8;
	}

	final float getCentimetersFloat()
	{
		return getValue() / 160f;
	}

	final int getTwips()
	{
		return getValue() / 160;
	}

	final float getInchesFloat()
	{
		return getValue() / 11520f;
	}

	final float getMillimetersFloat()
	{
		return getValue() / 453.5433f;
	}

	final int getCountUnit()
	{
		return getValue();
	}

	final float getPointsFloat()
	{
		// (value / 8) * 96 / 1440
		int valueInEighthsOfTwip = getValue();
		// 0.0006944444444444445 is 1/1440. Payload 1200 gives 150 eighths, and 150 / 1440 times 96
		// gives 10.0.
		return (float) (valueInEighthsOfTwip / 8f * 0.0006944444444444445 * 96.0);
	}

	final int getPointsInt()
	{
		int valueInEighthsOfTwip = getValue();
		// Same formula, truncated toward zero by the int cast.
		return (int) (valueInEighthsOfTwip / 8f * 0.0006944444444444445 * 96.0);
	}

	final float getTwipsFloat()
	{
		int valueInEighthsOfTwip = getValue();
		return valueInEighthsOfTwip / 160f;
	}

	final float getInchesAltFloat()
	{
		int valueInEighthsOfTwip = getValue();
		return valueInEighthsOfTwip / (160f);
	}

	final int getPixelValue()
	{
		return getValue();
	}

	// ==================== Standard size helpers ====================

	static final int[] STANDARD_SIZES =
	{
		151, 200, 240, 271, 360, 480, 720
	};
	/**
	 * STANDARD_SIZES holds seven entries and BREAKPOINTS six, so indexForThreshold returns 1 to 7,
	 * which is always a valid argument for toStandardSize.
	 */
	static final int[] BREAKPOINTS =
	{
		160, 220, 260, 320, 420, 620
	};

	static int toStandardSize(int value)
	{
		// Clamps to 1..7 before indexing, so 0 gives 151, 3 gives 240 and 9 gives 720.
		int index = MathUtil.max(1, MathUtil.min(7, value));
		return STANDARD_SIZES[index - 1];
	}

	static int indexForThreshold(int value)
	{
		for (int i = 0; i < BREAKPOINTS.length; i++)
		{
			int breakpoint = BREAKPOINTS[i];
			// Returns the 1-based position of the first breakpoint above value: 150 gives 1, 220
			// gives 3 because the comparison is strict, and 700 gives 7.
			if (value < breakpoint)
			{
				return i + 1;
			}
		}
		return BREAKPOINTS.length + 1;
	}

	// ==================== ToString ====================

	@Override
	public String toString()
	{
		// Picks the format by tag. The boolean tag, the percent tag and the unit tags 10 to 14 run
		// the payload through the matching getters, and tags outside 0 to 20 fall to the default.
		switch (getType())
		{
			case 0:
				return StringDecoder.decode(new byte[]{});

			case 1:
				return StringDecoder.decode(new byte[]{});

			case 2:
				return BooleanHelper.format(hasBits());

			case 3:
				return StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), IntegerHelper.format(getIndex())});

			case 4:
				return StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), IntegerHelper.format(getCount())});

			case 5:
				return StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), IntegerHelper.format(getLowInt())});

			case 6:
				return StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), toNumericValue().toString()});

			case 7:
				return StringHelper.concat(new String[]{IntegerHelper.format(getSpacing()), StringDecoder.decode(new byte[]{})});

			case 8:
				return StringHelper.concat(new String[]{FloatHelper.format(getPercentValue()), StringDecoder.decode(new byte[]{})});

			case 9:
				return StringHelper.concat(new String[]{FloatHelper.format(getFraction()), "%"});

			case 10:
				// Tags 10 and 11 show the same payload through three divisors: 160, 11520 and
				// 453.5433.
				return StringHelper.concat(new String[]{FloatHelper.format(getCentimetersFloat()), StringDecoder.decode(new byte[]{}), FloatHelper.format(getInchesFloat()),
					StringDecoder.decode(new byte[]{}), FloatHelper.format(getMillimetersFloat()), StringDecoder.decode(new byte[]{})});

			case 11:
				return StringHelper.concat(new String[]{FloatHelper.format(getCentimetersFloat()), StringDecoder.decode(new byte[]{}), FloatHelper.format(getInchesFloat()),
					StringDecoder.decode(new byte[]{}), FloatHelper.format(getMillimetersFloat()), StringDecoder.decode(new byte[]{})});

			case 12:
				return StringHelper.concat(new String[]{FloatHelper.format(getPointsFloat()), ""});

			case 13:
				return StringHelper.concat(new String[]{FloatHelper.format(getTwipsFloat()), ""});

			case 14:
				return StringHelper.concat(new String[]{FloatHelper.format(getInchesAltFloat()), ""});

			case 15:
				return StringHelper.concat(new String[]{});

			case 16:
				return StringHelper.concat(new String[]{});

			case 17:
				return StringHelper.concat(new String[]{IntegerHelper.format(getSpacing()), "*"});

			case 18:
				return StringHelper.concat(new String[]{IntegerHelper.format(getIndentation()), ""});

			case 19:
				return StringHelper.concat(new String[]{IntegerHelper.format(getMinValue()), StringDecoder.decode(new byte[]{})});

			case 20:
				return StringHelper.concat(new String[]{IntegerHelper.format(getMaxValue()), StringDecoder.decode(new byte[]{})});

			default:
				return StringDecoder.decode(new byte[]{});
		}
	}

	public void copyTo(TypedValue2 target)
	{
		// The whole state is one long, so copying it gives a fully independent value.
		target.value = this.value;
	}

	public TypedValue2 duplicate()
	{
		TypedValue2 clone = new TypedValue2();
		copyTo(clone);
		return clone;
	}

	@Override
	public Object clone()
	{
		return duplicate();
	}
	
	// ==================== Equality ====================

	private boolean valueEquals(TypedValue2 other)
	{
		// Equality compares the raw long, so it covers tag and payload together.
		return Long.compare(other.value, this.value) == 0;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Folds the upper and lower 32 bits together, so equal values hash equally.
		result = prime * result + (int) (value ^ (value >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		assert obj != null;
		if (ObjectHelper.referenceEquals(null, obj))
			return false;

		// Quickest return way
		if (ObjectHelper.referenceEquals(this, obj))
			return true;

		if (!(obj instanceof TypedValue2)) // incompatible type
			return false;
		return valueEquals((TypedValue2) obj);
	}
	
	/**
	 * Clone and CloneTo are the Struct counterparts of clone and copyTo and share their
	 * single-field copy.
	 */
	@Override
	public Object Clone()
	{
		return duplicate();
	}
	
	@Override
	public void CloneTo(Object clone)
	{
		this.copyTo((TypedValue2)clone);
	}
}
