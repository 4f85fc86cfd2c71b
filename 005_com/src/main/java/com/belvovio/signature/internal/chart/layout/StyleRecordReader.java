/*
 * Copies a shape's position and size onto ODF drawing elements. Each of the four methods has
 * DataUtils.splitRectangle produce x, y, width and height strings for the shape, then sets them on
 * a frame, rectangle, ellipse or custom shape element. Frames take the values through their
 * svg-prefixed setters, and the other elements through plain setX, setY, setWidth and setHeight.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.CustomShapeElement;
import com.belvovio.signature.internal.odf.text.DrawFrameElement;
import com.belvovio.signature.internal.odf.text.EllipseElement;
import com.belvovio.signature.internal.odf.text.RectElement;

class StyleRecordReader {
    public static void writeFrameBounds(Shape3 shape, DrawFrameElement frameElement) {
        String x = null;
        String y = null;
        String width = null;
        String height = null;
        // One-element arrays act as out-parameters for splitRectangle. They start as null, so any
        // slot it leaves unset reaches the element as null.
        String[] refX = {x};
        String[] refY = {y};
        String[] refWidth = {width};
        String[] refHeight = {height};
        // The results are read back out of the arrays before the setters run, and the four values
        // are set in the same x, y, width, height order in every method.
        DataUtils.splitRectangle(shape, refX, refY, refWidth, refHeight);
        x = refX[0];
        y = refY[0];
        width = refWidth[0];
        height = refHeight[0];
        frameElement.setSvgX(x);
        frameElement.setSvgY(y);
        frameElement.setSvgWidth(width);
        frameElement.setSvgHeight(height);
    }

    /**
     * Same steps as writeFrameBounds, ending in the rectangle's own setters.
     */
    public static void writeRectBounds(Shape3 shape, RectElement rectElement) {
        String x = null;
        String y = null;
        String width = null;
        String height = null;
        String[] refX = {x};
        String[] refY = {y};
        String[] refWidth = {width};
        String[] refHeight = {height};
        DataUtils.splitRectangle(shape, refX, refY, refWidth, refHeight);
        x = refX[0];
        y = refY[0];
        width = refWidth[0];
        height = refHeight[0];
        rectElement.setX(x);
        rectElement.setY(y);
        rectElement.setWidth(width);
        rectElement.setHeight(height);
    }

    /**
     * Same steps, applied to an ellipse element.
     */
    public static void writeEllipseBounds(Shape3 shape, EllipseElement ellipseElement) {
        String x = null;
        String y = null;
        String width = null;
        String height = null;
        String[] refX = {x};
        String[] refY = {y};
        String[] refWidth = {width};
        String[] refHeight = {height};
        DataUtils.splitRectangle(shape, refX, refY, refWidth, refHeight);
        x = refX[0];
        y = refY[0];
        width = refWidth[0];
        height = refHeight[0];
        ellipseElement.setX(x);
        ellipseElement.setY(y);
        ellipseElement.setWidth(width);
        ellipseElement.setHeight(height);
    }

    /**
     * Same steps, applied to a custom shape element.
     */
    public static void writeCustomShapeBounds(Shape3 shape, CustomShapeElement customShapeElement) {
        String x = null;
        String y = null;
        String width = null;
        String height = null;
        String[] refX = {x};
        String[] refY = {y};
        String[] refWidth = {width};
        String[] refHeight = {height};
        DataUtils.splitRectangle(shape, refX, refY, refWidth, refHeight);
        x = refX[0];
        y = refY[0];
        width = refWidth[0];
        height = refHeight[0];
        customShapeElement.setX(x);
        customShapeElement.setY(y);
        customShapeElement.setWidth(width);
        customShapeElement.setHeight(height);
    }
}
