/*
 * Keeps strings in insertion order without duplicates, so each string maps to one index.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;

/**
 * A list of unique strings.
 */
final class StringList
{
    private ArrayList<String> items = new ArrayList<String>();

    /**
     * Adds string to the list if it is not there already. Returns string index.
     */
    final int add(String editor)
    {
        // Null and empty strings both throw NullPointerException.
        if (!StringHelper2.isNotNullOrEmpty(editor))
        {
            throw new NullPointerException("editor");
        }

        // indexOf compares with equals in a linear scan, so a string already present returns its
        // existing index.
        int index = items.indexOf(editor);
        if (index == -1)
        {
            return Adapters.addAndGetIndex(items, editor);
        }
        else
        {
            return index;
        }

    }


    final String get(int index)
    {
        String result = "";

        // Out-of-range indexes, whether negative or too large, return an empty string instead of
        // throwing.
        if (index < items.size() && index >= 0)
        {
            result = items.get(index);
        }

        return result;
    }


    final int getCount()
    {
        return items.size();
    }
}
