/*
 * A mutable holder for a font style reference, a color style reference and a PropertyStore2. The
 * store is created with the context and has no setter, so it stays the same object for the
 * context's whole life.
 */
package com.belvovio.signature.internal.fields;

final class StyleContext {
    private ElementStyle fontRef;
    private ShapeStyles colorRef;
    private PropertyStore2 propertyStore = new PropertyStore2();

    final ElementStyle getFontRef() {
        return this.fontRef;
    }

    final void setFontRef(ElementStyle value) {
        this.fontRef = value;
    }

    final ShapeStyles getColorRef() {
        return this.colorRef;
    }

    final void setColorRef(ShapeStyles value) {
        this.colorRef = value;
    }

    final PropertyStore2 getPropertyStore() {
        return this.propertyStore;
    }
}
