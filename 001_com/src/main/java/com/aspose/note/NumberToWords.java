package com.aspose.note;

import com.aspose.note.system.collections.Generic.SortedDictionary;

import java.util.ArrayList;
import java.util.List;

/** 
 Words numerator
*/
class NumberToWords extends TextResolver
{
	/** 
	 The words
	*/
	private static SortedDictionary<Integer, String> words;

	/** 
	 Static constructor
	*/
	static
	{
		// The words
		words = new SortedDictionary<Integer, String>();
		words.addItem(0, ResourceStrings.decode(new byte[] {  }));
		words.addItem(1, ResourceStrings.decode(new byte[] {  }));
		words.addItem(2, ResourceStrings.decode(new byte[] {  }));
		words.addItem(3, ResourceStrings.decode(new byte[] {  }));
		words.addItem(4, ResourceStrings.decode(new byte[] {  }));
		words.addItem(5, ResourceStrings.decode(new byte[] {  }));
		words.addItem(6, ResourceStrings.decode(new byte[] {  }));
		words.addItem(7, ResourceStrings.decode(new byte[] {  }));
		words.addItem(8, ResourceStrings.decode(new byte[] {  }));
		words.addItem(9, ResourceStrings.decode(new byte[] {  }));
		words.addItem(10, ResourceStrings.decode(new byte[] {  }));
		words.addItem(100, ResourceStrings.decode(new byte[] {  }));
		words.addItem(1000, ResourceStrings.decode(new byte[] {  }));
		words.addItem(10000, ResourceStrings.decode(new byte[] {  }));
		words.addItem(100000000, ResourceStrings.decode(new byte[] {  }));
	}

	/** 
	 Sorted keys
	*/
	private static List<Integer> sortedKeys;

	/** 
	 Gets the sorted keys.
	 @return A sorted list of keys.
	*/
	private static List<Integer> getSortedKeys()
	{
		if (sortedKeys == null)
		{
			sortedKeys = new ArrayList<Integer>();
			for (int key  : words.getKeys())
			{
				sortedKeys.add(key);
			}
		}
		return sortedKeys;
	}

	/** 
	 Initializes a new instance of the NumberToWords class.
	*/
	public NumberToWords()
	{
	}

	/** 
	 Gets a word representation of an integer.
	 @param item An integer to get a word representation to.
	 @return A word representation.
	*/
	@Override
	public String getText(int item)
	{
		if (item <= 10)
		{
			return words.get_Item(item);
		}
		if (item < 20)
		{
			return com.aspose.note.internal.lang.StringHelper.concat(new String[] {words.get_Item(10), spellNumber(item % 10, null)});
		}
		return spellNumber(item, null);
	}

	/** 
	 Spell number
	 @param word Number to spell
	 @param parent Key of the enclosing order; when it is larger than the number, the zero word is put in front
	 @return Spelled word
	*/
	private String spellNumber(int word, Integer parent)
	{
		if (parent == null)
		{
			parent = Integer.MIN_VALUE;
		}
		if (word < 10)
		{
			String intermediate = words.get_Item(word);
			if (parent > word)
			{
				return com.aspose.note.internal.lang.StringHelper.concat(new String[] {words.get_Item(0), intermediate});
			}
			return intermediate;
		}
		int key;
		int rest;
		int v = 11;

		while (v < getSortedKeys().size())
		{
			key = getSortedKeys().get(v - 1);
			Integer nextKey = key >= 100 ? getSortedKeys().get(v - 2) : null;
			if (word < getSortedKeys().get(v))
			{
				rest = word % key;
				String intermediate = spellNumber((int)(word / key), null) + words.get_Item(key);
				if (rest != 0)
				{
					intermediate += spellNumber(rest, nextKey);
				}
				if (parent > word)
				{
					return words.get_Item(0) + intermediate;
				}
				return intermediate;
			}
			v++;
		}
		key = 100000000;
		String intermediate = spellNumber((int)(word / key), null);
		intermediate = com.aspose.note.internal.lang.StringHelper.concat(new String[] {intermediate, words.get_Item(key)});
		rest = word % key;
		if (rest != 0)
		{
			intermediate = com.aspose.note.internal.lang.StringHelper.concat(new String[] {intermediate, spellNumber(rest, 10000000)});
		}
		return intermediate;
	}
}
