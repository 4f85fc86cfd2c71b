/*
 * Plain mutable holder for the four edges of a rectangle, each a double that starts at 0.0; the
 * setters accept any value, so nothing keeps top above bottom or left before right.
 */
package com.belvovio.signature.internal.fields;

final class Bounds3 {
    private double top;
    private double left;
    private double bottom;
    private double right;

    final double getTop() {
        return this.top;
    }

    final void setTop(final double top) {
        this.top = top;
    }

    final double getLeft() {
        return this.left;
    }

    final void setLeft(final double left) {
        this.left = left;
    }

    final double getBottom() {
        return this.bottom;
    }

    final void setBottom(final double bottom) {
        this.bottom = bottom;
    }

    final double getRight() {
        return this.right;
    }

    final void setRight(final double right) {
        this.right = right;
    }
}
