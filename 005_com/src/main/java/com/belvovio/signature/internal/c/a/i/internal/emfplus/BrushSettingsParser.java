/*
 * Reads a brush-settings block from the stream: it skips one leading 32-bit header value, then
 * reads a path with PathRecordReader and returns it on a new BrushSettingsObject.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.BrushSettingsObject;

/**
 * Parser of brush settings object.
 */
public class BrushSettingsParser {
    public static BrushSettingsObject readBrushSettings(BinaryReader reader) {
        BrushSettingsObject settings = new BrushSettingsObject();
        /*Header*/ reader.readInt();
        settings.setPath(PathRecordReader.readPath(reader));
        return settings;
    }
}
