/*
 * Steps a RasterCursor and a ByteCursor together across a blockWidth by blockHeight block, calling
 * the visitor once per pixel and realigning both cursors at the end of each row.
 */
package com.belvovio.signature.internal.pixelcursor;

public class PixelScanner {

    private int originX;
    private int originY;

    private int blockWidth;
    private int blockHeight;

    private RasterCursor rasterCursor;
    private ByteCursor byteCursor;

    public PixelScanner(
            int originX,
            int originY,
            int blockWidth,
            int blockHeight,
            RasterCursor rasterCursor,
            ByteCursor byteCursor
    ) {
        this.originX = originX;
        this.originY = originY;
        this.blockWidth = blockWidth;
        this.blockHeight = blockHeight;
        this.rasterCursor = rasterCursor;
        this.byteCursor = byteCursor;
    }

    public void scan(PixelVisitor visitor) {
        for (int y = 0; y < blockHeight; y++) {
            for (int x = 0; x < blockWidth; x++) {
                // The visitor must advance both cursors itself, for example one read and one put
                // per pixel with a single-element raster, since scan only moves them between rows.
                visitor.visit(rasterCursor, byteCursor);
            }
            // nextRow jumps over the image pixels outside the block, while skip passes the byte
            // buffer's row padding.
            rasterCursor.nextRow();
            byteCursor.skip();
        }
    }

    public static interface PixelVisitor {
        void visit(RasterCursor rasterCursor, ByteCursor byteCursor);
    }
}
