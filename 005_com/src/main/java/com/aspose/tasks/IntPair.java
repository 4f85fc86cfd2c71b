/*
 * Immutable int pair ordered by first, then by second on a tie, so (1, 9) precedes (2, 0), which
 * precedes (2, 3).
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.IntParser;

class IntPair implements Comparable<IntPair>
{
	private final int first;
	private final int second;

	public IntPair(int first, int second)
	{
		this.first = first;
		this.second = second;
	}

	public int compareWith(IntPair obj)
	{
		IntPair other = obj;
		return first != other.first
			? IntParser.compareInts(first, other.first)
			: IntParser.compareInts(second, other.second);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof IntPair))
			return false;
		IntPair pair = (IntPair) obj;
		return first == pair.first && second == pair.second;
	}

	@Override
	public int hashCode()
	{
		// Combines both fields, matching equals; (1, 2) gives (17*31+1)*31+2 = 16370.
		int result = 17;
		result = result * 31 + first;
		result = result * 31 + second;
		return result;
	}

	@Override
	public int compareTo(IntPair o)
	{
		return compareWith(o);
	}
}
