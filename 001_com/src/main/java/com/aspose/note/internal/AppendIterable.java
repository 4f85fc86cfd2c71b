/*
 * Wraps an iterable so that iterating it yields every source element and then one extra appended
 * object. Each iterator() call starts a fresh pass over the source. hasNext and next share a
 * one-element lookahead through advance, so calling hasNext repeatedly does not skip items.
 */
package com.aspose.note.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class AppendIterable implements Iterable
{
	final Iterable sourceIterator;
	final Object appended;

	AppendIterable(Iterable source, Object appended)
	{
		this.sourceIterator = source;
		this.appended = appended;
	}

	@Override public Iterator iterator()
	{
		return new Iterator()
		{
			final Iterator sourceIterator = AppendIterable.this.sourceIterator.iterator();
			// Set once the extra object has been buffered, so it is yielded exactly once even if
			// hasNext keeps being called after the end.
			boolean appended = false;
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

			// Fills the lookahead slot, first from the source and then once with the appended
			// object; an empty source yields only the appended object.
			private boolean advance()
			{
				if (hasCurrent) return true;

				if (sourceIterator.hasNext())
				{
					current = sourceIterator.next();
					hasCurrent = true;
					return true;
				}
				if (!appended)
				{
					appended = true;
					hasCurrent = true;
					current = AppendIterable.this.appended;
					return true;
				}
				return false;
			}
		};
	}

}
