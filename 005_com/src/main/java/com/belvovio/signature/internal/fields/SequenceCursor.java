/*
 * Steps through the nodes of a BarcodeResult range with a lazily created NodeCursor; reset drops
 * the cursor so the next advance starts again from the range start.
 */
package com.belvovio.signature.internal.fields;

final class SequenceCursor
{
	private com.belvovio.signature.internal.fields.BarcodeResult sequence;
	private com.belvovio.signature.internal.fields.NodeCursor currentIterator;
	
	SequenceCursor(final com.belvovio.signature.internal.fields.BarcodeResult sequence)
	{
		this.sequence = sequence;
	}
	
	final boolean advance(final boolean b)
	{
		if (this.sequence.isRemoved() || this.sequence.isEmpty())
		{
			return false;
		}
		// On the first call the cursor is placed at the start and, when the start itself is
		// included, reported without moving.
		if (this.currentIterator == null)
		{
			this.currentIterator = this.sequence.getStartPosition().createCursor();
			if (this.sequence.includesStart())
			{
				return true;
			}
		}
		if (this.isExhausted())
		{
			return false;
		}
		boolean b2 = this.currentIterator.moveNext(null, true, true, true, !b, true);
		// At most one skipped node right after a move is stepped over.
		if (b2 && !this.isExhausted() && this.currentIterator.isOnSkippedNode())
		{
			b2 = this.currentIterator.moveNext(null, true, true, true, !b, true);
		}
		if (!b2)
		{
			return false;
		}
		// Landing on the end counts only when the node there is composite.
		if (this.isExhausted())
		{
			return this.currentIterator.hasCurrentNode() && this.currentIterator.getCurrentNode().isComposite();
		}
		return true;
	}
	
	final void reset()
	{
		this.currentIterator = null;
	}
	
	private boolean isExhausted()
	{
		return this.sequence.getEndPosition().isReachedBy(this.currentIterator);
	}
	
	final com.belvovio.signature.internal.fields.NodeCursor getCurrentIterator()
	{
		return this.currentIterator;
	}
}
