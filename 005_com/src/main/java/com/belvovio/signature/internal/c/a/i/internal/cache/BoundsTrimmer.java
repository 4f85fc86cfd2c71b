/*
 * Tracks the lowest row and rightmost column, in image coordinates, that hold a pixel differing
 * from the background, and grows both as areas are drawn. A draw that could extend them reads the
 * area's pixels and scans upward from the bottom row for the first content pixel. It then widens
 * the search to the right over the rows above that hit and merges the result into the two fields.
 * Both start unset at -1 and only ever grow, so hasBounds stays false until some pixel has been
 * found.
 */
package com.belvovio.signature.internal.c.a.i.internal.cache;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.InvalidResultException;

class BoundsTrimmer extends BoundedSource {
    /**
     * -1 means no content found yet; otherwise an absolute row index, as right is an absolute
     * column index.
     */
    private int bottom = -1;
    private int right = -1;

    BoundsTrimmer(RasterImage3 source, int background) {
        super(source, background);
    }

    @Override
    boolean hasBounds() {
        return this.bottom != -1 && this.right != -1;
    }

    int getBottom() {
        return this.bottom;
    }

    int getRight() {
        return this.right;
    }

    @Override
    public void draw(Rectangle2 area) {
        // An area lying entirely within the known bottom and right edges cannot move either bound,
        // so it is skipped without reading pixels.
        if (!this.hasBounds() || area.getRight() > this.right || area.getBottom() > this.bottom) {
            // Pixels come back row-major with a stride equal to the area width, so a buffer index
            // is column + row * width.
            int[] pixels = this.source.readPixelsCopy(area.copy());
            int lastColumn = area.getWidth() - 1;
            int firstRow = 0;
            int foundRow = -1;
            int foundColumn = -1;
            int lastRow = area.getHeight() - 1;
            int stride = area.getWidth();
            if (!this.hasBounds() || area.getBottom() > this.bottom) {
                // rows above the known bottom need no scanning
                if (this.hasBounds() && area.getTop() < this.bottom) {
                    // Example: a known bottom of 10 and an area top of 6 give firstRow 4, so
                    // buffer row 4 (absolute row 10) is the highest row scanned.
                    firstRow += this.bottom - area.getTop();
                }

                // scan from the bottom row upwards for the first non-background pixel
                bottomScan:
                for (int row = lastRow; row >= firstRow; --row) {
                    for (int column = lastColumn; column >= 0; --column) {
                        if (pixels[column + row * stride] != this.background) {
                            foundRow = row;
                            foundColumn = column;
                            break bottomScan;
                        }
                    }
                }
            }

            // Both indices set, or both still -1, are the accepted outcomes; a half-set pair goes
            // to the throw below.
            if (foundColumn != -1 && foundRow != -1 || foundRow == foundColumn) {
                if (foundRow == -1 && this.hasBounds() && area.getRight() > this.right) {
                    // nothing was found below the known bottom, so the rows down to it are scanned
                    // for content right of the known right edge; this scan already stops at the
                    // rightmost such column, so the right scan below is not needed after it
                    int startRow = Math.min(lastRow, this.bottom - area.getTop());
                    // Example: a known right of 20 and an area x of 12 give startColumn 9, which
                    // is absolute column 21, the first column past the known edge.
                    int startColumn = Math.max(0, this.right + 1 - area.getX());
                    upperRightScan:
                    for (int column = lastColumn; column >= startColumn; --column) {
                        for (int row = startRow; row >= 0; --row) {
                            if (pixels[column + row * stride] != this.background) {
                                // Records startRow rather than the row of the hit; when startRow
                                // is the known bottom minus the area top, this maps back to the
                                // known bottom and leaves that bound unchanged.
                                foundRow = startRow;
                                foundColumn = column;
                                break upperRightScan;
                            }
                        }
                    }
                } else if (foundColumn != -1 && foundRow > 0 && (!this.hasBounds() || area.getRight() > this.right)) {
                    int absoluteColumn = foundColumn + area.getX();
                    if (this.hasBounds() && absoluteColumn < this.right) {
                        // Example: foundColumn 3 in an area at x 10 is absolute column 13; with a
                        // known right of 20 it becomes 10, so the scan below only tests columns
                        // past absolute 20.
                        foundColumn += this.right - absoluteColumn;
                    }

                    // look for a non-background pixel further to the right
                    rightScan:
                    for (int column = lastColumn; column > foundColumn; --column) {
                        for (int row = foundRow; row >= 0; --row) {
                            if (pixels[column + row * stride] != this.background) {
                                foundColumn = column;
                                break rightScan;
                            }
                        }
                    }
                }

                // Absolute positions are merged by maximum, so a later draw over a smaller area
                // never pulls either bound back.
                if (foundColumn >= 0 && foundRow >= 0) {
                    int absoluteBottom = foundRow + area.getY();
                    if (this.bottom == -1 || this.bottom < absoluteBottom) {
                        this.bottom = absoluteBottom;
                    }

                    int absoluteRight = foundColumn + area.getX();
                    if (this.right == -1 || this.right < absoluteRight) {
                        this.right = absoluteRight;
                    }
                }

            } else {
                throw new InvalidResultException("Result is not valid, algorithm must be corrected");
            }
        }
    }
}
