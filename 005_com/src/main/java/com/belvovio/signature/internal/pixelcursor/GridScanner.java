/*
 * Walks a blockWidth by blockHeight grid row by row, handing the visitor each cell's local
 * coordinates, the same shifted by the origin, and one shared ByteCursor, then skips the cursor's
 * row padding.
 */
package com.belvovio.signature.internal.pixelcursor;

public class GridScanner {

    private int originX;
    private int originY;

    private int blockWidth;
    private int blockHeight;

    private ByteCursor byteCursor;

    public GridScanner(
            int originX,
            int originY,
            int blockWidth,
            int blockHeight,
            ByteCursor byteCursor
    ) {
        this.originX = originX;
        this.originY = originY;
        this.blockWidth = blockWidth;
        this.blockHeight = blockHeight;
        this.byteCursor = byteCursor;
    }

    public void scan(GridVisitor visitor) {
        for (int y = 0; y < blockHeight; y++) {
            for (int x = 0; x < blockWidth; x++) {
                // scan never moves the cursor inside a row, so each visit must consume exactly one
                // value for skip to land on the next row's start.
                visitor.visit(x, y, x + originX, y + originY, byteCursor);
            }
            byteCursor.skip();
        }
    }

    public static interface GridVisitor {
        void visit(int relX, int relY, int x, int y, ByteCursor byteCursor);
    }
}
