package com.belvovio.signature.internal.c.a.s.i.matrix;

import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;

/**
 * Represents image brush for rendering.
 */
public class ImageBrush extends BinaryElement
{
    /**
     * Initializes a new instance of the {@link ImageBrush} class.
     *
     * @param image  The image.
     * @param data   The binary data.
     * @param offset The offset.
     */
    public ImageBrush(ImageSaver image, byte[] data, int offset)
    {
        // The raw bytes and start offset go to the base element, and the image saver is stored on
        // top of them.
        super(data, offset);
        this.image = image;
    }
}
