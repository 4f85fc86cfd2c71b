/*
 * Record of type 0xFA2, owned through OwnedRecord by the RecordTree passed in, whose body is a
 * flat run of TimeLineEntry items counted at six bytes each. readBody builds the entries from the
 * stream, writeBody lets each entry write itself in list order, and getBodySize multiplies the
 * count by six.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.vendor.office.presentation.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.vendor.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

import java.util.Iterator;

/// <summary>
/// Contains timeline info entries.
/// </summary>
public class TextInfoContainer extends OwnedRecord {
    private GenericList<TimeLineEntry> entries;

    public TextInfoContainer(RecordTree document) {
        super(document);
        entries = new GenericList<TimeLineEntry>();

        getHeader().setType(0xFA2);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // One entry per full six bytes: a length of 14 steps through 14 and 8, giving 2 entries
        // and leaving 2 bytes unread here.
        for (int i = getHeader().getLength(); i > 5; i -= 6) {
            entries.addItem(new TimeLineEntry(reader));
        }
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        {
            Iterator<TimeLineEntry> iterator = entries.iterator();
            // The finally disposes the iterator when it implements Disposable, even if an entry's
            // write throws.
            try {
                while (iterator.hasNext()) {
                    TimeLineEntry entry = iterator.next();
                    entry.writeTo(writer);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    public int getBodySize() {
        // Six per entry, the size this class assumes for each TimeLineEntry.writeTo; a length of 0
        // gives 0.
        return entries.size() * 6;
    }

    public final GenericList<TimeLineEntry> getEntries() {
        return entries;
    }

    public final void setEntries(GenericList<TimeLineEntry> value) {
        // Accepts null, which isEmpty then reports as empty.
        entries = value;
    }

    public final boolean isEmpty() {
        // Null and a list with no entries both count as empty.
        if (entries == null) {
            return true;
        }

        if (entries.size() < 1) {
            return true;
        }

        return false;
    }
}
