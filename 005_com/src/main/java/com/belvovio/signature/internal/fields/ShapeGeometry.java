/*
 * Holds a graphic style's shape properties plus a width, height and x/y offset. FrameReader merges
 * the properties into a frame, and divides the four numbers by the image's document size in points
 * to get scale factors.
 */
package com.belvovio.signature.internal.fields;

class ShapeGeometry extends WriterState {
    /**
     * May be null; the readers check before merging.
     */
    private ShapeDefaults properties;
    private double width;
    private double height;
    private double offsetX;
    private double offsetY;


    final ShapeDefaults getProperties() {
        return properties;
    }


    final void setProperties(ShapeDefaults value) {
        properties = value;
    }


    final double getWidth() {
        return width;
    }


    final void setWidth(double value) {
        width = value;
    }


    final double getHeight() {
        return height;
    }


    final void setHeight(double value) {
        height = value;
    }


    final double getOffsetX() {
        return offsetX;
    }


    final void setOffsetX(double value) {
        offsetX = value;
    }


    final double getOffsetY() {
        return offsetY;
    }


    final void setOffsetY(double value) {
        offsetY = value;
    }
}
