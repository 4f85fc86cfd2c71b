/*
 * Adapts a positioned layout element to the LayoutElement interface, reading position and size
 * straight from the wrapped element. Moving by a delta changes that element in place. Scaling
 * instead builds a new positioned element and swaps it into the field, so any other holder of the
 * old element does not see the scale. copy wraps a freshly built element, and transforms go to
 * whichever element is wrapped at the time of the call.
 */
package com.aspose.note;

import com.aspose.note.internal.drawing.Bounds;
import com.aspose.note.internal.drawing.PointF;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.layout.ContentBounds;
import com.aspose.note.internal.layout.ElementTransform;
import com.aspose.note.internal.layout.PositionedElement;
import com.aspose.note.internal.style.Border;

class PositionedElementAdapter implements LayoutElement {
    private PositionedElement element;

    public PositionedElementAdapter(PositionedElement element) {
        this.element = element;
    }

    @Override
    public float getX() {
        return getPosition().getY() + element.getBorder().getBottomInset();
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
        // Vertical position less the border's top inset; for example, y 50 with a top inset of 2
        // gives 48.
        return getPosition().getY() - element.getBorder().getTopInset();
    }

    /**
     * Multiplies border width, size, position and each content-bound component by factor; with
     * factor 2, a 10 by 20 element at (3, 4) becomes 20 by 40 at (6, 8). Fill, content, alignment,
     * source and layer carry over unchanged, and absent content bounds stay null.
     */
    @Override
    public void setX(float factor) {
        Border border = new Border(element.getBorder().getWidth() * factor, element.getBorder().getColor(),
                element.getBorder().getStyle());
        SizeF size = new SizeF(element.getSize().getWidth() * factor, element.getSize().getHeight() * factor);
        PointF position = new PointF(element.getPosition().getX() * factor, element.getPosition().getY() * factor);
        PositionedElement element2 = new PositionedElement(border, this.element.getFill(), this.element.getContent(),
                position.copy(), this.element.getAlignment(), size.copy(), this.element.getSource());
        element2.setLayer(this.element.getLayer());
        element2.setContentBounds(
                this.element.getContentBounds() == null ? null : new ContentBounds(new Bounds(
                        this.element.getContentBounds().getBounds().getX() * factor,
                        this.element.getContentBounds().getBounds().getY() * factor,
                        this.element.getContentBounds().getBounds().getWidth() * factor,
                        this.element.getContentBounds().getBounds().getHeight() * factor),
                        this.element.getContentBounds().getTarget()));
        this.element = element2;
    }

    @Override
    public void setPosition(PointF delta) {
        element.setPosition(new PointF(this.element.getPosition().getX()
                + delta.getX(), this.element.getPosition().getY() + delta.getY()));
        element.setContentBounds(this.element.getContentBounds() == null ? null : new ContentBounds(new Bounds(
                this.element.getContentBounds().getBounds().getX() + delta.getX(),
                this.element.getContentBounds().getBounds().getY() + delta.getY(),
                this.element.getContentBounds().getBounds().getWidth(),
                this.element.getContentBounds().getBounds().getHeight()), this.element.getContentBounds().getTarget()));
    }

    @Override
    public LayoutElement copy() {
        // Position and size are copied with copy; rotation, content bounds, clip and the other
        // values are passed as their getters return them.
        PositionedElement element2 = new PositionedElement(this.element.getBorder(), this.element.getFill(), this.element
                .getContent(), this.element.getRotation(), this.element.getPosition().copy(), this.element.getAlignment(),
                this.element.getSize().copy(), this.element.getSource());
        element2.setContentBounds(this.element.getContentBounds());
        element2.setClip(this.element.getClip());
        element2.setLayer(this.element.getLayer());
        return new PositionedElementAdapter(element2);
    }

    @Override
    public void applyTransform(ElementTransform transform) {
        transform.apply(this.element);
    }
}
