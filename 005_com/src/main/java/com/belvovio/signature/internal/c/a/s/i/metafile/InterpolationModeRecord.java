/*
 * Exposes an interpolation mode under type code 16417 that is carried in the low byte of the
 * record flags rather than in a field, and prints it by its InterpolationMode name.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.constants.InterpolationMode;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class InterpolationModeRecord
    extends ContextRecord {
    public InterpolationModeRecord() {
        super();
        setType((short) 16417);
    }

    public InterpolationModeRecord(MetafileRecord source) {
        super(source);
    }

    public final byte getInterpolationMode() {
        // No field backs this value; it is read from the flags on each call, so changing the flags
        // changes the result.
        return getFlagsLowByte();
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, InterpolationMode: {1}", super.toString(),
            EnumUtils.formatEnum(InterpolationMode.class, getInterpolationMode()));
    }
}
