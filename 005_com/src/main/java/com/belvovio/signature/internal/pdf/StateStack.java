/*
 * Stack of saved graphics states; popMatching drops newer entries until one has the requested
 * level, returning null once the stack is emptied without a match.
 */
package com.belvovio.signature.internal.pdf;

final class StateStack
{
	private ObjectStack<GraphicsState> stack = new ObjectStack<GraphicsState>();

	public final void push(GraphicsState state)
	{
		this.stack.push(state);
	}

	public final GraphicsState popMatching(int level)
	{
		while (this.stack.size() > 0)
		{
			GraphicsState state = this.stack.pop();

			if (state.getLevel() == level)
			{
				return state;
			}
		}

		return null;
	}
}
