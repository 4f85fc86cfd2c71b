/*
 * Keeps a growable array of PrefixedName entries, each matched by name and prefix. addEntry
 * appends an entry and returns its index. When duplicate fixing is on and an entry with the same
 * name and prefix already exists, it instead passes start and end minus start to the RunMap's
 * applyEdit and returns -1. clear resets only the count, so old slots stay referenced until they
 * are overwritten.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

class EntryTable {
    private PrefixedName[] entries = new PrefixedName[8];
    private int count;

    public PrefixedName getEntry (int index) {
        // Only indexes below count are valid, even when the array is longer.
        if ((index < 0) || (index >= count))
            throw new IndexOutOfRangeException("");

        return entries[index];
    }

    public int addEntry (String name, String prefix, String namespace, int start, int end, RunMap runMap, boolean fixDuplicates) {
        if (fixDuplicates) {
            // Null-safe comparison, so a null name or prefix matches only another null.
            for (int i = 0; i < count; ++i) {
                PrefixedName entry = entries[i];
                if (!StringUtils.equalsNullSafe(name, entry.name))
                    continue;
                if (!StringUtils.equalsNullSafe(prefix, entry.prefix))
                    continue;

                runMap.applyEdit(start, end - start);
                return -1;
            }
        }
        if (count + 1 > entries.length) {
            // Grows by half the current size plus 8, so 8 slots become 20 and then 38.
            PrefixedName[] newEntries = new PrefixedName[entries.length + (entries.length / 2) + 8];
            for (int i = 0; i < entries.length; ++i)
                newEntries[i] = entries[i];

            entries = newEntries;
        }

        entries[count] = new PrefixedName(name, prefix, namespace, start, end);

        // Returns the index of the new entry, then advances count.
        return count++;
    }

    public int getCount() {
        return count;
    }

    public void clear() {
        count = 0;
    }
}
