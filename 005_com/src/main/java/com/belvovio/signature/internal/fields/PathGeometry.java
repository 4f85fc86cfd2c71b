/*
 * Holds one parsed geometry path: its ordered segments plus width, height, stroke, fill mode and
 * extrusion flag. Width and height start at -1, and separate flags record whether each was set
 * explicitly; copy clones the scalar fields and deep-copies each segment.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;

final class PathGeometry implements Cloneable {
    private ArrayList paths;
    private double width;
    private double height;
    private boolean stroke;
    private int fillMode;
    private boolean widthSet;
    private boolean heightSet;
    private boolean extrusionOk;

    /**
     * Null segments are dropped, so this method never adds null to the list.
     */
    final void addPath(PathElement path) {
        if (path == null) {
            return;
        }
        Adapters.addToList(this.paths, path);
    }

    /**
     * The clone shares the list, so a new list of copied segments replaces it; the copy's segments
     * can then change without touching this instance.
     */
    final PathGeometry copy() {
        final PathGeometry pg = (PathGeometry) this.memberwiseClone();
        if (this.paths != null) {
            pg.paths = new ArrayList();
            for (PathElement element : (ArrayList<PathElement>) this.paths) {
                Adapters.addToList(pg.paths, element.copy());
            }
        }
        return pg;
    }

    /**
     * Returns the live list, not a copy.
     */
    final ArrayList getPaths() {
        return this.paths;
    }

    final double getWidth() {
        return this.width;
    }

    /**
     * Marks the width as set even when the value is -1, so isWidthSet, not the value, tells an
     * explicit width from the default.
     */
    final void setWidth(double width) {
        this.width = width;
        this.widthSet = true;
    }

    final double getHeight() {
        return this.height;
    }

    final void setHeight(double height) {
        this.height = height;
        this.heightSet = true;
    }

    final boolean isStroke() {
        return this.stroke;
    }

    final void setStroke(boolean stroke) {
        this.stroke = stroke;
    }

    final int getFillMode() {
        return this.fillMode;
    }

    final void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    final boolean isWidthSet() {
        return this.widthSet;
    }

    final boolean isHeightSet() {
        return this.heightSet;
    }

    final boolean isExtrusionOk() {
        return this.extrusionOk;
    }

    final void setExtrusionOk(boolean extrusionOk) {
        this.extrusionOk = extrusionOk;
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Width and height of -1 with both flags false mean no size was given; stroke starts as true.
     */
    PathGeometry() {
        this.height = -1.0;
        this.paths = new ArrayList();
        this.stroke = true;
        this.width = -1.0;
        this.widthSet = false;
        this.heightSet = false;
        this.extrusionOk = false;
    }
}
