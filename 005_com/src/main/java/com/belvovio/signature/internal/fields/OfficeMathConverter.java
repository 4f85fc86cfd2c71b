/*
 * Turns office math nodes into drawing shapes for output formats that cannot hold math, and can
 * later put the math back. convertMath lays the math out as a picture, puts that shape where the
 * math stood, and records the pair in both maps. It then lets the visitor save the shape and sends
 * a warning through the document's handler. convertAll later reinserts each recorded math node at
 * its shape's position and removes the shape, so it must run after the conversions it undoes.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Converts office math nodes to drawing shapes.
 */
class OfficeMathConverter {
    OfficeMathConverter(Document2 document, int format) {
        this.document = document;
        this.format = format;

        pendingShapes = new HashMap();
        shapeToMath = new HashMap();
    }

    int tryConvert(OfficeMathNode math, DocumentSaveVisitor visitor) throws Exception {
        // The base convertMath always returns true, so this gives 1 unless a subclass overrides
        // convertMath.
        return convertMath(math, visitor) ? 1 : 0;
    }

    int convertDefault(OfficeMathNode math, DocumentSaveVisitor visitor) throws Exception {
        return 0;
    }

    /**
     * Replaces all shapes with Math nodes.
     */
    final void convertAll() {
        Iterator iterator = pendingShapes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry item = (Map.Entry) iterator.next();
            DrawingShape shape = (DrawingShape) item.getValue();
            // finish runs before the shape is removed, so the math can still be inserted at the
            // shape's position.
            finish((OfficeMathNode) item.getKey(), shape);
            shape.remove();
        }
    }

    protected void finish(OfficeMathNode math, DrawingShape shape) {
        math.setContextInfo(document);
        ContentUtils.insertAt(math, shape);
    }

    protected boolean convertMath(OfficeMathNode math, DocumentSaveVisitor visitor) throws Exception {
        DrawingShape shape = createShape(math);

        // createShape has already inserted the shape at the math's position, so after this removal
        // only the shape is left in the tree for the visitor.
        math.remove();

        pendingShapes.put(math, shape);
        shapeToMath.put(shape, math);

        onBeforeConvert(math, shape);

        shape.accept(visitor);

        ErrorHandler handler;
        String message = com.belvovio.signature.internal.pdf.StringHelper.format("Office math is not supported in {0} format and will be converted to shape.", DocumentLoader2.getEncodingName(format));
        // The warning goes out only when the document has a handler; otherwise the conversion
        // happens silently.
        if ((handler = document.getWarningHandler()) != null)
            handler.warning(new WarningSources(65536, 3, message));
        return true;
    }

    protected void onBeforeConvert(OfficeMathNode math, DrawingShape shape) throws Exception {
    }

    protected static DrawingShape createShape(OfficeMathNode math) throws Exception {
        PictureLayoutBuilder builder;
        MathBox mathBox = (builder = new PictureLayoutBuilder()).layoutRoot(math);

        com.belvovio.signature.internal.pdf.ClipGroup group;
        (group = new com.belvovio.signature.internal.pdf.ClipGroup()).setTransform(new com.belvovio.signature.internal.pdf.Matrix());
        group.getTransform().translate(0.0F, 0.5F);
        group.add(mathBox.getGraphic());

        // The shape is one unit taller than the laid-out math box, while the graphic is shifted
        // down by half a unit just above.
        DrawingShape shape = DrawingShape.fromImage((Document2) math.getOwnerContainer(), group, mathBox.bounds.getWidth(), mathBox.bounds.getHeight() + 1.0F);

        shape.setWrapType(0);
        // The vertical offset is minus the baseline less half the ascent; for example, baseline 10
        // and ascent 8 give -(10 - 4) = -6.
        shape.getTextBox().setPosition(-(mathBox.getBaseline() - mathBox.getMetrics().getAscentPoints() / 2.0F));

        ContentUtils.insertAt(shape, math);
        return shape;
    }

    final HashMap getPendingShapes() {
        return pendingShapes;
    }

    final HashMap getShapeToMath() {
        return shapeToMath;
    }

    private Document2 document;
    private int format;
    private HashMap pendingShapes;
    private HashMap shapeToMath;
}
