/*
 * Extends Renderer with a style matrix, getters and setters for the left, top and right edges, a
 * bottom getter and a depth setter.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Matrix;

public interface ShapeState extends Renderer {
    Matrix getStyle();

    void setStyle(Matrix matrix);

    int getLeft();

    void setDepth(int value);

    int getTop();

    void setLeft(int value);

    int getRight();

    void setTop(int value);

    int getBottom();

    void setRight(int value);
}
