/*
 * List of EntryHeader addressed by long indexes whose low 32 bits pick the element.
 */
package com.aspose.email;

import com.aspose.email.array.collections.generic.GenericList;

class ItemList extends GenericList<EntryHeader> {
    EntryHeader getItemAt(long index) {
        return super.get_Item((int)(index & 0xffffffffL));
    }

    /**
     * Gives null for 4294967295 or for an index at or past size().
     */
    EntryHeader getItemOrNull(long index) {
        return index != 4294967295L && 0 <= (index & 0xffffffffL) && (index & 0xffffffffL) < size()
                ? getItemAt(index)
                : null;
    }
}
