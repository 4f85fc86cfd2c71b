/*
 * Sets a TransformShape's transform from its parent's matrix when the parent casts to ShapeBase,
 * or from a copy of the empty rectangle otherwise. It extends ShapeImportTemplate directly, so no
 * drawing style or matrix is resolved before this step. The template's applyStyle and finish then
 * run as usual.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.graphics.imaging.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.core.graphics.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ShapeBase;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.TransformShape;

public class FrameSizeConverter extends ShapeImportTemplate {
    @Override
    protected void convertShape(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
        final TransformShape shape = TypeHelper.castTo(node, TransformShape.class);
        if (shape == null)
            return;

        if (attributes == null)
            return;

        ShapeBase parent = TypeHelper.castTo(shape.getParent(), ShapeBase.class);
        // When castTo yields null for the parent, the transform starts from an empty rectangle.
        shape.setTransform(parent != null ? parent.getMatrix() : RectangleF.empty().copy());
    }
}
