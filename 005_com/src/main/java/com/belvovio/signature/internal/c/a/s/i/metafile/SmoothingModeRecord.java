/*
 * Reads a smoothing mode and an antialiasing flag out of the inherited record flags; the class
 * adds no fields.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.vendor.shared.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.EnumUtils;
import com.belvovio.signature.internal.drawing.constants.SmoothingMode;

/**
 * Smoothing mode object
 */
public class SmoothingModeRecord extends ContextRecord {

    public SmoothingModeRecord() {
        setType((short) 16414);
    }

    public SmoothingModeRecord(MetafileRecord previous) {
        super(previous);
    }

    /**
     * Gets a smoothing mode.
     */
    public final byte getSmoothingMode() {
        // Bits 1 to 7 hold the mode: flags 0x05 mask to 0x04 and shift to 2. Bit 0 is left out
        // here because isAntiAliased asks hasFlag about index 0.
        return (byte) ((getFlags() & 0xFE) >> 1);
    }

    /**
     * Gets a value indicating whether this item is antialiased.
     */
    public final boolean isAntiAliased() {
        return hasFlag(0);
    }

    public String toString() {
        // The mode is printed by its SmoothingMode name through EnumUtils.formatEnum.
        return StringUtils.format("{0}, SmoothingMode: {1}, AntiAliasing: {2}",
                super.toString(), EnumUtils.formatEnum(SmoothingMode.class, getSmoothingMode()), isAntiAliased());
    }
}
