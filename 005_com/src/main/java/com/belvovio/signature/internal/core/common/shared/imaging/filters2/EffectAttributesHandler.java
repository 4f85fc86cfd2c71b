/*
 * Replaces the generic record in records[0] with an EffectAttributes record built from it and
 * always returns true. No bytes are consumed from recordsData, and the caller sees the typed
 * record through the array it passed in.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.EffectAttributes;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class EffectAttributesHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        EffectAttributes saveRecord = new EffectAttributes(records[0]);
        records[0] = saveRecord;
        return true;
    }
}
