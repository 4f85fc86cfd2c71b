package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectComparer;
import com.belvovio.signature.internal.core.porting.dotnet.exceptions.ArgumentException;
import com.belvovio.signature.internal.core.porting.dotnet.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.core.porting.dotnet.exceptions.OverflowException;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Provides the base class functionality for an enumeration.
 */
public abstract class Enum extends Copyable {
    /**
     * Split separators for enum-flags.
     */
    public final static char[] EnumSeparatorCharArray = new char[] { ',' };

    /**
     * Maps definite enum class to its constant attributes.
     */
    protected static class EnumInfoCache extends HashMap<Class<?>, EnumInfo> {
    }

    /**
     * Cache for every enums information. Maps definite enum class to its constant attributes.
     */
    private static final EnumInfoCache enumInfoCache = new EnumInfoCache();

    /**
     * Registers information about an enumeration class in the system.
     *
     * @param enumInfo Class attributes.
     */
    public static void register(EnumInfo enumInfo) {
        // A second registration for the same class replaces the first.
        synchronized (enumInfoCache) {
            enumInfoCache.put(enumInfo.getEnumClass(), enumInfo);
        }
    }

    /**
     * Gets a structure, which has information about definite enum class.
     *
     * @param enumClass Class, attributes of which are needed.
     * @return Attributes of given class.
     */
    private static EnumInfo getEnumInfo(Class<?> enumClass) {
        // Lookup and lazy class loading both run under the cache lock.
        synchronized (enumInfoCache) {
            // trigger static initializer block
            if (!enumInfoCache.containsKey(enumClass)) {
                try {
                    // Loading the class by name runs its static initializer, so a register call
                    // made there takes effect. Any loading failure is ignored here.
                    Class.forName(enumClass.getName());
                } catch (Exception ignored) {
                }
                // If the class is still unregistered after loading, the result is
                // IllegalStateException, whatever made loading fail.
                if (!enumInfoCache.containsKey(enumClass))
                    throw new IllegalStateException();
            }
            return enumInfoCache.get(enumClass);
        }
    }

    private static EnumInfo.ValueMap getValueMap(Class<?> enumClass) {
        return getEnumInfo(enumClass).valueMap;
    }

    /**
     * Retrieves the name of the constant in specified enumeration class whose value is specified.
     * Else returns <b>null</b> if the constant is not found.
     *
     * @param enumClass Class that represents enum param.
     * @param value     Enum param value.
     * @return String constant representing of the enum param.
     */
    public static String getName(Class<?> enumClass, long value) {
        return getEnumInfo(enumClass).getName(value);
    }

    public static String getEnumName(ClrType type, Object value) {
        // The value's own type code decides how it is widened to long before the name lookup. A
        // value with no constant gives null.
        if (value == null) throw new ArgumentNullException();
        long rawValue = com.belvovio.signature.internal.core.porting.dotnet.impl.typing.TypeHelper.toLong(value, ClrType.getTypeCode(ObjectHelper.getType(value)));
        return getName(type.getUnderlyingClass(), rawValue);
    }

    /**
     * Retrieves an array of the values of the enum object in specified enumeration.
     *
     * @param enumClass Class that represents enum param.
     * @return An array of the objects representing the values or members of an enumeration.
     */
    public static SystemArray getValues(ClrType enumClass) {
        // Values come back as boxed Long in registration order, not sorted by value.
        Collection<Long> values = getValueMap(enumClass.getUnderlyingClass()).values();
        return SystemArray.wrap(values.toArray(new Long[values.size()]));
    }

    /**
     * Determines whether a constant with a specified value exists in a specified enumeration.
     *
     * @param enumClass Class that represents enum param.
     * @param value     A value of the enum param, whose existence in specified enumeration should be checked.
     * @return <b>true</b> if a constant in specified enumeration has the specified value.
     * Otherwise, <b>false</b>.
     */
    @Deprecated
    public static boolean isDefined(Class<?> enumClass, long value) {
        // A linear scan over the registered values.
        return getValueMap(enumClass).containsValue(value);
    }

    public static boolean isDefinedValue(ClrType enumClass, long value) {
        return isDefined(enumClass.getUnderlyingClass(), value);
    }
    /**
     * Determines whether a constant with name exists in a specified enumeration.
     *
     * @param enumClass Class that represents enum param.
     * @param name     A Name of the enum param, whose existence in specified enumeration should be checked.
     * @return <b>true</b> if a constant in specified enumeration has name that equal specified name.
     * Otherwise, <b>false</b>.
     */
    public static boolean isNameDefined(ClrType enumClass, String name) {
        return getValueMap(enumClass.getUnderlyingClass()).containsKey(name);
    }

    /**
     * Determines whether a value passed as string or numeric object exists in a specified enumeration.
     *
     * @param enumClass Class that represents enum param.
     * @param inValue     A value of the enum param, whose existence in specified enumeration should be checked.
     * @return <b>true</b> if a String name or Long, Integer, Short or Byte value is defined in the enumeration.
     * Otherwise, <b>false</b>.
     */
    public static boolean isDefinedAny(ClrType enumClass, Object inValue) {
        // Any other argument, including null, Character and boxed floating-point values, gives
        // false rather than throwing.
        if (inValue instanceof String) {
            return isNameDefined(enumClass, (String) inValue);
        } else if (inValue instanceof Long) {
            return isDefinedValue(enumClass, (Long) inValue);
        } else if (inValue instanceof Integer) {
            return isDefinedValue(enumClass, (Integer) inValue);
        } else if (inValue instanceof Short) {
            return isDefinedValue(enumClass, (Short) inValue);
        } else if (inValue instanceof Byte) {
            return isDefinedValue(enumClass, (Byte) inValue);
        }

        return false;
    }

    /**
     * Converts the value of this instance to the representation of an enumeration value using underlying enumerator
     *
     * @param enumClass        Class that represents enum param.
     * @param underlyingNumber A value of the enum param.
     * @return string representing of a value of the enumeration
     */
    private static String formatValue(Class<?> enumClass, long underlyingNumber) {
        return getEnumInfo(enumClass).internalFormat(underlyingNumber);
    }

    /**
     * Converts the specified value of a specified enumerated type to its equivalent string representation.
     *
     * @param enumClass Class that represents enum param.
     * @param value     A value of the enum param.
     * @return string representing of a value of the enumeration
     */
    public static String toString(Class<?> enumClass, long value) {
        return formatValue(enumClass, value);
    }

    /**
     * Converts the string representation of the name of one or more enumerated constants to an equivalent enumerated object.
     * A parameter specifies whether the operation is case-sensitive.
     *
     * @param enumClass  Class that represents enum param.
     * @param name       A string containing the name or value to convert.
     * @param ignoreCase A Boolean value indicating whether the operation is case-sensitive.
     * @return A signed number equivalent to name of enumerated type
     * @throws ArgumentException If value is a name, but not one of the named constants defined for the enumeration.
     * @throws OverflowException If value is a number outside the int range.
     */
    public static long parse(Class<?> enumClass, String name, Boolean ignoreCase)
{
        // A single token that parses as a number is taken as the value itself. Otherwise each
        // comma-separated token must be a defined name.
        String[] ss = StringUtils.splitChars(name, EnumSeparatorCharArray);
        if (ss.length == 1)
        {
            long val[] = new long[1];
            if (Int64Convert.tryParseWithStyle(name,
                        7,
                        null, val))
            {
                // Numbers outside the int range throw whatever the underlying type is; for
                // example, any value above 2147483647 throws OverflowException.
                if (val[0] > Integer.MAX_VALUE || val[0] < Integer.MIN_VALUE)
                {
                    throw new OverflowException();
                }
                return val[0];
            }
        }
        long value = 0;
        EnumInfo info = getEnumInfo(enumClass);
        // Tokens are trimmed and OR-ed together; for example, "A, C" with A = 1 and C = 4 gives 5.
        // A numeric token inside a list is looked up as a name like any other token.
        for (String s : ss) {
            value |= info.getValue(s.trim(), ignoreCase);
        }
        return value;
    }
    
    public static long parseFor(ClrType type, String name, Boolean ignoreCase)
{
        return parse(type.getUnderlyingClass(), name, ignoreCase);
    }

    /**
     * Returns the underlying enumerated type for the specified enum param.
     *
     * @param enumClass Class that represents enum param.
     * @return Enum param underlying enumerated type for the specified enum param.
     */
    public static Class<? extends Number> getUnderlyingType(Class<?> enumClass) {
        return getEnumInfo(enumClass).getUnderlineClass();
    }
    
    public static ClrType getUnderlyingTypeFor(ClrType type) {
        return com.belvovio.signature.internal.core.porting.dotnet.impl.typing.TypeHelper.fromClass(getUnderlyingType(type.getUnderlyingClass()));
    }

    /**
     * Represents constant attributes of some enum type.
     * <p/>
     * Names and values are kept in arrays sorted by value for lookups.
     */
    public static abstract class EnumInfo {
        private final Class<?> enumClass;
        private final Class<? extends Number> underlyingClass;
        protected final ValueMap valueMap;
        /**
         * Sorted copies of valueMap, rebuilt lazily. A null field means they must be rebuilt.
         */
        String[] names;
        long[] values;

        protected EnumInfo(Class<? extends Enum> enumClass, Class<? extends Number> underlyingClass) {
            this.enumClass = enumClass;
            this.underlyingClass = underlyingClass;
            this.valueMap = new ValueMap();
        }

        protected static class ValueMap extends LinkedHashMap<String, Long> {

        }

        /**
         * Adds new enum constant to this info repository.
         *
         * @param name  Enum constant name
         * @param value Enum constant assigned value
         */
        protected final void addConstant(String name, long value) {
            valueMap.put(name, value);
            // Clearing names invalidates the sorted arrays, so the next lookup rebuilds them.
            names = null;
        }

        /**
         * Returns class, which is described by this info object.
         *
         * @return Class, which is described by this info object.
         */
        public final Class<?> getEnumClass() {
            return enumClass;
        }

        /**
         * Returns underlying class of described enum.
         *
         * @return Underlying class of described enum.
         */
        public final Class<? extends Number> getUnderlineClass() {
            return underlyingClass;
        }

        protected String getName(long value) {
            ensureSorted();
            // The binary search relies on the ascending order from ensureSorted. With duplicate
            // values, which of their names is found is not fixed by this code.
            int pos = indexOf(values, value);
            if (pos < 0) {
                return null;
            }
            return names[pos];
        }

        private void ensureSorted() {
            // Both arrays must be present. If either is null, the arrays are fully rebuilt from
            // valueMap.
            if (names != null && values != null) {
                return;
            }
            long[] values;
            String[] names;
            // The arrays are filled in locals and assigned to the fields only after sorting.
            values = new long[valueMap.size()];
            names = new String[valueMap.size()];
            int index = 0;
            for (Map.Entry<String, Long> entry : valueMap.entrySet()) {
                values[index] = entry.getValue();
                names[index] = entry.getKey();
                index++;
            }
            ////////////////////
            // Insertion sort
            ////////////////////
            Comparator comparator = ObjectComparer.currentComparer;
            int i, j;
            String tName;
            long tValue;
            for (i = 1; i < values.length; i++) {
                tName = names[i];
                tValue = values[i];
                boolean assigned = false;
                // The strict > keeps constants with equal values in registration order.
                for (j = i; comparator.compare(values[j - 1], tValue) > 0; j--) {
                    names[j] = names[j - 1];
                    values[j] = values[j - 1];
                    assigned = true;
                    // Stops at index 0. Without this break, the loop condition would read
                    // values[-1].
                    if (j == 1) {
                        j--;
                        break;
                    }
                }
                // If nothing shifted, the element is already in place and is left alone.
                if (assigned) {
                    names[j] = tName;
                    values[j] = tValue;
                }
            }

            this.names = names;
            this.values = values;
        }

        private static int indexOf(long[] values, long value) {
            // The search runs on a copy, not on the cached values array.
            long[] newValues = new long[values.length];
            for (int i = 0; i < values.length; i++) {
                newValues[i] = values[i];
            }
            return SystemArray.binarySearch(SystemArray.wrap(newValues), Long.valueOf(value));
        }

        protected String internalFormat(long value) {
            // Plain enums give the constant's name, or the decimal number when none matches; for
            // example, an undefined 7 gives "7".
            if (!(this instanceof FlagEnumInfo)) {
                String name = getName(value);
                if (name == null) {
                    return Long.toString(value);
                }
                return name;
            }
            return internalFlagsFormat(value);
        }

        /**
         * An exact constant wins. Otherwise constants are taken greedily in ascending value order,
         * and their bits are removed. For example, with A = 1, B = 2, AB = 3 and C = 4, value 7
         * gives "A, B, C", since AB no longer fits once A and B are taken.
         */
        protected String internalFlagsFormat(long value) {
            String name = getName(value);
            if (name != null) {
                return name;
            }
            // Zero with no named constant prints "0". Zero-valued constants are skipped below, so
            // they never appear in a combination.
            if (value == 0) {
                return Long.toString(value);
            }
            long remainingBits = value;
            // An insertion-ordered set keeps ascending value order and drops a repeated name.
            HashSet<String> parts = new LinkedHashSet<String>();
            ensureSorted();
            for (int i = 0; i < values.length; i++) {
                long itemValue = values[i];
                String itemName = names[i];
                if (itemValue == 0) {
                    continue;
                }
                if ((remainingBits & itemValue) == itemValue) {
                    parts.add(itemName);
                    remainingBits ^= itemValue;
                }
            }
            // Any bit that no constant covers makes the whole value print as a number; for
            // example, 9 with the constants above leaves bit 8 and gives "9".
            if (remainingBits != 0) {
                return Long.toString(value);
            }
            StringBuilder builder = new StringBuilder();
            Iterator<String> iterator = parts.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                builder.append(item);
                if (!iterator.hasNext()) {
                    break;
                }
                builder.append(", ");
            }

            return builder.toString();
        }

        public final long getValue(String key, boolean ignoreCase) {
            for (Map.Entry<String, Long> entry : valueMap.entrySet()) {
                // A linear scan in registration order. The first name comparing equal wins,
                // ignoring case when ignoreCase is set.
                if (StringUtils.compareCurrent(entry.getKey(), key, ignoreCase) == 0) {
                    return entry.getValue();
                }
            }
            // An unknown name throws ArgumentException carrying the key.
            throw new ArgumentException("Requested value '{0}' was not found.", key);
        }


    }

    public static abstract class PlainEnumInfo extends EnumInfo {
        protected PlainEnumInfo(Class<? extends Enum> enumClass, Class<? extends Number> underlyingClass) {
            super(enumClass, underlyingClass);
        }
    }

    public static abstract class FlagEnumInfo extends EnumInfo {
        protected FlagEnumInfo(Class<? extends Enum> enumClass, Class<? extends Number> underlyingClass) {
            super(enumClass, underlyingClass);
        }
    }


    public Enum getSelf() {
        return this;
    }

    @Override
    public Object Clone() {
        // Returns this same instance rather than a copy.
        return getSelf();
    }
}
