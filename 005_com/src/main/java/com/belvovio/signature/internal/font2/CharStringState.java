/*
 * Holds the mutable working state around an OutlinePath built from a font's glyph source:
 * transforms, a matrix, current and start points, counters and five path slots. The constructor
 * gives everything a starting value except the paths, so initPath must run before any path field
 * is used, since they stay null until then.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;

class CharStringState {
    UnitVector2D transform;
    double[] matrix;
    UnitVector2D inverseTransform;
    UnitVector2D scale;
    double angle;
    double x;
    double y;
    Projection currentPoint;
    Projection startPoint;
    OutlinePath outline;
    OutlinePath fillPath;
    OutlinePath strokeA;
    OutlinePath strokeB;
    OutlinePath clipPath;
    boolean isOpen;
    int segmentCount;
    int depth;
    int lastOp;
    int pending;
    int flag;
    int moveCount;
    int hintMask = 0;
    PsOperandStack path = new PsOperandStack();
    HashTable bounds = new HashTable();
    boolean closed = false;

    /**
     * Each UnitVector2D starts normalized from (1, 0), both points are XProjection instances, and
     * isOpen, segmentCount, depth and moveCount start at true or 1 rather than their Java
     * defaults.
     */
    public CharStringState() {
        this.matrix = new double[4];

        for (int i = 0; i < 4; i++) {
            this.matrix[i] = 0;
        }

        this.transform = new UnitVector2D();
        this.transform.normalize(1, 0);
        this.inverseTransform = new UnitVector2D();
        this.inverseTransform.normalize(1, 0);
        this.scale = new UnitVector2D();
        this.scale.normalize(1, 0);
        this.startPoint = new XProjection();
        this.currentPoint = new XProjection();
        this.x = 0;
        this.y = 0;
        this.isOpen = true;
        this.segmentCount = 1;
        this.depth = 1;
        this.moveCount = 1;
    }

    /**
     * One OutlinePath is created and aliased into all five path fields, so a change made through
     * any of them is seen through the others; the source file must be a GlyphPath or the cast
     * throws ClassCastException.
     */
    public final void initPath(FontDescriptor instance) {
        this.outline = new OutlinePath((GlyphPath) instance.getSourceFile());
        this.fillPath = this.outline;
        this.strokeA = this.outline;
        this.strokeB = this.outline;
        this.clipPath = this.outline;
    }
}
