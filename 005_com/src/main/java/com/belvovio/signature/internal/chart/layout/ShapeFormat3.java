package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;

/**
 * Represents format for instances of {@link BaseShape}.
 */
public class ShapeFormat3 {
    /**
     * The per-shape rendering data for a BaseShape. Fields are package-visible and set only by the
     * constructor here. bounds starts as an all-zero transform; shadow starts null.
     */
    BaseShape shape;
    DrawingPath fillData;
    boolean linked;
    int index;
    byte fillSource;
    byte strokeSource;
    EmptyMarker path = null;

    /**
     * The shape rectangle.
     */
    ShapeTransform bounds = new ShapeTransform();
    Matrix shadow = null;
    boolean hidden = false;

    /**
     * Gets fill data.
     */
    DrawingPath getFillData() {
        return this.fillData;
    }

    /**
     * Gets the index.
     */
    final int getIndex() {
        return this.index;
    }

    /**
     * Gets the fill source.
     *
     */
    public final byte getFillSource() {
        return this.fillSource;
    }

    /**
     * Gets the stroke source.
     *
     */
    public final byte getStrokeSource() {
        return this.strokeSource;
    }


    /**
     * Initializes a new instance of the {@link ShapeFormat3} class.
     *
     * @param shape        the shape
     * @param fillData     the fill data
     * @param index        the index
     * @param linked       the linked
     * @param fillSource   the fill source
     * @param strokeSource the stroke source
     * @param path         the path, kept only when the stroke source is 2
     */
    ShapeFormat3(BaseShape shape, DrawingPath fillData, int index, boolean linked, byte fillSource, byte strokeSource, EmptyMarker path) {
        this.shape = shape;
        this.fillData = fillData;
        this.linked = linked;
        this.index = index;
        this.fillSource = fillSource;
        this.strokeSource = strokeSource;
        // The path is kept only for stroke source 2. For any other value the argument is dropped
        // and the field stays null.
        if (strokeSource == 2)
            this.path = path;
    }

}
