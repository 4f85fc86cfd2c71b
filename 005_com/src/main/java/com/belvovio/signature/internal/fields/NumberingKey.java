package com.belvovio.signature.internal.fields;

/**
 * Атрибут нумерации.
 */
final class NumberingKey extends ComplexAttribute implements InheritableAttribute, Cloneable
{

	private int value;

	private int rule;

	/**
	 * Инициализирует новый экземпляр класса <see cref="NumberingKey" />.
	 * 
	 * @param value Стартовое числовое значение.
	 * @param rule Правило и/или способ нумерации.
	 */
	NumberingKey(int value, int rule)
	{
		this.value = value;
		this.rule = rule;
	}

	/**
	 * Возвращает копию значения атрибута по умолчанию.
	 */
	public static NumberingKey getDefault()
	{
		// The default is cloned so callers can change the result without altering the object
		// getAttribute returned. Both fields are ints, so the shallow clone is a full copy.
		NumberingKey defaultKey = (NumberingKey)ParagraphFormat.getAttribute(1650);
		return (NumberingKey)defaultKey.memberwiseClone();
	}

	/// <summary>
	/// Получает значение, указывающее, наследуется ли атрибут от контекста.
	/// </summary>
	/// <returns>Всегда возвращает значение <c>false</c>.</returns>
	@Override
	final public boolean isInheritedComplexAttr()
	{
		return false;
	}

	/**
	 * Возвращает копию атрибута.
	 * 
	 * @return Копия атрибута.
	 */
	@Override
	final public InheritableAttribute getParent()
	{
		// Returns a clone of this key, not a separate parent object.
		return (NumberingKey)this.memberwiseClone();
	}

	/**
	 * Сравнение настроек нумерации.
	 * 
	 * @param obj Сравниваемая настройка.
	 * @return <c>True</c>, если настройки совпадают.
	 */
	@Override
	final public boolean equals(Object obj)
	{
		if (obj == null || getClass() != obj.getClass())
		{
			return false;
		}
		NumberingKey other = (NumberingKey)obj;
		if (this.value == other.value && this.rule == other.rule)
		{
			return true;
		}

		return false;
	}

	/**
	 * Извлекает хэш-код настройки.
	 */
	@Override
	final public int hashCode()
	{
		// Uses the same two fields as equals. For example, value 2 and rule 1 give 794 ^ 1 = 795.
		return (value * 397) ^ rule;
	}

	/**
	 * Получает значение начального числа в последовательности.
	 */
	final int getValue()
	{
		return value;
	}

	/**
	 * Устанавливает значение начального числа в последовательности.
	 */
	final void setValue(int value)
	{
		// notifyChanging runs before the assignment, so anything it reads still holds the old
		// value.
		this.notifyChanging();
		this.value = value;
	}

	/**
	 * Получает правило или набор правил, по которым происходит нумерация.
	 */
	final int getRule()
	{
		return rule;
	}

	/**
	 * Устанавливает правило или набор правил, по которым происходит нумерация.
	 */
	final void setRule(int value)
	{
		this.notifyChanging();
		this.rule = value;
	}

	private Object memberwiseClone()
	{
		try
		{
			return this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
