/*
 * Three segment kinds; copyValues hands out a fresh clone of values() per call.
 */
package com.belvovio.signature.internal.c.a.s.i.path;

/**
 * All types of SegmentType.
 */
public enum SegmentType {
    LINE,
    QUAD,
    CURVE;

    public static SegmentType[] copyValues() {
        return values().clone();
    }
}
