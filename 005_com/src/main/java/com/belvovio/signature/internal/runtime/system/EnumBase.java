/*
 * Provides enum services over a static registry that maps each enum class to an EnumInfo holding
 * its value-to-name constants in ascending value order. Lookups first make sure the class is
 * registered, loading it with Class.forName so its initialization gets a chance to call register,
 * and fail with IllegalStateException otherwise. Names come from SingleEnumInfo, which falls back
 * to the number, or from FlagEnumInfo, which splits a value into flag names. Values come from a
 * name search, and parse adds up comma-separated parts. format checks its arguments, reduces the
 * value to a long and prints it as a name, a decimal or hex.
 */
package com.belvovio.signature.internal.runtime.system;

import com.belvovio.signature.internal.core.common.drawing.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.core.common.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.common.drawing.internal.Exceptions.FormatException;
import com.belvovio.signature.internal.core.common.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.common.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.core.common.drawing.internal.Exceptions.OverflowException;
import com.belvovio.signature.internal.core.common.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.core.common.drawing.internal.environment.ByteHelper;
import com.belvovio.signature.internal.core.common.drawing.internal.environment.Int16Helper;
import com.belvovio.signature.internal.core.common.drawing.internal.environment.Int64Helper;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.environment.ResourceKey;
import com.belvovio.signature.internal.core.common.drawing.internal.environment.SByteHelper;
import com.belvovio.signature.internal.core.common.drawing.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.common.drawing.internal.environment.UInt16Helper;
import com.belvovio.signature.internal.core.common.drawing.internal.environment.UInt32Helper;
import com.belvovio.signature.internal.core.common.drawing.internal.environment.UInt64Helper;
import com.belvovio.signature.internal.core.common.drawing.internal.environment.ValueType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

abstract public class EnumBase extends ValueType<EnumBase>
{

	/**
	 * parse splits its input on this comma.
	 */
	public static final char[] EnumSeparatorCharArray = new char[]{','};

	/**
	 * Initialize registry
	 */
	private static transient volatile EnumRegistry registry = new EnumRegistry();

	/**
	 * The key is rec.getEnumClass(), so registering the same class again replaces the earlier
	 * EnumInfo.
	 */
	public static void register(EnumInfo rec)
	{
		registry.put(rec.getEnumClass(), rec);
	}

	private static EnumInfo getInfo(Class<?> clazz)
	{
		if (!registry.containsKey(clazz))
		{ // initialize class for instances not available in registry
			try
			{
				// Class.forName initializes the class, which is where a registration can happen;
				// any failure is swallowed and the second check decides.
				Class.forName(clazz.getName());
			}
			catch (Exception ignored)
			{
			}
			;
			if (!registry.containsKey(clazz))
			{
				// Reached when the class could not be loaded or its initialization did not
				// register it.
				throw new IllegalStateException();
			}
		}

		return registry.get(clazz);
	}

	private static EnumInfo.ConstantMap getConstants(Class<?> clazz)
	{
		return getInfo(clazz).constants;
	}

	/**
	 * Returns enum name by value if value in range
	 */
	public static String getName(Class<?> clazz, long value)
	{
		return getInfo(clazz).getName(value);
	}

	/**
	 * return the value of a requested name
	 */
	public static long getValue(Class<?> clazz, String value)
	{
		// Passes false, so the name must match with case; a missing name throws
		// InvalidValueException.
		return getInfo(clazz).getValue(value, false);
	}

	/**
	 * Subclasses supply the number; format reads it for types based on FlagEnumValue.
	 */
	public long get_Value()
	{
		throw new ArgumentException3("should be overrided");
	}

	public String get_Caption()
	{
		throw new ArgumentException3("should be overrided");
	}

	/**
	 * Returns list of all names of the enum
	 */
	public static Collection<String> getNames(Class<?> clazz)
	{
		// Names come in ascending order of their values because the constants map is a TreeMap
		// keyed by value.
		return getConstants(clazz).values();
	}

	/**
	 * Returns list of all names of the enum
	 */
	public static String[] getNames(ResourceKey clazz)
	{
		return getConstants(clazz.getJavaClass()).values().toArray(new String[0]);
	}

	/**
	 * Returns list of all values of the enum
	 */
	public static ArrayFactory getValues(ResourceKey clazz)
	{
		// Values come sorted ascending, in the same order as getNames.
		Set<Long> set = getConstants(clazz.getJavaClass()).keySet();
		return ArrayFactory.fromArray(set.toArray(new Long[set.size()]));
	}

	/**
	 * Returns list of all values of the enum
	 */
	public static Long[] getValues(Class<?> clazz)
	{
		Set<Long> set = getConstants(clazz).keySet();
		return set.toArray(new Long[set.size()]);
	}

	/**
	 * Returns if name of the value is in list
	 */
	@Deprecated
	public static boolean isDefined(Class<?> clazz, long value)
	{
		return getConstants(clazz).containsKey(value);
	}

	public static boolean isDefined(ResourceKey enumType, long value)
	{
		return isDefined(enumType.getJavaClass(), value);
	}

	public static boolean isDefined(ResourceKey enumType, String value)
	{
		// Tests names with equals, so unlike parse it never ignores case.
		return getConstants(enumType.getJavaClass()).containsValue(value);
	}

	/**
	 * Integer, Short and Byte are widened to long first; any other type, including null, gives
	 * false.
	 */
	public static boolean isDefined(ResourceKey enumType, Object value)
	{
		if (value instanceof String)
		{
			return isDefined(enumType, (String) value);
		}
		if (value instanceof Long)
		{
			return isDefined(enumType, ((Long) value).longValue());
		}
		if (value instanceof Integer)
		{
			return isDefined(enumType, ((Integer) value).longValue());
		}
		if (value instanceof Short)
		{
			return isDefined(enumType, ((Short) value).longValue());
		}
		if (value instanceof Byte)
		{
			return isDefined(enumType, ((Byte) value).longValue());
		}

		// Unaccepted value type.
		return false;
	}

	public static String format(Class<?> clazz, long value, String format)
	{
		throw new NotSupportedException();
	}

	public static String format(ResourceKey clazz, Object value, String format)
	{
		if (clazz == null)
			throw new ArgumentNullException2("enumType");
		if (!clazz.isEnum())
			throw new InvalidValueException("Type provided must be an Enum.", "enumType");
		if (value == null)
			throw new ArgumentNullException2("value");
		if (format == null)
			throw new ArgumentNullException2("format");

		// pObjType is the runtime type of value; undeType is the enum's number type, taken from
		// its registered EnumInfo.
		ResourceKey pObjType = TypeHelper.getType(value.getClass());
		ResourceKey undeType = EnumBase.getUnderlyingType(clazz);

		long ulValue = 0;
		if (pObjType.isEnum())
		{
			// Make sure it is exact type match.
			if (pObjType == clazz)
			{
				// If none of these three tests matches, ulValue stays 0 and is formatted as 0.
				if (pObjType.getBaseType().isSameType(TypeHelper.getType(FlagEnumValue.class)))
				{
					ulValue = ((EnumBase) value).get_Value();
				}
				else if (pObjType.isSameType(TypeHelper.getType(Long.class)) || pObjType.isSameType(TypeHelper.getType(long.class)))
				{
					ulValue = ((Long) value).longValue();
				}
				else if (pObjType.isSameType(TypeHelper.getType(String.class)))
				{
					ulValue = getValue(clazz.getJavaClass(), ((String) value));
				}
			}
			else
			{
				throw new InvalidValueException(StringHelper.format(
						"Object must be the same type as the enum. The type passed in was '{0}'; the enum type was '{1}'.",
						new Object[]{pObjType.toString(), clazz.toString()}));
			}
		}
		else if (pObjType == undeType)
		{
			// A raw number of the enum's underlying type is converted with BooleanUtil.toLong.
			ulValue = BooleanUtil.toLong(value);
		}
		else
		{
			throw new InvalidValueException(StringHelper.format(
					"Enum underlying type and the object must be same type or object. Type passed in was '{0}'; the enum underlying type was '{1}'.",
					new Object[]{pObjType.toString(), undeType.toString()}));
		}

		// Only one-character formats are accepted, so "G2" throws even though its first letter is
		// valid.
		if (format.length() != 1)
		{
			throw new FormatException(
					"Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");
		}

		switch (format.charAt(0))
		{
			case 'G':
			case 'g':
			case 'F':
			case 'f':
			{
				// G and F both print through getName, so whether flags are split depends on which
				// EnumInfo subclass registered the type, not on the letter.
				return getName(clazz.getJavaClass(), ulValue);
			}

			case 'D':
			case 'd':
			{
				return Int64Helper.toString(ulValue);
			}

			case 'X':
			case 'x':
			{
				// ulValue is boxed to a Long here, so toHexString sees the type code of Long, not
				// that of the enum's underlying type.
				return toHexString(ulValue);
			}

			default:
			{
				throw new FormatException(
						"Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");
			}
		}

	}

	/**
	 * Converts object to its hex value string
	 */
	private static String toHexString(Object value)
	{
		// Chooses the hex width from the type code of value's class; a code with no case throws
		// ArgumentException3.
		switch (ResourceKey.getTypeCode(TypeHelper.getType(value.getClass())))
		{
			case 5:
				return SByteHelper.format((Byte) value, "X2", null);
			case 6:
				return ByteHelper.format(((Byte) value).byteValue(), "X2", null);
			case 7:
				return Int16Helper.format(((Short) value).shortValue(), "X4", null);
			case 8:
				return UInt16Helper.format(((Integer) value).intValue(), "X4", null);
			case 9:
				return NumberFormatter.format(((Integer) value).intValue(), "X8", null);
			case 10:
				return UInt32Helper.format(((Long) value).longValue(), "X8", null);
			case 11:
				return Int64Helper.format(((Long) value).longValue(), "X16", null);
			case 12:
				return UInt64Helper.format((Long) value, "X16", null);
		}
		throw new ArgumentException3("Unknown enum type.");
	}

	/**
	 * Parse enum value from string
	 */
	public static long parse(Class<?> clazz, String value)
	{
		return parse(clazz, value, Boolean.FALSE);
	}

	/**
	 * Parse enum value from string
	 */
	public static long parse(Class<?> clazz, String value, Boolean ignoresCase)
	{
		String[] tmp = StringHelper.split(value, EnumSeparatorCharArray);

		// Only a single part is tried as a number; with more parts, "1, 2" is looked up as names
		// and throws unless such names exist.
		if (tmp.length == 1)
		{
			long[] tmpVal = new long[]{0};
			if (Int64Helper.tryParse(value, 7, null, tmpVal))
			{
				// A number is accepted only within int range; a parsed 3000000000 exceeds
				// Integer.MAX_VALUE and throws OverflowException.
				if (tmpVal[0] <= Integer.MAX_VALUE && tmpVal[0] >= Integer.MIN_VALUE)
					return tmpVal[0];

				throw new OverflowException();
			}
		}

		// Reached for several parts or for a single part that is not numeric.
		EnumInfo enumRec = getInfo(clazz);

		long result = 0;
		for (String enumStr : tmp)
		{
			// Parts are summed, not OR-ed: "A, A" with A = 1 gives 2. Each unknown name throws
			// InvalidValueException, and a null ignoresCase fails when it is unboxed here.
			result = result + enumRec.getValue(enumStr.trim(), ignoresCase);
		}

		return result;
	}

	public static long parse(ResourceKey enumType, String value)
	{
		return parse(enumType.getJavaClass(), value);
	}

	public static long parse(ResourceKey enumType, String value, Boolean ignoresCase)
	{
		return parse(enumType.getJavaClass(), value, ignoresCase);
	}

	public static Class<? extends Number> getUnderlyingType(Class<?> clazz)
	{
		return getInfo(clazz).getUnderlineClass();
	}

	public static ResourceKey getUnderlyingType(ResourceKey clazz)
	{
		return TypeHelper.getType(getUnderlyingType(clazz.getJavaClass()));
	}

	public static Object toObject(ResourceKey enumType, Object value)
	{
		throw new NotSupportedException();
	}

	@Override
	public void CloneTo(EnumBase dst)
	{
	}

	/**
	 * Returns this same instance, so callers share it; CloneTo accordingly copies nothing.
	 */
	@Override
	public EnumBase Clone()
	{
		return this;
	}

	protected static class EnumRegistry extends HashMap<Class<?>, EnumInfo>
	{
	}

	/**
	 * Per-enum data: the enum class, its underlying number class, and a value-to-name map that
	 * subclasses fill through addConstant and read in getName.
	 */
	public static abstract class EnumInfo
	{

		private final Class<?> enumClass;
		private final Class<? extends Number> underlyingClass;
		protected final ConstantMap constants;

		protected EnumInfo(Class<?> enumClass, Class<? extends Number> underlyingClass)
		{
			this.enumClass = enumClass;
			this.underlyingClass = underlyingClass;
			this.constants = new ConstantMap();
		}

		protected final void addConstant(String name, long value)
		{
			// Keyed by value, so a second name for the same value replaces the first, while one
			// name under two values stays under both.
			constants.put(value, name);
		}

		public final Class<?> getEnumClass()
		{
			return enumClass;
		}

		public final Class<? extends Number> getUnderlineClass()
		{
			return underlyingClass;
		}

		protected abstract String getName(long value);

		/**
		 * Scans in ascending value order, so when a name appears under several values the smallest
		 * value wins; StringHelper.compare with ignoresCase decides the match.
		 */
		public final long getValue(String value, boolean ignoresCase)
		{
			for (Map.Entry<Long, String> en : constants.entrySet())
			{
				if (StringHelper.compare(en.getValue(), value, ignoresCase) == 0)
				{
					return en.getKey();
				}
			}

			throw new InvalidValueException(
					"Requested value '{0}' was not found.", value);
		}

		/**
		 * Being a TreeMap, it makes lookups, getNames and getValues follow ascending signed value
		 * order.
		 */
		protected static class ConstantMap extends TreeMap<Long, String>
		{
		}
	}

	public static abstract class FlagEnumValue extends EnumBase
	{
		private long value;
		private String name;

		@Override
		public int hashCode()
		{
			// Uses the low 32 bits of value only; objects that are equal share a value and so a
			// hash.
			return (int) value;
		}

		@Override
		public boolean equals(Object other)
		{
			if (other instanceof FlagEnumValue)
			{
				FlagEnumValue otherEnum = (FlagEnumValue) other;
				// Equal when both value and name match, the latter through StringHelper.areEqual;
				// the concrete subclass is not compared.
				return otherEnum.value == value && StringHelper.areEqual(otherEnum.name, name);
			}

			return false;
		}
	}

	public static abstract class SingleEnumInfo extends EnumInfo
	{
		protected SingleEnumInfo(Class<?> enumClass, Class<? extends Number> underlyingClass)
		{
			super(enumClass, underlyingClass);
		}

		@Override
		protected String getName(long value)
		{
			// Unknown values print as their decimal number, so 7 with no constant becomes "7".
			if (constants.containsKey(value))
				return constants.get(value);

			// Return enum value as string
			return Long.toString(value);
		}
	}

	public static abstract class FlagEnumInfo extends EnumInfo
	{
		protected FlagEnumInfo(Class<?> enumClass, Class<? extends Number> underlyingClass)
		{
			super(enumClass, underlyingClass);
		}

		@Override
		protected String getName(long value)
		{
			// Zero is handled apart because the loop below skips zero flags; it prints its own
			// name or "0".
			if (value == 0)
			{
				if (constants.containsKey(value))
					return constants.get(value);

				return Long.toString(value);
			}

			// An exact match wins before any splitting, so a combined constant such as 3 keeps its
			// own name.
			if (constants.containsKey(value))
				return constants.get(value);

			// LinkedHashSet keeps ascending flag order and drops repeated names.
			Set<String> values = new LinkedHashSet<String>();
			for (Map.Entry<Long, String> constant : constants.entrySet())
			{
				Long flag = constant.getKey();
				String name = constant.getValue();

				if (flag == 0)
					continue;

				// Example with flags 1=A, 2=B, 4=C and value 7 that has no constant: 1 matches and
				// leaves 6, 2 leaves 4, 4 leaves 0, giving "A, B, C"; clearing matched bits stops
				// later overlapping flags from matching.
				if ((value & flag) == flag)
				{
					values.add(name);
					value ^= flag;
				}
			}

			// Bits that no constant covers are added as one decimal number, so value 9 with only
			// 1=A gives "A, 8".
			if (value != 0)
			{
				values.add(Long.toString(value));
			}

			StringBuilder result = new StringBuilder();
			Iterator<String> iterator = values.iterator();

			// Joins the parts with ", " and leaves no trailing separator.
			while (iterator.hasNext())
			{
				result.append(iterator.next());
				if (!iterator.hasNext())
				{
					break;
				}
				result.append(", ");
			}
			return result.toString();
		}
	}
}
