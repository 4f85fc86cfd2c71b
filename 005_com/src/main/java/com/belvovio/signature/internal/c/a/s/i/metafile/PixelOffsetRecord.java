/*
 * Record with no fields of its own; the pixel offset mode is the low byte of the inherited flags,
 * shown by name from PixelOffsetMode in toString.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.constants.PixelOffsetMode;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class PixelOffsetRecord extends ContextRecord {
    public PixelOffsetRecord() {
        this.setType((short) 16418);
    }

    public PixelOffsetRecord(MetafileRecord source) {
        super(source);
    }

    public final byte getPixelOffsetMode() {
        // The byte is returned unmasked, so a high-bit value reads as negative here.
        return this.getFlagsLowByte();
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, PixelOffsetMode: {1}", super.toString(), EnumUtils.formatEnum(PixelOffsetMode.class, this.getPixelOffsetMode()));
    }
}
