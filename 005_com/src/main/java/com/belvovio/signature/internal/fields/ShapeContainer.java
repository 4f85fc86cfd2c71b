/*
 * A shape container of type 61444 whose shape atom is its OfficeArtShape child, found by class.
 */
package com.belvovio.signature.internal.fields;

final class ShapeContainer extends OfficeArtContainer {
    
    ShapeContainer() {
        super(61444);
    }
    
    final OfficeArtShape getShapeAtom() {
        return (OfficeArtShape) this.findChild(OfficeArtShape.class);
    }
}
