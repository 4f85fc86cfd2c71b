/*
 * Pairs one FontCharacteristics with an array of Rectangle2 records and compares and hashes
 * instances by both.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.ported.shared.ms.System.SystemArray;

public class FontTableEntry extends MetaObject
{
    private FontCharacteristics tableEntry;
    /**
     * The setter keeps the caller's array reference, so later changes to its elements are seen by
     * equals and hashCode here.
     */
    private Rectangle2[] records;

    public final FontCharacteristics getTableEntry()
    {
        return this.tableEntry;
    }

    public final void setTableEntry(FontCharacteristics value)
    {
        this.tableEntry = value;
    }

    public final void setRecords(Rectangle2[] value)
    {
        this.records = value;
    }

    protected final boolean matchesFields(FontTableEntry other)
    {
        // The table entry is compared with ObjectHelper.objectEquals and the records with
        // ArrayEquality.objectArrayEquals; both must match.
        return
            ObjectHelper.objectEquals(this.tableEntry, other.tableEntry) &&
                ArrayEquality.objectArrayEquals(this.records, other.records);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return matchesFields((FontTableEntry) obj);
    }

    @Override
    public int hashCode()
    {
        // Null parts count as 0; the entry's hash is multiplied by 397 and xored with the hash of
        // the records array wrapped by SystemArray.
        return ((this.tableEntry != null ? this.tableEntry.hashCode() : 0) * 397) ^
            (this.records != null ? SystemArray.wrap(this.records).hashCode() : 0);
    }
}
