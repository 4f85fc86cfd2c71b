/*
 * Pairs a segment type with coordinate and offset arrays; the arrays are kept as passed, not
 * copied, so later writes show through.
 */
package com.belvovio.signature.internal.c.a.s.i.path;

public class PathCommand {
    public final com.belvovio.signature.internal.c.a.s.i.path.SegmentType type;
    public final float[] coordinates;
    public final float[] offsets;

    public PathCommand(com.belvovio.signature.internal.c.a.s.i.path.SegmentType type, float[] coordinates, float[] offsets) {
        this.type = type;
        this.coordinates = coordinates;
        this.offsets = offsets;
    }
}
