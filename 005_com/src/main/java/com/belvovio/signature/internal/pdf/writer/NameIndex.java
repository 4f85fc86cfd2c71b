/*
 * Keeps a list of name-to-integer entries and finds names without regard to letter case. Every
 * lookup is a linear scan through find, which contains, getValue and put all share. add always
 * appends, even when the name is already present. setValue instead updates the first matching
 * entry, or appends one when none matches.
 */
package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.util.Iterator;

public class NameIndex
{
	/**
	 * Insertion order is kept, so when duplicates exist, find and getValue see the earliest
	 * matching entry.
	 */
	private GenericList<NameIndex.Entry> entries = new GenericList();

	public final void add(String s, int i)
	{
		addEntry(new NameIndex.Entry(s, i));
	}

	public final boolean contains(String s)
	{
		return find(s) != null;
	}

	private void addEntry(NameIndex.Entry ei)
	{
		entries.addItem(ei);
	}

	private void put(String name, int number)
	{
		// This lookup is what makes setValue an update-or-insert. setValue("a", 2) after add("A",
		// 1) changes that entry to 2 rather than adding a second one.
		NameIndex.Entry entry = find(name);
		if (entry == null)
		{
			add(name, number);
		}
		else
		{
			entry.setValue(number);
		}
	}

	/**
	 * Scans from the start and returns the first match, or null when nothing matches.
	 */
	private NameIndex.Entry find(String s)
	{
		Iterator<Entry> iterator = entries.getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				Entry entry = iterator.next();
				if (entry.matchesName(s))
				{
					return entry;
				}
			}
		}
		finally
		{
			// The iterator is disposed only when it implements Disposable, and this happens on
			// both the early return and the fall-through path.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
		return null;
	}

	/**
	 * Precondition: the name must already be present, because find returns null for a missing name
	 * and this dereferences it directly. Use contains first.
	 */
	public final int getValue(String s)
	{
		return find(s).getValue();
	}

	public final void setValue(String s, int i)
	{
		put(s, i);
	}

	private static class Entry
	{
		public final String getName()
		{
			return name;
		}

	private final String name;

		public final int getValue()
		{
			return value;
		}

		public final void setValue(int value)
		{
			this.value = value;
		}

	private int value;

		// Names are matched case-insensitively through the hash of their upper-case form.
		public final boolean matchesName(String name)
		{
			return hashCode() == StringUtils.toUpper(name).hashCode();
		}

		@Override
		public boolean equals(Object o)
		{
			NameIndex.Entry other = TypeHelper.tryCast(o, NameIndex.Entry.class);
			if (ObjectHelper.referenceEquals(null, other))
			{
				return false;
			}
			if (ObjectHelper.referenceEquals(this, other))
			{
				return true;
			}
			return hashCode() == other.hashCode();
		}

		@Override
		public int hashCode()
		{
			// The constructor already fills hash, so this lazy branch recomputes only when the
			// stored hash happens to equal -1.
			if (hash == -1)
			{
				hash = StringUtils.toUpper(getName()).hashCode();
			}
			return hash;
		}


		/**
		 * The hash is computed once here and never refreshed, which is valid because name is
		 * final.
		 */
		public Entry(String name, int value)
		{
			this.value = value;
			this.name = name;
			hash = StringUtils.toUpper(this.name).hashCode();
		}


	private int hash = -1;
	}
}
