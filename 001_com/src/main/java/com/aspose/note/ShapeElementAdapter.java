/*
 * Adapts a shape layout element to LayoutElement, and always edits the one wrapped shape in place
 * because the field is final. Scaling and moving both update the shape's position together with
 * its content bounds, so the two stay aligned. copy builds a separate shape, so later moves or
 * scales on one adapter leave the other unchanged.
 */
package com.aspose.note;

import com.aspose.note.internal.drawing.Bounds;
import com.aspose.note.internal.drawing.PointF;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.layout.ContentBounds;
import com.aspose.note.internal.layout.ElementTransform;
import com.aspose.note.internal.layout.ShapeElement;

class ShapeElementAdapter implements LayoutElement {
    private final ShapeElement element;

    public ShapeElementAdapter(ShapeElement element) {
        this.element = element;
    }

    @Override
    public float getX() {
        return getPosition().getY() + getSize().getHeight();
    }

    @Override
    public PointF getPosition() {
        return element.getPosition();
    }

    @Override
    public SizeF getSize() {
        return element.getSize();
    }

    @Override
    public float getY() {
        // Returns the stored top edge as is, with no inset applied.
        return getPosition().getY();
    }

    /**
     * Scales size, position and, when present, content bounds by factor; factor 0.5 turns a 40 by
     * 30 shape at (10, 20) into 20 by 15 at (5, 10). Content bounds are rebuilt rather than
     * edited, and keep their target.
     */
    @Override
    public void setX(float factor) {
        element.setSize(new SizeF(getSize().getWidth() * factor, getSize().getHeight() * factor));
        element.setPosition(new PointF(getPosition().getX() * factor, getPosition().getY()
                * factor));
        if (element.getContentBounds() != null) {
            PointF position = new PointF(element.getContentBounds().getBounds().getLocation().getX() * factor, element
                    .getContentBounds().getBounds().getLocation().getY() * factor);
            SizeF size = new SizeF(element.getContentBounds().getBounds().getSize().getWidth() * factor, element.getContentBounds()
                    .getBounds().getSize().getHeight() * factor);
            ContentBounds elementContentBounds = new ContentBounds(new Bounds(position, size),
                    element.getContentBounds().getTarget());
            element.setContentBounds(elementContentBounds);
        }
    }

    /**
     * Translates position and content bounds by delta, keeping the bounds' size; null content
     * bounds are left as they are.
     */
    @Override
    public void setPosition(PointF delta) {
        element.setPosition(new PointF(element.getPosition().getX() + delta.getX(), element.getPosition()
                .getY() + delta.getY()));
        if (element.getContentBounds() != null) {
            PointF position = new PointF(element.getContentBounds().getBounds().getLocation().getX() + delta.getX(), element
                    .getContentBounds().getBounds().getLocation().getY() + delta.getY());
            Bounds bounds = new Bounds(position, element.getContentBounds().getBounds()
                    .getSize());
            element.setContentBounds(new ContentBounds(bounds, element.getContentBounds().getTarget()));
        }
    }

    @Override
    public LayoutElement copy() {
        // Position and size are copied; geometry and content bounds go to the new shape as their
        // getters return them, and the layer is carried over.
        ShapeElement element2 = new ShapeElement(
                this.element.getPosition().copy(), this.element.getSize().copy(), this.element
                .getGeometry());
        element2.setLayer(this.element.getLayer());
        element2.setContentBounds(this.element.getContentBounds());
        return new ShapeElementAdapter(element2);
    }

    @Override
    public void applyTransform(ElementTransform transform) {
        transform.apply(this.element);
    }
}
