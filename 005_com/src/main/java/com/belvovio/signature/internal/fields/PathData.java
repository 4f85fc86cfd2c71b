/*
 * Carries the data for one path: the path's segment commands, its packed points and its bounds,
 * plus a start and an end offset that are fixed at construction. Segments and points start as null
 * and bounds start as EmfPlusPoint.EMPTY until a caller sets them. The getters return the stored
 * arrays themselves, so callers share them with this object.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPoint;

final class PathData {
    private long startOffset;
    private long endOffset;
    private PathCommand[] segments = null;
    private long[] points = null;
    private EmfPlusPoint bounds = EmfPlusPoint.EMPTY;

    /**
     * The end offset comes before the start offset in the parameter list; the zero assignments are
     * replaced straight away by the arguments.
     */
    PathData(long endOffset, long startOffset) {
        this.startOffset = 0L;
        this.endOffset = 0L;
        this.endOffset = endOffset;
        this.startOffset = startOffset;
    }

    final PathCommand[] getSegments() {
        return this.segments;
    }

    final void setSegments(PathCommand[] value) {
        this.segments = value;
    }

    final long[] getPoints() {
        return this.points;
    }

    final void setPoints(long[] value) {
        this.points = value;
    }

    final EmfPlusPoint getBounds() {
        return this.bounds;
    }

    final void setBounds(EmfPlusPoint value) {
        this.bounds = value;
    }

    final long getStartOffset() {
        return this.startOffset;
    }

    final long getEndOffset() {
        return this.endOffset;
    }
}
