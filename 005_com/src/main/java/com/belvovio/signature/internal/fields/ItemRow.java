/*
 * Lines up canvases left to right in one row and tracks the row's packed size: the total width and
 * the tallest height.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

final class ItemRow {
    private long size = 0;
    private ClipGroup canvas = new ClipGroup();

    private float offset;

    final void append(ClipGroup canvas, long width) {
        // Each appended canvas gets a new matrix, replacing any earlier transform. Example: widths
        // 30 then 50 put the second canvas at x 30 and make the row 80 wide.
        canvas.setTransform(new Matrix());
        canvas.getTransform().translate(offset, 0.0f);
        this.canvas.add(canvas);
        // The low 32 bits of the packed size hold the width.
        offset += Float.intBitsToFloat((int) width);
        size = PageSizeUtil.pack(offset, Math.max(PageSizeUtil.heightOf(size), PageSizeUtil.heightOf(width)));
    }

    final ClipGroup getCanvas() {
        return canvas;
    }

    final long getSize() {
        return size;
    }
}
