/*
 * Derives a text contrast value from the inherited record flags; the class adds no fields.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.vendor.shared.engine.ms.System.StringUtils;

/**
 * Text contrast object
 */
public class TextContrastRecord extends ContextRecord {

    public TextContrastRecord() {
        setType((short) 16416);
    }

    public TextContrastRecord(MetafileRecord previous) {
        super(previous);
    }

    /**
     * Gets a text contrast.
     */
    public final short getTextContrast() {
        // Keeps the low 12 bits, so the value is between 0 and 4095; flags 0x1234 give 0x234,
        // which is 564.
        return (short) (getFlags() & 0xFFF);
    }

    public String toString() {
        return StringUtils.format("{0}, TextContrast: {1}", super.toString(), getTextContrast());
    }
}
