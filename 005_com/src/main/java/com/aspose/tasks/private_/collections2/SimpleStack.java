/*
 * Array-backed last-in-first-out stack whose items fill slots 0 to count-1, with the top at
 * count-1. push grows the array when it is full, and pop clears the slot it empties; both bump a
 * version counter. StackEnumerator walks the stack from top to bottom and rechecks that version in
 * hasNext, so a push or pop after the enumerator was made throws IllegalStateException there.
 * copyTo writes the items in the order they would be popped.
 */
package com.aspose.tasks.private_.collections2;

import com.aspose.tasks.private_.collections.ICollection;
import com.aspose.tasks.private_.decimal.ArrayHelper;
import com.aspose.tasks.private_.decimal.DisposableIterator;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.ArrayTypeMismatchException;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.runtime.ComponentBase;

import java.util.Arrays;
import java.util.Iterator;

public class SimpleStack <T> implements IEnumerable<T>, ICollection<T>
{
	
	/**
	 * Null until the first push; after that, slots 0 to count-1 hold items.
	 */
	private Object[] items;
	private int count;
	/**
	 * Bumped by each push and pop so enumerators can detect changes made after they were created.
	 */
	private int version;

	
	public boolean contains(T item)
	{
		// Only the first count slots are searched, so slots cleared by pop never match.
		return this.items != null && ArrayHelper.indexOf(items, item, 0, this.count) != -1;
	}

	public T peek()
	{
		if (this.count == 0)
			throw new InvalidOperationException2();
		
		return (T)this.items[this.count - 1];
	}

	public T pop()
	{
		if (this.count == 0)
			throw new InvalidOperationException2();
		
		++this.version;
		// count is lowered before indexing, so the slot read is the old top at count-1.
		Object obj = this.items[--this.count];
		// Clearing the emptied slot stops the array from keeping a reference to the popped item.
		this.items[this.count] = null;
		return (T)obj;
	}

	public void push(T item)
	{
		// The first push allocates 16 slots and copies them into another 16-slot array; when count
		// reaches 16 the array grows to 32, then to 64, doubling each time it fills.
		if (this.items == null || this.count == this.items.length)
		{
			if (items == null)
				this.items = new Object[16];
			
			this.items = Arrays.copyOf(this.items, this.count == 0 ? 16 : 2 * this.count);
		}
		++this.version;
		this.items[this.count++] = item;
	}
	
		
	
	@Override
  public int size()
	{
		return this.count;
	}
	
	@Override
  public Object getSyncRoot()
	{
		return (Object)this;
	}
  
  
	@Override
  public void copyTo(SystemArray array, int index)
	{
		try
		{
			if (array == null)
				throw new ArgumentNullException2();
			
			if (this.items != null)
			{
				if (index < 0)
					throw new ArgumentOutOfRangeException2("idx");
				
				if (index >= this.count)
					throw new ArgumentOutOfRangeException2("idx");
				
				// The target needs room for all count items from index on; with a 10-slot target,
				// index 4 holds 6 items but not 7.
				if (this.count > array.getLength() - index)
					throw new ArgumentException2("idx");
				
				// copied in the order the items would be popped
				SystemArray.copyRange(SystemArray.wrap(this.items), 0, array, index, this.count);
				// The reversal puts the top at array[index]; for a, b, c pushed in that order the
				// target receives c, b, a.
				SystemArray.reverseRange(array, index, this.count);
			}
		}
		catch (ArrayTypeMismatchException ex)
		{
			// An element type mismatch during the copy is raised as ArgumentException2.
			throw new ArgumentException2();
		}
	}
	
	public StackEnumerator<T> createStackEnumerator()
	{
		return new SimpleStack.StackEnumerator<T>(this);
	}

	@Override
  public IEnumerator getEnumerator() {
		return this.createStackEnumerator();
	}
	
	@Override
  public com.aspose.tasks.private_.collections.IEnumerator getEnumeratorBase() {
		return this.createStackEnumerator();
	}
	
	@Override
  public Iterator iterator()
	{
		return this.createStackEnumerator();
	}



	
  /**
   * hasNext both checks and advances, while next returns the slot at the current index without
   * moving, so hasNext must be called exactly once before each next.
   */
  public static class StackEnumerator<T extends Object> extends ComponentBase implements IEnumerator<T> , DisposableIterator
	{
		
		private SimpleStack<T> stack;
		private int index;
		private int version;
		
		/**
		 * Leaves every field at its default; copy uses it and then fills the state through
		 * copyStateTo.
		 */
		public StackEnumerator() {					
    }
		
		StackEnumerator(SimpleStack<T> stack)
		{
			this.stack = stack;
			// -1 marks the end, and values from 0 up to count-1 are the slot of the current item.
			this.index = -2;
			this.version = stack.version;
		}
		
		@Override
    public void dispose()
		{
			// After dispose, hasNext returns false, but the version check still runs first.
			this.index = -1;
		}
		
		
		@Override
    public boolean hasNext()
		{
			if (this.version != this.stack.version)
				throw new IllegalStateException();
			
			// -2 means enumeration has not started yet
			if (this.index == -2)
				this.index = this.stack.count;
			
			if (this.index == -1)
				return false;
				
			// With three items, the first call sets index to 3 and lowers it to 2 (true), then to
			// 1 and 0; the fourth call reaches -1 and returns false.
			return --this.index != -1;
		}

		@Override
    public T next()
		{
			// Throws before the first hasNext and after the end or dispose, because index is
			// negative then.
			if (this.index < 0)
				throw new InvalidOperationException2();
			
			return (T)this.stack.items[this.index];
		}
		
		@Override
    public void remove() {
			throw new NotImplementedException();
		}
		
		 /**
		 * @param target Target for the.
		 */
		public void copyStateTo(SimpleStack.StackEnumerator target)
		{
			target.stack = this.stack;
			target.index = this.index;
			target.version = this.version;
		}

		/**
		 * The copy shares the same stack and resumes at the same position and version.
		 */
		public SimpleStack.StackEnumerator copy()
		{
			SimpleStack.StackEnumerator enumerator = new SimpleStack.StackEnumerator();
			this.copyStateTo(enumerator);
			return enumerator;
		}

		@Override
		public Object clone()
		{
			return this.copy();
		}

		private boolean stateEquals(SimpleStack.StackEnumerator other)
		{
			return ObjectHelper.areEqual(other.stack, this.stack) && other.index == this.index && other.version == this.version;
		}

		@Override
		public boolean equals(Object obj)
		{
			assert obj != null;
			if (ObjectHelper.referenceEquals(null, obj))
			{
				return false;
			}
			if (ObjectHelper.referenceEquals(this, obj))
			{
				return true;
			}
			if (!(obj instanceof SimpleStack.StackEnumerator))
			{
				return false;
			}
			return this.stateEquals(((SimpleStack.StackEnumerator)obj));
		}

		@Override
		public int hashCode()
		{
			// Mixes the stack hash, index and version with multiplier 31, the same three fields
			// stateEquals compares.
			return 31 * (31 * (this.stack != null ? this.stack.hashCode() : 0) + this.index) + this.version;
		}

		@Override
		public Object Clone()
		{
			return this.copy();
		}
	}
}
