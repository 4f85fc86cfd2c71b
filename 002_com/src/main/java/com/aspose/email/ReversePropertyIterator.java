/*
 * Walks a node's typed values back to front, mirroring the forward walk. It first yields the owner
 * entry's value array from last to first. It then visits flag slots 16 down to 1 of a TwoBitFlags
 * table filled from the owner's flag source, yielding each flagged slot as a kind plus boolean
 * payload. It is its own enumerator: hasNext() advances and fills current, and next() only returns
 * current. dispose() drops the item array, so a later reset() starts straight at the flag slots.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;

class ReversePropertyIterator implements IGenericEnumerable<TypedValue>, IGenericEnumerator
{
    TwoBitFlags sourceTable;
    TypedValue[] items;
    int index;
    TypedValue current;

    ReversePropertyIterator(Node2 ownerPage)
    {
        sourceTable = new TwoBitFlags();
        ownerPage.getFlagSource().copyFlagsTo(sourceTable);
        current = new TypedValue();
        items = ownerPage.table.entries[ownerPage.getEntryIndex()].values;
        // Starts one past the last item. With three items, index is 20, and hasNext steps it to
        // 19, 18 and 17 for items[2], items[1] and items[0].
        index = 17 + (items != null ? items.length : 0);
        TypedValue.DEFAULT.copyTo(current);
    }

    @Override
    public final IGenericEnumerator<TypedValue> iterator()
    {
        return this;
    }

    public final TypedValue getCurrent()
    {
        return current;
    }

    @Override
    public final boolean hasNext()
    {
        // Indexes above 17 walk the item array backwards, then the flagged slots 16..1 follow
        if (index <= 17)
        {
            // The loop stops at 1, so slot 0 is never checked and slot 1 is the last one tried.
            while (index > 1)
            {
                index -= 1;

                if (sourceTable.isFlagged(index))
                {
                    current.setKindAndPayload(index, new TypedValue2(sourceTable.isSet(index)));
                    return true;
                }
            }

            TypedValue.DEFAULT.copyTo(current);
            return false;
        }

        // Reached only while index is above 17, so items[index - 17] stays between the last item
        // and items[0].
        index -= 1;
        items[index - 17].copyTo(current);
        return true;
    }

    @Override
    public final void reset()
    {
        index = 17 + (items != null ? items.length : 0);
        TypedValue.DEFAULT.copyTo(current);
    }

    @Override
    public final void dispose()
    {
        items = null;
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
