package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.lang.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.lang.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

/// <summary>
/// Defines a value which can store its initial value provided at construction time.
/// </summary>
/// <typeparam name="T">Value type.</typeparam>
class TrackedValue<T> extends ArrayEnumeratorBase
{
	private T value;

	public TrackedValue()
	{
	}

	public final T getValue()
	{
		return value;
	}

	/**
	 * Only this constructor records an initial value. With the no-argument one, initialValue stays
	 * null, so setValueIfChanged replaces only a null value.
	 */
	TrackedValue(T value)
	{
		this.value = value;
		initialValue = value;
		hasInitialValue = true;
	}

	private T initialValue;

	private boolean hasInitialValue;

	/// <summary>
	/// Sets the value unconditionally.
	/// </summary>
	final void setValue(T value)
	{
		this.value = value;
	}

	/// <summary>
	/// Copies the value from another instance.
	/// </summary>
	final void copyValueFrom(TrackedValue<T> value)
	{
		this.value = value.value;
	}

	/// <summary>
	/// Sets the value only if it wasn't changed from the initial value provided on construction.
	/// </summary>
	final void setValueIfChanged(T value)
	{
		// Once the value differs from the initial one, later calls are ignored. setValue and
		// copyValueFrom bypass this check.
		if (ObjectHelper.objectEquals(this.value, initialValue))
		{
			this.value = value;
		}
	}

	/// <summary>
	/// Sets the value only if condition is <c>true</c> and if the new value is different from the initial value provided on construction.
	/// </summary>
	final void setValueIf(boolean condition, IChartElement parent, T value)
	{
		if (condition)
		{
			setValueIfDifferent(parent, value);
		}
	}

	/// <summary>
	/// Sets the valuce only if it's different to the initial value provided on construction.
	/// </summary>
	final void setValueIfDifferent(IChartElement parent, T value)
	{
		// Unlike setValueIfChanged, this ignores the current value: a value equal to the initial
		// one is dropped and any other overwrites.
		if (!ObjectHelper.objectEquals(value, initialValue))
		{
			this.value = value;
		}
	}

	public static <T> boolean valuesEqual(TrackedValue<T> p1, TrackedValue<T> p2)
	{
		// Comparing against a copy of p2 gives the same result as comparing the values directly,
		// since the copy carries the same value.
		return p1.valueEquals(p2.copy());
	}

	public static <T> boolean valuesNotEqual(TrackedValue<T> p1, TrackedValue<T> p2)
	{
		return !valuesEqual(p1, p2);
	}

	/// <summary>
	/// Определяет, равны ли текущий экземпляр <see cref="TrackedValue{T}" /> и указанный объект <see cref="TrackedValue{T}" />.
	/// </summary>
	/// <param name="other">Объект для сравнения с текущим объектом.</param>
	/// <returns><c>true</c>, если текущий объект и параметр <paramref name="other" /> равны; в противном случае — <c>false</c>.</returns>
	public final boolean valueEquals(TrackedValue<T> other)
	{
		return ObjectHelper.objectEquals(value, other.value);
	}

	/// <summary>
	/// Определяет, равны ли текущий экземпляр <see cref="TrackedValue{T}" /> и указанный объект.
	/// </summary>
	/// <param name="obj">Объект для сравнения с текущим экземпляром.</param>
	/// <returns><c>true</c>, если текущий объект и параметр <paramref name="obj" /> равны; в противном случае — <c>false</c>.</returns>
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}

		// Any argument that is not a TrackedValue yields false. Matching uses the value only, not
		// the initial value.
		return TypeHelper.isInstance(obj, TrackedValue.class) && valueEquals(TypeHelper.castTo(obj, TrackedValue.class).copy());
	}

	/// <summary>
	/// Служит в качестве хэш-функции для заданного типа.
	/// </summary>
	/// <returns>Хэш-код для текущего объекта <see cref="TrackedValue{T}"/>.</returns>
	@Override
	public int hashCode()
	{
		return value == null ? 0 : value.hashCode();
	}

	public void copyTo(TrackedValue target)
	{
		// Copying the initial state as well lets a copy apply setValueIfChanged exactly as the
		// source would.
		target.value = this.value;
		target.initialValue = this.initialValue;
		target.hasInitialValue = this.hasInitialValue;
	}

	public TrackedValue copy()
	{
		TrackedValue clone = new TrackedValue();
		this.copyTo(clone);
		return clone;
	}

	@Override
	public Object clone()
	{
		return this.copy();
	}

	@Override
	public Object Clone()
	{
		return this.copy();
	}
}
