/*
 * A layout item that draws an image stream at a fixed size. Its baseline equals its height, so
 * LineGroup hands draw a point at the image's bottom edge.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.content.writer.ImageOperation;
import com.belvovio.signature.internal.content.writer.ShapeGroup;
import com.belvovio.signature.internal.system.drawing.PointF;
import com.belvovio.signature.internal.system.drawing.SizeF;
import com.belvovio.signature.internal.system.io.MemoryStream;

class ImageElement extends LayoutElement
{
    private MemoryStream glyphs;
    private SizeF imageSize;

    public ImageElement(MemoryStream glyphs, SizeF imageSize)
    {
        this.height = imageSize.getHeight();
        this.width = imageSize.getWidth();
        this.baseline = this.height;
        this.glyphs = glyphs;
        this.imageSize = imageSize;
    }

    @Override
    public void draw(ShapeGroup[] page, PointF position)
    {
        ImageOperation glyph;
        // Subtracting the height turns the bottom point into the top-left corner used by
        // ImageOperation.create.
        PointF pos = new PointF(position.getX(), position.getY() - this.imageSize.getHeight());

        glyph = ImageOperation.create(pos, this.imageSize, this.glyphs);
        page[0].add(glyph);
    }
}
