/*
 * A group container of type 61443 whose first child must be the ShapeContainer that describes the
 * group itself.
 */
package com.belvovio.signature.internal.fields;

class GroupContainer extends OfficeArtContainer {
    
    GroupContainer() {
        super(61443);
    }
    
    final OfficeArtShape getShape() {
        return ((ShapeContainer) getChildren().getRecord(0)).getShapeAtom();
    }
}
