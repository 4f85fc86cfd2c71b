/*
 * Holds a value with a target Class and a read-only flag, and supplies per-type defaults plus
 * conversions between DateValue or DecimalNumber and their stored forms. createDefault consults a
 * fixed table first and otherwise calls the type's no-argument constructor. toStorage and
 * fromStorage convert in opposite directions for the same two types and pass every other value
 * through unchanged.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.ObjectHelper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class TypedValueKey<T, K>
{
	/**
	 * Shared per-class defaults; a class mapped to null still counts as present, so containsKey
	 * returns that null instead of falling through to reflection.
	 */
	private static final Map<Class<?>, Object> DEFAULTS;

	private K		   value;
	private Class<T>   type;
	private boolean    readOnly;

	static
	{
		DEFAULTS = new HashMap<Class<?>, Object>();
		DEFAULTS.put(String.class, null);
		DEFAULTS.put(Integer.class, 0);
		DEFAULTS.put(Long.class, 0L);
		DEFAULTS.put(Double.class, 0d);
		DEFAULTS.put(Float.class, 0f);
		DEFAULTS.put(Boolean.class, false);
		DEFAULTS.put(ProjectTask.class, null);
		DEFAULTS.put(Resource.class, null);
		DEFAULTS.put(ProjectCalendar.class, null);
	}

	TypedValueKey()
	{
	}

	TypedValueKey(K value, Class<T> type)
	{
		this(value, type, false);
	}

	TypedValueKey(K value, Class<T> type, boolean readOnly)
	{
		this.value = value;
		this.type = type;
		this.readOnly = readOnly;
	}

	K getValue()
	{
		return value;
	}

	Class<T> getType()
	{
		return type;
	}

	boolean isReadOnly()
	{
		return readOnly;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean equals(Object o)
	{
		assert o != null;
		if (ObjectHelper.referenceEquals(null, o))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, o))
		{
			return true;
		}
		if (!(o instanceof TypedValueKey<?, ?>))
		{
			return false;
		}

		// Equality compares the value and the read-only flag only.
		return sameAs((TypedValueKey<T, K>) o);
	}

	@Override
	public int hashCode()
	{
		int r = 17;
		r = r * 31 + value.hashCode();
		r = r * 31 + type.hashCode();
		return r;
	}

	TypedValueKey<T, K> copy()
	{
		// The copy holds the same value reference; only the key object itself is new.
		TypedValueKey<T, K> r = new TypedValueKey<T, K>();
		copyTo(r);
		return r;
	}

	void copyTo(TypedValueKey<T, K> result)
	{
		result.value = value;
		result.type = type;
		result.readOnly = readOnly;
	}

	@SuppressWarnings("unchecked")
	T createDefault()
	{
		if (DEFAULTS.containsKey(type))
		{
			return (T) DEFAULTS.get(type);
		}

		try
		{
			// Types without an accessible no-argument constructor give null here instead of an
			// exception.
			return type.newInstance();
		}
		catch (InstantiationException ignore)
		{
			return null;
		}
		catch (IllegalAccessException e)
		{
			return null;
		}
	}

	Object toStorage(Object value)
	{
		if (type == DateValue.class)
		{
			return DateValue.toSerial((DateValue) value);
		}

		if (type == DecimalNumber.class)
		{
			return DecimalNumber.toBigDecimal((DecimalNumber) value);
		}
		return value;
	}

	Object fromStorage(Object value)
	{
		if (type == DateValue.class)
		{
			return DateValue.fromDate((Date) value);
		}

		if (type == DecimalNumber.class)
		{
			return DecimalNumber.fromBigDecimal((BigDecimal) value);
		}
		return value;
	}

	private boolean sameAs(TypedValueKey<?, ?> other)
	{
		return ObjectHelper.valuesEqual(other.value, value)
			&& other.readOnly == readOnly;
	}
}
