/*
 * Exposes a compositing mode under type code 16419 that is carried in the low byte of the record
 * flags rather than in a field, and prints it by its CompositingMode name.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.drawing.constants.CompositingMode;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class CompositingModeRecord
    extends ContextRecord {
    public CompositingModeRecord() {
        super();
        setType((short) 16419);
    }

    public CompositingModeRecord(MetafileRecord source) {
        super(source);
    }

    public final byte getCompositingMode() {
        // No field backs this value; it is read from the flags on each call, so changing the flags
        // changes the result.
        return getFlagsLowByte();
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, CompositingMode: {1}", super.toString(),
            EnumUtils.formatEnum(CompositingMode.class, getCompositingMode()));
    }
}
