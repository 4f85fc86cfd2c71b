/*
 * Renders a page element into a raster image scaled by dx and dy. It resizes the image and fills
 * it with a known colour. When the page's first child is an SvgNode, its transform is scaled for
 * the render and the saved copy is put back afterwards. Drawing goes through
 * GraphicsRenderer2.renderScaled.
 */
package com.belvovio.signature.internal.c.a.i.internal.render;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.Graphics;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.SizeF;
import com.belvovio.signature.internal.drawing.internal.geometry.TransformMatrix;
import com.belvovio.signature.internal.drawing.internal.utils.TypeHelper;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.drawing2.SvgNode;

public class PageRenderer {
    public static void renderPage(PointElement page, RasterImage image, float dx, float dy) {  
        GraphicsRenderer2 renderer = new GraphicsRenderer2();
        // Example: a 100 by 50 image with dx 2 and dy 1.5 becomes 200 by 75.
        image.resize(TypeHelper.toInt(image.getWidth() * dx), TypeHelper.toInt(image.getHeight() * dy));
        Graphics graphics = new Graphics(image);
        graphics.fillShape(Color2.ofKnownId164().duplicate());
        SvgNode svg = TypeHelper.cast(page.getChild(0), SvgNode.class);
        TransformMatrix tm = new TransformMatrix();
        if (svg != null) {
            // A missing transform is replaced by identity so that it can be copied and scaled;
            // afterwards the node keeps an identity transform rather than null.
            if (svg.getTransform() == null) {
                svg.setTransform(new TransformMatrix());
            }
            tm.copyFrom(svg.getTransform());
            svg.getTransform().scale(dx, dy);
        }
        renderer.renderScaled(page, new SizeF(page.getPoint().getX() * dx, page.getPoint().getY() * dy), graphics, 0,
                0, page.getRoundedX() * dx, page.getRoundedY() * dy);
        if (svg != null) {
            svg.setTransform(tm);
        }
    }
}
