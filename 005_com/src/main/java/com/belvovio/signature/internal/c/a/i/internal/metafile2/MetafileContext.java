/*
 * Declares what a metafile writer needs from its surroundings: the current index, indexed access
 * to a handle table with its count, and factories that turn pens, brushes and fonts into EMF
 * records.
 */
package com.belvovio.signature.internal.c.a.i.internal.metafile2;

import com.belvovio.signature.internal.drawing.Pen;
import com.belvovio.signature.internal.drawing.AbstractStream;
import com.belvovio.signature.internal.drawing.FontDetails;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.EmfRecordBase;

public interface MetafileContext {
    int getCurrentIndex();

    int getHandleCount();

    int getHandleAt(int index);

    EmfRecordBase createPen(Pen pen);

    EmfRecordBase createBrush(AbstractStream brush);

    EmfRecordBase createFont(FontDetails font);
}
