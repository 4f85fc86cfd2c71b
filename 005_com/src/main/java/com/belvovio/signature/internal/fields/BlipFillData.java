/*
 * Style data for a picture-filled shape. It carries an ImageFill and answers hasTransparency
 * partly by checking the image bytes. The result of that check is cached per hash of the bytes, so
 * repeated queries on the same image run the header check only once.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.ImageHeaders;

/**
 * Represents special fill+style data associated with shapes defined
 * by the blipFill element.
 */
class BlipFillData extends ShapeStyle {
    private ImageFill blip;

    private GlyphList validityCache = new GlyphList();

    @Override
    final AbstractShape copyShape(boolean deep, CloneOptions options) {
        // Only the blip is handled here; the superclass makes the rest of the copy.
        BlipFillData self = (BlipFillData) super.copyShape(deep, options);
        if (blip != null) {
            self.blip = (ImageFill) blip.duplicate();
        }

        return self;
    }

    @Override
    public final boolean hasTransparency() throws Exception {
        if (super.hasTransparency() || isImageValid()) {
            return true;
        }

        return false;
    }

    private boolean isImageValid() throws Exception {
        if (blip.getImageBytes() != null) {
            int hashCode = Adapters.wrapBytes(blip.getImageBytes()).hashCode();
            // The cache is keyed only by the hash code of the bytes. A check that throws is stored
            // as false, so it is not retried.
            if (validityCache.get(hashCode) == null) {
                try {
                    validityCache.set(hashCode, ImageHeaders.checkImage(blip.getImageBytes()));
                }
                catch (Exception e) {
                    validityCache.set(hashCode, false);
                }
            }

            return (Boolean) validityCache.get(hashCode);
        }

        return false;
    }

    @Override
    final int getKind() {
        return 2;
    }

    final ImageFill getBlip() {
        return blip;
    }

    final void setBlip(ImageFill value) {
        blip = value;
    }
}
