/*
 * Exposes a compositing quality under type code 16420 that is carried in the low byte of the
 * record flags rather than in a field, and prints it by its CompositingQuality name.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.drawing.constants.CompositingQuality;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class CompositingQualityRecord
    extends ContextRecord {
    public CompositingQualityRecord() {
        super();
        setType((short) 16420);
    }

    public CompositingQualityRecord(MetafileRecord source) {
        super(source);
    }

    public final byte getCompositingQuality() {
        // No field backs this value; it is read from the flags on each call, so changing the flags
        // changes the result.
        return getFlagsLowByte();
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, CompositingQuality: {1}", super.toString(),
            EnumUtils.formatEnum(CompositingQuality.class, getCompositingQuality()));
    }
}
