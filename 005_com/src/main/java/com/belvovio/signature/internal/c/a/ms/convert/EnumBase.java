/*
 * Runtime support for enum-like classes whose constants map long values to names. Each enum class
 * registers an EnumInfo, either a SimpleEnum or a FlagsEnum, in one shared static registry. Every
 * static lookup goes through getEnumInfo, which forces the class's static initialisation when no
 * info is registered yet. Names come from EnumInfo.getName and values from getValue by a linear
 * name search. parse adds up the values of comma-separated names, and format dispatches on a
 * one-letter specifier. NamedEnum instances carry their own value and name and are built
 * reflectively through create.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.types.TypeConverter;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class EnumBase extends CloneableObject
{
	/**
	 * parse splits on this character, so "A, B" yields the tokens "A" and " B", which are trimmed
	 * before lookup.
	 */
	public static final char[] EnumSeparatorCharArray = {','};

	@SuppressWarnings("serial")
	protected static class EnumRegistry extends HashMap<Class<?>, EnumInfo>
	{
	}
	
	/**
	 * Keyed by the Class that register reads from the info; registering the same class again
	 * replaces the earlier info.
	 */
	private static transient volatile EnumRegistry registry;

	static
	{
		registry = new EnumRegistry();
	}

	/**
	 * Describes one enum class: its Class, its underlying numeric class, and its constants keyed
	 * by value.
	 */
	public static abstract class EnumInfo {
		@SuppressWarnings("serial")
		protected static class ConstantMap extends TreeMap<Long, String>
		{
		}
		
		private final Class<?> enumClass;
		private final Class<? extends Number> underlineClass;
		/**
		 * Keyed by value and sorted in ascending signed order, so two names added with the same
		 * value keep only the last one.
		 */
		protected final ConstantMap constants;
		
		protected EnumInfo(Class<?> enumClass, Class<? extends Number> clazz)
		{
			this.enumClass = enumClass;
			this.underlineClass = clazz;
			this.constants = new ConstantMap();
		}
		
		protected final void addConstant(String name, long value)
		{
			constants.put(value, name);
		}

		public final Class<?> getEnumClass()
		{
			return enumClass;
		}
		
		public final Class<? extends Number> getUnderlineClass()
		{
			return underlineClass;
		}
		
		protected abstract String getName(long value);

		/**
		 * Scans constants in ascending value order and returns the first name that matches, so a
		 * name registered under two values resolves to the smaller one; an unknown name throws
		 * ArgumentException2.
		 */
		public final long getValue(String name, boolean ignoreCase)
		{
			for(Map.Entry<Long, String> entry : constants.entrySet())
			{
				if(Strings.compare(entry.getValue(), name, ignoreCase) == 0)
					return entry.getKey();
			}
			throw new ArgumentException2("Requested value '{0}' was not found.", name);
		}
	}
	
	public static abstract class SimpleEnum extends EnumInfo
	{
		protected SimpleEnum(Class<?> enumClass, Class<? extends Number> clazz)
		{
			super(enumClass, clazz);
		}

		@Override
		protected String getName(long value)
		{
			// A value with no constant falls back to its decimal text, e.g. 7 gives "7".
			return constants.containsKey(value) ? constants.get(value) : Long.toString(value);			
		}
	}

	public static abstract class FlagsEnum extends EnumInfo
	{
		protected FlagsEnum(Class<?> enumClass, Class<? extends Number> clazz)
		{
			super(enumClass, clazz);
		}

		@Override
		protected String getName(long value)
		{
			// Zero is handled on its own because the flag loop skips zero constants; without a
			// zero constant the result is "0".
			if (value == 0)
			{
				return constants.containsKey(value) ? constants.get(value) : Long.toString(value);	
			}

			if (constants.containsKey(value))
			{
				return constants.get(value);
			}

			// otherwise if this is a flags enum, try to combine it.
			Collection<String> s = new LinkedHashSet<String>();
			// Walks the flags in ascending order and names each one fully contained in value, e.g.
			// with A=1, B=2, C=4 the value 7 gives A, then B, then C.
			for(Map.Entry<Long, String> entry : constants.entrySet())
			{
				Long longFlag = entry.getKey();
				String name = entry.getValue();

				if (longFlag == 0)
				{
					continue;
				}

				if ((value & longFlag) == longFlag)
				{
					s.add(name);
					// Clearing the matched bits stops a later composite constant from reusing
					// them, and leaves only unnamed bits for the leftover check.
					value ^= longFlag;
				}
			}

			// if for some reason we still have leftover flags
			if (value != 0)
			{
				// Unnamed bits are added as one decimal number, e.g. value 9 with only A=1 gives
				// "A, 8".
				s.add(Long.toString(value));
			}

			StringBuilder ret = new StringBuilder();
			// Adds ", " only between names, never after the last one.
			for (Iterator<String> it=s.iterator(); it.hasNext();)
			{
				ret.append(it.next());
				if (!it.hasNext()) break;
				ret.append(", ");
			}

			return ret.toString();			
		}
	}

	/**
	 * Enum constant object that holds its own value and name; equality needs both to match, and
	 * the hash is the value cut down to int.
	 */
	public static abstract class NamedEnum extends EnumBase
	{
		private long value;
		private String name;

		protected NamedEnum()
		{
		}

		protected NamedEnum(long value, String name)
		{
			this.value = value;
			this.name = name;
		}

		@Override
		public final long get_Value()
		{
			return this.value;
		}

		/**
		 * The name is resolved before the try block, so an unregistered class fails with
		 * IllegalStateException. The class needs a public (long, String) constructor, and any
		 * reflective failure becomes InvalidOperationException2.
		 */
		public static <T extends NamedEnum> T create(Class<T> clazz, long value)
		{
			String name = getName(clazz, value);
			try
			{
				Constructor<T> ctor = clazz.getConstructor(long.class, String.class);
				T result = ctor.newInstance(value, name);
				NamedEnum named = result;
				// Writing value and name again after construction keeps them set even when the
				// subclass constructor does not pass them to super.
				named.value = value;
				named.name = name;
				return result;
			}
			catch (Exception e)
			{
				throw new InvalidOperationException2();
			}
		}

		@Override
		public int hashCode()
		{
			return (int) value;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (obj instanceof NamedEnum)
			{
				NamedEnum other = (NamedEnum) obj;
				return other.value == this.value && Strings.equals(other.name, this.name);
			}
			
			return false;
		}
	}

	/**
	 * getEnumInfo loads the class on a miss, so registering from the enum class's static
	 * initialiser lets lookups work on first use.
	 */
	public static void register(EnumInfo info)
	{
		registry.put(info.getEnumClass(), info);
	}

	private static EnumInfo getEnumInfo(Class<?> clazz)
	{
		// On a miss, Class.forName runs the class's static initialisation, which may register it.
		// Load failures are swallowed, so a class that is still missing is always reported as
		// IllegalStateException.
		if(!registry.containsKey(clazz))
		{
			try
			{
				Class.forName(clazz.getName());
			}
			catch (Exception ignored)
			{
			}

			if(!registry.containsKey(clazz))
				throw new IllegalStateException();
		}

		return registry.get(clazz);
	}
	
	private static EnumInfo.ConstantMap getConstants(Class<?> clazz)
	{
		return getEnumInfo(clazz).constants;
	}
	
	public static String getName(Class<?> clazz, long value)
	{
		return getEnumInfo(clazz).getName(value);
	}
	
	public static long getValue(Class<?> clazz, String name)
	{
		return getEnumInfo(clazz).getValue(name, false);
	}

	/**
	 * The base version always throws; NamedEnum overrides it to return its stored value.
	 */
	public long get_Value()
	{
		throw new InvalidOperationException2("should be overrided");
	}

	public static Collection<String> getNames(Class<?> clazz)
	{
		// Names come back in ascending value order, with one name per distinct value.
		return getConstants(clazz).values();
	}

	public static String[] getNames(Type2 t)
	{
		EnumInfo.ConstantMap constants = getConstants(t.getJavaClass());
		Collection<String> values = constants.values();
		return values.toArray(new String[0]);
	}

	public static ArrayConverter getValues(Type2 t)
	{
		EnumInfo.ConstantMap constants = getConstants(t.getJavaClass());
		Set<Long> keys = constants.keySet();
		// Values come back as boxed Longs in ascending signed order.
		return ArrayConverter.fromArray(keys.toArray(new Long[keys.size()]));
	}

	@Deprecated
	public static boolean isDefined(Class<?> clazz, long value)
	{
		EnumInfo.ConstantMap constants = getConstants(clazz);
		return constants.containsKey(value);
	}
	
	public static boolean isDefined(Type2 t, long value)
	{
		return isDefined(t.getJavaClass(), value);
	}

	/**
	 * Exact, case-sensitive match on a single name, without splitting on commas.
	 */
	public static boolean isDefined(Type2 t, String value)
	{
		EnumInfo.ConstantMap constants = getConstants(t.getJavaClass());
		return constants.containsValue(value);
	}

	/**
	 * Accepts a name or a boxed integer of up to 64 bits; any other type, including null, gives
	 * false.
	 */
	public static boolean isDefined(Type2 t, Object value)
	{
		if (value instanceof String)
			return isDefined(t, (String) value);

		if (value instanceof Long)
			return isDefined(t, ((Long) value).longValue());

		if (value instanceof Integer)
			return isDefined(t, ((Integer) value).longValue());

		if (value instanceof Short)
			return isDefined(t, ((Short) value).longValue());

		if (value instanceof Byte)
			return isDefined(t, ((Byte) value).longValue());

		return false;
	}
	
	public static String format(Class<?> clazz, long value, String format)
	{
		throw new NotImplementedException();
	}

	/**
	 * Converts value to a long, then formats it: G and F give the name or flag combination, X
	 * gives hex, and D gives decimal. value must be an instance of the enum type itself or of its
	 * underlying type. Any other value, a null argument, or a format that is not exactly one
	 * character throws.
	 */
	public static String format(Type2 type, Object value, String format)
	{
        long i64value;

		if (type == null)
			throw new ArgumentNullException2("enumType");
		if (!type.isEnum())
			throw new ArgumentException2("Type provided must be an Enum.", "enumType");

		if (value == null)
			throw new ArgumentNullException2("value");
		if (format == null)
			throw new ArgumentNullException2("format");

        Type2 type2 = TypeConverter.typeOf(value.getClass());
		Type2 underlyingType = EnumBase.getUnderlyingType(type);

		if (type2.isEnum())
		{
			if (type2 != type)
			{
				throw new ArgumentException2(Strings.format("Object must be the same type as the enum. The type passed in was '{0}'; the enum type was '{1}'.", type2.toString(), type.toString()));
			}

			if (type2.getBaseType().isSameAs(TypeConverter.typeOf(EnumBase.NamedEnum.class)))
			{
				// A type whose direct base is NamedEnum reads its stored value; other enum
				// instances fall through to the Long, String or zero cases.
				i64value = ((EnumBase.NamedEnum)value).get_Value();
			}
			else if (type2.isSameAs(TypeConverter.typeOf(Long.class)) || type2.isSameAs(TypeConverter.typeOf(long.class)))
			{
				i64value = (Long)value;
			}
			else if (type2.isSameAs(TypeConverter.typeOf(String.class)))
			{
				i64value = EnumBase.getValue(type.getJavaClass(), (String)value);
			}
			else
			{
				i64value = 0;
			}
		}
		else if (type2 == underlyingType)
		{
			// Reached when the value's type matches the enum's underlying type; Convert.toInt64
			// widens the number to long.
			i64value = Convert.toInt64(value);
		}
		else
		{
			throw new ArgumentException2(Strings.format("Enum underlying type and the object must be same type or object. Type passed in was '{0}'; the enum underlying type was '{1}'.", type2.toString(), underlyingType.toString()));
		}

		// This check runs after the conversion, so a bad value is reported before a bad format.
		if (format.length() != 1)
			throw new FormatException2("Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");

		switch (format.charAt(0))
		{
		case 'G':
		case 'g':
		case 'F':
		case 'f':
			// G and F share one path through getName, which for a flags enum joins the names, e.g.
			// "A, B".
			return getName(type.getJavaClass(), (long) i64value);
		case 'X':
		case 'x':
			return formatHex(i64value);
		case 'D':
		case 'd':
			return Int64Helper.toString(i64value);
		default:
			throw new FormatException2("Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");
		}
	}

	/**
	 * Chooses the hex width from the type code of the boxed value: two digits for byte codes, four
	 * for 16-bit, eight for 32-bit and sixteen for 64-bit. Any other code throws.
	 */
	private static  String formatHex(Object value)
	{
		// dispatch on the type code of the boxed value
		switch (Type2.getTypeCode(TypeConverter.typeOf(value.getClass())))
		{
		case 5: // SByte
			return ByteConverter.format(((Byte)value).byteValue(), "X2", null);
		case 6: // Byte
			return ByteUtils.format(((Byte)value).byteValue(), "X2", null);
		case 7: // Int16
			return ShortFormatter.format(((Short)value).shortValue(), "X4", null);
        case 8: // UInt16
            return UInt16Parser.format(((Integer) value).intValue(), "X4", null);
        case 9: // Int32
			return IntFormatter.format(((Integer)value).intValue(), "X8", null);
        case 10: // UInt32
            return UInt32Parser.format(((Long) value).longValue(), "X8", null);
        case 11: // Int64
			return Int64Helper.format(((Long)value).longValue(), "X16", null);
        case 12: // UInt64
            return UInt64Formatter.format(((Long) value).longValue(), "X16", null);
        default:
			throw new InvalidOperationException2("Unknown enum type.");
		}
	}

	public static long parse(Class<?> clazz, String value)
	{
		return parse(clazz, value, false);
	}

	/**
	 * Tries one integer token first, then falls back to adding up named values. ignoreCase is
	 * unboxed on the name path, so it must not be null there.
	 */
	public static long parse(Class<?> clazz, String value, Boolean ignoreCase)
	{
		String[] enumTokens = Strings.split(value, EnumSeparatorCharArray);

		// 1. Check if it is an integral type.

		if (enumTokens.length == 1)
		{
			long[] valueAsLong = new long[1];
			// A numeric string must fit in int range or ArithmeticOverflowException is thrown;
			// e.g. "5" returns 5 without checking that 5 is defined. A string that does not parse
			// as a number falls through to the name lookup.
			if (Int64Helper.tryParse(value, 7, null, valueAsLong))
			{
				if(valueAsLong[0] <= Integer.MAX_VALUE && valueAsLong[0] >= Integer.MIN_VALUE)
				{
					return valueAsLong[0];
				}

				throw new ArithmeticOverflowException();
			}
		}

		// 2. Named enum

		EnumInfo info = getEnumInfo(clazz);
		long xval = 0;
		for(String name : enumTokens)
		{
			// Values are added up, so "A, B" with A=1 and B=2 gives 3, and a repeated name counts
			// twice; an unknown token throws ArgumentException2.
			xval += info.getValue(name.trim(), ignoreCase);
		}

		return xval;
	}

	public static long parse(Type2 t, String value)
	{
		return parse(t.getJavaClass(), value);
	}

	public static long parse(Type2 t, String value, Boolean ignoreCase)
	{
		return parse(t.getJavaClass(), value, ignoreCase);
	}
	
	public static Class<? extends Number> getUnderlyingType(Class<?> clazz)
	{
		// Returns the numeric class given at registration; format checks raw values against it.
		return getEnumInfo(clazz).getUnderlineClass();
	}

	public static Type2 getUnderlyingType(Type2 t)
	{
		return TypeConverter.typeOf(getUnderlyingType(t.getJavaClass()));
	}	
	
	public static Object toObject(Type2 type, Object value)
	{
		throw new NotImplementedException();
	}
	
	public EnumBase asEnum()
	{
		return this;
	}

	@Override
	public Object Clone()
	{
		// Returns this same instance, so callers share it rather than receive a copy.
		return asEnum();
	}
}
