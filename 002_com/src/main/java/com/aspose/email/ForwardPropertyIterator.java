/*
 * Walks a node's typed values front to back. It first visits flag slots 1 through 16 of a
 * TwoBitFlags table filled from the owner's flag source, yielding each flagged slot as a kind plus
 * boolean payload. It then yields the owner entry's value array, where positions 17 onward map to
 * array indices 0 onward. The object is its own enumerator, so iterator() returns this and every
 * caller shares index and current. hasNext() does the advancing and fills current, while next()
 * only returns current, so hasNext() must be called before each next().
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;

class ForwardPropertyIterator implements IGenericEnumerable<TypedValue>, IGenericEnumerator
{
    TwoBitFlags sourceTable;
    TypedValue[] items;
    /**
     * Logical position: 0 is before the start, 1 to 16 are flag slots, and 17 onward map to
     * items[index - 17].
     */
    int index;
    TypedValue current;

    ForwardPropertyIterator(Node2 ownerPage)
    {
        sourceTable = new TwoBitFlags();
        ownerPage.getFlagSource().copyFlagsTo(sourceTable);
        current = new TypedValue();
        items = ownerPage.table.entries[ownerPage.getEntryIndex()].values;
        index = 0;
        TypedValue.DEFAULT.copyTo(current);
    }


    @Override
    public final IGenericEnumerator<TypedValue> iterator() {
        return this;
    }

    public final TypedValue getCurrent()
    {
        return current;
    }

    @Override
    public final boolean hasNext()
    {
        // Flagged slots 1..16 come first, then the item array starting at index 17
        while (index < 16)
        {
            index++;

            if (sourceTable.isFlagged(index))
            {
                current.setKindAndPayload(index, new TypedValue2(sourceTable.isSet(index)));
                return true;
            }
        }

        // Example with three items: index moves to 17, 18 and 19, yielding items[0] to items[2].
        // The call that reaches 20 fails the inner check and ends the walk. A null item array goes
        // straight to the end.
        if (items != null && index < items.length + 17)
        {
            index++;

            if (index < items.length + 17)
            {
                items[index - 17].copyTo(current);
                return true;
            }
        }

        // An exhausted walk leaves current at the default value, the same state reset() sets up.
        TypedValue.DEFAULT.copyTo(current);
        return false;
    }

    @Override
    public final void reset()
    {
        index = 0;
        TypedValue.DEFAULT.copyTo(current);
    }

    @Override
    public final void dispose()
    {
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        return getCurrent();
    }
}
