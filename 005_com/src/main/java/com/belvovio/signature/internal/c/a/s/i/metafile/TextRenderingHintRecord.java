/*
 * Exposes a text rendering hint taken from the inherited record flags and prints it by its
 * TextRenderingHint name in toString.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.vendor.shared.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.EnumUtils;
import com.belvovio.signature.internal.drawing.constants.TextRenderingHint;

/**
 * Current text rendering mode object
 */
public class TextRenderingHintRecord extends ContextRecord {

    public TextRenderingHintRecord() {
        setType((short) 16415);
    }

    /**
     * Sets no record type itself; only the no-argument constructor does.
     */
    public TextRenderingHintRecord(MetafileRecord previous) {
        super(previous);
    }

    /**
     * Gets a text rendering hint.
     */
    public final byte getTextRenderingHint() {
        // The hint is the value of getFlagsLowByte; it is not stored, so it follows the current
        // flags.
        return getFlagsLowByte();
    }

    public String toString() {
        return StringUtils.format("{0}, TextRenderingHint: {1}", super.toString(),
                EnumUtils.formatEnum(TextRenderingHint.class, getTextRenderingHint()));
    }
}
