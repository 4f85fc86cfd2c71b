package com.belvovio.signature.internal.fields;

/// Holder for a single double value.
final class ScalarValue2 implements Cloneable
{
	/// The amount.
	private double amount;

	/// Creates a copy of this instance.
	final ScalarValue2 copy()
	{
		// The only field is a primitive double, so the copy shares nothing with this instance.
		return (ScalarValue2)this.memberwiseClone();
	}

	/// Gets the amount.
	/// The amount.
	final double getAmount()
	{
		return amount;
	}

	final void setAmount(double value)
	{
		amount = value;
	}

	private Object memberwiseClone()
	{
		try
		{
			// The class implements Cloneable, so this catch is not expected to run.
			return clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}
}
