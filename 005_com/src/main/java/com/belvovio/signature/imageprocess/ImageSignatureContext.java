/*
 * Search-side handler that holds the image being searched and, on init, installs the loader
 * returned by TiffLoader.create().
 */
package com.belvovio.signature.imageprocess;

import com.belvovio.signature.dispatch.SearchHandler;
import com.belvovio.signature.internal.vendor.core.imaging.Image;

public class ImageSignatureContext extends SearchHandler {

    /**
     * Image object
     */
    private Image image;

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    @Override
    public void init() {
        setLoader(TiffLoader.create());
    }
}
