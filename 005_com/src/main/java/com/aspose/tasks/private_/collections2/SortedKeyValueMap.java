/*
 * Map that keeps its keys in the comparer's order in one array, paired index for index with a
 * values array; only the first count slots are in use. Lookups run SystemArray.indexOfRange with
 * the comparer, and put and add store new keys at the insertion point by shifting later entries
 * right, while removeAt shifts them left. Every insert, overwrite, removal or clear bumps version;
 * the enumerators record it when created and recheck it in hasNext. The key and value views are
 * made lazily, are read-only, and read the owner's arrays live. Each ExceptionHelper method
 * throws.
 */
package com.aspose.tasks.private_.collections2;

import com.aspose.tasks.private_.collections.IDictionaryEnumerator;
import com.aspose.tasks.private_.collections.MapEntry;
import com.aspose.tasks.private_.decimal.DisposableIterator;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors.NotSupportedException;
import com.aspose.tasks.private_.runtime.ComponentBase;
import com.aspose.tasks.private_.runtime.Operators;

import java.util.Comparator;
import java.util.Iterator;

public class SortedKeyValueMap <TKey , TValue> implements ICollectionBase , IDictionaryBase , IEnumerable<Pair<TKey, TValue>> 
{
/**
 * Shared zero-length arrays used while capacity is zero, so an empty map allocates no storage.
 */
private static Object[] EMPTY_KEYS = new Object[]{  };
private static Object[] EMPTY_VALUES = new Object[]{  };
 /**
 * Keys, kept sorted by the comparer.
 */
private Object[] keys;
 /**
 * Values, stored at the index of their key.
 */
private Object[] values;
/**
 * Number of live entries; the slots from count up to the array length are unused, and removeAt and
 * clear set them back to null.
 */
private int count;
 /**
 * Version, incremented on every modification.
 */
private int version;
/**
 * Orders the keys for every lookup and insertion point; it is assigned only in the constructors.
 */
private Comparator<TKey> comparer;
/**
 * Cached key view, made on the first request by createKeyCollection and reused afterwards.
 */
private SortedKeyValueMap<TKey, TValue>.KeyCollection<TKey, TValue> keyCollection;
private SortedKeyValueMap<TKey, TValue>.ValueCollection<TKey, TValue> valueCollection;
private final Object syncRoot = new Object();

	/**
	 * Replaces both arrays with arrays of exactly value slots and copies the first count entries
	 * across, without bumping version. A value equal to the current length does nothing, one below
	 * count throws, and zero switches back to the shared empty arrays.
	 */
	public final void setCapacity(int value)
	{
		if (value == this.keys.length)
		{
			return;
		}
		if (value < this.count)
		{
			ExceptionHelper.throwArgumentOutOfRange("value", "Capacity is set to a value that is less than Count");
		}
		if (value > 0)
		{
			Object[] objArray = new Object[value];
			Object[] objArray2 = new Object[value];
			if (this.count > 0)
			{
				SystemArray.copyRange(Operators.cast(this.keys, SystemArray.class), 0, Operators.cast(objArray, SystemArray.class), 0, this.count);
				SystemArray.copyRange(Operators.cast(this.values, SystemArray.class), 0, Operators.cast(objArray2, SystemArray.class), 0, this.count);
			}
			this.keys = objArray;
			this.values = objArray2;
		}
		else
		{
			this.keys = SortedKeyValueMap .EMPTY_KEYS;
			this.values = SortedKeyValueMap .EMPTY_VALUES;
		}
	}

	@Override
	public final int size()
	{
		return this.count;
	}

	public final IObjectCollection<TKey> getKeyCollection()
	{
		return this.createKeyCollection();
	}

	public final IObjectCollection<TValue> getValueCollection()
	{
		return this.createValueCollection();
	}

	@Override
	public final Object get(Object key)
	{
		// A missing key throws through throwNotSupported, so the final return null is never
		// reached; a null key throws from indexOfKey.
		int i = this.indexOfKey((TKey) key);
		if (i >= 0)
		{
			return this.values[i];
		}
		else
		{
			ExceptionHelper.throwNotSupported();
		}
		return null;
	}

	@Override
	public final void put(Object key,Object value)
	{
		// Null keys are rejected before the search.
		if (key == null)
		{
			ExceptionHelper.throwArgumentNull("key");
		}
		// a negative result is the complement of the insertion point
		int i = SystemArray.indexOfRange(SystemArray.wrap(keys), 0, this.count, key, this.comparer);
		// For an existing key the value is replaced in place; count stays the same, but version is
		// still bumped, so open enumerators fail on their next hasNext.
		if (i >= 0)
		{
			this.values[i] = value;
			++this.version;
		}
		else
		{
			// Example: with keys [10, 30], putting 20 gives i = -2, and ~i = 1 places 20 between
			// them.
			this.insert(~i, (TKey) key, (TValue) value);
		}
	}

	/**
	 * Starts on the shared empty arrays, so the first insert grows the capacity to 4 through
	 * ensureCapacity.
	 */
	public SortedKeyValueMap() 
{
  keys = EMPTY_KEYS;
  values = EMPTY_VALUES;
  count = 0;
  comparer = ComparerFactory.getDefault();
}

	/**
	 * @param comparer The comparer used for keys, or null to keep the default comparer.
	 */
	public SortedKeyValueMap(Comparator<TKey> comparer)
	{
		// Chains to the no-argument constructor so the arrays and the default comparer exist
		// before any comparer replaces it.
		this();
		if (comparer == null)
		{
			return;
		}
		this.comparer = comparer;
	}

	@Override
	public final void add(Object key,Object value)
	{
		if (key == null)
		{
			ExceptionHelper.throwArgumentNull("key");
		}
		// Same search as put, but an existing key throws ArgumentException2 instead of being
		// overwritten.
		int i = SystemArray.indexOfRange(SystemArray.wrap(keys), 0, this.count, key, this.comparer);
		if (i >= 0)
		{
			ExceptionHelper.throwArgument("An element with the same key already exists");
		}
		this.insert(~i, (TKey) key, (TValue) value);
	}

	public final void addEntry(Pair<TKey, TValue> val)
	{
		this.add(val.getKey(), val.getValue());
	}

	public final boolean containsEntry(Pair<TKey, TValue> item)
	{
		int i = this.indexOfKey(item.getKey());
		// The key is found with the comparer and the value is then compared with DefaultEquality;
		// both must match.
		return i >= 0 && DefaultEquality.getInstance().areEqual(this.values[i], item.getValue());
	}

	public final boolean removeEntry(Pair<TKey, TValue> key)
	{
		int i = this.indexOfKey(key.getKey());
		// Removes only when the value stored under the key equals the pair's value; a matching key
		// with another value leaves the map unchanged and returns false.
		if (i >= 0 && DefaultEquality.getInstance().areEqual(this.values[i], key.getValue()))
		{
			this.removeAt(i);
			return true;
		}
		return false;
	}

	private SortedKeyValueMap<TKey, TValue>.KeyCollection<TKey, TValue> createKeyCollection()
	{
		// Created once; later calls return the same view, which reads the map's current arrays.
		if (this.keyCollection == null)
		{
			this.keyCollection = new KeyCollection<TKey, TValue>(this);
		}
		return this.keyCollection;
	}

	private SortedKeyValueMap<TKey, TValue>.ValueCollection<TKey, TValue> createValueCollection()
	{
		if (this.valueCollection == null)
		{
			this.valueCollection = new ValueCollection<TKey, TValue>(this);
		}
		return this.valueCollection;
	}

	 /**
	 * Clears Collection Instance Objects (Without Disposing)
	 */
	@Override
	public final void clear()
	{
		// Only the first count slots are nulled and the capacity is kept; the version bump makes
		// open enumerators fail.
		++this.version;
		SystemArray.clearRange(Operators.cast(keys, SystemArray.class), 0, this.count);
		SystemArray.clearRange(Operators.cast(values, SystemArray.class), 0, this.count);
		this.count = 0;
	}

	@Override
	public final boolean containsKey(Object var)
	{
		return this.indexOfKey((TKey) var) >= 0;
	}

	public final boolean containsValue(TValue value)
	{
		return this.indexOfValue(value) >= 0;
	}

	 /**
	 * @param array Specifies the system array to copy the elements to
	 * @param arrayIndex Specifies the start offset of the array where elements are written
	 */
	public final void copyTo(Pair<TKey, TValue>[] array, int arrayIndex)
	{
		if (array == null)
		{
			ExceptionHelper.throwArgumentNull("array");
		}
		// arrayIndex may equal array.length only when the map is empty, because the space check
		// below then needs no room.
		if (arrayIndex < 0 || arrayIndex > array.length)
		{
			ExceptionHelper.throwArgumentOutOfRange("arrayIndex", "index is less than zero or index is equal to or greater than size of array");
		}
		if (array.length - arrayIndex < this.size())
		{
			ExceptionHelper.throwArgument("The number of elements in the source collection is greater than the available space from arrayIndex to the end of the destination array");
		}
		// Each entry goes into a temporary Pair, whose copyTo is handed the element already stored
		// at the target slot; no new pair is assigned into the array.
		for (int i = 0; i <this.size(); i++)
		{
			(new Pair<TKey, TValue>((TKey)this.keys[i], (TValue)this.values[i])).copyTo(array[arrayIndex + i]);
		}
	}

	 /**
	 * @param min Specifies the minimum collection capacity
	 */
	private void ensureCapacity(int min)
	{
		// Example: with 4 slots full, insert calls ensureCapacity(5), num becomes 8, which is
		// above 5, so the capacity grows to 8; from zero slots the first growth gives 4.
		int num = (this.keys.length == 0) ? 4 : (this.keys.length * 2);
		if (num < min)
		{
			num = min;
		}
		this.setCapacity(num);
	}

	private TValue getValueAt(int index)
	{
		// The bounds come from count, not capacity, so unused trailing slots are never returned.
		if (index < 0 || index >= this.count)
		{
			ExceptionHelper.throwArgumentOutOfRange("index", "index is less than zero or index is equal to or greater than Count");
		}
		return (TValue) this.values[index];
	}

	@Override
	public final IEnumerator<Pair<TKey, TValue>> getEnumerator()
	{
		// Mode 1 makes next return Pair objects rather than MapEntry ones.
		return new SortedKeyValueMap.KeyValueEnumerator<TKey, TValue>(this, 1);
	}

	private TKey getKeyAt(int index)
	{
		if (index < 0 || index >= this.count)
		{
			ExceptionHelper.throwArgumentOutOfRange("index", "index is less than zero or index is equal to or greater than Count");
		}
		return (TKey) this.keys[index];
	}

	public final int indexOfKey(TKey key)
	{
		if (key == null)
		{
			ExceptionHelper.throwArgumentNull("key");
		}
		// Every negative result collapses to -1, which drops the insertion point that put and add
		// need; null keys throw first.
		int i = SystemArray.indexOfRange(SystemArray.wrap(keys), 0, this.count, key, this.comparer);
		if (i < 0)
		{
			return -1;
		}
		return i;
	}

	public final int indexOfValue(TValue val)
	{
		return SystemArray.indexOf(SystemArray.wrap(values), val, 0, this.count);
	}

	private void insert(int index, TKey key, TValue value)
	{
		// The array must grow first so the shift below has a free slot at index count.
		if (this.count == this.keys.length)
		{
			this.ensureCapacity(this.count + 1);
		}
		// Example: keys [a, c, d] with count 3; inserting b at 1 moves c and d to slots 2 and 3,
		// then b goes into slot 1. Appending at index count needs no shift.
		if (index < this.count)
		{
			SystemArray.copyRange(Operators.cast(keys, SystemArray.class), index, Operators.cast(keys, SystemArray.class), index + 1, this.count - index);
			SystemArray.copyRange(Operators.cast(values, SystemArray.class), index, Operators.cast(values, SystemArray.class), index + 1, this.count - index);
		}
		this.keys[index] = key;
		this.values[index] = value;
		++this.count;
		++this.version;
	}

	@Override
	public final boolean tryGetValue(Object key,Object[] val)
	{
		// The result goes out through val[0], which is written in both branches, so the caller
		// must pass an array with at least one slot; a missing key leaves null there and returns
		// false.
		int i = this.indexOfKey((TKey) key);
		if (i >= 0)
		{
			val[0] = this.values[i];
			return true;
		}
		val[0] = null;
		return false;
	}

	public final void removeAt(int index)
	{
		if (index < 0 || index >= this.count)
		{
			ExceptionHelper.throwArgumentOutOfRange("index", "index is less than zero or index is equal to or greater than Count");
		}
		// count is lowered first, so count - index is the number of entries after the removed one;
		// for example, count 4 and index 1 gives count 3 and moves slots 2 and 3 down to 1 and 2.
		--this.count;
		if (index < this.count)
		{
			SystemArray.copyRange(Operators.cast(keys, SystemArray.class), index + 1, Operators.cast(keys, SystemArray.class), index, this.count - index);
			SystemArray.copyRange(Operators.cast(values, SystemArray.class), index + 1, Operators.cast(values, SystemArray.class), index, this.count - index);
		}
		// After the shift the old last slot holds a duplicate; clearing it keeps the unused slots
		// null.
		this.keys[this.count] = null;
		this.values[this.count] = null;
		++this.version;
	}

	@Override
	public final boolean remove2(Object key)
	{
		int i = this.indexOfKey((TKey) key);
		if (i >= 0)
		{
			this.removeAt(i);
		}
		// Reports whether a key was found and removed; a null key throws from indexOfKey.
		return i >= 0;
	}

	/**
	 * Read-only view of the owner's keys: set, add, clear, insert, remove and removeAt throw
	 * NotSupportedException, while size, get, contains, indexOf and enumeration read the owner's
	 * current state.
	 */
	private final class KeyCollection<TKey, TValue> implements ICollectionBase<TKey>, IEnumerable<TKey>, IObjectCollection<TKey>
		{
			private SortedKeyValueMap<TKey, TValue> owner;

			@Override
			public final int size()
			{
				return owner.count;
			}

			@Override
			public final TKey get(int index)
			{
				return owner.getKeyAt(index);
			}

			@Override
			public final void set(int index,TKey item)
			{
				ExceptionHelper.throwUnsupported("Operation not supported");
			}

			public KeyCollection(SortedKeyValueMap<TKey, TValue> dictionary)
			{
				super();
				this.owner = dictionary;
			}

			@Override
			public final void add(TKey item)
			{
				ExceptionHelper.throwUnsupported("Operation not supported");
			}

			@Override
			public final void clear()
			{
				ExceptionHelper.throwUnsupported("Operation not supported");
			}

			@Override
			public final boolean contains(TKey item)
			{
				return this.owner.containsKey(item);
			}

			@Override
			public final void copyTo(TKey[] array,int index)
			{
				// Copies size keys from the start of the owner's array into array at index, with
				// no bounds checks of its own.
				SystemArray.copyRange(Operators.cast(owner.keys, SystemArray.class), 0, Operators.cast(array, SystemArray.class), index, this.owner.size());
			}

			@Override
			public final void insert(int index,TKey item)
			{
				ExceptionHelper.throwUnsupported("Operation not supported");
			}

			@Override
			public final IEnumerator<TKey> getEnumerator()
			{
				return new KeyEnumerator<TKey, TValue>(this.owner);
			}

			@Override
			public final int indexOf(TKey item)
			{
				if (item == null)
				{
					ExceptionHelper.throwArgumentNull("key");
				}
				// Same search as the owner's indexOfKey, with every negative result reported as
				// -1.
				int i = SystemArray.indexOfRange(SystemArray.wrap(owner.keys), 0, this.owner.size(), item, this.owner.comparer);
				if (i >= 0)
				{
					return i;
				}
				return -1;
			}

			@Override
			public final boolean remove(TKey item)
			{
				ExceptionHelper.throwUnsupported("Operation not supported");
				return false;
			}

			@Override
			public final void removeAt(int index)
			{
				ExceptionHelper.throwUnsupported("Operation not supported");
			}

				@Override
				public com.aspose.tasks.private_.collections.IEnumerator getEnumeratorBase() {
					return this.getEnumerator();
				}

				@Override
				public Iterator iterator() {
					return this.getEnumerator();
				}
		}

	/**
	 * Same read-only pattern as the key view; values are located by a value search over the first
	 * count slots, not by the comparer.
	 */
	private final class ValueCollection<TKey, TValue> implements ICollectionBase<TValue>, IEnumerable<TValue>, IObjectCollection<TValue>
		{
			private SortedKeyValueMap<TKey, TValue> owner;

			@Override
			public final int size()
			{
				return owner.count;
			}

			@Override
			public final TValue get(int index)
			{
				return owner.getValueAt(index);
			}

			@Override
			public final void set(int index,TValue item)
			{
				ExceptionHelper.throwUnsupported("Operation not supported");
			}

			public ValueCollection(SortedKeyValueMap<TKey, TValue> dictionary)
			{
				super();
				this.owner = dictionary;
			}

			@Override
			public final void add(TValue item)
			{
				ExceptionHelper.throwUnsupported("Operation not supported");
			}

			@Override
			public final void clear()
			{
				ExceptionHelper.throwUnsupported("Operation not supported");
			}

			@Override
			public final boolean contains(TValue item)
			{
				return this.owner.containsValue(item);
			}

			@Override
			public final void copyTo(TValue[] array,int index)
			{
				SystemArray.copyRange(Operators.cast(owner.values, SystemArray.class), 0, Operators.cast(array, SystemArray.class), index, this.owner.size());
			}

			@Override
			public final void insert(int index,TValue item)
			{
				ExceptionHelper.throwUnsupported("Operation not supported");
			}

			@Override
			public final IEnumerator<TValue> getEnumerator()
			{
				return new ValueEnumerator<TKey, TValue>(this.owner);
			}

			@Override
			public final int indexOf(TValue item)
			{
				return SystemArray.indexOf(SystemArray.wrap(owner.values), item, 0, this.owner.size());
			}

			@Override
			public final boolean remove(TValue value)
			{
				ExceptionHelper.throwUnsupported("Operation not supported");
				return false;
			}

			@Override
			public final void removeAt(int index)
			{
				ExceptionHelper.throwUnsupported("Operation not supported");
			}

			@Override
			public com.aspose.tasks.private_.collections.IEnumerator getEnumeratorBase() {
				return this.getEnumerator();
			}

			@Override
			public Iterator iterator() {
				return this.getEnumerator();
			}
		}

	/**
	 * hasNext loads the next key into current and advances; next only returns current, so it gives
	 * the same key until hasNext is called again, and null before the first hasNext and after the
	 * end.
	 */
	private final class KeyEnumerator<TKey, TValue> implements IEnumerator<TKey> , DisposableIterator
		{
			private SortedKeyValueMap<TKey, TValue> owner;
			private int index;
			 /**
			 * Version of the map when the enumerator was created.
			 */
			private int version;
			 /**
			 * current element
			 */
			private TKey current;

			@Override
			public final TKey next()
			{
				return this.current;
			}

			public KeyEnumerator(SortedKeyValueMap<TKey, TValue> dictionary)
			{
				super();
				this.owner = dictionary;
				this.version = dictionary.version;
			}

			@Override
			public final void dispose()
			{
				// Resets to the start, so a later hasNext begins again from the first key as long
				// as the version still matches.
				this.index = 0;
				this.current = null;
			}

			@Override
			public final boolean hasNext()
			{
				// Any change that bumped the map's version after this enumerator was made throws
				// InvalidOperationException2 here.
				if (this.version != this.owner.version)
				{
					ExceptionHelper.throwInvalidOperation("failed version");
				}
				// The unsigned comparison treats a negative index as past the end rather than as a
				// valid slot.
				if ((Integer.toUnsignedLong(this.index)) < (Integer.toUnsignedLong(this.owner.size())))
				{
					this.current = (TKey) this.owner.keys[this.index];
					++this.index;
					return true;
				}
				// Parking index at size + 1 keeps later calls returning false.
				this.index = this.owner.size() + 1;
				this.current = null;
				return false;
			}
			
				@Override
				public void remove() {
					throw new UnsupportedOperationException();
				}
		}

	/**
	 * Mirrors KeyEnumerator over the values array, with the same version check, advance and end
	 * state.
	 */
	private final class ValueEnumerator<TKey, TValue> implements IEnumerator<TValue>, DisposableIterator
		{
			private SortedKeyValueMap<TKey, TValue> owner;
			private int index;
			 /**
			 * Version of the map when the enumerator was created.
			 */
			private int version;
			 /**
			 * Current Element
			 */
			private TValue current;

			@Override
			public final TValue next()
			{
				return this.current;
			}

			public ValueEnumerator(SortedKeyValueMap<TKey, TValue> dictionary)
			{
				super();
				this.owner = dictionary;
				this.version = dictionary.version;
			}

			@Override
			public final void dispose()
			{
				this.index = 0;
				this.current = null;
			}

			@Override
			public final boolean hasNext()
			{
				if (this.version != this.owner.version)
				{
					ExceptionHelper.throwInvalidOperation("failed version");
				}
				if ((Integer.toUnsignedLong(this.index)) < (Integer.toUnsignedLong(this.owner.size())))
				{
					this.current = (TValue) this.owner.values[this.index];
					++this.index;
					return true;
				}
				this.index = this.owner.size() + 1;
				this.current = null;
				return false;
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		}

	/**
	 * Each method throws every time it is called, so code after a call to one of them never runs;
	 * throwNotSupported and throwUnsupported raise different exception types.
	 */
	public static class ExceptionHelper
		{
			public static void throwNotSupported()
			{
				throw new NotSupportedException2();
			}

			 /**
			 * @param paramName Name of the parameter.
			 */
			public static void throwArgument(String paramName)
			{
				throw new ArgumentException2(paramName);
			}

			 /**
			 * @param paramName Name of the parameter.
			 */
			public static void throwArgumentNull(String paramName)
			{
				throw new ArgumentNullException2(paramName);
			}

			 /**
			 * @param paramName Name of the parameter.
			 * @param msg The message.
			 */
			public static void throwArgumentOutOfRange(String paramName, String msg)
			{
				throw new ArgumentOutOfRangeException2(paramName, msg);
			}

			 /**
			 * @param msg The message.
			 */
			public static void throwInvalidOperation(String msg)
			{
				throw new InvalidOperationException2(msg);
			}

			 /**
			 * @param msg The message.
			 */
			public static void throwUnsupported(String msg)
			{
				throw new NotSupportedException(msg);
			}
		}

	/**
	 * Walks keys and values together; index 0 means before the first hasNext and size + 1 means
	 * past the end, and getKey, getValue, getEntry and next throw in both states.
	 */
	private static class KeyValueEnumerator <TKey, TValue> extends ComponentBase implements IEnumerator, IDictionaryEnumerator , DisposableIterator
		{
			private SortedKeyValueMap<TKey, TValue> map;
			private TKey currentKey;
			private TValue currentValue;
			private int index;
			 /**
			 * Version of the map when the enumerator was created.
			 */
			private int version;
			 /**
			 * mode: 2 yields map entries, otherwise pairs
			 */
			private int mode;

			@Override
			public final Object getKey()
			{
				// Example with size 2: after the first hasNext index is 1 and holds entry 0, and
				// after the second it is 2 and holds entry 1; the third returns false and sets 3,
				// after which this check throws.
				if (this.index == 0 || this.index == (this.map.size() + 1))
				{
					ExceptionHelper.throwInvalidOperation("Enum operation cant happen");
				}
				return this.currentKey;
			}

			@Override
			public final MapEntry getEntry()
			{
				if (this.index == 0 || this.index == (this.map.size() + 1))
				{
					ExceptionHelper.throwInvalidOperation("Enum operation cant happen");
				}
				return new MapEntry(this.currentKey, this.currentValue);
			}

			@Override
			public final Object next()
			{
				if (this.index == 0 || this.index == (this.map.size() + 1))
				{
					ExceptionHelper.throwInvalidOperation("Enum operation cant happen");
				}
				if (this.mode == 2)
				{
					return new MapEntry(this.currentKey, this.currentValue);
				}
				return (new Pair<TKey, TValue>(this.currentKey, this.currentValue));
			}

			@Override
			public final Object getValue()
			{
				if (this.index == 0 || this.index == (this.map.size() + 1))
				{
					ExceptionHelper.throwInvalidOperation("Enum operation cant happen");
				}
				return this.currentValue;
			}

			/**
			 * Leaves every field at its default; copy uses it and then fills it through
			 * copyStateTo.
			 */
			public KeyValueEnumerator()
			{
			}

			 /**
			 * @param dictionary The dictionary.
			 * @param getEntry The enumeration mode.
			 */
			public KeyValueEnumerator(SortedKeyValueMap<TKey, TValue> dictionary, int getEntry)
			{
				super();
				this.map = dictionary;
				this.index = 0;
				this.version = this.map.version;
				this.mode = getEntry;
				this.currentKey = null;
				this.currentValue = null;
			}

			@Override
			public final void dispose()
			{
				// Returns to the before-start state, so the accessors throw until hasNext is
				// called again.
				this.index = 0;
				this.currentKey = null;
				this.currentValue = null;
			}

			@Override
			public final boolean hasNext()
			{
				if (this.version != this.map.version)
				{
					ExceptionHelper.throwInvalidOperation("failed version");
				}
				if ((Integer.toUnsignedLong(this.index)) < (Integer.toUnsignedLong(this.map.size())))
				{
					this.currentKey = (TKey) this.map.keys[this.index];
					this.currentValue = (TValue) this.map.values[this.index];
					++this.index;
					return true;
				}
				// Setting size + 1 is what the accessors test for to reject reads after the end.
				this.index = this.map.size() + 1;
				this.currentKey = null;
				this.currentValue = null;
				return false;
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}

			 /**
			 * @param target Target for the.
			 */
			public void copyStateTo(SortedKeyValueMap.KeyValueEnumerator target)
			{
				target.map = this.map;
				target.currentKey = this.currentKey;
				target.currentValue = this.currentValue;
				target.index = this.index;
				target.version = this.version;
				target.mode = this.mode;
			}

			/**
			 * The copy shares the map and holds the same current entry, position, version and
			 * mode, so it can continue on its own.
			 */
			public SortedKeyValueMap.KeyValueEnumerator copy()
			{
				SortedKeyValueMap.KeyValueEnumerator tvar = new SortedKeyValueMap.KeyValueEnumerator();
				this.copyStateTo(tvar);
				return tvar;
			}

			@Override
			public Object clone()
			{
				return this.copy();
			}

			private boolean stateEquals(SortedKeyValueMap.KeyValueEnumerator other)
			{
				// Map, key and value are compared with ObjectHelper.areEqual; index, version and
				// mode are compared by value.
				return (ObjectHelper.areEqual(other.map, this.map) && ObjectHelper.areEqual(other.currentKey, this.currentKey) && ObjectHelper.areEqual(other.currentValue, this.currentValue) && other.index == this.index && other.version == this.version && other.mode == this.mode);
			}

			@Override
			public boolean equals(Object obj)
			{
				if (ObjectHelper.referenceEquals(null, obj))
				{
					return false;
				}
				if (ObjectHelper.referenceEquals(this, obj))
				{
					return true;
				}
				if (!(obj instanceof SortedKeyValueMap.KeyValueEnumerator))
				{
					return false;
				}
				return this.stateEquals(((SortedKeyValueMap.KeyValueEnumerator)obj));
			}

			@Override
			public Object Clone() {
				return this.copy();
			}
		}


	@Override
	public ICollectionBase asValues() {
		// Returns the cached value view, created on first use.
		return this.getValueCollection();
	}


	@Override
	public ICollectionBase asKeys() {
		// Returns the cached key view, created on first use.
		return this.getKeyCollection();
	}


	@Override
	public boolean remove(Object item) {
		// The cast to Pair throws ClassCastException for any other type; the entry is removed only
		// when both key and value match.
		return this.removeEntry((Pair<TKey, TValue>)item);
	}


	@Override
	public void copyTo(Object[] array,int arrayIndex) {
		// An array whose runtime type is not a Pair array throws ClassCastException at this cast.
		this.copyTo((Pair<TKey, TValue>[])array, arrayIndex);
	}


	@Override
	public boolean contains(Object item) {
		return this.containsEntry((Pair<TKey, TValue>)item);
	}


	@Override
	public void add(Object item) {
		this.addEntry((Pair<TKey, TValue>)item);
	}


	@Override
	public com.aspose.tasks.private_.collections.IEnumerator getEnumeratorBase() {
		return this.getEnumerator();
	}


	@Override
	public Iterator iterator() {
		// The iterator is a KeyValueEnumerator in Pair mode, so each next must follow a hasNext
		// that advanced it.
		return this.getEnumerator();
	}

}
