package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;

/**
 * Color substitutor: replaces the source color and zero pixels by the needed color. After that, passes call to another filter.
 */
public class ColorSubstitutor
        implements PixelRowFilter {
    private final int sourceColor;
    private final int replacementColor;
    private final PixelRowFilter delegate;

    public ColorSubstitutor(int sourceColor, int replacementColor, PixelRowFilter delegate) {
        this.sourceColor = sourceColor;
        this.replacementColor = replacementColor;
        this.delegate = delegate;
    }

    @Override
    public void filterRow(Rectangle2 rc, int[] row, Point2 ptLt, Point2 ptOrg) {
        // Rewrites the caller's row in place: a pixel equal to sourceColor or to 0 becomes
        // replacementColor, so 0 is replaced even when sourceColor is something else.
        for (int i = 0; i < row.length; i++) {
            if (row[i] == this.sourceColor || row[i] == 0)
                row[i] = replacementColor;
        }

        // The delegate receives the already rewritten row.
        this.delegate.filterRow(rc.copy(), row, ptLt.copy(), ptOrg.copy());
    }
}
