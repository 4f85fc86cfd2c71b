/*
 * Converts between enum names and numeric values through a static registry of EnumInfo objects
 * keyed by enum class. register stores an entry. Lookups go through getInfo, which on a miss calls
 * Class.forName so the class's static initialization can run, and throws IllegalStateException if
 * the class is still not registered. parse accepts either one integer literal or comma-separated
 * names whose values it adds. getName delegates to the EnumInfo subclass: PlainEnumInfo returns a
 * single name, and FlagsEnumInfo builds a comma list of bit flags.
 */
package com.aspose.email.array;

import com.aspose.email.array.exceptions.ArgumentException;
import com.aspose.email.array.exceptions.OverflowException;
import com.aspose.email.internal.text2.LongHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;

public abstract class EnumHelper extends ValueBase {
	public static final char[] EnumSeparatorCharArray = { ',' };

	/**
	 * Shared by all enum classes; registering the same class again replaces its earlier entry.
	 */
	private static transient volatile EnumRegistry registry = new EnumRegistry();

	public static void register(EnumInfo info) {
		registry.put(info.getEnumClass(), info);
	}

	private static EnumInfo getInfo(Class<?> enumClass) {
		if (!registry.containsKey(enumClass)) {
			// Try to load enum class, if not loaded.
			try {
				// Loading runs the class's static initializers; any exception is ignored, and the
				// check below reports a class that is still missing.
				Class.forName(enumClass.getName());
			} catch (Exception ex) // NOPMD
			{
			}

			if (!registry.containsKey(enumClass)) {
				throw new IllegalStateException();
			}
		}

		return registry.get(enumClass);
	}

	public static String getName(Class<?> enumClass, long value) {
		return getInfo(enumClass).getName(value);
	}

	/**
	 * With A = 1 and B = 2, "A, B" gives 3. Values are added rather than ORed, so "A, A" gives 2,
	 * and an unknown name throws ArgumentException from getValue.
	 */
	public static long parse(Class<?> enumClass, String value, Boolean ignoreCase) {
		String[] valueArray = com.aspose.email.internal.text2.StringUtil.splitChars(value, EnumSeparatorCharArray);
		if (valueArray.length == 1) {
			long[] outAtomValue = new long[1];

			// A single token that parses as a number is returned without checking that it names a
			// constant, but it must fit in an int.
			if (LongHelper.tryParseLong(value, 7, null, outAtomValue)) {
				if (outAtomValue[0] > Integer.MAX_VALUE || outAtomValue[0] < Integer.MIN_VALUE) {
					throw new OverflowException();
				}

				return outAtomValue[0];
			}
		}

		EnumInfo info = getInfo(enumClass);
		long result = 0;

		for (String valuePart : valueArray) {
			result += info.getValue(valuePart.trim(), ignoreCase);
		}

		return result;
	}
	
	public static long parseWithType(com.aspose.email.internal.system.TypeInfo enumType, String value, Boolean ignoreCase) {
		return parse(enumType.getJavaClass(), value, ignoreCase);
	}	

	public static Class<? extends Number> getUnderlyingType(Class<?> enumClass) {
		return getInfo(enumClass).getUnderlineClass();
	}

	public static com.aspose.email.internal.system.TypeInfo  getUnderlyingTypeOf(com.aspose.email.internal.system.TypeInfo anyEnumType) {
		return com.aspose.email.internal.runtime.Operators.typeOf(getUnderlyingType(anyEnumType.getJavaClass()));
	}

	protected static class EnumRegistry extends
			HashMap<Class<?>, EnumInfo> {
	}

	public abstract static class EnumInfo {
		private final Class<?> enumClass;
		private final Class<? extends Number> underlyingClass;
		protected final ConstantMap constants;

		protected EnumInfo(Class<?> enumClass,
				Class<? extends Number> underlyingClass) {
			this.enumClass = enumClass;
			this.underlyingClass = underlyingClass;
			this.constants = new ConstantMap();
		}

		/**
		 * Keyed by value, so a second name with the same value replaces the first.
		 */
		protected final void addConstant(String name, long value) {
			constants.put(value, name);
		}

		public final Class<?> getEnumClass() {
			return enumClass;
		}

		public final Class<? extends Number> getUnderlineClass() {
			return underlyingClass;
		}

		protected abstract String getName(long value);

		/**
		 * Scans in ascending value order; the first name equal under culture comparison wins.
		 */
		public final long getValue(String name, boolean ignoreCase) {
			for (Map.Entry<Long, String> pair : constants.entrySet()) {
				String caseName = pair.getValue();

				if (com.aspose.email.internal.text2.StringUtil.compareCulture(
						caseName, name, ignoreCase) == 0) {
					return pair.getKey();
				}
			}

			throw new ArgumentException(
					"Requested value '{0}' was not found.", name);
		}

		protected static class ConstantMap extends
				TreeMap<Long, String> {
		}
	}

	public abstract static class PlainEnumInfo extends EnumInfo {
		protected PlainEnumInfo(Class<?> enumClass,
				Class<? extends Number> underlyingClass) {
			super(enumClass, underlyingClass);
		}

		@Override
		protected String getName(long value) {
			if (constants.containsKey(value)) {
				return constants.get(value);
			}

			return Long.toString(value);
		}
	}

	public abstract static class FlagsEnumInfo extends EnumInfo {
		protected FlagsEnumInfo(Class<?> enumClass,
				Class<? extends Number> underlyingClass) {
			super(enumClass, underlyingClass);
		}

		@Override
		protected String getName(long value) {
			// Zero is never built from flags: it gives the zero constant's name or "0".
			if (value == 0) {
				if (constants.containsKey(value)) {
					return constants.get(value);
				}

				return Long.toString(value);
			}

			if (constants.containsKey(value)) {
				return constants.get(value);
			}

			// Walks the constants in ascending value order, taking each nonzero one whose bits are
			// all still set and clearing those bits; any leftover bits are added as a number. With
			// 1 = A, 2 = B and 4 = C, an unnamed value 7 gives "A, B, C" and 9 gives "A, 8".
			HashSet<String> atoms = new LinkedHashSet<String>();
			for (Map.Entry<Long, String> atom : constants.entrySet()) {
				Long atomValue = atom.getKey();
				String atomName = atom.getValue();

				if (atomValue != 0 && ((value & atomValue) == atomValue)) {
					atoms.add(atomName);
					value ^= atomValue;
				}
			}

			if (value != 0) {
				atoms.add(Long.toString(value));
			}
			StringBuilder result = new StringBuilder();
			for (Iterator<String> iterator = atoms.iterator(); iterator
					.hasNext();) {
				String atom = iterator.next();
				result.append(atom);
				if (iterator.hasNext()) {
					result.append(", ");
				} else {
					break;
				}
			}

			return result.toString();
		}
	}

	/**
	 * Returns this same instance, so Clone hands back the original object.
	 */
	public EnumHelper copyEnum()
	{
		return this;
	}

	@Override
	public Object Clone() {
		return copyEnum();

	}
	
}
