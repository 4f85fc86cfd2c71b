/*
 * Holds the shared data of an annotation range marker: id, author, name, fill color and ordinal.
 * It also keeps a first and last column packed into one int. Through the HierarchyNode hooks it
 * exposes its id and reports no parent.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.ColorValue;

abstract class AnnotationBase extends Node3 implements HierarchyNode {
    final int getId() {
        return this.id;
    }

    final void setId(int i) {
        this.id = i;
    }

    final String getAuthor() {
        return this.author;
    }

    final void setAuthor(String str) {
        this.author = str;
    }

    final ColorValue getFillColor() {
        return this.fillColor;
    }

    final void setFillColor(ColorValue colorValue) {
        this.fillColor = colorValue;
    }

    final String getName() {
        return this.name;
    }

    final void setName(String str) {
        this.name = str;
    }

    final int getOrdinal() {
        return this.ordinal;
    }

    protected AnnotationBase(DrawingDocument drawingDocument, int i, String str, String str2, ColorValue colorValue, int i2) {
        super(drawingDocument);
        this.id = i;
        this.author = str;
        this.name = str2;
        this.fillColor = colorValue;
        this.ordinal = i2;
    }

    @Override
    public int getIdInternal() {
        AnnotationBase annotationBase = this;
        return annotationBase.id;
    }

    @Override
    public void setIdInternal(int i) {
        this.id = i;
    }

    @Override
    public int getParentIdInternal() {
        return -1;
    }

    @Override
    public void setParentIdInternal(int i) {
    }

    // flags: bits 0-6 first column, bits 8-14 last column, bit 15 set once a column was assigned
    final boolean hasColumnRange() {
        return (this.flags & 32768) == 32768;
    }

    final int getFirstColumn() {
        return this.flags & 127;
    }

    /**
     * Each setter keeps the other column's bits, masks its input to 7 bits and sets bit 15. For
     * example, setFirstColumn(5) then setLastColumn(9) gives 5 | 2304 | 32768 = 35077, and
     * getLastColumn returns (35077 & 32512) >> 8 = 9. An input of 130 is stored as 2, and
     * hasColumnRange stays true with nothing here to clear it.
     */
    final void setFirstColumn(int i) {
        this.flags = (this.flags & -128) | (i & 127) | 32768;
    }

    final int getLastColumn() {
        return (this.flags & 32512) >> 8;
    }

    final void setLastColumn(int i) {
        this.flags = (this.flags & -32513) | ((i & 127) << 8) | 32768;
    }

    private String author;
    private String name;
    private int id;

    private ColorValue fillColor;
    private int ordinal;
    private int flags;
}
