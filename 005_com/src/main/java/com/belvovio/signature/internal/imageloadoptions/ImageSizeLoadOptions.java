package com.belvovio.signature.internal.imageloadoptions;

import com.belvovio.signature.internal.drawing.RenderState;

/**
 * Represents image options used to retrieve image size.
 */
public class ImageSizeLoadOptions extends RenderState {
    private int fbdd;

    /**
     * Gets real size of unpacked image for retrieving image size (may be used for jpeg2000 images).
     *
     * @return real size of unpacked image
     */
    public int getFbdd() {
        // Private with no setter here, so a new instance reports 0.
        return this.fbdd;
    }
}
