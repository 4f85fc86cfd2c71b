/*
 * Draws an image shape's embedded image at the context pen's point and size, so it fills the last
 * rectangle stored as the pen. Shapes with no image draw nothing.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.api.imaging.PointF;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.SizeConverter;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ImageShape;
import com.belvovio.signature.internal.core.api.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.text.layout.RenderContext;

public class ImageRenderer extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        ImageShape image = TypeHelper.<ImageShape>tryCast(node, ImageShape.class);
        if (image == null) {
            return;
        }

        if (image.getImage() != null) {
            // The stream is rewound before drawing so the image is read from its start even if it
            // was read before.
            image.getImage().getStream().seek(0L, 0);
            // The pen is whatever rectangle was set last, such as the padded area that
            // ShapeRenderer.buildContent stores.
            PointF point = context.getPen().toPoint();
            context.getRenderer().drawImage(image.getImage(), PointConverter.toPointRecordFloat(point),
                    SizeConverter.toSizeF(context.getPen().toSize()), 66);
        }
    }
}
