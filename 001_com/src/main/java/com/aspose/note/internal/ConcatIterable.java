/*
 * Joins two iterables into one that yields all of the first and then all of the second. Both
 * source iterators are obtained as soon as an iterator is created. hasNext and next share a
 * one-element lookahead through advance, so repeated hasNext calls do not skip items.
 */
package com.aspose.note.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ConcatIterable implements Iterable
{
	final Iterable firstIterator;
	final Iterable secondIterator;

	ConcatIterable(Iterable first, Iterable second)
	{
		this.firstIterator = first;
		this.secondIterator = second;
	}

	@Override public Iterator iterator()
	{
		return new Iterator()
		{
			final Iterator firstIterator = ConcatIterable.this.firstIterator.iterator();
			final Iterator secondIterator = ConcatIterable.this.secondIterator.iterator();
			boolean hasCurrent = false;
			Object current;
			
			@Override
			public void remove() 
			{ 
			}

			@Override public boolean hasNext()
			{
				return advance();
			}

			@Override public Object next()
			{
				if (!hasCurrent)
				{
					advance();
				}
				if (hasCurrent)
				{
					hasCurrent = false;
					return current;
				}
				throw new NoSuchElementException();
			}

			// Drains the first iterator before touching the second; e.g. [1,2] and [3] yield 1, 2,
			// 3.
			private boolean advance()
			{
				if (hasCurrent) return true;
				
				if (firstIterator.hasNext())
				{
					current = firstIterator.next();
					hasCurrent = true;
					return true;
				}
				if (secondIterator.hasNext())
				{
					current = secondIterator.next();
					hasCurrent = true;
					return true;
				}
				return false;
			}
		};
	}

}
