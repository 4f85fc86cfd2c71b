/*
 * Holds a fixed static table of fifty rows, each pairing an index with a name and a boolean flag,
 * and answers lookups in both directions. getName goes from index to name by direct array access.
 * isFlagged and resolveName go from name to row through a dictionary that the static initializer
 * builds once. The dictionary maps each name to its array position, so the array must be filled
 * before that initializer runs.
 */
package com.aspose.email;

import com.aspose.email.internal.common.ObjectHelper;
import com.aspose.email.internal.common.StringComparers;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * Fixed table of names addressed by index, each carrying a flag,
 * with a reverse lookup from name to index.
 */
class StringIndexTable
{
	/**
	 * One table row: its index, its name and its flag.
	 */
	private static class Entry extends Struct
	{
		/**
		 * Empty row used by copy, whose fields copyTo then overwrites.
		 */
		public Entry()
		{
		}

		public Entry(int code, String name, boolean flag)
		{
			this.code = code;
			this.name = name;
			this.flag = flag;
		}

		public int code;
		public String name;
		public boolean flag;

		/**
		 * Copies all three fields into an existing row, so Clone, clone and copy all share this
		 * one field-by-field path.
		 */
		public void copyTo(Entry target)
		{
			target.name = name;
			target.flag = flag;
			target.code = code;
		}

		public Entry copy()
		{
			Entry r = new Entry();
			copyTo(r);
			return r;
		}

		@Override
		public Object clone()
		{
			return copy();
		}

		/**
		 * Names are compared through ObjectHelper.equals, and hashCode also treats a null name as
		 * a valid value.
		 */
		private boolean valueEquals(Entry other)
		{
			return ((ObjectHelper.equals(other.name, name))
						&& ((other.flag == flag)
						&& (other.code == code)));
		}

		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			result = prime * result + code;
			// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
			result = prime * result + ((flag) ? 1231 : 1237);
			result = prime * result + ((name == null) ? 0 : name.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj)
		{
			// The assert only fires when assertions are enabled; otherwise a null argument reaches
			// the check below and yields false.
			assert obj != null;
			if (ObjectHelper.referenceEquals(null, obj))
			{
				return false;
			}
			if (ObjectHelper.referenceEquals(this, obj))
			{
				return true;
			}
			if (!(obj instanceof Entry))
			{
				return false;
			}
			return valueEquals((Entry)obj);
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object other)
		{
			copyTo((Entry)other);
		}
	}

	/**
	 * Each row's code equals its array position, which is also the value the static initializer
	 * stores for its name, so both lookup paths reach the same row.
	 */
	private static final Entry[] entries = new Entry[]
	{
		new Entry(0, StringDecoder.decode(new byte[] { }),false),
		new Entry(1, "",false),
		new Entry(2, StringDecoder.decode(new byte[] { }),false),
		new Entry(3, StringDecoder.decode(new byte[] { }),true),
		new Entry(4, StringDecoder.decode(new byte[] { }),true),
		new Entry(5, StringDecoder.decode(new byte[] { }),true),
		new Entry(6, StringDecoder.decode(new byte[] { }),true),
		new Entry(7, StringDecoder.decode(new byte[] { }),true),
		new Entry(8, StringDecoder.decode(new byte[] { }),true),
		new Entry(9, StringDecoder.decode(new byte[] { }),true),
		new Entry(10,StringDecoder.decode(new byte[] { }),true),
		new Entry(11,StringDecoder.decode(new byte[] { }),true),
		new Entry(12,StringDecoder.decode(new byte[] { }),true),
		new Entry(13,StringDecoder.decode(new byte[] { }),false),
		new Entry(14,StringDecoder.decode(new byte[] { }),false),
		new Entry(15,StringDecoder.decode(new byte[] { }),true),
		new Entry(16,StringDecoder.decode(new byte[] { }),true),
		new Entry(17,StringDecoder.decode(new byte[] { }),true),
		new Entry(18,StringDecoder.decode(new byte[] { }),true),
		new Entry(19,StringDecoder.decode(new byte[] { }),false),
		new Entry(20,StringDecoder.decode(new byte[] { }),false),
		new Entry(21,StringDecoder.decode(new byte[] { }),false),
		new Entry(22,StringDecoder.decode(new byte[] { }),false),
		new Entry(23,StringDecoder.decode(new byte[] { }),false),
		new Entry(24,StringDecoder.decode(new byte[] { }),false),
		new Entry(25,StringDecoder.decode(new byte[] { }),false),
		new Entry(26,StringDecoder.decode(new byte[] { }),false),
		new Entry(27,StringDecoder.decode(new byte[] { }),false),
		new Entry(28,StringDecoder.decode(new byte[] { }),true),
		new Entry(29,StringDecoder.decode(new byte[] { }),true),
		new Entry(30,StringDecoder.decode(new byte[] { }),true),
		new Entry(31,StringDecoder.decode(new byte[] { }),true),
		new Entry(32,"",false),
		new Entry(33,StringDecoder.decode(new byte[] { }),true),
		new Entry(34,StringDecoder.decode(new byte[] { }),true),
		new Entry(35,StringDecoder.decode(new byte[] { }),false),
		new Entry(36,StringDecoder.decode(new byte[] { }),false),
		new Entry(37,StringDecoder.decode(new byte[] { }),false),
		new Entry(38,StringDecoder.decode(new byte[] { }),true),
		new Entry(39,StringDecoder.decode(new byte[] { }),true),
		new Entry(40,StringDecoder.decode(new byte[] { }),false),
		new Entry(41,StringDecoder.decode(new byte[] { }),false),
		new Entry(42,StringDecoder.decode(new byte[] { }),true),
		new Entry(43,StringDecoder.decode(new byte[] { }),true),
		new Entry(44,StringDecoder.decode(new byte[] { }),true),
		new Entry(45,StringDecoder.decode(new byte[] { }),true),
		new Entry(46,StringDecoder.decode(new byte[] { }),true),
		new Entry(47,StringDecoder.decode(new byte[] { }),true),
		new Entry(48,StringDecoder.decode(new byte[] { }),true),
		new Entry(49,StringDecoder.decode(new byte[] { }),true),
	};

	/**
	 * Maps an index to its row's name. Any index other than -1, 50 and 0 to 49 makes the array
	 * access throw.
	 */
	static String getName(int index)
	{
		// -1 and 50 have no name
		switch (index)
		{
			case (50):
			case (-1):
				return null;

			default:
				return entries[index].name;
		}
	}

	/**
	 * Returns the flag of the row whose name the dictionary matches, or false for any name it does
	 * not hold.
	 */
	static boolean isFlagged(String name)
	{
		// The single-element array serves as the out parameter for tryGetValue; its starting 0 is
		// read back even on a miss but is used only when the lookup succeeds.
		Integer[] c = new Integer[] { 0 };
		boolean success = indexByName.tryGetValue(name, c);
		int index = c[0];
		if (success)
		{
			return entries[index].flag;
		}
		return false;
	}

	/**
	 * Returns the name as stored in the table when the dictionary matches the argument, so callers
	 * get the table's spelling; an unmatched name comes back unchanged.
	 */
	static String resolveName(String name)
	{
		Integer[] c = new Integer[] { 0 };
		boolean success = indexByName.tryGetValue(name, c);
		int index = c[0];
		if (success)
		{
			return entries[index].name;
		}
		return name;
	}

	/**
	 * What counts as a matching key is decided by the comparer from
	 * StringComparers.getKeyComparer; the initial capacity of 50 gives one slot per row.
	 */
	private static final Dictionary<String, Integer> indexByName = new Dictionary<String, Integer>(50, StringComparers.getKeyComparer());

	/**
	 * Static initializers run in textual order, so this block must stay after the dictionary's
	 * declaration, which has to exist before the loop fills it.
	 */
	static
	{
		for (int n = 0; n < entries.length; n++)
		{
			// Stores the position n as the value, so row 3's name maps to 3, which isFlagged and
			// resolveName then use to index entries.
			indexByName.addItem(entries[n].name, n);
		}
	}
}
