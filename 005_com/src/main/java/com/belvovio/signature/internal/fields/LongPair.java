/*
 * Holds two packed long ends, keeping the raw values for equality, hashing and access, and a
 * LongInterval built from them once in the constructor for solve and intersects. Equality needs
 * the exact same class and compares both ends in order through Metrics.equalsLong.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.HashHelper;
import com.belvovio.signature.internal.pdf.LongInterval;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;

/// <summary>
/// A pair of ends backed by a <see cref="LongInterval"/>.
/// </summary>
final class LongPair
{
	private long first = 0;
	private long second = 0;
	private LongInterval wrapped;

	LongPair(long q1, long q2)
	{
		this.first = q1;
		this.second = q2;
		this.wrapped = new LongInterval(q1, q2);
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (Adapters.referenceEquals(null, obj))
		{
			return false;
		}
		if (Adapters.referenceEquals(this, obj))
		{
			return true;
		}
		if (obj.getClass() != this.getClass())
		{
			return false;
		}
		LongPair pair = (LongPair)obj;
		if (Metrics.equalsLong(this.first, pair.first) && Metrics.equalsLong(this.second, pair.second))
		{
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		// Multiplying the first hash by 397 before mixing in the second makes the hash depend on
		// order, so swapped ends usually hash differently.
		return HashHelper.hashLong(this.first) * 397 ^ HashHelper.hashLong(this.second);
	}

	/// <summary>
	/// Solves specified ends with current pair.
	/// </summary>
	/// <param name="to">To.</param>
	/// <returns>Array of solutions.</returns>
	final long[] solve(LongPair to)
	{
		// LongInterval.solve fills at most this one slot, so the result holds either one solution
		// or none, and callers can test for length 0.
		long[] output = new long[1];
		if (LongInterval.solve(this.wrapped, new LongInterval(to.getFirst(), to.getSecond()), output, true))
		{
			return output;
		}
		return new long[0];
	}

	/// <summary>
	/// Determines whether the specified other is intersected with current pair of ends.
	/// </summary>
	/// <param name="other">The other.</param>
	/// <returns><c>true</c> if other is intersected; otherwise, <c>false</c>.</returns>
	final boolean intersects(LongPair other)
	{
		return LongInterval.intersects(this.wrapped, other.wrapped);
	}

	/// <summary>
	/// Checks whether both ends have equal float values.
	/// </summary>
	final boolean isFinite()
	{
		// Compares the float forms of the two ends, so it is true only when they are equal as
		// MathHelper.equals judges.
		return MathHelper.equals(Metrics.toFloat(this.first), Metrics.toFloat(this.second));
	}

	/// <summary>
	/// Gets the first end.
	/// </summary>
	/// <value>The first end.</value>
	final long getFirst()
	{
		return this.first;
	}

	/// <summary>
	/// Gets the second end.
	/// </summary>
	/// <value>The second end.</value>
	final long getSecond()
	{
		return this.second;
	}
}
