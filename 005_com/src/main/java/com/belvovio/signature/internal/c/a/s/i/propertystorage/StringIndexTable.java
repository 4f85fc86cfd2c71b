/*
 * Maps a fixed array of names to consecutive integer indices starting at a chosen base, in both
 * directions. indexOf looks the name up in a dictionary built by init, and nameAt subtracts the
 * base to index the array. With ignoreCase set, names are lowercased with the invariant culture
 * both when stored and when looked up, so lookups ignore case.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class StringIndexTable
{
    String[] names;
    private int baseIndex = 0;
    private Dictionary2<String, Integer> indexMap;
    private boolean ignoreCase = false;

    public StringIndexTable(String... names)
    {
        init(0, false, names);
    }

    public StringIndexTable(int startIndex, String... names)
    {
        init(startIndex, false, names);
    }

    public StringIndexTable(int startIndex, boolean ignoreCase, String... names)
    {
        init(startIndex, ignoreCase, names);
    }

    private void init(int startIndex, boolean ignoreCase, String[] names)
    {
        // Example: startIndex 5 with names {"a", "b"} maps "a" to 5 and "b" to 6, and nameAt(6)
        // returns "b".
        baseIndex = startIndex;
        // The array is stored as given, so nameAt returns the original spelling even when the
        // dictionary keys are lowercased.
        this.names = names;
        this.ignoreCase = ignoreCase;
        indexMap = new Dictionary2<String, Integer>();
        if (this.ignoreCase)
        {
            for (int i = 0; i < names.length; i++)
                indexMap.addItem((StringUtils.toLower(names[i], Culture.getInvariantCulture())), (i + startIndex));
        }
        else
        {
            for (int i = 0; i < names.length; i++)
                indexMap.addItem(names[i], (i + startIndex));
        }
    }

    public int indexOf(String items)
    {
        return ignoreCase
                ? indexMap.get_Item(StringUtils.toLower(items, Culture.getInvariantCulture()))
                : indexMap.get_Item(items);
    }

    public String nameAt(int index)
    {
        // An index below baseIndex or past the last name throws ArrayIndexOutOfBoundsException.
        return names[index - baseIndex];
    }

    public boolean containsName(String value)
    {
        return ignoreCase
                ? indexMap.containsKey(StringUtils.toLower(value, Culture.getInvariantCulture()))
                : indexMap.containsKey(value);
    }
}
