/*
 * Reads a WmfLogBrush: a validated 16-bit brush style, a four-byte color read through
 * WmfPenReader, then a 16-bit hatch word. An unknown style throws InvalidFormatException, and so
 * does an unknown hatch when the style is 2.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.constants.WmfBrushStyle;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.constants.WmfHatchStyle;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.exceptions.InvalidFormatException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.structures.WmfLogBrush;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.types.TypeHelper;
import com.belvovio.signature.internal.vendor.engine.lib.ms.System.Enum;

public class WmfLogBrushReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        WmfLogBrush g = new WmfLogBrush();
        int w = reader.readUInt16();
        if (Enum.isDefinedValue(TypeHelper.typeOf(WmfBrushStyle.class), w)) {
            g.setBrushStyle(w & 0xFFFF);
        } else {
            throw new InvalidFormatException("Invalid WmfBrushStyle for WmfLogBrush");
        }

        // The color is parsed by WmfPenReader, so its layout of red, green, blue and reserved
        // bytes must stay in step with that reader.
        WmfPenReader wmfPenReader = new WmfPenReader();
        g.setColorRef((FontAttribute)wmfPenReader.read(reader));
        // The hatch word is always consumed whatever the style, so every brush advances the stream
        // by the same eight bytes. For styles other than 2 the value is discarded.
        int h = reader.readUInt16();
        if (g.getBrushStyle() == 2) {
            // brush style 2 carries a hatch style
            if (Enum.isDefinedValue(TypeHelper.typeOf(WmfHatchStyle.class), h)) {
                g.setBrushHatch(h & 0xFFFF);
            } else {
                throw new InvalidFormatException("Invalid WmfHatchStyle for WmfLogBrush");
            }
        }

        return g;
    }
}
