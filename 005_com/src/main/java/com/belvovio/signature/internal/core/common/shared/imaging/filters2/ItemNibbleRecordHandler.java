/*
 * Converts records[0] into an ItemNibbleRecord in place in the array and leaves recordsData
 * unread. All state of the result comes from the constructor's handling of the generic record, and
 * the method always returns true.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.ItemNibbleRecord;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ItemNibbleRecordHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        ItemNibbleRecord setTextContrastRecord = new ItemNibbleRecord(records[0]);
        records[0] = setTextContrastRecord;
        return true;
    }
}
