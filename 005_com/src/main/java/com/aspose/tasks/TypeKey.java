/*
 * Typed property key made of a key value, the value's class and a nullable flag. toAccessor turns
 * it into a TypedValueKey, swapping Date for DateValue and BigDecimal for DecimalNumber. Equality
 * compares those converted accessors together with the key and the nullable flag.
 */
package com.aspose.tasks;

public class TypeKey<T, K>
{
	/**
	 * Default for each value class: zero for the numeric boxes, false for Boolean, and null for
	 * String and the listed model types.
	 */
	private static final java.util.Map<Class<?>, Object> defaultValues =
			new java.util.HashMap<Class<?>, Object>();

	static
	{
		defaultValues.put(String.class, null);
		defaultValues.put(Integer.class, 0);
		defaultValues.put(Long.class, 0L);
		defaultValues.put(Double.class, 0D);
		defaultValues.put(Float.class, 0F);
		defaultValues.put(Boolean.class, false);
		defaultValues.put(ProjectTask.class, null);
		defaultValues.put(Resource.class, null);
		defaultValues.put(ProjectCalendar.class, null);
	}

	private boolean nullable;
	private K key;
	private Class<T> type;

	TypeKey(K key, Class<T> type)
	{
		this(key, type, false);
	}

	TypeKey(K key, Class<T> type, boolean nullable)
	{
		this.key = key;
		this.type = type;
		this.nullable = nullable;
	}

	/**
	 * Leaves every field unset; copy relies on this and fills the fields through copyInto.
	 */
	TypeKey()
	{


	}


	TypedValueKey toAccessor()
	{
		// For new TypeKey(5, BigDecimal.class) the result is a TypedValueKey for 5 and
		// DecimalNumber.class; any type other than Date or BigDecimal passes through unchanged.
		return type == java.util.Date.class
				?
				new TypedValueKey<>(key,
						com.aspose.tasks.private_.decimal.DateValue.class,
						nullable)
				: type == java.math.BigDecimal.class
				?
				new TypedValueKey<>(key,
						com.aspose.tasks.private_.decimal.DecimalNumber.class,
						nullable)
				: new TypedValueKey<>(key, type, nullable);
	}

	@Override
	public boolean equals(Object other)
	{
		assert other != null;
		if (com.aspose.tasks.private_.decimal.ObjectHelper.referenceEquals(null, other))
		{
			return false;
		}
		if (com.aspose.tasks.private_.decimal.ObjectHelper.referenceEquals(this, other))
		{
			return true;
		}
		if (!(other instanceof TypeKey))
		{
			return false;
		}
		return this.sameAs((TypeKey<T, K>) other);
	}


	@Override
	public int hashCode()
	{
		final int seedHashCode = 17;
		final int hashCodeMultiplier = 31;
		int hash = seedHashCode;
		// Uses the raw type rather than the accessor. A key built with the no-arg constructor has
		// null fields and throws NullPointerException here.
		hash = hash * hashCodeMultiplier + key.hashCode();
		hash = hash * hashCodeMultiplier + type.hashCode();
		return hash;
	}

	TypeKey<T, K> copy()
	{
		TypeKey<T, K> typeKey = new TypeKey<T, K>();
		this.copyInto(typeKey);
		return typeKey;
	}

	void copyInto(TypeKey<T, K> dest)
	{
		dest.key = this.key;
		dest.type = this.type;
		dest.nullable = this.nullable;
	}

	private boolean sameAs(TypeKey<T, K> other)
	{
		// nullable is checked first, so keys that differ only in nullability are never equal.
		return other.nullable == this.nullable
				&& com.aspose.tasks.private_.decimal.ObjectHelper.areEqual(
				other.toAccessor(), this.toAccessor())
				&& com.aspose.tasks.private_.decimal.ObjectHelper.areEqual(other.key,
				this.key);
	}


}
