/*
 * Reads a PNG sRGB chunk into a rendering intent that getRenderingIntent returns; before parse
 * succeeds the getter returns 0.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.png;

import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.pngcore.AssignmentList;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.pngcore.PngFormatException;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.pngcore.PngReader;

public class SrgbChunk extends CharHelper {
    private int renderingIntent;

    public SrgbChunk(PngReader reader) {
        super("sRGB", reader);
    }

    @Override
    public void parse(Glyph chunk) {
        // Any length other than 1, including 0, throws before the data array is read.
        if (chunk.length != 1) {

            throw new PngFormatException("bad chunk length " + chunk);
        }


        // The intent comes from the single byte at offset 0.
        renderingIntent = AssignmentList.readInt1(chunk.data, 0);


    }

    public int getRenderingIntent() {
        return renderingIntent;
    }
}
