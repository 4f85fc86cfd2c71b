/*
 * Wraps one ShapeList, created empty by the constructor and never replaced.
 */
package com.belvovio.signature.internal.fields;

final class ShapeGroup2 {
    private ShapeList shapes;

    final ShapeList getShapes() {
        return shapes;
    }

    ShapeGroup2() {
        shapes = new ShapeList();
    }
}
