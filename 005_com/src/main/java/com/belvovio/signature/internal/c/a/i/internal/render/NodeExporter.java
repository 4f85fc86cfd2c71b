/*
 * Renders a drawing node into a new raster bitmap sized from the node's rounded X and Y, then
 * writes it to the stream as PNG. The surface and bitmap are disposed in reverse order of
 * creation, even on failure. Rendering also disposes the node itself.
 */
package com.belvovio.signature.internal.c.a.i.internal.render;

import com.belvovio.signature.internal.common.imaging.drawing.internal.formats.ImageFormats;
import com.belvovio.signature.internal.common.imaging.drawing.internal.graphics.ImageSizeFactory;
import com.belvovio.signature.internal.common.imaging.drawing.internal.graphics.RasterBitmap;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.system.io.ByteStream;

public class NodeExporter {
    public static void export(PointElement node, ByteStream stream) {
        GraphicsRenderer renderer = new GraphicsRenderer();
        // 2498570 is passed unchanged as the bitmap's third constructor argument.
        RasterBitmap bitmap = new RasterBitmap(node.getRoundedX(), node.getRoundedY(), 2498570);
        try {
            ImageSizeFactory canvas = ImageSizeFactory.forBitmap(bitmap);
            try {
                renderer.render(node, canvas);
                bitmap.save(stream, ImageFormats.getPng());
            } finally {
                canvas.dispose();
            }
        } finally {
            bitmap.dispose();
        }
    }
}
