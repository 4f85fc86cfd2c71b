/*
 * Replaces the first element of a caller-supplied record array with an EmptyAttribute built from
 * that element.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.EmptyAttribute;
import com.belvovio.signature.internal.metafile.records.MetaRecord;

public class BoxWrapperEditor extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        // Writing into the shared array lets the caller see the new record; an empty array throws
        // ArrayIndexOutOfBoundsException.
        box[0] = new EmptyAttribute(box[0]);
        return true;
    }
}
