/*
 * Reads a brightness-contrast adjustment as two consecutive ints, brightness level first and
 * contrast level second, with no range check on either.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.BrightnessContrast;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class BrightnessContrastReader {

    public static BrightnessContrast readBrightnessContrast(BinaryReader reader) {
        BrightnessContrast brightnessContrast = new BrightnessContrast();
        brightnessContrast.setBrightnessLevel(reader.readInt());
        brightnessContrast.setContrastLevel(reader.readInt());

        return brightnessContrast;
    }
}
