/*
 * Base class for rule tables located relative to a parent table. loadTable sets the absolute
 * offset and then calls the subclass's parse, so parse can seek straight to offset.
 * checkSequenceIndices is shared validation for the sequence lookup records that subclasses read.
 */
package com.belvovio.signature.internal.font2;

import java.util.Iterator;

import com.belvovio.signature.internal.core.engine.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.runtime.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.IDisposable;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.StringUtils;

public abstract class RuleTable extends FontTable
{
    RuleTable() {
        super(0);
    }

    final void loadTable(long tableOffset, long tableRelativeOffset, GlyphReader reader) {
        // A zero relative offset would point at the parent table itself, so it is rejected before
        // any read.
        if ((tableRelativeOffset == 0)) {
            throw new FontTableException("Trying to load table with zero offset");
        }

        // The absolute offset is the parent offset plus the relative one; for example, 0x200 plus
        // 0x1C gives 0x21C before asOffset is applied.
        offset = TypeHelper.asOffset(tableOffset + tableRelativeOffset, 11);
        parse(reader);
    }


    static void checkSequenceIndices(GenericList<SequenceLookupRecord> sequenceLookups, int glyphCount)
    {
        Iterator iterator = sequenceLookups.getEnumerator();
        try {
            while (iterator.hasNext()) {
                // Each sequence index must be at most glyphCount - 1. For example, with glyphCount
                // 3, index 2 passes and index 3 throws FontTableException.
                if (TypeHelper.toInt(((SequenceLookupRecord) iterator.next()).getSequenceIndex(), 8) > glyphCount - 1) {
                    throw new FontTableException( StringUtils.concatAll( "Incorrect sequence index in rule table", " exceeds input glyph count"));
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
