/*
 * Reads the optional parts of a custom line cap, based on the data flags given at construction. A
 * compound line is read when bit 0x01 is set, and brush settings when bit 0x02 is set, always in
 * that order.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.CustomLineCapOptions;

/**
 * Parser of custom line cap options.
 */
public class CustomLineCapOptionsParser {
    /**
     * The data-flags word read earlier by CustomLineCapParser; it decides which optional blocks
     * are present in the stream.
     */
    private final int flags;

    public CustomLineCapOptionsParser(int flags) {
        this.flags = flags;
    }

    public CustomLineCapOptions readCapData(BinaryReader reader) {
        CustomLineCapOptions options = new CustomLineCapOptions();
        // The test works because masking with a low bit gives either zero or a positive value.
        // When both bits are set, the compound line must come first so that the stream stays in
        // step.
        if ((flags & 0x01) > 0) {
            options.setCompoundLine(CompoundLineParser.readCompoundLine(reader));
        }
        if ((flags & 0x02) > 0) {
            options.setBrushSettings(BrushSettingsParser.readBrushSettings(reader));
        }
        return options;
    }
}
