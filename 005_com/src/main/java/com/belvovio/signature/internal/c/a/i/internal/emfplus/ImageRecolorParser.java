/*
 * Reads an image recolor block as three 32-bit integers in a fixed order (highlight, mid-tone and
 * shadow) into a new ImageRecolorObject.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.ImageRecolorObject;

/**
 * Parser of image recolor.
 */
public class ImageRecolorParser {
    public static ImageRecolorObject readRecolor(BinaryReader reader) {
        ImageRecolorObject recolor = new ImageRecolorObject();
        // The values are stored unchecked. Their order in the stream must match the order of these
        // setters.
        recolor.setHighlight(reader.readInt());
        recolor.setMidTone(reader.readInt());
        recolor.setShadow(reader.readInt());
        return recolor;
    }
}
