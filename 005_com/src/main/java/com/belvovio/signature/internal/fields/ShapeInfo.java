/*
 * Plain holder for a shape's id, width and height; ShapeGroupList.findShapeById matches on the id,
 * and nothing here checks the values.
 */
package com.belvovio.signature.internal.fields;

class ShapeInfo {
    private String id;

    final String getId() {
        return id;
    }

    final void setId(String value) {
        id = value;
    }

    private double width;

    final double getWidth() {
        return width;
    }

    final void setWidth(double value) {
        width = value;
    }

    private double height;

    final double getHeight() {
        return height;
    }

    final void setHeight(double value) {
        height = value;
    }
}
