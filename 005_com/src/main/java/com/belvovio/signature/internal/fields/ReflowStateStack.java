/*
 * Packs a stack of small states into one int, two bits per entry, storing each state plus one so
 * that a zero word means empty; pushing 1 then 0 gives binary 1001.
 */
package com.belvovio.signature.internal.fields;

final class ReflowStateStack
{
	private int stack;

	final void push(int reflowState)
	{
		if (0 != (stack >> 31))
		{
			throw new IllegalStateException("The stack is full.");
		}
		int value;
		if ((value = (reflowState & 3) + 1) > 3)
		{
			throw new IllegalArgumentException("Parameter name: reflowState");
		}
		stack <<= 2;
		stack |= value;
	}

	final int pop()
	{
		if (stack == 0)
		{
			throw new IllegalStateException("The stack is empty.");
		}
		int state = getValue(0);
		stack >>= 2;
		return state;
	}

	/**
	 * True only for a non-empty stack whose every slot holds 2, that is, every pushed state was 1.
	 */
	final boolean hasOnlyTwos()
	{
		for (int s = stack; s != 0; s >>= 2)
		{
			if (2 != (3 & s))
			{
				return false;
			}
		}
		return stack != 0;
	}

	private int getValue(int index)
	{
		return (stack & 3) - 1;
	}
}
