/*
 * PropertyValue holding a float vertex array and a vertexCount that are set separately, with no
 * check that the count matches the array length.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class VertexBuffer  extends PropertyValue {
    private float[] vertices;

    public final float[] getVertices() {
        return this.vertices;
    }

    public final void setVertices(float[] value) {
        this.vertices = value;
    }

    private int vertexCount;

    public final int getVertexCount() {
        return this.vertexCount;
    }

    public final void setVertexCount(int value) {
        this.vertexCount = value;
    }
}
