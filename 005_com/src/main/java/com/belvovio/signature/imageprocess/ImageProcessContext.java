/*
 * Sign-side handler that carries an image from loading to saving. init installs TiffLoader as the
 * loader and ImageSaver as the context processor. onInit then runs that processor against this
 * handler, which writes the image into the output document.
 */
package com.belvovio.signature.imageprocess;

import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.internal.vendor.core.imaging.Image;

public class ImageProcessContext extends SignHandler {

    public ImageProcessContext() {}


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
        setLoader(TiffLoader.create()); //reading image from a document stream
        setContext(ImageSaver.create()); //saving image into the output document
    }

    /**
     * The context processor receives this handler, so init must have installed it before onInit
     * runs.
     */
    @Override
    protected void onInit() throws Exception {
        try {
            getContext().execute(this);
        } finally {
            // The finally block zeroes both size options whether execute returns normally or
            // throws.
            getLoadOptions().setSizeInMb(0.0);
            getSaveOptions().setSizeInMb(0.0);
        }
    }
}
