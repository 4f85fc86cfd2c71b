/*
 * Gives the rows of an equation-array matrix the same number of groups. scanGroups and
 * applyGroupPadding form one state machine over shared fields, and each node must reach scanGroups
 * before applyGroupPadding sees it, as in a start/end walk. Each row (math type 20) records how
 * many top-level groups (type 8) it holds. When a type-19 matrix is left, the matrix gets the
 * largest count as its maximum column number, and each collected row is padded with empty groups
 * up to that count.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.ItemCollection;

final class MathGroupTracker {
    static boolean isGroupNode(ShapeSource shapeSource) {
        int mathObjectType = shapeSource.getMathObject().getMathObjectType();
        return mathObjectType == 20 || mathObjectType == 8;
    }

    MathGroupTracker(boolean z, DrawingDocument drawingDocument) {
        this.document = drawingDocument;
        this.collectGroups = true;
        if (this.collectGroups) {
            this.collected = new ItemCollection();
        }
    }

    // state 0: outside an equation array, 1: inside one, 2: inside a nested group
    final int scanGroups(ShapeSource shapeSource) {
        int i = this.state;
        if (i == 0) {
            if (shapeSource.getMathObject().getMathObjectType() == 20) {
                this.state = 1;
                this.maxDepth = 0;
            }
        } else if (i == 1) {
            if (shapeSource.getMathObject().getMathObjectType() == 8) {
                this.maxDepth++;
                this.depth = 1;
                this.state = 2;
            }
        } else if (i == 2) {
            if (shapeSource.getMathObject().getMathObjectType() == 8) {
                this.depth++;
            }
        } else {
            throw new IllegalStateException("Please report exception");
        }
        return 0;
    }

    /**
     * Reverses scanGroups on exit: a type-8 exit lowers depth and goes back to state 1 at zero, a
     * type-20 exit records the row's count, and a type-19 exit in state 0 applies the padding. For
     * example, rows holding 3 groups and 1 group give a maxCount of 3, so the second row gets 2
     * new empty type-8 groups.
     */
    final int applyGroupPadding(ShapeSource shapeSource) {
        int i = this.state;
        if (i == 0) {
            if (shapeSource.getMathObject().getMathObjectType() == 19) {
                ((MathMatrixNode) shapeSource.getMathObject()).getSettings().setMaxColumns(this.maxCount);
                if (this.collectGroups) {
                    ItemCollection.Cursor cursor = this.collected.getEnumerator();
                    while (cursor.moveNext()) {
                        ShapeSource shapeSource2 = (ShapeSource) cursor.getKey();
                        int missing = this.maxCount - cursor.getValue();
                        // pad shorter rows with empty groups
                        for (int i2 = 0; i2 < missing; i2++) {
                            shapeSource2.getMathObject().getMathObjectType();
                            shapeSource2.appendChild(new ShapeSource(this.document, new MathElement(8)));
                        }
                    }
                }
            }
        } else if (i == 1) {
            if (shapeSource.getMathObject().getMathObjectType() == 20) {
                this.state = 0;
                // maxCount keeps the largest row count seen so far, while collected maps each row
                // to its own count so the padding step can add the difference.
                int i3 = this.maxCount;
                int i4 = this.maxDepth;
                if (i3 < i4) {
                    this.maxCount = i4;
                }
                if (this.collectGroups) {
                    this.collected.set(shapeSource, this.maxDepth);
                }
            }
        } else if (i == 2) {
            if (shapeSource.getMathObject().getMathObjectType() == 8) {
                this.depth--;
                if (this.depth == 0) {
                    this.state = 1;
                }
            }
        } else {
            throw new IllegalStateException("Please report exception");
        }
        return 0;
    }

    private DrawingDocument document;

    private int state = 0;

    private boolean collectGroups;

    private ItemCollection collected;

    private int depth;
    private int maxDepth;
    private int maxCount;
}
