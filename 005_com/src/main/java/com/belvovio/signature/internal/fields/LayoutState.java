/*
 * Mutable holder of indentation, spacing, border, column, tab, font and scale values plus a
 * bounding box; the constructors assign nothing, so each field starts at 0, false or null until a
 * caller sets it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPoint;

final class LayoutState {
    public float leftIndent;
    public float rightIndent;
    public boolean keepTogether;
    public int alignment;
    public float spaceBefore;
    public float spaceAfter;
    public float firstLineIndent;
    public boolean hasBorder;
    public float borderWidth;
    public int columnCount;
    public int tabStops;
    public float lineHeight;
    public float fontSize;
    public float scale;
    public EmfPlusPoint box;

    private LayoutState() {
    }

    LayoutState(byte marker) {
        this();
    }
}
