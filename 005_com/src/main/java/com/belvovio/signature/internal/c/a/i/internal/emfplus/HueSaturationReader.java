/*
 * Reads a hue-saturation adjustment as two ints, hue first and then amount, copied straight from
 * the stream with no range check.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.HueSaturation;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class HueSaturationReader {

    public static HueSaturation readHueSaturation(BinaryReader reader) {
        HueSaturation hueSaturation = new HueSaturation();
        hueSaturation.setHue(reader.readInt());
        hueSaturation.setAmount(reader.readInt());

        return hueSaturation;
    }
}
