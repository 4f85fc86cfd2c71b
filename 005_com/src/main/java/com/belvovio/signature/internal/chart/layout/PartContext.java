/*
 * Holds per-slide export state: the export context, theme part, root shape, drawing part, a map
 * from shapes to registered positions, and a map from fills to allocated indices. Ids come from a
 * counter that registerPosition moves past each registered position, so ids handed out after a
 * registration are larger than it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;

class PartContext {
    private PresentationExportContext idGenerator;
    private PackagePart themePart;
    /**
     * Starts at 1, so the first id is 1 unless a position of 1 or more was registered first.
     */
    private long nextNumber = 1;
    private final Dictionary2<Shape3, Long> positions;
    private SlideShapeBase rootPart;
    private PackagePart drawingPart;
    private Dictionary2<Fill, Integer> indices;

    PartContext(ISlide slide, PresentationExportContext idGenerator, PackagePart themePart) {
        this.idGenerator = idGenerator;
        this.themePart = themePart;
        this.rootPart = ((ArrayUtil)slide).getRootShape();
        positions = new Dictionary2<Shape3, Long>();
        indices = new Dictionary2<Fill, Integer>();
    }

    public PresentationExportContext getIdGenerator() {
        return idGenerator;
    }

    public RelationshipCollection getThemeData() {
        return themePart.getRelationships();
    }

    long nextId() {
        // Post-increment: returns the current value, then advances, so consecutive calls give 1,
        // 2, 3 from a fresh context.
        return this.nextNumber++;
    }

    void registerPosition(Shape3 shape, long position) {
        this.positions.addItem(shape, position);
        // keep the id counter past every registered position (compared as type code 10)
        if (TypeHelper.castTo(this.nextNumber, 10) <= TypeHelper.castTo(position, 10)) {
            this.nextNumber = TypeHelper.castTo(TypeHelper.castTo(position, 10) + 1L, 10);
        }
    }

    Dictionary2<Shape3, Long> getPositions() {
        return this.positions;
    }

    Dictionary2<Fill, Integer> getIndices() {
        return this.indices;
    }

    int allocateIndex(Fill fill) {
        // The index comes from the export context's nextVoidId, not from this context's counter,
        // and is stored against the fill in the indices map.
        int index = this.getIdGenerator().nextVoidId();
        this.indices.addItem(fill, index);
        return index;
    }

    PackagePart getDrawingPart() {
        return this.drawingPart;
    }

    void setDrawingPart(PackagePart value) {
        this.drawingPart = value;
    }
}
