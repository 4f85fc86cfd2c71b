/*
 * Supports bitmap-based symbologies with three helpers: addDataRow copies one row of values into a
 * bitmap's pixel array, offsetRows returns reversed and shifted copies of checksum blocks, and
 * RowTable keeps Segment instances in insertion order so that findRow can look one up by kind,
 * level and index.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.shaded.engine.barcode.core.FormatException2;
import com.belvovio.signature.internal.arrays.Releasable;
import com.belvovio.signature.internal.shaded.engine.barcode.core.collections.ObjectList;
import com.belvovio.signature.internal.shaded.engine.barcode.core.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.shaded.engine.barcode.core.runtime.IntBits;

import java.util.Iterator;

abstract class BitmapSymbologyBase extends ChainSegmentOps
{
    public RowTable rowTable;
    public FormatException2.Bitmap bitmap;

    // -------  Bitmap
    public static void addDataRow(int rowIndex, FormatException2.Bitmap bitmap, int[] data) {
        // rowIndex is 1-based and valid from 1 to the bitmap height; row r fills pixels starting
        // at (r - 1) * width, so width 4 and rowIndex 2 write indices 4 to 7.
        if (rowIndex - 1 < 0 || bitmap.getHeight() <= rowIndex - 1) {
            throw new InvalidOperationException2("AddDataRowToIntBitmap incorrect index");
        }

        // Exactly one full row is required, so no write can stop short of the row end or run on
        // into the next row.
        if (bitmap.getWidth() != data.length) {
            throw new InvalidOperationException2("AddDataRowToIntBitmap incorrect data width");
        }

        int[] values = bitmap.getPixels();
        int width = bitmap.getWidth();
        for (int i = 0; i < data.length; i++) {
            values[(rowIndex - 1) * width + i] = data[i];
        }
    }

    /**
     * Leaves the input blocks untouched: each block gets a new byte array in reverse order and a
     * shifted offset, so data {1, 2, 3} at offset 5 with offset 2 becomes {3, 2, 1} at offset 7;
     * an empty list gives an empty list.
     */
    protected ObjectList<ChecksumBlock> offsetRows(ObjectList<ChecksumBlock> rows, int offset) {
        ObjectList<ChecksumBlock> result = new ObjectList<ChecksumBlock>();
        for (int i = 0; i < rows.size(); i++) {
            ChecksumBlock tempRow = rows.get(i);
            byte[] bytesX2 = new byte[tempRow.data.length];
            for (int j = 0; j < bytesX2.length; j++) {
                bytesX2[j] = tempRow.data[tempRow.data.length - 1 - j];
            }
            result.add(new ChecksumBlock(bytesX2, tempRow.offset + offset));
        }
        return result;
    }

    static class RowTable
    {
        protected ObjectList<Segment> rows = new ObjectList<Segment>();

        public void addRow(Segment row) {
            this.rows.add(row);
        }

        /**
         * Scans linearly and returns the first match in insertion order, or null if there is none;
         * since addRow accepts duplicates, a later equal entry is never returned, and the finally
         * block releases the enumerator on every exit.
         */
        public Segment findRow(int fragmentKind, int level, int levelIndex) {
            Iterator iterator = this.rows.getEnumerator();
            try {
                while (iterator.hasNext()) {
                    Segment row = (Segment) iterator.next();
                    if (row.kind == fragmentKind && row.level == level
                            && row.index == levelIndex) {
                        return row;
                    }
                }
                return null;
            } finally {
                // release the enumerator when it holds resources
                if (IntBits.isInstanceOf(iterator, Releasable.class)) {
                    ((Releasable) iterator).release();
                }
            }
        }
    }

    abstract static class Segment
    {
        public int kind;
        protected int barWidth;
        protected int spaceWidth;
        protected int ratio;
        protected final int startIndex;
        public int level;
        public int index;
        public int weight;
        public int mark;
        protected final int endIndex;
        protected final int length;

        public abstract int computeWidth(int pitch, int deviation);

        /**
         * Each argument goes to the field at the same position in declaration order, whatever its
         * parameter name: the first sets kind, the sixth sets level and the seventh sets index,
         * which are the three fields findRow compares.
         */
        public Segment(int width, int other, int pitch, int deviation, int level, int index, int weight, int mark, int bias, int fragmentKind, int termMark) {
            this.kind = width;
            this.barWidth = other;
            this.spaceWidth = pitch;
            this.ratio = deviation;
            this.startIndex = level;
            this.level = index;
            this.index = weight;
            this.weight = mark;
            this.mark = bias;
            this.endIndex = fragmentKind;
            this.length = termMark;
        }
    }

}
