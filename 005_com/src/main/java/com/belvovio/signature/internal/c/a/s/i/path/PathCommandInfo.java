/*
 * Same fields as PathCommand: a segment type plus coordinate and offset arrays, stored by
 * reference, so final fields still allow element changes.
 */
package com.belvovio.signature.internal.c.a.s.i.path;

public class PathCommandInfo {
    public final com.belvovio.signature.internal.c.a.s.i.path.SegmentType type;
    public final float[] coordinates;
    public final float[] offsets;

    public PathCommandInfo(com.belvovio.signature.internal.c.a.s.i.path.SegmentType type, float[] coordinates, float[] offsets) {
        this.type = type;
        this.coordinates = coordinates;
        this.offsets = offsets;
    }
}
