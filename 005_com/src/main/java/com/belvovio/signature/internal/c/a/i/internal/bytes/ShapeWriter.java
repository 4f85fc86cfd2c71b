/*
 * Binds an image data source to a composer. Each draw call renders the given region of the source
 * into that composer, passing the result of copy() on the rectangle.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.Rectangle2;

public class ShapeWriter implements Painter {
    private final ImageDataSource target;
    private final Composer sink;

    public ShapeWriter(ImageDataSource imageDataSource, Composer composer) {
        this.target = imageDataSource;
        this.sink = composer;
    }

    @Override
    public void draw(Rectangle2 rectangle) {
        this.target.renderToStream(rectangle.copy(), this.sink);
    }
}
