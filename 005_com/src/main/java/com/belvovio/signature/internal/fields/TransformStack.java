/*
 * Keeps one ShapeTransform2 per open nesting level. push derives the new top from the current top
 * and the shape's geometry, pop drops the top, and an empty stack behaves as a fresh
 * ShapeTransform2. computeTransform pairs the top's toMatrix and computeBounds.
 */
package com.belvovio.signature.internal.fields;

final class TransformStack
{
    private com.belvovio.signature.internal.pdf.ObjectStack<ShapeTransform2> stack;
    
    TransformStack() {
        this.stack = new com.belvovio.signature.internal.pdf.ObjectStack<ShapeTransform2>();
    }
    
    final void push(final ShapeTransform3 shapeTransform3) {
        final ShapeTransform2 peek = this.peek();
        this.stack.push(peek.applyTo(shapeTransform3));
    }
    
    final void pop() {
        if (this.stack.size() > 0) {
            this.stack.pop();
        }
    }
    
    final PointPair computeTransform(final float xFactor, final float yFactor, final boolean withRotation) {
        final ShapeTransform2 peek = this.peek();
        return new PointPair(peek.toMatrix(xFactor, yFactor, withRotation), peek.computeBounds());
    }
    
    final ShapeTransform2 peek() {
        if (this.stack.size() == 0) {
            return new ShapeTransform2();
        }
        return this.stack.peek();
    }
}
