/*
 * Matches a tree of byte patterns against a data array. match scans forward from a start offset.
 * At each step, the first enabled child whose match pattern fits there runs its own match. The
 * scan stops when one of this node's final patterns fits or the data runs out. Children report
 * completion to their parent through the successor link set by setChildren. A node that is also an
 * IntAccessor counts its steps and ignores final patterns until it reaches a count popped from its
 * parent's DoubleListProvider.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

abstract class PatternNode
	implements ObjectListener
{
	private PatternNode parent;
	private PatternNode[] children;
	private ObjectListener successor;
	private ObjectConsumer handler;
	private boolean enabled;
	private boolean terminal;
	private boolean optional;
	private boolean greedy;
	/**
	 * Final patterns end this node's scan and match patterns start its match inside a parent;
	 * subclasses fill both arrays, which are iterated without null checks.
	 */
	protected byte[][] finalPatterns;
	protected byte[][] matchPatterns;
	protected byte[] data;
	/**
	 * Start offset of the most recent match call.
	 */
	protected int position;

	public PatternNode(PatternNode parent, byte[] data)
	{
		this.data = data;
		children = new PatternNode[0];
		enabled = true;
		terminal = false;
		optional = false;
		greedy = false;
		this.parent = parent;
	}

	public final PatternNode getParent()
	{
		return this.parent;
	}

	public final byte[][] getMatchPatterns()
	{
		return matchPatterns;
	}

	public final byte[][] getFinalPatterns()
	{
		return finalPatterns;
	}

	public final PatternNode[] getChildren()
	{
		return children;
	}

	public final void setChildren(PatternNode[] value)
	{
		// Old children are unlinked first so they stop reporting to this node, then each new child
		// gets this node as its successor.
		detachChildren();
		this.children = value;
		attachChildren();
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final void setEnabled(boolean value)
	{
		this.enabled = value;
	}

	protected final boolean isTerminal()
	{
		return terminal;
	}

	protected final void setTerminal(boolean value)
	{
		this.terminal = value;
	}

	public final boolean isGreedy()
	{
		return greedy;
	}

	public final void setGreedy(boolean value)
	{
		greedy = value;
	}

	protected final boolean isOptional()
	{
		return optional;
	}

	protected final void setOptional(boolean value)
	{
		optional = value;
	}

	public final ObjectListener getSuccessor()
	{
		return successor;
	}

	public final void setSuccessor(ObjectListener value)
	{
		successor = value;
	}

	public final ObjectConsumer getHandler()
	{
		return handler;
	}

	/**
	 * index is an out parameter: index[0] receives the end offset of the final pattern found, or
	 * the scan offset reached when the data ran out.
	 */
	public void match(int location, int[] index)
	{
		beginMatch();
		prepare();

		this.position = location;
		int offset = location;
		int totalOffset = 0;
		int childOffset = 0;
		byte[] expr = null;

		// A greedy node first tests its final patterns at the start offset and skips the scan when
		// one fits; otherwise the loop runs at least once.
		if (!isGreedy() || this.findMatch(location, index) == null)
		{
			do
			{
				advance(offset);
				PatternNode node = null;

				for (PatternNode pn : getChildren())
				{
					byte[][] ref_expr3 = new byte[1][];
					int[] ref_totalOffset4 = new int[1];

					// Only enabled children are tried, in array order, and the first whose match
					// pattern fits at offset wins; later children are not tried at that step.
					boolean h = pn.isEnabled() && pn.matchesAt(offset, ref_expr3, ref_totalOffset4);
					expr = ref_expr3[0];
					totalOffset = ref_totalOffset4[0];
					if (h)
					{
						node = pn;
						// the child starts from the end offset left by the previous child match
						int[] ref_childOffset = new int[] {childOffset};
						// The child's reported end offset becomes this node's scan position.
						node.match(totalOffset, ref_childOffset);
						childOffset = ref_childOffset[0];
						offset = childOffset;
						break;
					}
				}

				// An optional child does not advance the scan, so the next final-pattern test
				// happens at the offset the child left.
				if (node == null || !node.isOptional())
				{
					offset++;
				}
			}
			while (!(this.findMatch(offset, index) != null || offset >= data.length - 1));
		}

		// If no final pattern matched by the end of data, findMatch left -1, so the reached offset
		// is reported instead; a real match keeps its end offset.
		if (index[0] == -1 && offset >= data.length - 1)
		{
			index[0] = offset;
		}

		// Notifies the parent first, then resets terminal and counters so the node starts clean on
		// its next match.
		endMatch();
		beginMatch();
	}

	public void beginMatch()
	{
		setTerminal(false);
		IntAccessor ia = TypeHelper.tryCast(this, IntAccessor.class);
		if (ia != null)
		{
			ia.setIndex(0);
			// Integer.MIN_VALUE makes "index < count" false for every index, so final patterns are
			// honoured at once unless prepare sets a real count.
			ia.setCount(Integer.MIN_VALUE);
		}
	}

	/**
	 * Returns the exclusive end of the first matching pattern: a 2-byte pattern found at 5 gives
	 * totalOffset 7, whereas a miss leaves null and -1.
	 */
	protected boolean matchesAt(int index, byte[][] expr, int[] totalOffset)
	{
		expr[0] = null;
		totalOffset[0] = -1;

		for (byte[] m : getMatchPatterns())
		{
			if (ByteArrays.matchesAt(data, index, m))
			{
				totalOffset[0] = index + m.length;
				expr[0] = m;
				return true;
			}
		}

		return false;
	}

	protected byte[] findMatch(int index, int[] totalOffset)
	{
		for (byte[] expr : getFinalPatterns())
		{
			// A terminal node succeeds at the current offset without consuming bytes, but only if
			// at least one final pattern exists, since the check sits inside the loop.
			if (isTerminal())
			{
				totalOffset[0] = index;
				return new byte[0];
			}
			else if (ByteArrays.matchesAt(data, index, expr))
			{
				IntAccessor ia = TypeHelper.tryCast(this, IntAccessor.class);
				// With count 3, advance raises index to 1 and 2 on the first two steps, so the
				// pattern is skipped; on the third step 3 < 3 fails and it is accepted.
				if (ia != null && ia.getIndex() < ia.getCount())
				{
					continue;
				}

				if (!isOptional())
				{
					// The end is inclusive, so a 3-byte pattern at 10 reports 12; an optional node
					// reports the start offset and consumes nothing.
					totalOffset[0] = index + expr.length - 1;
				}
				else
				{
					totalOffset[0] = index;
				}

				return expr;
			}
		}

		totalOffset[0] = -1;
		return null;
	}

	protected void prepare()
	{
		IntAccessor ia = TypeHelper.tryCast(this, IntAccessor.class);
		if (ia != null)
		{
			DoubleListProvider grp = TypeHelper.tryCast(getParent(), DoubleListProvider.class);
			if (grp != null && grp.getDoubleList().size() > 0)
			{
				// Each match call pops one value from the parent's list; a value that is not a
				// Double is discarded and the count stays at Integer.MIN_VALUE.
				final Object value = grp.getDoubleList().pop();
				if (TypeHelper.isInstanceOf(value, Double.class))
				{
					ia.setCount(TypeHelper.toFixedRaw(TypeHelper.convertTo(value, double.class), 14));
				}
			}
		}

		if (getHandler() != null)
		{
			getHandler().accept(this);
		}
	}

	protected void endMatch()
	{
		if (getSuccessor() != null)
		{
			getSuccessor().accept(this);
		}
	}

	protected void advance(int offset)
	{
		IntAccessor ia = TypeHelper.tryCast(this, IntAccessor.class);
		if (ia != null)
		{
			// Counts scan steps, one per loop pass, for the count check in findMatch.
			ia.setIndex(ia.getIndex() + 1);
		}
	}

	private void attachChildren()
	{
		for (PatternNode pn : children)
		{
			pn.setSuccessor(this);
		}
	}

	private void detachChildren()
	{
		if (this.children != null && this.children.length > 0)
		{
			for (PatternNode pn : children)
			{
				pn.setSuccessor(null);
			}
		}
	}

	@Override
	public void accept(Object value)
	{
	}
}
