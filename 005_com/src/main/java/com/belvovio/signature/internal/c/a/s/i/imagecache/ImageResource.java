/*
 * Holds, in final fields, an image's name, its scaled dimensions and its byte data.
 * XamlBrushWriter gets one from ImageResourceCache.loadImage, writes the name as ImageSource and
 * uses the dimensions for the Viewbox.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecache;

import com.belvovio.signature.internal.bitmap.transform.ScaledRectangle;

public class ImageResource {
    private final String name;
    private final ScaledRectangle dimensions;
    private final byte[] data;

    public ImageResource(String name, ScaledRectangle dimensions, byte[] data) {
        this.name = name;
        this.dimensions = dimensions;
        this.data = data;
    }

    public final String getName() {
        return this.name;
    }

    public final ScaledRectangle getDimensions() {
        return this.dimensions;
    }

    public final byte[] getData() {
        return this.data;
    }
}
