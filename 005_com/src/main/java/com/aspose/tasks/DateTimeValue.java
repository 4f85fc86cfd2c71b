/*
 * Stores an amount of time as a Duration plus an integer format code and a Project, and converts
 * between that Duration and a plain number in the format's units through UnitConverter. Text such
 * as a number with a unit suffix goes through parse, which splits off the number and picks a
 * format with formatCode. ISO-style "…T…" strings go through parseValue and tryParseValue, which
 * find letter markers and read the digits before each one with extractNumber. The static factories
 * build instances from scaled ints or doubles, while add, subtract and withFormat return new
 * instances. toString converts back to units and appends a suffix chosen by the format through
 * decorate.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.exceptions.FormatException;
import com.aspose.tasks.private_.errors2.OverflowException2;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.decimal.CharClassifier;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.system.EnumHelper;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;

public class DateTimeValue
{
	/**
	 * Seven decoded separators passed to splitByStrings with a limit of 1; parse only reads
	 * element 0 of the result.
	 */
	private static final String[] separators = new String[] { ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}) };
	
	/**
	 * Value returned by hashCode. It is set only in the two parameterised constructors and carried
	 * across by copyTo; no other method updates it.
	 */
	private int hashCache;
	
	/**
	 * Project that UnitConverter uses for conversions and that getKind reads a default kind from;
	 * it is shared between copies, not duplicated.
	 */
	private Project context;
	
	/**
	 * Owned Duration; the constructors and copyTo write into it through copyTo instead of
	 * assigning the caller's reference.
	 */
	private Duration value = new Duration();
	
	/**
	 * Format code: -1 when parse finds no known suffix, and -1 or 12 make getKind defer to the
	 * project.
	 */
	private int format;

	/**
	 * Leaves context null and format 0; copy relies on this blank instance before copyTo fills
	 * every field.
	 */
	public DateTimeValue()
	{
	}

	/**
	 * Takes a Duration as is; the format only affects later conversions and toString, not the
	 * stored amount.
	 */
	DateTimeValue(Project context, Duration value, int format)
	{
		this();
		this.hashCache = computeHashCode();
		this.context = context;
		value.copyTo(this.value);
		this.format = format;
	}

	/**
	 * Interprets value as a number in the units of format. Conversion depends on the project
	 * through UnitConverter, so the context argument is used directly rather than the field.
	 */
	DateTimeValue(Project context, double value, int format)
	{
		this();

		this.hashCache = computeHashCode();
						
		this.context = context;
		this.format = format;
		new UnitConverter(context).fromUnitValue(value, format).copyTo(this.value);				
	}

	/**
	 * Formats -1 (no suffix matched) and 12 fall back to the project's integer stored under
	 * fieldKey32; every other code is returned unchanged, e.g. 4 stays 4.
	 */
	public int getKind() 
	{
		if (format == -1 || format == 12)
		{
			return context.get(ContextKeys.fieldKey32).intValue();
		}
		return format;
	}
	
	/**
	 * Looks up the IntegerEnum constant name for format, upper-cases it invariantly and tests for
	 * a decoded marker, so the answer depends only on the enum name.
	 */
	public boolean hasDatePart() 
	{
		return StringHelper.contains(StringHelper.toUpperInvariant(EnumHelper.nameOf(IntegerEnum.class, format)), ByteUtil.decode(new byte[] {})); 
	}
	
	/**
	 * Same lookup as hasDatePart with a different decoded marker; toString uses it to decide
	 * whether to append a trailing decoded string.
	 */
	public boolean hasTimePart() 
	{
		return StringHelper.contains(StringHelper.toUpperInvariant(EnumHelper.nameOf(IntegerEnum.class, format)), ByteUtil.decode(new byte[] {})); 
	}
	
	/**
	 * Returns the field itself, not a copy; add and subtract only read it.
	 */
	Duration getValue()
	{
		return value;
	}

	double getDoubleValue() 
	{
		return value.toDouble();
	}

	/**
	 * Reads a number followed by a unit suffix. The format comes from the whole trimmed text, and
	 * the number comes from the first piece after splitting on the separators.
	 */
	public static DateTimeValue parse(Project context, String s)
	{
		String trimmed = StringHelper.trimWhitespace(s);
        // When the text ends with the first decoded marker, exactly one trailing character is
        // removed, and the shortened text is used from here on.
        if (StringHelper.endsWith(trimmed, ByteUtil.decode(new byte[] {})))
        {
        	trimmed = StringHelper.substring(trimmed, 0, trimmed.length() - 1);
        }
        
        String[] valueParts;
        // The second marker is dropped only for the split; trimmed keeps it, so formatCode below
        // still sees it.
        if (StringHelper.endsWith(trimmed, ByteUtil.decode(new byte[] {})))
        {
        	valueParts = StringHelper.splitByStrings(StringHelper.substring(trimmed, 0, trimmed.length() - 1), separators, 1);
        }
        else
        {
        	valueParts = StringHelper.splitByStrings(trimmed, separators, 1);
        }
        
        // An empty split result cannot supply a number, so FormatException is thrown.
        if (valueParts.length < 1)
        {
        	throw new FormatException();
        }
        
        // A decoded substring is removed from the first piece before it is parsed as a double.
        double value = DoubleUtil.parseDouble(StringHelper.replace(valueParts[0], ByteUtil.decode(new byte[] {}), StringHelper.empty));
        int format = formatCode(trimmed);
        // The number is read in the units of the detected format, including -1 when no suffix
        // matched.
        return new DateTimeValue(context, value, format);
	}

	/**
	 * Uses format code 4 for plain integer input.
	 */
	static DateTimeValue fromInt(Project context, int value)
	{
		return fromIntWithFormat(context, value, 4);
	}

	static DateTimeValue fromIntWithFormat(Project context, int value, int format)
	{
		// Integer.MIN_VALUE is treated as "no value" and yields a zero Duration instead of being
		// scaled.
		if (value == Integer.MIN_VALUE)
		{
			return new DateTimeValue(context, Duration.ZERO.copy(), format);
		}

		// Integers are stored scaled by ten: 4800 becomes 480.0 before Duration.fromDouble.
		return new DateTimeValue(context, Duration.fromDouble(value / 10d).copy(), format);
	}

	static DateTimeValue fromValue(Project context, Duration value)
	{
		return new DateTimeValue(context, value.copy(), 4);
	}

	/**
	 * Starts with a zero Duration in format 2, so NaN input and an OverflowException2 from
	 * Duration.fromDouble both return zero.
	 */
	static DateTimeValue fromDouble(Project context, double value) 
	{
		DateTimeValue result = new DateTimeValue(context, Duration.ZERO.copy(), 2);
		if (!DoubleUtil.isNaN(value))
        {
            try
            {
                // Doubles are scaled by a thousand: 60000.0 becomes 60.0 before conversion.
                result = new DateTimeValue(context, Duration.fromDouble(value / 1000.0).copy(), 2);
            }
            catch (OverflowException2 e)
            {
            }
        }
        return result;
	}

	/**
	 * Null or empty text gives an empty Duration; otherwise a failed tryParseValue is turned into
	 * a FormatException.
	 */
	static Duration parseValue(String value)
	{
		if (StringHelper.isNullOrEmpty(value)) 
		{
			return new Duration();
		}

		Duration result = new Duration();
		// The one-element array acts as an out parameter for tryParseValue.
		Duration[] holder = new Duration[]{ result };
		boolean parsed = tryParseValue(value, holder);
		result = holder[0];
		if (!parsed)
		{
			throw new FormatException(ByteUtil.decode(new byte[] {}));
		}

		return result;
	}

	/**
	 * Needs a 'T' to split date from time and returns false without one. result[0] is set to zero
	 * first, so callers always get a Duration. Only items[0] and items[1] are read, and a missing
	 * marker gives 0 for that field.
	 */
	static boolean tryParseValue(String durationStr, Duration[] result)
    {
        Duration res = Duration.ZERO;
        result[0] = res;
        if (StringHelper.isNullOrEmpty(durationStr)) 
        {
            return false;
        }

        // Splitting first keeps 'M' apart: in the date part it marks months, in the time part
        // minutes.
        String[] items = StringHelper.split(durationStr, 'T');
        if (items.length < 2) 
        {
            return false;
        }
        
        String datePart = items[0];
        String timePart = items[1];

        int days = 0;
        // When the date part equals the decoded string, days stays 0.
        if (!StringHelper.equalsOrdinal(datePart, ByteUtil.decode(new byte[] {})))
        {
            // years and months are parsed but not used
            int years = ArrayConverter.convertToInt(Double.valueOf(parseNumber(extractNumber(datePart, StringHelper.indexOfChar(datePart, 'Y')))), 14);
            int months = ArrayConverter.convertToInt(Double.valueOf(parseNumber(extractNumber(datePart, StringHelper.indexOfChar(datePart, 'M')))), 14);
            // Only days from the date part reach the Duration.
            days = ArrayConverter.convertToInt(Double.valueOf(parseNumber(extractNumber(datePart, StringHelper.indexOfChar(datePart, 'D')))), 14);
        }

        // indexOfChar finds the first occurrence of each letter, so a repeated marker is read only
        // once.
        int hours = ArrayConverter.convertToInt(Double.valueOf(parseNumber(extractNumber(timePart, StringHelper.indexOfChar(timePart, 'H')))), 14);
        int minutes = ArrayConverter.convertToInt(Double.valueOf(parseNumber(extractNumber(timePart, StringHelper.indexOfChar(timePart, 'M')))), 14);
        // Seconds stay fractional until the milliseconds are split off below.
        double seconds = parseNumber(extractNumber(timePart, StringHelper.indexOfChar(timePart, 'S')));

        int secs = ArrayConverter.convertToInt(Double.valueOf(seconds), 14);
        // For "P1DT2H30M1.25S" this reads days 1, hours 2, minutes 30 and seconds 1.25, so secs is
        // 1 and mils is 0.25 × 1000 = 250.
        int mils = ArrayConverter.convertToInt(Double.valueOf(MathHelper.roundDigits((seconds - secs) * 1000.0, 4)), 14);

        res = new Duration(days, hours, minutes, secs, mils);
        result[0] = res;
        return true;
    }
	
	/**
	 * An empty string, such as extractNumber's result for a missing marker, gives 0.0. Anything
	 * else is parsed with the current culture, so the result depends on the locale.
	 */
	private static double parseNumber(String str)
    {
        if (StringHelper.equalsOrdinal(str, StringHelper.empty))
        {
             return 0.0;
        }

        return DoubleUtil.parseDoubleWithProvider(str, Culture.getCurrent());        
    }
	
	// Collects the number that directly precedes the given position.
	private static String extractNumber(String s, int val) 
	{
		// A negative index means indexOfChar found no marker.
		if (val < 0) 
		{
			return StringHelper.empty;
		}

		TextBuilder sb = new TextBuilder();
		// Scans leftward from just before the marker, gathering digits, '.', '+' and '-' and
		// stopping at the first other character. The characters come out in reverse order, and an
		// index of 0 gives nothing.
		for (int i = val - 1; i >= 0; i--)
		{
			if (CharClassifier.isDigit(s.charAt(i)) || s.charAt(i) == '.' || s.charAt(i) == '+' || s.charAt(i) == '-') 
			{
				sb.appendChar(s.charAt(i));
			}
			else 
			{
				break;
			}
		}

		if (sb.getLength() == 0)
		{
			return StringHelper.empty;
		}

		String revStr = sb.toString();
		char[] a = StringHelper.toCharArray(revStr);

		// Reverses the leftward scan: "2H30M" with the marker at 4 collects "03", which becomes
		// "30".
		SystemArray.reverse(SystemArray.wrap(a));

		return StringHelper.fromCharArray(a);
	}

	// Maps the unit suffix of the text to a format code, -1 if none matches.
	private static int formatCode(String durationString)
	{
		// Lower-cases once so every suffix test is case-insensitive.
		String durationString1 = StringHelper.toLowerInvariant(durationString);

		int result = -1;
		// Tests run in order and the first match wins, so a suffix that ends another suffix must
		// come after it.
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 0;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 1;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 13;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 14;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 2;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 3;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 15;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 16;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 4;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 5;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 17;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 18;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 6;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 7;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 19;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 20;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 8;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 9;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 21;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 22;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))
				|| StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 25;
		}
		// The remaining checks each test a single suffix.
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 11;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 10;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 24;
		}
		if (StringHelper.endsWith(durationString1, ByteUtil.decode(new byte[] {}))) 
		{
			return 23;
		}

		// No suffix matched; parse passes -1 on, and getKind then defers to the project.
		return result;
	}
	
    /**
     * Adds the Durations and keeps this instance's context and format; the other operand's format
     * is ignored.
     */
    public DateTimeValue add(DateTimeValue other)
    {
        return new DateTimeValue(this.context, Duration.add(this.value, other.getValue()).copy(), this.format);
    }

    @Override
    public Object clone() 
    {
    	// Returns a copy that also carries the cached hash.
    	return copy();
    }
    
    /**
     * Same Duration, new format; the constructor recomputes the cached hash.
     */
    public DateTimeValue withFormat(int newFormat)
    {
        return new DateTimeValue(this.context, this.value.copy(), newFormat);
    }

    /**
     * Compares Durations only; format and context play no part.
     */
    public boolean sameValue(DateTimeValue other)
    {
        return this.value.equalsValue(other.value.copy());
    }
    
    @Override
    public boolean equals(Object obj)
    {
    	// Null gives false, and any non-DateTimeValue fails the instance check, so only the
    	// Durations are compared.
    	if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }

        return ArrayConverter.isInstance(obj, DateTimeValue.class)
            && this.sameValue(ArrayConverter.cast(obj, DateTimeValue.class).copy());
    }

    @Override
    public int hashCode()
    {
        // Returns the value fixed at construction or copied by copyTo; it is never recomputed
        // here.
        return this.hashCache;
    }

    public DateTimeValue subtract(DateTimeValue other)
    {
        // Subtracts other from this, keeping this instance's context and format.
        return new DateTimeValue(this.context, Duration.subtract(this.value, other.getValue()).copy(), this.format);
    }

    public double toDouble()
    {
        // Converts the stored Duration back to a number in the units of format.
        return new UnitConverter(this.context).toUnitValue(this.value.copy(), this.format);
    }

    @Override
    public String toString()
    {
        // The number is formatted with the current culture before any suffix is added.
        String result = DoubleUtil.formatDouble(new UnitConverter(this.context).toUnitValue(this.value.copy(), this.format), Culture.getCurrent());
        // Format codes are paired (0/13, 1/14, 2/15 and so on) onto the same suffix. Codes not
        // listed, such as 4, 10, 11, 12 and 17, take the default suffix.
        switch (this.format)
        {
            case 0:
            case 13:
            {
                // decorate also receives the formatted number, because its last appended part
                // depends on it.
                result = StringHelper.concat(result, this.decorate(result, ByteUtil.decode(new byte[] {})));
                break;
            }

            case 1:
            case 14:
            {
                result = StringHelper.concat(result, this.decorate(result, ByteUtil.decode(new byte[] {})));
                break;
            }

            case 2:
            case 15:
            {
                result = StringHelper.concat(result, this.decorate(result, ByteUtil.decode(new byte[] {})));
                break;
            }

            case 3:
            case 16:
            {
                result = StringHelper.concat(result, this.decorate(result, ByteUtil.decode(new byte[] {})));
                break;
            }

            case 5:
            case 18:
            {
                result = StringHelper.concat(result, this.decorate(result, ByteUtil.decode(new byte[] {})));
                break;
            }

            case 6:
            case 19:
            {
                result = StringHelper.concat(result, this.decorate(result, ByteUtil.decode(new byte[] {})));
                break;
            }

            case 7:
            case 20:
            {
                result = StringHelper.concat(result, this.decorate(result, ByteUtil.decode(new byte[] {})));
                break;
            }

            case 8:
            case 21:
            {
                result = StringHelper.concat(result, this.decorate(result, ByteUtil.decode(new byte[] {})));
                break;
            }

            case 9:
            case 22:
            {
                result = StringHelper.concat(result, this.decorate(result, ByteUtil.decode(new byte[] {})));
                break;
            }

            default:
            {
                result = StringHelper.concat(result, this.decorate(result, ByteUtil.decode(new byte[] {})));
                break;
            }
        }

        // Formats whose enum name contains the time marker get an extra decoded string at the end.
        if (this.hasTimePart())
        {
            result = StringHelper.concatStrings(new String[] { result, ByteUtil.decode(new byte[] {}) });
        }

        return result;
    }

    DateTimeValue copy()
    {
    	// Starts from the blank constructor so copyTo can set every field.
    	DateTimeValue result = new DateTimeValue();
        this.copyTo(result);
        return result;
    }

    /**
     * Copies the Duration into dest's own instance and shares the same Project reference.
     */
    void copyTo(DateTimeValue dest)
    {
        this.value.copyTo(dest.value);
        dest.format = this.format;
        dest.context = this.context;
        dest.hashCache = this.hashCache;
    }

    private int computeHashCode()
    {
        // Combines the Duration hash and format: a Duration hash of 0 with format 4 gives (527 +
        // 0) × 31 + 4 = 16341.
        return (17 * 31 + this.value.hashCode()) * 31 + this.format;
    }
    
    /**
     * Builds a decoded prefix followed by the unit text dtype. A further decoded part is appended
     * unless s equals one specific decoded value.
     */
    private String decorate(String s, String dtype)
    {
        TextBuilder duration = new TextBuilder();

        duration.appendString(ByteUtil.decode(new byte[] {}));
        duration.appendString(dtype);
        if (!ByteUtil.decode(new byte[] {}).equals(s))
        {
        	duration.appendString(ByteUtil.decode(new byte[] {}));
        }
        return duration.toString();
    }

}
