/*
 * Converts a 1-bit bitmap into filled rectangles appended to the owner's metrics outline.
 * traceBitmap walks the packed bits row by row and merges consecutive set pixels of a row into a
 * run. It hands each finished run to emitRectangle, which scales the run into five outline points.
 * BitRun is the mutable run record, and a run whose startX and row equal those of EMPTY (-1, -1)
 * means no run is open.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.lib.shared.impl.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.lib.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;

class BitmapTracer {
    private FontDescriptor owner;
    private double scale;

    public BitmapTracer(FontDescriptor owner, double scale) {
        this.owner = owner;
        this.scale = scale;
    }

    public final void traceBitmap(final CmapTable.NameRecord context) {

        BitRun currentRun = BitRun.EMPTY.copy();

        // Rows count up to getLanguageId() and columns up to getEncodingId(). Bits are packed
        // continuously with no padding at row ends, so pixel (row, col) is bit row * width + col.
        for (int row = 0; row < context.getLanguageId(); row++) {
            for (int col = 0; col < context.getEncodingId(); col++) {
                int rawIndex = row * context.getEncodingId() + col;
                int rawByteIndex = TypeHelper.toInt32(rawIndex / 8.0, 14);
                // Shift binds looser than the arithmetic, so the mask is 1 << (7 - rawIndex +
                // rawByteIndex * 8). Example: rawIndex 10 lies in byte 1 and gives 1 << 5, mask
                // 0x20.
                boolean hasPixel = (TypeHelper.toInt32(Byte.valueOf(context.getData()[rawByteIndex]), 6)
                        & 1 << 7 - rawIndex + rawByteIndex * 8) != 0;

                if (hasPixel) {
                    if (currentRun.isEmpty()) {
                        currentRun = new BitRun(col, row);
                    } else {
                        currentRun.endX += 1;
                    }
                } else if (!currentRun.isEmpty()) {
                    // A copy is emitted so the rectangle does not depend on currentRun, which is
                    // then reset in place.
                    this.emitRectangle(context, currentRun.copy());
                    BitRun.EMPTY.copyTo(currentRun);
                }
            }

            // A run still open at the end of a row is closed here, so a run never wraps into the
            // next row.
            if (!currentRun.isEmpty()) {
                this.emitRectangle(context, currentRun.copy());
                BitRun.EMPTY.copyTo(currentRun);
            }
        }
    }

    /**
     * Columns are offset by getNameId(), and rows are flipped so that y0 = (getLength() - row) *
     * scale. Example: columns 2 to 4 on row 3, with getNameId() 1, getLength() 10 and scale 2,
     * give x from 6 to 12 and y from 14 to 16.
     */
    private void emitRectangle(CmapTable.NameRecord context, BitRun run) {

        double x0 = (run.startX + context.getNameId()) * this.scale;
        double x1 = (run.endX + context.getNameId()) * this.scale;
        double y0 = (context.getLanguageId() - run.row
                - (context.getLanguageId() - context.getLength())) * this.scale;

        // The shape opens with a Point2 and closes with a ClosePathPoint back at (x0, y0). The far
        // edges add one scaled pixel so that the rectangle covers the run's last column and its
        // whole row.
        this.owner.getMetrics().getOutline().add(new Point2(x0, y0));
        this.owner.getMetrics().getOutline().add(new PathPoint(x0, y0 + 1.f * this.scale));
        this.owner.getMetrics().getOutline().add(new PathPoint(x1 + 1.f * this.scale, y0 + 1.f * this.scale));
        this.owner.getMetrics().getOutline().add(new PathPoint(x1 + 1.f * this.scale, y0));
        this.owner.getMetrics().getOutline().add(new ClosePathPoint(x0, y0));

    }

    /**
     * equals compares startX, endX and row, while isEmpty looks only at startX and row. The
     * no-argument constructor leaves all fields at zero and serves copy before copyTo fills them.
     */
    private static class BitRun extends ArrayEnumeratorBase {
        public BitRun() {
        }

        public static BitRun EMPTY = new BitRun(-1, -1);
        public int startX;
        public int row;
        public int endX;

        public BitRun(int startX, int row) {
            this.startX = startX;
            this.endX = this.startX;
            this.row = row;
        }

        public final boolean isEmpty() {
            return this.startX == EMPTY.startX && this.row == EMPTY.row;
        }

        public void copyTo(BitRun into) {
            into.startX = this.startX;
            into.endX = this.endX;
            into.row = this.row;
        }

        public BitRun copy() {
            BitRun rs2 = new BitRun();
            this.copyTo(rs2);
            return rs2;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean sameAs(BitRun x) {
            return x.startX == this.startX && x.endX == this.endX && x.row == this.row;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof BitRun)) {
                return false;
            }

            return this.sameAs((BitRun) obj);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }
    }
}
