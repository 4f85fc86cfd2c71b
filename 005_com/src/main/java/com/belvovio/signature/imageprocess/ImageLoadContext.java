/*
 * Verify-side handler that holds an image and, on init, installs the loader returned by
 * TiffLoader.create() to read it from a document stream.
 */
package com.belvovio.signature.imageprocess;

import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.internal.vendor.core.imaging.Image;

public class ImageLoadContext extends VerifyHandler {

    /**
     * Image object
     */
    private Image image;

    public void setImage(Image image) {
        this.image = image;
    }

    @Override
    public void init() {
        setLoader(TiffLoader.create()); //loading image from a document stream
    }
}
