/*
 * Recognises EPS input by its leading bytes. canLoad accepts the stream if it starts with either
 * the binary EPS signature or the PostScript signature, and matchesSignature checks each one from
 * offset zero. createLoader hands out an EpsLoader.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.vendor.imaging.drawing.ImageLoaderDescriptor;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.internal.eps.BinaryEpsParser;
import com.belvovio.signature.internal.c.a.i.internal.eps.EpsPreviewParser;

public class EpsLoaderDescriptor implements ImageLoaderDescriptor {

    @Override
    public long getSupportedFormat() {
        return 262144L;
    }

    @Override
    public boolean canLoad(OffsetStream offsetStream, RenderState imageOptions) {
        // The binary signature is checked first, and the PostScript signature is tried only if
        // that check fails; matchesSignature rewinds before each attempt.
        return matchesSignature(offsetStream, BinaryEpsParser.signature) || matchesSignature(offsetStream, EpsPreviewParser.PS_SIGNATURE);
    }

    @Override
    public ImageLoader createLoader() {
        return new EpsLoader();
    }

    /**
     * Returns true only if the stream holds at least template.length bytes and every leading byte
     * equals the template; an empty template yields false because the loop never runs.
     */
    private static boolean matchesSignature(OffsetStream offsetStream, byte[] template) {
        offsetStream.setPosition(0L);
        boolean result = false;
        final int length = template.length;
        if(offsetStream.getLength() >= length) {
            for (int i = 0; i < length; i++) {
                // Masking with 0xff compares the signed Java byte as a value from 0 to 255, so a
                // template byte of -1 is compared as 255.
                result = (offsetStream.readByte() == (template[i] & 0xff));
                if (!result) {
                    break;
                }
            }
        }
        return result;
    }
}
