/*
 * Reads hue, saturation and lightness levels as three 32-bit integers, in that order, into a new
 * HueSaturationObject.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.HueSaturationObject;

/**
 * Hue saturation object parser.
 */
public class HueSaturationParser {
    public static HueSaturationObject readHueSaturation(BinaryReader reader) {
        HueSaturationObject hue = new HueSaturationObject();
        // No range is checked; each level is stored exactly as read.
        hue.setHueLevel(reader.readInt());
        hue.setSaturationLevel(reader.readInt());
        hue.setLightnessLevel(reader.readInt());
        return hue;
    }
}
